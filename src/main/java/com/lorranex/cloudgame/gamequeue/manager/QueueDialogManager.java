/*
 * Keeps at most one queue dialog on screen and routes its button presses to the rest of the queue
 * flow. The class is a singleton, and init must run first, because both show methods return early
 * while the stored context is null. showIfNeeded loads the saved queue entry and passes it to
 * showWithEntry. If a dialog is already showing, showWithEntry refreshes it; otherwise it builds a
 * normal or speed dialog on the current Activity. updatePosition and updateQueueInfo only change a
 * normal dialog that is showing. dismiss forgets the tracked dialog.
 */
package com.lorranex.cloudgame.gamequeue.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.gamequeue.db.entry.GameQueueEntry;
import com.lorranex.cloudgame.gamequeue.sp.GameQueueSPHelper;
import com.lorranex.cloudgame.gamequeue.utils.ActivityManager;
import com.lorranex.cloudgame.gamequeue.view.GameNormalQueueDialog;
import com.lorranex.cloudgame.gamequeue.view.GameSpeedQueueDialog;

/**
 * 排队底部弹窗管理器
 * 负责管理底部弹窗的显示、更新和关闭
 */
public class QueueDialogManager {
    private static final String TAG = "QueueBottomSheetManager";
    
    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls still
     * get a single instance.
     */
    private static QueueDialogManager sInstance;
    
    /**
     * The only dialog tracked, either a GameNormalQueueDialog or a GameSpeedQueueDialog. It is
     * assigned in showWithEntry and set back to null only by dismiss().
     */
    private Dialog mBottomSheetDialog;
    
    /**
     * Used only as a readiness gate: it stays null until init, and while it is null no dialog can
     * be shown. The dialogs themselves are built on the current Activity, not on this context.
     */
    private Context mAppContext;
    
    // 底部弹窗隐藏监听器（用于通知外部底部弹窗已隐藏）
    public interface OnBottomSheetHideListener {
        void onBottomSheetHide();
    }
    
    /**
     * Called only from the normal dialog's hide button; when it is null, hiding notifies no one.
     */
    private OnBottomSheetHideListener mOnHideListener;
    
    private QueueDialogManager() {
        // 单例模式
    }
    
    public static synchronized QueueDialogManager getInstance() {
        if (sInstance == null) {
            sInstance = new QueueDialogManager();
        }
        return sInstance;
    }
    
    /**
     * 初始化管理器
     * @param context 应用 Context
     */
    public void init(Context context) {
        // Stores the application context rather than the passed one, so the long-lived singleton
        // never holds a reference to an Activity.
        mAppContext = context.getApplicationContext();
        ComLoggerUtils.getInstance().DShort(TAG, "排队底部弹窗管理器已初始化");
    }
    
    /**
     * 根据 SP 中的排队信息显示底部弹窗
     * @param source 来源标识（用于日志）
     */
    public void showIfNeeded(String source) {
        if (mAppContext == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "Application Context为空，无法显示底部弹窗");
            return;
        }
        
