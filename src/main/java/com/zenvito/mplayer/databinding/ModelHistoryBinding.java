/*
 * Binds the history item layout: a LinearLayout root holding a title TextView and a thumbnail
 * ImageView. inflate creates the tree, adds it to a parent if asked, and calls bind. bind casts
 * the root, finds the two children by id and throws with the missing id's name if either is
 * absent. parentLayout and getRoot return the same object.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind uses the root itself, so this equals getRoot.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoThumbnail;

  private ModelHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout,
      @NonNull TextView title, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.title = title;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; attaching is done below.
    View root = inflater.inflate(R.layout.model_history, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before title is checked.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = rootView.findViewById(id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // This second cast cannot fail, because the same cast already passed above.
      return new ModelHistoryBinding((LinearLayout) rootView, parentLayout, title, videoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
