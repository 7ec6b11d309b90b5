/*
 * Rx callback that forwards a reject result to BaseAppActivity.showRejectResult. It holds the
 * activity strongly and is built only through create.
 */
package com.caltanix.app.base;

import rx.functions.Action1;

final class RejectCallback implements Action1<Boolean> {
    private final BaseAppActivity activity;

    private RejectCallback(BaseAppActivity activity) {
        this.activity = activity;
    }

    public static Action1<Boolean> create(BaseAppActivity activity) {
        return new RejectCallback(activity);
    }

    @Override
    public void call(Boolean result) {
        activity.showRejectResult(result);
    }
}
