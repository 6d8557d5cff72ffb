/*
 * Supplies EventBus with a prebuilt subscriber index, so registering GameQueueManager finds its
 * handler in a static map rather than by scanning the class. The static block fills the map once
 * when the class loads, and getSubscriberInfo only reads it afterwards.
 */
package com.lorranex.cloudgame.gamequeue;

import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.gamequeue.manager.GameQueueManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MainEventBusIndex implements SubscriberInfoIndex{

    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();
        // Declares that GameQueueManager has handleGameQueueEvents taking a ComEventBusMessage,
        // delivered on the main thread. The true flag asks EventBus to check superclasses as well.
        // The method name is a plain string, so renaming the real method without changing it
        // breaks registration.
        putIndex(new SimpleSubscriberInfo(GameQueueManager.class, true,
         new SubscriberMethodInfo[] { new SubscriberMethodInfo("handleGameQueueEvents",
          ComEventBusMessage.class, ThreadMode.MAIN)}));
    }

    private static void putIndex(SubscriberInfo info) {
        // Keyed by subscriber class, so a second entry for the same class would replace the first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Any class absent from the map gets null, which makes EventBus fall back to its own
        // lookup for that class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
