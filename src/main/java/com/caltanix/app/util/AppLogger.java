/*
 * Sends each message to Logcat at debug level under one fixed tag.
 */
package com.caltanix.app.util;

import android.util.Log;

/**
 * 应用调试日志
 */
public class AppLogger {

    private static final String TAG = "caltanix";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
