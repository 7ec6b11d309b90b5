/*
 * Holds a two-field password form and submits the reset. The actions from passwordChanges and
 * newPasswordChanges call setters that store the strings and call updateValidity, which emits true
 * through the validity subject only when both fields are non-empty. resetPassword sends the phone,
 * the stored new password and the code through UserModel. It routes the ResponseJson and the
 * Throwable to static handlers that report a Boolean to the caller's action.
 */
package com.caltanix.app.ui.login.viewmodel;

import android.text.TextUtils;

import com.biz.app.base.BaseViewModel;
import com.biz.http.ResponseJson;
import com.caltanix.app.model.UserModel;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class ResetPasswordViewModel extends BaseViewModel {

    private String newPassword;

    private String password;

    private BehaviorSubject<Boolean> validity = BehaviorSubject.create();

    public ResetPasswordViewModel(Object obj) {
        super(obj);
    }

    final void setPassword(String password) {
        this.password = password;
        updateValidity();
    }


    /**
     * Reports true exactly when isOk; a failure shows no message and only reports false.
     */
    static void handleResetResponse(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            action.call(true);
        } else {
            action.call(false);
        }
    }

    static void handleResetError(Action1 action, Throwable e) {
        e.printStackTrace();
        action.call(false);
    }

    final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        updateValidity();
    }

    public Action1<String> newPasswordChanges() {
        return ResetNewPasswordAction.create(this);
    }

    public void resetPassword(String phone, String code, Action1<Boolean> action) {
        submitRequest(
            UserModel.resetPassword(phone, newPassword, code),
            ResetResponseAction.create(action),
            ResetErrorAction.create(action)
        );
    }

    public Action1<String> passwordChanges() {
        return ResetPasswordAction.create(this);
    }

    public void updateValidity() {
        // For example, a new password "abc" with an empty password yields false, and the subject
        // emits nothing until a setter first runs.
        boolean valid = !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(password);
        validity.onNext(valid);
    }

    public Observable<Boolean> observeValidity() {
        return validity.asObservable();
    }

}
