/*
 * Stateless RxJava callback shared through one static instance: each emitted ResponseJson is
 * passed to the static SommelierDetailActivity.checkResponseOk, so no activity reference is held.
 */
package com.caltanix.app.ui.sommelier;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class SommelierDetailResponseAction implements Action1 {
    private static final SommelierDetailResponseAction INSTANCE = new SommelierDetailResponseAction();

    private SommelierDetailResponseAction() {
    }


    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object response) {
        SommelierDetailActivity.checkResponseOk((ResponseJson) response);
    }
}
