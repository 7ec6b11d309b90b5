/*
 * ButterKnife view binder for OrderPayActivity. bind finds each required view in source by id,
 * casts it and stores it in the matching target field. unbind sets the same five fields back to
 * null.
 */
package com.caltanix.app.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source; the text argument names the field
    // in that failure message.
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tvMoneyHead, "field 'tvMoneyHead'");
    target.tvMoneyHead = finder.castView(view, R.id.tvMoneyHead, "field 'tvMoneyHead'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.btnConfirmPay, "field 'btnConfirmPay'");
    target.btnConfirmPay = finder.castView(view, R.id.btnConfirmPay, "field 'btnConfirmPay'");
  }

  @Override public void unbind(T target) {
    target.llContent = null;
    target.tvMoneyHead = null;
    target.tvMoney = null;
    target.rlParent = null;
    target.btnConfirmPay = null;
  }
}
