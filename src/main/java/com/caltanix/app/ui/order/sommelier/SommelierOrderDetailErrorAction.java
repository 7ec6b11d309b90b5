/*
 * Rx error callback for the sommelier order detail request: it casts the emitted object to
 * Throwable and hands it to the view model's onLoadError.
 */
package com.caltanix.app.ui.order.sommelier;

import rx.functions.Action1;

/**
 * 侍酒师订单详情请求出错
 */
final class SommelierOrderDetailErrorAction implements Action1 {

    private final SommelierOrderDetailViewModel model;

    private SommelierOrderDetailErrorAction(SommelierOrderDetailViewModel model) {
        this.model = model;
    }

    public static Action1 create(SommelierOrderDetailViewModel model) {
        return new SommelierOrderDetailErrorAction(model);
    }

    @Override
    public void call(Object o) {
        model.onLoadError((Throwable) o);
    }
}
