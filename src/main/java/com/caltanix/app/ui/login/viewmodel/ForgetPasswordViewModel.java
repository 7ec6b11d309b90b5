/*
 * Holds the forgot-password form and runs its two requests. The actions from phoneChanges,
 * codeChanges and newPasswordChanges call setters, and each setter stores its field and calls
 * updateValidity, which pushes a Boolean into the subject that observeValidity exposes. sendCode
 * and resetPassword pass a request observable from SmsModel or UserModel to submitRequest,
 * together with helper actions that call back into this model. The model turns those results into
 * toasts and a Boolean for the caller's action.
 */
package com.caltanix.app.ui.login.viewmodel;

import android.text.TextUtils;
import android.widget.Toast;

import com.biz.app.base.BaseViewModel;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.model.SmsModel;
import com.caltanix.app.model.UserModel;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class ForgetPasswordViewModel extends BaseViewModel {

    private String phone;

    private String code;

    private String newPassword;

    /**
     * Created with no initial value, so subscribers get nothing until a setter first runs; after
     * that they receive the latest validity on subscribe.
     */
    private BehaviorSubject<Boolean> validity = BehaviorSubject.create();

    public ForgetPasswordViewModel(Object obj) {
        super(obj);
    }

    void showError(Throwable e) {
        error.onNext(e.getMessage());
    }

    void handleResetResponse(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            action.call(true);
        } else {
            action.call(false);
            ToastUtils2.showMessage(getActivity(), json.msg);
        }
    }

    void handleSendCodeError(Action1 action, Throwable e) {
        Toast.makeText(getActivity(), R.string.toast_forget_password_fail, Toast.LENGTH_SHORT).show();
        action.call(false);
    }

    void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        updateValidity();
    }

    final void setCode(String code) {
        this.code = code;
        updateValidity();
    }

    final void setPhone(String phone) {
        this.phone = phone;
        updateValidity();
    }

    public Observable<Boolean> observeValidity() {
        return validity.asObservable();
    }

    public void resetPassword(String phone, String code, Action1<Boolean> action) {
        submitRequest(UserModel.resetPassword(phone, newPassword, code), ForgetResetResponseAction.create(this, action), ForgetErrorAction.create(this));
    }

    public void sendCode(Action1<Boolean> action) {
        submitRequest(SmsModel.sendCodeForgetPassword(phone), new ForgetSendCodeResponseCallback(this, action), ForgetSendCodeErrorAction.create(this, action));
    }

    public Action1<String> phoneChanges() {
        return ForgetPhoneAction.create(this);
    }

    public Action1<String> codeChanges() {
        return ForgetCodeAction.create(this);
    }

    public Action1<String> newPasswordChanges() {
        return ForgetNewPasswordAction.create(this);
    }


    public void updateValidity() {

        // Only phone and code decide validity. For example, phone "123" with an empty code gives
        // false, and the new password is never checked.
        boolean valid = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code);
        validity.onNext(valid);
    }

}
