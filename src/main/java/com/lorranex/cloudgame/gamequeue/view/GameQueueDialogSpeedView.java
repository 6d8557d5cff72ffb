/*
 * Shows a confirmation dialog about a queue speed-up card with a content text and two buttons,
 * both reporting through one boolean callback. onCreate sets the layout and listeners.
 * initSpeedCartTypeContent fills the text, and setCallback can be called before or after showing
 * because the listeners read the field at click time. The buttons only invoke the callback and
 * leave the dialog open, so the caller has to dismiss it.
 */
package com.lorranex.cloudgame.gamequeue.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorranex.cloudgame.R;

public class GameQueueDialogSpeedView extends Dialog {
    private TextView mTVSpeedContent;
    private TextView mTVSpeedCancle;
    private TextView mTVSpeedOk;

    private GameQueueSpeedDialogCallback callback;
    public interface GameQueueSpeedDialogCallback {
        /**
         * 加速卡点击返回事件
         * @param isClin true 不需要加速卡 false 需要加速卡
         */
        void gameQueueSpeedDialogCallback(boolean isClin);
    }

    public GameQueueDialogSpeedView(Context context) {
        super(context);
    }

    public GameQueueDialogSpeedView(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * cancelable and cancelListener are handed to the Dialog superclass unchanged.
     */
    public GameQueueDialogSpeedView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A touch outside the dialog does not close it, so the user has to press one of the two
        // buttons (or the back key).
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.gq_speed_card_layout_view);
        mTVSpeedContent = findViewById(R.id.tv_gq_speed_card_content);
        mTVSpeedCancle = findViewById(R.id.tv_gq_cancle);
        mTVSpeedOk = findViewById(R.id.tv_gq_ok);

        mTVSpeedCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The cancel button reports true and the OK button reports false, following
                    // the callback's isClin meaning.
                    callback.gameQueueSpeedDialogCallback(true);
                }
            }
        });

        mTVSpeedOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.gameQueueSpeedDialogCallback(false);
                }
            }
        });
    }

    /**
     * 初始化内容
     * @param cartInfo 内容信息
     */
    public void initSpeedCartTypeContent(CharSequence cartInfo) {
        // The text view exists only after onCreate, so this must be called after show(); an
        // earlier call returns without any effect.
        if(mTVSpeedContent == null) return;
        mTVSpeedContent.setText(cartInfo);
    }

    public void setCallback(GameQueueSpeedDialogCallback callback) {
        this.callback = callback;
    }
}
