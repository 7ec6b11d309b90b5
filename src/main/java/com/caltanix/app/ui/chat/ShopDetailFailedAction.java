/*
 * Error callback for the shop-detail request: it casts the error to Throwable and passes it,
 * together with the observer adapter it was created with, to ShopWineViewModel's static failure
 * handler.
 */
package com.caltanix.app.ui.chat;

import com.caltanix.app.model.ObserverAdapter;

import rx.functions.Action1;

final class ShopDetailFailedAction implements Action1 {
    private final ObserverAdapter adapter;

    private ShopDetailFailedAction(ObserverAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(ObserverAdapter adapter) {
        return new ShopDetailFailedAction(adapter);
    }

    @Override
    public void call(Object error) {
        ShopWineViewModel.onShopDetailFailed(adapter, (Throwable) error);
    }
}
