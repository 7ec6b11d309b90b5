/*
 * Rx callback for a banquet order refund result: it casts the emitted object to Boolean and passes
 * it, with the activity, to a static method of SommelierOrderDetailActivity.
 */
package com.caltanix.app.ui.order.sommelier;

import rx.functions.Action1;

/**
 * 团宴订单协商取消（退款）的结果
 */
final class OrderRefundCallback implements Action1 {

    private final SommelierOrderDetailActivity activity;

    private OrderRefundCallback(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierOrderDetailActivity activity) {
        return new OrderRefundCallback(activity);
    }

    @Override
    public void call(Object o) {
        SommelierOrderDetailActivity.access$8000(activity, (Boolean) o);
    }
}
