/*
 * Bound in FragmentService.onViewCreated to clicks on the phone wrapper; it forwards each click
 * event to callHotline, which ignores the event and opens the dialer.
 */
package com.caltanix.app.ui.service;

import rx.functions.Action1;

final class PhoneClickAction implements Action1 {
  private final FragmentService service;

  private PhoneClickAction(FragmentService service) {
    this.service = service;
  }

  public static Action1 create(FragmentService service) {
    return new PhoneClickAction(service);
  }

  @Override
  public void call(Object event) {
    service.callHotline(event);
  }
}
