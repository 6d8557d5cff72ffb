/*
 * Reserves room for divider lines in a grid and paints them. getItemOffsets leaves a gap right of
 * every cell except those in the last column, and below every cell that has another cell under it.
 * onDraw paints the drawable into exactly those gaps by checking the same two conditions per
 * child, so the two methods must change together.
 */
package com.jz.main.ui.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格分割线：列与列之间画竖线，行与行之间画横线（线宽取 drawable 的固有宽高，至少 1px）
 */
class GridItemDividerDecoration(
    private val divider: Drawable,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    /**
     * A colour drawable reports -1 for both intrinsic sizes, so the floor of 1 keeps the lines
     * visible.
     */
    private val size: Int get() = maxOf(divider.intrinsicHeight, divider.intrinsicWidth, 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.right = if (column < spanCount - 1) size else 0
        // For example, with spanCount 3 and 7 items, position 3 gets a bottom gap because position
        // 6 exists, while positions 4 and 5 get none.
        outRect.bottom = if (position + spanCount < state.itemCount) size else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (position % spanCount < spanCount - 1) {
                divider.setBounds(child.right, child.top, child.right + size, child.bottom)
                divider.draw(canvas)
            }
            if (position + spanCount < state.itemCount) {
                // The horizontal line runs size pixels past the child's right edge so that it also
                // fills the corner where it meets the vertical line.
                divider.setBounds(child.left, child.bottom, child.right + size, child.bottom + size)
                divider.draw(canvas)
            }
        }
    }
}
