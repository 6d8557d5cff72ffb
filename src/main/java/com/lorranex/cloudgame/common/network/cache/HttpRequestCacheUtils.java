/*
 * Helpers for the hand-rolled response cache: a fixed list of request paths decides which requests
 * may be cached, a directory obtained from ComFileStoreByOutUtil holds the cache files, and an MD5
 * hex digest turns a URL into a key.
 */
package com.lorranex.cloudgame.common.network.cache;

import android.content.Context;
import android.text.TextUtils;

import com.lorranex.cloudgame.common.utils.ComFileStoreByOutUtil;

import java.io.File;

import okio.ByteString;

public class HttpRequestCacheUtils {
    //默认磁盘缓存大小
    public static final int DEFAULT_DISK_CACHE_SIZE = 10 * 1024 * 1024;
    //可以缓存的请求
    private static String[] cacheRequest = {"/api/v1/client/home?id=1&page_no=1&page_size=30", "/api/v1/client/home?id=2&page_no=1&page_size=30"};

    /**
     * Compares for exact, case-sensitive equality with each entry, query string and parameter
     * order included. The loop does not stop at a match, so the result is true when any entry
     * matches.
     */
    public static boolean checkRequestCache(String url) {
        boolean exist = false;
        for (String str : cacheRequest) {
            if (str.equals(url)) {
                exist = true;
            }
        }
        return exist;
    }

    /**
     * The result of mkdirs is ignored, so the returned File may name a directory that could not be
     * created. If path is null, new File throws, the exception is swallowed and null is returned.
     */
    public static File getCacheFilePath(Context context, String cacheName) {
        String path = ComFileStoreByOutUtil.crateAppOutFileDir(context, cacheName);
        File httpCacheFile = null;
        try {
            httpCacheFile = new File(path);
            if (!httpCacheFile.exists()) {
                httpCacheFile.mkdirs();
            }
        } catch (Exception e) {
        }
        return httpCacheFile;
    }

    /**
     * A null or empty key gives "" instead of a digest. Any other key gives the 32-character
     * lowercase hex MD5 of its UTF-8 bytes.
     */
    public static String keyMd5(String key) {
        return !TextUtils.isEmpty(key) ? ByteString.encodeUtf8(key).md5().hex() : "";
    }
}
