/*
 * Gives typed access to the game_menu_setting_control_one_view layout, a LinearLayout root holding
 * four RelativeLayouts and three TextViews. Both inflate overloads end in bind, which finds each
 * of the seven views by id in declaration order. The private constructor runs only after every
 * lookup succeeds. If a view is absent, bind throws instead, with the resource name of the first
 * id it could not find, so a layout edit that drops or renames one of these ids fails on the first
 * bind rather than later on a null field.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
public final class GameMenuSettingControlOneViewBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four RelativeLayout fields must be RelativeLayout or a subclass in the XML, because the
     * generic lookup result is cast to this type when it is assigned in bind.
     */
    @NonNull
    public final RelativeLayout rlMenuControlVhSetting;

    @NonNull
    public final RelativeLayout rlMenuControlVirHandler;

    @NonNull
    public final RelativeLayout rlMenuControlVirKeymouse;

    @NonNull
    public final RelativeLayout rlMenuControlVkmSetting;

    @NonNull
    public final TextView tvMenuControlHideKeys;

    @NonNull
    public final TextView tvMenuControlVirHandler;

    @NonNull
    public final TextView tvMenuControlVirKeymouse;

    /**
     * Only bind calls this, with seven views it has already checked for null, so callers can use
     * every field without null checks.
     */
    private GameMenuSettingControlOneViewBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlMenuControlVhSetting,
            @NonNull RelativeLayout rlMenuControlVirHandler,
            @NonNull RelativeLayout rlMenuControlVirKeymouse,
            @NonNull RelativeLayout rlMenuControlVkmSetting, @NonNull TextView tvMenuControlHideKeys,
            @NonNull TextView tvMenuControlVirHandler, @NonNull TextView tvMenuControlVirKeymouse) {
        this.rootView = rootView;
        this.rlMenuControlVhSetting = rlMenuControlVhSetting;
        this.rlMenuControlVirHandler = rlMenuControlVirHandler;
        this.rlMenuControlVirKeymouse = rlMenuControlVirKeymouse;
        this.rlMenuControlVkmSetting = rlMenuControlVkmSetting;
        this.tvMenuControlHideKeys = tvMenuControlHideKeys;
        this.tvMenuControlVirHandler = tvMenuControlVirHandler;
        this.tvMenuControlVirKeymouse = tvMenuControlVirKeymouse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameMenuSettingControlOneViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout's root is inflated detached and its
        // layout_ attributes stay unapplied until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameMenuSettingControlOneViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so that the result is the layout's root and not the parent; the
        // parent argument still selects the layout params class, and attaching happens just below
        // when requested.
        View root = inflater.inflate(R.layout.game_menu_setting_control_one_view, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameMenuSettingControlOneViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Lookups run in declaration order, so when several ids are absent only the first of them
        // appears in the exception.
        missingId: {
            // Example: if rl_menu_control_vh_setting is found but rl_menu_control_vir_handler is
            // missing, the second check breaks with id equal to R.id.rl_menu_control_vir_handler.
            id = R.id.rl_menu_control_vh_setting;
            RelativeLayout rlMenuControlVhSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuControlVhSetting == null) {
                break missingId;
            }

            id = R.id.rl_menu_control_vir_handler;
            RelativeLayout rlMenuControlVirHandler = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuControlVirHandler == null) {
                break missingId;
            }

            id = R.id.rl_menu_control_vir_keymouse;
            RelativeLayout rlMenuControlVirKeymouse = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuControlVirKeymouse == null) {
                break missingId;
            }

            id = R.id.rl_menu_control_vkm_setting;
            RelativeLayout rlMenuControlVkmSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuControlVkmSetting == null) {
                break missingId;
            }

            id = R.id.tv_menu_control_hide_keys;
            TextView tvMenuControlHideKeys = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuControlHideKeys == null) {
                break missingId;
            }

            id = R.id.tv_menu_control_vir_handler;
            TextView tvMenuControlVirHandler = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuControlVirHandler == null) {
                break missingId;
            }

            id = R.id.tv_menu_control_vir_keymouse;
            TextView tvMenuControlVirKeymouse = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuControlVirKeymouse == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout top element and throws ClassCastException
            // otherwise, even after all seven lookups passed.
            return new GameMenuSettingControlOneViewBinding((LinearLayout) rootView,
                    rlMenuControlVhSetting, rlMenuControlVirHandler, rlMenuControlVirKeymouse,
                    rlMenuControlVkmSetting, tvMenuControlHideKeys, tvMenuControlVirHandler,
                    tvMenuControlVirKeymouse);
        }
        // Resolves the last assigned id to a package:id/entry name; getResourceName would itself
        // throw Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
