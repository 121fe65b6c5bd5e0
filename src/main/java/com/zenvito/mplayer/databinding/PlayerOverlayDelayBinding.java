/*
 * Holds typed references to the views of the player_overlay_delay layout: two AppCompatImageViews,
 * an EditText, three TextViews and the ConstraintLayout root. inflate creates the layout and
 * passes its root to bind. bind looks up each child id in order and throws a NullPointerException
 * naming the first id that yields no view. Otherwise the private constructor stores every view in
 * final fields.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class PlayerOverlayDelayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView add;

  /**
   * Same object as rootView and getRoot, taken by casting the root and not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout delayBar;

  /**
   * An EditText, so getText returns an Editable holding whatever the user typed, which can be
   * empty.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppCompatImageView minus;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView txt;

  private PlayerOverlayDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView add, @NonNull ConstraintLayout delayBar,
      @NonNull EditText editText, @NonNull TextView header, @NonNull AppCompatImageView minus,
      @NonNull TextView reset, @NonNull TextView txt) {
    this.rootView = rootView;
    this.add = add;
    this.delayBar = delayBar;
    this.editText = editText;
    this.header = header;
    this.minus = minus;
    this.reset = reset;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerOverlayDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_overlay_delay, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerOverlayDelayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks to the throw below. For example, if header is missing,
    // id holds R.id.header at the break, and minus, reset and txt are never looked up.
    missingId: {
      id = R.id.add;
      AppCompatImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // message, and id is left at R.id.add.
      ConstraintLayout delayBar = (ConstraintLayout) rootView;

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.minus;
      AppCompatImageView minus = rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      return new PlayerOverlayDelayBinding((ConstraintLayout) rootView, add, delayBar, editText,
          header, minus, reset, txt);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
