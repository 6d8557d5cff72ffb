/*
 * Lets EventBus find subscriber methods by class lookup instead of scanning each class at
 * registration. A static block fills a class-keyed map once, when the class loads, and
 * getSubscriberInfo answers EventBus queries from that map. Every listed method takes a
 * ComEventBusMessage.
 */
package com.lorranex.cloudgame.game;

import com.jz.common.events.EventBustUtils.ComEventBusMessage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class GameEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; a second entry for the same class would replace the first.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        putIndex(new SimpleSubscriberInfo(com.lorranex.cloudgame.game.GamePortraitActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("gameEventMessage", ComEventBusMessage.class, ThreadMode.MAIN),
        }));

        // GameActivity has three handlers for the same event type, so each message reaches all
        // three, each on its own thread mode.
        putIndex(new SimpleSubscriberInfo(com.lorranex.cloudgame.game.GameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("gameWebSocketEventMessage", ComEventBusMessage.class, ThreadMode.POSTING, 100, false),
            new SubscriberMethodInfo("gameEventMessage", ComEventBusMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handlerEventMessage", ComEventBusMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorranex.cloudgame.game.GameLandscapeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("gameEventMessage", ComEventBusMessage.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not listed, so EventBus must fall back to its own lookup for
        // that class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
