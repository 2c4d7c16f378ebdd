/*
 * Carries an Account and its list position as a custom event under the debit-with-account list
 * update action. Both values are read back through getters. The presenter reloads its list,
 * allowing cached data, when such an event comes from another screen.
 */
package com.melrinia.rncbbeta.main.myproduct.debit_with_account.event;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;

/**
 * Ивент, необходимый для обновления списков дебитовых счетов
 */
public class UpdateDebitWithAccountListEvent extends Event {
    private Account account;
    private int position;

    public UpdateDebitWithAccountListEvent(int position, Account account) {
        super(Action.DEBIT_WITH_ACCOUNT_LIST_UPDATE_EVENT, -1);
        this.position = position;
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }

    public int getPosition() {
        return position;
    }
}
