/*
 * Rx callback that passes a sommelier-order reject result to
 * BaseAppActivity.showSommelierRejectResult. Like RejectCallback, it keeps a strong activity
 * reference and is made only via create.
 */
package com.caltanix.app.base;

import rx.functions.Action1;

final class SommelierRejectCallback implements Action1<Boolean> {
    private final BaseAppActivity activity;

    private SommelierRejectCallback(BaseAppActivity activity) {
        this.activity = activity;
    }

    public static Action1<Boolean> create(BaseAppActivity activity) {
        return new SommelierRejectCallback(activity);
    }

    @Override
    public void call(Boolean result) {
        activity.showSommelierRejectResult(result);
    }
}
