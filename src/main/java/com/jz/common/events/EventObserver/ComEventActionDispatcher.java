/*
 * Delivers action messages to listeners on the main thread through a polled queue. Any thread adds
 * a message, and a runnable on the main looper takes at most one message per tick, first 150 ms
 * after the instance is built and then every 100 ms. It hands that message to a copy of the
 * listener list for its type. Only the HAND type has a list, so listeners and messages of other
 * types are dropped. The queue, list map and handler are static, so they outlive any single
 * instance.
 */
package com.jz.common.events.EventObserver;

import android.os.Handler;

import com.jz.common.events.ComEventTypes;
import com.jz.common.utils.ComBaseUtils;

import java.util.ArrayList;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

public class ComEventActionDispatcher {

    private static ComEventActionDispatcher comEventActionDispatcher;

    private static final ConcurrentHashMap<String, ArrayList<ComEventActionMessageCallback>> actionCallbacks = new ConcurrentHashMap<>();
    private static final BlockingDeque<ComEventActionMessage> actionQueue = new LinkedBlockingDeque<>();
    /**
     * Built when the class loads, which calls ComBaseUtils.getAppContext, so ComBaseUtils.init
     * must run first or loading this class throws.
     */
    private static Handler actionHandler = new Handler(ComBaseUtils.getAppContext().getMainLooper());

    public static ComEventActionDispatcher getInstance() {
        if (null == comEventActionDispatcher) {
            synchronized (ComEventActionDispatcher.class) {
                if (null == comEventActionDispatcher) {
                    comEventActionDispatcher = new ComEventActionDispatcher();
                }
            }
        }
        return comEventActionDispatcher;
    }

    private ComEventActionDispatcher() {
        // The HAND list exists from construction on, which lets putActionCallback and
        // updateCallbackUI use the result of get without a null check.
        actionCallbacks.put(ComEventTypes.HAND_EVENT_TYPE, new ArrayList<ComEventActionMessageCallback>());
        actionHandler.postDelayed(actionRunnable, 150);
    }

    private Runnable actionRunnable = new Runnable() {
        @Override
        public void run() {
            if (!actionQueue.isEmpty()) {
                // Peek, then poll, keeps the message at the head while listeners run; at one
                // message per tick, ten queued messages take about a second to drain.
                updateCallbackUI(actionQueue.peek()); // 该方法并没有删除element
                actionQueue.poll();// 删除头部元素
            }
            // Rescheduling after every run, even an empty one, keeps the loop going until
            // onDestroy removes it.
            actionHandler.postDelayed(this, 100);
        }
    };

    public void addActionToQuene(ComEventActionMessage message) {
        actionQueue.add(message);
    }

    public void putActionCallback(String type, ComEventActionMessageCallback callback) {
        switch (type) {
            case ComEventTypes.HAND_EVENT_TYPE:
                // Locking the map guards the plain ArrayList inside it, which is not thread-safe,
                // against a concurrent add, remove or copy.
                synchronized (actionCallbacks) {
                    actionCallbacks.get(ComEventTypes.HAND_EVENT_TYPE).add(callback);
                }
                break;
            default:
                break;
        }
    }

    public void removeActionCallback(String type, ComEventActionMessageCallback callback) {
        try {
            switch (type) {
                case ComEventTypes.HAND_EVENT_TYPE:
                    synchronized (actionCallbacks) {
                        // Removes only the first matching entry, so a listener added twice stays
                        // in the list once.
                        actionCallbacks.get(ComEventTypes.HAND_EVENT_TYPE).remove(callback);
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    public void onDestroy() {
        actionQueue.clear();
        // Clearing the map removes the HAND list as well; the next instance built by getInstance
        // puts a fresh one back.
        actionCallbacks.clear();
        actionHandler.removeCallbacks(actionRunnable);
        // Dropping the reference lets the next getInstance build a new dispatcher, which restarts
        // the polling.
        comEventActionDispatcher = null;
    }

    /**
     * An exception from a callback is printed and delivery goes on to the remaining callbacks.
     * Later ticks keep running.
     */
    private void updateCallbackUI(ComEventActionMessage message) {
        try {
            // A message with a null type makes the switch throw, and the outer catch then drops it
            // without a trace.
            switch (message.getStrEventType()) {
                case ComEventTypes.HAND_EVENT_TYPE:
                    ArrayList<ComEventActionMessageCallback> callbacks;
                    synchronized (actionCallbacks) {
                        // Listeners run over a copy, so one that adds or removes listeners during
                        // delivery does not disturb this loop.
                        callbacks = new ArrayList<>(actionCallbacks.get(ComEventTypes.HAND_EVENT_TYPE));
                    }
                    for (ComEventActionMessageCallback callback : callbacks) {
                        try {
                            callback.callback(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }
}
