/*
 * Observer adapter for the wine-detail request; it casts each emitted value to ResponseJson and
 * passes it to the wine-detail activity's onWineLoaded method.
 */
package com.caltanix.app.ui.chat;

import com.biz.http.ResponseJson;
import com.caltanix.app.model.ObserverAdapter;

final class WineDetailObserver implements ObserverAdapter {
    private final WineDetailActivity activity;

    private WineDetailObserver(WineDetailActivity activity) {
        this.activity = activity;
    }

    public static ObserverAdapter create(WineDetailActivity activity) {
        return new WineDetailObserver(activity);
    }

    @Override
    public void onNext(Object response) {
        activity.onWineLoaded((ResponseJson) response);
    }
}
