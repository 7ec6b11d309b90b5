/*
 * Rx callback for a loaded sommelier order detail: it casts the emitted object to
 * SommelierOrderDetailInfo and passes it, with the activity, to a static method of
 * SommelierOrderDetailActivity.
 */
package com.caltanix.app.ui.order.sommelier;

import com.caltanix.app.model.response.SommelierOrderDetailInfo;

import rx.functions.Action1;

/**
 * 侍酒师订单详情加载完成
 */
final class SommelierOrderRequestCallback implements Action1 {

    private final SommelierOrderDetailActivity activity;

    private SommelierOrderRequestCallback(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierOrderDetailActivity activity) {
        return new SommelierOrderRequestCallback(activity);
    }

    @Override
    public void call(Object o) {
        SommelierOrderDetailActivity.access$6600(activity, (SommelierOrderDetailInfo) o);
    }
}
