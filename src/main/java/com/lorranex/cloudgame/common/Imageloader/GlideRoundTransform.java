/*
 * A Glide transformation that paints a bitmap into a rounded rectangle and can outline it. The
 * radius is converted from dp to pixels once, in the constructor, while the border width is used
 * as pixels as given. equals, hashCode and the disk cache key are all built from the same three
 * values, so Glide treats two instances with equal settings as one transformation when caching.
 */
package com.lorranex.cloudgame.common.Imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the image's corners (radius given in dp) and draws a border of the given width in pixels
 * and colour along its edge.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.lorranex.cloudgame.common.Imageloader.GlideRoundTransform";

    private final int borderWidth;
    private final int borderColor;
    private final float radius;

    public GlideRoundTransform(Context context, int borderWidth, int borderColor, int radiusDp) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        // For example, 8 dp at a density of 3 gives a radius of 24 px.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source bitmap's size; the requested outWidth and outHeight are not
        // used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        RectF rect = new RectF(0, 0, width, height);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source image into whatever shape is drawn, so drawing the rounded
        // rectangle with it leaves the corners outside that shape unpainted.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, paint);

        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            float half = borderWidth / 2f;
            // A stroke is centred on its path, so the rectangle is inset by half the width to keep
            // the whole border inside the bitmap; a width of 4 insets each side by 2.
            rect.inset(half, half);
            canvas.drawRoundRect(rect, radius, radius, border);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth + borderColor + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) return false;
        GlideRoundTransform other = (GlideRoundTransform) o;
        return borderWidth == other.borderWidth && borderColor == other.borderColor && radius == other.radius;
    }

    @Override
    public int hashCode() {
        return (ID + borderWidth + borderColor + radius).hashCode();
    }
}
