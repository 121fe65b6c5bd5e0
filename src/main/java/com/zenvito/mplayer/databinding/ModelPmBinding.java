/*
 * Gives typed access to the views of the model_pm layout: a ConstraintLayout root holding a title,
 * an icon and a text, with FrameLayout bars named iconBar and txtBar. Both inflate overloads
 * inflate the resource and pass it to bind. bind finds five children by id and throws, naming the
 * first missing one, if any lookup fails. The private field root backs getRoot(), and the public
 * field rootView refers to the same root view, so the two hold the same object.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelPmBinding implements ViewBinding {
  /**
   * getRoot() returns this field; it is the root view passed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout iconBar;

  /**
   * This is filled from the local rootView2, which is the same root cast again, so this public
   * field and getRoot() point to the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt;

  @NonNull
  public final FrameLayout txtBar;

  private ModelPmBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull FrameLayout iconBar, @NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView txt, @NonNull FrameLayout txtBar) {
    this.root = root;
    this.icon = icon;
    this.iconBar = iconBar;
    this.rootView = rootView;
    this.title = title;
    this.txt = txt;
    this.txtBar = txtBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModelPmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelPmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and does not attach the view; attachToParent
    // true adds it on the next line and then requires a non-null parent.
    View root = inflater.inflate(R.layout.model_pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelPmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBar;
      FrameLayout iconBar = rootView.findViewById(id);
      if (iconBar == null) {
        break missingId;
      }

      // The local has a different name because the parameter already uses rootView; the cast
      // throws ClassCastException if the root is not a ConstraintLayout, after icon and iconBar
      // were found.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      // The first argument fills the private root field and rootView2 fills the public rootView
      // field; both come from the same root view.
      return new ModelPmBinding((ConstraintLayout) rootView, icon, iconBar, rootView2, title, txt,
          txtBar);
    }
    // Example: if txt is missing, id holds R.id.txt, and the message ends with the name
    // getResourceName gives for it, ending in ":id/txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
