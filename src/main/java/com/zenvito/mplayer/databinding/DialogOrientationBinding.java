/*
 * Gives typed access to a header TextView, a RadioGroup and four RadioButtons in the
 * dialog_orientation layout, whose root is a RelativeLayout. inflate creates the layout and passes
 * its root to bind. bind finds the six required views in a fixed order and throws, naming the
 * first id it cannot find.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class DialogOrientationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton autoSensor;

  @NonNull
  public final TextView header;

  @NonNull
  public final RadioButton landscape;

  @NonNull
  public final RadioButton lockedStart;

  @NonNull
  public final RadioButton portrait;

  @NonNull
  public final RadioGroup radioGroup;

  private DialogOrientationBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton autoSensor, @NonNull TextView header, @NonNull RadioButton landscape,
      @NonNull RadioButton lockedStart, @NonNull RadioButton portrait,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.autoSensor = autoSensor;
    this.header = header;
    this.landscape = landscape;
    this.lockedStart = lockedStart;
    this.portrait = portrait;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs;
    // attaching is done below by hand instead.
    View root = inflater.inflate(R.layout.dialog_orientation, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrientationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.autoSensor;
      RadioButton autoSensor = rootView.findViewById(id);
      if (autoSensor == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.landscape;
      RadioButton landscape = rootView.findViewById(id);
      if (landscape == null) {
        break missingId;
      }

      id = R.id.lockedStart;
      RadioButton lockedStart = rootView.findViewById(id);
      if (lockedStart == null) {
        break missingId;
      }

      id = R.id.portrait;
      RadioButton portrait = rootView.findViewById(id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of another
      // type throws ClassCastException even though every view was found.
      return new DialogOrientationBinding((RelativeLayout) rootView, autoSensor, header, landscape,
          lockedStart, portrait, radioGroup);
    }
    // Lookups run in a fixed order, so when several views are missing the message names only the
    // first, e.g. autoSensor's id ahead of the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
