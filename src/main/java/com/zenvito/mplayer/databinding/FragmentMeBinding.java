/*
 * Binds the fragment_me layout: a ConstraintLayout root plus thirteen views found under it by id.
 * Six of those views are LinearLayouts, and the rest include a RecyclerView, a SwipeRefreshLayout,
 * an AppBarLayout and a Toolbar. inflate builds the layout and passes its root to bind. bind tries
 * each id in a fixed order and returns an instance only when every one is found. A missing view
 * raises an exception naming its resource id instead of leaving a null field.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvito.mplayer.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout mp3Converter;

  @NonNull
  public final LinearLayout rateUs;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final LinearLayout theme;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, whose checks make every field
   * non-null.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout about,
      @NonNull AppBarLayout appbar, @NonNull TextView header, @NonNull RelativeLayout historyLayout,
      @NonNull RecyclerView historyRecycler, @NonNull TextView more,
      @NonNull LinearLayout mp3Converter, @NonNull LinearLayout rateUs,
      @NonNull LinearLayout settings, @NonNull LinearLayout share,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull LinearLayout theme,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.about = about;
    this.appbar = appbar;
    this.header = header;
    this.historyLayout = historyLayout;
    this.historyRecycler = historyRecycler;
    this.more = more;
    this.mp3Converter = mp3Converter;
    this.rateUs = rateUs;
    this.settings = settings;
    this.share = share;
    this.swipeLayout = swipeLayout;
    this.theme = theme;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object given to bind, typed as ConstraintLayout for callers.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root of fragment_me are not applied and
    // nothing is attached; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, since an attached inflate returns the
    // parent rather than this layout's root.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // parent must not be null when attachToParent is true; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about;
      // findViewById casts to LinearLayout, so an about view of another class throws
      // ClassCastException here instead of taking the missing-view path.
      LinearLayout about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RelativeLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = rootView.findViewById(id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.mp3Converter;
      LinearLayout mp3Converter = rootView.findViewById(id);
      if (mp3Converter == null) {
        break missingId;
      }

      id = R.id.rateUs;
      LinearLayout rateUs = rootView.findViewById(id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // This uses the same R.id.swipeLayout constant as the fragment_folder binding, yet each
      // binding searches only under its own root, so the two do not clash.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.theme;
      LinearLayout theme = rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once all thirteen views are found.
      return new FragmentMeBinding((ConstraintLayout) rootView, about, appbar, header, historyLayout,
          historyRecycler, more, mp3Converter, rateUs, settings, share, swipeLayout, theme,
          toolbar);
    }
    // If several views are absent, only the first in lookup order is reported, so fixing one can
    // surface the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
