/*
 * Fills the view fields of an AcceptAutoCodeActivity from its inflated layout and clears them
 * again; ButterKnife.bind on the activity reaches bind, and unbind reverses it. Each field is
 * looked up by resource id and then cast to its declared type. If a view is missing or has another
 * type, binding stops with an error that carries the quoted field description.
 */
package com.caltanix.app.ui.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.app.widget.MaterialEditText;
import com.caltanix.app.R;

public class AcceptAutoCodeActivity$$ViewBinder<T extends AcceptAutoCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_accept_auto_code, "field 'tvAcceptAutoCode'");
    target.tvAcceptAutoCode = (TextView) finder.castView(view, R.id.tv_accept_auto_code, "field 'tvAcceptAutoCode'");
    view = finder.findRequiredView(source, R.id.edtTxt_register_code, "field 'edtTxtRegisterCode'");
    target.edtTxtRegisterCode = (MaterialEditText) finder.castView(view, R.id.edtTxt_register_code, "field 'edtTxtRegisterCode'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode'");
    target.btnCode = (Button) finder.castView(view, R.id.btn_code, "field 'btnCode'");
    // The line field is declared as a plain View, so the found view is stored without a cast step.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.btn_commit_modify, "field 'btnCommitModify'");
    target.btnCommitModify = (Button) finder.castView(view, R.id.btn_commit_modify, "field 'btnCommitModify'");
    view = finder.findRequiredView(source, R.id.edtTxt_input_password, "field 'edtTxt_input_password'");
    target.edtTxt_input_password = (MaterialEditText) finder.castView(view, R.id.edtTxt_input_password, "field 'edtTxt_input_password'");
  }

  /**
   * Nulls the same six fields that bind set, so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvAcceptAutoCode = null;
    target.edtTxtRegisterCode = null;
    target.btnCode = null;
    target.line = null;
    target.btnCommitModify = null;
    target.edtTxt_input_password = null;
  }
}
