/*
 * Holds one screen's registration form state in plain fields. Setters store the phone, code,
 * password and invitation code, and each phone, code or password write recomputes a validity flag
 * pushed through a BehaviorSubject. The request methods pass SmsModel or RegisterModel observables
 * to the base class's submitRequest. Validation failures, non-ok replies and thrown errors all go
 * to the inherited error channel as messages. Results reach callers only through the Action1 they
 * pass in.
 */
package com.caltanix.app.ui.register;

import android.text.TextUtils;

import com.biz.app.base.BaseViewModel;
import com.biz.app.util.ValidUtil;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.model.SmsModel;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class RegisterViewModel extends BaseViewModel {

    /**
     * phone and invitationCode start as empty strings, so checks and the register body never see
     * null for them. smsCode and password start null, which TextUtils.isEmpty treats as invalid.
     */
    private String phone = "", smsCode, password, invitationCode = "";
    /**
     * As a BehaviorSubject it replays its latest flag to each new subscriber, so a button bound
     * later still gets the current state. It holds no value until the first setter runs.
     */
    private final BehaviorSubject<Boolean> formValidSubject = BehaviorSubject.create();

    /**
     * 手机输入响应
     */
    public Action1<String> phoneInputAction() {
        return RegisterPhoneAction.create(this);
    }


    /**
     * 验证手机号是否有效
     */
    public void validatePhone(Action1<Boolean> onSucAction) {
        // On failure only a message is published, so onSucAction runs only for a number that
        // passes ValidUtil.phoneNumberValid.
        if (!ValidUtil.phoneNumberValid(phone)) {
            error.onNext(getString(R.string.text_error_register_phone_not_valid));
        } else {
            // Emits true once, synchronously, into onSucAction.
            Observable.just(true).subscribe(onSucAction);
        }
    }

    /**
     * 验证码输入
     */
    public Action1<String> smsCodeInputAction() {
        return RegisterCodeAction.create(this);
    }

    /**
     * 获取短信验证码
     */
    public void sendSmsCode(Action1<? super ResponseJson> onSucAction) {
        submitRequest(SmsModel.registerSendSms(phone),
                RegisterForwardResponseAction.create(onSucAction), RegisterFailureAction.create(this));
    }

    /**
     * 密码输入
     */
    public Action1<String> passwordInputAction() {
        return RegisterInputAction.create(this);
    }

    /**
     * 提交注册
     */
    public void submitRegistration(Action1<? super Boolean> onSuccessAction) {
        submitRequest(RegisterModel.registerUser(phone, password, smsCode, invitationCode),
                RegisterResponseBindAction.create(this, onSuccessAction), RegisterNetworkErrorAction.create(this));
    }

    /**
     * 邀请码
     */
    public Action1<String> invitationInputAction() {
        return RegisterTextAction.create(this);
    }


    public RegisterViewModel(Object lifeCycleObservable) {
        super(lifeCycleObservable);
    }

    /**
     * response.isOk() picks the path: an ok reply emits true to the caller's action; otherwise the
     * server's msg goes to the error channel and the caller's action is not called.
     */
    final void notifyRegisterResult(Action1 onSucAction, ResponseJson response) {
        if (response.isOk()) {
            Observable.just(true).subscribe(onSucAction);
        } else {
            error.onNext(response.msg);
        }
    }

    void publishErrorMessage(Throwable throwable) {
        error.onNext(throwable.getMessage());
    }

    /**
     * Wraps the response in a one-item observable so it reaches onSuccess synchronously.
     */
    static void forwardResponse(Action1 onSuccess, ResponseJson response) {
        Observable.just(response).subscribe(onSuccess);
    }

    void publishError(Throwable throwable) {
        error.onNext(throwable.getMessage());
    }

    final void setPhone(String phone) {
        this.phone = phone;
        // The phone setter uses the phone-only check, which overwrites the shared flag. On the
        // set-password screen the flag is therefore phone-only until the next code or password
        // write runs the full check.
        updatePhoneValidity();
    }

    void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        updateFormValidity();
    }

    void setPassword(String password) {
        this.password = password;
        updateFormValidity();
    }

    /**
     * Requires a valid phone, an SMS code of exactly 6 characters, and a password passing
     * ValidUtil.pwdValid. For example, a valid phone with code "12345" gives false, while "123456"
     * with a valid password gives true. The invitation code has no effect.
     */
    private void updateFormValidity() {
        boolean isValid = !TextUtils.isEmpty(phone) &&
                ValidUtil.phoneNumberValid(phone) &&
                !TextUtils.isEmpty(smsCode) &&
                smsCode.length() == 6 &&
                !TextUtils.isEmpty(password) &&
                ValidUtil.pwdValid(password);
        formValidSubject.onNext(isValid);
    }


    private void updatePhoneValidity() {
        boolean isValid = !TextUtils.isEmpty(phone) && ValidUtil.phoneNumberValid(phone);
        formValidSubject.onNext(isValid);
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public Observable<Boolean> getFormValidity() {
        return formValidSubject;
    }
}
