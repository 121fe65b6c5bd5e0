/*
 * Binds a layout whose root is a single TextView, so getRoot and numberPad return the same object.
 * inflate creates the view, adds it to a parent if asked, and calls bind, which makes no id
 * lookups: it only rejects null and casts the root.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelNumberPadBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView numberPad;

  private ModelNumberPadBinding(@NonNull TextView rootView, @NonNull TextView numberPad) {
    this.rootView = rootView;
    this.numberPad = numberPad;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelNumberPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelNumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; when attachToParent is true it must be non-null, or
    // the addView below throws.
    View root = inflater.inflate(R.layout.model_number_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelNumberPadBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so a null root is the only failure reported by message; the
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView numberPad = (TextView) rootView;

    return new ModelNumberPadBinding((TextView) rootView, numberPad);
  }
}
