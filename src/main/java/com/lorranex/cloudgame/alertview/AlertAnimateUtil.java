package com.lorranex.cloudgame.alertview;

import android.view.Gravity;

import com.lorranex.cloudgame.R;

public class AlertAnimateUtil {
    private static final int INVALID = -1;

    /**
     * Determines the resource id of the animation based on the entrance direction of the alertView enter
     * 确定动画的资源id enter AlertView的进入方向
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.alert_slide_in_bottom : R.anim.alert_slide_out_bottom;
            case Gravity.CENTER:
                return isInAnimation ? R.anim.alert_fade_in_center : R.anim.alert_fade_out_center;
        }
        // Any other gravity, including combined flags like BOTTOM|LEFT, yields -1, so callers must
        // check before loading an animation.
        return INVALID;
    }

}
