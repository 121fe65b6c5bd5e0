/*
 * Gives typed access to the card, count, playList and thumbnail views of the model_simple_playlist
 * layout. Both inflate overloads end in bind, which looks each id up under the root and builds the
 * binding only if all are found; otherwise it throws with the resource name of the first id it
 * could not find. The public root field and the private rootView that getRoot returns are the same
 * ConstraintLayout object.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class ModelSimplePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView playList;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView thumbnail;

  private ModelSimplePlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull TextView count, @NonNull TextView playList, @NonNull ConstraintLayout root,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.card = card;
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
  public static ModelSimplePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelSimplePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only takes layout params from the parent without
    // adding the view. Attaching happens below only on request, and attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.model_simple_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelSimplePlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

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

      // root needs no lookup because it is the root view itself; the cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ModelSimplePlaylistBinding((ConstraintLayout) rootView, card, count, playList,
          root, thumbnail);
    }
    // Reached only by a break, so id is the first one not found: if card and count resolve but
    // playList does not, the message carries the playList resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
