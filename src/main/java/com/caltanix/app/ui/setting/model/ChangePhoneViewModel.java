/*
 * Runs the three requests of the phone-change flow through one shared submit helper; SettingModel
 * or SmsModel builds each request, and each reports through the same success and error split.
 */
package com.caltanix.app.ui.setting.model;

import com.biz.app.base.BaseViewModel;
import com.biz.http.ResponseJson;
import com.caltanix.app.model.SmsModel;

import rx.Observable;
import rx.functions.Action1;

/**
 * 更换绑定手机：先验证登录密码，再凭新手机的验证码更换
 */
public class ChangePhoneViewModel extends BaseViewModel {

    public ChangePhoneViewModel(Object host) {
        super(host);
    }

    /**
     * 验证登录密码，正确时回调
     */
    public void checkPassword(Action1<Object> onSuccess, String password) {
        submit(SettingModel.checkPassword(password), onSuccess);
    }

    /**
     * 给新手机发验证码
     */
    public void sendSms(Action1<Object> onSuccess, String mobile) {
        submit(SmsModel.sendCodeChangePhone(mobile), onSuccess);
    }

    /**
     * 校验验证码并更换绑定手机
     */
    public void verifyPhoneCode(Action1<Object> onSuccess, String mobile, String code) {
        submit(SettingModel.changeMobile(mobile, code), onSuccess);
    }

    /**
     * A reply whose isOk is false never reaches onSuccess; its msg is pushed to the inherited
     * error stream instead, so callers handle only success.
     */
    private void submit(Observable<ResponseJson<Object>> request, Action1<Object> onSuccess) {
        submitRequest(request, json -> {
            if (json.isOk()) {
                onSuccess.call(json);
            } else {
                error.onNext(json.msg);
            }
        });
    }
}
