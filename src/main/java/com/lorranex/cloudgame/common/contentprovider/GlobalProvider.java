/*
 * Each static helper turns a read or write into one ContentResolver.call, with the method name,
 * the key as the argument and, for save, the value in a Bundle. On the provider's side, call()
 * switches on that name and reads or writes a single preferences file, so every caller works on
 * one store. Only string values are kept.
 */
package com.lorranex.cloudgame.common.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Values shared by all the app's processes (the heartbeat service runs in its own): they live in
 * this provider's preferences, and the static helpers reach them through the ContentResolver at
 * the authority "<package>.GlobalProvider".
 */
public class GlobalProvider extends ContentProvider {

    private static final String PREF_NAME = "com_global_provider";
    private static final String METHOD_SAVE = "save";
    private static final String METHOD_REMOVE = "remove";
    private static final String METHOD_GET = "get";
    private static final String KEY_VALUE = "value";

    /**
     * The resolver finds the provider by this authority, so it has to equal the authority the
     * provider is registered under.
     */
    private static Uri uri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".GlobalProvider");
    }

    public static void save(Context context, String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(KEY_VALUE, value);
        context.getContentResolver().call(uri(context), METHOD_SAVE, key, extras);
    }

    public static void remove(Context context, String key) {
        context.getContentResolver().call(uri(context), METHOD_REMOVE, key, null);
    }

    /**
     * A key that is absent comes back as a Bundle holding null, and either that or a null Bundle
     * gives defaultValue.
     */
    public static String getString(Context context, String key, String defaultValue) {
        Bundle result = context.getContentResolver().call(uri(context), METHOD_GET, key, null);
        String value = result == null ? null : result.getString(KEY_VALUE);
        return value == null ? defaultValue : value;
    }

    @Override
    public Bundle call(String method, String key, Bundle extras) {
        // The file is opened on each call, and MODE_PRIVATE keeps it to the app.
        SharedPreferences prefs = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        switch (method) {
            case METHOD_SAVE:
                // commit() writes before call() returns, so a getString that follows, from any
                // process, sees the value. A null value stored this way acts as removing the key.
                prefs.edit().putString(key, extras.getString(KEY_VALUE)).commit();
                return null;
            case METHOD_REMOVE:
                prefs.edit().remove(key).commit();
                return null;
            case METHOD_GET:
                Bundle result = new Bundle();
                // Holds null when the key is absent; getString turns that into the caller's
                // default.
                result.putString(KEY_VALUE, prefs.getString(key, null));
                return result;
            default:
                // Any other method name goes to ContentProvider's default handling.
                return super.call(method, key, extras);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The table operations are not served: query, insert, update and delete do nothing, and data
     * moves only through call().
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
