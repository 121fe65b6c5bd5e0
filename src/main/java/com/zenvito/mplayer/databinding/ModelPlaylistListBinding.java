/*
 * Gives typed access to the views of the model_playlist_list layout: a ConstraintLayout root
 * holding a CardView, the playlist name and count texts, a moreItems button, two Flow helpers and
 * four thumbnail images. Both inflate overloads inflate the resource and hand the result to bind.
 * bind looks up each child by id, builds the binding only once all are found, and otherwise throws
 * a NullPointerException naming the first missing id. Here parentLayout is the root itself, not a
 * separate child.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelPlaylistListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView count;

  @NonNull
  public final Flow flowOne;

  @NonNull
  public final Flow flowTwo;

  @NonNull
  public final AppCompatImageView moreItems;

  /**
   * bind fills this with the root view, so it is the same object as getRoot(), not a nested
   * layout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView playListName;

  @NonNull
  public final ImageView thumbnailFour;

  @NonNull
  public final ImageView thumbnailOne;

  @NonNull
  public final ImageView thumbnailThree;

  @NonNull
  public final ImageView thumbnailTwo;

  private ModelPlaylistListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull TextView count, @NonNull Flow flowOne, @NonNull Flow flowTwo,
      @NonNull AppCompatImageView moreItems, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView playListName, @NonNull ImageView thumbnailFour,
      @NonNull ImageView thumbnailOne, @NonNull ImageView thumbnailThree,
      @NonNull ImageView thumbnailTwo) {
    this.rootView = rootView;
    this.card = card;
    this.count = count;
    this.flowOne = flowOne;
    this.flowTwo = flowTwo;
    this.moreItems = moreItems;
    this.parentLayout = parentLayout;
    this.playListName = playListName;
    this.thumbnailFour = thumbnailFour;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailThree = thumbnailThree;
    this.thumbnailTwo = thumbnailTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelPlaylistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelPlaylistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root; attaching happens on the next line
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.model_playlist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelPlaylistListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.flow_one;
      Flow flowOne = rootView.findViewById(id);
      if (flowOne == null) {
        break missingId;
      }

      id = R.id.flow_two;
      Flow flowTwo = rootView.findViewById(id);
      if (flowTwo == null) {
        break missingId;
      }

      id = R.id.moreItems;
      AppCompatImageView moreItems = rootView.findViewById(id);
      if (moreItems == null) {
        break missingId;
      }

      // No lookup is needed here, but the cast throws ClassCastException if the root is not a
      // ConstraintLayout; this happens after card, count, the two flows and moreItems were found.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.playListName;
      TextView playListName = rootView.findViewById(id);
      if (playListName == null) {
        break missingId;
      }

      // The thumbnails are checked in the order four, one, three, two, so if both thumbnail_one
      // and thumbnail_four are missing, the error names thumbnail_four.
      id = R.id.thumbnail_four;
      ImageView thumbnailFour = rootView.findViewById(id);
      if (thumbnailFour == null) {
        break missingId;
      }

      id = R.id.thumbnail_one;
      ImageView thumbnailOne = rootView.findViewById(id);
      if (thumbnailOne == null) {
        break missingId;
      }

      id = R.id.thumbnail_three;
      ImageView thumbnailThree = rootView.findViewById(id);
      if (thumbnailThree == null) {
        break missingId;
      }

      id = R.id.thumbnail_two;
      ImageView thumbnailTwo = rootView.findViewById(id);
      if (thumbnailTwo == null) {
        break missingId;
      }

      return new ModelPlaylistListBinding((ConstraintLayout) rootView, card, count, flowOne,
          flowTwo, moreItems, parentLayout, playListName, thumbnailFour, thumbnailOne, thumbnailThree,
          thumbnailTwo);
    }
    // id still holds the value set just before the lookup that failed; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
