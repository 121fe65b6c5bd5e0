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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvito.mplayer.R;

/**
 * Binding for R.layout.activity_video: toolbar, refreshable list and the message bar. parentLayout
 * and rootView refer to the same ConstraintLayout.
 */
public final class ActivityVideoBinding implements ViewBinding {
  /**
   * getRoot returns this field; parentLayout holds the same object under the layout's own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView mIcon;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Flow messageBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  /**
   * Private: instances come only from bind, which finds every view before calling this.
   */
  private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageView mIcon, @NonNull RecyclerView mRecyclerView,
      @NonNull Flow messageBar, @NonNull TextView messageText,
      @NonNull ConstraintLayout parentLayout, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mIcon = mIcon;
    this.mRecyclerView = mRecyclerView;
    this.messageBar = messageBar;
    this.messageText = messageText;
    this.parentLayout = parentLayout;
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
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only when attachToParent is true, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this block; later views are not looked up.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the whole tree under rootView, and the assignment fixes the type; a
      // view of another class with this id throws ClassCastException, not the missing-view error.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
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

      // The root carries this id itself, so it is cast rather than looked up.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // Fields and lookups follow the names' sort order, which puts the root cast between lookups.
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
      // Typed as plain View, so any view class carrying this id is accepted.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // If the root were not a ConstraintLayout, the parentLayout cast above would already have
      // thrown.
      return new ActivityVideoBinding((ConstraintLayout) rootView, appbar, mIcon, mRecyclerView,
          messageBar, messageText, parentLayout, swipeLayout, toolbar, view);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example "Missing required view with ID: <package>:id/toolbar" when the toolbar is
    // absent; only the first missing id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