        // 从 SP 读取排队信息
        GameQueueEntry entry = GameQueueSPHelper.getCurrentQueueEntry();
        // A null entry means nothing is saved, so no dialog is shown and nothing is updated.
        if (entry == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "SP中没有排队信息，无法显示底部弹窗，来源: " + source);
            return;
        }
        
        // 显示底部弹窗
        showWithEntry(entry, source);
    }
    
    /**
     * 使用指定的排队信息显示底部弹窗
     * @param entry 排队信息
     * @param source 来源标识（用于日志）
     */
    public void showWithEntry(GameQueueEntry entry, String source) {
        if (mAppContext == null || entry == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "Context或排队信息为空，无法显示底部弹窗，来源: " + source);
            return;
        }
        
        // Any exception while building or showing is logged and swallowed, so the caller gets no
        // signal that the dialog failed to appear.
        try {
            // 如果底部弹窗已显示，更新内容
            if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                ComLoggerUtils.getInstance().DShort(TAG, "底部弹窗已显示，更新内容，来源: " + source);
                updateDialogContent(entry);
                return;
            }
            
            // 获取当前Activity
            android.app.Activity currentActivity = ActivityManager.INSTANCE.getCurrentActivity();
            // A dialog needs an Activity window to attach to; with no tracked Activity, the
            // request is dropped.
            if (currentActivity == null) {
                ComLoggerUtils.getInstance().DShort(TAG, "当前Activity Context为空，无法显示底部弹窗，来源: " + source);
                return;
            }
            
            // 根据 fastType 判断是普通排队还是加速排队
            int fastType = entry.getGq_game_fasttype();

            // Only 0 selects the normal dialog; any other value, including a negative one, selects
            // the speed dialog. For example, fastType 2 shows GameSpeedQueueDialog.
            if (fastType == 0) {
                // 普通排队弹窗
                GameNormalQueueDialog normalDialog = new GameNormalQueueDialog(currentActivity, entry);
                normalDialog.setCanceledOnTouchOutside(false);
                // 设置按钮点击回调
                normalDialog.setOnButtonClickListener(new GameNormalQueueDialog.OnButtonClickListener() {
                    @Override
                    public void onHideClick() {
                        // 隐藏：关闭当前底部弹窗并通知外部监听器
                        normalDialog.dismiss();
                        // Only the hide button notifies the listener; cancelling and the premium
                        // button do not.
                        if (mOnHideListener != null) {
                            mOnHideListener.onBottomSheetHide();
                        }
                    }
                    
                    @Override
                    public void onCancelQueueClick() {
                        // 取消排队：关闭当前底部弹窗，弹出退出排队提示
                        normalDialog.dismiss();
                        // Closes this dialog and asks GameQueueManager to show its exit alert;
                        // nothing in this class ends the queue itself.
                        GameQueueManager.getInstance().showQueueAlert("EXIT_GAME_QUEUE", null);
                    }
                    
                    @Override
                    public void onPremiumClick() {
                        // 点击了 Premium 会员：关闭当前底部弹窗，触发升级 Premium 流程
                        normalDialog.dismiss();
                        GameQueueManager.getInstance().onGetPremiumClick();
                    }
                });
                // If a button later closes this dialog, the field still refers to it but
                // isShowing() returns false, so the next showWithEntry builds a fresh dialog.
                mBottomSheetDialog = normalDialog;
                ComLoggerUtils.getInstance().DShort(TAG, "显示普通排队弹窗，fastType=" + fastType + "，来源: " + source);
            } else {
                // 加速排队弹窗
                GameSpeedQueueDialog speedDialog = new GameSpeedQueueDialog(currentActivity, entry);
                speedDialog.setCanceledOnTouchOutside(false);
                // 设置按钮点击回调
                speedDialog.setOnButtonClickListener(new GameSpeedQueueDialog.OnButtonClickListener() {
                    
                    
                    @Override
                    public void onCancelQueueClick() {
                        // 取消排队：关闭当前底部弹窗，弹出退出排队提示
                        speedDialog.dismiss();
                        
                        GameQueueManager.getInstance().showQueueAlert("EXIT_GAME_QUEUE", null);
                    }
                });
                mBottomSheetDialog = speedDialog;
                ComLoggerUtils.getInstance().DShort(TAG, "显示加速排队弹窗，fastType=" + fastType + "，来源: " + source);
            }
            
            // 显示弹窗
            mBottomSheetDialog.show();
            ComLoggerUtils.getInstance().DShort(TAG, "底部弹窗已显示，来源: " + source);
        } catch (Exception e) {
            ComLoggerUtils.getInstance().DShort(TAG, "显示底部弹窗失败: " + e.getMessage() + "，来源: " + source);
            e.printStackTrace();
        }
    }
    
    /**
     * 仅更新位置信息与等待时间（不全量刷新）
     * @param position 新的排队位置
     * @param waitStr 新的等待时间文本
     */
    public void updatePosition(long position, String waitStr) {
        // Position changes only reach a showing normal dialog; if no dialog is showing, the values
        // are logged and dropped, not kept for later.
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            if (mBottomSheetDialog instanceof GameNormalQueueDialog) {
                ((GameNormalQueueDialog) mBottomSheetDialog).updatePositionInfo(position, waitStr);
                ComLoggerUtils.getInstance().DShort(TAG, "底部弹窗位置信息已更新: position=" + position + ", waitStr=" + waitStr);
            } else {
                ComLoggerUtils.getInstance().DShort(TAG, "加速弹窗不需要更新位置信息");
            }
        } else {
            ComLoggerUtils.getInstance().DShort(TAG, "底部弹窗未显示，无法更新位置信息");
        }
    }

    /**
     * 更新排队信息（全量刷新）
     * @param entry 排队信息
     */
    public void updateQueueInfo(GameQueueEntry entry) {
        // A full refresh needs a showing dialog and a non-null entry; otherwise it only logs.
        if (mBottomSheetDialog == null || !mBottomSheetDialog.isShowing() || entry == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "底部弹窗未显示或排队信息为空，无法更新");
            return;
        }
        
        updateDialogContent(entry);
    }
    
    /**
     * 更新底部弹窗内容
     */
    private void updateDialogContent(GameQueueEntry entry) {
        // For the speed type this branch only logs, leaving the built content unchanged.
        if (mBottomSheetDialog instanceof GameNormalQueueDialog) {
            ((GameNormalQueueDialog) mBottomSheetDialog).updateQueueInfo(entry);
            ComLoggerUtils.getInstance().DShort(TAG, "普通弹窗排队信息已更新");
        } else if (mBottomSheetDialog instanceof GameSpeedQueueDialog) {
            // 加速弹窗不需要更新排队信息
            ComLoggerUtils.getInstance().DShort(TAG, "加速弹窗不需要更新内容");
        }
    }
    
    /**
     * 关闭底部弹窗
     */
    public void dismiss() {
        if (mBottomSheetDialog == null) {
            return;
        }
        // Clears the field before calling dismiss, so even if the window is already gone, the
        // manager forgets the dialog and isShowing() returns false.
        Dialog toDismiss = mBottomSheetDialog;
        mBottomSheetDialog = null;
        // Only IllegalArgumentException is caught here; any other exception from dismiss reaches
        // the caller.
        try {
            if (toDismiss.isShowing()) {
                toDismiss.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // Window 已解绑（如 Activity 销毁等），忽略
            ComLoggerUtils.getInstance().DShort(TAG, "底部弹窗 dismiss 已忽略: " + e.getMessage());
        }
        ComLoggerUtils.getInstance().DShort(TAG, "底部弹窗已关闭");
    }
    
    /**
     * 检查底部弹窗是否正在显示
     */
    public boolean isShowing() {
        // A dialog that closed itself through one of its buttons counts as not showing, even
        // though the field still references it.
        return mBottomSheetDialog != null && mBottomSheetDialog.isShowing();
    }
    
    /**
     * 设置底部弹窗隐藏监听器
     */
    public void setOnBottomSheetHideListener(OnBottomSheetHideListener listener) {
        // Holds a single listener; a new call replaces the previous one, and passing null stops
        // notifications.
        mOnHideListener = listener;
    }
}
