/*
 * Rx error callback that casts the emitted object to Throwable and routes it to the bound view
 * model's handleRefundError, so the model can be used wherever only an Action1 fits.
 */
package com.caltanix.app.ui.order.feast;

import rx.functions.Action1;

final class ShopVoucherRefundErrorAction implements Action1 {
    private final ShopVoucherRefundViewModel model;

    private ShopVoucherRefundErrorAction(ShopVoucherRefundViewModel model) {
        this.model = model;
    }

    public static Action1 create(ShopVoucherRefundViewModel model) {
        return new ShopVoucherRefundErrorAction(model);
    }

    @Override
    public void call(Object o) {
        model.handleRefundError((Throwable) o);
    }
}
