/*
 * Declares three account screen actions a listener handles: actions, payments and replenish.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.block.callback;

public interface AccountFunctionCallback {

    void actions();

    void payments();

    void replenish();
}
