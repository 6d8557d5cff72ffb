/*
 * Shows a dialog with a spinning loading icon and a cancel icon while the user waits in the
 * accelerated queue. onCreate styles the window, inflates the layout, wires the cancel click and
 * starts the spin, in that order, because the last two use views that initViews finds. The cancel
 * click goes only to the listener set through setOnButtonClickListener. show() writes the
 * full-width, wrap-height window size again after the base class has shown the dialog, and
 * dismiss() clears the spin before closing.
 */
package com.lorranex.cloudgame.gamequeue.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.gamequeue.db.entry.GameQueueEntry;

/**
 * 游戏排队弹窗 - 加速排队状态
 */
public class GameSpeedQueueDialog extends Dialog {

    /**
     * Log tag for every ComLoggerUtils call in this dialog.
     */
    private static final String TAG = "GameSpeedQueueDialog";
    private Context mContext;
    private GameQueueEntry mQueueEntry;
    /**
     * Null until setOnButtonClickListener is called; the cancel click checks for null, so clicks
     * before then do nothing.
     */
    private OnButtonClickListener mOnButtonClickListener;
    
    // 控件引用
    private ImageView mIVCancelQueue;
    private ImageView ivLoadingSpeed;
    private Animation rotateAnimation;

    /**
     * Keeps the context for later layout inflation and animation loading; no views exist until
     * onCreate runs.
     */
    public GameSpeedQueueDialog(Context context, GameQueueEntry queueInfo) {
        super(context);
        this.mContext = context;
        this.mQueueEntry = queueInfo;
    }

    @Override
    public void show() {
        // On the first call, Dialog.show() runs onCreate, so the width and height set below are
        // written again after setupDialogStyle has already set them.
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.horizontalMargin = 0f;
            params.verticalMargin = 0f;
            getWindow().setAttributes(params);
            ComLoggerUtils.getInstance().DShort(TAG, "show()后重新设置弹窗宽度: width=" + params.width);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // setupClickListeners and startLoadingAnimation read fields that initViews fills; if they
        // ran earlier, their null checks would make them do nothing.
        setupDialogStyle();
        initViews();
        setupClickListeners();
        startLoadingAnimation();
        
        ComLoggerUtils.getInstance().DShort(TAG, "加速排队弹窗创建完成");
    }
    
    
    private void setupDialogStyle() {
        // 设置弹窗样式
        if (getWindow() != null) {
            
            // Centres the window and sets it to full screen width with height fitted to content
            // and no margins.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.horizontalMargin = 0f;
            params.verticalMargin = 0f;
            getWindow().setAttributes(params);
            
            // 设置动画
            getWindow().setWindowAnimations(R.style.FloatBallBottomSheetDialogAnimation);
            // Uses a transparent window background so that only the inflated layout is drawn,
            // without the default dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ComLoggerUtils.getInstance().DShort(TAG, "弹窗样式设置完成: width=" + params.width + ", height=" + params.height);
            
        }
    }

    private void initViews() {
        // 初始化控件
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_speed_queue, null);
        // The layout is inflated with no parent and set as the content; the window width is set
        // separately in setupDialogStyle and show().
        setContentView(view);
        
        mIVCancelQueue = view.findViewById(R.id.iv_cancel_queue);
        ivLoadingSpeed = view.findViewById(R.id.iv_loading_speed);
        
        // 初始化动画
        rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_game_queue_speed_doing);
    }
    
    /**
     * 开始loading动画
     */
    private void startLoadingAnimation() {
        // Skips the animation when the icon or the animation was not set, for example when the
        // layout has no view with that id.
        if (ivLoadingSpeed != null && rotateAnimation != null) {
            ivLoadingSpeed.startAnimation(rotateAnimation);
        }
    }
    
    /**
     * 停止loading动画
     */
    private void stopLoadingAnimation() {
        // Guards against dismiss() being called before onCreate, when the icon is still null.
        if (ivLoadingSpeed != null) {
            ivLoadingSpeed.clearAnimation();
        }
    }

    
    private void setupClickListeners() {
        // 取消排队按钮
        if (mIVCancelQueue != null) {
            // The click does not close the dialog itself; closing is left to the listener.
            mIVCancelQueue.setOnClickListener(v -> {
                ComLoggerUtils.getInstance().DShort(TAG, "点击取消排队");
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onCancelQueueClick();
                }
            });
        }
    }


    
    /**
     * 设置按钮点击监听器
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        // The click handler reads this field when the click happens, so the listener can be set
        // before or after the dialog is shown.
        this.mOnButtonClickListener = listener;
    }
    
    
    /**
     * 按钮点击监听器
     */
    public interface OnButtonClickListener {
        void onCancelQueueClick();
    }
    
    /**
     * Stops the spin before the window closes, so the animation is not left running on a detached
     * view.
     */
    @Override
    public void dismiss() {
        // 停止动画
        stopLoadingAnimation();
        super.dismiss();
    }
}
