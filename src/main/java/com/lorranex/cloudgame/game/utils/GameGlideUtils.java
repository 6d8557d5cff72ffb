/*
 * Loads a URL into an ImageView with rounded corners through the shared loader, converting the
 * radius from dp to pixels and showing a fixed placeholder drawable.
 */
package com.lorranex.cloudgame.game.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.Imageloader.ComGlideLoader;
import com.jz.common.utils.ComDeviceUtils;

public class GameGlideUtils extends ComGlideLoader {
    public static void gameLoadRoundedCornerImageByLeft(Context context, ImageView imageView, String url, float radiusDp, int mode) {
        // Returns without requesting anything when either the context or the target view is null.
        if (context == null || imageView == null) {
            return;
        }
        ComGlideLoader.comLoadRoundedCornerImage(context, imageView, url, ComDeviceUtils.dip2px(context, radiusDp), R.drawable.ad_placehodler);
    }
}
