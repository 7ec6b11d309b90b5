/*
 * Adapts a FetchClickListener to an RxJava Action1 so that a fetch can report its outcome back
 * through onFetchResult.
 */
package com.caltanix.app.ui.coupon.adapter;

import rx.functions.Action1;

final class FetchResultAction implements Action1 {
    private final GetCouponAdapter.FetchClickListener target;

    private FetchResultAction(GetCouponAdapter.FetchClickListener target) {
        this.target = target;
    }

    public static Action1 of(GetCouponAdapter.FetchClickListener target) {
        return new FetchResultAction(target);
    }

    @Override
    public void call(Object result) {
        // The emitted value must be a Boolean; any other type throws ClassCastException here.
        target.onFetchResult((Boolean) result);
    }
}
