/*
 * mDisposable holds at most one subscription. Each interval call cancels the previous one first,
 * so restarting the timer never stacks ticks.
 */
package com.lorranex.cloudgame.common.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A repeating timer in milliseconds whose ticks arrive on the main thread; cancle() stops it.
 */
public class RxTimerUtils {
    private Disposable mDisposable;

    public interface IRxNext {
        void doNext();
    }

    public void interval(long milliseconds, final IRxNext next) {
        cancle();
        // The first tick comes one period after the call, not at once: interval(1000) fires at 1
        // s, 2 s, and so on. observeOn moves each tick to the main thread.
        mDisposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (next != null) next.doNext();
                }, error -> { });
    }

    public void cancle() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Cleared even after dispose, so a second cancle() does nothing.
        mDisposable = null;
    }
}
