/*
 * Three actions a credit function block reports to its host.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.block.callback;

public interface CreditFunctionCallback {
    void replenish();
    void graph();
    void actions();
}
