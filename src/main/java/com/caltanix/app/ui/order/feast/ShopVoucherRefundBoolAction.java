/*
 * Rx callback that casts each emitted value to Boolean and hands it to the refund activity's
 * showRefundResult; an emission of any other type fails the cast with ClassCastException.
 */
package com.caltanix.app.ui.order.feast;

import rx.functions.Action1;

final class ShopVoucherRefundBoolAction implements Action1 {
    private final ShopVoucherRefundActivity activity;

    private ShopVoucherRefundBoolAction(ShopVoucherRefundActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ShopVoucherRefundActivity activity) {
        return new ShopVoucherRefundBoolAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.showRefundResult((Boolean) o);
    }
}
