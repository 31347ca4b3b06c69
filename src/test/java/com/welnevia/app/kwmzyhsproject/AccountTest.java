/*
 * Drives the account screens under Robolectric against the StubServer, following each screen to
 * the next through the intent it started. Most tests create their accounts by posting straight to
 * the server with register and credentials, so each test only walks the screens it checks.
 * Server-side state is changed with StubServer.setPaid or a second login, and
 * home.pause().resume() makes MainActivity pick it up. WeChat replies are built as real SDK
 * intents by wxAnswer and fed to WXPayEntryActivity. Each test that makes an account uses its own
 * phone number, so the accounts don't clash on the shared server.
 */
package com.welnevia.app.kwmzyhsproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welnevia.app.kwmzyhsproject.activity.LoginActivity;
import com.welnevia.app.kwmzyhsproject.activity.MainActivity;
import com.welnevia.app.kwmzyhsproject.activity.PayActivity;
import com.welnevia.app.kwmzyhsproject.activity.RegisterActivity;
import com.welnevia.app.kwmzyhsproject.activity.SetUpActivity;
import com.welnevia.app.kwmzyhsproject.base.BaseWebActivity;
import com.welnevia.app.kwmzyhsproject.constant.Url;
import com.welnevia.app.kwmzyhsproject.utlis.JsonUtils;
import com.welnevia.app.kwmzyhsproject.utlis.MD5Utils;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.view.UniversalDialog;
import com.welnevia.app.kwmzyhsproject.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, log in, reset the password, the account state the server keeps, VIP purchase and
 * settings; then the field checks and status 3 (logged in on another device).
 */
public class AccountTest extends AppTest {
    /**
     * Typed as it is on the screens; the server gets it only as its MD5 through credentials.
     */
    private static final String PASSWORD = "secret1";
    /**
     * The order fill writes the register fields in: phone, password, repeat, nickname, code.
     */
    private static final int[] FORM = {R.id.registered_phone, R.id.registered_pwd, R.id.registered_pwd2,
            R.id.registered_habit, R.id.registered_code};

