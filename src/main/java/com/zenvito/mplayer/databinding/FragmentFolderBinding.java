/*
 * Binds the fragment_folder layout: its ConstraintLayout root and twenty-two views found under it
 * by id. Among them are three RecyclerViews, two Group helpers, one Flow helper, a
 * SimpleSearchView and a floating action button. inflate creates the layout and passes the root to
 * bind, and bind can also take a root inflated elsewhere. bind checks every id in a fixed order
 * and creates the instance only when all of them exist, so a layout lacking any one cannot be
 * bound. All fields are final and set once in the private constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvito.mplayer.R;

public final class FragmentFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout constraints;

  @NonNull
  public final AppCompatImageView hisDelete;

  @NonNull
  public final TextView history;

  /**
   * Group and Flow are ConstraintLayout helpers that are themselves views, which is why
   * findViewById can return them like any other view.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final AppCompatImageView mIcon;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mainTextHeader;

  @NonNull
  public final Flow messageBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView newAddedRecyclerView;

  @NonNull
  public final TextView noVideo;

  @NonNull
  public final FloatingActionButton playBtn;

  @NonNull
  public final TextView recent;

  @NonNull
  public final Group recentGroup;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tag;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private: instances come only from bind, which guarantees no argument is null.
   */
  private FragmentFolderBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout constraints, @NonNull AppCompatImageView hisDelete,
      @NonNull TextView history, @NonNull Group historyGroup,
      @NonNull RecyclerView historyRecyclerView, @NonNull AppCompatImageView mIcon,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView mainTextHeader,
      @NonNull Flow messageBar, @NonNull TextView messageText, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView newAddedRecyclerView, @NonNull TextView noVideo,
      @NonNull FloatingActionButton playBtn, @NonNull TextView recent, @NonNull Group recentGroup,
      @NonNull SimpleSearchView searchView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tag, @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.constraints = constraints;
    this.hisDelete = hisDelete;
    this.history = history;
    this.historyGroup = historyGroup;
    this.historyRecyclerView = historyRecyclerView;
    this.mIcon = mIcon;
    this.mRecyclerView = mRecyclerView;
    this.mainTextHeader = mainTextHeader;
    this.messageBar = messageBar;
    this.messageText = messageText;
    this.nestedScroll = nestedScroll;
    this.newAddedRecyclerView = newAddedRecyclerView;
    this.noVideo = noVideo;
    this.playBtn = playBtn;
    this.recent = recent;
    this.recentGroup = recentGroup;
    this.searchView = searchView;
    this.swipeLayout = swipeLayout;
    this.tag = tag;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the layout's root are not resolved against a
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because an attached inflate returns the parent rather than this
    // layout's root, which bind must receive; parent is still passed so the root gets layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_folder, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor, with id left at the
    // id that was not found.
    missingId: {
      id = R.id.appbar;
      // findViewById casts to the declared type, so a view with the right id but a different class
      // throws ClassCastException here instead of being reported as missing.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.constraints;
      ConstraintLayout constraints = rootView.findViewById(id);
      if (constraints == null) {
        break missingId;
      }

      id = R.id.hisDelete;
      AppCompatImageView hisDelete = rootView.findViewById(id);
      if (hisDelete == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      Group historyGroup = rootView.findViewById(id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = rootView.findViewById(id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.mIcon;
      AppCompatImageView mIcon = rootView.findViewById(id);
      if (mIcon == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainTextHeader;
      TextView mainTextHeader = rootView.findViewById(id);
      if (mainTextHeader == null) {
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

      id = R.id.newAddedRecyclerView;
      RecyclerView newAddedRecyclerView = rootView.findViewById(id);
      if (newAddedRecyclerView == null) {
        break missingId;
      }

      id = R.id.noVideo;
      TextView noVideo = rootView.findViewById(id);
      if (noVideo == null) {
        break missingId;
      }

      // The id searched is play_btn while the field is playBtn; the layout id, not the field name,
      // must match for the lookup to succeed.
      id = R.id.play_btn;
      FloatingActionButton playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.recent;
      TextView recent = rootView.findViewById(id);
      if (recent == null) {
        break missingId;
      }

      id = R.id.recentGroup;
      Group recentGroup = rootView.findViewById(id);
      if (recentGroup == null) {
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

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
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

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all twenty-two lookups succeed.
      return new FragmentFolderBinding((ConstraintLayout) rootView, appbar, constraints, hisDelete,
          history, historyGroup, historyRecyclerView, mIcon, mRecyclerView, mainTextHeader,
          messageBar, messageText, nestedScroll, newAddedRecyclerView, noVideo, playBtn, recent,
          recentGroup, searchView, swipeLayout, tag, toolbar, view);
    }
    // When several ids are missing, the message names only the first in lookup order, e.g. a
    // layout without toolbar and view reports toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
