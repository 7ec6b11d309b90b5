package com.caltanix.app.ui.order.sommelier;

import rx.functions.Action1;

final class OrderDetailFlagAction4 implements Action1 {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailFlagAction4(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierOrderDetailActivity activity) {
        return new OrderDetailFlagAction4(activity);
    }

    @Override
    public void call(Object o) {
        SommelierOrderDetailActivity.access$7300(activity, (Boolean) o);
    }
}
