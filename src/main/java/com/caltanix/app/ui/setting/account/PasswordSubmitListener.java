/*
 * A click handler for the password step that hides the keyboard, shows progress and asks the view
 * model to check the typed password.
 */
package com.caltanix.app.ui.setting.account;

import android.content.Intent;
import android.view.View;

/**
 * 更换手机第一步：登录密码验证通过后输入新手机号
 */
class PasswordSubmitListener implements View.OnClickListener {
    final AcceptAutoCodeActivity activity;

    PasswordSubmitListener(AcceptAutoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissKeyboard();
        activity.setProgressVisible(true);
        // Only a success callback is given here; it hides progress and opens the new-number screen
        // without finishing this one.
        activity.viewModel.checkPassword(o -> {
            activity.setProgressVisible(false);
            activity.startActivity(new Intent(activity, ChangePhoneActivity.class));
        }, activity.edtTxt_input_password.getText().toString());
    }
}
