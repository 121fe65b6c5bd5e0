/*
 * Holds typed references to the views of the player_overlay_controler layout: text views, image
 * views, a SeekBar, nested ConstraintLayouts, Guidelines, Spaces and Groups. inflate creates the
 * layout and passes its root to bind. bind searches the root for each required id in declaration
 * order and stops at the first that returns null, reporting that id's name in a
 * NullPointerException. When every view is found, the private constructor stores them in final
 * fields, so a finished binding holds no null view. The root appears twice, as rootView and as
 * rootLayout.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class PlayerOverlayControlerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout bottomPanel;

  /**
   * A Guideline is an invisible positioning line inside ConstraintLayout; moving it, for example
   * with setGuidelinePercent, moves every view constrained to it.
   */
  @NonNull
  public final Guideline chip1;

  @NonNull
  public final Guideline chip2;

  @NonNull
  public final TextView durationLength;

  @NonNull
  public final TextView durationPosition;

  /**
   * Another Guideline, following the same rules as chip1 and chip2.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * A Space draws nothing and only takes up room, so changing its size or visibility shifts the
   * views constrained around it; the other Space fields work alike.
   */
  @NonNull
  public final Space leftSideFour;

  @NonNull
  public final Space leftSideOne;

  /**
   * A ConstraintLayout Group applies its own visibility to each view it references. Changing a
   * referenced view directly can therefore be undone the next time the group's visibility is set.
   */
  @NonNull
  public final Group leftSideSpace;

  @NonNull
  public final Space leftSideThree;

  @NonNull
  public final Space leftSideTwo;

  @NonNull
  public final AppCompatImageView moreItems;

  @NonNull
  public final AppCompatImageView nextTrack;

  @NonNull
  public final AppCompatImageView playList;

  /**
   * A plain ImageView, unlike the AppCompatImageView fields beside it, so only ImageView methods
   * are reachable without a cast.
   */
  @NonNull
  public final ImageView playPause;

  @NonNull
  public final AppCompatImageView playerRatio;

  @NonNull
  public final AppCompatImageView playerRotation;

  @NonNull
  public final AppCompatImageView playerTrack;

  @NonNull
  public final AppCompatImageView previousTrack;

  @NonNull
  public final Space rightSideFour;

  @NonNull
  public final Space rightSideOne;

  @NonNull
  public final Group rightSideSpace;

  @NonNull
  public final Space rightSideThree;

  @NonNull
  public final Space rightSideTwo;

  /**
   * Same object as rootView and getRoot; bind gets it by a cast, not by an id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Another Group; setting its visibility sets that of every view it references.
   */
  @NonNull
  public final Group singleLoop;

  @NonNull
  public final AppCompatImageView t;

  @NonNull
  public final ConstraintLayout timerLayout;

  @NonNull
  public final TextView timerTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topPannel;

  /**
   * Private and fed only non-null views by bind. Arguments must stay in the same order as the call
   * in bind, because many neighbouring parameters share a type, and a swap would still compile but
   * store the wrong view.
   */
  private PlayerOverlayControlerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ConstraintLayout bottomPanel,
      @NonNull Guideline chip1, @NonNull Guideline chip2, @NonNull TextView durationLength,
      @NonNull TextView durationPosition, @NonNull Guideline guideline2,
      @NonNull Space leftSideFour, @NonNull Space leftSideOne, @NonNull Group leftSideSpace,
      @NonNull Space leftSideThree, @NonNull Space leftSideTwo,
      @NonNull AppCompatImageView moreItems, @NonNull AppCompatImageView nextTrack,
      @NonNull AppCompatImageView playList, @NonNull ImageView playPause,
      @NonNull AppCompatImageView playerRatio, @NonNull AppCompatImageView playerRotation,
      @NonNull AppCompatImageView playerTrack, @NonNull AppCompatImageView previousTrack,
      @NonNull Space rightSideFour, @NonNull Space rightSideOne, @NonNull Group rightSideSpace,
      @NonNull Space rightSideThree, @NonNull Space rightSideTwo,
      @NonNull ConstraintLayout rootLayout, @NonNull SeekBar seekbar, @NonNull Group singleLoop,
      @NonNull AppCompatImageView t, @NonNull ConstraintLayout timerLayout,
      @NonNull TextView timerTxt, @NonNull TextView title, @NonNull ConstraintLayout topPannel) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomPanel = bottomPanel;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.durationLength = durationLength;
    this.durationPosition = durationPosition;
    this.guideline2 = guideline2;
    this.leftSideFour = leftSideFour;
    this.leftSideOne = leftSideOne;
    this.leftSideSpace = leftSideSpace;
    this.leftSideThree = leftSideThree;
    this.leftSideTwo = leftSideTwo;
    this.moreItems = moreItems;
    this.nextTrack = nextTrack;
    this.playList = playList;
    this.playPause = playPause;
    this.playerRatio = playerRatio;
    this.playerRotation = playerRotation;
    this.playerTrack = playerTrack;
    this.previousTrack = previousTrack;
    this.rightSideFour = rightSideFour;
    this.rightSideOne = rightSideOne;
    this.rightSideSpace = rightSideSpace;
    this.rightSideThree = rightSideThree;
    this.rightSideTwo = rightSideTwo;
    this.rootLayout = rootLayout;
    this.seekbar = seekbar;
    this.singleLoop = singleLoop;
    this.t = t;
    this.timerLayout = timerLayout;
    this.timerTxt = timerTxt;
    this.title = title;
    this.topPannel = topPannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ width, height and margin attributes are
   * dropped, and the container that later receives getRoot decides them.
   */
  @NonNull
  public static PlayerOverlayControlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayControlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so the root gets layout parameters of the
    // parent's type, and is then attached by hand below.
    View root = inflater.inflate(R.layout.player_overlay_controler, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws only after the root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static PlayerOverlayControlerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks to the throw below with id still naming it. For
    // example, if chip2 is absent, id equals R.id.chip2 when the break fires, and the 28 lookups
    // after it never run.
    missingId: {
      id = R.id.bottom;
      // findViewById searches the whole subtree of the root, so views nested at any depth inside
      // the root are found by a direct call.
      ConstraintLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      ConstraintLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.chip1;
      Guideline chip1 = rootView.findViewById(id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.chip2;
      Guideline chip2 = rootView.findViewById(id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.durationLength;
      TextView durationLength = rootView.findViewById(id);
      if (durationLength == null) {
        break missingId;
      }

      id = R.id.durationPosition;
      TextView durationPosition = rootView.findViewById(id);
      if (durationPosition == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.leftSideFour;
      Space leftSideFour = rootView.findViewById(id);
      if (leftSideFour == null) {
        break missingId;
      }

      id = R.id.leftSideOne;
      Space leftSideOne = rootView.findViewById(id);
      if (leftSideOne == null) {
        break missingId;
      }

      id = R.id.leftSideSpace;
      // A Group is a View subclass with its own id, so it is found like any other child.
      Group leftSideSpace = rootView.findViewById(id);
      if (leftSideSpace == null) {
        break missingId;
      }

      id = R.id.leftSideThree;
      Space leftSideThree = rootView.findViewById(id);
      if (leftSideThree == null) {
        break missingId;
      }

      id = R.id.leftSideTwo;
      Space leftSideTwo = rootView.findViewById(id);
      if (leftSideTwo == null) {
        break missingId;
      }

      id = R.id.moreItems;
      AppCompatImageView moreItems = rootView.findViewById(id);
      if (moreItems == null) {
        break missingId;
      }

      id = R.id.nextTrack;
      AppCompatImageView nextTrack = rootView.findViewById(id);
      if (nextTrack == null) {
        break missingId;
      }

      id = R.id.playList;
      AppCompatImageView playList = rootView.findViewById(id);
      if (playList == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = rootView.findViewById(id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.playerRatio;
      AppCompatImageView playerRatio = rootView.findViewById(id);
      if (playerRatio == null) {
        break missingId;
      }

      id = R.id.playerRotation;
      AppCompatImageView playerRotation = rootView.findViewById(id);
      if (playerRotation == null) {
        break missingId;
      }

      id = R.id.playerTrack;
      AppCompatImageView playerTrack = rootView.findViewById(id);
      if (playerTrack == null) {
        break missingId;
      }

      id = R.id.previousTrack;
      AppCompatImageView previousTrack = rootView.findViewById(id);
      if (previousTrack == null) {
        break missingId;
      }

      id = R.id.rightSideFour;
      Space rightSideFour = rootView.findViewById(id);
      if (rightSideFour == null) {
        break missingId;
      }

      id = R.id.rightSideOne;
      Space rightSideOne = rootView.findViewById(id);
      if (rightSideOne == null) {
        break missingId;
      }

      id = R.id.rightSideSpace;
      Group rightSideSpace = rootView.findViewById(id);
      if (rightSideSpace == null) {
        break missingId;
      }

      id = R.id.rightSideThree;
      Space rightSideThree = rootView.findViewById(id);
      if (rightSideThree == null) {
        break missingId;
      }

      id = R.id.rightSideTwo;
      Space rightSideTwo = rootView.findViewById(id);
      if (rightSideTwo == null) {
        break missingId;
      }

      // There is no lookup here: a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id still holds R.id.rightSideTwo across the cast above, which is harmless because nothing
      // there can break out of the block.
      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.singleLoop;
      Group singleLoop = rootView.findViewById(id);
      if (singleLoop == null) {
        break missingId;
      }

      id = R.id.t;
      AppCompatImageView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      ConstraintLayout timerLayout = rootView.findViewById(id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.timerTxt;
      TextView timerTxt = rootView.findViewById(id);
      if (timerTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topPannel;
      ConstraintLayout topPannel = rootView.findViewById(id);
      if (topPannel == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and rootLayout hold the same object.
      return new PlayerOverlayControlerBinding((ConstraintLayout) rootView, bottom, bottomPanel,
          chip1, chip2, durationLength, durationPosition, guideline2, leftSideFour, leftSideOne,
          leftSideSpace, leftSideThree, leftSideTwo, moreItems, nextTrack, playList, playPause,
          playerRatio, playerRotation, playerTrack, previousTrack, rightSideFour, rightSideOne,
          rightSideSpace, rightSideThree, rightSideTwo, rootLayout, seekbar, singleLoop, t,
          timerLayout, timerTxt, title, topPannel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
