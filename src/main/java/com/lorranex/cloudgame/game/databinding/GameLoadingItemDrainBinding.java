/*
 * Gives typed access to the three named views of the game_loading_item_drain layout, whose root is
 * a LinearLayout. inflate builds the tree and hands its root to bind. bind looks up
 * buttonloadingDrain, downloadPageDrain and textloadingDrain in that order and builds the binding
 * only when all three exist; otherwise it throws, naming the first missing id.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

/**
 * @The main implementation class of view binding
 * @note The main function provides the method of creating the view binding
 */
public final class GameLoadingItemDrainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonloadingDrain;

    @NonNull
    public final LinearLayout downloadPageDrain;

    @NonNull
    public final TextView textloadingDrain;

    /**
     * Reached only from bind after all three lookups succeeded, so no field is ever null.
     */
    private GameLoadingItemDrainBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonloadingDrain, @NonNull LinearLayout downloadPageDrain,
            @NonNull TextView textloadingDrain) {
        this.rootView = rootView;
        this.buttonloadingDrain = buttonloadingDrain;
        this.downloadPageDrain = downloadPageDrain;
        this.textloadingDrain = textloadingDrain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameLoadingItemDrainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameLoadingItemDrainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the inflated root rather than the
        // parent; the parent still supplies the layout params type, and addView attaches
        // afterwards when asked.
        View root = inflater.inflate(R.layout.game_loading_item_drain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameLoadingItemDrainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Example: if buttonloadingDrain exists but downloadPageDrain does not, the break
            // leaves id at R.id.downloadPageDrain, and that is the name reported.
            id = R.id.buttonloadingDrain;
            TextView buttonloadingDrain = ViewBindings.findChildViewById(rootView, id);
            if (buttonloadingDrain == null) {
                break missingId;
            }

            id = R.id.downloadPageDrain;
            LinearLayout downloadPageDrain = ViewBindings.findChildViewById(rootView, id);
            if (downloadPageDrain == null) {
                break missingId;
            }

            id = R.id.textloadingDrain;
            TextView textloadingDrain = ViewBindings.findChildViewById(rootView, id);
            if (textloadingDrain == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new GameLoadingItemDrainBinding((LinearLayout) rootView, buttonloadingDrain,
                    downloadPageDrain, textloadingDrain);
        }
        // Turns the saved id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
