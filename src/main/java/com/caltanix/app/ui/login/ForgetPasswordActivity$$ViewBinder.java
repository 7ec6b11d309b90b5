/*
 * Copies four views of a ForgetPasswordActivity into its fields and clears them again. bind looks
 * each id up through the Finder as a required view, casts it to the field's declared type, and
 * passes the quoted field name for error messages.
 */
package com.caltanix.app.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.editPhone = finder.castView(finder.<View>findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'");
    target.editSecurityCode = finder.castView(finder.<View>findRequiredView(source, R.id.edit_security_code, "field 'editSecurityCode'"), R.id.edit_security_code, "field 'editSecurityCode'");
    target.editPassword = finder.castView(finder.<View>findRequiredView(source, R.id.edit_password, "field 'editPassword'"), R.id.edit_password, "field 'editPassword'");
    target.btnNext = finder.castView(finder.<View>findRequiredView(source, R.id.btn_next, "field 'btnNext'"), R.id.btn_next, "field 'btnNext'");
  }

  @Override public void unbind(T target) {
    // unbind nulls exactly the fields that bind set, so the target no longer refers to its views.
    target.editPhone = null;
    target.editSecurityCode = null;
    target.editPassword = null;
    target.btnNext = null;
  }
}
