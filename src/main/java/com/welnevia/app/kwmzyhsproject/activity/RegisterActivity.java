/*
 * Serves two forms that share one layout: new-account registration when the launching intent's
 * type extra is 0 or absent, and password reset otherwise, with the title and button text switched
 * in initView. onCreate first asks the server for an image captcha. Its reply supplies the uid
 * kept in a field and an image loaded into ivRegisteredCode, and tapping that image fetches a
 * fresh one. On submit, registered checks the fields in order, picks the register or find-password
 * URL from type, and posts the phone, uid, habit, an MD5 of the password and the typed code. A
 * status of 1 opens LoginActivity with the phone and plain password and closes this screen.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.constant.Url;
import com.welnevia.app.kwmzyhsproject.http.OkHttpClientManager;
import com.welnevia.app.kwmzyhsproject.http.PostUtil;
import com.welnevia.app.kwmzyhsproject.mode.ExitEvent;
import com.welnevia.app.kwmzyhsproject.utlis.GlideUtils;
import com.welnevia.app.kwmzyhsproject.utlis.JsonUtils;
import com.welnevia.app.kwmzyhsproject.utlis.MD5Utils;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.utlis.Utils;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.registered_phone)
    EditText registeredPhone;
    @BindView(R.id.registered_pwd)
    EditText registeredPwd;
    @BindView(R.id.registered_pwd2)
    EditText registeredPwd2;
    @BindView(R.id.registered_habit)
    EditText registeredHabit;
    @BindView(R.id.registered_code)
    EditText registeredCode;
    @BindView(R.id.iv_registered_code)
    ImageView ivRegisteredCode;
    @BindView(R.id.btn_registered)
    TextView btnRegistered;
    /**
     * Captcha id from the most recent successful getCode reply, sent as uid on submit; it stays
     * null until such a reply is parsed.
     */
    private String uid;
    /**
     * 0 selects registration. Any other value from the type extra selects the reset form and URL,
     * and 2 also clears the stored login when submit succeeds.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // getCode needs only the bound layout; it runs before initView, and its reply arrives
        // asynchronously.
        getCode();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle intentExtras = intent.getExtras();
            if (intentExtras != null) {
             // getInt returns 0 when the key is missing, so an intent with extras but no type
             // still opens the registration form.
             type = intentExtras.getInt("type");
            }
            if(type == 0){
                titletext.setText(getString(R.string.registered_btn));
            }else{
                titletext.setText(getString(R.string.forget_title));
                btnRegistered.setText(getString(R.string.btn_ok));
            }
            String phone = intent.getStringExtra("phone");
            // A missing phone extra yields null, which TextView shows as an empty field.
            registeredPhone.setText(phone);
        }
    }

    public void getCode() {
        showloading(getString(R.string.registered_load));
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty map; the reply data is a JSON object carrying uid and path.
        PostUtil.post(this, Url.GET_VALIDATE_CODE, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                e.printStackTrace();
                showtoast(getString(R.string.network_error_msg));
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                hideloading();
                if (status == 1) {
                    try {
                        String data = JsonUtils.getData(response);
                        JSONObject jsonObject = new JSONObject(data);
                        // uid is stored before the image loads. If a key is missing or the data is
                        // not valid JSON, the exception is only logged, and the image from any
                        // earlier load stays in place.
                        uid = jsonObject.getString("uid");
                        String path = jsonObject.getString("path");
                        // GlideUtils.getImageUrl turns path into a full image URL before it is
                        // loaded into the captcha view.
                        GlideUtils.into(RegisterActivity.this, GlideUtils.getImageUrl(path), ivRegisteredCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showtoast(JsonUtils.getInfo(response));
                }
            }
        }, this);
    }


    @OnClick({R.id.back, R.id.iv_registered_code, R.id.btn_registered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_registered_code:
                getCode();
                break;
            case R.id.btn_registered:
                registered();
                break;
        }
    }

    /**
     * Checks stop at the first failure, each with its own toast, in this order: empty phone, phone
     * format, empty password, password length, confirmation match, empty habit, empty code.
     */
    private void registered() {
        final String phoneStr = registeredPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            showtoast(getString(R.string.registered_phone_null));
            return;
        }
        if (!(Utils.validatePhoneNumber(phoneStr))) {
            showtoast(getString(R.string.login_phone_error));
            return;
        }
        final String pwdStr = registeredPwd.getText().toString().trim();
        int pwdLength = pwdStr.length();
        if (TextUtils.isEmpty(pwdStr)) {
            showtoast(getString(R.string.registered_pwd_null));
            return;
        }
        // Length counts the trimmed text, and 6 to 20 characters pass. For example, "abc12" (5
        // characters) is refused, while a 20-character password is accepted.
        if (pwdLength < 6 || pwdLength > 20) {
            showtoast(getString(R.string.registered_pwd_desc));
            return;
        }
        String pwd2Str = registeredPwd2.getText().toString().trim();
        // Both entries are trimmed before comparison, so surrounding spaces do not cause a
        // mismatch.
        if (!pwdStr.equals(pwd2Str)) {
            showtoast(getString(R.string.registered_pwd2));
            return;
        }
        String habitStr = registeredHabit.getText().toString().trim();
        if (TextUtils.isEmpty(habitStr)) {
            showtoast(getString(R.string.registered_habit_null));
            return;
        }
        String codeStr = registeredCode.getText().toString().trim();
        if (TextUtils.isEmpty(codeStr)) {
            showtoast(getString(R.string.registered_code_null));
            return;
        }
        String url;
        if (type ==0 ){
            showloading(getString(R.string.registered_msg));
           url = Url.USER_REGISTER_URL;
        }else {
            showloading(getString(R.string.pwd_forget_msg));
            url = Url.USER_FIND_PASSWORD_URL;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phoneStr);
        map.put("uid", uid);
        map.put("habit", habitStr);
        // Only the MD5 of the password goes into the request; the plain text stays in pwdStr and
        // is passed to LoginActivity below.
        map.put("password", MD5Utils.getMd5(pwdStr));
        map.put("code", codeStr);
        map.put("type", "8");
        PostUtil.post(this, url, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                int status = JsonUtils.getStatus(response);
                String info = JsonUtils.getInfo(response);
                // When type is 2 and status is 1, the saved login state and token are cleared and
                // an ExitEvent is posted. In every other case, the server's info text is shown
                // when it is not empty.
                if(type == 2 && status == 1){
                    SpUtils.saveLoginState(false,RegisterActivity.this);
                    SpUtils.saveToken("",RegisterActivity.this);
                    EventBus.getDefault().post(new ExitEvent(true));
                }else {
                    if (!TextUtils.isEmpty(info)) {
                        showtoast(info);
                    }
                }
                // On status 1, in either mode, the phone and plain password are put in a Bundle
                // for LoginActivity, this screen finishes, and ExitEvent(true) is posted.
                if (status == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone",phoneStr);
                    bundle.putString("password",pwdStr);
                    goToActivity(LoginActivity.class, bundle);
                    finish();
                    EventBus.getDefault().post(new ExitEvent(true));
                }
            }
        }, this);
    }
}
