package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which is not served here and whose payment needs the
 * WeChat app and WeChat's servers (billing, which can't be had). Only the members the app calls.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiImplV10(context, appId);
    }
}
