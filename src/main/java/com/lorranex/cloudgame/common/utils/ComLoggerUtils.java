/*
 * Wraps the Logger library and android.util.Log behind one lazily created instance whose
 * constructor reads a debug switch from ComSPHelper and registers a pretty-printing adapter. Both
 * the formatted methods and the Short methods produce output only while that switch is true. The
 * switch is assigned only in the constructor, so it reflects the stored setting as it was at the
 * first getInstance call.
 */
package com.lorranex.cloudgame.common.utils;

import android.util.Log;

import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class ComLoggerUtils {

    private static ComLoggerUtils loggerUtils;
    /**
     * Static so the anonymous adapter and the Short methods read the same flag; it starts false,
     * so a failing settings read leaves logging off.
     */
    private static boolean bLog_debug = false;

    private ComLoggerUtils() {
        try {
            bLog_debug = ComSPHelper.getSPComLogDebug();
        } catch (Exception e) {

        }
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                //是否显示线程信息
                .showThreadInfo(true)
                //（可选）方法的行数计数
                .methodCount(2)
                //（可选）方法偏移量
                .methodOffset(5)
                //（可选）全局标签
                .tag("JZSDK_LOGGER")
                .build();

        // Logger.addLogAdapter adds to a global list, which is why registration sits in the
        // private constructor reached through getInstance rather than in each call.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Priority and tag are ignored: either every level passes or none does, depending
                // on the debug flag.
                return bLog_debug;
            }

        });

    }


    public static ComLoggerUtils getInstance() {

        // Double-checked lookup: the lock is taken only while no instance exists yet.
        if (loggerUtils == null) {
            synchronized (ComLoggerUtils.class) {
                if (loggerUtils == null) {
                    loggerUtils = new ComLoggerUtils();
                }
            }
        }
        return loggerUtils;
    }


    public void v(String tag, String message) {
        // Logger.t sets a tag for this one call only.
        Logger.t(tag).v(message);
    }

    public void d(String tag, String message) {
        Logger.t(tag).d(message);
    }

    /**
     * Java picks this overload when no argument or two or more arguments follow the tag, or an
     * explicit array is passed; one String goes to the String overload and one other object to the
     * Object overload.
     */
    public void d(String tag, Object... args) {
        Logger.t(tag).d(args);
    }

    public void d(String tag, Object object) {
        Logger.t(tag).d(object);
    }

    public void i(String tag, String message) {
        Logger.t(tag).i(message);
    }

    public void w(String tag, String message) {
        Logger.t(tag).w(message);
    }

    public void e(String tag, String message) {
        Logger.t(tag).e(message);
    }

    public void json(String tag, String json) {
        Logger.t(tag).json(json);
    }

    public void xml(String tag, String xml) {
        Logger.t(tag).xml(xml);
    }


    /**
     * 简单测试打印
     */
    public void EShort(String tag, String message) {
        if (bLog_debug) {
            // Writes straight to android.util.Log, skipping the formatter, with JZSDK_ put before
            // the tag, so tag NETWORK becomes JZSDK_NETWORK.
            Log.e("JZSDK_" + tag, message);
        }
    }


    public void WShort(String tag, String message) {
        if (bLog_debug) {
            Log.w("JZSDK_" + tag, message);
        }
    }


    public void DShort(String tag, String message) {
        if (bLog_debug) {
            Log.d("JZSDK_" + tag, message);
        }
    }


    public void IShort(String tag, String message) {
        if (bLog_debug) {
            Log.i("JZSDK_" + tag, message);
        }
    }


    public void VShort(String tag, String message) {
        if (bLog_debug) {
            Log.v("JZSDK_" + tag, message);
        }
    }


}
