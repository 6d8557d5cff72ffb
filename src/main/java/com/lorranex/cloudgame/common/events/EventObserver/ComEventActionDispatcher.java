/*
 * Queues ComEventActionMessage objects and hands them to registered callbacks on the main thread
 * at a fixed pace. Creating the singleton sets up the empty "HAND" callback list and starts a
 * Runnable on the main Looper that reposts itself. Each run takes at most one message from the
 * queue head, delivers it to a copy of that type's callbacks, then reschedules itself 100 ms
 * later. Registration, removal and delivery act only on the "HAND" type and ignore others.
 * onDestroy stops the loop and drops queued messages and callbacks, so a later getInstance builds
 * a fresh dispatcher.
 */
package com.lorranex.cloudgame.common.events.EventObserver;

import android.os.Handler;

import com.jz.common.utils.ComBaseUtils;

import java.util.ArrayList;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

public class ComEventActionDispatcher {
    private static ComEventActionDispatcher comEventActionDispatcher;

    /**
     * Static and shared; each list is changed or copied only inside synchronized(actionCallbacks),
     * because ArrayList itself is not thread-safe.
     */
    private static final ConcurrentHashMap<String, ArrayList< ComEventActionMessageCallback>> actionCallbacks = new ConcurrentHashMap<>();
    private static final BlockingDeque<ComEventActionMessage> actionQueue = new LinkedBlockingDeque<>();
    /**
     * Bound to the main Looper, so callbacks run on the UI thread; the app context must be
     * available when this class is initialised.
     */
    private static Handler actionHandler = new Handler(ComBaseUtils.getAppContext().getMainLooper());

    private Runnable actionRunnable = new Runnable() {
        @Override
        public void run() {
            // One message per tick paces delivery: five queued messages take about half a second
            // to reach subscribers. updateCallbackUI swallows exceptions, so poll always removes
            // the delivered message.
            if (!actionQueue.isEmpty())
            {
                ComEventActionDispatcher.this.updateCallbackUI(actionQueue.peek());
                actionQueue.poll();
            }
            // Rescheduling unconditionally keeps the loop alive while the queue is empty; only
            // removeCallbacks in onDestroy ends it.
            actionHandler.postDelayed(this, 100);
        }
    };

    public static ComEventActionDispatcher getInstance() {
        if (comEventActionDispatcher == null) {
            synchronized(ComEventActionDispatcher.class) {
                if (comEventActionDispatcher == null) {
                    comEventActionDispatcher = new ComEventActionDispatcher();
                }
            }
        }

        return comEventActionDispatcher;
    }

    private ComEventActionDispatcher() {
        actionCallbacks.put("HAND", new ArrayList<>());
        // The first run happens 150 ms after construction.
        actionHandler.postDelayed(actionRunnable, 150);
    }

    //添加消息实体
    public void addActionToQuene(ComEventActionMessage info) {
        // Adding to an unbounded LinkedBlockingDeque never blocks, so this can be called from any
        // thread.
        actionQueue.add(info);
    }

   //订阅者
    public void putActionCallback(String strEventType, ComEventActionMessageCallback callback) {
        // A null event type throws NullPointerException from the switch; unknown types are dropped
        // without effect.
        switch (strEventType) {
            case "HAND":
                synchronized (actionCallbacks) {
                    actionCallbacks.get("HAND").add(callback);
                }
                break;
            default:
                break;
        }
    }

    //解注册
    public void removeActionCallback( String strEventType, ComEventActionMessageCallback callback) {
        // The try also absorbs the NullPointerException from get("HAND") once onDestroy has
        // cleared the map.
        try {
            switch (strEventType) {
                case "HAND":
                    synchronized (actionCallbacks) {
                        actionCallbacks.get("HAND").remove(callback);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    //释放资源
    public void onDestroy() {
        actionQueue.clear();
        actionCallbacks.clear();
        actionHandler.removeCallbacks(actionRunnable);
        comEventActionDispatcher = null;
    }

    private void updateCallbackUI(ComEventActionMessage info) {
        try {
            String strEventType = info.getStrEventType();
            switch (strEventType) {
                case "HAND":
                    ArrayList<ComEventActionMessageCallback> callbacks;
                    synchronized (actionCallbacks) {
                        // Copying under the lock lets a callback add or remove callbacks during
                        // delivery without ConcurrentModificationException, and keeps the lock
                        // released while callbacks run.
                        callbacks = new ArrayList<>(actionCallbacks.get("HAND"));
                    }
                    for (ComEventActionMessageCallback callback : callbacks) {
                        // A failing callback is logged and does not stop delivery to the rest.
                        try {
                            callback.callback(info);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }
}
