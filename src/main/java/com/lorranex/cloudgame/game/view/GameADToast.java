/*
 * Builds a toast with a custom two-line layout holding a main message and a subtitle. All state is
 * static, so only one toast is live at a time. makeText cancels the previous toast, inflates a
 * fresh view and returns the shared instance. show and setGravity on that instance then act on the
 * most recently built toast.
 */
package com.lorranex.cloudgame.game.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorranex.cloudgame.R;
import com.jz.common.utils.ComBaseUtils;

public class GameADToast {
    public static GameADToast mGloudToast;

    private static Toast mToast;
    private static TextView mTipsTv ;
    private static TextView mTipsSub ;

    /**
     * A null context falls back to the application context, and a null message or subtitle becomes
     * empty text. This keeps setText from receiving null.
     */
    public static GameADToast makeText(Context context, String message,String sub ,int duration){
        if (context == null) {
            context = ComBaseUtils.getAppContext();
        }
        if(message == null){
            message = "";
        }
        if (sub == null){
            sub = "";
        }

        if(mGloudToast == null ){
            mGloudToast = new GameADToast();
        }else {
            // Cancels the toast that is still showing before its fields are overwritten by the new
            // one.
            cancel();
        }

        // A duration of zero becomes Toast.LENGTH_LONG, and any other value is passed to the Toast
        // unchanged.
        if (duration == 0){
            duration = Toast.LENGTH_LONG;
        }
        View view = View.inflate(context, R.layout.game_ad_toast, null);
        mTipsTv = view.findViewById(R.id.toast_tv);
        mTipsSub = view.findViewById(R.id.toast_sub);
        mTipsTv.setText(message);
        mTipsSub.setText(sub);
        mToast = new Toast(context);
        mToast.setView(view);
        mToast.setDuration(duration);

        return mGloudToast;
    }

    public static GameADToast makeText(String message,String sub){
        // Passes 1, the value of Toast.LENGTH_LONG, so this overload shows the long duration.
        return GameADToast.makeText(ComBaseUtils.getAppContext(),message,sub,1);
    }

    public static GameADToast makeText(String message,String sub,int duration){
        return GameADToast.makeText(ComBaseUtils.getAppContext(),message,sub,duration);
    }

    public void show(){
        if(mToast != null){
            mToast.show();
        }
    }

    public void setGravity(int gravity,int xOffset, int yOffset){
        if(mToast != null){
            mToast.setGravity(gravity,xOffset,yOffset);
        }
    }

    public static void cancel (){
        if(mToast != null){
            mToast.cancel();
        }
    }
}
