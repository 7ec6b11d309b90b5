/*
 * RxJava callback that casts each emitted object to SommelierDetailInfo and passes it to the
 * captured activity's onRefreshBanquet; an emission of another type throws ClassCastException.
 */
package com.caltanix.app.ui.sommelier;

import com.caltanix.app.model.response.SommelierDetailInfo;

import rx.functions.Action1;

final class SommelierDetailInfoRenderAction implements Action1 {
    private final SommelierDetailActivity activity;

    private SommelierDetailInfoRenderAction(SommelierDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierDetailActivity activity) {
        return new SommelierDetailInfoRenderAction(activity);
    }

    @Override
    public void call(Object info) {
        activity.onRefreshBanquet((SommelierDetailInfo) info);
    }
}
