package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which is not served here and whose payment needs the
 * WeChat app and WeChat's servers (billing, which can't be had). Only the members the app calls.
 * A request sent to WeChat.
 */
public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
