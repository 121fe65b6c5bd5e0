/*
 * Gives typed access to the views of the model_playlist_grid layout, whose root is a
 * MaterialCardView. It holds the playlist name and count texts, a play button and a more button,
 * an inner ConstraintLayout, three Flow helpers and four thumbnail images. Both inflate overloads
 * build the tree from the resource and pass it to bind. bind resolves all twelve children by id,
 * in alphabetical order of their field names, and returns the binding only if every lookup
 * succeeds; otherwise it throws, naming the first id that was missing.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenvito.mplayer.R;

public final class ModelPlaylistGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final Flow flowOne;

  @NonNull
  public final Flow flowTwo;

  @NonNull
  public final AppCompatImageView more;

  /**
   * This is found by id below the card root, so it is a separate view from the one getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final TextView playListName;

  /**
   * Despite the shared prefix with the image fields, this is a Flow helper, not an image view; the
   * four ImageView fields below hold the pictures.
   */
  @NonNull
  public final Flow thumbnail;

  /**
   * The fields run four, one, three, two because they are in alphabetical order, not numeric
   * order.
   */
  @NonNull
  public final ImageView thumbnailFour;

  @NonNull
  public final ImageView thumbnailOne;

  @NonNull
  public final ImageView thumbnailThree;

  @NonNull
  public final ImageView thumbnailTwo;

  private ModelPlaylistGridBinding(@NonNull MaterialCardView rootView, @NonNull TextView count,
      @NonNull Flow flowOne, @NonNull Flow flowTwo, @NonNull AppCompatImageView more,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatImageView playBtn,
      @NonNull TextView playListName, @NonNull Flow thumbnail, @NonNull ImageView thumbnailFour,
      @NonNull ImageView thumbnailOne, @NonNull ImageView thumbnailThree,
      @NonNull ImageView thumbnailTwo) {
    this.rootView = rootView;
    this.count = count;
    this.flowOne = flowOne;
    this.flowTwo = flowTwo;
    this.more = more;
    this.parentLayout = parentLayout;
    this.playBtn = playBtn;
    this.playListName = playListName;
    this.thumbnail = thumbnail;
    this.thumbnailFour = thumbnailFour;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailThree = thumbnailThree;
    this.thumbnailTwo = thumbnailTwo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelPlaylistGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelPlaylistGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get layout params; it is attached on the next
    // line only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.model_playlist_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelPlaylistGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.more;
      AppCompatImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.play_btn;
      AppCompatImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playListName;
      TextView playListName = rootView.findViewById(id);
      if (playListName == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // findViewById infers its return type from the assignment, so if this id belongs to a view
      // that is not a Flow, a ClassCastException is thrown here instead of the missing-view
      // exception.
      Flow thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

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

      // The MaterialCardView cast runs only after all twelve lookups succeed; a root of any other
      // type throws ClassCastException at this point.
      return new ModelPlaylistGridBinding((MaterialCardView) rootView, count, flowOne, flowTwo,
          more, parentLayout, playBtn, playListName, thumbnail, thumbnailFour, thumbnailOne,
          thumbnailThree, thumbnailTwo);
    }
    // Example: if the view with thumbnail_three is missing, thumbnail_four and thumbnail_one were
    // already found, so id holds R.id.thumbnail_three, and the message ends with that resource's
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
