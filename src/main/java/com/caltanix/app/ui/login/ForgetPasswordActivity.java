/*
 * Drives the forgotten-password screen, which has a phone field, an SMS code field with a get-code
 * label, an optional new password field and a next button. Field text feeds the view model, and
 * its validity stream drives the button's enabled state. The small callback classes route clicks
 * and view-model results back into sendSecurityCode, onSendCodeResult, onNextClicked and
 * onResetResult. A blank new password hands the phone and code to ResetPasswordActivity instead of
 * resetting here. A resend countdown is kept in countDownTimer and cancelled in onDestroy.
 */
package com.caltanix.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.util.CountDownTimerHelper;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.ValidUtil;
import com.biz.app.widget.MaterialEditTextFocusNoHighlight;
import com.biz.app.widget.SecurityCodeEditText;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.util.ViewBindings;
import com.caltanix.app.ui.login.viewmodel.ForgetPasswordViewModel;

public class ForgetPasswordActivity extends BaseAppActivity {

    @Bind(R.id.edit_phone)
    MaterialEditTextFocusNoHighlight editPhone;

    @Bind(R.id.edit_security_code)
    SecurityCodeEditText editSecurityCode;

    @Bind(R.id.edit_password)
    SecurityCodeEditText editPassword;

    @Bind(R.id.btn_next)
    Button btnNext;

    private ForgetPasswordViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_layout);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must precede bindViewModel, which dereferences every bound field.
        ButterKnife.bind(this);
        mToolbar.setRealTitle(this, getString(R.string.forget_password));
        // The view model has to exist before bindViewModel, which asks it for its change consumers
        // and validity stream.
        viewModel = new ForgetPasswordViewModel(this);
        initViewModel(viewModel);
        bindViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown from the last accepted send, if any; when no code was sent,
        // countDownTimer is still null and nothing happens.
        cancelCountDown();
    }

    private void bindViewModel() {
        // Clicks on the get-code label reach sendSecurityCode through
        // ForgetPasswordGetCodeCallback, which passes the click value along unchanged.
        bindUi(ViewBindings.clicks(editSecurityCode.getTxtGetCode()),
                ForgetPasswordGetCodeCallback.create(this));
        bindUi(ViewBindings.changes(this.editPhone), viewModel.phoneChanges());
        bindUi(ViewBindings.changes(this.editSecurityCode.getEditTextSecurity()), viewModel.codeChanges());
        bindUi(ViewBindings.changes(this.editPassword.getEditTextPassword()), viewModel.newPasswordChanges());
        // Even with the button's enabled state tied to view-model validity, onNextClicked still
        // checks each field itself before acting.
        bindUi(viewModel.observeValidity(), ViewBindings.enabled(btnNext));

        btnNext.setOnClickListener(ForgetPasswordClickListener.create(this));
    }

    /**
     * Holds the countdown from the last accepted code request and stays null until then.
     */
    private CountDownTimerHelper countDownTimer;

    /**
     * Receives the view model's answer to sendCode through ForgetPasswordCountDownCallback. The
     * progress dialog opened in sendSecurityCode closes in both cases. Only true starts a
     * countdown on the get-code label, with 60 * 1000L = 60,000 and a step of 995. A null answer
     * would throw when it is unboxed.
     */
    final void onSendCodeResult(Boolean accept) {
        ProgressDialogUtils.hideProgress();
        if (accept) {
            countDownTimer = new CountDownTimerHelper(this, editSecurityCode.getTxtGetCode(),
                    R.string.text_send_code, R.string.btn_resend_count,
                    60 * 1000L, 995L);
        }
    }


    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    void sendSecurityCode(final Object view) {
        // Leading and trailing spaces are removed before validation.
        String phone = editPhone.getText().toString().trim();
        // An invalid number only marks the field; no dialog opens and no request is made.
        if (!ValidUtil.phoneNumberValid(phone)) {
            editPhone.setError(getString(R.string.phone_validate_error));
        } else {
            dismissKeyboard();
            ProgressDialogUtils.show(getActivity(), R.string.dialog_forget_password_get);
            // sendCode receives only the callback, not the phone string read above.
            viewModel.sendCode(ForgetPasswordCountDownCallback.create(this));
        }
    }

    /**
     * Receives the resetPassword result through ForgetPasswordResultCallback. True shows a toast,
     * opens LoginActivity and finishes this screen. False only closes the progress dialog, so the
     * user stays here.
     */
    void onResetResult(Boolean success) {
        ProgressDialogUtils.hideProgress();
        if (success) {
            Toast.makeText(getActivity(), R.string.toast_reset_password_success, Toast.LENGTH_SHORT).show();
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            finish();
        }
    }

    void onNextClicked(View v) {
        // Unlike in sendSecurityCode, the phone is not trimmed before validation.
        String phone = editPhone.getText().toString();
        String security = editSecurityCode.getEditTextSecurity().getText().toString();
        String new_password = editPassword.getEditTextPassword().getText().toString();

        if (!ValidUtil.phoneNumberValid(phone)) {
            editPhone.setError(getString(R.string.phone_validate_error));
            editPhone.requestFocus();
        } else if (security.length() < 6) {
            editSecurityCode.getEditTextSecurity().setError(getString(R.string.security_code_validate_error));
            editSecurityCode.getEditTextSecurity().requestFocus();
        } else if (new_password.isEmpty()) {
            // An empty new password is not an error. The phone and code travel as the extras
            // "Phone" and "SecurityCode" to ResetPasswordActivity, which reads them in onCreate,
            // and this screen stays open underneath.
            startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("Phone", phone).putExtra("SecurityCode", security));
        } else if (!ValidUtil.pwdValid(new_password)) {
            editPassword.getEditTextPassword().setError(getString(R.string.password_validate_error));
            editPassword.getEditTextPassword().requestFocus();
        } else {
            dismissKeyboard();
            ProgressDialogUtils.show(getActivity(), R.string.dialog_reset_password);
            // Only the phone and the code are arguments; the new password is not passed in this
            // call.
            viewModel.resetPassword(phone, security, ForgetPasswordResultCallback.create(this));
        }
    }
}
