/*
 * Shows a full-width, centred dialog with the current queue position, an estimated wait text, a
 * cancel-queue button and a premium button. The constructor only stores the context and entry; the
 * layout is inflated in onCreate, which Dialog runs on the first show(). After that,
 * updateQueueInfo/updatePositionInfo refresh the two texts in place. Button taps and a cancel
 * (back key or outside touch) are forwarded to an OnButtonClickListener. The listener field is
 * read at click time, so it can be set before or after showing.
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
import android.widget.TextView;

import com.lorranex.cloudgame.R;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.gamequeue.db.entry.GameQueueEntry;

/**
 * 悬浮球点击后弹出的弹窗
 * 显示排队进度信息和操作按钮
 */
public class GameNormalQueueDialog extends Dialog {
    
    private static final String TAG = "FloatBallBottomSheetDialog";
    
    // 上下文
    private Context mContext;
    
    // 排队信息数据
    private GameQueueEntry mQueueEntry;
    
    // UI组件
    private TextView mTVQueuePosition;    // 排队位置
    private TextView mTVWaitTime;         // 等待时间
    private ImageView mIVCancelQueue;     // 取消排队按钮
    private TextView mTVGetPremium;       // 获取高级会员按钮

    // 动画相关
    private Animation rotateAnimation;        // 旋转动画
    
    // 按钮点击监听
    private OnButtonClickListener mOnButtonClickListener;
    
    /**
     * 按钮点击监听接口
     */
    public interface OnButtonClickListener {
        void onCancelQueueClick();   // 点击取消排队
        void onPremiumClick();       // 点击获取高级会员
        /**
         * Called only through the dialog's cancel path; a direct dismiss() does not trigger an
         * OnCancelListener, so it does not reach this callback.
         */
        void onHideClick();          // 点击隐藏弹窗
    }
    
    /**
     * 构造函数
     * @param context 上下文
     * @param queueEntry 排队信息
     */
    public GameNormalQueueDialog(Context context, GameQueueEntry queueEntry) {
        super(context);
        this.mContext = context;
        this.mQueueEntry = queueEntry;
    }
    
    @Override
    public void show() {
        // On the first call, super.show() is what runs onCreate. The attributes below are
        // therefore written after setupDialogStyle has run, and repeat the same full-width,
        // content-height values on the shown window.
        super.show();
        
        // 在show()之后重新设置宽度
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度自适应内容
            params.horizontalMargin = 0f;
            params.verticalMargin = 0f;
            getWindow().setAttributes(params);
            
            ComLoggerUtils.getInstance().DShort(TAG, "show()后重新设置弹窗宽度: width=" + params.width);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the window style comes before setContentView in initViews, setupData
        // fills the views initViews just looked up, and the listeners need those same views.
        super.onCreate(savedInstanceState);
        
        // 设置弹窗样式
        setupDialogStyle();
        
        // 初始化视图
        initViews();
        
        // 设置数据
        setupData();
        
        // 设置点击事件
        setupClickListeners();
        
        ComLoggerUtils.getInstance().DShort(TAG, "底部弹窗创建完成");
    }
    
    /**
     * 设置弹窗样式
     */
    private void setupDialogStyle() {
        if (getWindow() == null) {
            return;
        }
        
        // 设置弹窗位置居中
        getWindow().getAttributes().gravity = Gravity.CENTER;
        
        // 设置弹窗宽度为匹配父容器宽度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度自适应内容
        params.horizontalMargin = 0f;  // 去除水平边距
        params.verticalMargin = 0f;     // 去除垂直边距
        getWindow().setAttributes(params);
        
        // 设置弹窗动画
        getWindow().setWindowAnimations(R.style.FloatBallBottomSheetDialogAnimation);
        
        // 设置弹窗背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        
        ComLoggerUtils.getInstance().DShort(TAG, "弹窗样式设置完成: width=" + params.width + ", height=" + params.height);
    }
    
    /**
     * 初始化视图组件
     */
    private void initViews() {
        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.dialog_normal_queue, null);
        // The views are looked up on the inflated content view, so they stay null until onCreate
        // has run; every later update method checks for null first.
        setContentView(contentView);
        
        // 获取UI组件
        mTVQueuePosition = contentView.findViewById(R.id.tv_queue_position);
        mTVWaitTime = contentView.findViewById(R.id.tv_wait_time);
        mIVCancelQueue = contentView.findViewById(R.id.iv_cancel_queue);
        mTVGetPremium = contentView.findViewById(R.id.tv_get_premium);
        
