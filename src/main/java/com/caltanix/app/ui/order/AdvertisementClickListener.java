/*
 * Click handler tied to one AdvertisementAdapter and one AdvertisementInfo through the static
 * create factory. Each click passes the adapter, that info and the clicked view to
 * AdvertisementAdapter.access$3500, so the adapter handles the click for that item.
 */
package com.caltanix.app.ui.order;

import com.caltanix.app.model.entity.AdvertisementInfo;

final class AdvertisementClickListener implements android.view.View.OnClickListener {
    private final AdvertisementAdapter adapter;
    private final AdvertisementInfo info;

    private AdvertisementClickListener(AdvertisementAdapter adapter, AdvertisementInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    public static android.view.View.OnClickListener create(AdvertisementAdapter adapter, AdvertisementInfo info) {
        return new AdvertisementClickListener(adapter, info);
    }

    @Override
    public void onClick(android.view.View view) {
        com.caltanix.app.ui.order.AdvertisementAdapter.access$3500(adapter, info, view);
    }
}
