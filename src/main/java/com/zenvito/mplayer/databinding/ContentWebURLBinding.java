/*
 * Wraps the content_web_u_r_l layout, exposing only its root ConstraintLayout and no child views;
 * both inflate overloads funnel into bind, which does no id lookups.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ContentWebURLBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentWebURLBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWebURLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWebURLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_web_u_r_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWebURLBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation, and a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new ContentWebURLBinding((ConstraintLayout) rootView);
  }
}
