/*
 * Exposes the views of the model_video_details layout as twelve public final fields, one of which,
 * rootLayout, is the root itself. The inflate overloads inflate the layout and pass the result to
 * bind, and bind can also be called on a view inflated elsewhere. bind resolves each id under the
 * root in a fixed order and stops at the first one that returns null, turning it into a
 * NullPointerException that names that id's resource. A binding is built only when every lookup
 * succeeds, so no field of a returned instance is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group checked;

  @NonNull
  public final AppCompatImageView checkedIcon;

  @NonNull
  public final View checkedView;

  @NonNull
  public final View diagonalCut;

  @NonNull
  public final AppCompatImageView moreItems;

  @NonNull
  public final View progressBorder;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView uncheckedIcon;

  @NonNull
  public final TextView videoDetails;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final TextView videoTitle;

  private ModelVideoDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Group checked,
      @NonNull AppCompatImageView checkedIcon, @NonNull View checkedView,
      @NonNull View diagonalCut, @NonNull AppCompatImageView moreItems,
      @NonNull View progressBorder, @NonNull ImageView rightIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView uncheckedIcon,
      @NonNull TextView videoDetails, @NonNull ProgressBar videoProgress,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.checked = checked;
    this.checkedIcon = checkedIcon;
    this.checkedView = checkedView;
    this.diagonalCut = diagonalCut;
    this.moreItems = moreItems;
    this.progressBorder = progressBorder;
    this.rightIcon = rightIcon;
    this.rootLayout = rootLayout;
    this.uncheckedIcon = uncheckedIcon;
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
  public static ModelVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached and the inflater has no container to
    // take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is never asked to attach, it returns the layout's own root rather than
    // the parent, which bind needs to cast. Attaching is a separate addView, and a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.model_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelVideoDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The generic findViewById result is cast to Group at this assignment, so a view of another
      // class under this id throws ClassCastException instead of the missing-view error.
      id = R.id.checked;
      Group checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.checkedIcon;
      AppCompatImageView checkedIcon = rootView.findViewById(id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.checkedView;
      View checkedView = rootView.findViewById(id);
      if (checkedView == null) {
        break missingId;
      }

      id = R.id.diagonalCut;
      View diagonalCut = rootView.findViewById(id);
      if (diagonalCut == null) {
        break missingId;
      }

      id = R.id.moreItems;
      AppCompatImageView moreItems = rootView.findViewById(id);
      if (moreItems == null) {
        break missingId;
      }

      id = R.id.progressBorder;
      View progressBorder = rootView.findViewById(id);
      if (progressBorder == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast, so no id check comes before it; a root that is not a
      // ConstraintLayout throws ClassCastException here, before uncheckedIcon is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.uncheckedIcon;
      AppCompatImageView uncheckedIcon = rootView.findViewById(id);
      if (uncheckedIcon == null) {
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

      // rootView is cast again for the private field; this argument and rootLayout are the same
      // object.
      return new ModelVideoDetailsBinding((ConstraintLayout) rootView, checked, checkedIcon,
          checkedView, diagonalCut, moreItems, progressBorder, rightIcon, rootLayout, uncheckedIcon,
          videoDetails, videoProgress, videoTitle);
    }
    // Because id is reassigned before every lookup, it names the view that failed. For instance,
    // with only videoDetails absent, the eight earlier lookups succeed and the message names
    // videoDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
