/*
 * Connects the playlist overlay layout to typed references for a TextView, an image, a
 * RecyclerView and a SwitchCompat. The root ConstraintLayout is exposed again as playListBar. bind
 * checks the required IDs in sequence and builds the holder only if all of them resolve; the first
 * one missing ends the lookup with an exception that names it.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class PlayerOverlayPlaylistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the TextView found by R.id.a. The constructor receives it under the parameter name
     * headerText, and both names refer to the same view.
     */
    @NonNull
    public final TextView a;

    @NonNull
    public final AppCompatImageView loopIcon;

    /**
     * Same object as rootView: bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout playListBar;

    @NonNull
    public final RecyclerView playListRecycler;

    /**
     * SwitchCompat from AppCompat. Its checked state is not read or set here, so it reflects only
     * the layout and any later caller changes.
     */
    @NonNull
    public final SwitchCompat switchAutoPlay;

    private PlayerOverlayPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
        @NonNull AppCompatImageView loopIcon, @NonNull ConstraintLayout playListBar,
        @NonNull RecyclerView playListRecycler, @NonNull SwitchCompat switchAutoPlay) {
        this.rootView = rootView;
        this.a = headerText;
        this.loopIcon = loopIcon;
        this.playListBar = playListBar;
        this.playListRecycler = playListRecycler;
        this.switchAutoPlay = switchAutoPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerOverlayPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerOverlayPlaylistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root; with true it would return
        // parent, and bind would look for the IDs under the wrong view.
        View root = inflater.inflate(R.layout.player_overlay_playlist, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerOverlayPlaylistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run a, loopIcon, playListRecycler, switchAutoPlay. For example, if loopIcon
            // is missing, id still holds R.id.loopIcon when the block is left, and the later two
            // are never searched.
            id = R.id.a;
            TextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.loopIcon;
            AppCompatImageView loopIcon = rootView.findViewById(id);
            if (loopIcon == null) {
                break missingId;
            }

            // Cast rather than looked up; a root that is not a ConstraintLayout fails here with
            // ClassCastException after two lookups have succeeded.
            ConstraintLayout playListBar = (ConstraintLayout) rootView;

            id = R.id.playListRecycler;
            RecyclerView playListRecycler = rootView.findViewById(id);
            if (playListRecycler == null) {
                break missingId;
            }

            id = R.id.switchAutoPlay;
            SwitchCompat switchAutoPlay = rootView.findViewById(id);
            if (switchAutoPlay == null) {
                break missingId;
            }

            return new PlayerOverlayPlaylistBinding((ConstraintLayout) rootView, headerText, loopIcon, playListBar,
                    playListRecycler, switchAutoPlay);
        }
        // Only reached through a break, so id is always the ID of the view that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
