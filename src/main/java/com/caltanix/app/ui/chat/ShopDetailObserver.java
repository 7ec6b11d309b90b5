/*
 * Observer adapter for the shop-detail request; it casts each emitted value to ResponseJson and
 * passes it to the shop-detail activity's handleShopResponse method.
 */
package com.caltanix.app.ui.chat;

import com.biz.http.ResponseJson;
import com.caltanix.app.model.ObserverAdapter;

final class ShopDetailObserver implements ObserverAdapter {
    private final ShopDetailActivity activity;

    private ShopDetailObserver(ShopDetailActivity activity) {
        this.activity = activity;
    }

    public static ObserverAdapter create(ShopDetailActivity activity) {
        return new ShopDetailObserver(activity);
    }

    @Override
    public void onNext(Object response) {
        activity.handleShopResponse((ResponseJson) response);
    }
}
