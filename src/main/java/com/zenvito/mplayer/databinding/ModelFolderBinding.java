/*
 * Binds the folder item layout, whose ConstraintLayout root holds a card, four thumbnail images,
 * two Flow helpers, text views for the name and count, and several other views. inflate creates
 * the item tree, adds it to a parent if asked, and hands it to bind. bind uses the root itself for
 * parentLayout and finds the other fifteen views by id, stopping at the first one that is absent.
 * Because bind is the only path to the private constructor, all sixteen public fields are non-null
 * in any instance.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * All references are final and fixed by bind; no method changes them.
 */
public final class ModelFolderBinding implements ViewBinding {
  /**
   * Same object as parentLayout, since bind uses the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final Flow flowOne;

  @NonNull
  public final Flow flowTwo;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final AppCompatImageView moreItems;

  /**
   * Not looked up by id: bind sets it to the root cast to ConstraintLayout, so it is identical to
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final FrameLayout tag;

  @NonNull
  public final ImageView thumbnailFour;

  @NonNull
  public final ImageView thumbnailOne;

  @NonNull
  public final ImageView thumbnailThree;

  @NonNull
  public final ImageView thumbnailTwo;

  @NonNull
  public final View v;

  @NonNull
  public final View v2;

  @NonNull
  public final TextView videoCount;

  /**
   * Private; only bind calls it, after every lookup has passed its null check.
   */
  private ModelFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView a,
      @NonNull CardView card, @NonNull AppCompatImageView checkIcon, @NonNull Flow flowOne,
      @NonNull Flow flowTwo, @NonNull TextView folderName, @NonNull AppCompatImageView moreItems,
      @NonNull ConstraintLayout parentLayout, @NonNull FrameLayout tag,
      @NonNull ImageView thumbnailFour, @NonNull ImageView thumbnailOne,
      @NonNull ImageView thumbnailThree, @NonNull ImageView thumbnailTwo, @NonNull View v,
      @NonNull View v2, @NonNull TextView videoCount) {
    this.rootView = rootView;
    this.a = a;
    this.card = card;
    this.checkIcon = checkIcon;
    this.flowOne = flowOne;
    this.flowTwo = flowTwo;
    this.folderName = folderName;
    this.moreItems = moreItems;
    this.parentLayout = parentLayout;
    this.tag = tag;
    this.thumbnailFour = thumbnailFour;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailThree = thumbnailThree;
    this.thumbnailTwo = thumbnailTwo;
    this.v = v;
    this.v2 = v2;
    this.videoCount = videoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root from the parent's layout
    // params; any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.model_folder, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached before bind runs, so a lookup failure leaves it inside parent.
    return bind(root);
  }

  @NonNull
  public static ModelFolderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups follow field order, and the earliest missing id is the one reported.
    missingId: {
      id = R.id.a;
      ImageView a = rootView.findViewById(id);
      if (a == null) {
        break missingId;
      }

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

      id = R.id.folderName;
      TextView folderName = rootView.findViewById(id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.moreItems;
      AppCompatImageView moreItems = rootView.findViewById(id);
      if (moreItems == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if tag or a thumbnail is also missing. It can never trigger the
      // null break.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tag;
      FrameLayout tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // The four thumbnails are checked in the order four, one, three, two, so if thumbnail_one
      // and thumbnail_four are both missing, the message names thumbnail_four.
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

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.videoCount;
      TextView videoCount = rootView.findViewById(id);
      if (videoCount == null) {
        break missingId;
      }

      // The root is cast a second time here; the same cast already passed for parentLayout, so
      // this one cannot fail.
      return new ModelFolderBinding((ConstraintLayout) rootView, a, card, checkIcon, flowOne,
          flowTwo, folderName, moreItems, parentLayout, tag, thumbnailFour, thumbnailOne,
          thumbnailThree, thumbnailTwo, v, v2, videoCount);
    }
    // Runs only after a break, so id holds the missing view's id. The label and this local share a
    // name but not a namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the qualified resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
