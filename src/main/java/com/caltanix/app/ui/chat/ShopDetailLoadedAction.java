/*
 * Success callback for the shop-detail request: it casts the emitted value to ResponseJson and
 * passes it, together with the observer adapter it was created with, to ShopWineViewModel's static
 * loaded handler.
 */
package com.caltanix.app.ui.chat;

import com.biz.http.ResponseJson;
import com.caltanix.app.model.ObserverAdapter;

import rx.functions.Action1;

final class ShopDetailLoadedAction implements Action1 {
    private final ObserverAdapter adapter;

    private ShopDetailLoadedAction(ObserverAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(ObserverAdapter adapter) {
        return new ShopDetailLoadedAction(adapter);
    }

    @Override
    public void call(Object response) {
        ShopWineViewModel.onShopDetailLoaded(adapter, (ResponseJson) response);
    }
}
