/*
 * Wraps the process-wide default greenrobot EventBus. An optional start-up step installs the
 * default bus with generated subscriber indexes, and a single helper instance then registers
 * subscribers and posts, sticky-posts or cancels messages on that same bus. initEventBusIndex has
 * to run before the first EventBus.getDefault call anywhere, because EventBus throws when a
 * default bus is installed after one already exists.
 */
package com.jz.common.events.EventBustUtils;

import com.jz.common.utils.ComLoggerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class ComEventBusUtils {
    public static void initEventBusIndex(SubscriberInfoIndex... indexs) {
        // With no indexes nothing is installed, and getDefault later builds the default bus
        // without indexes, so subscriber methods are found by reflection.
        if (indexs != null && indexs.length > 0) {
            EventBusBuilder eventBusBuilder = EventBus.builder();
            for (SubscriberInfoIndex index : indexs) {
                eventBusBuilder.addIndex(index);
            }
            eventBusBuilder.installDefaultEventBus();
        }
    }

    /**
     * Created when the class loads, so newInstance returns this same object on every call.
     */
    private volatile static ComEventBusUtils mEventBusInstance = new ComEventBusUtils();

    private ComEventBusUtils() {
    }

    public static ComEventBusUtils newInstance() {
        if (mEventBusInstance == null) {
            synchronized (ComEventBusUtils.class) {
                if (mEventBusInstance == null) {
                    mEventBusInstance = new ComEventBusUtils();
                }
            }
        }
        return mEventBusInstance;
    }

    /**
     * 注册
     *
     * @param subscriber
     */
    public void register(Object subscriber) {
        // EventBus throws on a second registration of the same object, so this check makes
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            ComLoggerUtils.INSTANCE.dShort("tag_event_register", "----:" + subscriber.getClass().getName());
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * 反注册
     *
     * @param subscriber
     */
    public void unregister(Object subscriber) {
        // The check makes a call for an object that is not registered do nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 发送事件
     *
     * @param event
     */
    public void sendEvent(ComEventBusMessage event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 发送一个存在状态的事件，通过Subscribe（sticky = true）订阅
     *
     * @param event
     */
    public void sendStickyEvent(ComEventBusMessage event) {
        // The bus keeps the latest sticky message per class, and every message here has the class
        // ComEventBusMessage, so each sticky post replaces the one before it, whatever its index
        // or tag.
        EventBus.getDefault().postSticky(event);
    }

    /**
     * 取消广播event
     *
     * @param event
     */
    public void cancleEvent(ComEventBusMessage event) {
        // EventBus allows this only inside a subscriber method that is handling this same message
        // on the posting thread; anywhere else it throws.
        EventBus.getDefault().cancelEventDelivery(event);
    }
}
