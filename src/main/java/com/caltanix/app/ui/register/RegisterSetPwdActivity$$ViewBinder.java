/*
 * ButterKnife binder for the set-password screen: bind finds ten views by id in the source and
 * stores each in the matching activity field, and unbind sets all ten fields back to null.
 */
package com.caltanix.app.ui.register;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class RegisterSetPwdActivity$$ViewBinder<T extends RegisterSetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent, and castView
    // fails when a view is not of the field's type. So dropping or retyping any of these views in
    // the layout breaks binding at once rather than later.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.edtTxt_register_code, "field 'mEdtTxtRegisterCode'");
    target.mEdtTxtRegisterCode = finder.castView(view, R.id.edtTxt_register_code, "field 'mEdtTxtRegisterCode'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode'");
    target.mBtnCode = finder.castView(view, R.id.btn_code, "field 'mBtnCode'");
    view = finder.findRequiredView(source, R.id.edtTxt_register_pwd, "field 'mEdtTxtRegisterPwd'");
    target.mEdtTxtRegisterPwd = finder.castView(view, R.id.edtTxt_register_pwd, "field 'mEdtTxtRegisterPwd'");
    view = finder.findRequiredView(source, R.id.cb_eye, "field 'mCbEye'");
    target.mCbEye = finder.castView(view, R.id.cb_eye, "field 'mCbEye'");
    view = finder.findRequiredView(source, R.id.edtTxt_register_invitation, "field 'mEdtTxtRegisterInvitation'");
    target.mEdtTxtRegisterInvitation = finder.castView(view, R.id.edtTxt_register_invitation, "field 'mEdtTxtRegisterInvitation'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol'");
    target.mTvProtocol = finder.castView(view, R.id.tv_protocol, "field 'mTvProtocol'");
    view = finder.findRequiredView(source, R.id.tv_law, "field 'mTvLaw'");
    target.mTvLaw = finder.castView(view, R.id.tv_law, "field 'mTvLaw'");
  }

  @Override public void unbind(T target) {
    // Once cleared, any later access to these fields sees null, so nothing may touch them after
    // unbind.
    target.mTextView = null;
    target.mTvPhone = null;
    target.mEdtTxtRegisterCode = null;
    target.mBtnCode = null;
    target.mEdtTxtRegisterPwd = null;
    target.mCbEye = null;
    target.mEdtTxtRegisterInvitation = null;
    target.mBtnRegister = null;
    target.mTvProtocol = null;
    target.mTvLaw = null;
  }
}
