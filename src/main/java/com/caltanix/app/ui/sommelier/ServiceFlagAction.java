/*
 * Rx callback that passes each Boolean emission to SommelierDetailServiceFragment.bindAdapter.
 */
package com.caltanix.app.ui.sommelier;

import rx.functions.Action1;

final class ServiceFlagAction implements Action1 {
  private final SommelierDetailServiceFragment fragment;

  private ServiceFlagAction(SommelierDetailServiceFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SommelierDetailServiceFragment fragment) {
    return new ServiceFlagAction(fragment);
  }

  @Override
  public void call(Object o) {
    // A value of any other type throws ClassCastException at this cast.
    fragment.bindAdapter((Boolean) o);
  }
}
