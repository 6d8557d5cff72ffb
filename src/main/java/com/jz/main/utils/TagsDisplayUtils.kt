/*
 * Fills a TextView with tags joined by "·" and keeps only as many leading tags as fit whole within
 * the view's width. Both public entry points turn their input into a list of non-empty strings and
 * hand it to setupTagsDisplayWithWidth. A null or empty input becomes a one-item default list.
 * When the view has not been measured yet, the width check is deferred with post so that it runs
 * after layout. If the width is still zero at that point, every tag is shown unmeasured.
 */
package com.jz.main.utils

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.jz.main.R
import com.jz.main.data.model.GameTag

/**
 * 游戏标签（tags）动态显示工具类
 * 
 * 根据可用空间动态显示标签，只显示能完整显示的标签
 */
object TagsDisplayUtils {
    
    /**
     * 设置标签（tags）的动态显示
     * 
     * @param tagsView TextView 组件
     * @param tagsList 标签列表（List<GameTag>）
     * @param defaultTag 默认标签（当 tagsList 为 null/空时使用），如果未提供则使用 R.string.default_game_tag
     */
    fun setupTagsDisplay(
        tagsView: TextView,
        tagsList: List<GameTag>?,
        defaultTag: String? = null
    ) {
        // 获取默认标签（如果未提供）
        val defaultTagText = defaultTag ?: tagsView.context.getString(R.string.default_game_tag)
        // 准备标签列表
        val tags = if (tagsList.isNullOrEmpty()) {
            // A null or empty list becomes a single default tag, so a view given no tags still
            // shows text instead of disappearing.
            listOf(defaultTagText)
        } else {
            // 过滤掉空字符串
            tagsList.map { it.tag_name }.filter { it.isNotEmpty() }
        }
        
        // The list is empty here only when every given tag name was empty, so the view is hidden
        // and no measuring is done.
        if (tags.isEmpty()) {
            tagsView.visibility = View.GONE
            return
        }
        
        // 宽度不可用时延迟执行，确保 View 已经布局完成，可以获取正确的宽度
        val viewWidth = tagsView.width
        val viewPaint = tagsView.paint
        
        if (viewWidth <= 0) {
            // The posted block runs later from the view's message queue, normally after layout,
            // and reads the width again at that time; the paint taken before posting is reused.
            tagsView.post {
                val delayedWidth = tagsView.width
                setupTagsDisplayWithWidth(tagsView, tags, "·", delayedWidth, viewPaint)
            }
        } else {
            // 如果宽度已经可用，直接使用
            setupTagsDisplayWithWidth(tagsView, tags, "·", viewWidth, viewPaint)
        }
    }
    
    /**
     * 设置标签（tags）的动态显示（支持字符串列表）
     * 
     * @param tagsView TextView 组件
     * @param tagsList 标签列表（List<String>）
     * @param defaultTag 默认标签（当 tagsList 为 null/空时使用），如果未提供则使用 R.string.default_game_tag
     */
    fun setupTagsDisplayFromStrings(
        tagsView: TextView,
        tagsList: List<String>?,
        defaultTag: String? = null
    ) {
        // 获取默认标签（如果未提供）
        val defaultTagText = defaultTag ?: tagsView.context.getString(R.string.default_game_tag)
        // 准备标签列表
        val tags = if (tagsList.isNullOrEmpty()) {
            // This is the same fallback as in the GameTag version; only the input type differs.
            listOf(defaultTagText)
        } else {
            // 过滤掉空字符串
            tagsList.filter { it.isNotEmpty() }
        }
        
        if (tags.isEmpty()) {
            tagsView.visibility = View.GONE
            return
        }
        
        // 宽度不可用时延迟执行，确保 View 已经布局完成，可以获取正确的宽度
        val viewWidth = tagsView.width
        val viewPaint = tagsView.paint
        
        if (viewWidth <= 0) {
            tagsView.post {
                val delayedWidth = tagsView.width
                setupTagsDisplayWithWidth(tagsView, tags, "·", delayedWidth, viewPaint)
            }
        } else {
            // 如果宽度已经可用，直接使用
            setupTagsDisplayWithWidth(tagsView, tags, "·", viewWidth, viewPaint)
        }
    }
    
    /**
     * 使用指定宽度设置标签显示（内部方法，支持字符串列表）
     * 
     * @param tagsView TextView 组件
     * @param tags 标签列表（已处理空字符串）
     * @param separator 分隔符（如 "·"）
     * @param maxWidth 最大宽度
     * @param paint Paint 对象（用于测量文本宽度）
     */
    private fun setupTagsDisplayWithWidth(
        tagsView: TextView,
        tags: List<String>,
        separator: String,
        maxWidth: Int,
        paint: Paint
    ) {
        // A width of zero or less gives nothing to measure against, so the full joined list is
        // shown instead of dropping tags.
        if (maxWidth <= 0) {
            // 如果还没有宽度，先显示所有标签
            tagsView.text = tags.joinToString(separator)
            tagsView.visibility = View.VISIBLE
            return
        }
        
        // 动态计算可以显示的标签（只显示能完整显示的标签，不显示省略号）
        val tagsToShow = StringBuilder()
        var currentWidth = 0f
        // This is a greedy prefix. For width 100 with measured pieces "A"=40, "·B"=45 and "·C"=30,
        // the totals run 40, 85, then 115 > 100, so "A·B" is shown.
        for (i in tags.indices) {
            // The first tag has no leading separator, and each later piece is measured together
            // with its separator.
            val separatorForThis = if (i == 0) "" else separator
            
            // 计算添加当前标签后的总宽度
            val tagWithSeparator = separatorForThis + tags[i]
            val tagWidth = paint.measureText(tagWithSeparator)
            val newWidth = currentWidth + tagWidth
            
            // 检查是否会超出可用宽度
            if (newWidth <= maxWidth) {
                // A piece is appended only while the total stays within maxWidth; the first tag
                // that overflows ends the loop, so later, shorter tags are never tried.
                tagsToShow.append(tagWithSeparator)
                currentWidth = newWidth
            } else {
                // 超出宽度，停止添加（只显示能完整显示的标签，不显示省略号）
                break
            }
        }
        
        val tagsText = tagsToShow.toString()
        // The text is empty when even the first tag is wider than the view, and the view is then
        // hidden instead of showing a clipped tag.
        if (tagsText.isNotEmpty()) {
            tagsView.text = tagsText
            tagsView.visibility = View.VISIBLE
        } else {
            // 所有标签都放不下时隐藏
            tagsView.visibility = View.GONE
        }
    }
}
