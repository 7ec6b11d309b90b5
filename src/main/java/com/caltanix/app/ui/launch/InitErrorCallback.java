/*
 * Shared stateless error handler for the launch init request: getInstance returns one singleton
 * whose call forwards the throwable to LaunchViewModel.onInitError.
 */
package com.caltanix.app.ui.launch;

import rx.functions.Action1;

final class InitErrorCallback implements Action1<Throwable> {
    private static final InitErrorCallback INSTANCE = new InitErrorCallback();

    private InitErrorCallback() {}

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        LaunchViewModel.onInitError(throwable);
    }
}
