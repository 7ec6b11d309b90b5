package com.caltanix.app.ui.order.sommelier;

import rx.functions.Action1;

final class OrderDetailFlagAction2 implements Action1 {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailFlagAction2(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierOrderDetailActivity activity) {
        return new OrderDetailFlagAction2(activity);
    }

    @Override
    public void call(Object o) {
        SommelierOrderDetailActivity.access$6800(activity, (Boolean) o);
    }
}
