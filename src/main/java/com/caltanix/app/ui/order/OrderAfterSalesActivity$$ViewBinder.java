/*
 * Connects the after-sales screen's four widget fields to views in the inflated layout and
 * attaches click listeners to the submit button and the contact text; unbind clears the same four
 * fields.
 */
package com.caltanix.app.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class OrderAfterSalesActivity$$ViewBinder<T extends com.caltanix.app.ui.order.OrderAfterSalesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAfterSaleTip, "field 'tvAfterSaleTip'");
    target.tvAfterSaleTip = finder.castView(view, R.id.tvAfterSaleTip, "field 'tvAfterSaleTip'");
    view = finder.findRequiredView(source, R.id.etAfterSaleReason, "field 'etAfterSaleReason'");
    target.etAfterSaleReason = finder.castView(view, R.id.etAfterSaleReason, "field 'etAfterSaleReason'");
    // A required lookup, so a layout without this id makes binding fail; the description names
    // both the field and the onClick method for that error.
    view = finder.findRequiredView(source, R.id.btnSubmitAfterSale, "field 'btnSubmitAfterSale' and method 'onClick'");
    target.btnSubmitAfterSale = finder.castView(view, R.id.btnSubmitAfterSale, "field 'btnSubmitAfterSale'");
    view.setOnClickListener(new AfterSalesPrimaryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvAfterSaleContact, "field 'tvAfterSaleContact' and method 'onClick'");
    target.tvAfterSaleContact = finder.castView(view, R.id.tvAfterSaleContact, "field 'tvAfterSaleContact'");
    view.setOnClickListener(new AfterSalesSecondaryClickListener(this, target));
  }

  /**
   * Nulls every bound field so the activity keeps no views after unbinding; the click listeners
   * set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.tvAfterSaleTip = null;
    target.etAfterSaleReason = null;
    target.btnSubmitAfterSale = null;
    target.tvAfterSaleContact = null;
  }
}
