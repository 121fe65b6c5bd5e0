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

/**
 * Binds the views of R.layout.player_overlay_volume. The fields rootView and root point to the
 * same ConstraintLayout.
 */
public final class PlayerOverlayVolumeBinding implements ViewBinding {
  /**
   * getRoot returns this field; root holds the same object under the layout's own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View view;

  /**
   * Private: instances come only from bind, which finds every view before calling this.
   */
  private PlayerOverlayVolumeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull AppCompatImageView icon, @NonNull TextView progress, @NonNull ConstraintLayout root,
      @NonNull View view) {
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
  public static PlayerOverlayVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only when attachToParent is true, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.player_overlay_volume, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerOverlayVolumeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this block; later views are not looked up.
    missingId: {
      id = R.id.guide;
      // The assignment fixes the type, so a view of another class with this id throws
      // ClassCastException here rather than the missing-view error.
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

      // The root carries this id itself, so it is cast rather than looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new PlayerOverlayVolumeBinding((ConstraintLayout) rootView, guide, icon, progress,
          root, view);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example "Missing required view with ID: <package>:id/icon" when the icon is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
