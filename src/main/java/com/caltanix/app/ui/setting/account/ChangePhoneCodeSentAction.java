/*
 * An Rx action that shows a short toast on the change-phone screen each time it is called,
 * ignoring the emitted value.
 */
package com.caltanix.app.ui.setting.account;

import android.widget.Toast;

import rx.functions.Action1;

/**
 * 验证码已发到新手机
 */
class ChangePhoneCodeSentAction implements Action1<Object> {
    final ChangePhoneActivity activity;

    ChangePhoneCodeSentAction(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
    }
}
