package com.caltanix.app.ui.order.sommelier;

import rx.functions.Action1;

final class OrderDetailFlagAction3 implements Action1 {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailFlagAction3(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierOrderDetailActivity activity) {
        return new OrderDetailFlagAction3(activity);
    }

    @Override
    public void call(Object o) {
        SommelierOrderDetailActivity.access$7100(activity, (Boolean) o);
    }
}
