/*
 * Connects the playback-speed overlay layout to typed references for two TextViews and a Material
 * Components Slider. The root ConstraintLayout is exposed again as speedBar. inflate loads the
 * layout and delegates to bind, which returns the holder only if every required ID is found and
 * otherwise throws an error naming the first missing one.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.zenvito.mplayer.R;

public final class PlayerOverlayPlaybackSpeedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * reset and seekbarValue are plain TextViews; this class sets no text or listeners on them.
     */
    @NonNull
    public final TextView reset;

    @NonNull
    public final TextView seekbarValue;

    @NonNull
    public final ConstraintLayout speedBar;

    /**
     * Nothing here sets the slider's range, step or value; callers configure it after binding.
     */
    @NonNull
    public final Slider speedSlider;

    private PlayerOverlayPlaybackSpeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView reset, @NonNull TextView seekbarValue,
            @NonNull ConstraintLayout speedBar, @NonNull Slider speedSlider) {
        this.rootView = rootView;
        this.reset = reset;
        this.seekbarValue = seekbarValue;
        this.speedBar = speedBar;
        this.speedSlider = speedSlider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerOverlayPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerOverlayPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root, not parent, is returned here even when attaching, because attachment is
        // done by the separate addView call.
        View root = inflater.inflate(R.layout.player_overlay_playback_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerOverlayPlaybackSpeedBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order reset, seekbar_value, speedSlider. If seekbar_value is absent,
        // id equals R.id.seekbar_value at the break, and the slider is never searched.
        missingId: {
            id = R.id.reset;
            TextView reset = rootView.findViewById(id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.seekbar_value;
            TextView seekbarValue = rootView.findViewById(id);
            if (seekbarValue == null) {
                break missingId;
            }

            // The root is cast between lookups, so a root of the wrong type fails with
            // ClassCastException only after reset and seekbar_value have both been found.
            ConstraintLayout speedBar = (ConstraintLayout) rootView;

            id = R.id.speedSlider;
            Slider speedSlider = rootView.findViewById(id);
            if (speedSlider == null) {
                break missingId;
            }

            return new PlayerOverlayPlaybackSpeedBinding((ConstraintLayout) rootView, reset, seekbarValue,
                    speedBar, speedSlider);
        }
        // The failing ID is converted to its resource name so the exception states which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
