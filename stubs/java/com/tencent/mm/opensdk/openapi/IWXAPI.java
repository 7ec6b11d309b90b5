package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which is not served here and whose payment needs the
 * WeChat app and WeChat's servers (billing, which can't be had). Only the members the app calls.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
