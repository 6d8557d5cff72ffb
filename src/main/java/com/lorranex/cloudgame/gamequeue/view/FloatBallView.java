/*
 * Builds a draggable queue badge from an inflated layout and places it inside a caller-supplied
 * ViewGroup using FrameLayout margins (the constructor only inflates it and sets an estimated
 * position). show() attaches it and posts a bounds check; hide(), showAfterDialog() and remove()
 * toggle or detach it. A single touch listener on the inner frame handles both dragging and
 * clicks. While dragging it rewrites leftMargin/topMargin inside the parent's bounds, and on
 * release it snaps to the nearer side edge. A tap looks up the current queue entry and fires the
 * two click callbacks. updateGameInfo/updatePosition render the queue number into the two text
 * views.
 */
package com.lorranex.cloudgame.gamequeue.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.Imageloader.ComGlideLoader;
import com.jz.common.utils.ComBaseUtils;
import com.jz.common.utils.ComDeviceUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.gamequeue.db.entry.GameQueueEntry;
import com.lorranex.cloudgame.gamequeue.manager.FloatBallManager;
import com.lorranex.cloudgame.gamequeue.sp.GameQueueSPHelper;

/**
 * Its position lives only in mLayoutParams margins, so the touch handler, clamping, snapping and
 * getPosition() all read and write that one object.
 */
public class FloatBallView {
    
    // 悬浮球视图
    private View mFloatBallView;
    // 布局参数
    private FrameLayout.LayoutParams mLayoutParams;

    // 应用上下文
    private Context mAppContext;             // 上下文

    // UI组件
    private GameQueueRoundImageView mIVIcon;
    private TextView mTVPosition;
    private TextView mTVUnit;
    private FrameLayout mFLFloatBallView;

    // 屏幕尺寸
    private int mScreenWidth;
    private int mScreenHeight;

    // 拖拽相关
    private int mStartX;
    private int mStartY;
    private int mInitialLeft;
    private int mInitialTop;
    /**
     * Set true only on an ACTION_UP that never crossed the drag threshold; reset on every
     * ACTION_DOWN.
     */
    private boolean mIsClick = false;
    private boolean mIsDragging = false;

    // 状态
    private boolean mIsAddedToWindow = false;
    
    // 点击事件回调
    private OnFloatBallClickListener mOnClickListener;
    private OnFloatBallDialogClickListener mOnDialogClickListener;

    // 游戏信息数据
    private String mGameId;
    private String mGameName;
    private String mGameIconUrl;
    private long mPosition;
    private int mLevel;

    // 悬浮球管理器引用
    private FloatBallManager mFloatBallManager;

    public interface OnFloatBallClickListener {
        void onFloatBallClick();
    }

    public interface OnFloatBallDialogClickListener {
        void onFloatBallDialogClick(GameQueueEntry queueEntry);
    }

    public FloatBallView(Context context) {
        // 转换为ApplicationContext
        this.mAppContext = context.getApplicationContext();
        // Must run before initFloatBallView(), because initLayoutParams() derives the starting
        // margins from the screen size.
        initScreenSize();
        // 初始化悬浮球View，但不添加到容器
        initFloatBallView();
    }

    /**
     * 初始化屏幕尺寸
     */
    private void initScreenSize() {
        mScreenWidth = ComDeviceUtils.getScreenWH(mAppContext)[0];
        mScreenHeight = ComDeviceUtils.getScreenWH(mAppContext)[1];
    }

    /**
     * 初始化悬浮球View（创建但不显示）
     */
    private void initFloatBallView() {
        // 使用以Application为Base的Context inflate布局
        LayoutInflater inflater = LayoutInflater.from(mAppContext);
        // A null root means the layout's own root layout params are dropped; the view instead gets
        // mLayoutParams when show() adds it.
        mFloatBallView = inflater.inflate(R.layout.view_float_ball, null);

        // 初始化布局参数
        initLayoutParams();
        
        // 设置UI组件
        initViewComponents();
        
        // 设置触摸监听器
        setupTouchListener();
    }

