/*
 * Gives typed access to the views of the model_player_sort_cut layout: an icon and a text, each
 * with its own FrameLayout bar, under a ConstraintLayout root. Both inflate overloads inflate the
 * resource and defer to bind. bind finds all four children by id in a fixed order and throws a
 * NullPointerException naming the first one it could not find. The root is exposed only through
 * getRoot(), with no public field for it.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelPlayerSortCutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconBar;

  @NonNull
  public final TextView txt;

  @NonNull
  public final FrameLayout txtBar;

  private ModelPlayerSortCutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout iconBar, @NonNull TextView txt, @NonNull FrameLayout txtBar) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconBar = iconBar;
    this.txt = txt;
    this.txtBar = txtBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelPlayerSortCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelPlayerSortCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the inflater never attaches the view itself, so
    // when attachToParent is true the next line adds it and parent must then be non-null.
    View root = inflater.inflate(R.layout.model_player_sort_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelPlayerSortCutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // iconBar is searched from the root just like icon, so nothing here checks that the icon is
      // inside iconBar; the first descendant with the matching id is taken.
      id = R.id.iconBar;
      FrameLayout iconBar = rootView.findViewById(id);
      if (iconBar == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtBar;
      FrameLayout txtBar = rootView.findViewById(id);
      if (txtBar == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than producing the missing-view
      // message.
      return new ModelPlayerSortCutBinding((ConstraintLayout) rootView, icon, iconBar, txt, txtBar);
    }
    // getResourceName gives the id's full package:type/entry name; for example, a missing txtBar
    // gives a name ending in ":id/txtBar", which the message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
