/*
 * Exercises the splash screen's first-run dialog and the home screen's server-driven header,
 * drawer items, share board and Back key, each test starting its activities afresh. Outside apps
 * are simulated by registering activities and intent filters on the shadow package manager, so a
 * test first sees the app's fallback toast and then, after registration, the intent that now
 * resolves. page opens whichever BaseWebActivity the app last started and reports its title with
 * the URL its WebView loaded; fromWeChat builds a reply intent through the WeChat SDK's own
 * sender. A test that stops the stub server restarts it in finally, since the rest of the class
 * expects it up.
 */
package com.welnevia.app.kwmzyhsproject;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welnevia.app.kwmzyhsproject.activity.AboutUsActivity;
import com.welnevia.app.kwmzyhsproject.activity.MainActivity;
import com.welnevia.app.kwmzyhsproject.activity.SplashActivity;
import com.welnevia.app.kwmzyhsproject.base.BaseWebActivity;
import com.welnevia.app.kwmzyhsproject.constant.Url;
import com.welnevia.app.kwmzyhsproject.mode.WXUserInfo;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.view.FirstDialog;
import com.welnevia.app.kwmzyhsproject.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first-run dialog's other choices and the home screen's header, drawer and Back key.
 */
public class HomeTest extends AppTest {

    @Test
    public void firstRunDeclineClosesAndAsksAgain() {
        SplashActivity splash = start(SplashActivity.class);
        FirstDialog first = (FirstDialog) dialog();
        // The same dialog object takes all three clicks: each link only starts a web screen, which
        // page() then opens and checks.
        click(first, R.id.tv_xieyi);
        assertEquals("用户协议 file:///android_asset/local1.html", page());
        click(first, R.id.tv_yinsi);
        assertEquals("隐私政策 file:///android_asset/local3.html", page());
        // Declining finishes the splash screen without starting another and stores nothing, so the
        // next start shows a new FirstDialog.
        click(first, R.id.tv_liulan);
        assertTrue(splash.isFinishing());
        assertNull(next());
        start(SplashActivity.class);
        assertNotSame(first, dialog());
        assertTrue(dialog() instanceof FirstDialog && dialog().isShowing());
    }

