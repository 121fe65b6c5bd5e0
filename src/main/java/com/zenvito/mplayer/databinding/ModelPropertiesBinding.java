/*
 * Gives typed access to the views of the model_properties layout: a ConstraintLayout root with an
 * icon and a title. Both inflate overloads inflate the resource and pass the view to bind, which
 * finds the two children by id. bind fails with a NullPointerException naming the first missing
 * id. The parentLayout field is the root itself.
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

public final class ModelPropertiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * bind sets this to the root view, not to a child, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView title;

  private ModelPropertiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.parentLayout = parentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; the view is added to parent on the
    // next line only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.model_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelPropertiesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after icon was
      // found but before title is checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ModelPropertiesBinding((ConstraintLayout) rootView, icon, parentLayout, title);
    }
    // Example: with icon present and title missing, id is R.id.title, and the message carries its
    // full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
