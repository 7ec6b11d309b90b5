package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailBooleanAction implements Action1 {
    private final OrderDetailActivity activity;

    private OrderDetailBooleanAction(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderDetailActivity activity) {
        return new OrderDetailBooleanAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onDeleteWineOrderResult((Boolean) o);
    }
}
