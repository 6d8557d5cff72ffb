/*
 * Arranges children left to right in rows and starts a new row when the next child plus its
 * horizontal margins would pass the width left after padding. onMeasure measures every visible
 * child, splits the children into rows and records each row's views and height in two parallel
 * lists. onLayout then walks those lists, so it depends on a measure pass having run first.
 * Margins are read only from LinearLayout.LayoutParams, which is why the layout-params overrides
 * produce and require that type.
 */
package com.jz.main.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * 流式布局，用于显示标签等
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Height of each row, which is the tallest child including its vertical margins; index i
     * matches lineViews[i].
     */
    private val lineHeight = mutableListOf<Int>()
    /**
     * Children of each row in placement order, rebuilt on every measure pass.
     */
    private val lineViews = mutableListOf<MutableList<View>>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        lineHeight.clear()
        lineViews.clear()

        var totalHeight = 0
        var lineWidth = 0
        var currentLineHeight = 0
        var maxLineWidth = 0
        val currentLineViews = mutableListOf<View>()

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue

            // The child spec subtracts only padding, so a child can be measured as wide as the
            // whole content area; margins are not taken off here.
            child.measure(
                getChildMeasureSpec(
                    widthMeasureSpec,
                    paddingLeft + paddingRight,
                    child.layoutParams.width
                ),
                getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom,
                    child.layoutParams.height
                )
            )

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            
            // 获取子视图的 margin 值
            val layoutParams = child.layoutParams
            // Any other params type counts as zero margin on every side.
            val marginLeft = (layoutParams as? LinearLayout.LayoutParams)?.leftMargin ?: 0
            val marginRight = (layoutParams as? LinearLayout.LayoutParams)?.rightMargin ?: 0
            val marginTop = (layoutParams as? LinearLayout.LayoutParams)?.topMargin ?: 0
            val marginBottom = (layoutParams as? LinearLayout.LayoutParams)?.bottomMargin ?: 0
            
            val totalChildWidth = childWidth + marginLeft + marginRight
            val totalChildHeight = childHeight + marginTop + marginBottom

            // Wrap test against the content width. Example: with a content width of 300 and
            // children 120 wide, the first two give 120 and 240 and fit, while the third would
            // give 360 > 300 and opens a new row, leaving the first row 240 wide.
            if (lineWidth + totalChildWidth > widthSize - paddingLeft - paddingRight) {
                // 换行
                maxLineWidth = maxOf(maxLineWidth, lineWidth)
                totalHeight += currentLineHeight
                lineHeight.add(currentLineHeight)

                // 保存当前行的所有View
                lineViews.add(currentLineViews.toMutableList())
                currentLineViews.clear()
                currentLineViews.add(child)

                lineWidth = totalChildWidth
                currentLineHeight = totalChildHeight
            } else {
                // 不换行
                currentLineHeight = maxOf(currentLineHeight, totalChildHeight)
                currentLineViews.add(child)
                lineWidth += totalChildWidth
            }
        }

        // 处理最后一行
        if (currentLineViews.isNotEmpty()) {
            maxLineWidth = maxOf(maxLineWidth, lineWidth)
            totalHeight += currentLineHeight
            lineHeight.add(currentLineHeight)

            // 保存最后一行的所有View
            lineViews.add(currentLineViews)
        }

        // Under AT_MOST or UNSPECIFIED the size comes from the rows plus padding and is not
        // clamped to the given size.
        val measuredWidth = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            maxLineWidth + paddingLeft + paddingRight
        }

        val measuredHeight = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            totalHeight + paddingTop + paddingBottom
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Places rows from the top-left padding corner; each row starts again at paddingLeft, and the
     * next row begins one recorded row height lower.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        var top = paddingTop

        for (i in lineViews.indices) {
            val views = lineViews[i]
            val height = lineHeight[i]

            for (view in views) {
                if (view.visibility == View.GONE) continue
                
                // 获取子视图的 margin 值
                val layoutParams = view.layoutParams as? LinearLayout.LayoutParams
                val marginLeft = layoutParams?.leftMargin ?: 0
                val marginRight = layoutParams?.rightMargin ?: 0
                val marginTop = layoutParams?.topMargin ?: 0
                val marginBottom = layoutParams?.bottomMargin ?: 0
                
                // 计算布局位置，考虑 margin
                val viewLeft = left + marginLeft
                // Centres the child vertically in its row within the space left after its margins.
                // Example: for a row 60 high and a child 40 high with 4 top and 4 bottom margin,
                // (60 - 40 - 8) / 2 = 6, so the child sits 4 + 6 = 10 below the row top.
                val viewTop = top + marginTop + (height - view.measuredHeight - marginTop - marginBottom) / 2
                val viewRight = viewLeft + view.measuredWidth
                val viewBottom = viewTop + view.measuredHeight
                
                view.layout(viewLeft, viewTop, viewRight, viewBottom)
                
                // 更新下一个位置，包括子视图的宽度和 margin
                left += view.measuredWidth + marginLeft + marginRight
            }
            left = paddingLeft
            top += height
        }
    }

    /**
     * XML attributes on children are parsed into LinearLayout.LayoutParams, so layout_margin
     * values reach measure and layout.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LinearLayout.LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return LinearLayout.LayoutParams(p)
    }

    /**
     * Returning false for other types makes ViewGroup convert them through generateLayoutParams(p)
     * when a child is added.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LinearLayout.LayoutParams
    }
}
