/*
 * Screen for changing the bound phone number. Once its layout is bound, it sets the toolbar title
 * and creates a ChangePhoneViewModel. It hands the commit button and password field to
 * AccountInputHelper and gives the button a PasswordSubmitListener. It then listens on EventBus
 * and closes itself when a UserInfoEvent reports a modification.
 */
package com.caltanix.app.ui.setting.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.base.BaseActivity;
import com.biz.app.widget.MaterialEditText;
import com.caltanix.app.R;
import com.caltanix.app.event.UserInfoEvent;
import com.caltanix.app.ui.setting.AccountInputHelper;
import com.caltanix.app.ui.setting.model.ChangePhoneViewModel;

import de.greenrobot.event.EventBus;

/**
 * 自动接收验证码更换手机号
 */
public class AcceptAutoCodeActivity extends BaseActivity {

    @Bind(R.id.tv_accept_auto_code)
    TextView tvAcceptAutoCode;
    @Bind(R.id.edtTxt_register_code)
    MaterialEditText edtTxtRegisterCode;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.btn_commit_modify)
    Button btnCommitModify;
    @Bind(R.id.edtTxt_input_password)
    MaterialEditText edtTxt_input_password;
    ChangePhoneViewModel viewModel;

    private AccountInputHelper inputHelper;

    /**
     * Uses bound views, so it must run after ButterKnife.bind; the view model goes through
     * initViewModel before the input helper is set up.
     */
    public void setupViews() {
        mToolbar.setRealTitle(this, getResources().getString(R.string.text_change_tel));
        viewModel = new ChangePhoneViewModel(this);
        initViewModel(viewModel);
        inputHelper = new AccountInputHelper(this);
        inputHelper.bindInputs(btnCommitModify, edtTxt_input_password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_auto_code);
        // Comes after setContentView, because views are looked up in the content view, and before
        // setupViews and the listener, which dereference the fields.
        ButterKnife.bind(this);
        setupViews();
        btnCommitModify.setOnClickListener(new PasswordSubmitListener(this));
        // Paired with the unregister in onDestroy, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread because of its method name; events whose isModify is
     * false are ignored.
     */
    public void onEventMainThread(UserInfoEvent userInfoEvent){
        if (userInfoEvent.isModify){
            finish();
        }
    }

}
