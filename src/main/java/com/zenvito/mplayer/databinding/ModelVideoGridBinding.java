/*
 * Provides typed references to the views of the model_video_grid layout. Both inflate overloads
 * end in bind, which can also take a view inflated elsewhere, and bind resolves card, checked,
 * checkedLayout, duration, moreItems, rightIcon, tag, videoDetails, videoProgress, videoThumbnail
 * and videoTitle in that order. The first null lookup aborts with a NullPointerException naming
 * that id's resource, so a returned binding has every field set. parentLayout is not looked up but
 * is the root ConstraintLayout itself.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelVideoGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout checked;

  @NonNull
  public final FrameLayout checkedLayout;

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
  public final TextView videoDetails;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView videoTitle;

  private ModelVideoGridBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout checked, @NonNull FrameLayout checkedLayout, @NonNull TextView duration,
      @NonNull AppCompatImageView moreItems, @NonNull ConstraintLayout parentLayout,
      @NonNull ImageView rightIcon, @NonNull TextView tag, @NonNull TextView videoDetails,
      @NonNull ProgressBar videoProgress, @NonNull ImageView videoThumbnail,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.card = card;
    this.checked = checked;
    this.checkedLayout = checkedLayout;
    this.duration = duration;
    this.moreItems = moreItems;
    this.parentLayout = parentLayout;
    this.rightIcon = rightIcon;
    this.tag = tag;
    this.videoDetails = videoDetails;
    this.videoProgress = videoProgress;
    this.videoThumbnail = videoThumbnail;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's root, which bind casts.
    // When a parent is given, the inflater still applies that parent's layout params.
    View root = inflater.inflate(R.layout.model_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelVideoGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.checked;
      // Each step sets id first, so the exit path can report exactly which lookup returned null.
      FrameLayout checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.checkedLayout;
      FrameLayout checkedLayout = rootView.findViewById(id);
      if (checkedLayout == null) {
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

      // The cast is not checked against the layout, so any other root type throws
      // ClassCastException before the later lookups run.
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

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = rootView.findViewById(id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ModelVideoGridBinding((ConstraintLayout) rootView, card, checked, checkedLayout,
          duration, moreItems, parentLayout, rightIcon, tag, videoDetails, videoProgress,
          videoThumbnail, videoTitle);
    }
    // If tag is absent, id is R.id.tag at the break and the message carries the resource name of
    // tag in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
