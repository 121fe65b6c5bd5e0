/*
 * Gives typed access to the views of the model_player_playlist layout: a ConstraintLayout root
 * with title, details and duration texts, a progress bar, a thumbnail image, and a selection frame
 * holding its own icon. Both inflate overloads create the tree from the resource and pass it to
 * bind. bind resolves seven children by id in a fixed order and builds the binding only if every
 * one is present; otherwise it throws, naming the first id it could not find.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelPlayerPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is the root view itself, not a child found by id, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout selectFrame;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private ModelPlayerPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView details, @NonNull TextView duration, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout root, @NonNull RelativeLayout selectFrame,
      @NonNull AppCompatImageView selectIcon, @NonNull ImageView thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.details = details;
    this.duration = duration;
    this.progress = progress;
    this.root = root;
    this.selectFrame = selectFrame;
    this.selectIcon = selectIcon;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given and attachToParent false, the row takes layout params from parent but
   * stays detached, so whoever owns parent can add it later; with attachToParent true, parent must
   * not be null because it is used directly.
   */
  @NonNull
  public static ModelPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_player_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelPlayerPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.details;
      TextView details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; if it is not, the cast throws ClassCastException
      // here, after details, duration and progress were found but before the other four children
      // are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.selectFrame;
      RelativeLayout selectFrame = rootView.findViewById(id);
      if (selectFrame == null) {
        break missingId;
      }

      // selectFrame and selectIcon are each searched from the root, so this does not check that
      // the icon actually sits inside the frame; the first descendant found with the id is used.
      id = R.id.selectIcon;
      AppCompatImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ModelPlayerPlaylistBinding((ConstraintLayout) rootView, details, duration,
          progress, root, selectFrame, selectIcon, thumbnail, title);
    }
    // Example: if only selectIcon is missing, the block exits with id set to R.id.selectIcon,
    // getResourceName turns it into a name ending in ":id/selectIcon", and the exception message
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
