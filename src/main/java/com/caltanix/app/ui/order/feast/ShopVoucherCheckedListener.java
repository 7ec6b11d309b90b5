/*
 * Bridges a voucher row's check box to its adapter: each instance binds one ShopVoucher to the
 * adapter, and every check-state change is forwarded to onVoucherChecked with the button and new
 * state, so the adapter can recompute the whole selection.
 */
package com.caltanix.app.ui.order.feast;

import android.widget.CompoundButton;

import com.caltanix.app.model.entity.ShopVoucher;

final class ShopVoucherCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final ShopVoucherSelectAdapter adapter;
    private final ShopVoucher              voucher;

    private ShopVoucherCheckedListener(ShopVoucherSelectAdapter shopVoucherSelectAdapter, ShopVoucher shopVoucher) {
        this.adapter = shopVoucherSelectAdapter;
        this.voucher = shopVoucher;
    }

    public static CompoundButton.OnCheckedChangeListener create(ShopVoucherSelectAdapter shopVoucherSelectAdapter, ShopVoucher shopVoucher) {
        return new ShopVoucherCheckedListener(shopVoucherSelectAdapter, shopVoucher);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.adapter.onVoucherChecked(this.voucher, compoundButton, z);
    }
}
