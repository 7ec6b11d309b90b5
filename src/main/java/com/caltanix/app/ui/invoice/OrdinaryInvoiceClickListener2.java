package com.caltanix.app.ui.invoice;

import android.view.View;

class OrdinaryInvoiceClickListener2 implements View.OnClickListener {
  final OrdinaryInvoiceActivity_ activity;

  OrdinaryInvoiceClickListener2(OrdinaryInvoiceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
