package com.jz.common.utils

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.jz.common.R

/**
 * Glide 图片加载工具类
 *
 * 封装了 Glide 图片加载的常用方法，提供统一的图片加载接口。
 * 支持普通图片、圆角图片、圆形图片等多种加载方式，
 * 自动处理占位图和错误图的显示，确保加载体验一致性。
 *
 * **圆角实现说明：**
 * - 统一使用 CustomRoundedCornersTransform（自己的圆角实现）
 * - 封面、头像、轮播图使用 8dp 圆角
 * - 支持选择性圆角（通过corners参数指定哪些角需要圆角）
 * - 默认四个角都显示圆角
 *
 * 提供功能：
 * - 普通图片加载
 * - 圆角图片加载（使用自定义实现）
 * - 圆形图片加载
 * - 清除图片和请求管理
 */
object GlideUtils {
    
    /**
     * 默认占位图资源 ID
     */
    private val DEFAULT_PLACEHOLDER = R.drawable.default_placeholder
    
    /**
     * 默认错误图资源 ID
     */
    private val DEFAULT_ERROR = R.drawable.default_placeholder
    
    /**
     * 加载普通图片（无圆角）
     *
     * 使用 Glide 加载网络图片或本地资源，自动显示占位图和错误图。
     *
     * @param context 上下文，用于创建 Glide 请求
     * @param imageView 目标 ImageView
     * @param url 图片 URL 或资源 ID
     */
    fun loadImage(context: Context, imageView: ImageView, url: String?) {
        // Glide.with ties the request to the context's lifecycle. A null url loads nothing and
        // shows the error drawable, because no fallback drawable is set.
        Glide.with(context)
            .load(url)
            .placeholder(DEFAULT_PLACEHOLDER)
            .error(DEFAULT_ERROR)
            .into(imageView)
    }
    
    /**
     * 加载圆角图片（使用自定义实现，支持选择性圆角，可定制半径）
     *
     * @param context 上下文，用于创建 Glide 请求
     * @param imageView 目标 ImageView
     * @param url 图片 URL 或资源 ID
     * @param cornerRadiusDp 圆角半径（以 dp 为单位）
     * @param corners 指定哪些角需要圆角，默认为四个角全部圆角
     */
    fun loadRoundedImage(
        context: Context,
        imageView: ImageView,
        url: String?,
        cornerRadiusDp: Float,
        corners: Set<CornerPosition> = setOf(
            CornerPosition.TOP_LEFT,
            CornerPosition.TOP_RIGHT,
            CornerPosition.BOTTOM_LEFT,
            CornerPosition.BOTTOM_RIGHT
        )
    ) {
        // Example: 8dp at density 3.0 gives a 24px radius. This pixel value also goes into the
        // transform's cache key.
        val radiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            cornerRadiusDp,
            context.resources.displayMetrics
        )
        
        // CenterCrop runs first, so the corners are cut on the bitmap already cropped to the
        // view's size. The reverse order would round the full image and then crop the rounded
        // corners away.
        Glide.with(context)
            .load(url)
            .transform(
                CenterCrop(),
                CustomRoundedCornersTransform(radiusPx, corners)
            )
            .placeholder(DEFAULT_PLACEHOLDER)
            .error(DEFAULT_ERROR)
            .into(imageView)
    }
    
    /**
     * 加载圆形图片
     *
     * @param context 上下文，用于创建 Glide 请求
     * @param imageView 目标 ImageView
     * @param url 图片 URL 或资源 ID
     */
    fun loadCircleImage(context: Context, imageView: ImageView, url: String?) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(DEFAULT_PLACEHOLDER)
            .error(DEFAULT_ERROR)
            .into(imageView)
    }
    
    /**
     * 加载游戏封面（圆角，8dp圆角，四个角都显示）
     *
     * @param context 上下文，用于创建 Glide 请求
     * @param imageView 目标 ImageView
     * @param url 图片 URL
     */
    fun loadGameCover(context: Context, imageView: ImageView, url: String?) {
        // Cover, avatar and banner share the same 8dp radius and all four corners. Changing one of
        // them does not affect the others.
        loadRoundedImage(context, imageView, url, 8f)
    }
    
    /**
     * 加载头像（圆角，8dp圆角，四个角都显示）
     *
     * @param context 上下文，用于创建 Glide 请求
     * @param imageView 目标 ImageView
     * @param url 图片 URL
     */
    fun loadAvatar(context: Context, imageView: ImageView, url: String?) {
        loadRoundedImage(context, imageView, url, 8f)
    }
    
    /**
     * 加载轮播图（圆角，8dp圆角，四个角都显示）
     *
     * @param context 上下文，用于创建 Glide 请求
     * @param imageView 目标 ImageView
     * @param url 图片 URL 或资源 ID
     */
    fun loadBanner(context: Context, imageView: ImageView, url: String?) {
        loadRoundedImage(context, imageView, url, 8f)
    }
    
    /**
     * 加载首页轮播图（不做图片变换，无圆角）
     *
     * @param context 上下文，用于创建 Glide 请求
     * @param imageView 目标 ImageView
     * @param url 图片 URL 或资源 ID
     */
    fun loadHomeBanner(context: Context, imageView: ImageView, url: String?) {
        Glide.with(context)
            .load(url)
            .placeholder(DEFAULT_PLACEHOLDER)
            .error(DEFAULT_ERROR)
            .into(imageView)
    }
    
    /**
     * 清除图片和请求
     *
     * @param context 上下文，用于创建 Glide 请求
     * @param imageView 目标 ImageView
     */
    fun clearImage(context: Context, imageView: ImageView) {
        // This cancels any pending load for the view and releases the resource it was showing.
        Glide.with(context).clear(imageView)
    }
    
    /**
     * 暂停请求
     *
     * @param context 上下文，用于创建 Glide 请求
     */
    fun pauseRequests(context: Context) {
        // This pauses only the requests of the RequestManager for this context. They stay paused
        // until resumeRequests is called with the same context.
        Glide.with(context).pauseRequests()
    }
    
    /**
     * 恢复请求
     *
     * @param context 上下文，用于创建 Glide 请求
     */
    fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
