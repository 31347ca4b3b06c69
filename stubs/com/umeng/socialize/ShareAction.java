// Stand-in for the Umeng share SDK's ShareAction (the SDK is served by no reachable repository),
// with the calls ShareUtils makes. open() shows a small board with one row per platform and reports
// the pick; share() hands the link card and its thumbnail to the WeChat app and reports the outcome.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private Activity activity;
    private SHARE_MEDIA[] displayList;
    private ShareBoardlistener boardListener;
    private UMShareListener listener;
    private SHARE_MEDIA platform;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    /**
     * Shows the board; a tap on a row closes it and reports that platform.
     */
    public void open() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.VERTICAL);
        for (final SHARE_MEDIA media : displayList) {
            TextView row = new TextView(activity);
            row.setText(media.label);
            row.setPadding(48, 36, 48, 36);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    boardListener.onclick(new SnsPlatform(), media);
                }
            });
            board.addView(row);
        }
        dialog.setContentView(board);
        dialog.show();
    }

    /**
     * Sends the link card to the WeChat app (com.tencent.mm); without that app it reports an error.
     */
    public void share() {
        listener.onStart(platform);
        // The platform only reaches the callbacks: WEIXIN_CIRCLE gets the same intent as WEIXIN
        // here, while the SDK posts it to Moments.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage("com.tencent.mm")
                .putExtra(Intent.EXTRA_TEXT, web.getShareText());
        if (web.getThumb() != null) {
            intent.putExtra(Intent.EXTRA_STREAM, web.getThumb().getUri());
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.onError(platform, new ActivityNotFoundException("WeChat is not installed"));
            return;
        }
        activity.startActivity(intent);
        // This reports success as soon as WeChat opens, not after the user sends as in the SDK.
        listener.onResult(platform);
    }
}
