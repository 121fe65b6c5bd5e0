/*
 * Binds the icon and title views of the model_track_list layout to typed final fields. Inflation
 * always goes through bind, which checks icon and then title and throws, naming the first absent
 * id, before any binding exists, so a returned instance never holds a null view.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelTrackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private ModelTrackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelTrackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params here. The view is added
    // afterwards when attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.model_track_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelTrackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // root comes from casting the root view, not from a child lookup, so it and getRoot return
      // the same object.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ModelTrackListBinding((ConstraintLayout) rootView, icon, root, title);
    }
    // id still holds the id of the failed lookup, either icon or title, because each assignment
    // comes before its findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
