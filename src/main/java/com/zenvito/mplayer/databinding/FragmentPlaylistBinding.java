/*
 * Inflates or wraps the playlist screen's layout and holds typed references to twelve child views
 * plus the root ConstraintLayout. Both inflate overloads end in bind, which finds each child by id
 * in a fixed order and either builds the binding or throws naming the first id it could not find.
 * The private constructor only stores what bind found, so every public field is non-null once an
 * instance exists. Callers reach the view tree only through getRoot and these fields; the class
 * keeps no other state.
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
import com.zenvito.mplayer.R;

/**
 * All fields are final and set once by the private constructor, so an instance never changes which
 * views it points to.
 */
public final class FragmentPlaylistBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is ConstraintLayout because bind casts the
   * root to that class.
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
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Flow messageBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView noVideo;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so callers need a cast to use any subclass-specific methods.
   */
  @NonNull
  public final View view;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument came
   * from the same view tree.
   */
  private FragmentPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout constraints, @NonNull AppCompatImageView mIcon,
      @NonNull RecyclerView mRecyclerView, @NonNull Flow messageBar, @NonNull TextView messageText,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView noVideo,
      @NonNull SimpleSearchView searchView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.constraints = constraints;
    this.mIcon = mIcon;
    this.mRecyclerView = mRecyclerView;
    this.messageBar = messageBar;
    this.messageText = messageText;
    this.nestedScroll = nestedScroll;
    this.noVideo = noVideo;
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
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root with no layout params taken
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it; false
    // stops the inflater from attaching, which is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child throws while the root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // The first id that is absent decides the message: if appbar resolves but constraints does
    // not, id still holds R.id.constraints at the break, so the message names constraints even if
    // later views are also missing.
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

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // twelve children were found.
      return new FragmentPlaylistBinding((ConstraintLayout) rootView, appbar, constraints, mIcon,
          mRecyclerView, messageBar, messageText, nestedScroll, noVideo, searchView, swipeLayout,
          toolbar, view);
    }
    // This line runs only after a break, so id is always the one that failed. The block label and
    // this local share the name missingId but are in separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package-qualified resource name returned
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
