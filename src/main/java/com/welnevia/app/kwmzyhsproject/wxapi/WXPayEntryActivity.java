/*
 * Shows a payment-result screen and relays the WeChat Pay outcome that the SDK delivers to it.
 * Both onCreate and onNewIntent pass the intent to handleIntent, which calls onResp. Success is
 * broadcast as a WxPaySuccess event, and failure or cancel shows a toast; each of these three
 * outcomes closes the screen.
 */
package com.welnevia.app.kwmzyhsproject.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.mode.WxPaySuccess;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

	@BindView(R.id.back)
	RelativeLayout rlBack;
	@BindView(R.id.titletext)
	TextView tvTitle;

	@BindView(R.id.rl_vip)
	RelativeLayout mRlVip;

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		ButterKnife.bind(this);
		tvTitle.setText("支付结果");
		rlBack.setOnClickListener(this);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current for a result delivered again, and handleIntent
		// processes it because onCreate does not run again for a reused instance.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (((PayResp)resp).errCode){
			// 0, -1 and -2 follow the SDK's BaseResp codes for OK, general error and user cancel;
			// any other code leaves the screen open until the back view is tapped.
			case 0:
				EventBus.getDefault().post(new WxPaySuccess(true));
				finish();
				break;
			case -1:
				showtoast("支付失败");
				mRlVip.setVisibility(View.GONE);
				finish();
				break;
			case -2:
				showtoast("支付取消");
				mRlVip.setVisibility(View.GONE);
				finish();
				break;
			default:
				break;
		}
	}


	@Override
	public void onClick(View view) {
		finish();
	}

	@Override
	public void onReq(BaseReq req) {

	}
}