        // 加载旋转动画
        rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_game_queue_speed_doing);
    }
    
    /**
     * 设置数据
     */
    private void setupData() {
        // With a null entry, the texts keep whatever the layout defines until updateQueueInfo is
        // called with real data.
        if (mQueueEntry == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "排队信息为空");
            return;
        }
        
        // 设置排队位置
        long queueNum = mQueueEntry.getGq_game_queue_num();
        ComLoggerUtils.getInstance().DShort(TAG, "setupData - 排队位置: " + queueNum);
        if (mTVQueuePosition != null) {
            // The same three-way mapping as updatePositionInfo: for example -1 → the connecting
            // string, 0 → the entering-soon string, 12 → "12".
            if (queueNum < 0) {
                mTVQueuePosition.setText(ComBaseUtils.getString(R.string.gq_float_connecting));
            } else if (queueNum == 0) {
                mTVQueuePosition.setText(ComBaseUtils.getString(R.string.gq_float_entering_soon));
            } else {
                mTVQueuePosition.setText(queueNum + "");
            }
        }
        
        // 设置等待时间
        String waitTime = mQueueEntry.getGq_game_queue_wait_str();
        ComLoggerUtils.getInstance().DShort(TAG, "setupData - 等待时间: " + waitTime);
        if (mTVWaitTime != null) {
            // A null or empty wait string shows the calculating text. Otherwise, for example "30
            // min" is placed into the gq_float_estimated_wait format string.
            if (waitTime != null && !waitTime.isEmpty()) {
                mTVWaitTime.setText(mContext.getString(R.string.gq_float_estimated_wait, waitTime));
            } else {
                mTVWaitTime.setText(ComBaseUtils.getString(R.string.gq_float_wait_calculating));
            }
        }
    }
    
    /**
     * 启动加载动画
     * @param view 需要启动动画的ImageView
     */
    private void startLoadingAnimation(ImageView view) {
        if (view != null && rotateAnimation != null) {
            view.startAnimation(rotateAnimation);
        }
    }
    
    /**
     * 停止加载动画
     * @param view 需要停止动画的ImageView
     */
    private void stopLoadingAnimation(ImageView view) {
        if (view != null) {
            view.clearAnimation();
        }
    }
    
    /**
     * 设置点击事件
     */
    private void setupClickListeners() {
        // 取消排队按钮
        if (mIVCancelQueue != null) {
            mIVCancelQueue.setOnClickListener(v -> {
                ComLoggerUtils.getInstance().DShort(TAG, "点击取消排队");
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onCancelQueueClick();
                }
            });
        }
        
        // 获取高级会员按钮
        if (mTVGetPremium != null) {
            mTVGetPremium.setOnClickListener(v -> {
                ComLoggerUtils.getInstance().DShort(TAG, "点击获取高级会员");
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onPremiumClick();
                }
            });
        }

        // 返回键收起弹窗即隐藏
        setOnCancelListener(dialog -> {
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onHideClick();
            }
        });
    }
    
    /**
     * 设置按钮点击监听
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mOnButtonClickListener = listener;
    }
    
    /**
     * 更新排队信息
     * @param queuePosition 当前排队位置
     * @param estimatedWaitTime 预计等待时间，如"30分钟"
     */
    public void updatePositionInfo(long queuePosition, String estimatedWaitTime) {
        // 排队位置
        if (mTVQueuePosition != null) {
            // The queue position and wait text are handled separately, so an empty wait string
            // does not stop the position from updating.
            if (queuePosition < 0) {
                // 等待中
                mTVQueuePosition.setText(ComBaseUtils.getString(R.string.gq_float_connecting));
            } else if (queuePosition == 0) {
                // 即将进入
                mTVQueuePosition.setText(ComBaseUtils.getString(R.string.gq_float_entering_soon));
            } else {
                // 具体位置
                mTVQueuePosition.setText(queuePosition + "");
            }
        }
        
        // 等待时间
        if (mTVWaitTime != null) {
            if (estimatedWaitTime != null && !estimatedWaitTime.isEmpty()) {
                mTVWaitTime.setText(mContext.getString(R.string.gq_float_estimated_wait, estimatedWaitTime));
            } else {
                mTVWaitTime.setText(ComBaseUtils.getString(R.string.gq_float_wait_calculating));
            }
        }
        
        // If called before onCreate, both views are null, and only this log line takes effect.
        ComLoggerUtils.getInstance().DShort(TAG, "底部弹窗位置信息已更新: position=" + queuePosition + ", waitStr=" + estimatedWaitTime);
    }

    
    /**
     * 更新排队信息（从GameQueueEntry）
     * @param queueEntry 排队信息
     */
    public void updateQueueInfo(GameQueueEntry queueEntry) {
        if (queueEntry == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "updateQueueInfo - 传入的queueEntry为空");
            return;
        }
        
        // Unlike setupData, this leaves mQueueEntry as it was, so the stored entry keeps the value
        // from construction.
        updatePositionInfo(
            queueEntry.getGq_game_queue_num(),
            queueEntry.getGq_game_queue_wait_str()
        );
    }
    

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
