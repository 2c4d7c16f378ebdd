/*
 * Wraps a RequestMoney in an event with action REQUEST_MONEY_EVENT and a custom event type, so a
 * listener can check the type and action before reading the request through its getter.
 */
package com.melrinia.rncbbeta.main.requestmoney.detail.event;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoney;

public class PushRequestMoneyEvent extends Event {

  private RequestMoney mRequestMoney;

  public PushRequestMoneyEvent(RequestMoney requestMoney) {
    super(Action.REQUEST_MONEY_EVENT, -1);
    this.mRequestMoney = requestMoney;
  }

  @Override
  public EventType getEventType() {
    return EventType.CUSTOM_EVENT;
  }

  public RequestMoney getRequestMoney() {
    return mRequestMoney;
  }

}
