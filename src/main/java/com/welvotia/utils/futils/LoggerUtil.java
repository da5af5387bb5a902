/*
 * Debug logging under one fixed tag, which the tests read back.
 */
package com.welvotia.utils.futils;

import android.util.Log;

public class LoggerUtil {
    private static final String TAG = "JHSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
