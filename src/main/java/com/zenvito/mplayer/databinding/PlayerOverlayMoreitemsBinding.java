/*
 * Connects the more-items overlay layout to typed references for its RecyclerView and for a plain
 * View found by ID. The root ConstraintLayout is also exposed as moreItemBar. bind returns a
 * holder only when both lookups succeed; otherwise it throws an error naming the missing ID.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class PlayerOverlayMoreitemsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout moreItemBar;

    @NonNull
    public final RecyclerView moreRecyclerView;

    /**
     * Typed only as View, so any widget carrying this ID satisfies the lookup; callers who need a
     * subclass must cast it themselves.
     */
    @NonNull
    public final View view;

    private PlayerOverlayMoreitemsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout moreItemBar, @NonNull RecyclerView moreRecyclerView,
            @NonNull View view) {
        this.rootView = rootView;
        this.moreItemBar = moreItemBar;
        this.moreRecyclerView = moreRecyclerView;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerOverlayMoreitemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerOverlayMoreitemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params; attaching happens separately, so
        // the layout root, not parent, reaches bind.
        View root = inflater.inflate(R.layout.player_overlay_moreitems, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerOverlayMoreitemsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any ID is set. If the root is not a ConstraintLayout, a
            // ClassCastException is thrown here and the missing-view message is never produced.
            ConstraintLayout moreItemBar = (ConstraintLayout) rootView;

            id = R.id.moreRecyclerView;
            RecyclerView moreRecyclerView = rootView.findViewById(id);
            if (moreRecyclerView == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            return new PlayerOverlayMoreitemsBinding((ConstraintLayout) rootView, moreItemBar, moreRecyclerView,
                    view);
        }
        // Reachable only through a break, so id holds R.id.moreRecyclerView or R.id.view,
        // whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
