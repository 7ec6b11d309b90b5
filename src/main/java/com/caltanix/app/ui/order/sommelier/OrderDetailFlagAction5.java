package com.caltanix.app.ui.order.sommelier;

import rx.functions.Action1;

final class OrderDetailFlagAction5 implements Action1 {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailFlagAction5(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierOrderDetailActivity activity) {
        return new OrderDetailFlagAction5(activity);
    }

    @Override
    public void call(Object o) {
        SommelierOrderDetailActivity.access$7500(activity, (Boolean) o);
    }
}
