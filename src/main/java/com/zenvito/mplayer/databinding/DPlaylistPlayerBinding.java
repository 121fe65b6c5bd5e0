/*
 * Gives typed access to the d_playlist_player layout: a properties text view, a TextInputLayout
 * and a TextInputEditText for a name, and ok and cancel buttons, all under a RelativeLayout root.
 * Both inflate overloads hand the tree to bind, which checks the five child ids before building
 * the instance. The ids cancel, name_edit_text, name_text_input and ok are the same R.id values
 * used by the create-playlist binding, and each lookup resolves within whichever tree is bound.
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

public final class DPlaylistPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView properties;

  private DPlaylistPlayerBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton cancel,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameTextInput,
      @NonNull MaterialButton ok, @NonNull TextView properties) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.ok = ok;
    this.properties = properties;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DPlaylistPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DPlaylistPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; the explicit addView does
    // the attaching, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.d_playlist_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cancel, name_edit_text, name_text_input, ok and properties in that order and stops at
   * the first miss, so a tree missing only properties gets past four lookups and then throws
   * naming properties. A root that is not a RelativeLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static DPlaylistPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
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

      id = R.id.properties;
      TextView properties = rootView.findViewById(id);
      if (properties == null) {
        break missingId;
      }

      return new DPlaylistPlayerBinding((RelativeLayout) rootView, cancel, nameEditText,
          nameTextInput, ok, properties);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
