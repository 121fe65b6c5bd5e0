/*
 * Binds the bs_properties layout, whose root is a RelativeLayout, to typed fields for a toolbar, a
 * RecyclerView, a title and a plain view. inflate reads the layout and calls bind, which resolves
 * children by ID and throws naming the first one absent. rootLayout is the root view itself, cast
 * rather than looked up.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class BsPropertiesBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private BsPropertiesBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bs_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsPropertiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // The ID is recycler_view while the field is recyclerView, so a rename in the layout must
      // keep this ID.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast cannot report a missing ID. A root that is not a RelativeLayout throws
      // ClassCastException here instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object.
      return new BsPropertiesBinding((RelativeLayout) rootView, appbar, recyclerView, rootLayout,
          title, view);
    }
    // id holds whichever lookup failed last, so if only the title is missing, the message names
    // the title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
