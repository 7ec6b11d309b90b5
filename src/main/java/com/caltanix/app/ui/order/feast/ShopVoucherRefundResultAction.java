/*
 * Rx callback that casts each emitted value to ResponseJson and passes it, along with the wrapped
 * downstream action, to the static ShopVoucherRefundViewModel.notifyRefundResult, which does the
 * handling.
 */
package com.caltanix.app.ui.order.feast;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ShopVoucherRefundResultAction implements Action1 {
    private final Action1 action;

    private ShopVoucherRefundResultAction(Action1 action) {
        this.action = action;
    }

    public static Action1 create(Action1 action) {
        return new ShopVoucherRefundResultAction(action);
    }

    @Override
    public void call(Object o) {
        ShopVoucherRefundViewModel.notifyRefundResult(action, (ResponseJson) o);
    }
}
