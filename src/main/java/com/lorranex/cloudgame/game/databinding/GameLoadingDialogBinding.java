/*
 * Gives typed access to the views of the game_loading_dialog layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up fourteen child views by id in a
 * fixed order, and only when every one is found does it call the private constructor. A missing
 * view instead ends in an exception that names its id. The result holds only final references, so
 * callers read the public fields and getRoot after creation, and nothing here changes them.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;
import com.lihang.ShadowLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * @The main implementation class of view binding
 * @note The main function provides the method of creating the view binding
 */
public final class GameLoadingDialogBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to RelativeLayout; getRoot hands it back.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView adCollect;

    @NonNull
    public final TextView adDesc;

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final TextView adName;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final LinearLayout downloadPage;

    @NonNull
    public final SeekBar gameLoading;

    @NonNull
    public final ImageView gameLoadingBackground;

    /**
     * Declared as the GIF library's view type, so the view with this id must be that class or a
     * subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GifImageView gifImage;

    @NonNull
    public final TextView groupNumber;

    /**
     * Typed as ShadowLayout, so the same type rule as gifImage applies to the loading_ad view.
     */
    @NonNull
    public final ShadowLayout loadingAd;

    /**
     * Not looked up by id: bind stores the root view itself here, so this field and rootView are
     * one object.
     */
    @NonNull
    public final RelativeLayout loadingLayoutView;

    @NonNull
    public final TextView loadingPressSize;

    @NonNull
    public final TextView userId;

    @NonNull
    public final TextView versionNameText;

    /**
     * Private, so bind is the only caller, and it runs only after every lookup succeeded; thus
     * each field is non-null for the whole life of the binding.
     */
    private GameLoadingDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adCollect,
            @NonNull TextView adDesc, @NonNull ImageView adImage, @NonNull TextView adName,
            @NonNull TextView contentTitle, @NonNull LinearLayout downloadPage, @NonNull SeekBar gameLoading,
            @NonNull ImageView gameLoadingBackground, @NonNull GifImageView gifImage,
            @NonNull TextView groupNumber, @NonNull ShadowLayout loadingAd,
            @NonNull RelativeLayout loadingLayoutView, @NonNull TextView loadingPressSize, @NonNull TextView userId,
            @NonNull TextView versionNameText) {
        this.rootView = rootView;
        this.adCollect = adCollect;
        this.adDesc = adDesc;
        this.adImage = adImage;
        this.adName = adName;
        this.contentTitle = contentTitle;
        this.downloadPage = downloadPage;
        this.gameLoading = gameLoading;
        this.gameLoadingBackground = gameLoadingBackground;
        this.gifImage = gifImage;
        this.groupNumber = groupNumber;
        this.loadingAd = loadingAd;
        this.loadingLayoutView = loadingLayoutView;
        this.loadingPressSize = loadingPressSize;
        this.userId = userId;
        this.versionNameText = versionNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has no ViewGroup to build layout params from, so the
     * root's layout_ attributes in the XML are not applied until the caller adds the root
     * somewhere.
     */
    @NonNull
    public static GameLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, because inflating
        // with true would return the parent instead of the inflated root, and bind needs the root;
        // the parent is still passed so the root gets layout params of the parent's type.
        View root = inflater.inflate(R.layout.game_loading_dialog, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree that was inflated elsewhere, as long as its root is a RelativeLayout
     * that holds all the ids below.
     */
    @NonNull
    public static GameLoadingDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The order of checks decides which id is reported: if ad_collect is found but ad_desc
            // is not, id still holds R.id.ad_desc when the block is left, and that name goes into
            // the message.
            id = R.id.ad_collect;
            ImageView adCollect = ViewBindings.findChildViewById(rootView, id);
            if (adCollect == null) {
                break missingId;
            }

            id = R.id.ad_desc;
            TextView adDesc = ViewBindings.findChildViewById(rootView, id);
            if (adDesc == null) {
                break missingId;
            }

            id = R.id.ad_image;
            ImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.ad_name;
            TextView adName = ViewBindings.findChildViewById(rootView, id);
            if (adName == null) {
                break missingId;
            }

            id = R.id.contentTitle;
            TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.downloadPage;
            LinearLayout downloadPage = ViewBindings.findChildViewById(rootView, id);
            if (downloadPage == null) {
                break missingId;
            }

            id = R.id.gameLoading;
            SeekBar gameLoading = ViewBindings.findChildViewById(rootView, id);
            if (gameLoading == null) {
                break missingId;
            }

            id = R.id.gameLoadingBackground;
            ImageView gameLoadingBackground = ViewBindings.findChildViewById(rootView, id);
            if (gameLoadingBackground == null) {
                break missingId;
            }

            id = R.id.gifImage;
            GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) {
                break missingId;
            }

            id = R.id.groupNumber;
            TextView groupNumber = ViewBindings.findChildViewById(rootView, id);
            if (groupNumber == null) {
                break missingId;
            }

            id = R.id.loading_ad;
            ShadowLayout loadingAd = ViewBindings.findChildViewById(rootView, id);
            if (loadingAd == null) {
                break missingId;
            }

            // If the root is some other ViewGroup, this cast throws ClassCastException before
            // loadingPressSize, user_id and versionNameText are checked.
            RelativeLayout loadingLayoutView = (RelativeLayout) rootView;

            id = R.id.loadingPressSize;
            TextView loadingPressSize = ViewBindings.findChildViewById(rootView, id);
            if (loadingPressSize == null) {
                break missingId;
            }

            id = R.id.user_id;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.versionNameText;
            TextView versionNameText = ViewBindings.findChildViewById(rootView, id);
            if (versionNameText == null) {
                break missingId;
            }

            return new GameLoadingDialogBinding((RelativeLayout) rootView, adCollect, adDesc, adImage, adName,
                    contentTitle, downloadPage, gameLoading, gameLoadingBackground, gifImage, groupNumber,
                    loadingAd, loadingLayoutView, loadingPressSize, userId, versionNameText);
        }
        // getResourceName gives the full name in the form package:id/entry, so a missing ad_desc
        // yields "Missing required view with ID: <package>:id/ad_desc"; an id unknown to the
        // resources would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
