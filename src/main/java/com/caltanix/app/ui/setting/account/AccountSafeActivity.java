/*
 * Account security menu that sets its title and sends taps on two rows to other screens. The
 * password row opens ModifyPasswordActivity and the phone row opens BindingPhotoActivity. The
 * activity itself listens to both rows and tells them apart by view id.
 */
package com.caltanix.app.ui.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.widget.Toolbar;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;

public class AccountSafeActivity extends BaseAppActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.tv_modify_password)
    TextView tvModifyPassword;
    @Bind(R.id.ll_modify_password)
    RelativeLayout llModifyPassword;
    @Bind(R.id.tv_binding_phone)
    TextView tvBindingPhone;
    @Bind(R.id.ll_binding_phone)
    RelativeLayout llBindingPhone;

    /**
     * Runs after ButterKnife.bind in onCreate, since both rows must already be bound to take
     * listeners.
     */
    void initViews(){
        mToolbar.setRealTitle(this, getResources().getString(R.string.text_account_safe));
        llModifyPassword.setOnClickListener(this);
        llBindingPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.ll_modify_password:
                Intent intent = new Intent(this, ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            // This is the last case, so any id other than the two rows matches nothing and the tap
            // does nothing.
            case R.id.ll_binding_phone:
                Intent intent1 = new Intent(this, BindingPhotoActivity.class);
                startActivity(intent1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accont_safe);
        ButterKnife.bind(this);
        initViews();
    }
}
