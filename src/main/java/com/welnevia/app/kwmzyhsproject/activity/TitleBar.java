package com.welnevia.app.kwmzyhsproject.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welnevia.app.kwmzyhsproject.R;

/**
 * Title bar (layout include_title_bar) of the screens the home screen opens: the title text and a
 * back view that closes the screen.
 */
class TitleBar {
    /**
     * Call this after setContentView. The layout must contain a TextView titletext and a view with
     * the id back.
     */
    static void init(final Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.titletext)).setText(title);
        activity.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes the screen and sets no result.
                activity.finish();
            }
        });
    }
}
