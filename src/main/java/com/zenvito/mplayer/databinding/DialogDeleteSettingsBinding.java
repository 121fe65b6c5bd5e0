/*
 * Gives typed access to the dialog_delete_settings layout: a CheckBox named check and two text
 * views, checkTitle and title, under a RelativeLayout root. Both inflate overloads end in bind,
 * which requires all three children before constructing the binding.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class DialogDeleteSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView checkTitle;

  @NonNull
  public final TextView title;

  private DialogDeleteSettingsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox check,
      @NonNull TextView checkTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.checkTitle = checkTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_delete_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks check, checkTitle and title in that order; if none is present, the exception names
   * check because it is looked up first. A root that is not a RelativeLayout makes the cast throw
   * ClassCastException.
   */
  @NonNull
  public static DialogDeleteSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkTitle;
      TextView checkTitle = rootView.findViewById(id);
      if (checkTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogDeleteSettingsBinding((RelativeLayout) rootView, check, checkTitle, title);
    }
    // Converts the id that stopped the block into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
