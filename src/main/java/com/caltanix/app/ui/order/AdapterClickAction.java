/*
 * A click listener that hands every click on its view to the adapter class's static handleClick,
 * passing the stored adapter explicitly with the clicked view.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class AdapterClickAction implements View.OnClickListener {

  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterClickAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

    public static View.OnClickListener create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterClickAction( adapter);
  }

  @Override
  public void onClick(View view) {
    BaseOrderRecyclerViewAdapter.handleClick( adapter, view);
  }
}
