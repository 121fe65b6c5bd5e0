/*
 * Gives typed access to the views of the model_pcm layout: a ConstraintLayout root holding two
 * text views, count and playList, and a thumbnail image. Both inflate overloads build the view
 * tree from the layout resource and hand it to bind. bind looks up each child by id and returns a
 * binding holding all of them, or throws an exception naming the first id it could not find. A
 * view that is already inflated can be wrapped by calling bind directly.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelPcmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView playList;

  /**
   * bind does not look this up by id; it fills it with the root view itself, so root and getRoot()
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView thumbnail;

  private ModelPcmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull TextView playList, @NonNull ConstraintLayout root, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.count = count;
    this.playList = playList;
    this.root = root;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelPcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelPcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that parent, while false
    // stops the inflater from attaching it; the next line attaches it only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.model_pcm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelPcmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.playList;
      TextView playList = rootView.findViewById(id);
      if (playList == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, after count and
      // playList were found but before thumbnail is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ModelPcmBinding((ConstraintLayout) rootView, count, playList, root, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
