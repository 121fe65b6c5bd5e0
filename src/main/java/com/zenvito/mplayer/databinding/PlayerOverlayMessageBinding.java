/*
 * Connects the message overlay layout to typed references. bind requires one TextView with the ID
 * message, and it wraps that view together with the root ConstraintLayout, which is also exposed
 * as messageBar.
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

import com.zenvito.mplayer.R;

public final class PlayerOverlayMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView message;

    /**
     * Filled with the root view itself rather than a searched child, so it is always identical to
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout messageBar;

    private PlayerOverlayMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
        @NonNull ConstraintLayout messageBar) {
        this.rootView = rootView;
        this.message = message;
        this.messageBar = messageBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerOverlayMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerOverlayMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the return value the layout root while
        // still taking layout params from parent. Attaching happens next only when requested, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.player_overlay_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerOverlayMessageBinding bind(@NonNull View rootView) {
        int id;
        // If the message lookup returns null, control breaks out with id still set to
        // R.id.message, and the throw below turns that ID into a readable resource name.
        missingId: {
            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            ConstraintLayout messageBar = (ConstraintLayout) rootView;

            return new PlayerOverlayMessageBinding((ConstraintLayout) rootView, message, messageBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
