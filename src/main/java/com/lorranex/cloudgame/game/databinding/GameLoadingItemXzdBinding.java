/*
 * Gives typed access to the game_loading_item_xzd layout: a LinearLayout root with two TextViews
 * and a nested LinearLayout. The inflate overloads create the tree and pass it to bind, which
 * resolves buttonloadingXzd, downloadPageXzd and textloadingXzd one after another. It constructs
 * the binding only if none is missing, and otherwise throws with the first absent id.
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
public final class GameLoadingItemXzdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonloadingXzd;

    @NonNull
    public final LinearLayout downloadPageXzd;

    @NonNull
    public final TextView textloadingXzd;

    /**
     * Private and called only from bind once every view was found, so each public field is
     * non-null.
     */
    private GameLoadingItemXzdBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonloadingXzd, @NonNull LinearLayout downloadPageXzd,
            @NonNull TextView textloadingXzd) {
        this.rootView = rootView;
        this.buttonloadingXzd = buttonloadingXzd;
        this.downloadPageXzd = downloadPageXzd;
        this.textloadingXzd = textloadingXzd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameLoadingItemXzdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameLoadingItemXzdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root, which bind
        // needs; when attachToParent is true, addView does the attaching, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.game_loading_item_xzd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameLoadingItemXzdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Example: a layout lacking only textloadingXzd passes the first two checks and breaks
            // with id set to R.id.textloadingXzd.
            id = R.id.buttonloadingXzd;
            TextView buttonloadingXzd = ViewBindings.findChildViewById(rootView, id);
            if (buttonloadingXzd == null) {
                break missingId;
            }

            id = R.id.downloadPageXzd;
            LinearLayout downloadPageXzd = ViewBindings.findChildViewById(rootView, id);
            if (downloadPageXzd == null) {
                break missingId;
            }

            id = R.id.textloadingXzd;
            TextView textloadingXzd = ViewBindings.findChildViewById(rootView, id);
            if (textloadingXzd == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new GameLoadingItemXzdBinding((LinearLayout) rootView, buttonloadingXzd,
                    downloadPageXzd, textloadingXzd);
        }
        // The reported name has the form package:id/entry and comes from the id saved by the last
        // assignment before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
