/*
 * Copies the seven views that LoginActivity uses into its fields and clears them again. bind
 * resolves each id through the Finder as a required view, casts it to the field's declared type
 * and names the field for error messages. The security_edit_password id fills
 * mSecurityCodeEditText, through which the activity reaches both the password and the SMS code
 * inputs.
 */
package com.caltanix.app.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // mRootView is needed first, because LoginActivity.onCreate passes it to checkAllPermission
    // right after binding.
    target.mRootView = finder.castView(finder.<View>findRequiredView(source, R.id.rootview, "field 'mRootView'"), R.id.rootview, "field 'mRootView'");
    target.mEditUsername = finder.castView(finder.<View>findRequiredView(source, R.id.edit_username, "field 'mEditUsername'"), R.id.edit_username, "field 'mEditUsername'");
    target.mSecurityCodeEditText = finder.castView(finder.<View>findRequiredView(source, R.id.security_edit_password, "field 'mSecurityCodeEditText'"), R.id.security_edit_password, "field 'mSecurityCodeEditText'");
    target.mBtnLogin = finder.castView(finder.<View>findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'"), R.id.btn_login, "field 'mBtnLogin'");
    target.mTxtForgetPassword = finder.castView(finder.<View>findRequiredView(source, R.id.txt_forget_password, "field 'mTxtForgetPassword'"), R.id.txt_forget_password, "field 'mTxtForgetPassword'");
    target.mTxtSwitch = finder.castView(finder.<View>findRequiredView(source, R.id.txt_switch, "field 'mTxtSwitch'"), R.id.txt_switch, "field 'mTxtSwitch'");
    target.txtRegister = finder.castView(finder.<View>findRequiredView(source, R.id.txt_register, "field 'txtRegister'"), R.id.txt_register, "field 'txtRegister'");
  }

  @Override public void unbind(T target) {
    // unbind nulls the same seven fields that bind assigned, so the activity keeps no view
    // references afterwards.
    target.mRootView = null;
    target.mEditUsername = null;
    target.mSecurityCodeEditText = null;
    target.mBtnLogin = null;
    target.mTxtForgetPassword = null;
    target.mTxtSwitch = null;
    target.txtRegister = null;
  }
}
