/*
 * Requests SMS messages from the server: verification codes sent to a given mobile number for
 * login, registration, password recovery and phone rebinding, plus an invite notice addressed by
 * sommelier id. The code requests carry no user id and are pinned to the master head URL from
 * HttpUrlCache. The invite instead carries the current user's id and sets no head URL.
 */
package com.caltanix.app.model;

import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.cache.HttpUrlCache;
import com.biz.http.util.Lists;
import com.caltanix.app.R;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

/**
 * 短信：各业务的验证码，邀请侍酒师的通知短信
 */
public class SmsModel extends BaseModel {

    //登录验证码
    public static Observable<ResponseJson<Object>> sendCodeLogin(String mobile) {
        return sendCode(R.string.api_sms_login, mobile);
    }

    //注册验证码：手机号已注册时 code 为 1100
    public static Observable<ResponseJson<Object>> registerSendSms(String mobile) {
        return sendCode(R.string.api_sms_register, mobile);
    }

    //找回密码验证码
    public static Observable<ResponseJson<String>> sendCodeForgetPassword(String mobile) {
        // Built inline rather than through sendCode because the payload type is String, not
        // Object; the body, head URL pinning and method otherwise match sendCode.
        return Request.<ResponseJson<String>>builder()
                .addBody("mobile", mobile)
                .url(R.string.api_sms_forget_password)
                .headUrl(Lists.newArrayList(HttpUrlCache.getInstance().getMasterHeadUrl()))
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<String>>() {
                }.getType())
                .requestPI();
    }

    //更换绑定手机验证码，发到新手机
    public static Observable<ResponseJson<Object>> sendCodeChangePhone(String mobile) {
        return sendCode(R.string.api_sms_change_phone, mobile);
    }

    //邀请侍酒师：短信通知侍酒师
    public static Observable<ResponseJson<Object>> invite(long sommelierId) {
        // The user id is read when this method runs, before anything subscribes to the result, so
        // user info must already be loaded by then.
        return Request.<ResponseJson<Object>>builder()
                .addBody("sommelierId", sommelierId)
                .url(R.string.api_sms_invite)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<Object>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Shared builder for the code requests typed Object: api is a string resource id naming the
     * endpoint, and the head URL list holds a single entry, the master URL read at call time.
     */
    private static Observable<ResponseJson<Object>> sendCode(int api, String mobile) {
        return Request.<ResponseJson<Object>>builder()
                .addBody("mobile", mobile)
                .url(api)
                .headUrl(Lists.newArrayList(HttpUrlCache.getInstance().getMasterHeadUrl()))
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<Object>>() {
                }.getType())
                .requestPI();
    }
}
