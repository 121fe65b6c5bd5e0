/*
 * Gives typed access to the d_create_playlist layout: a header text, a TextInputLayout and a
 * TextInputEditText for the name, and ok and cancel buttons, all under a RelativeLayout root. Both
 * inflate overloads inflate the layout unattached and pass the result to bind, which looks up the
 * five children and throws, naming the first one that is absent. The fields are final, so one
 * binding maps to one view tree.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvito.mplayer.R;

public final class DCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final MaterialButton ok;

  private DCreatePlaylistBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton cancel,
      @NonNull TextView header, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameTextInput, @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.header = header;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.ok = ok;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call rather than by the inflater, so when attachToParent is
    // true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.d_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical id order: cancel, header, name_edit_text, name_text_input, ok; if
   * both header and ok were absent, the message would name header. The root must be a
   * RelativeLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static DCreatePlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_text_input;
      TextInputLayout nameTextInput = rootView.findViewById(id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      return new DCreatePlaylistBinding((RelativeLayout) rootView, cancel, header, nameEditText,
          nameTextInput, ok);
    }
    // getResourceName yields the full package:type/entry name of the id that stopped the block,
    // for example a name ending in id/name_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
