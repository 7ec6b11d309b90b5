/*
 * Binds the change-number screen's views to a ChangePhoneActivity. Those views are the toolbar,
 * title, right button, new-number and code inputs, send-code button, divider line and change
 * button. Each is found by resource id and cast to its field type; a missing or mistyped view
 * stops binding with an error naming the quoted field. unbind nulls all eight fields again, so the
 * activity holds no views after it.
 */
package com.caltanix.app.ui.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.app.widget.MaterialEditText;
import com.biz.app.widget.Toolbar;
import com.caltanix.app.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = (Button) finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edtTxt_changge_tel_input_tel, "field 'edtTxtChanggeTelInputTel'");
    target.edtTxtChanggeTelInputTel = (MaterialEditText) finder.castView(view, R.id.edtTxt_changge_tel_input_tel, "field 'edtTxtChanggeTelInputTel'");
    view = finder.findRequiredView(source, R.id.edtTxt_register_code, "field 'edtTxtRegisterCode'");
    target.edtTxtRegisterCode = (MaterialEditText) finder.castView(view, R.id.edtTxt_register_code, "field 'edtTxtRegisterCode'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode'");
    target.btnCode = (Button) finder.castView(view, R.id.btn_code, "field 'btnCode'");
    // line is a plain View field, so no cast is needed here.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.btn_change, "field 'btnChange'");
    target.btnChange = (Button) finder.castView(view, R.id.btn_change, "field 'btnChange'");
  }

  /**
   * Clears each field set in bind; code that runs after this sees null views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.btnRight = null;
    target.toolbar = null;
    target.edtTxtChanggeTelInputTel = null;
    target.edtTxtRegisterCode = null;
    target.btnCode = null;
    target.line = null;
    target.btnChange = null;
  }
}
