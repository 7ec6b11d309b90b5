/*
 * Forwards every click on the view it is registered on to MyInvoiceActivity_.onViewClick with the
 * clicked view.
 */
package com.caltanix.app.ui.invoice;

import android.view.View;

class MyInvoiceOrdinaryTabClickListener implements View.OnClickListener {
  final MyInvoiceActivity_ activity;

  MyInvoiceOrdinaryTabClickListener(MyInvoiceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
