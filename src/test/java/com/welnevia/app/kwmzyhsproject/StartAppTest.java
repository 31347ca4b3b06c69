/*
 * A single Robolectric test follows the first launch from SplashActivity: it accepts the first-run
 * dialog, grants and reports the permissions the splash asked for, and starts the activity named
 * in the next intent. It waits for the home screen to show hg_fx, checks the title, a one-day
 * study count, seven rows and the free-use flag, then prints the texts and saves a drawing of the
 * window as a PNG.
 */
package com.welnevia.app.kwmzyhsproject;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.app.kwmzyhsproject.activity.MainActivity;
import com.welnevia.app.kwmzyhsproject.activity.SplashActivity;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

import org.junit.Test;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: a first launch agrees to the first-run dialog,
 * grants the permissions, reaches the home screen, prints its texts and writes a screenshot.
 */
public class StartAppTest extends AppTest {

    @Test
    public void firstLaunchReachesHomeScreen() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        click(dialog(), R.id.tv_agree);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(splash.getApplication()).grantPermissions(asked);
        // Request code 100 is passed back with two granted results, after the shadow has granted
        // the same permissions so that later checks pass too.
        splash.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The next intent is read only after the splash finishes.
        waitFor(splash::isFinishing);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, intent);
        View home = main.getWindow().getDecorView();
        waitFor(() -> home.findViewById(R.id.hg_fx).getVisibility() == View.VISIBLE);

        RecyclerView rows = main.findViewById(R.id.recycle_zjlxlist);
        assertEquals("专业实务", text(home, R.id.hg_title));
        assertEquals("已坚持学习1天", text(home, R.id.hg_study_date));
        assertEquals(7, rows.getAdapter().getItemCount());
        assertTrue(SpUtils.getLimit(main));
        System.out.println(text(home, R.id.hg_title) + "\n" + text(home, R.id.hg_study_date));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println(text(row, R.id.tv_title) + "  " + text(row, R.id.tv_date) + "  " + text(row, R.id.tv_nandu));
        }
        // The bitmap matches the size of the decor view, so the whole window is drawn. The PNG is
        // written to target/home.png, relative to the working directory.
        Bitmap bitmap = Bitmap.createBitmap(home.getWidth(), home.getHeight(), Bitmap.Config.ARGB_8888);
        home.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }
}
