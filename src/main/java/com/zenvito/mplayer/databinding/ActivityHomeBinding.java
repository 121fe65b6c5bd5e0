package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvito.mplayer.R;

/**
 * Binding for R.layout.activity_home: the toolbar and three rows (r, h, l) with their switches
 * (rs, hs, ls) for recently added, history and the floating play button.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's LinearLayout root, returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout h;

  @NonNull
  public final SwitchCompat hs;

  @NonNull
  public final RelativeLayout l;

  @NonNull
  public final SwitchCompat ls;

  @NonNull
  public final RelativeLayout r;

  @NonNull
  public final SwitchCompat rs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull RelativeLayout h, @NonNull SwitchCompat hs, @NonNull RelativeLayout l,
      @NonNull SwitchCompat ls, @NonNull RelativeLayout r, @NonNull SwitchCompat rs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.h = h;
    this.hs = hs;
    this.l = l;
    this.ls = ls;
    this.r = r;
    this.rs = rs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only when attachToParent is true, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this block; later views are not looked up.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.h;
      RelativeLayout h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.hs;
      SwitchCompat hs = rootView.findViewById(id);
      if (hs == null) {
        break missingId;
      }

      id = R.id.l;
      RelativeLayout l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.ls;
      SwitchCompat ls = rootView.findViewById(id);
      if (ls == null) {
        break missingId;
      }

      id = R.id.r;
      RelativeLayout r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.rs;
      SwitchCompat rs = rootView.findViewById(id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view, so no field is null.
      return new ActivityHomeBinding((LinearLayout) rootView, appbarLayout, h, hs, l, ls, r, rs,
          toolbar);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views are all required, so a layout variant without one fails here, naming the first missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
