/*
 * Downloads an image through Glide on an RxJava IO thread and maps the cached file to a path whose
 * extension is chosen from the image URL, with the result observed on the main thread. The
 * download step blocks until Glide has the file, which is why it runs under
 * subscribeOn(Schedulers.io()).
 */
package com.lorranex.cloudgame.common.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ComRxLoadGlidePic {

    /**
     * Used only as the Glide context in execute.
     */
    private Context mContext;

    public ComRxLoadGlidePic(Context context) {
        mContext = context;
    }

    public void execute(Class mContext, final String imgUrl, final String fileName, final int type) {

        Observable.create(new ObservableOnSubscribe<File>() {

                    @Override
                    public void subscribe(ObservableEmitter<File> e) throws Exception {
                        // submit(...).get() waits for the original-size download; the qualified
                        // this is needed because the execute parameter also named mContext, a
                        // Class, hides this field.
                        e.onNext(Glide.with(ComRxLoadGlidePic.this.mContext)
                                .downloadOnly().load(imgUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                    }
                })
                .subscribeOn(Schedulers.io())//上游 执行在 IO 线程
                .observeOn(Schedulers.io())
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File file) throws Exception {
                        if (file == null) {
                            return null;
                        }
                        // Later checks overwrite earlier ones, so a URL containing both png and
                        // webp gets webp; only all-lower or all-upper spellings match, and with
                        // none of them jpg is kept.
                        String extension = "jpg";
                        if (imgUrl.contains("png") || imgUrl.contains("PNG")) {
                            extension = "png";
                        }
                        if (imgUrl.contains("jpeg") || imgUrl.contains("JPEG")) {
                            extension = "jpeg";
                        }
                        if (imgUrl.contains("gif") || imgUrl.contains("GIF")) {
                            extension = "gif";
                        }
                        if (imgUrl.contains("webp") || imgUrl.contains("WEBP")) {
                            extension = "webp";
                        }
                        // Keeps everything up to and including the last dot and swaps the suffix:
                        // /cache/abc.0 with png gives /cache/abc.png; with no dot, lastIndexOf
                        // gives -1 and only the extension is left.
                        String newFilePath = file.getAbsolutePath().substring(0, file.getAbsolutePath()
                                .lastIndexOf(".") + 1) + extension;


                        return null;

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .subscribe(new Observer<String>() {//下游
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {



                    }

                    @Override
                    public void onError(Throwable e) {



                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
