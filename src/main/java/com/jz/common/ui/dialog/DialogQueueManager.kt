/*
 * Shows one plain Dialog or DialogFragment at a time and keeps the rest in a priority queue, all
 * guarded by one ReentrantLock. Each enqueue call wraps its dialog in a DialogItem with a prepared
 * show action and passes it to addToQueue. addToQueue shows the highest-priority item at once only
 * when no current item is still showing, delayed or pending. The end of the current item is heard
 * through the Dialog's dismiss listener or, for a DialogFragment, through an ON_DESTROY lifecycle
 * observer attached after showing. Both routes lead to handleDialogDismiss, which runs onDismiss
 * and shows the next item. Delays and listener retries are posted on the main-thread Handler, and
 * each posted block takes the lock again and checks that its item is still current before acting.
 */
package com.jz.common.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.jz.common.utils.ComLoggerUtils
import java.util.PriorityQueue
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 弹窗并发管理器
 * 
 * 支持普通 Dialog 和 DialogFragment 两种类型，防止多个弹窗同时出现时的冲突。
 * 通过队列机制实现弹窗的依次显示，支持优先级控制和延迟显示。
 * 
 * 线程安全：使用锁保证线程安全。
 * 
 * @example
 * ```kotlin
 * // Dialog 示例
 * val dialog1 = AlertDialog.Builder(this).create()
 * DialogQueueManager.getInstance().enqueueDialog(
 *     dialog = dialog1,
 *     tag = "dialog1",
 *     priority = DialogQueueManager.PRIORITY_HIGH
 * )
 * 
 * // DialogFragment 示例
 * val fragment1 = MyDialogFragment()
 * DialogQueueManager.getInstance().enqueueDialogFragment(
 *     fragmentManager = supportFragmentManager,
 *     dialogFragment = fragment1,
 *     tag = "fragment1",
 *     priority = DialogQueueManager.PRIORITY_NORMAL
 * )
 * ```
 */
class DialogQueueManager private constructor() {
    
    /**
     * Priorities are plain Ints, so any value may be passed; these three constants are only
     * reference points, and a larger number is shown first.
     */
    companion object {
        /**
         * 优先级：高
         */
        const val PRIORITY_HIGH = 100
        
        /**
         * 优先级：普通（默认）
         */
        const val PRIORITY_NORMAL = 50
        
        /**
         * 优先级：低
         */
        const val PRIORITY_LOW = 10
        
        /**
         * DialogFragment 关联重试延迟（毫秒）
         */
        private const val RETRY_DELAY_MS = 50L
        
        /**
         * DialogFragment 关联最大重试次数
         */
        private const val MAX_RETRY_COUNT = 3
        
        @Volatile
        private var instance: DialogQueueManager? = null
        
        /**
         * 获取单例实例
         */
        fun getInstance(): DialogQueueManager {
            return instance ?: synchronized(this) {
                instance ?: DialogQueueManager().also { instance = it }
            }
        }
    }
    
    /**
     * 弹窗队列项
     */
    private data class DialogItem(
        val priority: Int,
        val delay: Long,
        val dialog: Dialog? = null,
        val dialogFragment: DialogFragment? = null,
        val showAction: () -> Unit,
        val onDismiss: (() -> Unit)? = null,
        val tag: String? = null
    ) : Comparable<DialogItem> {
        /**
         * Reverses natural Int order so PriorityQueue.poll returns the largest priority. For
         * this=100 (HIGH) and other=50, 50.compareTo(100) is -1, so the HIGH item sorts first.
         * Equal priorities give 0, and PriorityQueue keeps no insertion order among them.
         */
        override fun compareTo(other: DialogItem): Int {
            // 优先级高的排在前面（降序）
            return other.priority.compareTo(this.priority)
        }
        
        /**
         * False for a DialogFragment whose dialog is still null, as before its transaction runs,
         * even though it may be about to show.
         */
        fun isShowing(): Boolean {
            return dialog?.isShowing == true || dialogFragment?.dialog?.isShowing == true
        }

        /**
         * A DialogFragment keeps its turn until it is destroyed: its show may still wait on its
         * delay or on the fragment transaction.
         */
        fun isPending(): Boolean {
            // Only DialogFragment items can be pending; plain Dialog items always return false
            // here and are kept current only through isShowing or delayedItem.
            return dialogFragment != null && dialogFragment.lifecycle.currentState != Lifecycle.State.DESTROYED
        }
        
        /**
         * Dismisses whichever of the two is set; nothing here touches the queue or
         * currentDialogItem, which the caller updates.
         */
        fun dismiss() {
            dialog?.dismiss()
            dialogFragment?.dismiss()
        }
    }
    
