package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvito.mplayer.R;

/**
 * Binding for R.layout.activity_main: the fragment container and the bottom navigation under a
 * ConstraintLayout root.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final BottomNavigationView mNavigationView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragment,
      @NonNull BottomNavigationView mNavigationView) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.mNavigationView = mNavigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only when attachToParent is true, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this block; later views are not looked up.
    missingId: {
      // The container the fragments are switched into by id; it is looked up so a layout
      // without it fails here.
      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.mNavigationView;
      BottomNavigationView mNavigationView = rootView.findViewById(id);
      if (mNavigationView == null) {
        break missingId;
      }

      // Both lookups succeeded, so neither field is null.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragment, mNavigationView);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first id that was not found. The navigation view is not looked up if the container
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
