package com.lorranex.cloudgame.common.network.callback;

import io.reactivex.disposables.Disposable;

/**
 * The callbacks of a request made through ComObserver.
 */
public interface RxNetworkCallback<T> {

    void onRequestStart(boolean bIsShow, int iRequestType, String strMsg, Disposable disposable);

    /** A 2xx answer with its body; the body's own code still tells success from failure. */
    void onRequestDataReady(int httpCode, String errorResponse, T response);

    /** A failed request: the error code, the http code (-1 when none) and a message. */
    void onRequestDataError(int errorCode, int httpCode, String message);
}
