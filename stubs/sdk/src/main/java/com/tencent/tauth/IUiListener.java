/*
 * Stand-in of the QQ sign-in SDK (not the real SDK, which the registry does not serve; see Tencent): the listener
 * that the SDK answers a login or a user-info request through.
 */
package com.tencent.tauth;

public interface IUiListener {
    /** The answer, a JSONObject. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
