/*
 * Backs a login screen with two modes, password and SMS code, chosen by loginType. The text
 * actions and setLoginType each store a value and call updateValidity, which publishes through the
 * validity subject whether the current mode's inputs are complete. sendSmsCode, loginByPassword
 * and loginBySms pass a request observable to submitRequest along with helper actions. Those
 * actions call back here to store the returned UserInfo in UserModel, show toasts, hide the
 * progress dialog and report a Boolean to the caller.
 */
package com.caltanix.app.ui.login.viewmodel;

import android.text.TextUtils;
import android.widget.Toast;

import com.biz.app.base.BaseViewModel;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.model.SmsModel;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class LoginViewModel extends BaseViewModel {

    private String phone;
    private String password;
    private String smsCode;
    /**
     * Chooses the validity rule. Its default of 0 means a new model checks the phone and password
     * fields until setLoginType changes it.
     */
    private int loginType;

    /**
     * Starts empty: observers get a first value once any setter or setLoginType runs, and later
     * subscribers get the latest value.
     */
    private BehaviorSubject<Boolean> validity = BehaviorSubject.create();

    public LoginViewModel(Object obj) {
        super(obj);
    }

    void showError(Throwable e) {
        Toast.makeText(getActivity(), R.string.toast_forget_password_fail, Toast.LENGTH_SHORT).show();
    }


    void setSmsCode(String code) {
        smsCode = code;
        updateValidity();
    }


    /**
     * On code 0 it reports true and shows the success toast. Any other code only shows a toast,
     * using the server message if there is one and the failure string if not, and the callback is
     * not called.
     */
    final void handleSendCodeResponse(Action1 action, ResponseJson json) {
        if (json.code == 0) {
            action.call(true);
            Toast.makeText(getActivity(), R.string.toast_forget_password_success, Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(json.msg)) {
                Toast.makeText(getActivity(), json.msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), R.string.toast_forget_password_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    void setPassword(String password) {
        this.password = password;
        updateValidity();
    }


    final void setPhone(String phone) {
        this.phone = phone;
        updateValidity();
    }

    /**
     * Static, so the SMS helper actions need no model instance. Success needs both isOk and
     * non-null data, which is cast to UserInfo and stored in the UserModel singleton before true
     * is reported.
     */
    static void handleSmsLogin(Action1 action, ResponseJson json) {
        if (json.isOk() && json.data != null) {
            UserModel.getInstance().setUserInfo((UserInfo) json.data);
            action.call(true);
        } else {
            action.call(false);
        }
    }

    static void handleSmsLoginError(Action1 action, Throwable e) {
        action.call(false);
    }

    /**
     * The progress dialog is hidden first, on every response. An ok response with data stores the
     * UserInfo and reports true, and an ok response without data reports false. A failed response
     * with a message only shows that message; one without a message reports false.
     */
    void handlePasswordLogin(Action1 action, ResponseJson json) {
        ProgressDialogUtils.hideProgress();
        if (json.isOk()) {
            if (json.data != null) {
                UserModel.getInstance().setUserInfo((UserInfo) json.data);
                action.call(true);
            } else {
                action.call(false);
            }
        } else if (json.msg != null) {
            Toast.makeText(getActivity(), json.msg, Toast.LENGTH_SHORT).show();
        } else {
            action.call(false);
        }
    }

    static void handlePasswordLoginError(Action1 action, Throwable e) {
        action.call(false);
    }

    static void dismissProgress() {
        ProgressDialogUtils.hideProgress();
    }

    public Action1<String> phoneChanges() {
        return LoginPhoneAction.create(this);
    }

    public void setLoginType(int type) {
        loginType = type;
        updateValidity();
    }

    /**
     * Uses the phone argument, not the stored field, and passes HideProgressAction as a fourth
     * argument after the response and error actions.
     */
    public void sendSmsCode(String phone, Action1<Boolean> action) {
        submitRequest(SmsModel.sendCodeLogin(phone),
            LoginSendCodeResponseAction.create(this, action),
            LoginErrorAction.create(this),
            HideProgressAction.get()
        );
    }

    /**
     * Reads the phone and password fields at call time, so the request carries whatever the text
     * actions last delivered.
     */
    public void loginByPassword(Action1<Boolean> action) {
        submitRequest(
            UserModel.loginByPhone(phone, password),
            LoginPasswordResponseAction.create(this, action),
            LoginPasswordErrorAction.create(action)
        );
    }

    public Action1<String> passwordChanges() {
        return LoginPasswordAction.create(this);
    }

    public void loginBySms(Action1<Boolean> action) {
        submitRequest(
            UserModel.loginBysms(phone, smsCode),
            LoginSmsResponseAction.create(action),
            LoginSmsErrorAction.create(action)
        );
    }

    public Action1<String> smsCodeChanges() {
        return LoginSmsCodeAction.create(this);
    }

    public void updateValidity() {
        boolean valid;
        // type 0 checks phone and password, any other type phone and a 6-digit SMS code
        if (loginType == 0) {
            valid = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password);
        } else {
            // For example, with a non-empty phone, the code "12345" fails on length and "123456"
            // passes.
            valid = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(smsCode) && smsCode.length() == 6;
        }
        validity.onNext(valid);
    }

    public Observable<Boolean> observeValidity() {
        return validity.asObservable();
    }

}
