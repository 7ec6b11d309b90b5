/*
 * Stateless shared Rx callback that casts each emitted object to ResponseJson and hands it to
 * SommelierRecyclerAdapter.handleResponse.
 */
package com.caltanix.app.ui.sommelier.sommelier;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ResponseJsonAction implements Action1 {

    private static final ResponseJsonAction INSTANCE = new ResponseJsonAction();
    private ResponseJsonAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object responseJson) {
        SommelierRecyclerAdapter.handleResponse((ResponseJson)responseJson);
    }
}
