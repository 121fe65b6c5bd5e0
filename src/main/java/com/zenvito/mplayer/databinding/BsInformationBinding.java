/*
 * Wraps the bs_information layout in typed fields: a toolbar, a title, three border views, a plain
 * view, and four text entries. inflate reads the layout and passes its root to bind. bind resolves
 * each child by ID in declaration order and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first absent ID. All public fields are
 * final and non-null once an instance exists.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class BsInformationBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final View borderOne;

  @NonNull
  public final View borderThree;

  @NonNull
  public final View borderTwo;

  @NonNull
  public final TextView openSorce;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * Five TextView and four View parameters sit side by side. The border views arrive in the order
   * One, Three, Two, and bind's call uses the same order, so reordering one side alone would
   * silently swap fields.
   */
  private BsInformationBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar appbar,
      @NonNull View borderOne, @NonNull View borderThree, @NonNull View borderTwo,
      @NonNull TextView openSorce, @NonNull TextView privacy, @NonNull TextView rateUs,
      @NonNull TextView share, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.borderOne = borderOne;
    this.borderThree = borderThree;
    this.borderTwo = borderTwo;
    this.openSorce = openSorce;
    this.privacy = privacy;
    this.rateUs = rateUs;
    this.share = share;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return spares callers a cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static BsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens below. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bs_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the block with break skips the constructor call and falls through to the throw. id
    // always holds the ID of the last lookup tried.
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = rootView.findViewById(id);
      if (appbar == null) {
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

      id = R.id.openSorce;
      // The field and the ID keep the spelling openSorce, and renaming one without the other
      // breaks this lookup.
      TextView openSorce = rootView.findViewById(id);
      if (openSorce == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rateUs;
      TextView rateUs = rootView.findViewById(id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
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

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after every child has been found.
      return new BsInformationBinding((ConstraintLayout) rootView, appbar, borderOne, borderThree,
          borderTwo, openSorce, privacy, rateUs, share, title, view);
    }
    // If the layout has appbar and the borders but lacks openSorce, id still holds R.id.openSorce,
    // and the resource name of that entry is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
