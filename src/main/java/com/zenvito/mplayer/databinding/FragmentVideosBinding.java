/*
 * Binds the video list screen's layout: a ConstraintLayout root and thirteen typed child
 * references, among them a floating play button and a RecyclerView. inflate creates the tree,
 * optionally adds it to a parent, then passes it to bind. bind resolves each child by id, one at a
 * time, before calling the private constructor, so no instance is built with a missing view. A
 * child that is absent ends the lookups at once, and the error names that child's id.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvito.mplayer.R;

/**
 * Immutable holder: every reference is final and comes from one call to bind.
 */
public final class FragmentVideosBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; its type matches the cast bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout constraints;

  @NonNull
  public final AppCompatImageView mIcon;

  @NonNull
  public final Flow messageBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView noVideo;

  /**
   * Found through the id play_btn; the field name is the camel-case form of that id.
   */
  @NonNull
  public final FloatingActionButton playBtn;

  /**
   * Found through the id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as a plain View, so using it as any subclass needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind, which checks each argument for null first.
   */
  private FragmentVideosBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout constraints, @NonNull AppCompatImageView mIcon,
      @NonNull Flow messageBar, @NonNull TextView messageText, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView noVideo, @NonNull FloatingActionButton playBtn,
      @NonNull RecyclerView recyclerView, @NonNull SimpleSearchView searchView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.constraints = constraints;
    this.mIcon = mIcon;
    this.messageBar = messageBar;
    this.messageText = messageText;
    this.nestedScroll = nestedScroll;
    this.noVideo = noVideo;
    this.playBtn = playBtn;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only uses parent to build the root's layout
    // params; attaching happens below if requested.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    // When this flag is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before bind, so a missing child throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in declaration order, so only the earliest missing id is reported: if both
    // play_btn and toolbar are absent, the loop stops at play_btn and the message names play_btn.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.constraints;
      ConstraintLayout constraints = rootView.findViewById(id);
      if (constraints == null) {
        break missingId;
      }

      id = R.id.mIcon;
      AppCompatImageView mIcon = rootView.findViewById(id);
      if (mIcon == null) {
        break missingId;
      }

      id = R.id.messageBar;
      Flow messageBar = rootView.findViewById(id);
      if (messageBar == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.noVideo;
      TextView noVideo = rootView.findViewById(id);
      if (noVideo == null) {
        break missingId;
      }

      // The id uses snake case while the field uses camel case; the lookup must use the R.id
      // constant, not the field name.
      id = R.id.play_btn;
      FloatingActionButton playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SimpleSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has
      // another type, even after every child was found.
      return new FragmentVideosBinding((ConstraintLayout) rootView, appbar, constraints, mIcon,
          messageBar, messageText, nestedScroll, noVideo, playBtn, recyclerView, searchView,
          swipeLayout, toolbar, view);
    }
    // This line is reached only through a break, so id holds the failing id; the local String
    // reuses the label's name without conflict because labels and variables are in different
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the package-qualified name from getResources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
