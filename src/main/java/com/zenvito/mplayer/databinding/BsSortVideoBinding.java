/*
 * Gives typed access to the bs_sort_video layout: cancel and save buttons, two headers, and two
 * radio groups. One group holds list and grid options, and the other holds five sort options.
 * inflate reads the layout and hands the root to bind, which resolves all thirteen children by ID
 * in declaration order. A complete set goes to the private constructor, and the first missing ID
 * ends in a NullPointerException that names it. Once built, every public field is final and
 * non-null.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvito.mplayer.R;
import com.zenvito.utility.widget.radiogroup.RadioButton;
import com.zenvito.utility.widget.radiogroup.RadioGroup;

public final class BsSortVideoBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. bind casts it to ConstraintLayout at the end.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RadioButton gridView;

  @NonNull
  public final RadioGroup layoutModeGroup;

  @NonNull
  public final TextView listGridHeader;

  @NonNull
  public final RadioButton listView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final RadioButton sortByDate;

  @NonNull
  public final RadioButton sortByDuration;

  @NonNull
  public final RadioGroup sortByGroup;

  @NonNull
  public final RadioButton sortByName;

  @NonNull
  public final RadioButton sortByPlayed;

  @NonNull
  public final RadioButton sortBySize;

  @NonNull
  public final TextView sortHeader;

  /**
   * The thirteen child arguments are positional, with six RadioButton, two RadioGroup, two
   * TextView and two MaterialButton. Swapping two of the same type in bind's call would compile
   * and wire the wrong widget, so the order must match bind.
   */
  private BsSortVideoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancel,
      @NonNull RadioButton gridView, @NonNull RadioGroup layoutModeGroup,
      @NonNull TextView listGridHeader, @NonNull RadioButton listView,
      @NonNull MaterialButton save, @NonNull RadioButton sortByDate,
      @NonNull RadioButton sortByDuration, @NonNull RadioGroup sortByGroup,
      @NonNull RadioButton sortByName, @NonNull RadioButton sortByPlayed,
      @NonNull RadioButton sortBySize, @NonNull TextView sortHeader) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.gridView = gridView;
    this.layoutModeGroup = layoutModeGroup;
    this.listGridHeader = listGridHeader;
    this.listView = listView;
    this.save = save;
    this.sortByDate = sortByDate;
    this.sortByDuration = sortByDuration;
    this.sortByGroup = sortByGroup;
    this.sortByName = sortByName;
    this.sortByPlayed = sortByPlayed;
    this.sortBySize = sortBySize;
    this.sortHeader = sortHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows View to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static BsSortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsSortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.bs_sort_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsSortVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first. A break jumps past the constructor call to the throw,
    // with id naming the failed view.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gridView;
      // RadioButton and RadioGroup here are the com.zenvito.utility.widget.radiogroup types. A view
      // with this ID of another class makes the assignment throw ClassCastException instead of
      // reporting a missing ID.
      RadioButton gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.layoutModeGroup;
      // bind checks only that each ID exists somewhere under rootView. It does not check that the
      // radio buttons sit inside either group.
      RadioGroup layoutModeGroup = rootView.findViewById(id);
      if (layoutModeGroup == null) {
        break missingId;
      }

      id = R.id.listGridHeader;
      TextView listGridHeader = rootView.findViewById(id);
      if (listGridHeader == null) {
        break missingId;
      }

      id = R.id.listView;
      RadioButton listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sortByDate;
      RadioButton sortByDate = rootView.findViewById(id);
      if (sortByDate == null) {
        break missingId;
      }

      id = R.id.sortByDuration;
      RadioButton sortByDuration = rootView.findViewById(id);
      if (sortByDuration == null) {
        break missingId;
      }

      id = R.id.sortByGroup;
      // The sort group is found separately from its five buttons, so each one needs its own ID in
      // the layout.
      RadioGroup sortByGroup = rootView.findViewById(id);
      if (sortByGroup == null) {
        break missingId;
      }

      id = R.id.sortByName;
      RadioButton sortByName = rootView.findViewById(id);
      if (sortByName == null) {
        break missingId;
      }

      id = R.id.sortByPlayed;
      RadioButton sortByPlayed = rootView.findViewById(id);
      if (sortByPlayed == null) {
        break missingId;
      }

      id = R.id.sortBySize;
      RadioButton sortBySize = rootView.findViewById(id);
      if (sortBySize == null) {
        break missingId;
      }

      id = R.id.sortHeader;
      TextView sortHeader = rootView.findViewById(id);
      if (sortHeader == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another type throws
      // ClassCastException here.
      return new BsSortVideoBinding((ConstraintLayout) rootView, cancel, gridView, layoutModeGroup,
          listGridHeader, listView, save, sortByDate, sortByDuration, sortByGroup, sortByName,
          sortByPlayed, sortBySize, sortHeader);
    }
    // If the layout has every view through sortByName but lacks sortByPlayed, id holds
    // R.id.sortByPlayed and its package:type/entry name ends the message. An ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