    /**
     * 初始化布局参数
     */
    private void initLayoutParams() {
        // 悬浮球位置参数 - 默认在右侧
        mLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // 使用左上角 gravity 便于精确设置 margin
        mLayoutParams.gravity = Gravity.TOP | Gravity.START;

        // 悬浮球出现在游戏的右侧面边
        int edgeMargin = ComDeviceUtils.dip2px(mAppContext, 16);
        // 先给一个初始估算，视图加入容器后再做边界校正
        mLayoutParams.leftMargin = Math.max(edgeMargin, mScreenWidth - edgeMargin - (edgeMargin * 4));
        // Only an estimate: with a 16dp margin of 48px and a 1080px screen, leftMargin = max(48,
        // 1080 - 48 - 192) = 840. The top edge starts at half the screen height. ensureInBounds()
        // corrects this once the real sizes are known.
        mLayoutParams.topMargin = mScreenHeight / 2; // 垂直居中
    }

    /**
     * 初始化View组件
     */
    private void initViewComponents() {
        mFLFloatBallView = mFloatBallView.findViewById(R.id.fl_gamequeue_parent_view);
        mIVIcon = mFloatBallView.findViewById(R.id.iv_gq_icon);
        mTVPosition = mFloatBallView.findViewById(R.id.tv_gq_position);
        mTVUnit = mFloatBallView.findViewById(R.id.tv_gq_unit);

        // 设置点击事件
        setupClickListeners();
    }

    /**
     * 设置触摸监听器
     */
    private void setupTouchListener() {
        // The listener is attached to the inner frame, but the margins it changes belong to the
        // outer inflated root.
        mFLFloatBallView.setOnTouchListener(new FloatBallTouchListener());
    }

    /**
     * 悬浮球触摸监听器
     */
    private class FloatBallTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw screen coordinates are used because the view moves under the finger, so
            // view-relative coordinates would shift during a drag.
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mIsClick = false;
                    mIsDragging = false;
                    mStartX = rawX;
                    mStartY = rawY;
                    // Captures the margins at touch-down, so each MOVE computes an absolute offset
                    // from this origin instead of adding up small steps.
                    mInitialLeft = mLayoutParams.leftMargin;
                    mInitialTop = mLayoutParams.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int deltaX = rawX - mStartX;
                    int deltaY = rawY - mStartY;

                    // 判断是否开始拖拽
                    if (!mIsDragging && Math.hypot(deltaX, deltaY) > 10) {
                        mIsDragging = true;
                        mIsClick = false;
                        ComLoggerUtils.getInstance().DShort("FloatBallView", "开始拖拽");
                    }
                    
                    if (mIsDragging) {
                        int newLeft = mInitialLeft + deltaX;
                        int newTop = mInitialTop + deltaY;
                        
                        // 更新悬浮球位置，受父容器可用区域约束
                        clampPosition(newLeft, newTop);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 检测点击事件
                    int totalDeltaX = rawX - mStartX;
                    int totalDeltaY = rawY - mStartY;
                    
                    // 如果没有明显拖拽且移动距离很小，判定为点击
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP
                            && !mIsDragging && Math.abs(totalDeltaX) < 15 && Math.abs(totalDeltaY) < 15) {
                        mIsClick = true;
                        ComLoggerUtils.getInstance().DShort("FloatBallView", "检测到点击事件");
                    }

                    // 如果是拖拽结束，进行边缘吸附
                    if (mIsDragging) {
                        // Only the horizontal margin snaps; the vertical position stays where the
                        // drag left it.
                        snapToEdge();
                    }

