package com.caltanix.app.ui.chat;

import com.caltanix.app.model.ObserverAdapter;

import rx.functions.Action1;

final class ShopWineErrorAction implements Action1 {
    private final ObserverAdapter adapter;

    private ShopWineErrorAction(ObserverAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(ObserverAdapter adapter) {
        return new ShopWineErrorAction(adapter);
    }

    @Override
    public void call(Object error) {
        ShopWineViewModel.onWineInfoFailed(adapter, (Throwable) error);
    }
}
