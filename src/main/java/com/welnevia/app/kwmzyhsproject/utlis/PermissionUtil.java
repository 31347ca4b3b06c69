package com.welnevia.app.kwmzyhsproject.utlis;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welnevia.app.kwmzyhsproject.activity.LoginActivity;
import com.welnevia.app.kwmzyhsproject.activity.PayActivity;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.view.LoginDialog;
import com.welnevia.app.kwmzyhsproject.view.UniversalDialog;

/**
 * Free-use limit for users without VIP. Uses are counted in SpUtils' comment time; up to
 * SpUtils.getLimitTimes uses are free, after that the user is asked to log in or to buy VIP.
 */
public class PermissionUtil {

    /**
     * Answers whether one more use is allowed. type 1 counts this use, type 0 only checks.
     * Past the limit it shows the login dialog (logged out) or the VIP dialog and answers false.
     * The dialog arguments are the callers' fields, which they never fill in (DoTopicActivity may
     * pass its quit dialog), so fresh dialogs are shown.
     */
    public static boolean isJeep(final Activity activity, UniversalDialog vipDialog, int type, LoginDialog loginDialog) {
        // The check is <=, so a stored count equal to the limit still passes: with a limit of 5,
        // counts 0 through 5 are allowed.
        int times = SpUtils.getCommentTime(activity);
        if (times <= SpUtils.getLimitTimes(activity)) {
            if (type == 1) {
                // Only type 1 counts, so checking with type 0 and then using with type 1 adds one,
                // not two.
                SpUtils.saveCommentTime(times + 1, activity);
            }
            return true;
        }
        // Logged-out users are sent to log in, not offered VIP.
        if (!SpUtils.getLoginState(activity)) {
            showLoginDialog(activity);
        } else {
            UniversalDialog dialog = new UniversalDialog(activity, "免费次数已用完，开通VIP可继续使用", "取消", "开通VIP");
            dialog.setDialogListener(new UniversalDialog.OnDialogListener() {
                @Override
                public void onLeft() {
                }

                @Override
                public void onRight() {
                    activity.startActivity(new Intent(activity, PayActivity.class));
                }
            });
            dialog.show();
        }
        // Past the limit nothing is counted, whatever the type.
        return false;
    }

    /**
     * Shows the login choice: WeChat authorisation or the phone login screen.
     */
    private static void showLoginDialog(final Activity activity) {
        final LoginDialog dialog = new LoginDialog(activity);
        dialog.setLoginDialogListener(new LoginDialog.OnLoginDialogListener() {
            @Override
            public void onLeft() {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // The dialog closes without waiting for the authorisation answer.
                AppApplication.getInstance().getWxApi().sendReq(req);
                dialog.dismiss();
            }

            @Override
            public void onRight() {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
