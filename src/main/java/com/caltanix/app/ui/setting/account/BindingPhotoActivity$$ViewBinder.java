/*
 * Binds the phone binding screen's toolbar, title, right button, phone text and change button to a
 * BindingPhotoActivity by resource id. Each view is cast to its field type, and a missing or
 * mistyped view stops binding with the quoted description. unbind then nulls the five fields.
 */
package com.caltanix.app.ui.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.app.widget.Toolbar;
import com.caltanix.app.R;

public class BindingPhotoActivity$$ViewBinder<T extends BindingPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = (Button) finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_binding_tel, "field 'tvBindingTel'");
    target.tvBindingTel = (TextView) finder.castView(view, R.id.tv_binding_tel, "field 'tvBindingTel'");
    view = finder.findRequiredView(source, R.id.btn_change_phone, "field 'btnChangePhone'");
    target.btnChangePhone = (Button) finder.castView(view, R.id.btn_change_phone, "field 'btnChangePhone'");
  }

  /**
   * Nulling these releases the views; touching them after unbind yields null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.btnRight = null;
    target.toolbar = null;
    target.tvBindingTel = null;
    target.btnChangePhone = null;
  }
}