    @Test
    public void unreachableServerLeavesSeat() {
        // AppTest starts the server once per class, so the finally block must restart it on the
        // same port for the tests after this one.
        StubServer.stop();
        try {
            MainActivity main = start(MainActivity.class);
            // the seat is also the layout's default: let the failed request come back first
            long end = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > end);
            // With the request failed, the seat stays shown and the share button stays hidden;
            // with the server up the share button appears, as
            // shareFailsWithoutWeChatAndCarriesTheThumbnail waits for.
            assertEquals(View.VISIBLE, main.findViewById(R.id.seat).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.hg_fx).getVisibility());
        } finally {
            StubServer.start(8787);
        }
    }

    @Test
    public void drawerUserOpensWeChatLogin() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.sidebar_user);
        // Tapping WeChat before ticking the agreement box only toasts and keeps the dialog open
        // for the second try.
        click(dialog(), R.id.tv_wx);
        assertEquals("请详细阅读并同意《用户协议》《隐私政策》", toast());
        click(dialog(), R.id.ctv_choose);
        click(dialog(), R.id.tv_wx);
        // the request went to the WeChat SDK, which finds no WeChat app here
        assertFalse(dialog().isShowing());
        // No answer came back from WeChat, so the login state stays off.
        assertFalse(SpUtils.getLoginState(main));
    }

    @Test
    public void weChatAnswers() {
        // Denied and cancelled answers end alike: the same failure toast and a finished entry
        // screen; each pass starts a fresh WXEntryActivity from an SDK-built intent.
        for (int code : new int[]{BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = code;
            WXEntryActivity entry = start(WXEntryActivity.class, fromWeChat(resp));
            assertEquals("登录失败", toast());
            assertTrue(entry.isFinishing());
        }
        // A code is traded at api.weixin.qq.com (out of reach here) for the user info, which
        // then logs in at the server.
        WXEntryActivity entry = start(WXEntryActivity.class);
        // wxLogin is called directly with user info parsed from lenient JSON, skipping the code
        // exchange; the unionid ends up stored as the phone and the nickname as the user name.
        entry.wxLogin(new Gson().fromJson("{nickname:'小护',unionid:'wx-home-20',headimgurl:''}", WXUserInfo.class));
        waitFor(entry::isFinishing);
        assertEquals("登录成功", toast());
        assertTrue(SpUtils.getLoginState(entry));
        assertEquals("wx-home-20", SpUtils.getPhone(entry));
        assertEquals("小护", SpUtils.getUserName(entry));
        entry = start(WXEntryActivity.class);
        // Info without a unionid is checked without waitFor, so the failure toast and finishing
        // come without any server round trip.
        entry.wxLogin(new Gson().fromJson("{nickname:'无名'}", WXUserInfo.class));
        assertEquals("登录失败", toast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void examDateCountsDown() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.sidebar_examination_time);
        // turn moves the year wheel forward one step, so the chosen date is one year ahead and the
        // expected count is taken with ChronoUnit, giving 365 or 366 days depending on whether a
        // leap day falls between.
        turn(dialog().findViewById(R.id.dp_year));
        click(dialog(), R.id.dp_confirm);
        LocalDate today = LocalDate.now();
        String left = "距考试 " + ChronoUnit.DAYS.between(today, today.plusYears(1)) + " 天";
        assertEquals(left, text(main.getWindow().getDecorView(), R.id.sidebar_exam_day));
        // A fresh MainActivity shows the same count, proving the date was saved and not only
        // displayed.
        MainActivity again = start(MainActivity.class);
        assertEquals(left, text(again.getWindow().getDecorView(), R.id.sidebar_exam_day));
    }

    @Test
    public void refusedExamDateKeepsTheSavedOne() {
        LocalDate today = LocalDate.now();
        // Confirming the picker untouched chooses today, which is refused, so the saved date two
        // days ahead stays both on this screen and after a restart.
        SpUtils.saveExamDay(RuntimeEnvironment.getApplication(), today.plusDays(2).toString());
        MainActivity main = start(MainActivity.class);
        click(main, R.id.sidebar_examination_time);
        click(dialog(), R.id.dp_confirm);
        assertEquals("考试日期不能选择今天", toast());
        assertEquals("距考试 2 天", text(main.getWindow().getDecorView(), R.id.sidebar_exam_day));
        MainActivity again = start(MainActivity.class);
        assertEquals("距考试 2 天", text(again.getWindow().getDecorView(), R.id.sidebar_exam_day));
    }

    @Test
    public void customerServiceNeedsQQ() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.sidebar_customer);
        // With nothing installed that handles the chat link, confirming only toasts.
        click(dialog(), R.id.dialog_right);
        assertEquals("安装qq后才能联系客服！", toast());
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Chat");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addDataScheme("mqqwpa");
        // Registering an activity with a VIEW filter for the mqqwpa scheme lets the chat intent
        // resolve, so the next confirm starts it and next() reads its data.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(qq, links);
        click(main, R.id.sidebar_customer);
        click(dialog(), R.id.dialog_right);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", next().getDataString());
    }

    @Test
    public void shareFailsWithoutWeChatAndCarriesTheThumbnail() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The share button appears only once the server's answer turns sharing on, so the test
        // waits for it before reading the flag.
        waitFor(() -> main.findViewById(R.id.hg_fx).getVisibility() == View.VISIBLE);
        assertTrue(SpUtils.getIsOpenShare(main));
        click(main, R.id.hg_fx);
        // The board is the first child of the dialog's content; its child 1 is checked for the
        // moments label and child 0 is the item tapped.
        ViewGroup board = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("微信朋友圈", ((TextView) board.getChildAt(1)).getText().toString());
        board.getChildAt(0).performClick();
        assertEquals("分享失败", toast());

        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        // Accepting ACTION_SEND of text/plain in the default category is what the share intent
        // needs to resolve, so the same tap now succeeds and the started intent carries the app
        // icon as an android.resource URI.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(weChat);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(weChat, send);
        click(main, R.id.hg_fx);
        board = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        board.getChildAt(0).performClick();
        assertEquals("分享成功", toast());
        assertEquals("android.resource://" + main.getPackageName() + "/" + R.mipmap.icon,
                String.valueOf(next().getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void webPagesOpenWithTitles() {
        MainActivity main = start(MainActivity.class);
        // next() hands back each started intent once, so page() must run after every click, before
        // the next one.
        click(main, R.id.hg_banner);
        assertEquals("考试须知 file:///android_asset/local4.html", page());
        click(main, R.id.sidebar_cjcx);
        assertEquals("成绩查询 " + Url.CJCX, page());
        click(main, R.id.sidebar_bmlc);
        assertEquals("报名流程 " + Url.BMLC, page());
        click(main, R.id.sidebar_bmcz);
        assertEquals("报名常见问题 " + Url.BMCZ, page());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        click(start(MainActivity.class), R.id.sidebar_about_us);
        View about = start(AboutUsActivity.class, next()).getWindow().getDecorView();
        assertEquals("关于我们", text(about, R.id.titletext));
        assertEquals("版本 1.0", text(about, R.id.about_version));
        ArrayList<View> name = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so exactly one hit means the app
        // name appears on the screen once.
        about.findViewsWithText(name, "护士资格考试题库", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, name.size());
    }

    @Test
    public void backOnceWarnsAndTheWarningLapses() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        back(main);
        assertEquals("再按一次退出护士快题库！", toast());
        assertFalse(main.isFinishing());
        // a second press within 2 s calls System.exit(0), which would end the test JVM
        Thread.sleep(2100);
        // Past the 2 s window the press counts as a first one again: a second warning toast, two
        // in all, and the screen stays open.
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }

    /** Opens the web screen the app started; answers its title and the page it loaded. */
    private static String page() {
        // Takes the latest started intent, so it can be called only once for each web screen the
        // app opens.
        BaseWebActivity web = start(BaseWebActivity.class, next());
        WebView view = web.findViewById(R.id.web_view);
        return text(web.getWindow().getDecorView(), R.id.titletext) + " " + shadowOf(view).getLastLoadedUrl();
    }

    /** The intent the WeChat app sends to the app's WXEntryActivity with its answer. */
    private static Intent fromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The SDK builds the reply intent from these args and starts it; next() takes it back so
        // the test can launch WXEntryActivity with it itself.
        MMessageActV2.send(app, args);
        return next();
    }

    /** Taps below the middle of a wheel and lets the screen draw it turning to the next value. */
    private static void turn(NumberPicker wheel) {
        long t = SystemClock.uptimeMillis();
        // The tap lands five sixths of the way down, on the row below the selected value, which
        // moves the wheel to the next value.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() * 5 / 6f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // After the scroll has 400 ms to run, the parent row is drawn into an offscreen bitmap so
        // the wheel's draw pass runs and settles on the new value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View row = (View) wheel.getParent();
        row.draw(new Canvas(Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void back(MainActivity main) {
        // A full press, down then up, goes straight to the activity; idling the main looper lets
        // the toast show before it is read.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
