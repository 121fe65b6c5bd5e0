/*
 * Gives typed access to the views of the bs_gesture layout: a toolbar, a title, four border views,
 * a plain view, and five RelativeLayout rows, each paired with a CheckBox. inflate reads the
 * layout and delegates to bind. bind looks up all seventeen children by ID in a fixed order,
 * throws as soon as one is absent, and otherwise passes them positionally to the private
 * constructor. Callers then read the public final fields, which are all non-null, and use getRoot
 * to place the tree on screen.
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

public final class BsGestureBinding implements ViewBinding {
  /**
   * This is the root view returned by getRoot. It is set from the view given to bind, not found by
   * a child lookup.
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
  public final CheckBox brightnessChecked;

  @NonNull
  public final RelativeLayout brightnessControl;

  @NonNull
  public final RelativeLayout doubleTapPlay;

  @NonNull
  public final CheckBox doubleTapPlayCheck;

  @NonNull
  public final RelativeLayout doubleTapSeek;

  @NonNull
  public final CheckBox doubleTapSeekCheck;

  @NonNull
  public final CheckBox swipeChecked;

  @NonNull
  public final RelativeLayout swipeSeek;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  @NonNull
  public final CheckBox volumeCheck;

  @NonNull
  public final RelativeLayout volumeControl;

  /**
   * The arguments are positional and many share a type: five View, five CheckBox and five
   * RelativeLayout. A swapped pair in bind's call would still compile but would wire a field to
   * the wrong widget, so the order here and in bind must stay the same.
   */
  private BsGestureBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar appbar,
      @NonNull View borderFour, @NonNull View borderOne, @NonNull View borderThree,
      @NonNull View borderTwo, @NonNull CheckBox brightnessChecked,
      @NonNull RelativeLayout brightnessControl, @NonNull RelativeLayout doubleTapPlay,
      @NonNull CheckBox doubleTapPlayCheck, @NonNull RelativeLayout doubleTapSeek,
      @NonNull CheckBox doubleTapSeekCheck, @NonNull CheckBox swipeChecked,
      @NonNull RelativeLayout swipeSeek, @NonNull TextView title, @NonNull View view,
      @NonNull CheckBox volumeCheck, @NonNull RelativeLayout volumeControl) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.borderFour = borderFour;
    this.borderOne = borderOne;
    this.borderThree = borderThree;
    this.borderTwo = borderTwo;
    this.brightnessChecked = brightnessChecked;
    this.brightnessControl = brightnessControl;
    this.doubleTapPlay = doubleTapPlay;
    this.doubleTapPlayCheck = doubleTapPlayCheck;
    this.doubleTapSeek = doubleTapSeek;
    this.doubleTapSeekCheck = doubleTapSeekCheck;
    this.swipeChecked = swipeChecked;
    this.swipeSeek = swipeSeek;
    this.title = title;
    this.view = view;
    this.volumeCheck = volumeCheck;
    this.volumeControl = volumeControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows ViewBinding's View to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static BsGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes the parent only for layout params, and attachment is left to the check
    // below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.bs_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsGestureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the labeled block and skips the return, so the only normal exit is the
    // constructor call at its end. Every missing view leads to the throw after the block.
    missingId: {
      // Because id is assigned before each findViewById, it names the lookup that failed when the
      // block is left early.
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

      id = R.id.brightnessChecked;
      // findViewById casts to the declared local type, so a view with this ID that is not a
      // CheckBox raises ClassCastException instead of the missing-ID error.
      CheckBox brightnessChecked = rootView.findViewById(id);
      if (brightnessChecked == null) {
        break missingId;
      }

      id = R.id.brightnessControl;
      RelativeLayout brightnessControl = rootView.findViewById(id);
      if (brightnessControl == null) {
        break missingId;
      }

      id = R.id.doubleTapPlay;
      RelativeLayout doubleTapPlay = rootView.findViewById(id);
      if (doubleTapPlay == null) {
        break missingId;
      }

      id = R.id.doubleTapPlayCheck;
      CheckBox doubleTapPlayCheck = rootView.findViewById(id);
      if (doubleTapPlayCheck == null) {
        break missingId;
      }

      id = R.id.doubleTapSeek;
      RelativeLayout doubleTapSeek = rootView.findViewById(id);
      if (doubleTapSeek == null) {
        break missingId;
      }

      id = R.id.doubleTapSeekCheck;
      CheckBox doubleTapSeekCheck = rootView.findViewById(id);
      if (doubleTapSeekCheck == null) {
        break missingId;
      }

      id = R.id.swipeChecked;
      CheckBox swipeChecked = rootView.findViewById(id);
      if (swipeChecked == null) {
        break missingId;
      }

      id = R.id.swipeSeek;
      RelativeLayout swipeSeek = rootView.findViewById(id);
      if (swipeSeek == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.volumeCheck;
      CheckBox volumeCheck = rootView.findViewById(id);
      if (volumeCheck == null) {
        break missingId;
      }

      id = R.id.volumeControl;
      RelativeLayout volumeControl = rootView.findViewById(id);
      if (volumeControl == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout. The lookups above do not check
      // this, so a wrong root type fails only here.
      return new BsGestureBinding((ConstraintLayout) rootView, appbar, borderFour, borderOne,
          borderThree, borderTwo, brightnessChecked, brightnessControl, doubleTapPlay,
          doubleTapPlayCheck, doubleTapSeek, doubleTapSeekCheck, swipeChecked, swipeSeek, title,
          view, volumeCheck, volumeControl);
    }
    // getResourceName gives the full package:type/entry form of the failed ID and throws
    // Resources.NotFoundException if the ID is unknown to these resources. For example, if the
    // layout has every view up to swipeChecked but lacks swipeSeek, id holds R.id.swipeSeek and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
