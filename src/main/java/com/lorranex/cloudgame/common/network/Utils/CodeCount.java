/*
 * Drives a verification-code button as a CountDownTimer. Each tick disables the TextView and shows
 * the seconds left; onFinish restores the "get verification code" text and makes the view
 * clickable again. Text colour changes, grey while counting and orange at the end, only when a
 * Context was passed in. The two-argument constructor sets no view, and onTick and onFinish both
 * need one.
 */
package com.lorranex.cloudgame.common.network.Utils;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lorranex.cloudgame.R;
import com.jz.common.utils.ComBaseUtils;

public class CodeCount extends CountDownTimer {

    private TextView view;
    private Context mContext;

    /**
     * @param millisInFuture 多少毫秒
     * @param countDownInterval 间隔多少毫秒
     */
    public CodeCount(long millisInFuture, long countDownInterval, TextView bt) {
        super(millisInFuture, countDownInterval);
        this.view = bt;
    }

    public CodeCount(long millisInFuture, long countDownInterval, TextView bt, Context context) {
        super(millisInFuture, countDownInterval);
        this.view = bt;
        mContext = context;
    }

    public CodeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        view.setText(com.jz.common.utils.ComBaseUtils.getString(com.lorranex.cloudgame.R.string.common_get_verification_code));
        if (mContext != null){
            view.setTextColor(Color.rgb(245, 166, 35));
        }
        view.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        view.setClickable(false);
        if (mContext != null){
            view.setTextColor(Color.GRAY);
        }
        // 未传入Context时使用TextView自身的Context
        Context context = mContext != null ? mContext : view.getContext();
        // Integer division truncates: with 59,500 ms left the text shows 59. The resource is
        // expected to take that number as its format argument.
        String retry = context.getString(R.string.common_retry_after_seconds, millisUntilFinished / 1000);
        view.setText(retry);
    }
}
