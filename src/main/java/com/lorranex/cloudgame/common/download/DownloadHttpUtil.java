/*
 * Issues asynchronous OkHttp GET requests through one shared client with 60-second timeouts: a
 * plain request whose response gives the file size, and ranged requests for parts of the file,
 * with results delivered only to the caller's Callback.
 */
package com.lorranex.cloudgame.common.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadHttpUtil {

    private static final long READ_TIMEOUT = 60;
    private static final long WRITE_TIMEOUT = 60;
    private static final long CONNECT_TIMEOUT = 60;

    private OkHttpClient mOkHttpClient;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile DownloadHttpUtil mInstance = null;

    public static DownloadHttpUtil getInstance() {
        if (mInstance == null) {
            synchronized (DownloadHttpUtil.class) {
                if (mInstance == null) {
                    mInstance = new DownloadHttpUtil();
                }
            }
        }
        return mInstance;
    }

    public DownloadHttpUtil() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

        mOkHttpClient = okHttpClientBuilder.build();
    }

    /**
     * 获取下载文件总大小
     *
     * @param url
     * @param callback
     * @throws IOException
     */
    public void getContentLength(final String url, final Callback callback) throws IOException {
        // Sends a full GET; the callback must read the length from the response headers itself,
        // since nothing is parsed here.
        Request request = new Request.Builder().url(url).build();
        doAsync(request, callback);
    }

    /**
     * 根据url以及当前断点点，下载文件
     *
     * @param url
     * @param rangeStart
     * @param callback
     * @throws IOException
     */
    public void downloadFileByRange(String url, long rangeStart, long rangeEnd, Callback callback) throws IOException {
        // Both bounds are inclusive, so rangeStart 0 and rangeEnd 1023 ask for the first 1024
        // bytes.
        Request request = new Request.Builder().header("RANGE", "bytes=" + rangeStart + "-"+ rangeEnd).url(url).build();
        doAsync(request, callback);
    }

    private void doAsync(Request request, Callback callback) throws IOException {
        // enqueue returns at once and the callback runs later on OkHttp's dispatcher thread, not
        // on the caller's thread.
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    private Response doSync(Request request) throws IOException {
        return mOkHttpClient.newCall(request).execute();
    }
}
