/*
 * Stand-in for the UnionPay SDK's pay screen: it always answers unpaid (RESULT_CANCELED) and closes.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
