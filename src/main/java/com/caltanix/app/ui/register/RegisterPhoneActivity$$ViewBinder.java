/*
 * ButterKnife binder for RegisterPhoneActivity: bind finds the phone input and the next button by
 * id and stores them in the activity's fields, and unbind sets both fields back to null.
 */
package com.caltanix.app.ui.register;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class RegisterPhoneActivity$$ViewBinder<T extends RegisterPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing from the layout, findRequiredView fails with the quoted field
    // description, so binding breaks at once.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
  }

  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mBtnNext = null;
  }
}
