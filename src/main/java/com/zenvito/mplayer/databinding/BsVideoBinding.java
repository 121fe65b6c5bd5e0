/*
 * Holds typed references to the views of the bs_video layout, so callers reach the toolbar, check
 * boxes, text views and row containers without repeating id lookups. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated tree to bind directly. bind resolves twenty-two child ids under the root and builds the
 * instance only when every one is found; otherwise it throws, naming the first absent id. The
 * references are final, so a binding stays tied to the one view tree it was built from.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class BsVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final View borderFour;

  @NonNull
  public final View borderOne;

  @NonNull
  public final View borderThree;

  @NonNull
  public final View borderTwo;

  @NonNull
  public final TextView br;

  @NonNull
  public final CheckBox brightnessChecked;

  @NonNull
  public final TextView continu;

  @NonNull
  public final CheckBox continueChecked;

  @NonNull
  public final RelativeLayout continuePlay;

  @NonNull
  public final RelativeLayout doubleTapSeek;

  @NonNull
  public final TextView ds;

  @NonNull
  public final TextView orientation;

  @NonNull
  public final TextView orientationStatus;

  @NonNull
  public final TextView re;

  @NonNull
  public final RelativeLayout resume;

  @NonNull
  public final CheckBox resumeChecked;

  @NonNull
  public final RelativeLayout saveBrightness;

  @NonNull
  public final TextView seekStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout videoOrientation;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null; the constructor just stores them.
   */
  private BsVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar appbar,
      @NonNull View borderFour, @NonNull View borderOne, @NonNull View borderThree,
      @NonNull View borderTwo, @NonNull TextView br, @NonNull CheckBox brightnessChecked,
      @NonNull TextView continu, @NonNull CheckBox continueChecked,
      @NonNull RelativeLayout continuePlay, @NonNull RelativeLayout doubleTapSeek,
      @NonNull TextView ds, @NonNull TextView orientation, @NonNull TextView orientationStatus,
      @NonNull TextView re, @NonNull RelativeLayout resume, @NonNull CheckBox resumeChecked,
      @NonNull RelativeLayout saveBrightness, @NonNull TextView seekStatus,
      @NonNull TextView title, @NonNull RelativeLayout videoOrientation, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.borderFour = borderFour;
    this.borderOne = borderOne;
    this.borderThree = borderThree;
    this.borderTwo = borderTwo;
    this.br = br;
    this.brightnessChecked = brightnessChecked;
    this.continu = continu;
    this.continueChecked = continueChecked;
    this.continuePlay = continuePlay;
    this.doubleTapSeek = doubleTapSeek;
    this.ds = ds;
    this.orientation = orientation;
    this.orientationStatus = orientationStatus;
    this.re = re;
    this.resume = resume;
    this.resumeChecked = resumeChecked;
    this.saveBrightness = saveBrightness;
    this.seekStatus = seekStatus;
    this.title = title;
    this.videoOrientation = videoOrientation;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy or set it as content.
   */
  @NonNull
  public static BsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match its type;
    // attaching is false here and is done by the explicit addView below, keeping a single path
    // into bind.
    View root = inflater.inflate(R.layout.bs_video, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required child, in alphabetical order of the id
   * names; if both seekStatus and title were absent, the exception would name seekStatus because
   * it is checked first. The root must itself be a ConstraintLayout, or the cast at construction
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static BsVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.borderFour;
      View borderFour = rootView.findViewById(id);
      if (borderFour == null) {
        break missingId;
      }

      id = R.id.borderOne;
      View borderOne = rootView.findViewById(id);
      if (borderOne == null) {
        break missingId;
      }

      id = R.id.borderThree;
      View borderThree = rootView.findViewById(id);
      if (borderThree == null) {
        break missingId;
      }

      id = R.id.borderTwo;
      View borderTwo = rootView.findViewById(id);
      if (borderTwo == null) {
        break missingId;
      }

      id = R.id.br;
      TextView br = rootView.findViewById(id);
      if (br == null) {
        break missingId;
      }

      id = R.id.brightnessChecked;
      CheckBox brightnessChecked = rootView.findViewById(id);
      if (brightnessChecked == null) {
        break missingId;
      }

      id = R.id.continu;
      TextView continu = rootView.findViewById(id);
      if (continu == null) {
        break missingId;
      }

      id = R.id.continueChecked;
      CheckBox continueChecked = rootView.findViewById(id);
      if (continueChecked == null) {
        break missingId;
      }

      id = R.id.continuePlay;
      RelativeLayout continuePlay = rootView.findViewById(id);
      if (continuePlay == null) {
        break missingId;
      }

      id = R.id.doubleTapSeek;
      RelativeLayout doubleTapSeek = rootView.findViewById(id);
      if (doubleTapSeek == null) {
        break missingId;
      }

      id = R.id.ds;
      TextView ds = rootView.findViewById(id);
      if (ds == null) {
        break missingId;
      }

      id = R.id.orientation;
      TextView orientation = rootView.findViewById(id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.orientationStatus;
      TextView orientationStatus = rootView.findViewById(id);
      if (orientationStatus == null) {
        break missingId;
      }

      id = R.id.re;
      TextView re = rootView.findViewById(id);
      if (re == null) {
        break missingId;
      }

      id = R.id.resume;
      RelativeLayout resume = rootView.findViewById(id);
      if (resume == null) {
        break missingId;
      }

      id = R.id.resumeChecked;
      CheckBox resumeChecked = rootView.findViewById(id);
      if (resumeChecked == null) {
        break missingId;
      }

      id = R.id.saveBrightness;
      RelativeLayout saveBrightness = rootView.findViewById(id);
      if (saveBrightness == null) {
        break missingId;
      }

      id = R.id.seekStatus;
      TextView seekStatus = rootView.findViewById(id);
      if (seekStatus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoOrientation;
      RelativeLayout videoOrientation = rootView.findViewById(id);
      if (videoOrientation == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view, so every reference passed to the
      // constructor is non-null.
      return new BsVideoBinding((ConstraintLayout) rootView, appbar, borderFour, borderOne,
          borderThree, borderTwo, br, brightnessChecked, continu, continueChecked, continuePlay,
          doubleTapSeek, ds, orientation, orientationStatus, re, resume, resumeChecked,
          saveBrightness, seekStatus, title, videoOrientation, view);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message shows the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
