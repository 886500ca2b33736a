/*
 * Shows messages to the user as long Toasts and as simple AlertDialogs, taking the text either as
 * a string resource id or as a literal. Helpers without a Context parameter use
 * ApplicationInstance.getInstance() as their context, so they can be called outside an Activity.
 * noNetwork uses the flag ApplicationInstance.gNetworkFocus to show its toast once and then stay
 * silent while the flag remains true.
 */
package com.evlalio.vtsp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.evlalio.vtsp.R;
import com.evlalio.vtsp._entry.ApplicationInstance;
import com.evlalio.vtsp.bean.zombie.ResultCode;

public class HintUtil {

    public static final String HINT_INFO_LACK = "数据不完整，系统拒绝存储";
    public static final String HINT_AUTH_CODE = "验证码已发送，请注意查收";
    public static final String HINT_SUCCEED = "操作成功";
    public static final String HINT_FINISH = "操作已完成";
    public static final String HINT_CODE_ERROR = "警告！警告！";
    public static final String HINT_COMING = "此功能尚未开放，敬请期待下一个版本";
    public static final String HINT_NO_MOTOR = "未检测到默认车辆，请先注册车辆";

    public static void hint(Context ctx, int strId) {
        Toast.makeText(ctx, strId, Toast.LENGTH_LONG).show();
    }

    public static void hint(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Needs an Activity because a dialog is attached to a window; a button whose listener is null
     * simply dismisses the dialog when tapped.
     */
    public static void dilemma(Activity ctx, String msg,
                               String positive, DialogInterface.OnClickListener pListener,
                               String negative, DialogInterface.OnClickListener nListener) {
        new AlertDialog.Builder(ctx)
                .setMessage(msg)
                .setPositiveButton(positive, pListener)
                .setNegativeButton(negative, nListener)
                .show();
    }

    public static void noNetwork(Context ctx) {
        // Sets the flag right after showing the toast, so repeated network failures produce a
        // single message until the flag is cleared.
        if (!ApplicationInstance.gNetworkFocus) {
            hint(ctx, R.string.hint_no_network);
            ApplicationInstance.gNetworkFocus = true;
        }
    }

    public static void comingSoon(Context ctx) {
        hint(ctx, HINT_COMING);
    }

    public static void networkError() {
        hint(ApplicationInstance.getInstance(), R.string.hint_network_error);
    }

    public static void hintNoMotor() {
        hint(ApplicationInstance.getInstance(), HINT_NO_MOTOR);
    }

    public static void codeError(Activity ctx) {
        hint(ctx, HINT_CODE_ERROR);
    }

    public static void resultCodeError(ResultCode resultCode) {
        // A null ResultCode, which GsonUtil.getResultCode returns when parsing fails, gives a
        // generic busy message; otherwise the text comes from ResultCode.toString().
        if (resultCode == null) {
            hint(ApplicationInstance.getInstance(), "网络繁忙，请稍后再试");
        } else {
            hint(ApplicationInstance.getInstance(), resultCode.toString());
        }
    }

    public static void dialogToWifiSetting(final Activity ctx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("提示")
                .setMessage("连接不到网络。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        ctx.startActivity(intent);
                    }
                })
                .create().show();
    }
}
