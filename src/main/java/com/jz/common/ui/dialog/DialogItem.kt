/*
 * Describes one queued dialog: a priority, an optional delay, exactly one of a Dialog or a
 * DialogFragment, and the action that shows it. Items order by priority from high to low, and
 * equal priorities by creation order from a process-wide counter, so a sorted queue yields them in
 * that order. isShowing and dismiss act on whichever dialog is set.
 */
package com.jz.common.ui.dialog

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import java.util.concurrent.atomic.AtomicLong

/**
 * 对话框项
 * @property priority 优先级，数字越大优先级越高
 * @property dialog 传统 Dialog，与dialogFragment互斥
 * @property dialogFragment DialogFragment，与dialog互斥
 * @property showAction 显示对话框的动作
 * @property sequenceNumber 序列号，用于确保相同优先级时FIFO顺序
 * @property onDismiss 对话框关闭时的回调
 * @property tag 对话框标签，用于跟踪和管理
 * @property delay 显示延迟时间，默认为0
 */
data class DialogItem(
    val priority: Int,
    val delay: Long = 0L,
    val dialog: Dialog? = null,
    val dialogFragment: DialogFragment? = null,
    val showAction: () -> Unit,
    val onDismiss: (() -> Unit)? = null,
    val tag: String? = null
) : Comparable<DialogItem> {

    /**
     * 序列号，用于确保相同优先级时的FIFO顺序
     * 使用静态变量确保所有DialogItem实例的sequenceNumber都是唯一的
     */
    private val sequenceNumber: Long = nextSequenceNumber.getAndIncrement()

    companion object {
        // Atomic, so items created on different threads still get distinct numbers.
        private val nextSequenceNumber = AtomicLong(0L)
    }

    init {
        // Construction throws IllegalArgumentException unless exactly one dialog kind is given.
        require(dialog != null || dialogFragment != null) {
            "DialogItem must have either dialog or dialogFragment"
        }
        require(dialog == null || dialogFragment == null) {
            "DialogItem cannot have both dialog and dialogFragment"
        }
    }

    /**
     * 比较顺序：
     * 1. 优先级降序（priority大的优先）
     * 2. 序列号升序（创建早的优先）
     */
    override fun compareTo(other: DialogItem): Int {
        return when {
            // The arguments are swapped to get descending order: priority 5 against 2 gives a
            // negative result, so 5 sorts first.
            priority != other.priority -> other.priority.compareTo(priority)
            else -> sequenceNumber.compareTo(other.sequenceNumber)
        }
    }

    /**
     * 检查当前DialogItem是否正在显示
     */
    fun isShowing(): Boolean {
        // For a fragment, being added counts as showing.
        return dialog?.isShowing == true || dialogFragment?.isAdded == true
    }

    /**
     * 关闭当前DialogItem关联的对话框
     */
    fun dismiss() {
        dialog?.dismiss()
        dialogFragment?.dismiss()
    }
}
