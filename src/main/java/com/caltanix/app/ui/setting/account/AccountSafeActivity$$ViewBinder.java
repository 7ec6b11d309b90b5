/*
 * Binds the account security screen's views to an AccountSafeActivity by resource id and casts
 * each to its field type. This covers the title, the right button, the toolbar, and two rows that
 * each have a label and a RelativeLayout container. A view that is absent from the layout, or that
 * has another type, makes bind fail with the quoted field description. unbind nulls every field
 * that bind set.
 */
package com.caltanix.app.ui.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.app.widget.Toolbar;
import com.caltanix.app.R;

public class AccountSafeActivity$$ViewBinder<T extends AccountSafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = (Button) finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_modify_password, "field 'tvModifyPassword'");
    target.tvModifyPassword = (TextView) finder.castView(view, R.id.tv_modify_password, "field 'tvModifyPassword'");
    // The two RelativeLayout rows are the views that AccountSafeActivity attaches its click
    // listener to, not their text views.
    view = finder.findRequiredView(source, R.id.ll_modify_password, "field 'llModifyPassword'");
    target.llModifyPassword = (RelativeLayout) finder.castView(view, R.id.ll_modify_password, "field 'llModifyPassword'");
    view = finder.findRequiredView(source, R.id.tv_binding_phone, "field 'tvBindingPhone'");
    target.tvBindingPhone = (TextView) finder.castView(view, R.id.tv_binding_phone, "field 'tvBindingPhone'");
    view = finder.findRequiredView(source, R.id.ll_binding_phone, "field 'llBindingPhone'");
    target.llBindingPhone = (RelativeLayout) finder.castView(view, R.id.ll_binding_phone, "field 'llBindingPhone'");
  }

  /**
   * Clears all seven fields set in bind, so the activity keeps no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.btnRight = null;
    target.toolbar = null;
    target.tvModifyPassword = null;
    target.llModifyPassword = null;
    target.tvBindingPhone = null;
    target.llBindingPhone = null;
  }
}
