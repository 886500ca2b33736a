/*
 * Stand-in for the UnionPay payment SDK, which is not rebuilt here: it only starts the given pay
 * activity with the transaction number and the mode.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    public static void startPayByJAR(Activity ctx, Class<?> payActivity, String spId, String sysProvider,
                                     String transactionNo, String mode) {
        ctx.startActivity(new Intent(ctx, payActivity).putExtra("tn", transactionNo).putExtra("mode", mode));
    }
}
