/*
 * Wraps the greenrobot EventBus default instance behind a singleton, so callers register
 * subscribers, post normal or sticky ComEventBusMessage events and cancel delivery through one
 * object. initEventBusIndex has to run before anything first calls EventBus.getDefault(), because
 * installDefaultEventBus only succeeds while no default bus exists yet. After that, every instance
 * method here goes through that indexed default bus.
 */
package com.lorranex.cloudgame.common.events.EventBustUtils;

import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class ComEventBusUtils {

    /**
     * Created eagerly when the class loads, so newInstance normally finds it already set and
     * returns it without taking the lock.
     */
    private static volatile ComEventBusUtils mEventBusInstance = new ComEventBusUtils();

    private ComEventBusUtils(){
    }

    //添加索引
    public static void initEventBusIndex(SubscriberInfoIndex... indexs) {
        // A null or empty argument skips building entirely and leaves the default bus as EventBus
        // itself creates it.
        if (indexs != null && indexs.length > 0) {
            EventBusBuilder eventBusBuilder = org.greenrobot.eventbus.EventBus.builder();
            for (SubscriberInfoIndex index : indexs) {
                eventBusBuilder.addIndex(index);
            }
            eventBusBuilder.installDefaultEventBus();
        }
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

    public void register(Object pObject){
        // EventBus throws if a subscriber is registered twice, so this check makes repeated
        // register calls harmless; the log line is written only on a real registration.
        if (!EventBus.getDefault().isRegistered(pObject)) {
            ComLoggerUtils.getInstance().EShort("tag_event_register","----:"+pObject.getClass().getName());
            EventBus.getDefault().register(pObject);
        }
    }

    public void unregister(Object pObject){
        if(EventBus.getDefault().isRegistered(pObject)){
            EventBus.getDefault().unregister(pObject);
        }
    }

    public void sendEvent(ComEventBusMessage pEventMessage){
        EventBus.getDefault().post(pEventMessage);
    }

    public void sendStickyEvent(ComEventBusMessage pEventMessage){
        EventBus.getDefault().postSticky(pEventMessage);
    }

    /**
     * EventBus only allows cancelling from inside a subscriber that is currently handling this
     * event on the posting thread.
     */
    public void cancleEvent(ComEventBusMessage pEventMessage){
        EventBus.getDefault().cancelEventDelivery(pEventMessage);
    }

}
