/*
 * Shared stateless error handler for the upgrade request: getInstance returns one singleton whose
 * call forwards the throwable to LaunchViewModel.onUpgradeError.
 */
package com.caltanix.app.ui.launch;

import rx.functions.Action1;

final class UpgradeErrorCallback implements Action1<Throwable> {
    private static final UpgradeErrorCallback INSTANCE = new UpgradeErrorCallback();

    private UpgradeErrorCallback() {}

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        LaunchViewModel.onUpgradeError(throwable);
    }
}
