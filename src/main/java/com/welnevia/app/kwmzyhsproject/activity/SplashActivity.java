/*
 * A full-screen launch screen that opens MainActivity after about a second, once permissions are
 * handled. On first launch a FirstDialog must be accepted before anything else runs; its other
 * callback finishes the app's launch. initView must create the PermissionHelper before next()
 * runs. next() then either proceeds directly or asks the helper to request permissions, and the
 * permission result leads on to MainActivity.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.utlis.PermissionHelper;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.view.FirstDialog;

public class SplashActivity extends BaseActivity {
    private PermissionHelper mPermissionHelper;
    private FirstDialog firstDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // The first-run flag decides whether the dialog gates start-up or the permission flow
        // starts at once.
        if (SpUtils.getIsFirst(this)) {
            firstDialog = new FirstDialog(this, new FirstDialog.FirstClick() {
                @Override
                public void agree() {
                    // The flag is saved as false before continuing, so later launches skip the
                    // dialog.
                    SpUtils.saveIsFirst(false, SplashActivity.this);
                    initView();
                    next();
                }

                @Override
                public void onAgree() {
                    finish();
                }
            });
            firstDialog.show();
        } else {
            initView();
            next();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (firstDialog != null) {
            firstDialog.dismiss();
            firstDialog = null;
        }
    }

    public void initView() {
        // next() dereferences mPermissionHelper, so this must run first on both branches.
        this.mPermissionHelper = new PermissionHelper(this);
        this.mPermissionHelper.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {
            @Override
            public void onAfterApplyAllPermission() {

            }
        });
    }

    public void next() {
        // Below Android 6.0 (API 23) there are no runtime permission requests, so start-up
        // continues at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            runApp();
            return;
        }
        if (this.mPermissionHelper.isAllRequestedPermissionGranted()) {
            runApp();
        } else {
            this.mPermissionHelper.applyPermissions();
        }

    }

    private void runApp() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Gives the splash a 1000 ms display; an interruption is only printed and
                    // navigation still goes ahead.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                goToActivity(MainActivity.class);
                finish();
            }
        });
        thread.start();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null or empty results, as when the request is cancelled, skip the helper and the delay
        // and open MainActivity at once.
        if (grantResults == null) {
            goToActivity(MainActivity.class);
        } else if (grantResults.length == 0) {
            goToActivity(MainActivity.class);
        } else {
            // After the helper processes the result, runApp is called whatever was granted or
            // denied.
            this.mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            runApp();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Forwards activity results to the helper, so flows it starts with startActivityForResult
        // report back to it.
        this.mPermissionHelper.onActivityResult(requestCode, resultCode, returnIntent);
    }

}
