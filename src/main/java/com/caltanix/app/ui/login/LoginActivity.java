/*
 * Runs the login screen, which has two modes chosen by the showType of mSecurityCodeEditText: 0
 * logs in by password, and any other value by SMS code. Input changes go to LoginViewModel, and
 * its validity stream drives the login button. The callback classes route taps on the register,
 * switch, forget and get-code views back into this activity. View-model results return through
 * onPasswordLoginResult, onSmsLoginResult and onSendCodeResult. Switching modes rewrites the
 * username field and the forget label, which then becomes the way back to password mode. finish
 * always sets result code 2 first.
 */
package com.caltanix.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.util.CountDownTimerHelper;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.widget.MaterialEditTextFocusNoHighlight;
import com.biz.app.widget.SecurityCodeEditText;
import com.caltanix.app.R;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.util.PhoneValidator;
import com.caltanix.app.util.ViewBindings;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.ui.login.viewmodel.LoginViewModel;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.register.RegisterPhoneActivity;

public class LoginActivity extends BaseAppActivity {

    @Bind(R.id.rootview)
    LinearLayout mRootView;

    @Bind(R.id.edit_username)
    MaterialEditTextFocusNoHighlight mEditUsername;

    @Bind(R.id.security_edit_password)
    SecurityCodeEditText mSecurityCodeEditText;

    @Bind(R.id.btn_login)
    Button mBtnLogin;

    @Bind(R.id.txt_forget_password)
    TextView mTxtForgetPassword;

    @Bind(R.id.txt_switch)
    TextView mTxtSwitch;

    @Bind(R.id.txt_register)
    TextView txtRegister;

