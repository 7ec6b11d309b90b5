/*
 * First registration screen: the user enters a phone number, and the next button follows the view
 * model's validity flag. A click runs this chain: onNextClicked → validatePhone →
 * RequestCodeAction → onPhoneValidated → sendSmsCode → SmsResultAction → handleSmsResponse. On
 * success it opens RegisterSetPwdActivity with the number. The screen closes itself when a
 * FinishEvent naming it arrives.
 */
package com.caltanix.app.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.widget.MaterialEditText;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.util.ViewBindings;
import com.caltanix.app.event.FinishEvent;
import com.caltanix.app.ui.login.LoginActivity;

/**
 * 注册
 */
public class RegisterPhoneActivity extends BaseAppActivity {

    @Bind(R.id.et_phone)
    MaterialEditText mEtPhone;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    // View model
    RegisterViewModel viewModel;

    /**
     * Runs only after validatePhone accepted the number. The progress dialog shown here is hidden
     * again in handleSmsResponse, which SmsResultAction calls with the server reply.
     */
    void onPhoneValidated(Boolean aBoolean) {
        ProgressDialogUtils.show(this, "正在获取验证码");
        viewModel.sendSmsCode(SmsResultAction.create(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);
        ButterKnife.bind(this);
        // The view model must exist before the bindings below, because they read its input action
        // and validity observable.
        viewModel = new RegisterViewModel(this);
        //初始化model
        initViewModel(viewModel);

        // Each text change feeds the phone into the view model, whose validity flag then enables
        // or disables the next button. Until the first change the flag has no value, so the button
        // keeps its layout state.
        bindUi(ViewBindings.textChanges(mEtPhone), viewModel.phoneInputAction());
        bindData(viewModel.getFormValidity(), ViewBindings.enabled(mBtnNext));
        bindUi(ViewBindings.clicks(mBtnNext), PhoneNextClickAction.create(this));
    }

    void handleSmsResponse(ResponseJson type) {
        ProgressDialogUtils.hideProgress();
        // Maps the server code to feedback. Code 0 means the code was sent, and the password
        // screen opens with the phone. Code 1100 means the number is already registered, and login
        // opens with the phone as an extra. The other listed codes only show a message, and any
        // unlisted code is reported as a network problem.
        switch (type.code) {
            case 0:
                ToastUtils2.showToast(RegisterPhoneActivity.this, "验证码已发送");
                Intent intent = new Intent(RegisterPhoneActivity.this, RegisterSetPwdActivity.class);
                intent.putExtra("Phone", viewModel.getPhone());
                startActivity(intent);
                break;
            case 1100:
                Toast.makeText(RegisterPhoneActivity.this, "手机号已经存在,请登录", Toast.LENGTH_SHORT).show();
                Intent loginIntent = new Intent(RegisterPhoneActivity.this, LoginActivity.class);
                loginIntent.putExtra("Phone", viewModel.getPhone());
                startActivity(loginIntent);
                break;
            case 1102:
                Toast.makeText(RegisterPhoneActivity.this, "手机号不存在", Toast.LENGTH_SHORT).show();
                break;
            case 1004:
                Toast.makeText(RegisterPhoneActivity.this, "不能在60秒内重复请求", Toast.LENGTH_SHORT).show();
                break;
            case 1111:
                Toast.makeText(RegisterPhoneActivity.this, "不是有效的手机号码", Toast.LENGTH_SHORT).show();
                break;
            default:
                ToastUtils2.showToast(getActivity(), "网络连接出现问题,请检查你的网络");
                break;
        }
    }


    /**
     * 下一步响应
     */
    void onNextClicked(Object ignored) {
        // Hides the keyboard first. validatePhone either publishes an error through the view model
        // or calls onPhoneValidated via RequestCodeAction.
        dismissKeyboard();
        viewModel.validatePhone(RequestCodeAction.create(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    /**
     * Closes this screen only when the event names this class's simple name.
     * RegisterSetPwdActivity posts "RegisterPhoneActivity" after a successful registration.
     */
    public void onEventMainThread(FinishEvent event) {
        if (event.getFinishClass().equals(getClass().getSimpleName())) {
            finish();
        }
    }
}
