/*
 * Logs any object under one tag: a Throwable at error level with its stack trace, anything else at
 * debug level through String.valueOf, so null logs as "null".
 */
package com.evlalio.vtsp.log;

import android.util.Log;

public class Loggi {
    private static final String TAG = "vtsp";

    /**
     * 异常连同堆栈打印，其他对象打印其toString
     */
    public static void print(Object msg) {
        if (msg instanceof Throwable) {
            Log.e(TAG, String.valueOf(msg), (Throwable) msg);
        } else {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
