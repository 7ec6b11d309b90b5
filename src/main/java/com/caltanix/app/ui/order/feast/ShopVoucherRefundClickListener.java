/*
 * Click listener that relays clicks to the refund activity's onClick; extending ButterKnife's
 * DebouncingOnClickListener suppresses rapid repeat clicks, so only doClick needs overriding.
 */
package com.caltanix.app.ui.order.feast;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopVoucherRefundClickListener extends DebouncingOnClickListener {
    final ShopVoucherRefundActivity$$ViewBinder binder;
    final ShopVoucherRefundActivity activity;

    ShopVoucherRefundClickListener(ShopVoucherRefundActivity$$ViewBinder binder, ShopVoucherRefundActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
