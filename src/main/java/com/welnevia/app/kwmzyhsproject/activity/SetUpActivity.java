/*
 * A settings screen that opens three in-app web pages, shows and clears the cache size, and offers
 * sign-out and account cancellation to logged-in users. Cache clearing runs on a worker thread and
 * reports back through an EventBus CleanCache event, which onnCleanCache receives on the main
 * thread; this works only while the activity is registered, from onCreate until onDestroy.
 * Sign-out and successful cancellation both clear the stored login state and token, post
 * ExitEvent(true) so other subscribers can react, and finish the screen. Both confirmation dialogs
 * are held in fields so onDestroy can dismiss them.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.base.BaseWebActivity;
import com.welnevia.app.kwmzyhsproject.constant.Url;
import com.welnevia.app.kwmzyhsproject.http.OkHttpClientManager;
import com.welnevia.app.kwmzyhsproject.http.PostUtil;
import com.welnevia.app.kwmzyhsproject.mode.CleanCache;
import com.welnevia.app.kwmzyhsproject.mode.ExitEvent;
import com.welnevia.app.kwmzyhsproject.mode.User;
import com.welnevia.app.kwmzyhsproject.utlis.DataCleanManager;
import com.welnevia.app.kwmzyhsproject.utlis.JsonUtils;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.view.UniversalDialog;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are injected by the ButterKnife binding, so every bound field is null until
 * ButterKnife.bind runs in onCreate.
 */
