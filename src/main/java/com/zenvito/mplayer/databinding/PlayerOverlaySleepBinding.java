/*
 * Connects the sleep overlay layout to typed references for two MaterialButtons, an image, a
 * Guideline, four TextViews, a RecyclerView and a plain View. The root ConstraintLayout is exposed
 * again as sleepBar. inflate loads the layout and hands the root to bind. bind looks up every
 * required ID in a fixed sequence and throws an error naming the first one absent; only a full set
 * produces the immutable holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvito.mplayer.R;

public final class PlayerOverlaySleepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cancel and ok are both MaterialButtons looked up by their own IDs; no click handling is
     * attached here.
     */
    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final AppCompatImageView clear;

    /**
     * Guideline only positions siblings inside the ConstraintLayout, but bind still requires it.
     */
    @NonNull
    public final Guideline guide;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView number;

    @NonNull
    public final MaterialButton ok;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView reset;

    /**
     * Not searched: bind passes the cast root, so this equals getRoot().
     */
    @NonNull
    public final ConstraintLayout sleepBar;

    /**
     * Holds the plain View found by R.id.v. Because it is typed as View, any widget with that ID
     * matches.
     */
    @NonNull
    public final View v;

    /**
     * Private; only bind calls it, after every argument has passed its null check.
     */
    private PlayerOverlaySleepBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancel, @NonNull AppCompatImageView clear,
            @NonNull Guideline guide, @NonNull TextView header, @NonNull TextView label,
            @NonNull TextView number, @NonNull MaterialButton ok,
            @NonNull RecyclerView recyclerView, @NonNull TextView reset,
            @NonNull ConstraintLayout sleepBar, @NonNull View v) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.clear = clear;
        this.guide = guide;
        this.header = header;
        this.label = label;
        this.number = number;
        this.ok = ok;
        this.recyclerView = recyclerView;
        this.reset = reset;
        this.sleepBar = sleepBar;
        this.v = v;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerOverlaySleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerOverlaySleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so layout params come from parent while the
        // returned view stays the layout root.
        View root = inflater.inflate(R.layout.player_overlay_sleep, parent, false);
        // With attachToParent true, parent has to be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerOverlaySleepBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run: cancel, clear, guide, header, label, number, ok, recyclerView and
        // reset, then v after the root cast. If number is missing, the five views before it have
        // been found and id is R.id.number when control breaks out.
        missingId: {
            id = R.id.cancel;
            MaterialButton cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.clear;
            AppCompatImageView clear = rootView.findViewById(id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.guide;
            Guideline guide = rootView.findViewById(id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = rootView.findViewById(id);
            if (number == null) {
                break missingId;
            }

            id = R.id.ok;
            MaterialButton ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reset;
            TextView reset = rootView.findViewById(id);
            if (reset == null) {
                break missingId;
            }

            // The cast sits between reset and v, so a root that is not a ConstraintLayout fails
            // with ClassCastException only after nine lookups succeed, and v is never searched.
            ConstraintLayout sleepBar = (ConstraintLayout) rootView;

            id = R.id.v;
            View v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            return new PlayerOverlaySleepBinding((ConstraintLayout) rootView, cancel, clear, guide, header,
                    label, number, ok, recyclerView, reset, sleepBar, v);
        }
        // id holds the ID of the lookup that broke out, and getResourceName turns it into the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
