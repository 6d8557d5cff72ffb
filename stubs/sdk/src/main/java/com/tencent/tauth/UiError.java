/*
 * Stand-in of the QQ sign-in SDK (not the real SDK, which the registry does not serve; see Tencent): a failed
 * answer as IUiListener.onError receives it.
 */
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
