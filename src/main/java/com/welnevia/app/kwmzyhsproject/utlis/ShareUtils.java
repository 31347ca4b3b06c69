/*
 * Opens a share board limited to the platforms in displaylist and, when the user taps one, shares
 * a web link card with a title and description (plus a thumbnail in share) to that platform. Both
 * entry points build the UMWeb first, then open a board whose click callback creates a second
 * ShareAction for the tapped platform. Both actions report through the one static umShareListener,
 * which shows a toast on success or failure.
 */
package com.welnevia.app.kwmzyhsproject.utlis;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.view.ToastTips;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareUtils {
    /**
     * Only these entries appear on the board opened by shareLinik and share; adding a SHARE_MEDIA
     * here adds a button, and the click callback forwards whichever platform was tapped.
     */
    static final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};


    public static void shareLinik(Activity context, String url, String title, String discribe){
        final UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(discribe);//描述
        new ShareAction(context).setDisplayList(displaylist)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The board itself does not send anything: this new ShareAction, bound to
                        // the tapped share_media, carries the final web object captured from the
                        // enclosing method and performs the actual share.
                        new ShareAction(context).setPlatform(share_media).setCallback(umShareListener)
                                .withMedia(web).share();
                    }
                }).setCallback(umShareListener).open();
    }

    public static void share(Activity context, final String title, final String discribe, String targetUrl, String thumpurl, int thumpid){
        final UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);//标题
        web.setDescription(discribe);//描述
        UMImage image;
        // An empty or null thumpurl falls back to the drawable resource thumpid; for example
        // thumpurl "" uses the local image, while any non-empty URL wins over the id.
        if(TextUtils.isEmpty(thumpurl)){
             image= new UMImage(context, thumpid);
        }else {
             image= new UMImage(context, thumpurl);
        }
        web.setThumb(image);//缩略图
        new ShareAction(context).setDisplayList(displaylist)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        new ShareAction(context).setPlatform(share_media)
                                .withMedia(web).setCallback(umShareListener).share();
                    }
                }).setCallback(umShareListener).open();

    }

    /**
     * Shared by every ShareAction in this class; it uses the application instance rather than the
     * calling Activity, so the static listener never holds an Activity reference. Start and cancel
     * do nothing, so a cancelled share shows no toast.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastTips.makeText(AppApplication.getInstance(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastTips.makeText(AppApplication.getInstance(), "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
}
