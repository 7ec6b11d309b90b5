/*
 * Bound in FragmentService.onViewCreated to clicks on the online-service wrapper; it forwards each
 * click event to startOnlineChat, which ignores the event and opens the chat.
 */
package com.caltanix.app.ui.service;

import rx.functions.Action1;

final class OnlineServiceClickAction implements Action1 {
  private final FragmentService service;

  private OnlineServiceClickAction(FragmentService service) {
    this.service = service;
  }

  public static Action1 create(FragmentService service) {
    return new OnlineServiceClickAction(service);
  }

  @Override
  public void call(Object event) {
    service.startOnlineChat(event);
  }
}
