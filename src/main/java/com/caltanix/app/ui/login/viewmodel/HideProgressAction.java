/*
 * A single shared Action0 that calls LoginViewModel.dismissProgress to hide the progress dialog;
 * it holds no state, so one instance serves every request.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action0;

final class HideProgressAction implements Action0 {

    private static final HideProgressAction INSTANCE = new HideProgressAction();

    private HideProgressAction() {
    }

    public static Action0 get() {
        return INSTANCE;
    }

    @Override
    public void call() {
        LoginViewModel.dismissProgress();
    }

}