    @Test
    public void registers() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.textView_reg_now);
        RegisterActivity register = startNext(RegisterActivity.class);
        ImageView captcha = register.findViewById(R.id.iv_registered_code);
        // The captcha uid only exists once the image has loaded; tapping the image must then
        // produce a different uid, that is, a fresh captcha.
        waitFor(() -> captcha.getDrawable() != null);
        String first = uid(register);
        click(register, R.id.iv_registered_code);
        waitFor(() -> !first.equals(uid(register)));
        // The code is looked up on the stub by uid, because the screen shows it only inside the
        // image.
        fill(register, "13917170017", PASSWORD, PASSWORD, "小李", StubServer.captchaCode(uid(register)));
        click(register, R.id.btn_registered);
        waitFor(register::isFinishing);
        assertEquals("注册成功", toast());
        // A successful registration opens the login screen with the new phone and password already
        // filled in, so logging in needs no typing.
        login = startNext(LoginActivity.class);
        assertEquals("13917170017", text(login, R.id.editText_tel));
        assertEquals(PASSWORD, text(login, R.id.editText_password));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertTrue(SpUtils.getLoginState(login));
    }

    @Test
    public void logsInByPhone() throws Exception {
        register("13917170018");
        LoginActivity login = start(LoginActivity.class);
        type(login, "13917170099", PASSWORD);
        click(login, R.id.btn_login);
        // An unregistered number is answered with a dialog, and its right button opens
        // RegisterActivity with the typed phone in the "phone" extra.
        waitFor(() -> dialog() instanceof UniversalDialog);
        assertEquals("该手机号尚未注册，是否立即注册？", text(dialog().getWindow().getDecorView(), R.id.dialog_title));
        click(dialog(), R.id.dialog_right);
        Intent offer = next();
        assertEquals(RegisterActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("13917170099", offer.getStringExtra("phone"));

        type(login, "13917170018", "wrong12");
        click(login, R.id.btn_login);
        waitFor(() -> "密码错误".equals(toast()));
        type(login, "13917170018", PASSWORD);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        MainActivity main = startNext(MainActivity.class);
        // Login must queue exactly one MainActivity intent, so the queue is empty afterwards.
        assertNull(next()); // one home screen, not two
        // The sidebar masks the middle four digits: 13917170018 becomes 139****0018.
        assertEquals("139****0018", text(main, R.id.sidebar_user_name));
    }

    @Test
    public void resetsPassword() throws Exception {
        register("13917170019");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.textView_forget_password);
        RegisterActivity reset = startNext(RegisterActivity.class);
        // The same RegisterActivity serves the reset flow; only its title tells the two apart.
        assertEquals("找回密码", text(reset, R.id.titletext));
        waitFor(() -> uid(reset) != null);
        fill(reset, "13917170019", "newpass1", "newpass1", "小王", StubServer.captchaCode(uid(reset)));
        click(reset, R.id.btn_registered);
        waitFor(reset::isFinishing);
        assertEquals("密码修改成功", toast());
        login = startNext(LoginActivity.class);
        assertEquals("newpass1", text(login, R.id.editText_password));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertTrue(SpUtils.getLoginState(login));
    }

    @Test
    public void keepsTheAccountStateOfTheServer() throws Exception {
        register("13917170021");
        ActivityController<MainActivity> home = logIn("13917170021");
        MainActivity main = home.get();
        // Only the server changes here; pausing and resuming home is what makes the app read the
        // new expiry and store it.
        StubServer.setPaid("13917170021", "2099-12-31");
        home.pause().resume();
        waitFor(() -> "2099-12-31".equals(SpUtils.getOutOfDate(main)));
        assertTrue(SpUtils.getVip(main));

        // An expiry date in the past ends in a toast and VIP turned off locally.
        StubServer.setPaid("13917170021", "2020-01-01");
        home.pause().resume();
        waitFor(() -> "会员已过期，请续费".equals(toast()));
        assertFalse(SpUtils.getVip(main));

        // Logging in again on the server stands in for another device and invalidates the session
        // this home screen holds.
        post("user/login", credentials("13917170021")); // a newer login on another device
        home.pause().resume();
        waitFor(() -> !SpUtils.getLoginState(main));
        assertEquals("该账号在另一台设备登录，需要重新登录！", toast());
        assertEquals("立即登录", text(main, R.id.sidebar_user_name));
    }

    @Test
    public void buysVip() throws Exception {
        register("13917170022");
        ActivityController<MainActivity> home = logIn("13917170022");
        click(home.get(), R.id.sidebar_vip);
        PayActivity pay = startNext(PayActivity.class);
        assertEquals("开通会员", text(pay, R.id.titletext));
        // Each plan, when tapped, must show its own price and make only its own tick mark visible.
        int[] plans = {R.id.ll_ygy, R.id.ll_lgy, R.id.ll_yn};
        int[] marks = {R.id.img_choose_ygy, R.id.img_choose_lgy, R.id.img_choose_yn};
        String[] prices = {"¥19.9", "¥29.9", "¥68"};
        for (int i = 0; i < plans.length; i++) {
            click(pay, plans[i]);
            assertEquals(prices[i], text(pay, R.id.tv_money));
            for (int j = 0; j < marks.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, pay.findViewById(marks[j]).getVisibility());
            }
        }
        click(pay, R.id.tv_pay);
        // Order creation fails against the stub, so the screen reports it and VIP stays off.
        waitFor(() -> "订单创建失败，请稍后再试".equals(toast()));
        assertFalse(SpUtils.getVip(pay));

        // what the WeChat app answers: failed, cancelled, paid
        assertTrue(start(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_COMM)).isFinishing());
        // Failure and cancellation each finish the entry screen with their own toast and leave VIP
        // unchanged.
        assertEquals("支付失败", toast());
        assertTrue(start(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing());
        assertEquals("支付取消", toast());
        assertFalse(SpUtils.getVip(pay));
        // Only ERR_OK marks the user VIP locally, and it also finishes the pay screen that is
        // still open.
        start(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_OK));
        assertTrue(SpUtils.getVip(pay));
        assertTrue(pay.isFinishing());

        StubServer.setPaid("13917170022", "2099-12-31");
        home.pause().resume();
        waitFor(() -> "2099-12-31".equals(SpUtils.getOutOfDate(home.get())));
        click(home.get(), R.id.sidebar_vip);
        pay = startNext(PayActivity.class);
        // Once the user is VIP, the pay screen shows the member block and the expiry date it read
        // from the server.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_vip).getVisibility());
        assertEquals("会员到期时间：2099-12-31", text(pay, R.id.tv_outofdate));
    }

    @Test
    public void settings() throws Exception {
        register("13917170024");
        register("13917170025");
        MainActivity main = logIn("13917170024").get();
        // 2048 bytes in the cache directory are shown as "2.00K", that is, 2048 / 1024 with two
        // decimals.
        Files.write(new File(main.getCacheDir(), "image").toPath(), new byte[2048]);
        click(main, R.id.sidebar_set_up);
        SetUpActivity setUp = startNext(SetUpActivity.class);
        int[] rows = {R.id.set_up_user_agreement, R.id.set_up_privacy_policy, R.id.set_up_disclaimer};
        // Each row maps to a page key and title; the privacy policy is local3 and the disclaimer
        // local2, not in row order.
        String[][] pages = {{"local1", "用户协议"}, {"local3", "隐私政策"}, {"local2", "免责声明"}};
        for (int i = 0; i < rows.length; i++) {
            click(setUp, rows[i]);
            Intent page = next();
            assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("url"));
            assertEquals(pages[i][1], page.getStringExtra("title"));
        }
        assertEquals("2.00K", text(setUp, R.id.set_up_cache_size));
        click(setUp, R.id.set_up_clean_cache);
        waitFor(() -> "缓存已清除".equals(toast()));
        // After a clean the size text is empty, and a second clean only reports that there is no
        // cache.
        assertEquals("", text(setUp, R.id.set_up_cache_size));
        click(setUp, R.id.set_up_clean_cache);
        assertEquals("暂无缓存", toast());

        click(setUp, R.id.set_up_sign_out);
        click(dialog(), R.id.dialog_right);
        assertEquals("已退出登录", toast());
        assertTrue(setUp.isFinishing());
        assertFalse(SpUtils.getLoginState(main));
        assertEquals("立即登录", text(main, R.id.sidebar_user_name));

        main = logIn("13917170025").get();
        click(main, R.id.sidebar_set_up);
        setUp = startNext(SetUpActivity.class);
        // With the server stopped, the cancellation request fails; after half a second the server
        // is started again and the screen must still be open.
        StubServer.stop(); // a failed request cancels nothing and is not reported as done
        click(setUp, R.id.set_up_cancellation_account);
        click(dialog(), R.id.dialog_right);
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        StubServer.start(8787);
        assertFalse(setUp.isFinishing());
        click(setUp, R.id.set_up_cancellation_account);
        click(dialog(), R.id.dialog_right);
        waitFor(setUp::isFinishing);
        assertEquals("账号已注销", toast());
        MainActivity home = main;
        waitFor(() -> !SpUtils.getLoginState(home));
        // A cancelled account can no longer log in: the server answers status 2.
        assertEquals(2, JsonUtils.getStatus(post("user/login", credentials("13917170025"))));
    }

    @Test
    public void refusesFieldsInOrder() {
        LoginActivity login = start(LoginActivity.class);
        // Each row leaves exactly one field wrong, so the toast names the first check that fails,
        // in the screen's order.
        String[][] logins = {{"", "", "请输入手机号"}, {"1391717", PASSWORD, "手机号格式不正确"}, {"13917170020", "", "请输入密码"}};
        for (String[] step : logins) {
            type(login, step[0], step[1]);
            click(login, R.id.btn_login);
            assertEquals(step[2], toast());
        }
        RegisterActivity register = start(RegisterActivity.class);
        waitFor(() -> uid(register) != null);
        // "2391717002" fails on both its length and its first digit; "12345" is one character
        // short of the 6-20 range. The sixth column is the expected toast, which fill ignores.
        String[][] forms = {
                {"", "", "", "", "", "请输入手机号"},
                {"2391717002", "", "", "", "", "手机号格式不正确"},
                {"13917170020", "", "", "", "", "请输入密码"},
                {"13917170020", "12345", "12345", "", "", "密码长度为6-20位"},
                {"13917170020", PASSWORD, "secret2", "", "", "两次输入的密码不一致"},
                {"13917170020", PASSWORD, PASSWORD, "", "", "请输入昵称"},
                {"13917170020", PASSWORD, PASSWORD, "小张", "", "请输入验证码"}};
        for (String[] step : forms) {
            fill(register, step);
            click(register, R.id.btn_registered);
            assertEquals(step[5], toast());
        }
        // A well-formed but wrong code gets past the local checks; the server rejects it and the
        // screen stays open.
        fill(register, "13917170020", PASSWORD, PASSWORD, "小张", "0000");
        click(register, R.id.btn_registered);
        waitFor(() -> "验证码错误，请点击图片换一张".equals(toast()));
        assertFalse(register.isFinishing());
    }

    /** Starts the screen the app started, checking it is the expected one. */
    private static <T extends Activity> T startNext(Class<T> cls) {
        // Takes the next queued intent, so a screen that started nothing fails here with a null
        // intent.
        Intent intent = next();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Logs in on LoginActivity as a user does; returns the home screen it opens. */
    private static ActivityController<MainActivity> logIn(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, phone, PASSWORD);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        Intent home = next();
        // Clears the intents queued by login so that a later next() sees only what the home screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // setup() runs create, start and resume; returning the controller lets tests pause and
        // resume the screen.
        return Robolectric.buildActivity(MainActivity.class, home).setup();
    }

    /** An account made on the server directly (registering on the screens has its own test). */
    private static void register(String phone) throws Exception {
        // The captcha call's data holds the uid, and the stub turns that uid into the matching
        // code.
        String uid = new JSONObject(JsonUtils.getData(post("user/captcha", ""))).getString("uid");
        post("user/register", credentials(phone) + "&uid=" + uid + "&code=" + StubServer.captchaCode(uid));
    }

    private static String credentials(String phone) {
        // Sent unescaped in a form body, which works because phones are digits and an MD5 is hex.
        return "phone=" + phone + "&password=" + MD5Utils.getMd5(PASSWORD);
    }

    private static String post(String path, String form) throws Exception {
        RequestBody body = RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), form);
        // Blocking call; the raw envelope text is returned for JsonUtils to read.
        return new OkHttpClient().newCall(new Request.Builder().url(Url.BASE_URL + path).post(body).build())
                .execute().body().string();
    }

    /** The intent the WeChat app sends back with its answer, built by the SDK's own channel. */
    private static Intent wxAnswer(Class<?> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response fields go into the bundle together with the token that marks it as a
        // message from WeChat.
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts the target entry activity; next() then takes that intent instead of running
        // it.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return next();
    }

    private static Intent payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return wxAnswer(WXPayEntryActivity.class, resp);
    }

    /** The captcha's uid: the code is only shown in the image, so the screen's field is read. */
    private static String uid(RegisterActivity register) {
        // Reads the screen's private uid field, which stays null until a captcha has arrived,
        // hence the waits on it.
        return ReflectionHelpers.getField(register, "uid");
    }

    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.editText_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
    }

    private static void fill(RegisterActivity register, String... values) {
        // values must have at least as many entries as FORM; any extra entries, such as the
        // expected toast, are not used.
        for (int i = 0; i < FORM.length; i++) {
            ((EditText) register.findViewById(FORM[i])).setText(values[i]);
        }
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
