/*
 * Copies the two password widgets and the submit button of a ResetPasswordActivity into its
 * fields. bind resolves each id through the Finder as a required view and casts it to the field's
 * type, and unbind nulls the same three fields.
 */
package com.caltanix.app.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Both password fields are SecurityCodeEditText widgets that the activity reads through
    // getEditTextPassword.
    target.editPassword = finder.castView(finder.<View>findRequiredView(source, R.id.edit_password, "field 'editPassword'"), R.id.edit_password, "field 'editPassword'");
    target.editPasswordRepeat = finder.castView(finder.<View>findRequiredView(source, R.id.edit_password_repeat, "field 'editPasswordRepeat'"), R.id.edit_password_repeat, "field 'editPasswordRepeat'");
    target.btnSubmit = finder.castView(finder.<View>findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'"), R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    target.editPassword = null;
    target.editPasswordRepeat = null;
    target.btnSubmit = null;
  }
}
