/*
 * Gives every screen shared helpers: starting another activity with optional extras, a toast that
 * can be cancelled later, a loading dialog that stays up until hidden in code, and a status bar
 * tint.
 */
package com.welnevia.app.kwmzyhsproject.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.welnevia.app.kwmzyhsproject.view.ToastTips;

/**
 * Base of every screen: navigation, the shared toast, a modal loading dialog and the status bar
 * colour.
 */
public class BaseActivity extends FragmentActivity {
    private ToastTips toastTips;
    private ProgressDialog progressDialog;

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The bundle becomes the intent's extras.
     */
    public void goToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showtoast(String msg) {
        // Each call replaces the stored toast, so hidetoast cancels only the most recent one.
        toastTips = ToastTips.makeText(this, msg);
        toastTips.show();
    }

    public void hidetoast() {
        if (toastTips != null) {
            toastTips.cancel();
        }
    }

    public void showloading(String msg) {
        // The dialog is built once per activity and then reused; later calls only change its
        // message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so back does not close it; each showloading needs a matching
            // hideloading.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void hideloading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * @param colorRes a colour resource id
     */
    public void setStatusBarColor(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists from API level 21 onward.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }
}
