package com.jz.main.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Dp转Px扩展函数
 */
private fun Int.dpToPx(context: Context): Int {
    // Truncates toward zero, so 1dp at density 1.5 gives 1px, and 3dp at density 1.5 gives 4px.
    return (this * context.resources.displayMetrics.density).toInt()
}

/**
 * 横向列表的间隔：每项右侧留 12dp，最后一项不留
 */
class HorizontalDividerItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.right = 12.dpToPx(context)
        }
    }
}
