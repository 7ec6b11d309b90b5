/*
 * A single stateless callback passed with invite requests. Each response it receives goes to
 * BanquetRecyclerAdapter.handleResponse, so one shared instance serves every row.
 */
package com.caltanix.app.ui.sommelier.banquet;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ResponseAction implements Action1<ResponseJson> {
    private static final ResponseAction instance = new ResponseAction();

    private ResponseAction() {}

    public static Action1<ResponseJson> getInstance() {
        return instance;
    }

    @Override
    public void call(ResponseJson responseJson) {
        BanquetRecyclerAdapter.handleResponse(responseJson);
    }
}
