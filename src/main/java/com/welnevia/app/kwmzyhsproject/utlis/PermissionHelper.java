package com.welnevia.app.kwmzyhsproject.utlis;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the runtime permissions the manifest declares and tells the listener once all of them
 * are granted.
 */
public class PermissionHelper {
    /**
     * Only results carrying this code count as answers to applyPermissions.
     */
    private static final int REQUEST_CODE = 100;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Activity activity;
    private OnApplyPermissionListener listener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
        this.listener = listener;
    }

    /**
     * A single permission not granted is enough for false.
     */
    public boolean isAllRequestedPermissionGranted() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void applyPermissions() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
    }

    /**
     * The grant results are not read; the current grants are checked again, so a partial grant
     * just calls nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            checkAll();
        }
    }

    /**
     * Nothing is started for a result here; coming back from another screen (e.g. the system
     * settings) checks the grants again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        checkAll();
    }

    private void checkAll() {
        if (isAllRequestedPermissionGranted()) {
            // The listener must be set before any result arrives. It is called each time all
            // grants are found, so it can run more than once.
            listener.onAfterApplyAllPermission();
        }
    }

    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }
}
