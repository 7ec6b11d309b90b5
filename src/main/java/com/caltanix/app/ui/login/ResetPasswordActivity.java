/*
 * Sets a new password after a code was entered on the forgotten-password screen. onCreate reads
 * the "Phone" and "SecurityCode" extras that ForgetPasswordActivity.onNextClicked puts in, feeds
 * both password fields to ResetPasswordViewModel and lets its validity stream drive the submit
 * button. onSubmitClicked validates and then asks the view model to reset. onResetResult either
 * returns to login or shows a failure toast.
 */
package com.caltanix.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.ValidUtil;
import com.biz.app.widget.SecurityCodeEditText;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.util.ViewBindings;
import com.caltanix.app.ui.login.viewmodel.ResetPasswordViewModel;

public class ResetPasswordActivity extends BaseAppActivity {

    @Bind(R.id.edit_password)
    SecurityCodeEditText editPassword;

    @Bind(R.id.edit_password_repeat)
    SecurityCodeEditText editPasswordRepeat;

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Both come from the starting intent and are null if the activity was started without those
     * extras.
     */
    private String phone;
    private String securityCode;
    private ResetPasswordViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_layout);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("Phone");
        securityCode = getIntent().getStringExtra("SecurityCode");
        viewModel = new ResetPasswordViewModel(this);
        initViewModel(viewModel);
        mToolbar.setRealTitle(ResetPasswordActivity.this, getString(R.string.text_register_set_pwd));
        bindUi(ViewBindings.changes(editPassword.getEditTextPassword()), viewModel.newPasswordChanges());
        bindUi(ViewBindings.changes(editPasswordRepeat.getEditTextPassword()), viewModel.passwordChanges());
        bindUi(viewModel.observeValidity(), ViewBindings.enabled(btnSubmit));
        btnSubmit.setOnClickListener(ResetPasswordClickAction.create(this));
    }

    void onSubmitClicked(View v) {
        dismissKeyboard();

        String pwd = editPassword.getEditTextPassword().getText().toString();
        String pwdRepeat = editPasswordRepeat.getEditTextPassword().getText().toString();

        // The checks run in order and stop at the first failure: each field must pass pwdValid,
        // then the two must match. For example, two values that both pass but differ put the
        // mismatch error on the repeat field.
        if (!ValidUtil.pwdValid(pwd)) {
            editPassword.getEditTextPassword().setError(getString(R.string.password_validate_error));
        } else if (!ValidUtil.pwdValid(pwdRepeat)) {
            editPasswordRepeat.getEditTextPassword().setError(getString(R.string.password_validate_error));
        } else if (!pwd.equals(pwdRepeat)) {
            editPasswordRepeat.getEditTextPassword().setError(getString(R.string.repeat_password_validate_error));
        } else {
            ProgressDialogUtils.show(getActivity(), R.string.dialog_reset_password);
            // Only the phone and the code are passed; the typed password is not an argument of
            // this call.
            viewModel.resetPassword(phone, securityCode, ResetPasswordResultAction.create(this));
        }

    }

    /**
     * The progress dialog from onSubmitClicked closes first. True opens LoginActivity and finishes
     * this screen. False shows a failure toast and leaves the fields as they are for another try.
     */
    void onResetResult(Boolean result) {
        ProgressDialogUtils.hideProgress();
        if (result) {
            Toast.makeText(this, R.string.toast_reset_password_success, Toast.LENGTH_SHORT).show();
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            finish();
        } else {
            Toast.makeText(this, R.string.toast_reset_password_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
