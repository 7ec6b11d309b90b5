package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.biz.app.model.entity.WeiXinPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

import de.greenrobot.event.EventBus;

/**
 * Stand-in for the WeChat Open SDK's API object. The real SDK hands the request to the WeChat app, which lets the
 * user pay and answers through the app's pay-result entry point; that entry point posts WeiXinPayEvent with the
 * answer's errCode (0 paid, -1 failed, -2 cancelled by the user). WeChat and its billing can't be had here: a payment
 * is answered "cancelled by the user" (-2), unless a test's own call to {@link #answerPaymentsWith(int)} sets
 * another answer. Nothing else can make it answer paid.
 */
public class WXApiImplV10 implements IWXAPI {

    /** errCode of an answer: the user cancelled. */
    public static final int ERR_USER_CANCEL = -2;

    private static volatile int answer = ERR_USER_CANCEL;

    private final Context context;
    private String registeredAppId;

    WXApiImplV10(Context context, String appId) {
        this.context = context;
        this.registeredAppId = appId;
    }

    /** For tests only: the errCode following payments answer with (0 paid, -1 failed, -2 cancelled). */
    public static void answerPaymentsWith(int errCode) {
        answer = errCode;
    }

    @Override
    public boolean registerApp(String appId) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        registeredAppId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (registeredAppId == null || !(req instanceof PayReq) || !((PayReq) req).checkArgs()
                || !registeredAppId.equals(((PayReq) req).appId)) {
            return false;
        }
        final int errCode = answer;
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new WeiXinPayEvent(errCode)));
        return true;
    }
}
