/*
 * Second registration screen: it takes the phone from the intent, starts a resend countdown at
 * once, and feeds the code, password and invitation inputs into its own RegisterViewModel. A
 * register click checks the code and password locally, then asks the view model to register. On
 * success, onRegistered closes the phone screen via FinishEvent, opens login with the phone and
 * finishes. Buttons and links call back into this activity through small action classes.
 */
package com.caltanix.app.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.util.ValidUtil;
import com.biz.app.widget.CustomCountDownTimer;
import com.biz.app.widget.MaterialEditText;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.util.ViewBindings;
import com.caltanix.app.event.FinishEvent;
import com.caltanix.app.ui.login.LoginActivity;
import com.caltanix.app.ui.webview.WebDisplayActivity;

import de.greenrobot.event.EventBus;

import rx.Observable;

/**
 * 注册获取验证码页面
 */
public class RegisterSetPwdActivity extends BaseAppActivity {

    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.edtTxt_register_code)
    MaterialEditText mEdtTxtRegisterCode;
    @Bind(R.id.btn_code)
    Button mBtnCode;
    @Bind(R.id.edtTxt_register_pwd)
    MaterialEditText mEdtTxtRegisterPwd;
    @Bind(R.id.cb_eye)
    CheckBox mCbEye;
    @Bind(R.id.edtTxt_register_invitation)
    MaterialEditText mEdtTxtRegisterInvitation;
    @Bind(R.id.btn_register)
    Button mBtnRegister;
    @Bind(R.id.tv_protocol)
    TextView mTvProtocol;
    @Bind(R.id.tv_law)
    TextView mTvLaw;

    /**
     * Read from the "Phone" extra. It is shown on screen, pushed into the view model and handed on
     * to login after registering.
     */
    private String phone;
    private CustomCountDownTimer countDownTimer;

    // View model
    RegisterViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_setting);
        ButterKnife.bind(this);

        viewModel = new RegisterViewModel(this);
        //初始化model
        initViewModel(viewModel);

        mTextView.setText(getResources().getText(R.string.text_register_set_pwd));
        // Counts 60000 ms in 1000 ms ticks on the code button, using the two given string
        // resources. It starts here because the phone screen has just sent a code.
        countDownTimer = new CustomCountDownTimer(getActivity(), mBtnCode, R.string.text_textgetcode, R.string.btn_resend_count, 60000, 1000);
        countDownTimer.start();
        phone = getIntent().getStringExtra("Phone");
        // All input and click bindings sit inside this check. With a missing or empty phone extra
        // the screen still shows and the countdown runs, but no input or button reacts.
        if (!TextUtils.isEmpty(phone)) {

            mTvPhone.setText(phone);
            // This view model is separate from the phone screen's, so the phone is pushed in once
            // through the same input action; otherwise its phone stays an empty string.
            Observable.just(phone).subscribe(viewModel.phoneInputAction());

            bindUi(ViewBindings.textChanges(mEdtTxtRegisterCode), viewModel.smsCodeInputAction());
            bindUi(ViewBindings.textChanges(mEdtTxtRegisterPwd), viewModel.passwordInputAction());
            bindUi(ViewBindings.textChanges(mEdtTxtRegisterInvitation), viewModel.invitationInputAction());
            bindUi(ViewBindings.clicks(mBtnCode), ResendCodeAction.create(this));
            mCbEye.setOnCheckedChangeListener(PasswordToggleListener.create(this));
            bindUi(ViewBindings.clicks(mBtnRegister), SubmitRegisterAction.create(this));
            bindUi(ViewBindings.clicks(mTvProtocol), AgreementClickAction.create(this));
            bindUi(ViewBindings.clicks(mTvLaw), SetPwdActivityCallAction.create(this));
        }
    }

    /**
     * 查看密码
     */
    void togglePasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        // Decides by the field's current transformation rather than isChecked. Visible text is
        // hidden again, and any other transformation is switched to visible.
        if (mEdtTxtRegisterPwd.getTransformationMethod() instanceof HideReturnsTransformationMethod) {//是否是可见模式
            mEdtTxtRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置隐藏
        } else {
            mEdtTxtRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置可见
        }
        mEdtTxtRegisterPwd.setSelection(mEdtTxtRegisterPwd.length());//让输入框文字光标显示在文字后面
    }

    /**
     * 重新获取验证码
     */
    private void resendCode() {
        // Restarts the countdown before sending. The view model then requests a fresh code for the
        // phone it holds.
        countDownTimer.start();
        viewModel.sendSmsCode(SetPwdResponseAction.create(this));
    }

    void handleResendResponse(ResponseJson response) {
        // Uses the same server codes as the phone screen but only shows messages. Code 1100 does
        // not navigate, and unlisted codes show nothing.
        switch (response.code) {
            case 0:
                ToastUtils2.showToast(getActivity(), "验证码已发送");
                break;
            case 1100:
                Toast.makeText(RegisterSetPwdActivity.this, "手机号已经存在", Toast.LENGTH_SHORT).show();
                break;
            case 1102:
                Toast.makeText(RegisterSetPwdActivity.this, "手机号不存在", Toast.LENGTH_SHORT).show();
                break;
            case 1004:
                Toast.makeText(RegisterSetPwdActivity.this, "不能在60秒内重复请求", Toast.LENGTH_SHORT).show();
                break;
            case 1111:
                Toast.makeText(RegisterSetPwdActivity.this, "不是有效的手机号码", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 用户协议
     */
    final void openUserAgreement(Object ignored) {
        Intent intent = new Intent(getApplicationContext(), WebDisplayActivity.class);
        // The address is the api_init_master_head string joined with the agreement path.
        // openLawDeclaration builds its address the same way with another path and title.
        intent.putExtra("url", getString(R.string.api_init_master_head) + "h5/agreement.do");
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    /**
     * 法律声明
     */
    void openLawDeclaration(Object ignored) {
        Intent intent = new Intent(getApplicationContext(), WebDisplayActivity.class);
        intent.putExtra("url", getString(R.string.api_init_master_head) + "h5/state.do");
        intent.putExtra("title", "法律声明");
        startActivity(intent);
    }

    /**
     * 提交注册
     */
    final void submitRegister(Object ignored) {
        dismissKeyboard();
        // The progress indicator is shown before validation, so each early-exit branch below must
        // hide it again. On the request path it stays visible until onRegistered hides it.
        setProgressVisible(true);

        if (TextUtils.isEmpty(mEdtTxtRegisterCode.getText().toString().trim())) {//验证码不能为空
            setProgressVisible(false);
            ToastUtils2.showToast(getActivity(), "请输入验证码");
        } else if (!ValidUtil.pwdValid(viewModel.getPassword())) {//判断密码是否符合规则
            setProgressVisible(false);
            ToastUtils2.showToast(getActivity(), getString(R.string.password_validate_error));
        } else {
            viewModel.submitRegistration(SetPwdRegisteredAction.create(this));
        }
    }

    /**
     * Success path of submitRegister. The FinishEvent closes RegisterPhoneActivity and finish()
     * closes this screen, leaving login with the phone extra.
     */
    void onRegistered(Boolean aBoolean) {
        setProgressVisible(false);
        EventBus.getDefault().post(new FinishEvent("RegisterPhoneActivity"));
        ToastUtils2.showToast(getApplicationContext(), "注册成功，请登录");
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("Phone", phone);
        startActivity(intent);
        finish();
    }

    final void onResendClicked(Object ignored) {
        resendCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
