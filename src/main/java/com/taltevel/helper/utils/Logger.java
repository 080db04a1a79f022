package com.taltevel.helper.utils;

import android.util.Log;

/**
 * Writes the SDK's log lines through android.util.Log under one tag.
 */
public class Logger {

    private static final String TAG = "OKSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * The given tag goes in front of the message, so every line stays under the one tag.
     */
    public static void d(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
