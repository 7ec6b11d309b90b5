/*
 * Lets the user enter a new phone number, request a verification code for it, and submit the code
 * through ChangePhoneViewModel. Both buttons share one click listener that validates the number
 * with ValidUtil first. Sending starts a countdown on btnCode. On success the new number is
 * written into UserModel's in-memory user info, a toast is shown, and ChangePhoneRunnable is
 * scheduled one second later. notifyAndFinish posts UserInfoEvent(true) so other account screens
 * react, then closes this one.
 */
package com.caltanix.app.ui.setting.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.base.BaseActivity;
import com.biz.app.util.ValidUtil;
import com.biz.app.widget.CustomCountDownTimer;
import com.biz.app.widget.MaterialEditText;
import com.biz.app.widget.Toolbar;
import com.caltanix.app.R;
import com.caltanix.app.event.UserInfoEvent;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.ui.setting.AccountInputHelper;
import com.caltanix.app.ui.setting.model.ChangePhoneViewModel;

import de.greenrobot.event.EventBus;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.edtTxt_changge_tel_input_tel)
    MaterialEditText edtTxtChanggeTelInputTel;
    @Bind(R.id.edtTxt_register_code)
    MaterialEditText edtTxtRegisterCode;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.btn_change)
    Button btnChange;

    private CustomCountDownTimer codeTimer;

    private ChangePhoneViewModel viewModel;
    private AccountInputHelper inputHelper;

    /**
     * new Handler() attaches to the calling thread's Looper, so this must run on a thread that has
     * one; the delay is 1000 ms.
     */
    final void onChangeSuccess(Object object){
        UserModel.getInstance().getUserInfo().setMobile(edtTxtChanggeTelInputTel.getText().toString());
        showToast("修改成功");
        new Handler().postDelayed(ChangePhoneRunnable.create(this), 1000);
    }

    /**
     * The event is posted before finish so BindingPhotoActivity re-reads and re-masks the number
     * and an open AcceptAutoCodeActivity closes.
     */
    final void notifyAndFinish(){
        EventBus.getDefault().post(new UserInfoEvent(true));
        finish();
    }

    void initViews(){
        mToolbar.setRealTitle(this, getResources().getString(R.string.text_change_tel));
        // Total 60 * 1000 = 60000 ms in 1000 ms steps, which gives 60 ticks shown on btnCode.
        codeTimer = new CustomCountDownTimer(getActivity(), btnCode, R.string.text_send_code, R.string.btn_resend_count, 60 * 1000, 1000);
        viewModel = new ChangePhoneViewModel(this);
        initViewModel(viewModel);
        inputHelper = new AccountInputHelper(this);
        inputHelper.bindInputs(btnChange, edtTxtChanggeTelInputTel, edtTxtRegisterCode);
        btnCode.setOnClickListener(this);
        btnChange.setOnClickListener(this);
    }


    public void onSendCodeClick() {
        // The timer starts and the SMS request goes out only for a number ValidUtil accepts;
        // otherwise a toast asks for re-entry.
        if (!ValidUtil.phoneNumberValid(edtTxtChanggeTelInputTel.getText().toString())) {
            Toast.makeText(this, "手机号码错误,请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            codeTimer.start();
            viewModel.sendSms(new ChangePhoneCodeSentAction(this), edtTxtChanggeTelInputTel.getText().toString());
        }
    }

    public void onSubmitClick() {
        // Only the number is validated here; the code field's text is passed to verifyPhoneCode as
        // entered.
        if (!ValidUtil.phoneNumberValid(edtTxtChanggeTelInputTel.getText().toString())) {
            Toast.makeText(this, "手机号码错误,请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "请等待", Toast.LENGTH_SHORT).show();
            viewModel.verifyPhoneCode(ChangePhoneDoneAction.create(this), edtTxtChanggeTelInputTel.getText().toString(), edtTxtRegisterCode.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, because this activity is the listener for both btnCode and
        // btnChange.
        switch (v.getId()){
            case R.id.btn_change:
                onSubmitClick();
                break;
            case R.id.btn_code:
                onSendCodeClick();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_tel);
        ButterKnife.bind(this);
        // initViews uses the bound fields, so it must follow ButterKnife.bind.
        initViews();

    }
}
