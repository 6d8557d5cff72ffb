/*
 * Adds and removes the lock and unlock status overlays of a gamepad control inside a
 * RelativeLayout container. Each overlay gets the tag "gamepad_lock_" or "gamepad_unlock_" plus
 * the handle, and that tag is how it is found again. Both show methods place the overlay from the
 * layout params of the control it marks, shrunk and shifted into that control's area.
 * showGamePadUnLockViewAnyWhere removes the handle's existing overlays through rmGamePadStatusView
 * before adding a new unlock overlay, so a moved control does not keep its old hint.
 */
package com.lorranex.cloudgame.handler.view.lockview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.handler.HandlerShowButtonsView;
import com.jz.common.utils.ComGsonUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;

public class HandlerGamePadLockManager {

    /**
     * Adds the lock overlay at two thirds of the control's width and height, offset inward by a
     * fifth of each. For a 150x150 control at margins 30,30, the overlay is 100x100 at margins
     * 60,60. Any exception, such as one from a null layoutParams, is swallowed and nothing is
     * added.
     */
    public void showGamePadLockView(Context context, String handle,RelativeLayout touch_container, RelativeLayout.LayoutParams layoutParams) {
        try {
            ComLoggerUtils.getInstance().EShort("tg_gamepad_params", "------showGamePadLockView-------width:" + layoutParams.width);
            View gamepadLockView = LayoutInflater.from(context).inflate(R.layout.handler_game_pad_lock_view, null);
            // This tag is the only key rmGamePadStatusView uses. Calling this twice without a
            // removal leaves two views with the same tag, and a removal takes away only the one
            // findViewWithTag returns first.
            gamepadLockView.setTag("gamepad_lock_" + handle);
            int width = layoutParams.width;
            int height = layoutParams.height;
            int leftMargin = layoutParams.leftMargin;
            int topMargin = layoutParams.topMargin;

            RelativeLayout.LayoutParams layoutParamsLock = new RelativeLayout.LayoutParams(
                    (int) (width * 20f / 30d),
                    (int) (height * 20f / 30d)
            );
            layoutParamsLock.leftMargin = leftMargin + (int) (width * 10f / 50);
            layoutParamsLock.topMargin = topMargin + (int) (height * 10f / 50);
            gamepadLockView.setLayoutParams(layoutParamsLock);
            touch_container.addView(gamepadLockView);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same geometry as the lock overlay, but with the unlock layout and tag. The computed
     * params are logged as JSON before the view is added, and any exception is swallowed in the
     * same way.
     */
    public void showGamePadUnLockView(Context context, String handle,RelativeLayout touch_container, RelativeLayout.LayoutParams layoutParams) {
        try {
            ComLoggerUtils.getInstance().EShort("tg_gamepad_params", "------showGamePadUnLockView-------width:" + layoutParams.width);
            View gamepadUnLockView = LayoutInflater.from(context).inflate(R.layout.handler_game_pad_unlock_view, null);
            gamepadUnLockView.setTag("gamepad_unlock_" + handle);
            int width = layoutParams.width;
            int height = layoutParams.height;
            int leftMargin = layoutParams.leftMargin;
            int topMargin = layoutParams.topMargin;

            RelativeLayout.LayoutParams layoutParamsLock = new RelativeLayout.LayoutParams(
                    (int) (width * 20f / 30d),
                    (int) (height * 20f / 30d)
            );
            layoutParamsLock.leftMargin = leftMargin + (int) (width * 10f / 50);
            layoutParamsLock.topMargin = topMargin + (int) (height * 10f / 50);
            gamepadUnLockView.setLayoutParams(layoutParamsLock);
            ComLoggerUtils.getInstance().EShort("tag_gamepad_lock_params", "----layoutParams-----:" + ComGsonUtils.GsonString(layoutParamsLock));
            touch_container.addView(gamepadUnLockView);
        } catch (Exception e) {
        }
    }

    /**
     * Moves the unlock hint of a handle to the given place in the pad (after its button was
     * dragged there): the old hints of the handle go, a new unlock hint comes.
     */
    public void showGamePadUnLockViewAnyWhere(Context context, String handle, HandlerShowButtonsView owner, RelativeLayout.LayoutParams layoutParams) {
        RelativeLayout touch_container = owner.getGamePadContent();
        // Returns without a change when the owner has no pad container or no target params were
        // given.
        if (touch_container == null || layoutParams == null) {
            return;
        }
        // Both tags are cleared first so the handle does not show its old lock or unlock hint next
        // to the new one.
        rmGamePadStatusView(touch_container, handle);
        showGamePadUnLockView(context, handle, touch_container, layoutParams);
    }

    /**
     * Removes the first view found for each of the handle's two tags. A tag with no matching view
     * is skipped.
     */
    public void rmGamePadStatusView(RelativeLayout touch_container, String handle) {
        View unlockView = touch_container.findViewWithTag("gamepad_unlock_" + handle);
        View lockView = touch_container.findViewWithTag("gamepad_lock_" + handle);
        if (unlockView != null) {
            touch_container.removeView(unlockView);
        }
        if (lockView != null) {
            touch_container.removeView(lockView);
        }
    }
}
