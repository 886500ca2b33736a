/*
 * Robolectric tests of application start and payment launch. The first test checks that the
 * application object built from the manifest is an ApplicationInstance, that getInstance returns
 * it, and that its thread pool runs a task. The second test checks that the UnionPay helper starts
 * PayActivity with the transaction number, and with a mode picked by its boolean argument.
 */
package com.evlalio.vtsp._entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evlalio.vtsp.util.ThreadPool;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppayplugin.demo._UnionPay;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationInstanceTest {

    @Test
    public void appStartsFromManifestAndRunsThePool() throws InterruptedException {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationInstance);
        // assertSame checks identity, so getInstance must hand back the object Robolectric
        // created, not a copy.
        assertSame(app, ApplicationInstance.getInstance());

        CountDownLatch ran = new CountDownLatch(1);
        // The latch only reaches zero if a pool thread actually runs the task; await returns false
        // and fails the test if that has not happened within five seconds.
        ThreadPool.run(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void unionPayStartsPayActivityWithTransactionAndMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        _UnionPay.pay(true, activity, "201512150001");
        Intent debug = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), debug.getComponent().getClassName());
        assertEquals("201512150001", debug.getStringExtra("tn"));
        // true gives mode "01" and false gives "00", as this and the later assertion show.
        assertEquals("01", debug.getStringExtra("mode"));
        _UnionPay.pay(false, activity, "201512150002");
        // getNextStartedActivity removes the intent it returns, so this call yields the second,
        // release-mode intent and not the first again.
        Intent release = shadowOf(activity).getNextStartedActivity();
        assertEquals("201512150002", release.getStringExtra("tn"));
        assertEquals("00", release.getStringExtra("mode"));
    }
}
