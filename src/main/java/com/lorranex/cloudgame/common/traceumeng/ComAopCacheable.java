/*
 * Persists one snapshot per trace category in shared preferences through ComSPUtils, each under
 * its own fixed key: crash, launch, monitor and analysis. Every put stores the given object and
 * hands the same reference back, so a call can be chained or assigned. Every get reads its key and
 * casts the result to that category's type. clearCacheable writes null to all four keys in turn.
 */
package com.lorranex.cloudgame.common.traceumeng;

import android.content.Context;

import com.lorranex.cloudgame.common.preferences.ComSPUtils;
import com.lorranex.cloudgame.common.traceumeng.base.ComAopInfoAnalysis;
import com.lorranex.cloudgame.common.traceumeng.base.ComAopInfoMonitor;

public class ComAopCacheable {
    private Context mContenxt;

    public ComAopCacheable(Context context) {
        mContenxt = context;
    }

    /**
     * 崩溃信息
     */
    public ComAopInfoAnalysis putComAopInfoCrash(ComAopInfoAnalysis mComAopInfoCrash) {
        ComSPUtils.saveBean2Sp(mContenxt, mComAopInfoCrash, "comaopinfo_crash");
        return mComAopInfoCrash;
    }

    /**
     * The cast throws ClassCastException if the key holds an object of another class, so the put
     * and get for each key must use matching types.
     */
    public ComAopInfoAnalysis getComAopInfoCrash() {
        return (ComAopInfoAnalysis) ComSPUtils.getBeanFromSp(mContenxt, "comaopinfo_crash");
    }

    /**
     * 启动信息
     */
    public ComAopInfoAnalysis putComAopInfoLaunch(ComAopInfoAnalysis mComAopInfoLaunch) {
        ComSPUtils.saveBean2Sp(mContenxt, mComAopInfoLaunch, "comaopinfo_launch");
        return mComAopInfoLaunch;
    }

    public ComAopInfoAnalysis getComAopInfoLaunch() {
        return (ComAopInfoAnalysis) ComSPUtils.getBeanFromSp(mContenxt, "comaopinfo_launch");
    }

    /**
     * 播放监控
     */
    public ComAopInfoMonitor putComAopInfoMonitor(ComAopInfoMonitor mComAopInfoMonitor) {
        ComSPUtils.saveBean2Sp(mContenxt, mComAopInfoMonitor, "comaopinfo_monitor");
        return mComAopInfoMonitor;
    }

    public ComAopInfoMonitor getComAopInfoMonitor() {
        return (ComAopInfoMonitor) ComSPUtils.getBeanFromSp(mContenxt, "comaopinfo_monitor");
    }

    /**
     * 埋点统计
     */
    public ComAopInfoAnalysis putComAopInfoAnalysis(ComAopInfoAnalysis mComAopInfoAnalysis) {
        ComSPUtils.saveBean2Sp(mContenxt, mComAopInfoAnalysis, "comaopinfo_analysis");
        return mComAopInfoAnalysis;
    }

    public ComAopInfoAnalysis getComAopInfoAnalysis() {
        return (ComAopInfoAnalysis) ComSPUtils.getBeanFromSp(mContenxt, "comaopinfo_analysis");
    }

    /**
     * 删除4种数据类型信息
     */
    public void clearCacheable() {
        // Each write is separate, so if one throws, the keys after it keep their old values.
        putComAopInfoCrash(null);
        putComAopInfoLaunch(null);
        putComAopInfoMonitor(null);
        putComAopInfoAnalysis(null);
    }
}
