/*
 * Tests for HintUtil. Each toast helper must show its text. The no-network toast appears once
 * while ApplicationInstance.gNetworkFocus is set. The two-button dialog passes the pressed button
 * to the given listener, and the Wi-Fi dialog opens system Wi-Fi settings. Dialog clicks are
 * checked only after the main looper has been idled.
 */
package com.evlalio.vtsp.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import com.evlalio.vtsp.R;
import com.evlalio.vtsp._entry.ApplicationInstance;
import com.evlalio.vtsp.bean.zombie.ResultCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HintUtilTest {

    @Test
    public void toastsShowTheirTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HintUtil.networkError();
        // The expected text comes from resources, so the test follows any change to the string
        // resource.
        assertEquals(activity.getString(R.string.hint_network_error), ShadowToast.getTextOfLatestToast());
        HintUtil.comingSoon(activity);
        assertEquals(HintUtil.HINT_COMING, ShadowToast.getTextOfLatestToast());
        HintUtil.hintNoMotor();
        assertEquals(HintUtil.HINT_NO_MOTOR, ShadowToast.getTextOfLatestToast());
        HintUtil.codeError(activity);
        assertEquals(HintUtil.HINT_CODE_ERROR, ShadowToast.getTextOfLatestToast());
        HintUtil.resultCodeError(ResultCode.getInstance("0002"));
        // resultCodeError shows the code's own text, "0002" here.
        assertEquals("0002", ShadowToast.getTextOfLatestToast());
        HintUtil.resultCodeError(null);
        // A null code falls back to a fixed "network busy" message.
        assertEquals("网络繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkShowsOnce() {
        // The static flag is reset so the first call shows its toast; the second call must add
        // nothing, since exactly one toast is counted.
        ApplicationInstance.gNetworkFocus = false;
        HintUtil.noNetwork(ApplicationInstance.getInstance());
        HintUtil.noNetwork(ApplicationInstance.getInstance());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("当前网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dilemmaCallsTheChosenListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        // The negative button gets a null listener, which must be accepted; only the positive
        // listener is checked.
        HintUtil.dilemma(activity, "删除车辆？", "删除", (dialog, which) -> clicks.add(which), "取消", null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are delivered through a handler message, so the looper must run
        // before the listener sees the click.
        shadowOf(Looper.getMainLooper()).idle();
        // The listener gets BUTTON_POSITIVE as its which argument, once.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
    }

    @Test
    public void wifiDialogOpensWifiSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HintUtil.dialogToWifiSetting(activity);
        // Pressing the positive button must start an activity with the Wi-Fi settings action.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
