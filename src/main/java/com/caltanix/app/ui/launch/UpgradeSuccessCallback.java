/*
 * Shared stateless success handler for the upgrade request: getInstance returns one singleton
 * whose call forwards the flag to LaunchViewModel.onUpgradeSuccess.
 */
package com.caltanix.app.ui.launch;

import rx.functions.Action1;

final class UpgradeSuccessCallback implements Action1<Boolean> {

    private static final UpgradeSuccessCallback INSTANCE = new UpgradeSuccessCallback();

    private UpgradeSuccessCallback() {}

    public static Action1<Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Boolean aBoolean) {
        LaunchViewModel.onUpgradeSuccess(aBoolean);
    }
}
