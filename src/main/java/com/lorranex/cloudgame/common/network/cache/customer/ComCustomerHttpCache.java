/*
 * Stores selected HTTP response bodies as text in an OkHttp DiskLruCache, keyed by the MD5 hex of
 * the full request URL. put reads the whole response body into a CustomerHttpResponseEntry, which
 * writes the URL key, the body and the media type as newline-terminated fields into the metadata
 * file, then commits with an empty body file. get reopens that metadata file and hands back the
 * body and the media type as a two-element array. Outside code reaches these through the
 * customerCache field. CacheRequestImpl instead streams into the body file and commits on close,
 * using a done flag guarded by the outer instance's lock.
 */
package com.lorranex.cloudgame.common.network.cache.customer;

import java.io.EOFException;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http.HttpMethod;
import okhttp3.internal.io.FileSystem;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

public final class ComCustomerHttpCache implements Cloneable, Flushable {

    //缓存格式版本号
    private static final int VERSION = 202009;
    /**
     * Each key owns two files: index 0 holds the three text fields, and index 1 is the body slot,
     * which put leaves empty.
     */
    private static final int ENTRY_METADATA = 0; //url md5,responseContent,mediaType
    private static final int ENTRY_BODY = 1;  //实际缓存内容
    private static final int ENTRY_COUNT = 2; //每个key对应的文件数

    /**
     * Anonymous adapter that forwards to the private methods, so other classes get, put and remove
     * entries only through this field.
     */
    public final ComCustomerCache customerCache = new ComCustomerCache() {
        @Override
        public String[] get(Request request) throws IOException {
            return ComCustomerHttpCache.this.get(request);
        }

        @Override
        public boolean put(Response response) throws IOException {
            return ComCustomerHttpCache.this.put(response);
        }

        @Override
        public void remove(Request request) throws IOException {
            ComCustomerHttpCache.this.remove(request);
        }
    };

    final DiskLruCache cache;

    /*
     * 使用默认文件系统构造
     * directory：缓存根目录
     * maxSize：缓存的大小
     */
    public ComCustomerHttpCache(File directory, long maxSize) {
        this(directory, maxSize, FileSystem.SYSTEM);
    }

    ComCustomerHttpCache(File directory, long maxSize, FileSystem fileSystem) {
        // DiskLruCache stores VERSION in its journal, and it does not reuse a journal written with
        // a different value. Changing VERSION therefore drops the stored entries.
        this.cache = new DiskLruCache(fileSystem, directory, VERSION, ENTRY_COUNT, maxSize, TaskRunner.INSTANCE);
    }

    //根据url生成key
    public static String key(HttpUrl url) {
        // The key covers the whole URL, query included, so page_no=1 and page_no=2 are separate
        // entries.
        return ByteString.encodeUtf8(url.toString()).md5().hex();
    }

    private void abortQuietly(DiskLruCache.Editor editor) {
        // Give up because the cache cannot be written.
        try {
            if (editor != null) {
                editor.abort();
            }
        } catch (IOException ignored) {
        }
    }


    //缓存响应数据
    private boolean put(Response response) {
        //会使缓存失效的请求方式则移除对应缓存
        if (HttpMethod.INSTANCE.invalidatesCache(response.request().method())) {
            // For methods that invalidate the cache (such as POST, PUT or DELETE), the stored
            // entry for the URL is dropped and nothing is written.
            try {
                remove(response.request());
            } catch (IOException ignored) {
            }
            return false;
        }
        //Vary为*时不缓存
        if (Cache.Companion.hasVaryAll(response)) {
            return false;
        }
        // This runs before the try block, so an exception while reading the response reaches the
        // caller.
        CustomerHttpResponseEntry entry = new CustomerHttpResponseEntry(response);
        DiskLruCache.Editor editor = null;
        try {
            //获取url key
            String key = key(response.request().url());
            //获取对应key的编辑器
            editor = cache.edit(key);
            // edit returns null while another edit for the same key is open, so only one of two
            // overlapping puts for a URL is written.
            if (editor == null) {
                return false;
            }
            return entry.writeTo(editor);
        } catch (IOException e) {
            // An IOException from edit aborts the half-open edit, and any previously committed
            // entry for the key stays readable.
            abortQuietly(editor);
        }
        return false;
    }

    /**
     * get array
     * 0 的下标的元素为缓存的内容
     * 1 的下标的元素是对应MediaType
     *
     * @param request
     * @return null or array
     */
    private String[] get(Request request) {
        //根据url获取key值
        String key = key(request.url());
        //构建一个长度为2的结果数组。
        String[] result = new String[2];
        //创建一个获取请求快照DiskLruCache.Snapshot
        DiskLruCache.Snapshot snapshot;
        // A read failure counts the same as a miss: both return null.
        try {
            //通过key得到对应的快照
            snapshot = cache.get(key);
        } catch (IOException e) {
            // Give up because the cache cannot be read.
            return null;
        }
        if (snapshot == null) {
            return null;
        }
        try {
            // Only the metadata file is read. The body and media type come from its second and
            // third fields, and ENTRY_BODY is never opened.
            CustomerHttpResponseEntry entry = new CustomerHttpResponseEntry(snapshot.getSource(ENTRY_METADATA));
            //把数据装载到result.
            result[0] = entry.getResponseContent();
            result[1] = entry.getMediaType();
            Util.closeQuietly(snapshot);
        } catch (IOException e) {
            Util.closeQuietly(snapshot);
            return null;
        }
        return result;
    }

