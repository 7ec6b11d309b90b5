/*
 * Bridges an RxJava Action1 to the order adapter: each emitted value is cast to Boolean and passed
 * to handleBanquetDeleteResult, so the stream feeding it must emit Booleans.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterBanquetDeleteResultAction implements Action1 {
  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterBanquetDeleteResultAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

  public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterBanquetDeleteResultAction(adapter);
  }

  @Override public void call(Object p1) {
    adapter.handleBanquetDeleteResult((Boolean) p1);
  }
}
