/*
 * Starts a UnionPay payment for a transaction number through the plugin's JAR path, with a boolean
 * choosing test or production mode.
 */
package com.unionpay.uppayplugin.demo;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class _UnionPay {
    /**
     * 测试模式
     */
    private static final String MODE_UNION_DEBUG = "01";
    /**
     * 正式模式
     */
    private static final String MODE_UNION_RELEASE = "00";

    public static void pay(boolean debug, Activity ctx, String transactionNo) {
        // Passing true picks the test mode code; false picks the production code.
        String mode = debug ? MODE_UNION_DEBUG : MODE_UNION_RELEASE;
        UPPayAssistEx.startPayByJAR(ctx, PayActivity.class, null, null, transactionNo, mode);
    }
}
