/*
 * Rx error callback for the banquet order detail request: it casts the emitted object to Throwable
 * and hands it to the view model's onBanquetLoadError.
 */
package com.caltanix.app.ui.order.sommelier;

import rx.functions.Action1;

/**
 * 团宴订单详情请求出错
 */
final class BanquetOrderDetailErrorAction implements Action1 {

    private final SommelierOrderDetailViewModel model;

    private BanquetOrderDetailErrorAction(SommelierOrderDetailViewModel model) {
        this.model = model;
    }

    public static Action1 create(SommelierOrderDetailViewModel model) {
        return new BanquetOrderDetailErrorAction(model);
    }

    @Override
    public void call(Object o) {
        model.onBanquetLoadError((Throwable) o);
    }
}
