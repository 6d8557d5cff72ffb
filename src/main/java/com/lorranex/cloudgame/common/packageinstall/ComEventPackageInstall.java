/*
 * Wraps a package name in a one-entry map under the key package_name and posts it as a new message
 * through ComEventBusUtils.
 */
package com.lorranex.cloudgame.common.packageinstall;

import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds and posts the package-added event message. Index, type and tag are fixed strings.
 */
public class ComEventPackageInstall {
    /**
     * 构建安装app事件消息
     */
    public static void sendAddPackageInstallEvents(String strPackageName){
        ComEventBusMessage eventBusMessage = new ComEventBusMessage();
        eventBusMessage.setStrEventIndex("FROM_COMMON_TO_MAIN_AND_GAME_EVENT_INDEXS");
        eventBusMessage.setStrEventType("PACKAGE_INSTALL_EVENT_TYPE");
        eventBusMessage.setStrEventTag("PACKAGE_ADDED_APK_TAG");
        Map<String,String> map = new HashMap<>();
        // A null package name is stored as is, since HashMap accepts null values.
        map.put("package_name",strPackageName);
        eventBusMessage.setMsg(map);
        // Each call builds a fresh message and map, so nothing is shared between calls.
        ComEventBusUtils.newInstance().sendEvent(eventBusMessage);
    }
}
