/*
 * Shared stateless success handler for the launch init request: getInstance returns one singleton
 * whose call forwards the flag to LaunchViewModel.onInitSuccess.
 */
package com.caltanix.app.ui.launch;

import rx.functions.Action1;

final class InitSuccessCallback implements Action1<Boolean> {
    private static final InitSuccessCallback INSTANCE = new InitSuccessCallback();

    private InitSuccessCallback() {}

    public static Action1<Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Boolean aBoolean) {
        LaunchViewModel.onInitSuccess(aBoolean);
    }
}
