/*
 * Bridges an RxJava Action1 to the order adapter: each emitted value is cast to Boolean and handed
 * to handleSommelierDeleteResult; a value of any other type fails the cast with
 * ClassCastException.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterSommelierDeleteResultAction implements Action1 {
  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterSommelierDeleteResultAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

  public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterSommelierDeleteResultAction(adapter);
  }

  @Override public void call(Object p1) {
    adapter.handleSommelierDeleteResult((Boolean) p1);
  }
}
