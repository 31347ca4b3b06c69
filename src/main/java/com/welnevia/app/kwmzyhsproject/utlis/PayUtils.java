package com.welnevia.app.kwmzyhsproject.utlis;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a WeChat payment from the server's order; the result comes back to WXPayEntryActivity.
 */
public class PayUtils {

    /**
     * order is the decrypted order JSON: appid, partnerid, prepayid, package, noncestr, timestamp,
     * sign.
     */
    public static void weiXinPay(Activity activity, String order) throws JSONException {
        // getString throws on any missing key, so a half-filled request is never sent.
        JSONObject json = new JSONObject(order);
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        // Only the request is handed to WeChat here; the payment outcome arrives later in
        // WXPayEntryActivity.
        AppApplication.getInstance().getWxApi().sendReq(req);
    }
}
