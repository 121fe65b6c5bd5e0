/*
 * Gives typed access to the dialog_doubletap_seek layout: a header text, a RadioGroup and five
 * RadioButtons (set5, set10, set20, set30 and set60), all under a RelativeLayout root. Both
 * inflate overloads pass the tree to bind, which checks all seven children and throws, naming the
 * first absent id. The buttons are held as separate fields next to the group, so callers can reach
 * each button directly as well as through the group.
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

public final class DialogDoubletapSeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton set10;

  @NonNull
  public final RadioButton set20;

  @NonNull
  public final RadioButton set30;

  @NonNull
  public final RadioButton set5;

  @NonNull
  public final RadioButton set60;

  private DialogDoubletapSeekBinding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton set10, @NonNull RadioButton set20,
      @NonNull RadioButton set30, @NonNull RadioButton set5, @NonNull RadioButton set60) {
    this.rootView = rootView;
    this.header = header;
    this.radioGroup = radioGroup;
    this.set10 = set10;
    this.set20 = set20;
    this.set30 = set30;
    this.set5 = set5;
    this.set60 = set60;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubletapSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubletapSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below; when attachToParent is true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_doubletap_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in string order of their names, so set_5 comes after set_30 because the
   * character 5 sorts after 3. If set_5 and set_60 were both missing, the message would name
   * set_5; if set_10 were also missing, it would name set_10. The root must be a RelativeLayout,
   * or the cast throws ClassCastException.
   */
  @NonNull
  public static DialogDoubletapSeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.set_10;
      RadioButton set10 = rootView.findViewById(id);
      if (set10 == null) {
        break missingId;
      }

      id = R.id.set_20;
      RadioButton set20 = rootView.findViewById(id);
      if (set20 == null) {
        break missingId;
      }

      id = R.id.set_30;
      RadioButton set30 = rootView.findViewById(id);
      if (set30 == null) {
        break missingId;
      }

      id = R.id.set_5;
      RadioButton set5 = rootView.findViewById(id);
      if (set5 == null) {
        break missingId;
      }

      id = R.id.set_60;
      RadioButton set60 = rootView.findViewById(id);
      if (set60 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the constructor takes set5 after set30,
      // following the lookup order rather than numeric order.
      return new DialogDoubletapSeekBinding((RelativeLayout) rootView, header, radioGroup, set10,
          set20, set30, set5, set60);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
