/*
 * Wraps RxJava timers that call back an IRxNext on the Android main thread: timer fires once after
 * a delay in milliseconds, and interval fires repeatedly every given number of minutes. Both run
 * the timer on the io scheduler and keep the subscription in the single mDisposable field.
 * Starting a second timer before cancle overwrites that handle, and cancle then stops only the
 * latest one.
 */
package com.lorranex.cloudgame.common.traceumeng;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ComRxTimerUtils {
    /**
     * Holds only the most recent subscription; it is set in onSubscribe, before any tick arrives.
     */
    private Disposable mDisposable;

    public interface IRxNext {
        void doNext();
    }
    public void timer(long milliseconds,
                      final IRxNext next) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable=d;
                    }
                    @Override
                    public void onNext(Long value) {
                        if(next!=null)
                            next.doNext();
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    public void interval(long times,
                         final IRxNext next) {
       // Observable.interval waits one full period before its first tick. So interval(1, ...)
       // first calls back after one minute, then every minute, with counter values 0, 1, 2 and so
       // on, which are ignored here.
       Observable.interval(times,TimeUnit.MINUTES)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<Long>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       mDisposable=d;
                   }

                   @Override
                   public void onNext(Long value) {
                       if(next!=null)
                           next.doNext();
                   }

                   @Override
                   public void onError(Throwable e) {

                   }

                   @Override
                   public void onComplete() {

                   }
               });
    }

    public void cancle() {
        // A call made before any timer has started, or a repeated call, finds null or an already
        // disposed handle and does nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
