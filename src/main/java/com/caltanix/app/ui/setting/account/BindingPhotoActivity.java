/*
 * Shows the signed-in user's phone number in masked form and starts the change flow. The number is
 * read from UserModel on create and again whenever a UserInfoEvent with isModify arrives, which
 * ChangePhoneActivity posts before finishing. Clicks on the change button go through RxUtil.click
 * and bindUi to BindingPhotoChangeClickAction. goToChangePhone dismisses a dialog and opens
 * AcceptAutoCodeActivity.
 */
package com.caltanix.app.ui.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.base.BaseActivity;
import com.biz.app.util.DialogUtil;
import com.biz.app.util.RxUtil;
import com.biz.app.widget.CustomDialog;
import com.biz.app.widget.Toolbar;
import com.caltanix.app.R;
import com.caltanix.app.event.UserInfoEvent;
import com.caltanix.app.model.UserModel;

import de.greenrobot.event.EventBus;

public class BindingPhotoActivity extends BaseActivity {

    /**
     * Last number read by refreshMobile; null until the first read.
     */
    private String mobile = null;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.tv_binding_tel)
    TextView tvBindingTel;
    @Bind(R.id.btn_change_phone)
    Button btnChangePhone;

    void showChangePhoneDialog(Object object){
        DialogUtil.createDialogViewWithFinish(getActivity(), R.string.text_null,
                R.string.text_cancel, R.string.text_continue, R.string.text_change_phone_info, BindingPhotoPositiveListener.getInstance(),
                BindingPhotoNegativeListener.create(this));
    }

    final void goToChangePhone(CustomDialog customDialog){
        customDialog.dismiss();
        Intent intent = new Intent(this, AcceptAutoCodeActivity.class);
        startActivity(intent);
    }

    static void dismissDialog(CustomDialog customDialog){
        customDialog.dismiss();
    }

    /**
     * Replaces the characters at indexes 3 through 6 with four asterisks and keeps the length, so
     * "13812345678" becomes "138****5678". It needs at least seven characters, which refreshMobile
     * ensures by requiring exactly eleven.
     */
    public String maskMobile(String mobile) {
        StringBuilder sb = new StringBuilder(mobile);
        sb.replace(3, 7, "****");
        return sb.toString();
    }

    void refreshMobile() {
        mToolbar.setRealTitle(this, getResources().getString(R.string.text_binding_phone));
        mobile = UserModel.getInstance().getUserInfo().getMobile();
        if (mobile != null && mobile.length() == 11) {
            tvBindingTel.setText(maskMobile(mobile));
        } else {
            // A null number, or one that is not exactly 11 characters, shows this fixed message
            // instead of a mask.
            tvBindingTel.setText("网络连接异常");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        ButterKnife.bind(this);
        refreshMobile();
        bindUi(RxUtil.click(btnChangePhone), BindingPhotoChangeClickAction.create(this));
        // Registered after the first refresh and unregistered in onDestroy, so later number
        // changes reach this screen only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(UserInfoEvent userInfoEvent){
        if (userInfoEvent.isModify){
            refreshMobile();
        }
    }

}
