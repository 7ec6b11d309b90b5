/*
 * Adapts an Rx Action1 callback to SommelierOrderDetailActivity.access$7700, handing it the
 * activity captured by create and each emitted value as a Boolean.
 */
package com.caltanix.app.ui.order.sommelier;

import rx.functions.Action1;

final class OrderDetailBanquetBreakOffResultAction implements Action1 {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailBanquetBreakOffResultAction(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierOrderDetailActivity activity) {
        return new OrderDetailBanquetBreakOffResultAction(activity);
    }

    @Override
    public void call(Object o) {
        // A value that is not a Boolean makes the cast throw ClassCastException; a null value
        // passes the cast as null.
        SommelierOrderDetailActivity.access$7700(activity, (Boolean) o);
    }
}
