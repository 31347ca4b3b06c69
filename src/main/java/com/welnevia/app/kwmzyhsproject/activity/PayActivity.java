/*
 * Shows either a membership status screen or a purchase screen, chosen in initView from the stored
 * VIP flag and rebuilt on every onResume. Tapping one of three plan rows calls switchView, which
 * records the plan in buyType and moves the highlight and price text to that row. The pay button
 * works only when the WeChat option is checked: it posts an order request carrying buyType, turns
 * the reply into bytes, RSA-decrypts them and hands the result to PayUtils.weiXinPay. The outcome
 * arrives later as a WxPaySuccess event on the main thread, which marks the user VIP and closes
 * the screen. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.constant.Url;
import com.welnevia.app.kwmzyhsproject.http.OkHttpClientManager;
import com.welnevia.app.kwmzyhsproject.http.PostUtil;
import com.welnevia.app.kwmzyhsproject.mode.WxPaySuccess;
import com.welnevia.app.kwmzyhsproject.utlis.JsonUtils;
import com.welnevia.app.kwmzyhsproject.utlis.PayUtils;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.utlis.rsa.RSAUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.img_choose_ygy)
    ImageView imgChooseYgy;
    @BindView(R.id.tv_ygyyj)
    TextView tvYgyyj;
    @BindView(R.id.ll_ygy)
    RelativeLayout llYgy;
    @BindView(R.id.img_choose_lgy)
    ImageView imgChooseLgy;
    @BindView(R.id.tv_lgyyj)
    TextView tvLgyyj;
    @BindView(R.id.ll_lgy)
    RelativeLayout llLgy;
    @BindView(R.id.img_choose_yn)
    ImageView imgChooseYn;
    @BindView(R.id.tv_ynyj)
    TextView tvYnyj;
    @BindView(R.id.ll_yn)
    RelativeLayout llYn;
    @BindView(R.id.iv_is_weixin)
    CheckedTextView ivIsWeixin;
    @BindView(R.id.rl_vip)
    ScrollView rlVip;
    @BindView(R.id.rl_pay)
    ScrollView rlPay;
    @BindView(R.id.tv_outofdate)
    TextView tvOutofdate;
    @BindView(R.id.ll_qus_time)
    LinearLayout llQusTime;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;


    /**
     * Plan code sent to the server as buyType: switchView sets 1, 2 or 3 from the ygy, lgy and yn
     * rows. It starts at 2, so a purchase made without tapping any row uses plan 2.
     */
    private int buyType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        // Registered before any payment can start, so the WxPaySuccess event is not missed. The
        // matching unregister is in onDestroy; without it the bus would keep referencing a
        // finished activity.
        EventBus.getDefault().register(this);
        // Binding must come before initView, which reads the injected view fields; they are null
        // until this call.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs initView again, so VIP state saved while the screen was in the background shows
        // when it returns to the front.
        initView();
    }

    /**
     * Chooses between the two ScrollViews from SpUtils.getVip and restyles the header to match.
     * VIP users get the vip_head colour (the status bar too, on Lollipop and later), white title
     * text and the white back arrow; other users get a white header with a dark title.
     */
    private void initView() {
        if (SpUtils.getVip(this)) {
            // Status bar colouring is attempted only from API 21 onward, since Window status bar
            // colours do not exist before Lollipop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setStatusBarColor(this, R.color.vip_head);
            }
            relHead.setBackgroundColor(getResources().getColor(R.color.vip_head));
            titletext.setText(getString(R.string.vip));
            imgBack.setImageResource(R.mipmap.head_back_bai);
            titletext.setTextColor(getResources().getColor(R.color.white));
            rlPay.setVisibility(View.GONE);
            rlVip.setVisibility(View.VISIBLE);
            // The expiry row appears only when a non-empty expiry string is stored. For a stored
            // value X the text is vip_time followed by X; an empty string hides the row.
            if (!SpUtils.getOutOfDate(this).isEmpty()) {
                llQusTime.setVisibility(View.VISIBLE);
                tvOutofdate.setText(getString(R.string.vip_time) + SpUtils.getOutOfDate(this));
            } else {
                llQusTime.setVisibility(View.GONE);
            }
        } else {
            rlPay.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.GONE);
            relHead.setBackgroundColor(getResources().getColor(R.color.white));
            titletext.setText(getString(R.string.pay));
            titletext.setTextColor(getResources().getColor(R.color.hei));
            imgBack.setImageResource(R.mipmap.head_back);
        }
        // strike-through, anti-aliased
        tvLgyyj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvYgyyj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvYnyj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }


    /**
     * Plan 1 and plan 2 have their own branches, and any other value is treated as plan 3 by the
     * else branch. Each branch sets the price text, gives the chosen row the shap_vip2 background
     * and check icon, and gives the other two rows shap_vip1 with their icons hidden. For example,
     * switchView(3) stores 3, shows money_three and highlights llYn.
     */
    public void switchView(int buyType) {
        this.buyType = buyType;
        if (buyType == 1) {
            mTvMoney.setText(getString(R.string.money_one));
            llYgy.setBackgroundResource(R.drawable.shap_vip2);
            llLgy.setBackgroundResource(R.drawable.shap_vip1);
            llYn.setBackgroundResource(R.drawable.shap_vip1);
            imgChooseYgy.setVisibility(View.VISIBLE);
            imgChooseLgy.setVisibility(View.GONE);
            imgChooseYn.setVisibility(View.GONE);
        } else if (buyType == 2) {
            mTvMoney.setText(getString(R.string.money_two));
            llYgy.setBackgroundResource(R.drawable.shap_vip1);
            llLgy.setBackgroundResource(R.drawable.shap_vip2);
            llYn.setBackgroundResource(R.drawable.shap_vip1);
            imgChooseYgy.setVisibility(View.GONE);
            imgChooseLgy.setVisibility(View.VISIBLE);
            imgChooseYn.setVisibility(View.GONE);
        } else {
            mTvMoney.setText(getString(R.string.money_three));
            llYgy.setBackgroundResource(R.drawable.shap_vip1);
            llLgy.setBackgroundResource(R.drawable.shap_vip1);
            llYn.setBackgroundResource(R.drawable.shap_vip2);
            imgChooseYgy.setVisibility(View.GONE);
            imgChooseLgy.setVisibility(View.GONE);
            imgChooseYn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * [微信支付]获取订单信息请求
     */
    public void getWeChatOrderInfo(String name) {
        // Every exit path below calls hideloading: network error, non-1 status, parse or decrypt
        // failure, and success.
        showloading(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        // The stored phone number serves as userId. The title is the name passed in (the app name,
        // from onClick), and type is fixed at 8.
        map.put("userId", SpUtils.getPhone(this));
        map.put("title", name);
        map.put("type", 8 + "");
        map.put("buyType", buyType + "");
        PostUtil.post(this, Url.CREATE_WX_ORDER, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                showtoast(getString(R.string.toast_not_net));
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // Only status 1 counts as a created order; any other status shows order_fail
                // without reading the data.
                if (JsonUtils.getStatus(response) == 1) {
                    try {
                        String orderInfo = JsonUtils.getData(response);
                        // The data field is a comma-separated list of signed byte values, so
                        // "12,-5,3" becomes {12, -5, 3}. A piece outside -128..127, or one that is
                        // not a number, makes Byte.parseByte throw; that lands in the catch and
                        // shows order_fail.
                        String[] tempArrays = orderInfo.split(",");
                        byte[] bytes = new byte[tempArrays.length];
                        for (int i = 0; i < tempArrays.length; i++) {
                            bytes[i] = Byte.parseByte(tempArrays[i]);
                        }
                        // The rebuilt bytes are RSA-decrypted, then decoded with the platform
                        // default charset into the order string that weiXinPay takes.
                        String orderInfoDecryptByPrivateKey2 = new String(RSAUtils.decryptByPrivateKey2(bytes, "YOUR_RSA_PRIVATE_KEY"));
                        // Hidden before weiXinPay is called. This callback never learns the
                        // payment outcome, which comes back as a WxPaySuccess event to
                        // onEventMainThread.
                        hideloading();
                        // 启动支付
                        PayUtils.weiXinPay(PayActivity.this, orderInfoDecryptByPrivateKey2);
                    } catch (Exception e) {
                        hideloading();
                        e.printStackTrace();
                        showtoast(getString(R.string.order_fail));
                    }
                } else {
                    hideloading();
                    showtoast(getString(R.string.order_fail));
                }
            }
        }, this);

    }


    /**
     * Delivered on the main thread, so finish and the preference write run on the UI thread
     * whichever thread posts the event. A failed payment event leaves the screen open. Success
     * saves the VIP flag before finishing, so later reads of SpUtils.getVip see it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPaySuccess paySuccess) {
        if (paySuccess.isPaySuccess()) {
            SpUtils.saveIsVip(true, this);
            finish();
        }
    }


    /**
     * ll_ygy, ll_lgy and ll_yn map to plans 1, 2 and 3. tv_pay orders only when the WeChat option
     * is checked; otherwise the tap does nothing. rl_wxpay has no case of its own and falls to
     * default.
     */
    @OnClick({R.id.back, R.id.ll_lgy, R.id.ll_ygy, R.id.ll_yn, R.id.tv_pay, R.id.rl_wxpay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_lgy:
                switchView(2);
                break;
            case R.id.ll_ygy:
                switchView(1);
                break;
            case R.id.ll_yn:
                switchView(3);
                break;
            case R.id.tv_pay:
                if (ivIsWeixin.isChecked()) {
                    getWeChatOrderInfo(getString(R.string.app_name));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
