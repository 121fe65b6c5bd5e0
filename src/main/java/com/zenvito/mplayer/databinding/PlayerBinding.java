/*
 * Holds typed references to the views of the player layout, so callers can reach them without
 * their own lookups. Either inflate method creates the layout and hands its root to bind. bind
 * searches the root for each required id in turn and passes the views it finds to the private
 * constructor, which stores them in final fields. The first id that yields no view stops the
 * search with a NullPointerException naming that id, so an instance exists only when every view
 * was found. The root itself doubles as playerView, so the layout's top element must be a
 * RelativeLayout.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;
import com.zenvito.utility.widget.SwipeUnlock;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFragment;

  /**
   * Holds the ViewStub object itself, not what it inflates. Inflating a stub replaces it in the
   * hierarchy with its layout, while this field keeps pointing at the stub; the other ViewStub
   * fields behave the same way.
   */
  @NonNull
  public final ViewStub brightHud;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ViewStub controlHud;

  @NonNull
  public final ViewStub delayAuHud;

  @NonNull
  public final ViewStub delaySubHud;

  @NonNull
  public final ViewStub doubleTapSeekHud;

  @NonNull
  public final ViewStub jumpHud;

  @NonNull
  public final ViewStub messageHud;

  @NonNull
  public final ViewStub moreOptionHud;

  @NonNull
  public final FrameLayout nightMode;

  @NonNull
  public final ViewStub playListHud;

  /**
   * Same object as getRoot returns, because bind casts the root instead of searching for a child
   * id.
   */
  @NonNull
  public final RelativeLayout playerView;

  @NonNull
  public final ViewStub sleepHud;

  @NonNull
  public final ViewStub speedHud;

  @NonNull
  public final SwipeUnlock swipeToUnlock;

  @NonNull
  public final ViewStub trackHud;

  @NonNull
  public final ProgressBar videoProgress;

  /**
   * The view under this id must be libVLC's VLCVideoLayout or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final VLCVideoLayout vlcLayout;

  @NonNull
  public final ViewStub volumeHud;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PlayerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adFragment,
      @NonNull ViewStub brightHud, @NonNull ImageView buttonClear, @NonNull ViewStub controlHud,
      @NonNull ViewStub delayAuHud, @NonNull ViewStub delaySubHud,
      @NonNull ViewStub doubleTapSeekHud, @NonNull ViewStub jumpHud, @NonNull ViewStub messageHud,
      @NonNull ViewStub moreOptionHud, @NonNull FrameLayout nightMode,
      @NonNull ViewStub playListHud, @NonNull RelativeLayout playerView, @NonNull ViewStub sleepHud,
      @NonNull ViewStub speedHud, @NonNull SwipeUnlock swipeToUnlock,
      @NonNull ViewStub trackHud, @NonNull ProgressBar videoProgress,
      @NonNull VLCVideoLayout vlcLayout, @NonNull ViewStub volumeHud) {
    this.rootView = rootView;
    this.adFragment = adFragment;
    this.brightHud = brightHud;
    this.buttonClear = buttonClear;
    this.controlHud = controlHud;
    this.delayAuHud = delayAuHud;
    this.delaySubHud = delaySubHud;
    this.doubleTapSeekHud = doubleTapSeekHud;
    this.jumpHud = jumpHud;
    this.messageHud = messageHud;
    this.moreOptionHud = moreOptionHud;
    this.nightMode = nightMode;
    this.playListHud = playListHud;
    this.playerView = playerView;
    this.sleepHud = sleepHud;
    this.speedHud = speedHud;
    this.swipeToUnlock = swipeToUnlock;
    this.trackHud = trackHud;
    this.videoProgress = videoProgress;
    this.vlcLayout = vlcLayout;
    this.volumeHud = volumeHud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater drops the root's own layout_ attributes and attaches
   * it nowhere; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters suited to
    // that parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.player, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id is reported only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding the id
    // that failed, while a full run returns from inside the block. Lookups run in declaration
    // order, so if brightHud and trackHud are both absent, only brightHud is reported.
    missingId: {
      id = R.id.adFragment;
      FrameLayout adFragment = rootView.findViewById(id);
      if (adFragment == null) {
        break missingId;
      }

      id = R.id.brightHud;
      ViewStub brightHud = rootView.findViewById(id);
      if (brightHud == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = rootView.findViewById(id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.controlHud;
      ViewStub controlHud = rootView.findViewById(id);
      if (controlHud == null) {
        break missingId;
      }

      id = R.id.delayAuHud;
      ViewStub delayAuHud = rootView.findViewById(id);
      if (delayAuHud == null) {
        break missingId;
      }

      id = R.id.delaySubHud;
      ViewStub delaySubHud = rootView.findViewById(id);
      if (delaySubHud == null) {
        break missingId;
      }

      id = R.id.doubleTapSeekHud;
      ViewStub doubleTapSeekHud = rootView.findViewById(id);
      if (doubleTapSeekHud == null) {
        break missingId;
      }

      id = R.id.jumpHud;
      ViewStub jumpHud = rootView.findViewById(id);
      if (jumpHud == null) {
        break missingId;
      }

      id = R.id.messageHud;
      ViewStub messageHud = rootView.findViewById(id);
      if (messageHud == null) {
        break missingId;
      }

      id = R.id.moreOptionHud;
      ViewStub moreOptionHud = rootView.findViewById(id);
      if (moreOptionHud == null) {
        break missingId;
      }

      id = R.id.nightMode;
      FrameLayout nightMode = rootView.findViewById(id);
      if (nightMode == null) {
        break missingId;
      }

      id = R.id.playListHud;
      ViewStub playListHud = rootView.findViewById(id);
      if (playListHud == null) {
        break missingId;
      }

      // There is no lookup and no id update here: a root that is not a RelativeLayout throws
      // ClassCastException, not the missing-view message.
      RelativeLayout playerView = (RelativeLayout) rootView;

      id = R.id.sleepHud;
      ViewStub sleepHud = rootView.findViewById(id);
      if (sleepHud == null) {
        break missingId;
      }

      id = R.id.speedHud;
      ViewStub speedHud = rootView.findViewById(id);
      if (speedHud == null) {
        break missingId;
      }

      id = R.id.swipeToUnlock;
      SwipeUnlock swipeToUnlock = rootView.findViewById(id);
      if (swipeToUnlock == null) {
        break missingId;
      }

      id = R.id.trackHud;
      ViewStub trackHud = rootView.findViewById(id);
      if (trackHud == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      ProgressBar videoProgress = rootView.findViewById(id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.vlcLayout;
      VLCVideoLayout vlcLayout = rootView.findViewById(id);
      if (vlcLayout == null) {
        break missingId;
      }

      id = R.id.volumeHud;
      ViewStub volumeHud = rootView.findViewById(id);
      if (volumeHud == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and playerView refer to one
      // object.
      return new PlayerBinding((RelativeLayout) rootView, adFragment, brightHud, buttonClear,
          controlHud, delayAuHud, delaySubHud, doubleTapSeekHud, jumpHud, messageHud, moreOptionHud,
          nightMode, playListHud, playerView, sleepHud, speedHud, swipeToUnlock, trackHud,
          videoProgress, vlcLayout, volumeHud);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
