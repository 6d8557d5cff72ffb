/*
 * Decides whether the app may draw overlay windows and whether it holds the foreground-service
 * permission, and leads the user toward granting them. The overlay check and apply entry points
 * branch on RomUtils.checkIsMeizuRom(): Meizu goes through MeizuUtils, other devices go through
 * the Settings overlay API reached by reflection. Each overlay apply path first passes through
 * showConfirmDialog, which either shows a GQPermissionDialog or answers yes at once. The user's
 * choice is reported as a GameQueueEventManager apply or cancel event before a settings screen
 * opens, or in place of it. All members are static and no state is kept between calls.
 */
package com.lorranex.cloudgame.gamequeue.flow.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorranex.cloudgame.R;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.common.utils.ComToastUtils;
import com.lorranex.cloudgame.gamequeue.event.GameQueueEventManager;
import com.lorranex.cloudgame.gamequeue.flow.other.permission.GQPermissionDialog;
import com.lorranex.cloudgame.gamequeue.flow.other.permission.GQPermissionDialogCallback;
import com.lorranex.cloudgame.gamequeue.rom.HuaweiUtils;
import com.lorranex.cloudgame.gamequeue.rom.MeizuUtils;
import com.lorranex.cloudgame.gamequeue.rom.MiuiUtils;
import com.lorranex.cloudgame.gamequeue.rom.OppoUtils;
import com.lorranex.cloudgame.gamequeue.rom.QikuUtils;
import com.lorranex.cloudgame.gamequeue.rom.RomUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GQPermissionManager {
    private static final String TAG = "tag_gq_permission";

    /**
     * Delegates to commonROMPermissionCheck; true means overlays may be drawn, or that the
     * platform check could not be run at all.
     */
    public static boolean checkAlertPermission(Context context) {
        boolean result = commonROMPermissionCheck(context);
        return result;
    }

    /**
     * A null context yields false. From API 34 (Android 14) the result is the runtime grant state
     * of FOREGROUND_SERVICE; below that it is always true, because earlier releases need only the
     * manifest declaration.
     */
    public static boolean checkForegroundServicePermission(Context context) {
        boolean result = false;
        if (context == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "Context为空，无法检查前台服务权限");
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            result = ContextCompat.checkSelfPermission(context, android.Manifest.permission.FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED;
            ComLoggerUtils.getInstance().DShort(TAG, "前台服务权限检查结果: " + result + " (Android " + Build.VERSION.SDK_INT + ")");
        } else {
            result = true;
            ComLoggerUtils.getInstance().DShort(TAG, "Android版本低于14，前台服务权限在manifest中声明即可");
        }
        return result;
    }
    
    /**
     * Requests FOREGROUND_SERVICE only on API 34 and above, and only when it is not already
     * granted; below API 34 it just logs. Both arguments must be non-null: the context is used for
     * the check and the activity for the request.
     */
    public static void applyForegroundServicePermission(Context context, Activity activity) {
        if (context == null || activity == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "Context或Activity为空，无法申请前台服务权限");
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            if (checkForegroundServicePermission(context)) {
                ComLoggerUtils.getInstance().DShort(TAG, "已有前台服务权限，无需申请");
                return;
            }
            ComLoggerUtils.getInstance().DShort(TAG, "申请前台服务权限");
            // The system answers asynchronously through the activity's onRequestPermissionsResult
            // with request code 1001; this method neither waits for nor reads that answer.
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.FOREGROUND_SERVICE}, 1001);
        } else {
            ComLoggerUtils.getInstance().DShort(TAG, "Android版本低于14，前台服务权限在manifest中声明即可");
        }
    }

    /**
     * Starts the overlay grant flow; isShowDialog decides whether the user sees the explanation
     * dialog first and whether the apply event is sent on confirm.
     */
    public static void applyAlertPermission(Context context, boolean isShowDialog){
        commonROMPermissionApply(context, isShowDialog);
    }

    // Opens the system overlay permission settings page for this app
    public static void commonROMPermissionApplyInternal(Context context) throws NoSuchFieldException,
            IllegalAccessException {
        // The action name is read from Settings by reflection; if the field does not exist,
        // NoSuchFieldException propagates to commonROMPermissionApply, which shows an error toast
        // and sends the cancel event.
        Class<?> clazz = Settings.class;
        Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

        Intent intent = new Intent(field.get((Object)null).toString());
        // NEW_TASK is needed because the context passed in need not be an Activity, and starting
        // an activity from a non-Activity context without it throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package: URI opens this app's own entry on the settings screen instead of the full
        // app list.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Forwards to HuaweiUtils' overlay check; the other one-line check methods below follow the
     * same pattern for their ROM utility class.
     */
    private static boolean huaweiPermissionCheck(Context context) {
        return HuaweiUtils.checkFloatWindowPermission(context);
    }

    private static boolean miuiPermissionCheck(Context context) {
        return MiuiUtils.checkFloatWindowPermission(context);
    }

    private static boolean meizuPermissionCheck(Context context) {
        return MeizuUtils.checkFloatWindowPermission(context);
    }

    private static boolean qikuPermissionCheck(Context context) {
        return QikuUtils.checkFloatWindowPermission(context);
    }

    private static boolean oppoROMPermissionCheck(Context context) {
        return OppoUtils.checkFloatWindowPermission(context);
    }

    /**
     * Meizu devices are checked through MeizuUtils; elsewhere Settings.canDrawOverlays is looked
     * up and invoked reflectively with a null receiver, because it is a static method.
     */
    private static boolean commonROMPermissionCheck(Context context) {
        if (RomUtils.checkIsMeizuRom()) {
            return meizuPermissionCheck(context);
        } else {
            // Starts at true, so if the lookup or the call throws, the exception is only logged
            // and the method reports the permission as granted.
            Boolean result = true;
            try {
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                ComLoggerUtils.getInstance().EShort(TAG, e.getLocalizedMessage());
            }
            return result;
        }
    }

    /**
     * Carries the user's answer from showConfirmDialog back to the ROM-specific apply logic.
     */
    private interface OnConfirmResult {
        void confirmResult(boolean confirmed);
    }

    /**
     * When isShowDialog is false, no dialog appears and the callback runs synchronously with true,
     * so the caller goes straight on to opening settings.
     */
    private static void showConfirmDialog(Context context, OnConfirmResult result, boolean isShowDialog){
        if(isShowDialog){
            String msg = ComBaseUtils.getString(R.string.gq_permission_no_overlay);
            showPermissionDialog(context, msg, result);
        }else {
            result.confirmResult(true);
        }
    }

    /**
     * Cancel shows the default-queue toast and then reports false; confirm reports true.
     * GQPermissionDialog dismisses itself after either callback returns.
     */
    private static void showPermissionDialog(Context context, String msg, final OnConfirmResult result){
        GQPermissionDialog dialog = new GQPermissionDialog(context, msg, new GQPermissionDialogCallback() {
            @Override
            public void onClickCancle() {
                ComToastUtils.makeText(context, ComBaseUtils.getString(R.string.gq_permission_default_queue), Toast.LENGTH_SHORT).show();
                result.confirmResult(false);
            }

            @Override
            public void onClickConfirm() {
                ComLoggerUtils.getInstance().EShort("tag_gamequeue_per","------onClickConfirm---------");
                result.confirmResult(true);
            }
        });
        // Must follow construction, because the buttons are bound in the dialog's initDialog; the
        // left button becomes the not-now action and the right button the enable-now action.
        dialog.setDialogParams(ComBaseUtils.getString(R.string.gq_permission_not_now), ComBaseUtils.getString(R.string.gq_permission_enable_now));
        dialog.show();
    }

    /**
     * Confirm sends the apply event only when the dialog was shown, then hands off to MiuiUtils;
     * refusal logs and sends the cancel event.
     */
    private static void miuiROMPermissionApply(Context context, boolean isSHowDialog) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirmed) {
                if (confirmed) {
                    if(isSHowDialog){
                        GameQueueEventManager.sendGameQueueApplyEventByPer();
                    }
                    MiuiUtils.applyMiuiPermission(context);
                } else {
                    String TAG = "tag_gq_permission";
                    Log.e(TAG, "ROM:miui, user manually refuse OVERLAY_PERMISSION");
                    GameQueueEventManager.sendGameQueueCancleEventByPer();
                }
            }
        }, isSHowDialog);
    }

    /**
     * Same confirm-then-apply pattern as the MIUI path, ending in OppoUtils.applyOppoPermission.
     */
    private static void oppoROMPermissionApply(Context context, boolean isShowDialog) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirmed) {
                if (confirmed) {
                    if(isShowDialog){
                        GameQueueEventManager.sendGameQueueApplyEventByPer();
                    }
                    OppoUtils.applyOppoPermission(context);
                } else {
                    String TAG = "tag_gq_permission";
                    Log.e(TAG, "ROM:oppo, user manually refuse OVERLAY_PERMISSION");
                    GameQueueEventManager.sendGameQueueCancleEventByPer();
                }
            }
        }, isShowDialog);
    }

    /**
     * Meizu is routed to meizuROMPermissionApply; every other device gets the confirm step and
     * then the generic overlay settings page.
     */
    private static void commonROMPermissionApply(Context context, boolean isShowDialog) {
        if (RomUtils.checkIsMeizuRom()) {
            meizuROMPermissionApply(context, isShowDialog);
        } else {
            showConfirmDialog(context, new OnConfirmResult() {
                @Override
                public void confirmResult(boolean confirmed) {
                    if (confirmed) {
                        try {
                            // The apply event precedes the settings launch, so with isShowDialog
                            // true and a failing launch the listeners receive apply followed by
                            // cancel.
                            if(isShowDialog){
                                GameQueueEventManager.sendGameQueueApplyEventByPer();
                            }
                            commonROMPermissionApplyInternal(context);
                        } catch (Exception e) {
                            Log.e(TAG, Log.getStackTraceString(e));
                            ComToastUtils.makeText(context, ComBaseUtils.getString(R.string.gq_permission_error_default), Toast.LENGTH_SHORT).show();
                            GameQueueEventManager.sendGameQueueCancleEventByPer();
                        }
                    } else {
                        // Reachable only through the dialog's cancel button, since the no-dialog
                        // path always confirms.
                        Log.d(TAG, "user manually refuse OVERLAY_PERMISSION");
                        GameQueueEventManager.sendGameQueueCancleEventByPer();
                    }
                }
            }, isShowDialog);
        }
    }

    /**
     * Reached from commonROMPermissionApply on Meizu ROMs; confirm hands off to
     * MeizuUtils.applyPermission, and refusal sends the cancel event.
     */
    private static void meizuROMPermissionApply(Context context, boolean isShowDialog) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirmed) {
                if (confirmed) {
                    if(isShowDialog){
                        GameQueueEventManager.sendGameQueueApplyEventByPer();
                    }
                    MeizuUtils.applyPermission(context);
                } else {
                    String TAG = "tag_gq_permission";
                    Log.e(TAG, "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
                    GameQueueEventManager.sendGameQueueCancleEventByPer();
                }
            }
        }, isShowDialog);
    }

    /**
     * Same confirm-then-apply pattern, handing off to HuaweiUtils.applyPermission.
     */
    private static void huaweiROMPermissionApply(Context context, boolean isShowDialog) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirmed) {
                if (confirmed) {
                    if(isShowDialog){
                        GameQueueEventManager.sendGameQueueApplyEventByPer();
                    }
                    HuaweiUtils.applyPermission(context);
                } else {
                    String TAG = "tag_gq_permission";
                    Log.e(TAG, "ROM:huawei, user manually refuse OVERLAY_PERMISSION");
                    GameQueueEventManager.sendGameQueueCancleEventByPer();
                }
            }
        }, isShowDialog);
    }

    /**
     * Same pattern for the 360 ROM, handing off to QikuUtils.applyPermission.
     */
    private static void ROM360PermissionApply(Context context, boolean isShowDialog) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirmed) {
                if (confirmed) {
                    if(isShowDialog){
                        GameQueueEventManager.sendGameQueueApplyEventByPer();
                    }
                    QikuUtils.applyPermission(context);
                } else {
                    String TAG = "tag_gq_permission";
                    Log.e(TAG, "ROM:360, user manually refuse OVERLAY_PERMISSION");
                    GameQueueEventManager.sendGameQueueCancleEventByPer();
                }
            }
        }, isShowDialog);
    }
}
