/*
 * Shows a custom toast in one of five layouts chosen by ToastType, with an optional per-second
 * countdown. Callers first call onCreate to build the view and text, may then set a listener,
 * duration and code, and finally call show. When the duration is positive, show starts a
 * one-second timer with this object as its callback. Each tick updates a countdown label, and the
 * toast is cancelled when the count reaches zero. The listener is told, with the current type,
 * when the toast shows, when it is dismissed, when time runs out and when the add-time view is
 * clicked.
 */
package com.lorranex.cloudgame.game.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.common.utils.RxTimerUtils;
import com.lorranex.cloudgame.common.view.toast.ComToast;
import com.lorranex.cloudgame.common.view.toast.OnToastListener;

public class GameCustomeToast implements RxTimerUtils.IRxNext {
    private ToastType mType;
    private Context mContext;
    private int mDuration;
    private GameToastListener mListener;
    private ComToast mToast;
    private RxTimerUtils rxTimrUtils;
    /**
     * Caller-defined value carried with the toast; hidden resets it to 0.
     */
    public int mCode;

    public boolean isShow(){

        if(mToast != null){
            return mToast.isShow();
        }
        return false;
    }

    public enum ToastType {
        NORMAL,TIMEEND,CANCEL,ADDTIME,ADDTIMESUB
    }

    public GameCustomeToast setCode(int code){
        this.mCode = code;
        return this;
    }

    /**
     * Precondition: text must have at least one element, because text[0] is read unconditionally.
     * A second element, if present, fills the subtitle. onCreate must run before show, which uses
     * the toast built here.
     */
    public GameCustomeToast onCreate(Activity context, ToastType type, CharSequence... text){
        this.mType = type;

        int layoutId = switchLayoutWithType(type);

        mToast = new ComToast<>(context)
                .setYOffset(30)
                .setOnToastListener(new OnToastListener() {
                    @Override
                    public void onShow(ComToast toast) {
                        if (mListener != null) {
                            mListener.onShow(toast,mType);
                        }
                    }

                    @Override
                    public void onDismiss(ComToast toast) {
                        // Stops the countdown timer whenever the toast goes away, whether it was
                        // closed by tap, by hidden or by the countdown itself.
                        if (rxTimrUtils != null) {
                            ComLoggerUtils.getInstance().EShort("toast === ", "定时器销毁 ------ 3");
                            rxTimrUtils.cancle();
                        }
                        if (mListener != null) {
                            mListener.onDismiss(toast,mType);
                        }
                    }
                })
                .setView(layoutId)
                .setAnimStyle(android.R.style.Animation_Dialog)
                .setText(android.R.id.message, text[0]);
        if (text.length > 1){
            //说明有副标题
            mToast.setText(R.id.subtitle,text[1]);
        }

        layoutSubViewManager(type);
        return this;
    }

    public GameCustomeToast hidden(){
        if(mToast != null){
            mToast.cancel();
        }
        mCode = 0;
        return this;
    }

    /**
     * Maps each type to a layout by its position in layoutIds. Every enum constant has a case, so
     * the game_toast_time initial value acts only as a fallback.
     */
    private int switchLayoutWithType(ToastType type){

        int layoutIds[] = {R.layout.game_toast_text,
                R.layout.game_toast_time,
                R.layout.game_toast_cancel,
                R.layout.game_toast_add,
                R.layout.game_toast_add_number};

        int layoutId = R.layout.game_toast_time;

        switch (type){
            case NORMAL:
                layoutId = layoutIds[0];
                break;
            case TIMEEND:
                layoutId = layoutIds[1];
                break;
            case CANCEL:
                layoutId = layoutIds[2];
                break;
            case ADDTIME:
                layoutId = layoutIds[3];
                break;
            case ADDTIMESUB:
                layoutId = layoutIds[4];
                break;
        }
        return layoutId;
    }

    /**
     * Only the CANCEL and ADDTIME layouts get a click handler, and both route to closeClick, which
     * tells the two views apart by id.
     */
    private void layoutSubViewManager(ToastType type){
        switch (type){
            case CANCEL:
                ImageView cancelView = (ImageView)mToast.findViewById(R.id.toast_close);
                cancelView.setOnClickListener(this::closeClick);
                break;
            case ADDTIME:
                TextView addTimeView = (TextView)mToast.findViewById(R.id.toast_add_time);
                addTimeView.setOnClickListener(this::closeClick);
                break;
            case NORMAL:
            case TIMEEND:
            case ADDTIMESUB:
            default:
                break;
        }
    }


    public interface GameToastListener{
        void onShow(ComToast toast,ToastType type);
        void onDismiss(ComToast toast,ToastType type);
        void timeEnd(ComToast toast,ToastType type);
        void doNext(ComToast toast,ToastType type);
    }

    public GameCustomeToast setToastListener(GameToastListener listener){
        this.mListener = listener;
        return this;
    }

    /**
     * Cancels any running timer so only one ticks per toast, then starts a new one that calls
     * doNext every 1000 ms.
     */
    private void addTimeHandler(int duration){
        mDuration = duration;
        if (rxTimrUtils != null) {
            rxTimrUtils.cancle();
        }
        rxTimrUtils = new RxTimerUtils();
        rxTimrUtils.interval(1000,this);
    }

    public GameCustomeToast setDuration(int duration){
        mDuration = duration;
        return this;
    }

    public GameCustomeToast show() {
        ComLoggerUtils.getInstance().EShort("toast === ", "show");
        // When the duration is zero or was never set, the toast shows without a countdown and no
        // timer starts.
        if (mDuration > 0) {
            addTimeHandler(mDuration);
        }


        mToast.show();
        return this;
    }

    /**
     * Runs once per timer tick and writes the remaining seconds before decrementing them. With a
     * duration of 3 the label reads 3, then 2, then 1; on that third tick the count hits 0, the
     * toast is cancelled and timeEnd fires.
     */
    @Override
    public void doNext() {
        ComLoggerUtils.getInstance().EShort("toast === ", "mType === " + mType + "Duration == " + mDuration);
        if (mType == ToastType.TIMEEND){
            mToast.setText(R.id.toast_time,String.valueOf(mDuration));
        }else if (mType == ToastType.ADDTIME || mType == ToastType.ADDTIMESUB){
            mToast.setText(R.id.toast_surplus_time,formatTime(mDuration));
        }

        mDuration--;

        if(mDuration <= 0){
            mToast.cancel();
            if (mListener != null) {
                mListener.timeEnd(mToast,mType);
            }
        }
    }

    /**
     * The close icon dismisses the toast, while the add-time view only forwards to the listener's
     * doNext and leaves the toast showing.
     */
    public void closeClick(View v){
        if (v.getId() == R.id.toast_close) {
            mToast.cancel();
        }else if (v.getId() == R.id.toast_add_time){
            if (mListener != null) {
                mListener.doNext(mToast,mType);
            }
        }
    }

    /**
     * Formats seconds as zero-padded mm:ss. For example, 125 gives m=2 and s=5, so the result is
     * "02:05"; minutes above 99 keep all their digits.
     */
    private String formatTime(int time){
        int m = time / 60;
        int s = time % 60;
        String s_str = (s<10 ? "0" : "") +String.valueOf(s);
        String m_str = (m<10 ? "0" : "") +String.valueOf(m);
        if (m == 0) {
            m_str = "00";
        }
        if (s == 0){
            s_str = "00";
        }
        return m_str+":"+s_str;
    }
}
