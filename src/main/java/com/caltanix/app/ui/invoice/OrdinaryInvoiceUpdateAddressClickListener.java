/*
 * Forwards every click on the view it is registered on to OrdinaryInvoiceActivity_.onViewClick,
 * passing the clicked view along unchanged.
 */
package com.caltanix.app.ui.invoice;

import android.view.View;

class OrdinaryInvoiceUpdateAddressClickListener implements View.OnClickListener {
  final OrdinaryInvoiceActivity_ activity;

  OrdinaryInvoiceUpdateAddressClickListener(OrdinaryInvoiceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