    /**
     * 弹窗优先级队列
     * 优先级高的排在前面，访问时需持有锁
     */
    private val dialogQueue = PriorityQueue<DialogItem>()
    
    /**
     * 线程锁，用于保证线程安全
     */
    private val lock = ReentrantLock()
    
    /**
     * 当前显示的弹窗
     */
    @Volatile
    private var currentDialogItem: DialogItem? = null
    
    /**
     * 正在等待延迟显示的弹窗，访问时需持有锁
     */
    private var delayedItem: DialogItem? = null
    
    /**
     * 主线程 Handler，用于延迟操作
     */
    private val handler = Handler(Looper.getMainLooper())
    
    /**
     * 将普通 Dialog 加入队列
     * 
     * @param dialog 普通 Dialog
     * @param priority 优先级（数值越大优先级越高）
     * @param delay 延迟显示时间（毫秒）
     * @param onDismiss 弹窗关闭回调
     * @param tag 弹窗标识
     */
    fun enqueueDialog(
        dialog: Dialog,
        priority: Int = PRIORITY_NORMAL,
        delay: Long = 0,
        onDismiss: (() -> Unit)? = null,
        tag: String? = null
    ) {
        // Building the item, attaching its listener and possibly showing it happen under the lock
        // as one step, relative to other threads and to blocks posted on the Handler.
        lock.withLock {
            try {
                // The action is only built here; showNextDialog invokes it later, possibly after
                // the item's delay.
                val showAction = createDialogShowAction(dialog, tag, priority)
                val item = DialogItem(
                    priority = priority,
                    delay = delay,
                    dialog = dialog,
                    showAction = showAction,
                    onDismiss = onDismiss,
                    tag = tag
                )
                
                // 设置弹窗消失监听
                dialog.setOnDismissListener {
                    // This replaces any dismiss listener already set on the Dialog, and a
                    // dismissal made outside the queue is reported with this item too.
                    handleDialogDismiss(item, it)
                }
                
                addToQueue(item)
            } catch (e: Exception) {
                // Errors are logged and not rethrown, so the caller gets no signal that the dialog
                // was not queued.
                ComLoggerUtils.e("DialogQueueManager", "Error enqueueing dialog: ${e.message}")
            }
        }
    }
    
    /**
     * 创建普通 Dialog 的显示操作
     */
    private fun createDialogShowAction(
        dialog: Dialog,
        tag: String?,
        priority: Int
    ): () -> Unit {
        // Runs from showNextDialog, either on the enqueuing thread or on the main thread after a
        // delay; a failure to show is only logged.
        return {
            try {
                if (dialog.context != null) {
                    dialog.show()
                    ComLoggerUtils.d("DialogQueueManager", "Dialog shown: tag=$tag, priority=$priority")
                } else {
                    ComLoggerUtils.e("DialogQueueManager", "Dialog context is null, cannot show")
                }
            } catch (e: Exception) {
                ComLoggerUtils.e("DialogQueueManager", "Error showing dialog: ${e.message}")
            }
        }
    }
    
