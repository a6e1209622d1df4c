/*
 * Static wrappers that pass a tag and message straight to Android's debug and error logs.
 */
package com.dralatec.traceback.i;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
