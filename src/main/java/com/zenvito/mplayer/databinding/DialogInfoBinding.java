/*
 * Gives typed access to the views of the dialog_info layout. Either inflate overload creates the
 * layout and hands its root to bind. bind can also take a view inflated elsewhere. It looks up
 * each required id in a fixed order and builds the instance only when all are found. A missing
 * view stops the lookups at once and raises an exception naming that id. The root must be a
 * NestedScrollView, and the nestedScroll field holds that same root object rather than a
 * separately found child.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class DialogInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, so it is the same object as nestedScroll.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView da;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView format;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView size;

  private DialogInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView d,
      @NonNull TextView da, @NonNull TextView date, @NonNull TextView duration,
      @NonNull TextView f, @NonNull TextView format, @NonNull TextView l,
      @NonNull TextView location, @NonNull TextView n, @NonNull TextView name,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView s, @NonNull TextView size) {
    this.rootView = rootView;
    this.d = d;
    this.da = da;
    this.date = date;
    this.duration = duration;
    this.f = f;
    this.format = format;
    this.l = l;
    this.location = location;
    this.n = n;
    this.name = name;
    this.nestedScroll = nestedScroll;
    this.s = s;
    this.size = size;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns the parent
    // instead of the layout's root and bind would search the wrong view; passing parent still lets
    // the root take layout params from it.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.d;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.da;
      TextView da = rootView.findViewById(id);
      if (da == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.format;
      TextView format = rootView.findViewById(id);
      if (format == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = rootView.findViewById(id);
      if (n == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of another type throws
      // ClassCastException at this point, after d through name have already been found.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // The root is cast again for the private field, so both fields end up referring to one
      // object.
      return new DialogInfoBinding((NestedScrollView) rootView, d, da, date, duration, f, format,
          l, location, n, name, nestedScroll, s, size);
    }
    // Reached only through a break, so id is the id of the view that was not found; its resource
    // name makes the message readable, e.g. "Missing required view with ID:
    // com.zenvito.mplayer:id/size".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
