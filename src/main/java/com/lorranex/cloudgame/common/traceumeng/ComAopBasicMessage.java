/*
 * Collects the shared context that each trace record carries: device fields, the current time and
 * an id from ComAopBasicMessageUtils, package and channel data, the stored token and account id,
 * and the stored game id with network state. The constructor creates one ComCommonInfo.
 * ComAopBasicInto then fills its four sections in a fixed order through the private setters. Each
 * setter builds a fresh bean and assigns it, so calling ComAopBasicInto again replaces the
 * sections on that same object.
 */
package com.lorranex.cloudgame.common.traceumeng;

import android.content.Context;

import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.lorranex.cloudgame.common.traceumeng.base.ComCommonInfo;
import com.jz.common.utils.ComDeviceUtils;
import com.lorranex.cloudgame.common.utils.ComSystemUtils;

import java.text.SimpleDateFormat;

public class ComAopBasicMessage {
    private Context mContext;
    private ComCommonInfo comCommonInfo;

    public ComAopBasicMessage(Context context) {
        mContext = context;
        comCommonInfo = new ComCommonInfo();
    }
    /**
     * Returns the instance made in the constructor, not a copy, so a caller that keeps it sees any
     * later refill.
     */
    public ComCommonInfo ComAopBasicInto(){
        setDeviceBean();
        setPackageBean();
        setUserBean();
        setGameBean();
        return comCommonInfo;
    }

    private  void setDeviceBean() {
        ComCommonInfo.DeviceBean device = new ComCommonInfo.DeviceBean();
        device.date = ComDeviceUtils.getDeviceModel();
        device.device = ComDeviceUtils.getDeviceManufacturer();
        device.os_version = ComDeviceUtils.getAndroidVersion();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The timestamp uses the pattern yyyy-MM-dd HH:mm:ss in the default time zone and locale,
        // with no zone suffix.
        device.date = simpleDateFormat.format(System.currentTimeMillis());
        device.uuid = ComAopBasicMessageUtils.getUUID(mContext);
        device.platform = "android";
        comCommonInfo.device_info = device;
    }

    private void setPackageBean() {
        ComCommonInfo.PackageBean packageBean = new ComCommonInfo.PackageBean();
        packageBean.appid = ComSystemUtils.getApplicationId(mContext);
        packageBean.app_name = ComAopBasicMessageUtils.getAppName(mContext);
        packageBean.app_version = ComSPHelper.getVersionName();
        packageBean.app_build = "release";
        packageBean.channel = ComAopBasicMessageUtils.getChannelByXML(mContext.getApplicationContext());
        comCommonInfo.package_info = packageBean;
    }

    private void setUserBean() {
        ComCommonInfo.UserBean userBean = new ComCommonInfo.UserBean();
        userBean.token = ComSPHelper.getSPComToken();
       // A stored account id of zero or below leaves uid at the bean's default value, so only a
       // positive id is sent.
       if(ComSPHelper.getSpComUserAccountId()>0){
           userBean.uid = ComSPHelper.getSpComUserAccountId();
       }
        comCommonInfo.user_info = userBean;
    }

    private void setGameBean() {
        ComCommonInfo.GameBean gB = new ComCommonInfo.GameBean();
        gB.gameid = ComSPHelper.getSPComGameId();
        gB.network = ComAopBasicMessageUtils.checkNetworkConnection(mContext);
        comCommonInfo.game_info=gB;
    }
}
