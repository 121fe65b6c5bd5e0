/*
 * Holds typed references to the views of the player_overlay_brightness layout and its
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, which looks up
 * the four child ids in order. The first id that yields no view ends in a NullPointerException
 * naming it; otherwise the private constructor stores every view.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class PlayerOverlayBrightnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as a TextView, not a ProgressBar, so it shows text instead of drawing a bar.
   */
  @NonNull
  public final TextView progress;

  /**
   * Same object as rootView and getRoot, taken by casting the bound view and not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed only as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View view;

  private PlayerOverlayBrightnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull AppCompatImageView icon, @NonNull TextView progress,
      @NonNull ConstraintLayout root, @NonNull View view) {
    this.rootView = rootView;
    this.guide = guide;
    this.icon = icon;
    this.progress = progress;
    this.root = root;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerOverlayBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_overlay_brightness, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerOverlayBrightnessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If icon is missing, id equals R.id.icon at the break, and progress and view are never looked
    // up.
    missingId: {
      id = R.id.guide;
      Guideline guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of reaching
      // the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new PlayerOverlayBrightnessBinding((ConstraintLayout) rootView, guide, icon, progress,
          root, view);
    }
    // Reached only through a break, with id set to the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
