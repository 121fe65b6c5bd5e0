/*
 * Maps the model_video_list layout onto fifteen public final view fields, with the root also kept
 * in a private field for getRoot. inflate builds the view hierarchy and passes its root to bind,
 * and bind can also be called directly on a view that is already inflated. bind checks fourteen
 * ids in field order and throws at the first absent one, naming it, so construction happens only
 * when every view is present. parentLayout is taken from the root by a cast instead of a lookup
 * and is the same object that getRoot returns.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final Group checked;

  @NonNull
  public final View diagonalCut;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView moreItems;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final View v;

  @NonNull
  public final View v2;

  @NonNull
  public final TextView videoDetails;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final TextView videoTitle;

  private ModelVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView checkIcon, @NonNull Group checked, @NonNull View diagonalCut,
      @NonNull TextView duration, @NonNull AppCompatImageView moreItems,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView rightIcon, @NonNull TextView tag,
      @NonNull ImageView thumbnail, @NonNull View v, @NonNull View v2,
      @NonNull TextView videoDetails, @NonNull ProgressBar videoProgress,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.card = card;
    this.checkIcon = checkIcon;
    this.checked = checked;
    this.diagonalCut = diagonalCut;
    this.duration = duration;
    this.moreItems = moreItems;
    this.parentLayout = parentLayout;
    this.rightIcon = rightIcon;
    this.tag = tag;
    this.thumbnail = thumbnail;
    this.v = v;
    this.v2 = v2;
    this.videoDetails = videoDetails;
    this.videoProgress = videoProgress;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root for bind.
    // Attachment follows only when requested, and parent must then not be null.
    View root = inflater.inflate(R.layout.model_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      AppCompatImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.checked;
      // Group is a ConstraintLayout helper type. A view of a different class under this id throws
      // ClassCastException at this assignment, not the missing-view exception.
      Group checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.diagonalCut;
      View diagonalCut = rootView.findViewById(id);
      if (diagonalCut == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.moreItems;
      AppCompatImageView moreItems = rootView.findViewById(id);
      if (moreItems == null) {
        break missingId;
      }

      // This step sits in the middle of the sequence but needs no check, because the root is cast
      // directly. A root that is not a ConstraintLayout throws ClassCastException before rightIcon
      // is looked up.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rightIcon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.v;
      // These are plain View lookups, so a view of any type with these ids satisfies them.
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.videoDetails;
      TextView videoDetails = rootView.findViewById(id);
      if (videoDetails == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      ProgressBar videoProgress = rootView.findViewById(id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded at this point; rootView is cast once more for the
      // private field.
      return new ModelVideoListBinding((ConstraintLayout) rootView, card, checkIcon, checked,
          diagonalCut, duration, moreItems, parentLayout, rightIcon, tag, thumbnail, v, v2,
          videoDetails, videoProgress, videoTitle);
    }
    // id holds the failed lookup's id. For example, with only thumbnail missing, the eight lookups
    // before it pass and the message names thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