                    // 点击事件处理
                    if (mIsClick) {
                        ComLoggerUtils.getInstance().DShort("FloatBallView", "执行点击事件");
                        // 获取当前排队信息并传递给弹窗监听器
                        GameQueueEntry queueEntry = GameQueueSPHelper.getCurrentQueueEntry();
                        // The dialog callback fires only when GameQueueSPHelper has a current
                        // entry. The plain click callback below fires whether or not there is one.
                        if (mOnDialogClickListener != null && queueEntry != null) {
                            mOnDialogClickListener.onFloatBallDialogClick(queueEntry);
                        }
                        // 普通点击回调
                        if (mOnClickListener != null) {
                            mOnClickListener.onFloatBallClick();
                        }
                    }
                    break;
                default:
                    break;
            }
            // Consuming every event, DOWN included, keeps the MOVE/UP stream coming here. It also
            // means a View.OnClickListener on this frame would never run, so clicks are reported
            // only through the two callbacks.
            return true;
        }
    }

    /**
     * 显示悬浮球到指定容器
     * @param container 要添加的容器ViewGroup
     */
    public void show(ViewGroup container) {
        if (container == null) {
            return;
        }
        // A view can have only one parent, and addView on a child that already has one throws. So
        // the view is detached from any other container before being added here.
        if (mFloatBallView.getParent() != null && mFloatBallView.getParent() != container) {
            // 已在其他地方
            ((ViewGroup) mFloatBallView.getParent()).removeView(mFloatBallView);
            mIsAddedToWindow = false;
        }
        if (mLayoutParams == null) {
            initLayoutParams();
        }
        if (!mIsAddedToWindow) {
            container.addView(mFloatBallView, mLayoutParams);
            mIsAddedToWindow = true;
            // 二次校正位置
            mFloatBallView.post(this::ensureInBounds);
        } else {
            // Reached when show() is called again on the same container while still attached; it
            // only makes the root visible.
            mFloatBallView.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * 隐藏悬浮球（不从父容器移除，只是隐藏）
     */
    public void hide() {
        if (mFLFloatBallView != null) {
            // Only the inner frame is set to GONE; the root stays attached, and mIsAddedToWindow
            // is unchanged.
            mFLFloatBallView.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * 从对话框返回后重新显示悬浮球
     */
    public void showAfterDialog() {
        if (mFLFloatBallView != null) {
            mFLFloatBallView.setVisibility(android.view.View.VISIBLE);
            ComLoggerUtils.getInstance().DShort("FloatBallView", "悬浮球重新显示");
        }
    }

    /**
     * 从父容器移除悬浮球
     */
    public void remove() {
        // Does nothing if the view was never shown or is already detached, so calling it twice is
        // harmless.
        if (mFloatBallView != null && mFloatBallView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mFloatBallView.getParent()).removeView(mFloatBallView);
            mIsAddedToWindow = false;
            ComLoggerUtils.getInstance().DShort("FloatBallView", "悬浮球已从父容器移除");
        }
    }

    /**
     * 更新游戏信息
     * @param gameId 游戏ID
     * @param gameName 游戏名称
     * @param gameIconUrl 游戏图标URL
     * @param position 排队位置
     * @param level 队列等级
     */
    public void updateGameInfo(String gameId, String gameName, String gameIconUrl, long position, int level) {
        // 更新游戏数据
        this.mGameId = gameId;
        this.mGameName = gameName;
        this.mGameIconUrl = gameIconUrl;
        this.mPosition = position;
        this.mLevel = level;
        
        // 加载游戏图标
        ComGlideLoader.comLoadImageByUrl(mAppContext, gameIconUrl, mIVIcon, R.drawable.icon_place_1);
        
        // 更新位置
        updatePosition();
    }

    /**
     * 更新排队位置显示
     * @param position 排队位置，-1表示等待中，0表示即将进入，>0表示具体位置
     */
    public void updatePosition(long position) {
        // 更新数据
        this.mPosition = position;
        
        // 更新UI显示
        updatePosition();
    }

    /**
     * 内部方法：根据当前位置更新UI显示
     */
    private void updatePosition() {
        // The mapping is -1 or any negative → "..." plus the unit text, 0 → the go string with an
        // empty unit, and for example 7 → "7" plus the unit text.
        if (mPosition < 0) {
            // 等待中（-1 或更小的负数）
            mTVPosition.setText("...");
            mTVUnit.setText(ComBaseUtils.getString(R.string.gq_ui_unit));
        } else if (mPosition == 0) {
            // 即将进入（position == 0）
            mTVPosition.setText(ComBaseUtils.getString(R.string.gq_float_ball_go));
            mTVUnit.setText("");
        } else {
            // 具体位置（position > 0）
            mTVPosition.setText(String.valueOf(mPosition));
            mTVUnit.setText(ComBaseUtils.getString(R.string.gq_ui_unit));
        }
    }

    /**
     * 设置点击监听器
     */
    private void setupClickListeners() {
        // 点击事件由触摸监听器统一处理
    }

    /**
     * 设置悬浮球管理器引用
     * @param floatBallManager 悬浮球管理器实例
     */
    public void setFloatBallManager(FloatBallManager floatBallManager) {
        this.mFloatBallManager = floatBallManager;
    }

    /**
     * 获取悬浮球的位置和大小信息
     * @return int[4] 数组：[left, top, width, height]
     */
    public int[] getPosition() {
        // Returns all zeros when there are no layout params. Before the first layout pass, width
        // and height are still 0 even though the margins are set.
        int[] position = new int[]{0, 0, 0, 0};
        
        if (mLayoutParams != null) {
            position[0] = mLayoutParams.leftMargin;  // left
            position[1] = mLayoutParams.topMargin;   // top
            
            // 获取实际宽高
            position[2] = mFloatBallView.getWidth();
            position[3] = mFloatBallView.getHeight();
            
            ComLoggerUtils.getInstance().DShort("FloatBallView", 
                "悬浮球位置: left=" + position[0] + ", top=" + position[1] + 
                ", width=" + position[2] + ", height=" + position[3]);
        }
        
        return position;
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        return mScreenHeight;
    }

    /**
     * 设置点击监听器
     */
    public void setOnClickListener(OnFloatBallClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * 设置弹窗点击监听器
     */
    public void setOnDialogClickListener(OnFloatBallDialogClickListener listener) {
        this.mOnDialogClickListener = listener;
    }

    /**
     * 获取悬浮球View，用于添加到容器中
     */
    public View getView() {
        return mFloatBallView;
    }

    /**
     * 检查悬浮球是否已添加到容器中
     */
    public boolean isAddedToWindow() {
        return mIsAddedToWindow;
    }

    // 限制移动位置
    private void clampPosition(int newLeft, int newTop) {
        // Bounds come from the parent's current size, so this is a no-op until show() has attached
        // the view.
        ViewGroup parent = (ViewGroup) mFloatBallView.getParent();
        if (parent == null) {
            return;
        }
        int minLeft = 0;
        int minTop = 0;
        // Math.max(0, …) keeps the upper bound at or above 0 when the ball is wider than the
        // parent. For example, a 1080px parent and a 150px ball give maxLeft 930, so newLeft -20
        // becomes 0 and 1000 becomes 930.
        int maxLeft = Math.max(0, parent.getWidth() - mFloatBallView.getWidth());
        int maxTop = Math.max(0, parent.getHeight() - mFloatBallView.getHeight());
        mLayoutParams.leftMargin = Math.min(Math.max(minLeft, newLeft), maxLeft);
        mLayoutParams.topMargin = Math.min(Math.max(minTop, newTop), maxTop);
        // setLayoutParams is called to request a new layout; changing the margin fields alone
        // would not move the view on screen.
        mFloatBallView.setLayoutParams(mLayoutParams);
    }

    // 边缘吸附：靠近左或右边
    private void snapToEdge() {
        ViewGroup parent = (ViewGroup) mFloatBallView.getParent();
        if (parent == null) {
            return;
        }
        int parentWidth = parent.getWidth();
        // Falls back to the screen width when the parent has not been measured yet.
        if (parentWidth == 0) parentWidth = mScreenWidth;
        int ballCenterX = mLayoutParams.leftMargin + mFloatBallView.getWidth() / 2;
        int edgeMargin = ComDeviceUtils.dip2px(mAppContext, 16);
        // Compares the ball's centre with the parent's middle. With a 1080px parent, a 150px ball
        // and left 600, the centre is 675 > 540, so left becomes max(48, 1080 - 150 - 48) = 882;
        // otherwise left becomes 48.
        if (ballCenterX > parentWidth / 2) {
            // 靠近右边
            mLayoutParams.leftMargin = Math.max(edgeMargin, parentWidth - mFloatBallView.getWidth() - edgeMargin);
        } else {
            // 靠近左边
            mLayoutParams.leftMargin = edgeMargin;
        }
        mFloatBallView.setLayoutParams(mLayoutParams);
    }

    // 首次布局后的边界再校正
    private void ensureInBounds() {
        ViewGroup parent = (ViewGroup) mFloatBallView.getParent();
        if (parent == null) {
            return;
        }
        // Re-applies the current margins through the same clamp used while dragging, which also
        // pulls back the initial estimate if the measured ball is wider than assumed.
        clampPosition(mLayoutParams.leftMargin, mLayoutParams.topMargin);
    }
}
