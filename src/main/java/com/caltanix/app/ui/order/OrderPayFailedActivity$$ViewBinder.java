/*
 * ButterKnife binder that stores the retry button in btnRetryPay and sends its clicks to
 * target.onClick. DebouncingOnClickListener drops taps that come in right after one already
 * handled.
 */
package com.caltanix.app.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class OrderPayFailedActivity$$ViewBinder<T extends OrderPayFailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnRetryPay, "field 'btnRetryPay' and method 'onClick'");
    target.btnRetryPay = finder.castView(view, R.id.btnRetryPay, "field 'btnRetryPay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnRetryPay = null;
  }
}
