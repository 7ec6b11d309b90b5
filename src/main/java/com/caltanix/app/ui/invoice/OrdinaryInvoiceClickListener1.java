package com.caltanix.app.ui.invoice;

import android.view.View;

class OrdinaryInvoiceClickListener1 implements View.OnClickListener {
  final OrdinaryInvoiceActivity_ activity;

  OrdinaryInvoiceClickListener1(OrdinaryInvoiceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
