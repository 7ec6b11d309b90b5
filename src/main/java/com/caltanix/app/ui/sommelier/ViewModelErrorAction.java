/*
 * RxJava callback that carries a SommelierViewModel and an ObserverAdapter; each value it receives
 * is cast to Throwable and passed with both to the static SommelierViewModel.onRequestError.
 */
package com.caltanix.app.ui.sommelier;

import com.caltanix.app.model.ObserverAdapter;

import rx.functions.Action1;

final class ViewModelErrorAction implements Action1 {
    private final SommelierViewModel model;
    private final ObserverAdapter adapter;

    private ViewModelErrorAction(SommelierViewModel model, ObserverAdapter adapter) {
        this.model = model;
        this.adapter = adapter;
    }

    public static Action1 create(SommelierViewModel model, ObserverAdapter adapter) {
        return new ViewModelErrorAction(model, adapter);
    }

    @Override
    public void call(Object error) {
        SommelierViewModel.onRequestError(model, adapter, (Throwable) error);
    }
}
