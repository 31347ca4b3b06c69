/*
 * Completes a WeChat sign-in when the WeChat app returns an authorization response to this
 * activity. onResp gets the response through the shared IWXAPI held by AppApplication. On success
 * the code passes through three chained network calls: getAccessToken trades it for a token and
 * openid, getUserInfo fetches the profile, and wxLogin posts that profile to the app's own login
 * endpoint. A successful login is stored in SpUtils and AppApplication and announced with a
 * LoginSuccessInfo event. Every failure path shows a toast and closes the activity without a
 * transition animation.
 */
package com.welnevia.app.kwmzyhsproject.wxapi;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.constant.Url;
import com.welnevia.app.kwmzyhsproject.http.OkHttpClientManager;
import com.welnevia.app.kwmzyhsproject.http.PostUtil;
import com.welnevia.app.kwmzyhsproject.mode.AccessToken;
import com.welnevia.app.kwmzyhsproject.mode.LoginSuccessInfo;
import com.welnevia.app.kwmzyhsproject.mode.User;
import com.welnevia.app.kwmzyhsproject.mode.WXUserInfo;
import com.welnevia.app.kwmzyhsproject.utlis.JsonUtils;
import com.welnevia.app.kwmzyhsproject.utlis.MD5Utils;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    /**
     * Taken from the AppApplication singleton rather than created here, so this activity uses the
     * same SDK instance the rest of the app holds.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        iwxapi = AppApplication.getInstance().getWxApi();
        // handleIntent parses the launching intent and calls back onResp or onReq on this
        // activity; without it nothing would ever close this screen.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses are filtered by command type first, so only auth results reach the error-code
        // switch below, where ERR_OK casts to SendAuth.Resp.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // not an auth response, so there is no code to log in with
                finish();
                return;
            default:
                break;
        }
        // Denied, cancelled, unsupported and any unknown code all end the same way, with a failure
        // toast and finish; only ERR_OK continues the login.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                // Passing 0 and 0 turns off the exit animation, so closing this pass-through
                // screen shows no transition.
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The cast holds because send-message responses were already finished above; the
                // code is a one-time authorization code exchanged in getAccessToken.
                String code = ((SendAuth.Resp) resp).code;
                getAccessToken(code);
                break;
            default:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * Sends the code, app id, secret and grant_type authorization_code as a GET to the WeChat
     * OAuth token endpoint. On success the parsed token and openid go straight to getUserInfo; on
     * a network error the activity closes.
     */
    private void getAccessToken(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_WX_APP_ID");
        params.put("secret", "YOUR_WX_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        PostUtil.get(this, "https://api.weixin.qq.com/sns/oauth2/access_token", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);

            }

            @Override
            public void onResponse(String response) {
                // Both fields read from this parsed response are required by the userinfo request
                // that follows.
                AccessToken accessToken = JsonUtils.getJson(response, AccessToken.class);
                getUserInfo(accessToken.getAccess_token(), accessToken.getOpenid());
            }
        });
    }

    /**
     * Requests the user profile with the token and openid, then hands the parsed WXUserInfo to
     * wxLogin, so the app server is contacted only after both WeChat calls succeed.
     */
    private void getUserInfo(String accessToken, String openid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openid);
        PostUtil.get(this, "https://api.weixin.qq.com/sns/userinfo", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {
                WXUserInfo userInfo = JsonUtils.getJson(response, WXUserInfo.class);
                wxLogin(userInfo);
            }
        });
    }


    //微信登录
    public void wxLogin(final WXUserInfo userInfo) {
        // The unionid serves both as the account key and, hashed, as the password, so the same
        // WeChat user always maps to the same credentials on the app server.
        HashMap<String, String> params = new HashMap<>();
        params.put("habit", userInfo.getNickname());//habit为微信名
        params.put("phone", userInfo.getUnionid());//unionid
        // Without a unionid nothing identifies the account, so login stops here before any request
        // is sent; the entries already put are dropped with the map.
        if (TextUtils.isEmpty(userInfo.getUnionid())) {
            Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        params.put("password", MD5Utils.getMd5(userInfo.getUnionid()));//unionid 的MD5加密
        params.put("userImg", userInfo.getHeadimgurl());//wx头像
        params.put("type", "8");//第三方登录种类，微信登录是8；
        PostUtil.post(this, Url.WX_LOGIN_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {
                // Any status other than 1, even in a well-formed reply, falls through to the toast
                // asking the user to register with an account.
                if (JsonUtils.getStatus(response) == 1) {//设置登录信息
                    SpUtils.saveLoginState(true, WXEntryActivity.this);
                    SpUtils.saveUserImg(userInfo.getHeadimgurl(), WXEntryActivity.this);
                    SpUtils.saveUserName(userInfo.getNickname(), WXEntryActivity.this);
                    // data is the raw user JSON: it is parsed into User for the token and phone,
                    // and it is also stored verbatim through SpUtils and AppApplication.
                    String data = JsonUtils.getData(response);
                    User user = JsonUtils.getJson(data, User.class);
                    String userToken = user.getToken();
                    String phone = user.getPhone();
                    SpUtils.saveUserInfo(data, WXEntryActivity.this);
                    SpUtils.savePhone(phone, WXEntryActivity.this);
                    SpUtils.saveToken(userToken, WXEntryActivity.this);
                    SpUtils.saveOtherLogin(false, WXEntryActivity.this);
                    AppApplication.getInstance().setUserdata(user);
                    AppApplication.getInstance().saveDataChange(data);
                    // Posted only after all state is saved, so subscribers that react to
                    // LoginSuccessInfo can already read the new token and user.
                    EventBus.getDefault().post(new LoginSuccessInfo(true));
                    Toast.makeText(WXEntryActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    finish();
                    overridePendingTransition(0, 0);
                    return;
                }
                Toast.makeText(WXEntryActivity.this, "登录失败，请使用账号注册登录！", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }
        }, this);
    }


    /**
     * Requests started from the WeChat side are ignored; this activity only acts on responses.
     */
    @Override
    public void onReq(BaseReq req) {

    }
}
