/*
 * Base activity that sets up a full-screen, keep-screen-on window, inflates the subclass layout
 * and routes clicks through a per-view double-click filter. onCreate applies the window flags
 * before setUpViewAndData calls getLayoutResId and initBaseView, so subclasses build their views
 * in an already configured window. Subclasses tune behaviour by overriding showFullScreen,
 * showScreenKeepOn, setRestartActivity, checkLoginState and extraNewIntentData. restartApp
 * relaunches a home screen chosen by an override or by stored config, then ends the process.
 */
package com.lorranex.cloudgame.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.gyf.immersionbar.ImmersionBar;
import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.ComWeakHandler;
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils;
import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComDisplayUtil;

public abstract class ComJZBaseActivity extends ComBaseActivity implements View.OnClickListener{

    /**
     * Simple name of the runtime subclass, not of this base class.
     */
    public final String  requestTag = this.getClass().getSimpleName();
    public Context mAppContext;
    public Context mActContext;

    /**
     * Together with lastClickTime, remembers the previous click for the double-click filter in
     * onClick.
     */
    private int lastViewId;
    private long lastClickTime;

    private ComWeakHandler weakHandler  ;

    protected abstract int getLayoutResId();
    protected abstract void initBaseView();

    protected abstract void onSingleClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mAppContext comes from the shared utility, while mActContext is this activity; onDestroy
        // unregisters mActContext from the event bus.
        mAppContext = ComBaseUtils.getAppContext();
        mActContext = this;

        ComDisplayUtil.setDefaultDisplay(this);
        // All of this runs before setContentView in setUpViewAndData, so the window is already
        // full-screen when the layout is set.
        if(showFullScreen()) {//全屏展示
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            ImmersionBar.with(this).init();
            ImmersionBar.with(this);

            ImmersionBar.hideStatusBar(getWindow());
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if(showScreenKeepOn()) {//设置屏幕常亮，不锁屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        setUpViewAndData();
    }


    protected void extraNewIntentData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //必须执行
        setIntent(intent);
        // setIntent comes first so that getIntent inside extraNewIntentData returns the new intent
        // rather than the one that started the activity.
        extraNewIntentData();
    }

    @Override
    public void onClick(View v) {
        long cur = System.currentTimeMillis();
        boolean isSingle = true;
        // A click on a different view always passes. A repeat on the same view passes only if more
        // than 300 ms have passed: clicks at 1000, 1250 and 1500 ms fire only the first, because
        // lastClickTime is updated even for dropped clicks.
        if (this.lastViewId == v.getId()) {
            if (cur - this.lastClickTime > 300L) {
                isSingle = true;
            } else {
                isSingle = false;
            }
        }

        if(isSingle) {
            onSingleClick(v);
        }

        this.lastViewId = v.getId();
        this.lastClickTime = cur;
    }

    @Override
    protected void onDestroy() {
        ComEventBusUtils.newInstance().unregister(mActContext);
        super.onDestroy();
    }

    /**
     * 初始化View 和 setData
     */
    private void setUpViewAndData() {
        int layoutResId = this.getLayoutResId();
        if (layoutResId > 0) {//normal layout
            setContentView(layoutResId);
        } else {
            // initBaseView below still runs for a non-positive id, after finish, with no content
            // view set.
            finish();
        }
        initBaseView();
    }

    private void checkTSGeTuiStartUp() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("tuisong") && "getui".equals(intent.getStringExtra("tuisong"))) {
            if (checkLoginState()) {
                setUpViewAndData();
            } else {
                restartApp();
            }
        } else {
            restartApp();
        }
    }

    public boolean checkLoginState() {
       // By default the user is treated as logged out; subclasses override this.
       return false;
    }

    protected void restartApp() {

        // An override of setRestartActivity takes priority. Otherwise the stored app config picks
        // an action: "1" also clears the task, while "0" or any other value leaves the action null
        // and falls back to the package's launcher component.
        if( this.setRestartActivity() != null ) {
            Intent intent = new Intent(this, this.setRestartActivity());
            intent.putExtra("key_home_action", 1);
            startActivity(intent);
        }else{
            final Intent intent = new Intent();

            switch (ComSPHelper.getComAPPConfig()) {
                case "0":{

                }break;
                case "1":{
                    intent.setAction("com.lorranex.cloudgame.main.jiaozidan.MainJZDRestartActivity");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }break;
                case "2":{
                    intent.setAction("com.lorranex.cloudgame.main.jiaozi.MainJZNewHomeActivity");
                    intent.addCategory("android.intent.category.DEFAULT");
                }break;
            }
            if (intent.getAction() == null) {
                Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (launch != null) {
                    intent.setComponent(launch.getComponent());
                }
            }
            intent.putExtra("key_home_action", 1);
            // Starts an activity only when an action or a launcher component was found.
            if (intent.getAction() != null || intent.getComponent() != null) {
                startActivity(intent);
            }
        }
        // Every path, including when nothing was started, ends by killing this process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    protected boolean showFullScreen() {
        return true;
    }

    protected boolean showScreenKeepOn() {
        return true;
    }

    public Class<?> setRestartActivity() {
        return null;
    }

    /**
     * 设置状态栏和导航栏
     */
    private void changeDecorView(int id) {
        int vis = 0;
        switch (id) {
            case 0:
                break;
            case 1:
                vis = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                break;
            case 2:
                vis = View.SYSTEM_UI_FLAG_FULLSCREEN;
                break;
            case 3:
            case 4:
                vis = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                break;
            default:
                break;
        }
        getWindow().getDecorView().setSystemUiVisibility(vis);
        getWindow().setStatusBarColor(id == 3 || id == 4 ? Color.TRANSPARENT : getResources().getColor(R.color.com_colorPrimaryDark));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if(id == 4|| id == 2 || id == 1){
                actionBar.hide();
            }else{
                actionBar.show();
            }
        }
    }

    protected ComWeakHandler getWeakHandler() {
        // Created on the first request and reused afterwards; removeWeakHandler does nothing if
        // this was never called.
        if (weakHandler == null) {
            weakHandler = new ComWeakHandler();
        }
        return weakHandler;
    }
    public void removeWeakHandler() {
        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
