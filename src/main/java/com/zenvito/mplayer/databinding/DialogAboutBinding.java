package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvito.mplayer.R;

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  private DialogAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView copyRight,
      @NonNull ImageView logo, @NonNull MaterialButton ok, @NonNull TextView title,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.copyRight = copyRight;
    this.logo = logo;
    this.ok = ok;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.copyRight;
      TextView copyRight = rootView.findViewById(id);
      if (copyRight == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      return new DialogAboutBinding((RelativeLayout) rootView, copyRight, logo, ok, title, version);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