    /**
     * 将 DialogFragment 加入队列
     * 
     * @param fragmentManager FragmentManager 实例
     * @param dialogFragment DialogFragment 实例
     * @param priority 优先级
     * @param delay 延迟显示时间（毫秒）
     * @param tag 弹窗标识
     * @param onDismiss 弹窗关闭回调
     */
    fun enqueueDialogFragment(
        fragmentManager: FragmentManager,
        dialogFragment: DialogFragment,
        priority: Int = PRIORITY_NORMAL,
        delay: Long = 0,
        tag: String? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        lock.withLock {
            try {
                val showAction = createDialogFragmentShowAction(
                    fragmentManager, dialogFragment, tag, priority
                )
                
                val item = DialogItem(
                    priority = priority,
                    delay = delay,
                    dialogFragment = dialogFragment,
                    showAction = showAction,
                    onDismiss = onDismiss,
                    tag = tag
                )
                
                // 尝试设置弹窗消失监听，dialog 尚未创建时在显示后再设置
                val dialog = dialogFragment.dialog
                // A fresh DialogFragment has no dialog before show, so this is usually skipped,
                // and its end is observed through the lifecycle observer added in
                // setupDialogFragmentDismissListener.
                if (dialog != null) {
                    dialog.setOnDismissListener {
                        handleDialogDismiss(item, it)
                    }
                }
                
                addToQueue(item)
            } catch (e: Exception) {
                ComLoggerUtils.e("DialogQueueManager", "Error enqueueing DialogFragment: ${e.message}")
            }
        }
    }
    
