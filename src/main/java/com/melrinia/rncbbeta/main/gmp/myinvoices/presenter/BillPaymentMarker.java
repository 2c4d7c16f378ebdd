/*
 * Marks one bill as paid when an operation's UIN equals the bill number, ignoring case. It hands
 * the operation back unchanged, so mapping it over operation contents only flags the bill as a
 * side effect. Nothing here ever clears the flag.
 */
package com.melrinia.rncbbeta.main.gmp.myinvoices.presenter;

import com.annimon.stream.function.Function;
import com.melrinia.rncbbeta.dataclasses.gmp.Bill;
import com.melrinia.rncbbeta.dataclasses.operation.OperationContent;

/**
 * Лямбда-функция, которая отмечает выставленные счета на оплату, которые были уже оплачены.
 */
public final class BillPaymentMarker implements Function {
    private final Bill bill;

    public BillPaymentMarker(Bill bill) {
        this.bill = bill;
    }

    @Override
    public final Object apply(Object input) {
        Bill bill = this.bill;
        OperationContent operationContent = (OperationContent) input;
        if (bill.getBillNum().equalsIgnoreCase(operationContent.getUIN()))
            bill.setPayed(true);
        return operationContent;
    }
}
