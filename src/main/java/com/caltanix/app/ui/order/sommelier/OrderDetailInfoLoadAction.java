/*
 * Passes each value emitted to this Rx Action1 on to SommelierOrderDetailActivity.access$6700,
 * cast to SommelierOrderDetailInfo, together with the activity captured by create.
 */
package com.caltanix.app.ui.order.sommelier;

import com.caltanix.app.model.response.SommelierOrderDetailInfo;

import rx.functions.Action1;

final class OrderDetailInfoLoadAction implements Action1 {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailInfoLoadAction(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierOrderDetailActivity activity) {
        return new OrderDetailInfoLoadAction(activity);
    }

    @Override
    public void call(Object o) {
        // A value of any other type makes the cast throw ClassCastException; a null value is
        // passed on as null.
        SommelierOrderDetailActivity.access$6700(activity, (SommelierOrderDetailInfo) o);
    }
}
