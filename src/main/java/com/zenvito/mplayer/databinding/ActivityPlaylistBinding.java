package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvito.mplayer.R;

/**
 * Binding for R.layout.activity_playlist. parentLayout and rootView refer to the same
 * CoordinatorLayout.
 */
public final class ActivityPlaylistBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root. parentLayout holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final FloatingActionButton playBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPlaylistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout parentLayout,
      @NonNull FloatingActionButton playBtn, @NonNull RecyclerView recyclerView,
      @NonNull ImageView thumbnail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.parentLayout = parentLayout;
    this.playBtn = playBtn;
    this.recyclerView = recyclerView;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only when attachToParent is true, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_playlist, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this block; later views are not looked up.
    missingId: {
      // Lookups search rootView's subtree in this order. The first one missing decides the id in
      // the exception.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast rather than looked up.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.playBtn;
      FloatingActionButton playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every view was found; parentLayout and the first argument are the same object.
      return new ActivityPlaylistBinding((CoordinatorLayout) rootView, collapsingToolbar,
          parentLayout, playBtn, recyclerView, thumbnail, toolbar);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any one missing view fails the whole bind, so no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
