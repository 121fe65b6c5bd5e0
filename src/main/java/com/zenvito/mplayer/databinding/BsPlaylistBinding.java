/*
 * Exposes the bs_playlist layout through typed fields, including a toolbar, a title, a
 * create-playlist row with its text and icon, and a RecyclerView. inflate reads the layout and
 * delegates to bind, which looks up each child by ID and throws on the first one missing.
 * rootLayout is not a lookup: it is the root itself, so rootView and rootLayout refer to the same
 * ConstraintLayout.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class BsPlaylistBinding implements ViewBinding {
  /**
   * This is the root handed out by getRoot. It is the same object stored in rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ConstraintLayout createPlayList;

  @NonNull
  public final TextView creteTitle;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerPlayList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * Arguments are positional. The three ConstraintLayout parameters (rootView, createPlayList,
   * rootLayout) must stay in this order in bind's call.
   */
  private BsPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar appbar,
      @NonNull ConstraintLayout createPlayList, @NonNull TextView creteTitle,
      @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerPlayList,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.createPlayList = createPlayList;
    this.creteTitle = creteTitle;
    this.icon = icon;
    this.recyclerPlayList = recyclerPlayList;
    this.rootLayout = rootLayout;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attachment is done by hand. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bs_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsPlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.createPlayList;
      ConstraintLayout createPlayList = rootView.findViewById(id);
      if (createPlayList == null) {
        break missingId;
      }

      id = R.id.creteTitle;
      TextView creteTitle = rootView.findViewById(id);
      if (creteTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerPlayList;
      RecyclerView recyclerPlayList = rootView.findViewById(id);
      if (recyclerPlayList == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step cannot fail on a missing ID and leaves
      // id unchanged. A root of another type throws ClassCastException here, before the title
      // lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootLayout.
      return new BsPlaylistBinding((ConstraintLayout) rootView, appbar, createPlayList, creteTitle,
          icon, recyclerPlayList, rootLayout, title, view);
    }
    // With every view present except title, id holds R.id.title, and getResourceName turns it into
    // the package:type/entry text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
