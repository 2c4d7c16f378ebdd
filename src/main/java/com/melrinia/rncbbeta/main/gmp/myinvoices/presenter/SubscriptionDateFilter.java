/*
 * Replaces a subscription's bills with those for which isValidByAppInfoDate accepts the stored
 * date, then returns the same subscription, changed in place. MyInvoicesPresenter drops
 * subscriptions with null bill lists before applying it, so the stream always gets a list.
 */
package com.melrinia.rncbbeta.main.gmp.myinvoices.presenter;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;

import java.util.Date;

/**
 * Лямбда-функция, которая производит лимитирование выставленных счетов на оплату по датам
 */
public final class SubscriptionDateFilter implements Function {
    private final Date date;

    public SubscriptionDateFilter(Date date) {
        this.date = date;
    }

    @Override
    public final Object apply(Object input) {
        Date date = this.date;
        GmpSubscription gmpSubscription = (GmpSubscription) input;
        gmpSubscription.setBills(Stream.of(gmpSubscription.getBills())
                .filter(bill -> bill.isValidByAppInfoDate(date))
                .toList());
        return gmpSubscription;
    }
}
