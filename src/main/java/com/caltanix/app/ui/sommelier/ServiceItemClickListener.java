/*
 * Click listener bound to one Service item, which asks SommelierDetailServiceAdapter to open that
 * service's page when tapped.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

import com.caltanix.app.model.entity.Service;

final class ServiceItemClickListener implements View.OnClickListener {
  private final SommelierDetailServiceAdapter adapter;
  private final Service service;

  private ServiceItemClickListener(SommelierDetailServiceAdapter adapter, Service service) {
    this.adapter = adapter;
    this.service = service;
  }

  public static View.OnClickListener create(SommelierDetailServiceAdapter adapter, Service service) {
    return new ServiceItemClickListener(adapter, service);
  }

  @Override
  public void onClick(View view) {
    // The captured service is passed rather than a position, so the listener stays tied to its
    // item.
    adapter.openServicePage(service, view);
  }
}
