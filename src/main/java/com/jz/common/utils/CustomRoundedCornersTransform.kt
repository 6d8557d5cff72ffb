/*
 * Clips a Glide bitmap to a rectangle whose selected corners are rounded and whose other corners
 * stay square. transform turns the corner set into a radii array, adds it to a Path, clips a new
 * canvas to that path and draws the source into it. equals, hashCode and updateDiskCacheKey all
 * derive from the same two fields, so Glide can match and cache results for identical settings.
 */
package com.jz.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

/**
 * 自定义圆角转换，支持选择性圆角
 *
 * 允许为图片的特定角设置圆角效果，而不是所有四个角都设置圆角。
 * 实现Glide的Transformation接口，可用于Glide图片加载时的图片变换。
 *
 * @property radius 圆角半径（以像素为单位）
 * @property corners 需要应用圆角的角落，由CornerPosition的集合指定
 *
 * @see Transformation
 * @see CornerPosition
 * @see GlideUtils
 */
class CustomRoundedCornersTransform(
    private val radius: Float,
    private val corners: Set<CornerPosition>
) : Transformation<Bitmap> {

    /**
     * 核心变换方法，对图片应用圆角效果
     *
     * 此方法是图像变换的实现核心，执行以下步骤：
     * 1. 获取原始图片尺寸
     * 2. 创建目标位图
     * 3. 创建Canvas用于绘制
     * 4. 创建路径，根据corners参数定义圆角矩形
     * 5. 裁剪Canvas到圆角路径
     * 6. 将原始图片绘制到裁剪后的Canvas
     * 7. 返回处理后的位图资源
     *
     * @param context 应用上下文
     * @param resource 原始图片资源
     * @param outWidth 输出宽度
     * @param outHeight 输出高度
     * @return 处理后的图片资源
     */
    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val source = resource.get()
        val width = source.width
        val height = source.height

        // The output keeps the source bitmap's own size because outWidth and outHeight are not
        // read; in GlideUtils the CenterCrop chained before this transform does the sizing.
        // ARGB_8888 with alpha lets the clipped-off corners stay transparent.
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)

        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        val path = Path()
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())

        val radii = createRadiiArray()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        path.close()

        canvas.clipPath(path)
        canvas.drawBitmap(source, 0f, 0f, paint)

        // Wrapping the bitmap with the bitmap pool lets Glide return it to the pool when the
        // resource is released. result is never null here, so the non-null assertion holds.
        return BitmapResource.obtain(result, Glide.get(context).bitmapPool)!!
    }

    /**
     * 为指定的角落创建半径数组
     *
     * 根据corners参数，为圆角矩形创建8个半径值的数组。
     * 每个角由两个半径值定义（水平和垂直半径相同）。
     * 数组按照从左上开始，顺时针排列：
     * [左上水平, 左上垂直, 右上水平, 右上垂直, 右下水平, 右下垂直, 左下水平, 左下垂直]
     *
     * @return 包含8个浮点值的半径数组，用于定义圆角路径
     */
    private fun createRadiiArray(): FloatArray {
        // Path.addRoundRect reads x/y radius pairs clockwise from the top-left, and unselected
        // corners keep 0. Example: radius 24f with TOP_LEFT and BOTTOM_RIGHT gives
        // [24,24,0,0,24,24,0,0], and an empty set gives all zeros, which is a plain rectangle.
        val radii = FloatArray(8)
        if (corners.contains(CornerPosition.TOP_LEFT)) {
            radii[0] = radius
            radii[1] = radius
        }
        if (corners.contains(CornerPosition.TOP_RIGHT)) {
            radii[2] = radius
            radii[3] = radius
        }
        if (corners.contains(CornerPosition.BOTTOM_RIGHT)) {
            radii[4] = radius
            radii[5] = radius
        }
        if (corners.contains(CornerPosition.BOTTOM_LEFT)) {
            radii[6] = radius
            radii[7] = radius
        }
        return radii
    }

    /**
     * 更新缓存键以支持缓存机制
     *
     * 为Glide的磁盘缓存机制生成唯一的键，确保相同参数的转换结果被正确缓存。
     * 键包含圆角半径和角落配置信息，以保证不同的角落配置生成不同的缓存项。
     *
     * @param messageDigest 用于生成缓存键的消息摘要
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Corner names are joined in the set's iteration order. For example, radius 24.0 with only
        // TOP_LEFT writes "CustomRoundedCornersTransform(24.0,TOP_LEFT)", so a different radius or
        // corner choice gives a different disk cache key.
        messageDigest.update("CustomRoundedCornersTransform($radius,${corners.joinToString(",") { it.name }})".toByteArray())
    }

    /**
     * 比较此转换与另一个对象是否相等
     *
     * 比较两个CustomRoundedCornersTransform实例是否相等，
     * 判断标准是radius和corners完全相同。
     *
     * @param other 要比较的对象
     * @return 如果两个对象相等则为true，否则为false
     */
    override fun equals(other: Any?): Boolean {
        if (other is CustomRoundedCornersTransform) {
            return other.radius == radius && other.corners == corners
        }
        return false
    }

    /**
     * 获取此转换的哈希码
     *
     * 生成一个哈希码，用于在集合中标识此对象。
     * 哈希码基于radius和corners属性生成。
     *
     * @return 此对象的哈希码
     */
    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal transforms get equal hash codes. A Set's
        // hash code does not depend on element order.
        return 31 * radius.hashCode() + corners.hashCode()
    }
}
