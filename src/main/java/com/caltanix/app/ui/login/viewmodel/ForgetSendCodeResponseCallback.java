/*
 * Turns a send-code ResponseJson into a toast and a Boolean for the caller's callback. call casts
 * the emitted value and delegates to handleResponse, and every toast uses the model's activity as
 * its context.
 */
package com.caltanix.app.ui.login.viewmodel;

import android.text.TextUtils;
import android.widget.Toast;

import com.biz.http.ResponseJson;
import com.caltanix.app.R;

import rx.functions.Action1;

class ForgetSendCodeResponseCallback implements Action1 {

    final ForgetPasswordViewModel model;
    final Action1 action;

    ForgetSendCodeResponseCallback(ForgetPasswordViewModel model, Action1 action) {
        this.model = model;
        this.action = action;
    }

    public void handleResponse(ResponseJson<String> json) {
        // Code 0 is the only success case: it shows the success toast, then reports true.
        if (json.code == 0) {
            Toast.makeText(model.getActivity(), R.string.toast_forget_password_success, Toast.LENGTH_SHORT).show();
            action.call(true);
        } else {
            // A non-empty server message is shown in place of the generic failure string, and an
            // empty or null msg falls back to that resource; either way the callback then gets
            // false.
            if (!TextUtils.isEmpty(json.msg)) {
                Toast.makeText(model.getActivity(), json.msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(model.getActivity(), R.string.toast_forget_password_fail, Toast.LENGTH_SHORT).show();
            }
            action.call(false);
        }
    }

    @Override
    public void call(Object o) {
        handleResponse((ResponseJson) o);
    }

}
