/*
 * Gives typed access to the views of the game_menu_setting_control_three_view layout, whose root
 * is a RelativeLayout. The inflate overloads build the tree and call bind, which fetches eleven
 * child views by id: image, text, layout and SeekBar views. It constructs the binding only after
 * all eleven are found and otherwise throws an exception that names the first missing id. After
 * construction every field is final and non-null, so callers read them straight from the binding.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
public final class GameMenuSettingControlThreeViewBinding implements ViewBinding {
    /**
     * Same object as the view handed to bind, returned by getRoot.
     */
    @NonNull
     private final RelativeLayout rootView;

    @NonNull
     public final ImageView ivControlStickIcon;

    /**
     * Declared as a TextView, so the view with id iv_control_stick_tag must be a TextView or
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
     public final TextView ivControlStickTag;

    @NonNull
     public final ImageView ivStickDragLmdIcon;

    @NonNull
     public final TextView ivStickDragLmdTag;

    /**
     * Also a TextView, and the same type rule holds for iv_stick_drag_lmd_value.
     */
    @NonNull
     public final TextView ivStickDragLmdValue;

    @NonNull
     public final RelativeLayout rlStickDrag;

    /**
     * The only SeekBar in this binding; bind requires the view with id sb_stick_drag_lmd_progress
     * to be a SeekBar or subclass.
     */
    @NonNull
     public final SeekBar sbStickDragLmdProgress;

    @NonNull
     public final TextView tvMenuControlFixed;

    @NonNull
     public final TextView tvMenuControlHalfSize;

    @NonNull
     public final TextView tvMenuControlStickDrag;

    @NonNull
     public final TextView tvMenuControlStickScreen;

    /**
     * Private; bind is the sole caller and passes only views it has checked, so no field can be
     * null.
     */
    private GameMenuSettingControlThreeViewBinding(@NonNull RelativeLayout rootView,
                                                @NonNull ImageView ivControlStickIcon, @NonNull TextView ivControlStickTag,
                                                @NonNull ImageView ivStickDragLmdIcon, @NonNull TextView ivStickDragLmdTag,
                                                @NonNull TextView ivStickDragLmdValue, @NonNull RelativeLayout rlStickDrag,
                                                @NonNull SeekBar sbStickDragLmdProgress, @NonNull TextView tvMenuControlFixed,
                                                @NonNull TextView tvMenuControlHalfSize, @NonNull TextView tvMenuControlStickDrag,
                                                @NonNull TextView tvMenuControlStickScreen) {
        this.rootView = rootView;
        this.ivControlStickIcon = ivControlStickIcon;
        this.ivControlStickTag = ivControlStickTag;
        this.ivStickDragLmdIcon = ivStickDragLmdIcon;
        this.ivStickDragLmdTag = ivStickDragLmdTag;
        this.ivStickDragLmdValue = ivStickDragLmdValue;
        this.rlStickDrag = rlStickDrag;
        this.sbStickDragLmdProgress = sbStickDragLmdProgress;
        this.tvMenuControlFixed = tvMenuControlFixed;
        this.tvMenuControlHalfSize = tvMenuControlHalfSize;
        this.tvMenuControlStickDrag = tvMenuControlStickDrag;
        this.tvMenuControlStickScreen = tvMenuControlStickScreen;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameMenuSettingControlThreeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
        // applied until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameMenuSettingControlThreeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this layout's root, which bind
        // expects; passing parent still gives the root layout params of the parent's type.
        View root = inflater.inflate(R.layout.game_menu_setting_control_three_view, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameMenuSettingControlThreeViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The eleven checks run in declaration order, so with several ids missing the exception
        // reports only the earliest.
        missingId: {
            // Example: if iv_control_stick_icon and iv_control_stick_tag are present but
            // iv_stick_drag_lmd_icon is not, the third check breaks with id equal to
            // R.id.iv_stick_drag_lmd_icon.
            id = R.id.iv_control_stick_icon;
            ImageView ivControlStickIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivControlStickIcon == null) {
                break missingId;
            }

            id = R.id.iv_control_stick_tag;
            TextView ivControlStickTag = ViewBindings.findChildViewById(rootView, id);
            if (ivControlStickTag == null) {
                break missingId;
            }

            id = R.id.iv_stick_drag_lmd_icon;
            ImageView ivStickDragLmdIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStickDragLmdIcon == null) {
                break missingId;
            }

            id = R.id.iv_stick_drag_lmd_tag;
            TextView ivStickDragLmdTag = ViewBindings.findChildViewById(rootView, id);
            if (ivStickDragLmdTag == null) {
                break missingId;
            }

            id = R.id.iv_stick_drag_lmd_value;
            TextView ivStickDragLmdValue = ViewBindings.findChildViewById(rootView, id);
            if (ivStickDragLmdValue == null) {
                break missingId;
            }

            // rl_stick_drag is a RelativeLayout nested inside the root and is looked up like the
            // rest; unlike the root, it is not the view passed to bind.
            id = R.id.rl_stick_drag;
            RelativeLayout rlStickDrag = ViewBindings.findChildViewById(rootView, id);
            if (rlStickDrag == null) {
                break missingId;
            }

            id = R.id.sb_stick_drag_lmd_progress;
            SeekBar sbStickDragLmdProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbStickDragLmdProgress == null) {
                break missingId;
            }

            id = R.id.tv_menu_control_fixed;
            TextView tvMenuControlFixed = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuControlFixed == null) {
                break missingId;
            }

            id = R.id.tv_menu_control_half_size;
            TextView tvMenuControlHalfSize = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuControlHalfSize == null) {
                break missingId;
            }

            id = R.id.tv_menu_control_stick_drag;
            TextView tvMenuControlStickDrag = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuControlStickDrag == null) {
                break missingId;
            }

            id = R.id.tv_menu_control_stick_screen;
            TextView tvMenuControlStickScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuControlStickScreen == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type makes this cast throw
            // ClassCastException after all lookups succeeded.
            return new GameMenuSettingControlThreeViewBinding((RelativeLayout) rootView, ivControlStickIcon,
                    ivControlStickTag, ivStickDragLmdIcon, ivStickDragLmdTag, ivStickDragLmdValue, rlStickDrag,
                    sbStickDragLmdProgress, tvMenuControlFixed, tvMenuControlHalfSize, tvMenuControlStickDrag,
                    tvMenuControlStickScreen);
        }
        // Converts the saved id to its package:id/entry name for the message, so the missing view
        // can be found in the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
