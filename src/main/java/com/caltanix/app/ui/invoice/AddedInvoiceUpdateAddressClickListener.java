/*
 * Forwards every click on the view it is registered on to AddedInvoiceActivity_.onViewClick,
 * passing the clicked view unchanged.
 */
package com.caltanix.app.ui.invoice;

import android.view.View;

class AddedInvoiceUpdateAddressClickListener implements View.OnClickListener {
  final AddedInvoiceActivity_ activity;

  AddedInvoiceUpdateAddressClickListener(AddedInvoiceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