    //根据key移除对应的缓存和文件。
    void remove(Request request) throws IOException {
        cache.remove(key(request.url()));
    }

    public void flush() throws IOException {
        if (cache != null) {
            cache.flush();
        }
    }


    /**
     * Streams a body into ENTRY_BODY. The done flag, checked under the outer cache's lock, lets
     * only the first of close or abort act, so the edit is committed or aborted exactly once.
     */
    private final class CacheRequestImpl implements CacheRequest {
        /**
         * The editor that's writing the cache entry for this request.
         * 缓存写的实体，是DiskLruCache.Editor对象。
         */
        private final DiskLruCache.Editor editor;
        private Sink cacheOut;
        boolean done;
        private Sink body;

        CacheRequestImpl(final DiskLruCache.Editor editor) {
            this.editor = editor;
            //缓存内容写入ENTRY_BODY
            this.cacheOut = editor.newSink(ENTRY_BODY);
            this.body = new ForwardingSink(cacheOut) {
                @Override
                public void close() throws IOException {
                    synchronized (ComCustomerHttpCache.this) {
                        if (done) {
                            return;
                        }
                        done = true;
                    }
                    // super.close flushes and closes the file before commit publishes it.
                    super.close();
                    //提交缓存
                    editor.commit();
                }
            };
        }


        public void abort() {
            synchronized (ComCustomerHttpCache.this) {
                if (done) {
                    return;
                }
                done = true;
            }
            //关闭并放弃本次写入
            Util.closeQuietly(cacheOut);
            try {
                editor.abort();
            } catch (IOException ignored) {
            }
        }

        public Sink body() {
            return body;
        }
    }


    /**
     * The stored format is three newline-terminated fields: url key, body text and media type. The
     * body may hold line breaks: it is read as all that stands between the first and the last line.
     */
    private static final class CustomerHttpResponseEntry {

        private final String url;
        private final String responseContent;
        private final String mediaType;

        /**
         * A field without its line terminator throws EOFException, so a truncated file fails
         * here. The source is closed in every case.
         */
        CustomerHttpResponseEntry(Source source) throws IOException {
            // Worked example: if the text after the key line is "ab\ncd\ntext/plain\n" (17 chars),
            // the search starts at index 15, which skips the final terminator, and finds the '\n'
            // at index 5. That gives a body of "ab\ncd" and a media type of "text/plain". For
            // "body\n\n" the result is "body" with an empty media type. An empty rest searches
            // from -2 and fails.
            try {
                BufferedSource bufferdSource = Okio.buffer(source);
                url = bufferdSource.readUtf8LineStrict();
                String rest = bufferdSource.readUtf8();
                int end = rest.lastIndexOf('\n', rest.length() - 2);
                if (end < 0 || !rest.endsWith("\n")) {
                    throw new EOFException();
                }
                responseContent = rest.substring(0, end);
                mediaType = rest.substring(end + 1, rest.length() - 1);
            } finally {
                source.close();
            }
        }

        //从响应中取出 url key、responseBody string 和 mediaType
        private CustomerHttpResponseEntry(Response response) {
            this.url = key(response.request().url());
            // If reading the body fails, responseContent is "", and that empty text is what gets
            // stored.
            this.responseContent = getResponContent(response.body());
            // When the response has no Content-Type, an empty media type is stored.
            this.mediaType = response.body().contentType() != null
                    ? response.body().contentType().toString() : "";
        }

        private String getResponContent(ResponseBody responseBody) {
            try {
                BufferedSource bufferedSource = responseBody.source();
                // Reads the whole body into the source's buffer and decodes a clone, so the
                // original buffer stays unread for the caller. The text is always decoded as
                // UTF-8, whatever charset the response declares.
                bufferedSource.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = bufferedSource.getBuffer();
                Buffer clone = buffer.clone();
                return clone.readString(Charset.forName("UTF-8"));
            } catch (Exception e) {
                return "";
            }
        }

        /*
         *   写入到DiskLruCache.Editor
         */
        private boolean writeTo(DiskLruCache.Editor editor) {
            boolean result = false;
            try {
                // Any newline inside the body is kept; the reader recovers the body as everything
                // between the first line and the last line.
                BufferedSink bufferedSink = Okio.buffer(editor.newSink(ENTRY_METADATA));
                bufferedSink.writeUtf8(url)
                        .writeByte('\n');
                bufferedSink.writeUtf8(responseContent)
                        .writeByte('\n');
                bufferedSink.writeUtf8(mediaType)
                        .writeByte('\n');
                bufferedSink.close();
                // The body file is opened and closed empty because DiskLruCache commits a new
                // entry only when every one of its files was written.
                editor.newSink(ENTRY_BODY).close();
                editor.commit();
                result = true;
            } catch (Exception e) {

            }
            return result;
        }

        public String getResponseContent() {
            return responseContent;
        }

        public String getResponseUrl() {
            return url;
        }

        public String getMediaType() {
            return mediaType;
        }
    }
}
