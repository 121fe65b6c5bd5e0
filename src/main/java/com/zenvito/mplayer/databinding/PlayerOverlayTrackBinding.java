/*
 * Connects the track overlay layout to typed references. It holds two similarly shaped sets of
 * views, one under IDs starting au or audio and one under IDs starting su or sub, each with a
 * ConstraintLayout, a TextView, an image and a RecyclerView. It also holds a Flow helper, two
 * plain Views and the root, which is exposed again as trackBar. bind looks up each required ID in
 * turn and throws an error naming the first one missing, so a holder exists only when the whole
 * layout matches.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class PlayerOverlayTrackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * au is a nested ConstraintLayout found by its own ID, separate from the root.
     */
    @NonNull
    public final ConstraintLayout au;

    @NonNull
    public final TextView auNotrack;

    @NonNull
    public final AppCompatImageView audioMore;

    @NonNull
    public final RecyclerView audioRecycler;

    /**
     * Flow is a ConstraintLayout virtual helper that arranges the views it references; it must
     * exist like any other required view.
     */
    @NonNull
    public final Flow flow;

    /**
     * horizontal and vertical are typed only as View, so any widget with those IDs satisfies the
     * lookups.
     */
    @NonNull
    public final View horizontal;

    /**
     * su is the second nested ConstraintLayout, found by ID and distinct from both au and the
     * root.
     */
    @NonNull
    public final ConstraintLayout su;

    @NonNull
    public final TextView suNotrack;

    @NonNull
    public final AppCompatImageView subMore;

    @NonNull
    public final RecyclerView subRecycler;

    /**
     * Always the root itself, because bind passes the cast root for both rootView and trackBar.
     */
    @NonNull
    public final ConstraintLayout trackBar;

    @NonNull
    public final View vertical;

    /**
     * Private, so every instance comes from bind with all views already checked for null.
     */
    private PlayerOverlayTrackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout au, @NonNull TextView auNotrack,
            @NonNull AppCompatImageView audioMore, @NonNull RecyclerView audioRecycler,
            @NonNull Flow flow, @NonNull View horizontal, @NonNull ConstraintLayout su,
            @NonNull TextView suNotrack, @NonNull AppCompatImageView subMore,
            @NonNull RecyclerView subRecycler, @NonNull ConstraintLayout trackBar,
            @NonNull View vertical) {
        this.rootView = rootView;
        this.au = au;
        this.auNotrack = auNotrack;
        this.audioMore = audioMore;
        this.audioRecycler = audioRecycler;
        this.flow = flow;
        this.horizontal = horizontal;
        this.su = su;
        this.suNotrack = suNotrack;
        this.subMore = subMore;
        this.subRecycler = subRecycler;
        this.trackBar = trackBar;
        this.vertical = vertical;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerOverlayTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerOverlayTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params; attaching is left to the addView
        // call, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.player_overlay_track, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerOverlayTrackBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups run: au, auNotrack, audioMore, audioRecycler, flow, horizontal, su,
        // suNotrack, subMore, subRecycler, then vertical after the root cast. If subRecycler is
        // missing, nine views have been found, id equals R.id.subRecycler, and vertical is never
        // searched.
        missingId: {
            id = R.id.au;
            ConstraintLayout au = rootView.findViewById(id);
            if (au == null) {
                break missingId;
            }

            id = R.id.auNotrack;
            TextView auNotrack = rootView.findViewById(id);
            if (auNotrack == null) {
                break missingId;
            }

            id = R.id.audioMore;
            AppCompatImageView audioMore = rootView.findViewById(id);
            if (audioMore == null) {
                break missingId;
            }

            id = R.id.audioRecycler;
            RecyclerView audioRecycler = rootView.findViewById(id);
            if (audioRecycler == null) {
                break missingId;
            }

            id = R.id.flow;
            Flow flow = rootView.findViewById(id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.horizontal;
            View horizontal = rootView.findViewById(id);
            if (horizontal == null) {
                break missingId;
            }

            id = R.id.su;
            ConstraintLayout su = rootView.findViewById(id);
            if (su == null) {
                break missingId;
            }

            id = R.id.suNotrack;
            TextView suNotrack = rootView.findViewById(id);
            if (suNotrack == null) {
                break missingId;
            }

            id = R.id.subMore;
            AppCompatImageView subMore = rootView.findViewById(id);
            if (subMore == null) {
                break missingId;
            }

            id = R.id.subRecycler;
            RecyclerView subRecycler = rootView.findViewById(id);
            if (subRecycler == null) {
                break missingId;
            }

            // The cast comes after ten lookups, so a root that is not a ConstraintLayout is
            // detected only once those ten succeed, and it fails with ClassCastException rather
            // than the missing-view error.
            ConstraintLayout trackBar = (ConstraintLayout) rootView;

            id = R.id.vertical;
            View vertical = rootView.findViewById(id);
            if (vertical == null) {
                break missingId;
            }

            return new PlayerOverlayTrackBinding((ConstraintLayout) rootView, au, auNotrack, audioMore,
                    audioRecycler, flow, horizontal, su, suNotrack, subMore, subRecycler, trackBar,
                    vertical);
        }
        // Reached only by a break, so id always names the lookup that returned null; its resource
        // name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
