/*
 * Creates a WeChat SDK API object for an app id, registers that id, and passes PayReq objects to
 * the SDK; payWeiXin returns sendReq's result. The Application constructor reads the id from the
 * wx_appid string resource.
 */
package com.biz.app.wxapi;

import android.app.Application;
import android.content.Context;

import com.biz.app.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：向微信注册应用并发起支付，结果由微信回调后以 WeiXinPayEvent 发出
 */
public class WXHelper {

    private final IWXAPI api;

    public WXHelper(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
    }

    public WXHelper(Context context, Application application) {
        this(context, application.getString(R.string.wx_appid));
    }

    /**
     * 发起微信支付
     */
    public boolean payWeiXin(PayReq req) {
        return api.sendReq(req);
    }
}
