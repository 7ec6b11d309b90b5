/*
 * Forwards every click on the view it is registered on to OrdinaryInvoiceActivity_.onViewClick,
 * passing the clicked view unchanged.
 */
package com.caltanix.app.ui.invoice;

import android.view.View;

class OrdinaryInvoiceSubmitClickListener implements View.OnClickListener {
  final OrdinaryInvoiceActivity_ activity;

  OrdinaryInvoiceSubmitClickListener(OrdinaryInvoiceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