    /**
     * Set only by an accepted code request; while it is still null, cancelCountDown does nothing.
     */
    private CountDownTimerHelper countDownTimer;

    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it is given mRootView, which is null before binding.
        checkAllPermission(mRootView);
        // Created before bindViewModel, which asks it for its change consumers and validity
        // stream.
        loginViewModel = new LoginViewModel(this);
        initViewModel(loginViewModel);
        initViews();
        bindViewModel();
    }

    private void initViews() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mEditUsername.setFloatingLabelText(getString(R.string.login_username_float_lable));
        Intent intent = getIntent();
        // A "Phone" extra, when present, pre-fills the username; getStringExtra yields null when
        // the extra is missing.
        if (intent != null) {
            String phone = intent.getStringExtra("Phone");
            mEditUsername.setText(phone);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Exit goes through the overridden finish, so the caller also receives result code 2.
            case R.id.action_exit:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void bindViewModel() {
        //register
        bindUi(ViewBindings.clicks(txtRegister), LoginRegisterCallback.create(this));
        //phone
        bindUi(ViewBindings.changes(mEditUsername), loginViewModel.phoneChanges());
        //password
        bindUi(ViewBindings.changes(mSecurityCodeEditText.getEditTextPassword()), loginViewModel.passwordChanges());
        bindUi(ViewBindings.changes(mSecurityCodeEditText.getEditTextSecurity()), loginViewModel.smsCodeChanges());
        // The view model's validity stream drives the login button's enabled state; onLoginClicked
        // still validates the fields itself.
        bindUi(loginViewModel.observeValidity(), ViewBindings.enabled(mBtnLogin));
        //switch or forget
        bindUi(ViewBindings.clicks(mTxtForgetPassword), LoginSwitchOrForgetCallback.create(this));
        //switch type
        bindUi(ViewBindings.clicks(mTxtSwitch), LoginSwitchTypeCallback.create(this));
        //get code
        bindUi(ViewBindings.clicks(mSecurityCodeEditText.getTxtGetCode()), LoginSendCodeClickAction.create(this));

        //click
        mBtnLogin.setOnClickListener(LoginClickAction.create(this));
    }

    /**
     * Receives the loginByPassword result. The progress dialog from onLoginClicked closes first.
     * True passes the numeric user id from UserModel, turned into a string, to loginChatUser, then
     * opens MainActivity and finishes. False shows the input_right_code toast and stays.
     */
    void onPasswordLoginResult(Boolean accept) {
        ProgressDialogUtils.hideProgress();
        if (accept) {
            BizApplication.getInstance().loginChatUser(String.valueOf(UserModel.getInstance().getUserInfo().getId()));

            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            Toast.makeText(this, R.string.input_right_code, Toast.LENGTH_SHORT).show();
        }
    }

    void onLoginClicked(View v) {
        // The keyboard is dismissed before validation, so it closes even when a field error is
        // shown afterwards.
        dismissKeyboard();

        String username = mEditUsername.getText().toString();
        String password = mSecurityCodeEditText.getText();
        int mShowType = mSecurityCodeEditText.getShowType();

        // Mode 0 checks the username as a phone number and logs in by password. Any other mode
        // checks the text read into password and logs in by SMS code.
        if (mShowType == 0) {
            if (!PhoneValidator.isPhoneValid(username)) {
                mEditUsername.setError(getString(R.string.phone_validate_error));
            } else {
                ProgressDialogUtils.show(getActivity(), R.string.in_the_login, false);
                loginViewModel.loginByPassword(LoginPasswordResultAction.create(this));
            }
        } else {
            if (!PhoneValidator.isPasswordValid(password)) {
                mSecurityCodeEditText.getEditTextPassword().setError(this.getString(R.string.password_validate_error));
            } else {
                ProgressDialogUtils.show(getActivity(), R.string.in_the_login, false);
                loginViewModel.loginBySms(LoginSmsResultAction.create(this));
            }
        }


    }

    /**
     * The phone is trimmed and validated before sendSmsCode receives it; an invalid number only
     * marks the field.
     */
    void onSendCodeClicked(Object object) {
        String phone = mEditUsername.getText().toString().trim();
        if (!PhoneValidator.isPhoneValid(phone)) {
            mEditUsername.setError(getString(R.string.phone_validate_error));
        } else {
            ProgressDialogUtils.show(getActivity(), getString(R.string.progress_get_code));
            loginViewModel.sendSmsCode(phone, LoginSendCodeResultAction.create(this));
        }
    }

    /**
     * Receives the loginBySms result: true opens MainActivity and finishes this screen, and false
     * shows a toast and stays.
     */
    void onSmsLoginResult(Boolean accept) {
        if (accept) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            Toast.makeText(this, R.string.login_success, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The click value is ignored, and each tap on the register text starts a new
     * RegisterPhoneActivity.
     */
    final void openRegister(Object o) {
        startActivity(new Intent(this, RegisterPhoneActivity.class));
    }

    /**
     * mTxtForgetPassword has two roles. In mode 1 it switches the widget back, restores text input
     * with the username hint and label, shows mTxtSwitch again and tells the view model the type
     * the widget now reports. In any other mode it opens ForgetPasswordActivity. So after
     * switchToCodeLogin sets mode 1, the next tap here switches back instead of opening the
     * forgotten-password screen.
     */
    void onSwitchOrForgetClicked(Object o) {
        if (mSecurityCodeEditText.getShowType() == 1) {
            mSecurityCodeEditText.switchType();
            mEditUsername.setInputType(InputType.TYPE_CLASS_TEXT);
            mEditUsername.setHint(getResources().getString(R.string.login_username_hint));
            mEditUsername.setFloatingLabelText(getResources().getString(R.string.login_username_float_lable));

            mTxtForgetPassword.setText(R.string.forget_password);
            mTxtForgetPassword.setTextColor(getResources().getColor(R.color.color_515151));
            mTxtSwitch.setVisibility(View.VISIBLE);

            loginViewModel.setLoginType(mSecurityCodeEditText.getShowType());
        } else {
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        }
    }

    /**
     * Starts the resend countdown on the get-code label only when the request was accepted,
     * handing the helper 60 * 1000L = 60,000 and 995; the reference is kept so that
     * cancelCountDown can stop it on destroy.
     */
    void onSendCodeResult(Boolean accept) {
        if (accept) {
            countDownTimer = new CountDownTimerHelper(this, mSecurityCodeEditText.getTxtGetCode(),
                    R.string.text_send_code, R.string.btn_resend_count,
                    60 * 1000L, 995L);
        }
    }

    void switchToCodeLogin(Object o) {
        // switchType returns the new type, and only a result of 1 turns the screen into SMS mode:
        // the forget label becomes the way back, mTxtSwitch goes INVISIBLE so its layout space is
        // kept, and the username is cleared and switched to phone input.
        int mShowType = mSecurityCodeEditText.switchType();
        if (mShowType == 1) {
            mTxtForgetPassword.setText(R.string.login_switch_password);
            mTxtForgetPassword.setTextColor(getResources().getColor(R.color.color_cba162));
            mTxtSwitch.setVisibility(View.INVISIBLE);

            mEditUsername.setText("");

            mEditUsername.setInputType(InputType.TYPE_CLASS_PHONE);
            mEditUsername.setHint(getResources().getString(R.string.forget_username_hint));
            mEditUsername.setFloatingLabelText(getResources().getString(R.string.phone));

            // The view model is told the type read back from the widget, so that its login mode
            // matches the UI.
            loginViewModel.setLoginType(mSecurityCodeEditText.getShowType());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the view model tear down, then cancels any countdown that is still held.
        loginViewModel.onDestroy();
        cancelCountDown();
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void finish() {
        // setResult must come before super.finish to reach the caller; every path here, including
        // the exit item and successful logins, returns code 2.
        setResult(2);
        super.finish();
    }
}
