/*
 * Adapts an Rx Action1 callback to SommelierOrderDetailActivity.access$7900, handing it the
 * activity captured by create and each emitted value as a Boolean.
 */
package com.caltanix.app.ui.order.sommelier;

import rx.functions.Action1;

final class OrderDetailConsultCancelResultAction implements Action1 {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailConsultCancelResultAction(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierOrderDetailActivity activity) {
        return new OrderDetailConsultCancelResultAction(activity);
    }

    @Override
    public void call(Object o) {
        // A non-Boolean value makes this cast throw ClassCastException, while null passes through
        // the cast unchanged.
        SommelierOrderDetailActivity.access$7900(activity, (Boolean) o);
    }
}
