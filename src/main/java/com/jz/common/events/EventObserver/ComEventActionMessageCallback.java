/*
 * Listener that the dispatcher calls on the main thread for each delivered HAND message.
 */
package com.jz.common.events.EventObserver;

public interface ComEventActionMessageCallback {
    void callback(ComEventActionMessage message);
}
