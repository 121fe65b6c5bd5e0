/*
 * Binds the newly-added item layout, whose MaterialCardView root contains an inner
 * ConstraintLayout and views for a thumbnail, title, progress bar and a Group. inflate creates and
 * optionally attaches the tree, then calls bind. bind takes the root as card, finds the remaining
 * seven views by id and throws on the first one it cannot find. card and getRoot return the same
 * object, while parentLayout is a separate descendant.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenvito.mplayer.R;

public final class ModelNewlyAddedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root; bind casts the root rather than looking it up.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Group moreItem;

  /**
   * Unlike the card, this is found by id under the root, so it is a different view from getRoot.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * Private; reachable only through bind after all null checks pass.
   */
  private ModelNewlyAddedBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull Group moreItem, @NonNull ConstraintLayout parentLayout, @NonNull View shadow,
      @NonNull TextView t, @NonNull TextView title, @NonNull View v,
      @NonNull ProgressBar videoProgress, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.card = card;
    this.moreItem = moreItem;
    this.parentLayout = parentLayout;
    this.shadow = shadow;
    this.t = t;
    this.title = title;
    this.v = v;
    this.videoProgress = videoProgress;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelNewlyAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelNewlyAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.model_newly_added, parent, false);
    // When this flag is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a lookup failure leaves the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ModelNewlyAddedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast is the first step, so a root of another type fails with ClassCastException before
      // any id is checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.moreItem;
      // The Group is found the same way as ordinary views; only a null result counts as missing.
      Group moreItem = rootView.findViewById(id);
      if (moreItem == null) {
        break missingId;
      }

      // findViewById also checks the root itself, but this must resolve to a ConstraintLayout, not
      // the card root.
      id = R.id.parentLayout;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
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

      // The cast to MaterialCardView cannot fail here because the same cast on the root already
      // succeeded.
      return new ModelNewlyAddedBinding((MaterialCardView) rootView, card, moreItem, parentLayout,
          shadow, t, title, v, videoProgress, videoThumbnail);
    }
    // Only reached through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
