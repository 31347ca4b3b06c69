/*
 * Handles sign-in: phone and password login against the server, a WeChat authorization request,
 * and links to registration, password recovery and two local web pages. The activity registers
 * with the default EventBus in onCreate and unregisters in onDestroy. Between those calls, any
 * LoginSuccessInfo with a true flag opens MainActivity and closes this screen, including the event
 * it posts itself. A successful login response persists the token, login state, user data and
 * phone before that event is posted. A status of 2 instead offers registration through a dialog
 * kept in a field so onDestroy can dismiss it.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.base.BaseWebActivity;
import com.welnevia.app.kwmzyhsproject.constant.Url;
import com.welnevia.app.kwmzyhsproject.http.OkHttpClientManager;
import com.welnevia.app.kwmzyhsproject.http.PostUtil;
import com.welnevia.app.kwmzyhsproject.mode.LoginSuccessInfo;
import com.welnevia.app.kwmzyhsproject.mode.User;
import com.welnevia.app.kwmzyhsproject.utlis.JsonUtils;
import com.welnevia.app.kwmzyhsproject.utlis.MD5Utils;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.utlis.Utils;
import com.welnevia.app.kwmzyhsproject.view.UniversalDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity{
    @BindView(R.id.editText_tel)
    EditText editTextTel;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    /**
     * Replaced on every showRegisterDialoge call and cleared in onDestroy.
     */
    private UniversalDialog registerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Extras with "phone" and "password" pre-fill both inputs; without extras the fields stay
        // as laid out.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String phone = bundle.getString("phone");
            String pwd = bundle.getString("password");
            editTextPassword.setText(pwd);
            editTextTel.setText(phone);
        }

    }

    @OnClick({R.id.btn_uesr, R.id.btn_tip, R.id.btn_login, R.id.textView_reg_now, R.id.textView_forget_password,R.id.btn_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_uesr:
                goToUserAgreenment();
                break;
            case R.id.btn_tip:
                goToUserYszc();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.textView_reg_now:
                goToRegister();
                break;
            case R.id.textView_forget_password:
                goToPwdForGet();
                break;
			case R.id.btn_weixin:
				wxLogin();
				break;
           
        }
    }
	
	private void goToUserYszc() {
        Intent intent = new Intent(this, BaseWebActivity.class);
        // The "url" extra carries a key rather than an address, and BaseWebActivity receives it
        // unchanged along with the title.
        intent.putExtra("url", "local3");
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    private void goToUserAgreenment() {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("url", "local1");
        intent.putExtra("title", getString(R.string.set_up_user_agreement));
        startActivity(intent);
    }

    private void goToPwdForGet() {
        Bundle bundle = new Bundle();
        // Password recovery opens the same RegisterActivity as registration, told apart only by
        // type 1 in its extras.
        bundle.putInt("type", 1);
        goToActivity(RegisterActivity.class, bundle);
    }
	
    private void goToRegister() {
        goToActivity(RegisterActivity.class);
    }
	
	private void wxLogin() {
		// Only dispatches a WeChat SendAuth request with the userinfo scope through the app-wide
		// API object; this method neither waits for nor handles any result.
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk_demo_test";
		AppApplication.getInstance().getWxApi().sendReq(req);
	}

    /**
     * Checks run in order: empty phone, phone format, then empty password. Each stops at the first
     * failure with its own toast, so no request is sent until all three pass.
     */
    private void login() {
        String phone = editTextTel.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showtoast(getString(R.string.login_user_null));
            return;
        }
        if (!Utils.validatePhoneNumber(phone)) {
            showtoast(getString(R.string.login_phone_error));
            return;
        }
        String password = editTextPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showtoast(getString(R.string.login_pwd_null));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The trimmed password is hashed with MD5 before sending, so " abc " and "abc" produce the
        // same value, and the plain text is never put in the map.
        map.put("password", MD5Utils.getMd5(password));
        map.put("type", "8");
        // The loading indicator is hidden in both callbacks, so every request outcome removes it.
        showloading(getString(R.string.login_ing));
        PostUtil.post(LoginActivity.this, Url.USER_LOGIN_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showtoast(getString(R.string.network_error_msg));
                hideloading();
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                int status = JsonUtils.getStatus(response);
                if (status == 1) {
                    showtoast(JsonUtils.getInfo(response));
                    String data = JsonUtils.getData(response);
                    User user = JsonUtils.getJson(data, User.class);
                    //保存token保存登陆状态
                    SpUtils.saveToken(user.getToken(), LoginActivity.this);
                    SpUtils.saveLoginState(true, LoginActivity.this);
                    SpUtils.saveUserInfo(data, LoginActivity.this);
                    SpUtils.savePhone(user.getPhone(), LoginActivity.this);
                    // The user is also handed to the application object, so both the persisted and
                    // the in-memory copies are updated before the event below is posted.
                    AppApplication.getInstance().setUserdata(user);
                    AppApplication.getInstance().saveDataChange(data);
                    // This activity is also subscribed, so login_finish may already have opened the
                    // main screen and finished; it is then not opened a second time.
                    EventBus.getDefault().post(new LoginSuccessInfo(true));
                    if (!isFinishing()) {
                        goToActivity(MainActivity.class);
                        finish();
                    }
                } else if (status == 2) {
                    // Status 2 is handled apart from other failures: instead of showing the server
                    // message, it asks whether to register with the entered phone.
                    showRegisterDialoge();
                } else {
                    showtoast(JsonUtils.getInfo(response));
                }
            }
        }, this);
    }

    public void showRegisterDialoge() {
        registerDialog = new UniversalDialog(this, getString(R.string.login_register), "否", "是");
        registerDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                registerDialog.dismiss();
            }

            @Override
            public void onRight() {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                // The phone is read when the button is tapped, not when the dialog opened, and is
                // passed as the "phone" extra.
                intent.putExtra("phone", editTextTel.getText().toString().trim());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                registerDialog.dismiss();
            }
        });
        registerDialog.show();
    }

    /**
     * Runs on the main thread for any LoginSuccessInfo posted while this activity is registered; a
     * false flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login_finish(LoginSuccessInfo info) {
        if (info.isScuccess()) {
            goToActivity(MainActivity.class);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so events are no longer
        // delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (registerDialog != null) {
            // Dismissing here keeps the dialog from outliving the activity's window.
            registerDialog.dismiss();
            registerDialog = null;
        }
    }
}
