/*
 * Binds the six annotated views of the voucher refund screen and clears them again on unbind. Each
 * id is required, so a layout missing one of them fails at bind time.
 */
package com.caltanix.app.ui.order.feast;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.biz.app.widget.NoScrollListView;
import com.caltanix.app.R;

public class ShopVoucherRefundActivity$$ViewBinder<T extends com.caltanix.app.ui.order.feast.ShopVoucherRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.lvShopVoucher, "field 'lvShopVoucher'");
    target.lvShopVoucher = finder.castView(view, R.id.lvShopVoucher, "field 'lvShopVoucher'");
    view = finder.findRequiredView(source, R.id.tvMoneyHead, "field 'tvMoneyHead'");
    target.tvMoneyHead = finder.castView(view, R.id.tvMoneyHead, "field 'tvMoneyHead'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.btnConfirmPay, "field 'btnConfirmPay' and method 'onClick'");
    target.btnConfirmPay = finder.castView(view, R.id.btnConfirmPay, "field 'btnConfirmPay'");
    // The confirm button also gets a debouncing listener that forwards to the activity's onClick,
    // so rapid repeated taps do not each start a submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llButtons, "field 'llButtons'");
    target.llButtons = finder.castView(view, R.id.llButtons, "field 'llButtons'");
  }

  /**
   * Nulls each field set in bind; the click listener on the confirm button stays attached to the
   * view.
   */
  @Override public void unbind(T target) {
    target.tvShopName = null;
    target.lvShopVoucher = null;
    target.tvMoneyHead = null;
    target.tvMoney = null;
    target.btnConfirmPay = null;
    target.llButtons = null;
  }
}
