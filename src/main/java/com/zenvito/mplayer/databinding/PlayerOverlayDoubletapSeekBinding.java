/*
 * Connects the double-tap seek overlay layout to typed view references. inflate loads the layout
 * resource, attaches it only on request, and passes the inflated root to bind. bind looks up each
 * required child by ID, then either builds an immutable holder or throws an error naming the first
 * ID it could not find. The root must be a ConstraintLayout, and it is exposed both through
 * getRoot and through seekContainer. The holder keeps no other state, so callers simply read its
 * public final fields once it exists.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvito.mplayer.R;

public final class PlayerOverlayDoubletapSeekBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind passes the same cast root for
     * seekContainer, so the two fields always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each of the four forward and four rewind image views is required: bind throws if any single
     * one of the eight is absent.
     */
    @NonNull
    public final AppCompatImageView forwardImgFirst;

    @NonNull
    public final AppCompatImageView forwardImgFourth;

    @NonNull
    public final AppCompatImageView forwardImgSecond;

    @NonNull
    public final AppCompatImageView forwardImgThird;

    @NonNull
    public final ConstraintLayout forwardSeekContainer;

    @NonNull
    public final TextView forwardText;

    /**
     * A ConstraintLayout Guideline only positions other views, yet bind still requires it and
     * fails if its ID is missing.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final AppCompatImageView rewindImgFirst;

    @NonNull
    public final AppCompatImageView rewindImgFourth;

    @NonNull
    public final AppCompatImageView rewindImgSecond;

    @NonNull
    public final AppCompatImageView rewindImgThird;

    @NonNull
    public final ConstraintLayout rewindSeekContainer;

    @NonNull
    public final TextView rewindText;

    /**
     * Not found by ID: bind stores the root itself here, so this is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout seekContainer;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private PlayerOverlayDoubletapSeekBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView forwardImgFirst, @NonNull AppCompatImageView forwardImgFourth,
            @NonNull AppCompatImageView forwardImgSecond, @NonNull AppCompatImageView forwardImgThird,
            @NonNull ConstraintLayout forwardSeekContainer, @NonNull TextView forwardText,
            @NonNull Guideline guideLine, @NonNull AppCompatImageView rewindImgFirst,
            @NonNull AppCompatImageView rewindImgFourth, @NonNull AppCompatImageView rewindImgSecond,
            @NonNull AppCompatImageView rewindImgThird, @NonNull ConstraintLayout rewindSeekContainer,
            @NonNull TextView rewindText, @NonNull ConstraintLayout seekContainer) {
        this.rootView = rootView;
        this.forwardImgFirst = forwardImgFirst;
        this.forwardImgFourth = forwardImgFourth;
        this.forwardImgSecond = forwardImgSecond;
        this.forwardImgThird = forwardImgThird;
        this.forwardSeekContainer = forwardSeekContainer;
        this.forwardText = forwardText;
        this.guideLine = guideLine;
        this.rewindImgFirst = rewindImgFirst;
        this.rewindImgFourth = rewindImgFourth;
        this.rewindImgSecond = rewindImgSecond;
        this.rewindImgThird = rewindImgThird;
        this.rewindSeekContainer = rewindSeekContainer;
        this.rewindText = rewindText;
        this.seekContainer = seekContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerOverlayDoubletapSeekBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached; the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerOverlayDoubletapSeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent while still returning the layout root. With true it would return parent
        // instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.player_overlay_doubletap_seek, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerOverlayDoubletapSeekBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it holds exactly the ID whose
        // view was missing.
        int id;
        // Labeled block: any failed lookup breaks out to the throw below, and only a complete set
        // of views reaches the return inside. For example, if the first seven lookups succeed and
        // rewindImgFirst is null, control leaves with id equal to R.id.rewindImgFirst, and the
        // later rewind views are never searched.
        missingId: {
            id = R.id.forwardImgFirst;
            AppCompatImageView forwardImgFirst = rootView.findViewById(id);
            if (forwardImgFirst == null) {
                break missingId;
            }

            id = R.id.forwardImgFourth;
            AppCompatImageView forwardImgFourth = rootView.findViewById(id);
            if (forwardImgFourth == null) {
                break missingId;
            }

            id = R.id.forwardImgSecond;
            AppCompatImageView forwardImgSecond = rootView.findViewById(id);
            if (forwardImgSecond == null) {
                break missingId;
            }

            id = R.id.forwardImgThird;
            AppCompatImageView forwardImgThird = rootView.findViewById(id);
            if (forwardImgThird == null) {
                break missingId;
            }

            id = R.id.forwardSeekContainer;
            ConstraintLayout forwardSeekContainer = rootView.findViewById(id);
            if (forwardSeekContainer == null) {
                break missingId;
            }

            id = R.id.forwardText;
            TextView forwardText = rootView.findViewById(id);
            if (forwardText == null) {
                break missingId;
            }

            id = R.id.guideLine;
            Guideline guideLine = rootView.findViewById(id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.rewindImgFirst;
            AppCompatImageView rewindImgFirst = rootView.findViewById(id);
            if (rewindImgFirst == null) {
                break missingId;
            }

            id = R.id.rewindImgFourth;
            AppCompatImageView rewindImgFourth = rootView.findViewById(id);
            if (rewindImgFourth == null) {
                break missingId;
            }

            id = R.id.rewindImgSecond;
            AppCompatImageView rewindImgSecond = rootView.findViewById(id);
            if (rewindImgSecond == null) {
                break missingId;
            }

            id = R.id.rewindImgThird;
            AppCompatImageView rewindImgThird = rootView.findViewById(id);
            if (rewindImgThird == null) {
                break missingId;
            }

            id = R.id.rewindSeekContainer;
            ConstraintLayout rewindSeekContainer = rootView.findViewById(id);
            if (rewindSeekContainer == null) {
                break missingId;
            }

            id = R.id.rewindText;
            TextView rewindText = rootView.findViewById(id);
            if (rewindText == null) {
                break missingId;
            }

            // The root is cast, not searched. A root that is not a ConstraintLayout raises
            // ClassCastException here instead of the missing-view error.
            ConstraintLayout seekContainer = (ConstraintLayout) rootView;

            return new PlayerOverlayDoubletapSeekBinding((ConstraintLayout) rootView, forwardImgFirst,
                    forwardImgFourth, forwardImgSecond, forwardImgThird, forwardSeekContainer, forwardText,
                    guideLine, rewindImgFirst, rewindImgFourth, rewindImgSecond, rewindImgThird,
                    rewindSeekContainer, rewindText, seekContainer);
        }
        // getResourceName turns the numeric ID into its full resource name (package, type and
        // entry), so the exception message shows which layout element is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
