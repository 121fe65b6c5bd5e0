/*
 * Holds typed references to the views of the activity_welcome layout, so callers can reach its two
 * buttons, two guidelines, pager and pager indicator without doing their own lookups. Both inflate
 * overloads read the layout and hand the result to bind. bind finds each required child by ID and
 * builds an instance only when every one is present, and it can also be called on a view tree that
 * was inflated elsewhere. The constructor is private, so bind is the only way to get an instance,
 * and every public field is non-null once it exists.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.zenvito.mplayer.R;
import com.zenvito.utility.widget.ViewPagerIndicator;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts it to ConstraintLayout only after all
   * lookups succeed, so a root of another type fails at that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull MaterialButton buttonSkip,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ViewPager viewPager,
      @NonNull ViewPagerIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that suit it, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first ID not found.
    // The checks run in this fixed order and stop at the first gap.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      MaterialButton buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      // ViewPagerIndicator is the com.zenvito.utility.widget type, and the assignment casts
      // whatever view carries this ID to it.
      ViewPagerIndicator viewPagerIndicator = rootView.findViewById(id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, buttonNext, buttonSkip,
          guideline1, guideline2, viewPager, viewPagerIndicator);
    }
    // If the layout lacks only viewPager, id still holds R.id.viewPager here, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
