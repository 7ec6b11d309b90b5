/*
 * Rx callback that passes each Boolean emission to
 * SommelierDetailServiceFragment.onServicesLoaded.
 */
package com.caltanix.app.ui.sommelier;

import rx.functions.Action1;

final class ServiceStateAction implements Action1 {
  private final SommelierDetailServiceFragment fragment;

  private ServiceStateAction(SommelierDetailServiceFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SommelierDetailServiceFragment fragment) {
    return new ServiceStateAction(fragment);
  }

  @Override
  public void call(Object o) {
    // A value of any other type throws ClassCastException at this cast.
    fragment.onServicesLoaded((Boolean) o);
  }
}
