/*
 * Rx error callback that casts the emitted object to Throwable and routes it to the bound view
 * model's handleAfterSaleError, so the model can be used wherever only an Action1 fits.
 */
package com.caltanix.app.ui.order.feast;

import rx.functions.Action1;

final class ShopVoucherRefundFailureAction implements Action1 {
    private final ShopVoucherRefundViewModel model;

    private ShopVoucherRefundFailureAction(ShopVoucherRefundViewModel model) {
        this.model = model;
    }

    public static Action1 create(ShopVoucherRefundViewModel model) {
        return new ShopVoucherRefundFailureAction(model);
    }

    @Override
    public void call(Object o) {
        model.handleAfterSaleError((Throwable) o);
    }
}
