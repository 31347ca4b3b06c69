/*
 * Shows the about screen: inflates its layout, sets up the shared title bar, then writes "版本 "
 * followed by the installed package's versionName into the version text view.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;

/**
 * 关于我们: the app's icon, name and version (from the package info).
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleBar.init(this, "关于我们");
        // On NameNotFoundException only the stack trace is printed, and the version view keeps the
        // text the layout gave it.
        try {
            ((TextView) findViewById(R.id.about_version)).setText("版本 "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
