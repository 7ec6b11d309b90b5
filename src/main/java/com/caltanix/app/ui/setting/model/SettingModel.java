/*
 * Builds the settings screens' POST requests with the shared Request builder. Each method adds its
 * body fields, picks the API path from a string resource, tags the call with the current user's id
 * and parses the reply as ResponseJson<Object>; requestPI then returns the Observable.
 * ChangePhoneViewModel and SuggestionsViewModel hand these Observables to submitRequest and react
 * to the replies.
 */
package com.caltanix.app.ui.setting.model;

import com.biz.app.base.BaseModel;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.util.MD5;
import com.caltanix.app.R;
import com.caltanix.app.model.UserModel;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

/**
 * 设置里的请求：验证登录密码、更换绑定手机、意见反馈
 */
public class SettingModel extends BaseModel {

    //验证当前用户的登录密码
    public static Observable<ResponseJson<Object>> checkPassword(String password) {
        // The password leaves as its MD5 hash rather than as typed.
        return Request.<ResponseJson<Object>>builder()
                .addBody("password", MD5.toMD5(password))
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_setting_check_password)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .setToJsonType(new TypeToken<ResponseJson<Object>>() {
                }.getType())
                .requestPI();
    }

    //凭新手机收到的验证码更换绑定手机
    public static Observable<ResponseJson<Object>> changeMobile(String mobile, String smsCode) {
        return Request.<ResponseJson<Object>>builder()
                .addBody("mobile", mobile)
                .addBody("smsCode", smsCode)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_setting_change_mobile)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .setToJsonType(new TypeToken<ResponseJson<Object>>() {
                }.getType())
                .requestPI();
    }

    //意见反馈
    public static Observable<ResponseJson<Object>> submitFeedback(String content) {
        return Request.<ResponseJson<Object>>builder()
                .addBody("content", content)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_setting_feedback)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .setToJsonType(new TypeToken<ResponseJson<Object>>() {
                }.getType())
                .requestPI();
    }
}
