/*
 * Adapts a Retrofit response stream into the RxNetworkCallback hooks, leaving onRequestDataReady
 * and onRequestDataError for subclasses to implement. onSubscribe keeps the Disposable and signals
 * the start of the request. onNext sorts the single response into a success body, a mapped error
 * code or a token-expiry event, and onError maps transport failures through ComCustomException.
 * Both onNext and onError dispose the subscription after reporting, so only the first response of
 * a stream is handled.
 */
package com.lorranex.cloudgame.common.network.observer;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.network.callback.RxNetworkCallback;
import com.lorranex.cloudgame.common.network.event.HttpEventUtils;
import com.lorranex.cloudgame.common.network.exception.ComApiException;
import com.lorranex.cloudgame.common.network.exception.ComCustomException;
import com.lorranex.cloudgame.common.network.exception.ComErrorCode;
import com.lorranex.cloudgame.common.network.response.ComBaseResponse;
import com.jz.common.utils.ComBaseUtils;
import com.jz.common.utils.ComGsonUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class ComObserver<T extends ComBaseResponse>
        implements Observer<Response<T>>, RxNetworkCallback<T> {

    /**
     * Null before onSubscribe has run, and in that case onNext reports nothing at all.
     */
    private Disposable disposable;
    /**
     * Last HTTP status seen; it stays 0 until a response arrives, so a null response reports the
     * previous code or 0.
     */
    private int iHttpCode;
    private String strHttpMsg;


    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // The show flag true and request type 0 are fixed, and the default onRequestStart below
        // does nothing unless a subclass overrides it.
        onRequestStart(true, 0, ComBaseUtils.getString(R.string.common_request_data), d);
    }

    @Override
    public void onNext(Response<T> response) {

        if (disposable != null && !disposable.isDisposed()) {
            if (response == null) {
                //返回失败
                onRequestDataError(1004, iHttpCode,
                        ComErrorCode.getExceptionMsgByCode(1004));
            } else {
                //http code
                iHttpCode = response.code();
                strHttpMsg = response.message();
                try {
                    T successBody = null;
                    ResponseBody errorBody = null;
                    if (response.isSuccessful()) {
                        // Retrofit gives a body only for 2xx codes and an error body only
                        // otherwise, so at most one of the two is non-null.
                        successBody = response.body();
                    } else {
                        errorBody = response.errorBody();
                    }
                    // A 2xx reply with no body, such as 204, falls through to the 1004 branch
                    // below.
                    if (successBody != null) {
                        onRequestDataReady(iHttpCode, "", successBody);
                    } else if (errorBody != null) {
                        if (iHttpCode == 404) {
                            onRequestDataError(1002, iHttpCode,
                                    ComErrorCode.getExceptionMsgByCode(1002));
                        } else {
                            // string() reads and consumes the error body, so it can be read only
                            // once; an IOException here lands in the catch below.
                            String strback = errorBody.string();
                            ComBaseResponse baseResponse = ComGsonUtils
                                    .GsonToBean(strback, ComBaseResponse.class);
                            // 101018: token expired, handled by the token event
                            if (baseResponse != null && 101018 == baseResponse.code) {
                                HttpEventUtils.sendHttpTokenEvent(baseResponse);
                            } else if (baseResponse != null) {
                                onRequestDataError(baseResponse.code, iHttpCode, baseResponse.detail);
                            } else {
                                onRequestDataError(1001, iHttpCode,
                                        ComErrorCode.getExceptionMsgByCode(1001));
                            }
                        }
                    } else {
                        onRequestDataError(1004, iHttpCode,
                                ComErrorCode.getExceptionMsgByCode(1004));
                    }

                } catch (Exception e) {
                    // Also catches exceptions thrown from a subclass's onRequestDataReady or
                    // onRequestDataError inside the try, which are then reported as an error with
                    // HTTP code -1.
                    ComLoggerUtils.getInstance().EShort("http_exception_tag", e.toString());
                    ComApiException exception = ComCustomException.handleException(e);
                    onRequestDataError(exception.getCode(), -1, exception.getDisplayMessage());
                }
            }
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            ComLoggerUtils.getInstance().EShort("http_error_tag", "----onError-----throwable------：" + e.getMessage());
        }
        ComApiException exception = ComCustomException.handleException(e);
        // -1 takes the place of the HTTP status, since a transport failure has none.
        onRequestDataError(exception.getCode(), -1, exception.getDisplayMessage());
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Results are reported in onNext, so completion needs no action here.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onRequestStart(boolean bIsShow, int iRequestType,
                               String strMsg, Disposable disposable) {

    }
}
