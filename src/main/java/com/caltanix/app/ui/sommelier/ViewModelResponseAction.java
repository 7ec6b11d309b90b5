/*
 * Success callback tying a SommelierViewModel, one SommelierRequest and an ObserverAdapter
 * together: each ResponseJson emitted is passed with the stored request and adapter to the model's
 * handleResponse. Because request and adapter are final, each instance answers only the request it
 * was created for.
 */
package com.caltanix.app.ui.sommelier;

import com.biz.http.ResponseJson;
import com.caltanix.app.model.ObserverAdapter;
import com.caltanix.app.model.request.SommelierRequest;

import rx.functions.Action1;

final class ViewModelResponseAction implements Action1 {
    private final SommelierViewModel model;
    private final SommelierRequest request;
    private final ObserverAdapter adapter;

    private ViewModelResponseAction(SommelierViewModel model, SommelierRequest request, ObserverAdapter adapter) {
        this.model = model;
        this.request = request;
        this.adapter = adapter;
    }

    public static Action1 create(SommelierViewModel model, SommelierRequest request, ObserverAdapter adapter) {
        return new ViewModelResponseAction(model, request, adapter);
    }

    @Override
    public void call(Object response) {
        model.handleResponse(request, adapter, (ResponseJson) response);
    }
}
