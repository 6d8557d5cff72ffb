package com.lorranex.cloudgame.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler of its own class, so no anonymous subclass holds its Activity or View: the work is a
 * Handler.Callback (none for a handler that only posts). It runs on the main looper unless one is
 * given.
 */
public class ComWeakHandler extends Handler {
    private final Handler.Callback callback;

    public ComWeakHandler() {
        this(Looper.getMainLooper(), null);
    }

    public ComWeakHandler(Handler.Callback callback) {
        this(Looper.getMainLooper(), callback);
    }

    public ComWeakHandler(Looper looper, Handler.Callback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
