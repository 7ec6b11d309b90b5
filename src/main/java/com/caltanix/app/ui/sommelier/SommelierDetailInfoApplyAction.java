/*
 * RxJava callback that casts each emitted object to SommelierDetailInfo and passes it to the
 * captured activity's onSommelierDetailLoaded; an emission of another type throws
 * ClassCastException.
 */
package com.caltanix.app.ui.sommelier;

import com.caltanix.app.model.response.SommelierDetailInfo;

import rx.functions.Action1;

final class SommelierDetailInfoApplyAction implements Action1 {
    private final SommelierDetailActivity activity;

    private SommelierDetailInfoApplyAction(SommelierDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierDetailActivity activity) {
        return new SommelierDetailInfoApplyAction(activity);
    }

    @Override
    public void call(Object info) {
        activity.onSommelierDetailLoaded((SommelierDetailInfo) info);
    }
}
