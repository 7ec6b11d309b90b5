/*
 * Click handler tied to one ServiceStar row: it keeps the adapter and the star passed to create
 * and, on click, asks the adapter to open that star's detail screen.
 */
package com.caltanix.app.ui.sommelier.sommelier;

import android.view.View;

import com.caltanix.app.model.entity.ServiceStar;

final class ServiceStarClickListener implements View.OnClickListener {
    private final ServiceStarListAdapter adapter;
    private final ServiceStar star;

    private ServiceStarClickListener(ServiceStarListAdapter adapter, ServiceStar star) {
        this.adapter = adapter;
        this.star = star;
    }

    public static View.OnClickListener create(ServiceStarListAdapter adapter, ServiceStar star) {
        return new ServiceStarClickListener(adapter, star);
    }

    @Override
    public void onClick(View v) {
        adapter.startSommelierDetail(star, v);
    }
}
