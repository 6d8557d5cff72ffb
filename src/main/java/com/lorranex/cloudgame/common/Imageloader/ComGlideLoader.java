/*
 * Static helpers that start Glide loads of URLs, resource ids or in-memory drawables into
 * ImageViews or ViewGroup backgrounds, and that build plain rectangle drawables. Each method
 * builds its own RequestOptions (placeholder, error image, disk cache strategy, crop and shape
 * transformations) and starts the request through Glide.with, so calls share no state. Only the
 * path through comLoadImageByDefault checks whether the host Activity is finishing or destroyed,
 * while most other loaders check context and view for null. getComGlideBitmap blocks its caller
 * until decoding ends.
 */
package com.lorranex.cloudgame.common.Imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jz.common.utils.ComDeviceUtils;

import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * <p>
 * Glide加载图片
 */
public class ComGlideLoader {
    private static final String TAG = ComGlideLoader.class.getSimpleName();

    /**
     * Builds options with automatic disk caching and the given placeholder and error images.
     */
    private static RequestOptions defaultOptions(int placeholder, int error) {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeholder)
                .error(error);
    }


    /**
     * Passes -1 as the resource id so comLoadImageByDefault takes the URL branch, with ResId shown
     * both while loading and on failure, center-cropped.
     */
    public static void comLoadImageByUrl(Context context, String url, ImageView imageView, int ResId) {
        comLoadImageByDefault(context, url, -1, imageView, new RequestOptions()
                .placeholder(ResId)
                .error(ResId)
                .centerCrop());
    }

    public static void comLoadImageById(Context context, int ResId, ImageView imageView) {
        // Null options are fine here because the resource branch never applies them.
        comLoadImageByDefault(context, null, ResId, imageView, null);
    }

    // ResId of -1 means load from url with the given options
    protected static void comLoadImageByDefault(Context context, String url, int ResId, ImageView imageView, RequestOptions options) {
        // Skips the load when the context is null or its Activity is finishing or destroyed, since
        // Glide.with rejects a destroyed Activity.
        if (isActivityDestroyed(context)) {
            return;
        }

        RequestBuilder<Drawable> mRequestBuilder;
        // Any value other than -1 counts as a resource id, so a URL passed with it is ignored and
        // options are used only on the URL branch.
        if (ResId != -1) {
            mRequestBuilder = Glide.with(context).load(ResId);
        } else {
            mRequestBuilder = Glide.with(context).load(url).apply(options);
        }
        mRequestBuilder.into(imageView);
    }

    private static boolean isActivityDestroyed(Context context) {
        if (context == null)
            return true;

        // Contexts that are not Activities, such as the application context, always count as
        // alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }

            if (activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    public static void comLoadGif(String url, String thumbnailUrl, ImageView imageView) {
        // Both callbacks return false, so Glide still does its default handling of setting the
        // image or the error drawable on the target.
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                    dataSource, boolean isFirstResource) {
                return false;
            }
        };
        // The thumbnail request loads thumbnailUrl alongside the main one and is shown until the
        // full image at url is ready.
        Glide.with(imageView.getContext()).load(url).thumbnail(Glide.with(imageView.getContext()).load(thumbnailUrl)).listener(requestListener).into(imageView);
    }

    /**
     * Returns null for a null or empty URL, and also when the load is interrupted or fails,
     * because t keeps its initial null.
     */
    public static Bitmap getComGlideBitmap(Context mContext, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            Bitmap t = null;
            try {
                // SIZE_ORIGINAL decodes at the source's full dimensions, DATA caches only the
                // fetched source bytes, and get() waits for the result on the calling thread.
                t = Glide.with(mContext).asBitmap().load(url).apply(new RequestOptions().
                        diskCacheStrategy(DiskCacheStrategy.DATA)).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return t;
        }
    }

    /**
     * A null viewGroup skips the load, and since no error handling is set, a failed load leaves
     * the current background unchanged.
     */
    public static void comLoadViewGroupBg(final Context context, String url, final ViewGroup viewGroup) {
        if (viewGroup != null) {
            Glide.with(context).asDrawable().load(url).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // The background is replaced only when a non-null drawable arrives.
                    if (resource != null) {
                        viewGroup.setBackground(resource);
                    }
                }
            });
        }
    }

    public static void comLoadRoundedCornerImage(Context context, ImageView imageView, String url, float dp, int placeholder) {
        if (context == null || imageView == null) {
            return;
        }
        // The corner radius is given in dp and converted to pixels, then truncated to int for the
        // transformation, with a margin of 0 on all four corners.
        float px = ComDeviceUtils.dip2px(context, dp);
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .transform(new RoundedCornersTransformation((int) px, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void comLoadCropCircleImage(Context context, ImageView imageView, String url, int placeholder) {
        if (context == null || imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .transform(new CropCircleTransformation());
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Unlike the overload above, no placeholder or error image is configured.
     */
    public static void comLoadCropCircleImage(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .transform(new CropCircleTransformation());
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void comLoadCropCircleWithBorderImage(Context context, ImageView imageView, String url, int borderwidth, int borderdp, int bordercolorid, int placeholder) {
        if (context == null || imageView == null) {
            return;
        }
        // Only the border width is converted from dp to pixels, while borderdp is passed to
        // GlideRoundTransform as given.
        borderwidth = ComDeviceUtils.dip2px(context, borderwidth);
        // bordercolorid is a color resource id and is resolved here to the color value the
        // transformation draws with.
        int bordercolor = context.getResources().getColor(bordercolorid);
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .transform(new GlideRoundTransform(context, borderwidth, bordercolor, borderdp))
                .dontAnimate();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void comLoadImageByDrawable(Context context, Drawable drawable, ImageView imageView) {
        // Nothing is written to the disk cache for this in-memory drawable, and it is
        // center-cropped without animation.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .centerCrop();
        Glide.with(context).load(drawable).apply(options).into(imageView);
    }

    /**
     * Unlike the other loaders, no null check guards context or imageView here.
     */
    public static void comLoadImageFrame(Context context, String url, ImageView imageView, int placeholder, int dp) {
        int px = ComDeviceUtils.dip2px(context, dp);
        // frame takes microseconds, so 1000 * 1000 asks for the video frame at one second. With
        // caching off, the frame is extracted again on every load, and the corners are rounded by
        // dp converted to pixels.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .frame(1000 * 1000)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .transform(new RoundedCornersTransformation(px, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    //自定义Drawable样式
    public static GradientDrawable createRectangleDrawable(int bgColor, int borderColor, int strokeWidth, float radius) {
        //根据需要 动态生成Drawable或者GradientDrawable
        try {
            // Builds a rectangle filled with bgColor, outlined by a strokeWidth-pixel borderColor
            // stroke, with every corner rounded by radius.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(bgColor);
            shape.setStroke(strokeWidth, borderColor);
            shape.setCornerRadius(radius);
            return shape;
        } catch (Exception e) {
        }
        // Reached only if building the shape throws, giving a default GradientDrawable with no
        // color, stroke or radius set.
        return new GradientDrawable();
    }
}