public class SetUpActivity extends BaseActivity {

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.set_up_cancellation_account)
    TextView setUpCancellationAccount;
    @BindView(R.id.set_up_sign_out)
    TextView setUpSignOut;
    @BindView(R.id.set_up_line)
    View setUpLine;
    @BindView(R.id.set_up_line1)
    View setUpLine1;
    @BindView(R.id.set_up_cache_size)
    TextView setUpCacheSize;
    /**
     * Both dialogs stay referenced after show() so onDestroy can dismiss any that are still open.
     */
    private UniversalDialog loginOutDialog;//退出登录对话框
    private UniversalDialog cancellationDialog;//注销帐号对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);
        // Registration must come before any cleanCache call, or the CleanCache event posted by the
        // worker thread would reach no subscriber and the loading indicator would never hide.
        EventBus.getDefault().register(this);
        // initView reads the bound views, so it has to follow ButterKnife.bind.
        initView();
    }

    /**
     * Seven view ids share one handler, which branches on the id of the clicked view.
     */
    @OnClick({R.id.back, R.id.set_up_cancellation_account, R.id.set_up_sign_out, R.id.set_up_user_agreement, R.id.set_up_privacy_policy, R.id.set_up_disclaimer, R.id.set_up_clean_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.set_up_user_agreement:
                // The three web entries differ only in the url extra ("local1", "local3" or
                // "local2") and the title string passed to BaseWebActivity.
                goToWeb("local1", getString(R.string.set_up_user_agreement));
                break;
            case R.id.set_up_privacy_policy:
                goToWeb("local3", getString(R.string.set_up_privacy_policy));
                break;
            case R.id.set_up_disclaimer:
                goToWeb("local2", getString(R.string.set_up_disclaimer));
                break;
            case R.id.set_up_clean_cache:
                // The cache string is compared with R.string.cache, which counts as "no cache". If
                // getTotalCacheSize returns null because its lookup threw, this call throws
                // NullPointerException.
                if (!getTotalCacheSize().equals(getString(R.string.cache))) {
                    cleanCache();
                } else {
                    showtoast(getString(R.string.not_cache));
                }
                break;
            case R.id.set_up_sign_out:
                showLoginOut();
                break;
            case R.id.set_up_cancellation_account:
                cancellation();
                break;
        }
    }

    /**
     * Packs the url and the title into the "url" and "title" extras and starts BaseWebActivity.
     */
    private void goToWeb(String url, String titleBar) {
        Intent intent = new Intent(SetUpActivity.this, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", titleBar);
        startActivity(intent);
    }


    private void initView() {
        titletext.setText(getString(R.string.sidebar_set_up));
        // When the user is not logged in, the cancel-account and sign-out rows and their two
        // divider lines are all hidden.
        if (!SpUtils.getLoginState(this)) {
            setUpCancellationAccount.setVisibility(View.GONE);
            setUpSignOut.setVisibility(View.GONE);
            setUpLine.setVisibility(View.GONE);
            setUpLine1.setVisibility(View.GONE);
        }
        // The cache size is looked up once for the comparison and again for display; when it
        // equals R.string.cache the label is left blank instead of showing that text.
        if (getTotalCacheSize().equals(getString(R.string.cache))) {
            setUpCacheSize.setText("");
        } else {
            setUpCacheSize.setText(getTotalCacheSize());
        }
    }


    /**
     * Wraps DataCleanManager.getTotalCacheSize so any exception is printed and turned into a null
     * return.
     */
    private String getTotalCacheSize() {
        String size = null;
        try {
            size = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 退出登录
     */
    private void showLoginOut() {
        // A new dialog is built on each call and replaces the field; the left button only
        // dismisses it, the right button signs out.
        loginOutDialog = new UniversalDialog(this, getString(R.string.login_out), "否", "是");
        loginOutDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                loginOutDialog.dismiss();
            }

            @Override
            public void onRight() {
                // Local state is cleared before ExitEvent is posted, so a subscriber reading the
                // login state during that event sees the logged-out values.
                SpUtils.saveLoginState(false, SetUpActivity.this);
                SpUtils.saveToken("", SetUpActivity.this);
                EventBus.getDefault().post(new ExitEvent(true));
                loginOutDialog.dismiss();
                showtoast(getString(R.string.login_out_success));
                finish();
            }
        });
        loginOutDialog.show();
    }

    /**
     * 注销帐号
     */
    private void cancellation() {
        // The right button leaves this dialog open while the request runs; if the request succeeds
        // the activity finishes and onDestroy dismisses the dialog.
        cancellationDialog = new UniversalDialog(this, getString(R.string.cancellation), "否", "是");
        cancellationDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                cancellationDialog.dismiss();
            }

            @Override
            public void onRight() {
                // cancelAccount only starts an asynchronous request; the success toast, finish()
                // and the clearing of local login state wait for a response status of 1.
                cancelAccount();
            }
        });
        cancellationDialog.show();
    }

    /**
     * 注销帐号
     */
    private void cancelAccount() {
        // The request carries the stored user's phone, the fixed type "8" and the saved token;
        // SpUtils.getUser must return a user, or getPhone throws.
        HashMap<String, String> params = new HashMap<>();
        User user = SpUtils.getUser(this);
        params.put("phone", user.getPhone());
        params.put("type", "8");
        params.put("token", SpUtils.getToken(this));
        PostUtil.post(this, Url.USER_LOGOUT_URL, params, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String result) {
                // The server's info message is shown for every response, so a successful
                // cancellation shows two toasts: this one and cancellation_success.
                showtoast(JsonUtils.getInfo(result));
                int status = JsonUtils.getStatus(result);
                if (status == 1) {
                    SpUtils.saveLoginState(false, SetUpActivity.this);
                    SpUtils.saveToken("", SetUpActivity.this);
                    EventBus.getDefault().post(new ExitEvent(true));
                    showtoast(getString(R.string.cancellation_success));
                    finish();
                }
            }
        }, this);
    }

    private void cleanCache() {
        // The loading indicator shown here is hidden only by onnCleanCache.
        showloading(getString(R.string.cleaning_cache));
        // Clearing runs off the main thread, and the result is posted as CleanCache(true) from the
        // worker so the UI update happens in the main-thread subscriber.
        new Thread() {
            public void run() {
                DataCleanManager.clearAllCache(SetUpActivity.this);
                CleanCache cleanCache = new CleanCache(true);
                EventBus.getDefault().post(cleanCache);
            }
        }.start();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the loading indicator and the cache
     * label can be touched even though the post came from the worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onnCleanCache(CleanCache clean) {
        // Only an event whose reset flag is true hides the loader and blanks the size label.
        if (clean.isReset()) {
            hideloading();
            showtoast(getString(R.string.clean_cache_success));
            setUpCacheSize.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further CleanCache deliveries to this finished activity; open
        // dialogs are then dismissed and their fields cleared.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loginOutDialog != null) {
            loginOutDialog.dismiss();
            loginOutDialog = null;
        }
        if (cancellationDialog != null) {
            cancellationDialog.dismiss();
            cancellationDialog = null;
        }
    }
}
