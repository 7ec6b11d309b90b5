/*
 * Forwards every click on the view it is registered on to AddedInvoiceActivity_.onViewClick,
 * handing over the clicked view as is.
 */
package com.caltanix.app.ui.invoice;

import android.view.View;

class AddedInvoiceBusinessPicUpdateClickListener implements View.OnClickListener {
  final AddedInvoiceActivity_ activity;

  AddedInvoiceBusinessPicUpdateClickListener(AddedInvoiceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