    /**
     * 创建 DialogFragment 的显示操作
     */
    private fun createDialogFragmentShowAction(
        fragmentManager: FragmentManager,
        dialogFragment: DialogFragment,
        tag: String?,
        priority: Int
    ): () -> Unit {
        return {
            try {
                // Show is skipped once the FragmentManager has saved its state or is destroyed,
                // because committing a fragment transaction is not allowed then.
                if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
                    // show commits the transaction asynchronously, so fragment.dialog does not
                    // exist yet when this returns; the posted listener setup with retries waits
                    // for it.
                    dialogFragment.show(fragmentManager, tag)
                    ComLoggerUtils.d(
                        "DialogQueueManager",
                        "DialogFragment shown: tag=$tag, priority=$priority"
                    )
                } else {
                    ComLoggerUtils.e("DialogQueueManager", "FragmentManager is invalid, cannot show DialogFragment")
                }
            } catch (e: Exception) {
                ComLoggerUtils.e("DialogQueueManager", "Error showing DialogFragment: ${e.message}")
            }
        }
    }
    
    /**
     * 将弹窗项添加到队列
     */
    private fun addToQueue(item: DialogItem) {
        // offer only places the item in the heap; whether anything is shown now depends on the
        // check below.
        dialogQueue.offer(item)
        ComLoggerUtils.d(
            "DialogQueueManager",
            "Dialog added to queue: tag=${item.tag}, priority=${item.priority}, " +
                    "queueSize=${dialogQueue.size}"
        )
        
        // 清理无效的当前弹窗引用，如果为空则显示下一个弹窗
        if (!clearInvalidCurrentDialog()) {
            // Reached only when there is no live current item, so the highest-priority waiting
            // item is shown now, and it need not be the one just added; otherwise every waiting
            // item stays queued until the current one ends.
            showNextDialog()
        }
    }
    
    /**
     * 显示下一个弹窗
     */
    private fun showNextDialog() {
        // An empty queue also clears currentDialogItem, so the next enqueue shows immediately.
        if (dialogQueue.isEmpty()) {
            currentDialogItem = null
            ComLoggerUtils.d("DialogQueueManager", "Queue is empty, no more dialogs to show")
            return
        }
        
        val nextItem = dialogQueue.poll() ?: return
        // The item becomes current before its show action runs, so the delayed block, listener
        // setup and handleDialogDismiss can match against it.
        currentDialogItem = nextItem
        
        ComLoggerUtils.d(
            "DialogQueueManager",
            "Showing next dialog: tag=${nextItem.tag}, priority=${nextItem.priority}, " +
                    "delay=${nextItem.delay}"
        )
        
        // Wraps the item's own show action so a DialogFragment also gets its end observer once
        // show has been called.
        val showAction = {
            nextItem.showAction.invoke()
            
            // 对于 DialogFragment，需要在显示后根据状态动态设置 dismiss 监听
            if (nextItem.dialogFragment != null) {
                // 使用带重试机制的函数来设置 dismiss 监听
                setupDialogFragmentDismissListener(nextItem.dialogFragment, nextItem, 0)
            }
        }
        
        // During a delay the item is current but not showing. delayedItem marks it so that
        // clearInvalidCurrentDialog keeps it and a later enqueue cannot take its slot.
        if (nextItem.delay > 0) {
            delayedItem = nextItem
            handler.postDelayed({
                // The posted block takes the lock again and shows the item only if it is still
                // current, so an item dismissed or replaced during its delay, for example by
                // dismissCurrentAndShowNext, is not shown.
                lock.withLock {
                    if (delayedItem === nextItem) delayedItem = null
                    if (currentDialogItem == nextItem) {
                        showAction.invoke()
                    }
                }
            }, nextItem.delay)
        } else {
            // With no delay the show runs synchronously on the caller's thread, inside the lock
            // the caller holds.
            showAction.invoke()
        }
    }
    
    /**
     * 设置 DialogFragment 的 dismiss 监听（带重试机制）
     * 
     * @param fragment DialogFragment 实例
     * @param dialogItem 相关的 DialogItem
     * @param retryCount 当前重试次数
     */
    private fun setupDialogFragmentDismissListener(
        fragment: DialogFragment,
        dialogItem: DialogItem,
        retryCount: Int
    ) {
        // Posting lets the check run after the current call has released the lock. Attempt 0 runs
        // on the next loop pass, and up to MAX_RETRY_COUNT further attempts follow RETRY_DELAY_MS
        // apart, so four checks span about 150 ms.
        handler.post {
            lock.withLock {
                // The observer is attached only once the fragment's dialog exists, which shows the
                // transaction ran. ON_DESTROY then calls handleDialogDismiss, which needs the item
                // to still be current to run onDismiss and advance.
                if (currentDialogItem == dialogItem && fragment.dialog != null) {
                    // DialogFragment clears its dialog's dismiss listener when it closes, and needs
                    // its own to remove itself: the end is heard from the fragment's lifecycle.
                    fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) handleDialogDismiss(dialogItem, fragment.dialog)
                    })
                    ComLoggerUtils.d("DialogQueueManager", "DialogFragment dismiss listener set: tag=${dialogItem.tag}, retryCount=$retryCount")
                } else {
                    // 如果 dialog 还未创建，延迟重试（最多3次）
                    if (retryCount < MAX_RETRY_COUNT) {
                        // An item that is no longer current also takes this branch, spends its
                        // retries and ends in the error log of handleSetupListenerFailure.
                        handler.postDelayed({
                            setupDialogFragmentDismissListener(fragment, dialogItem, retryCount + 1)
                        }, RETRY_DELAY_MS)
                    } else {
                        // 3次重试都失败，可能是弹窗未成功显示
                        handleSetupListenerFailure(dialogItem)
                    }
                }
            }
        }
    }
    
    /**
     * 处理设置 dismiss 监听失败的情况
     * 
     * @param dialogItem 相关的 DialogItem
     */
    private fun handleSetupListenerFailure(dialogItem: DialogItem) {
        // Runs while the retry block still holds the lock. The item is dropped only if it is still
        // current and not on screen, and the queue then advances without running its onDismiss.
        if (currentDialogItem == dialogItem && !dialogItem.isShowing()) {
            // 弹窗确实没有显示，清理引用并继续下一个
            ComLoggerUtils.d(
                "DialogQueueManager",
                "DialogFragment is not showing, clearing reference: tag=${dialogItem.tag}"
            )
            currentDialogItem = null
            showNextDialog()
        } else {
            // An item that is showing, or that is no longer current, is left alone; only the error
            // is logged.
            ComLoggerUtils.e(
                "DialogQueueManager",
                "Failed to set DialogFragment dismiss listener after $MAX_RETRY_COUNT retries: tag=${dialogItem.tag}"
            )
        }
    }
    
    /**
     * 处理弹窗消失事件
     */
    private fun handleDialogDismiss(dismissedItem: DialogItem, dialog: DialogInterface?) {
        lock.withLock {
            // onDismiss runs while the lock is held, so a callback that enqueues another dialog
            // re-enters on the same thread. The new item is queued and may be shown at once, in
            // which case showNextDialog below is skipped.
            if (currentDialogItem == dismissedItem) {
                ComLoggerUtils.d(
                    "DialogQueueManager",
                    "Current dialog dismissed: tag=${dismissedItem.tag}"
                )
                
                currentDialogItem = null
                // 执行 onDismiss 回调
                dismissedItem.onDismiss?.invoke()
                
                // 显示下一个弹窗
                if (currentDialogItem == null) showNextDialog()
            } else {
                // 如果消失的弹窗不是当前弹窗，可能是队列中的弹窗被直接关闭了
                ComLoggerUtils.d(
                    "DialogQueueManager",
                    "Dismissed dialog is not current: tag=${dismissedItem.tag}"
                )
                
                // 检查当前弹窗是否仍然有效
                if (!clearInvalidCurrentDialog()) {
                    // The dismissed item is not taken out of the queue here; only the current slot
                    // is rechecked and, if it is free, the next item is shown.
                    showNextDialog()
                }
            }
        }
    }
    
    /**
     * 清理无效的当前弹窗引用
     * 
     * @return true 如果当前弹窗仍然有效，false 如果已清理
     */
    private fun clearInvalidCurrentDialog(): Boolean {
        // current is read once so that the checks and the clear all apply to the same item.
        // Example: a DialogFragment still in its transaction has no dialog, so isShowing is false,
        // but its lifecycle is not DESTROYED, so isPending keeps it current.
        val current = currentDialogItem
        // Returns true while the current item is showing, is waiting on its delay, or is a
        // DialogFragment still waiting to show (on its delay or its transaction).
        if (current != null && (current.isShowing() || current.isPending() || current === delayedItem)) {
            return true
        }
        if (current != null) {
            ComLoggerUtils.d(
                "DialogQueueManager",
                "Current dialog is not showing, clearing reference: tag=${current.tag}"
            )
            // Only the reference is cleared; the item's onDismiss is not invoked on this path.
            currentDialogItem = null
        }
        return false
    }
    
    /**
     * 从队列中移除指定弹窗
     * 
     * @param tag 弹窗标识
     * @return 是否成功移除
     */
    fun removeDialog(tag: String?): Boolean {
        // A null tag never matches, not even items queued without a tag, so untagged items cannot
        // be removed this way.
        if (tag == null) return false
        
        lock.withLock {
            // Every queued item with the tag is removed, not just the first one; the current or
            // delayed item is no longer in the queue and is unaffected.
            val iterator = dialogQueue.iterator()
            var removed = false
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.tag == tag) {
                    iterator.remove()
                    removed = true
                    ComLoggerUtils.d("DialogQueueManager", "Removed dialog from queue: tag=$tag")
                }
            }
            return removed
        }
    }
    
    /**
     * 清空队列
     */
    fun clearQueue() {
        lock.withLock {
            // Only waiting items are dropped; the current item, including one still waiting on its
            // delay, stays and will still be shown.
            dialogQueue.clear()
            ComLoggerUtils.d("DialogQueueManager", "Queue cleared, queueSize=0")
        }
    }
    
    /**
     * 获取队列大小
     */
    fun getQueueSize(): Int {
        lock.withLock {
            // Counts waiting items only, since the current item has already been polled out of the
            // queue.
            return dialogQueue.size
        }
    }
    
    /**
     * 检查是否有弹窗正在显示
     */
    fun isShowing(): Boolean {
        lock.withLock {
            // False while the current item waits on its delay or its fragment transaction, even
            // though the queue treats it as holding the slot.
            return currentDialogItem?.isShowing() == true
        }
    }
    
    /**
     * 获取当前显示的弹窗标识
     */
    fun getCurrentDialogTag(): String? {
        lock.withLock {
            // Returns the tag even when the current item is not on screen yet.
            return currentDialogItem?.tag
        }
    }
    
    /**
     * 强制关闭当前弹窗并显示下一个
     */
    fun dismissCurrentAndShowNext() {
        lock.withLock {
            // Dismisses the current item, clears the slot and runs its onDismiss under one lock,
            // then shows the next item unless onDismiss has already enqueued one that took the
            // slot. With no current item, only showNextDialog runs.
            val item = currentDialogItem
            item?.dismiss()
            currentDialogItem = null
            item?.onDismiss?.invoke()
            if (currentDialogItem == null) showNextDialog()
        }
    }
}
