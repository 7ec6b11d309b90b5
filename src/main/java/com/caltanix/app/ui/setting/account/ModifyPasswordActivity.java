/*
 * Drives the change-password screen. onCreate looks up the three password fields and the commit
 * button, creates the view model and hands the inputs to AccountInputHelper. A click on the button
 * validates locally before asking the view model to change the password. Only the new password is
 * checked locally, against ValidUtil.pwdValid and the repeat field; the old password is sent
 * exactly as typed. On success onPasswordChanged hides the progress indicator, shows a toast and
 * closes the screen.
 */
package com.caltanix.app.ui.setting.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.biz.app.util.ValidUtil;
import com.biz.app.widget.MaterialEditText;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.ui.setting.AccountInputHelper;
import com.caltanix.app.ui.setting.model.ModifyPasswordViewModel;

/**
 * 修改登录密码
 */
public class ModifyPasswordActivity extends BaseAppActivity implements View.OnClickListener {

    MaterialEditText edtOldPassword;
    MaterialEditText edtNewPassword;
    MaterialEditText edtRepeatPassword;
    Button btnCommit;

    private ModifyPasswordViewModel modifyViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        edtOldPassword = getView(R.id.edtTxt_old_password);
        edtNewPassword = getView(R.id.edtTxt_new_password);
        edtRepeatPassword = getView(R.id.edtTxt_repeat_password);
        btnCommit = getView(R.id.btn_commit);
        mToolbar.setRealTitle(this, getString(R.string.text_modify_password));
        modifyViewModel = new ModifyPasswordViewModel(this);
        initViewModel(modifyViewModel);
        new AccountInputHelper(this).bindInputs(btnCommit, edtOldPassword, edtNewPassword, edtRepeatPassword);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String oldPassword = edtOldPassword.getText().toString();
        String newPassword = edtNewPassword.getText().toString();
        // The checks run in order and stop at the first failure, so only one field shows an error
        // per click, and the request goes out only when both pass.
        if (!ValidUtil.pwdValid(newPassword)) {
            edtNewPassword.setError(getString(R.string.password_validate_error));
        } else if (!newPassword.equals(edtRepeatPassword.getText().toString())) {
            edtRepeatPassword.setError(getString(R.string.repeat_password_validate_error));
        } else {
            dismissKeyboard();
            setProgressVisible(true);
            modifyViewModel.changePassword(o -> onPasswordChanged(), oldPassword, newPassword);
        }
    }

    void onPasswordChanged() {
        setProgressVisible(false);
        showToast(getString(R.string.toast_modify_password_success));
        finish();
    }
}
