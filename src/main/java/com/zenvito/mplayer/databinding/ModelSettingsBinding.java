/*
 * Gives typed access to the views of the model_settings layout, whose root is a MaterialCardView
 * holding an image and a title. Both inflate overloads inflate the resource and hand it to bind.
 * bind finds the two children by id and throws, naming the first missing id, if either is absent.
 * rootLayout is the card root itself, so it matches getRoot().
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenvito.mplayer.R;

public final class ModelSettingsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView img;

  /**
   * bind fills this with the root card, not with a child, so it is the same object as getRoot().
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TextView title;

  private ModelSettingsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView img, @NonNull MaterialCardView rootLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done on the next line when asked, so a null
    // parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.model_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView; it runs after
      // img is found and before title is looked up.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ModelSettingsBinding((MaterialCardView) rootView, img, rootLayout, title);
    }
    // id holds the last id that was tried, so a missing title is reported by its full resource
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
