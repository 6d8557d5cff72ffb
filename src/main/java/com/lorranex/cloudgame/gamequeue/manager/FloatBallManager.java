/*
 * Keeps one process-wide manager that builds a queue floating ball view, fills it with game data
 * and attaches it to the current activity's content layout. init must run first. It stores the
 * application context, without which most entry points return early or do nothing, and registers a
 * listener that shows the ball when the queue bottom sheet hides. showFloatBallView reads the
 * current queue entry from shared preferences, copies it into the public game fields, creates the
 * view if needed and shows it. updatePositionAndWaitTime pushes later position changes into an
 * existing view, and removeFloatBallView detaches it.
 */
package com.lorranex.cloudgame.gamequeue.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.gamequeue.db.entry.GameQueueEntry;
import com.lorranex.cloudgame.gamequeue.sp.GameQueueSPHelper;
import com.lorranex.cloudgame.gamequeue.utils.ActivityManager;
import com.lorranex.cloudgame.gamequeue.utils.GQUtils;
import com.lorranex.cloudgame.gamequeue.view.FloatBallView;

public class FloatBallManager {
    private static final String TAG = "FloatBallManager";
    /**
     * Created on the first getInstance call; the method is synchronized so concurrent first calls
     * still get a single instance.
     */
    private static FloatBallManager sInstance;

    public String mGameId;

    public String mGameName;

    public String mGameIconUrl;

    public long mPosition;

    public int mLevel;

    private FloatBallView mFloatBallView;

    private Context mAppContext; // 只用Application Context




    public static synchronized FloatBallManager getInstance() {
        if (sInstance == null) {
            sInstance = new FloatBallManager();
        }
        return sInstance;
    }

    private FloatBallManager() {
        // 私有构造函数
    }

    public void init(Context context) {
        // The application context is kept instead of the given one so this long-lived singleton
        // does not hold on to an activity.
        this.mAppContext = context.getApplicationContext();

        QueueDialogManager.getInstance().setOnBottomSheetHideListener(() -> {
            ComLoggerUtils.getInstance().DShort(TAG, "底部弹窗已隐藏，显示悬浮球");
            showFloatBallView();
        });

        ComLoggerUtils.getInstance().DShort(TAG, "悬浮球UI管理器已初始化");
    }

    /**
     * waitStr is only logged here; the view receives just the position.
     */
    public void updatePositionAndWaitTime(long position, String waitStr) {
        if (mAppContext == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "Application Context为空，无法更新位置和等待时间");
            return;
        }

        // Stored even when no view exists, but the next showFloatBallView overwrites it with the
        // queue number from shared preferences.
        this.mPosition = position;

        // 更新当前悬浮球的位置信息
        if (mFloatBallView != null) {
            mFloatBallView.updatePosition(position);

        }

        ComLoggerUtils.getInstance().DShort(TAG, "位置和等待时间已更新: position=" + position + ", waitStr=" + waitStr);
    }

    public void updateGameParams(String gameId, String gameName, String gameIconUrl, long position, int level) {

        this.mGameId = gameId;
        this.mGameName = gameName;
        this.mGameIconUrl = gameIconUrl;
        this.mPosition = position;
        this.mLevel = level;

    }

    /**
     * Wires two click paths: a dialog click opens the queue dialog for the entry, tagged with the
     * source "FloatBall". A plain click starts the app's own launch intent, which brings the app
     * back to the front.
     */
    public FloatBallView createFloatBallView() {
        if (mAppContext == null) {
            return null;
        }

        mFloatBallView = new FloatBallView(mAppContext);

        // 设置FloatBallManager引用
        mFloatBallView.setFloatBallManager(this);

        // 设置对话框点击回调
        mFloatBallView.setOnDialogClickListener(entry -> {
            // 点击时显示对话框
            QueueDialogManager.getInstance().showWithEntry(entry, "FloatBall");
        });

        mFloatBallView.setOnClickListener(() -> {
            Context ct = mAppContext;
            String packageName = ct.getPackageName();
            Intent intent = GQUtils.getAppOpenIntentByPackageName(ct, packageName);
            mAppContext.startActivity(intent);
        });

        return mFloatBallView;
    }

    public void showFloatBallView() {
        if (mAppContext == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "Application Context为空，无法显示悬浮球");
            return;
        }

        Activity ct = ActivityManager.INSTANCE.getCurrentActivity();
        if (null == ct) {
            ComLoggerUtils.getInstance().DShort(TAG, "当前Activity为空，无法显示悬浮球");
            return;
        }

        // android.R.id.content is the activity's content frame, so the ball is drawn over that
        // activity's own UI.
        ViewGroup rootView = ct.findViewById(android.R.id.content);
        if (rootView == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "未找到可用根布局，无法显示悬浮球");
            return;
        }

        // 从SP缓存中获取最新的游戏参数
        GameQueueEntry currentEntry = GameQueueSPHelper.getCurrentQueueEntry();
        if (currentEntry == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "SP中没有排队信息，无法显示悬浮球");
            return;
        }
        //保存一份
        updateGameParams(currentEntry.getGq_game_id(),
                currentEntry.getGq_game_name(),
                currentEntry.getGq_game_icon_url(),
                currentEntry.getGq_game_queue_num(),
                currentEntry.getGq_game_level());

        // 创建FloatBallView（如果还没有创建）
        if (mFloatBallView == null) {
            createFloatBallView();
        }

        if (mFloatBallView != null) {
            // 更新悬浮球的游戏信息并显示
            mFloatBallView.updateGameInfo(mGameId, mGameName, mGameIconUrl, mPosition, mLevel);
            mFloatBallView.show(rootView);
            ComLoggerUtils.getInstance().DShort(TAG, "悬浮球已直接显示");
        }
    }

    public void removeFloatBallView() {
        if (mFloatBallView != null) {
            mFloatBallView.remove();
            // Clearing the reference makes the next show build a fresh view and rebind its
            // listeners.
            mFloatBallView = null;
        }
    }
}
