/*
 * Wraps one process-wide SharedPreferences file for typed reads and writes and for storing
 * Serializable objects as Base64 text. The static handle is opened either eagerly by init or
 * lazily by the first accessor, always from the application context taken from ComBaseUtils.
 * Scalar writes use apply, which returns before the disk write happens. Typed reads return the
 * caller's default when a key is missing, while getBeanFromSp returns null.
 */
package com.lorranex.cloudgame.common.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.jz.common.utils.ComBaseUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * sp工具类
 */
public class ComSPUtils {

    /**
     * Shared by every method; null until init or the first accessor opens it.
     */
    private static SharedPreferences sSharedPreferences;
    private static String sSPFileName = "app_preferences";
    private static String sEncryptKey = "ENCRYPT_KEY_PLACEHOLDER";

    public ComSPUtils() {
    }

    public static void init() {
        // MODE_MULTI_PROCESS asks Android to reload the file when another process has changed it.
        sSharedPreferences = ComBaseUtils.getAppContext().getSharedPreferences(sSPFileName, Context.MODE_MULTI_PROCESS);
    }


    /**
     * Called at the start of every accessor so they work even if init was never run.
     */
    private static void initPreferences() {
        if (sSharedPreferences == null) {
            sSharedPreferences = ComBaseUtils.getAppContext().getSharedPreferences(sSPFileName, Context.MODE_MULTI_PROCESS);
        }
    }

    public static void putString(Context context, String key, String value) {
        initPreferences();
        // apply queues the disk write and returns at once; a read right after still sees the new
        // value from memory.
        sSharedPreferences.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        initPreferences();
        return sSharedPreferences.getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        initPreferences();
        sSharedPreferences.edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        initPreferences();
        // Reading a key that was stored under another type throws ClassCastException from
        // SharedPreferences.
        return sSharedPreferences.getInt(key, defaultValue);
    }

    public static void putFloat(Context context, String key, float value) {
        initPreferences();
        sSharedPreferences.edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        initPreferences();
        return sSharedPreferences.getFloat(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        initPreferences();
        sSharedPreferences.edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        initPreferences();
        return sSharedPreferences.getLong(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        initPreferences();
        sSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        initPreferences();
        return sSharedPreferences.getBoolean(key, defaultValue);
    }



    /**
     * Writes all supported entries through one editor so they land together in a single apply; a
     * null map does nothing.
     */
    public static void putMultiParmas(Context context, Map<String, Object> params) {
        if (params != null) {
            initPreferences();
            SharedPreferences.Editor editor = sSharedPreferences.edit();
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                // Entries with a null or empty key are skipped.
                if (!TextUtils.isEmpty(stringObjectEntry.getKey())) {
                    // Values of any other type, including null, Double or Short, match no branch
                    // and are left out; e.g. the map {a: 1, b: 2.0} stores only a.
                    if (stringObjectEntry.getValue() instanceof String) {
                        editor.putString(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
                    } else if (stringObjectEntry.getValue() instanceof Integer) {
                        editor.putInt(stringObjectEntry.getKey(), (Integer) stringObjectEntry.getValue());
                    } else if (stringObjectEntry.getValue() instanceof Boolean) {
                        // The unboxing cast cannot meet null here, because instanceof is false for
                        // null.
                        editor.putBoolean(stringObjectEntry.getKey(), (boolean) stringObjectEntry.getValue());
                    } else if (stringObjectEntry.getValue() instanceof Float) {
                        editor.putFloat(stringObjectEntry.getKey(), (Float) stringObjectEntry.getValue());
                    } else if (stringObjectEntry.getValue() instanceof Long) {
                        editor.putLong(stringObjectEntry.getKey(), (Long) stringObjectEntry.getValue());
                    }
                }
            }
            editor.apply();
        }
    }

    /**
     * 保存一个Bean对象的数据到SharedPreferences中去(支持实现了Serializable接口的类)
     *
     * @param mcContext 上下文
     * @param bean      对象bean
     * @param key       键
     */
    @SuppressLint("ApplySharedPref")
    public static <T> void saveBean2Sp(Context mcContext, T bean, String key) {
        // Declared outside the try so the finally block can close it.
        ObjectOutputStream objectOutputStream = null;
        initPreferences();
        try {
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(arrayOutputStream);
            // The bean and every object it references must be Serializable, otherwise writeObject
            // throws NotSerializableException, which the catch logs and nothing is stored.
            objectOutputStream.writeObject(bean);
            String base64Str = Base64.encodeToString(arrayOutputStream.toByteArray(), Base64.DEFAULT);//将字节流编码成base64的字符窜
            SharedPreferences.Editor editor = sSharedPreferences.edit();
            editor.putString(key, base64Str);//将编码后的字符串写入SharedPreferences
            // commit writes synchronously and blocks the caller until the disk write finishes,
            // unlike the apply used elsewhere.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.flush();
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通过key从SharedPreferences读取一个Bean对象的数据和类型(支持实现了Serializable接口的类)
     *
     * @return 返回读取出来的对象
     */
    public static <T> T getBeanFromSp(Context mcContext, String key) {
        T bean = null;
        initPreferences();
        // A missing key yields the default "", which decodes to no bytes; the ObjectInputStream
        // constructor then fails with an EOFException and null is returned.
        byte[] base64Bytes = Base64.decode(sSharedPreferences.getString(key, ""), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            // The cast is unchecked because T is erased, so a stored object of another type only
            // fails with ClassCastException where the caller assigns the result.
            @SuppressWarnings("unchecked")
            T readObject = (T) ois.readObject();
            bean = readObject;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bean;
    }
}
