/*
 * Supplies TransferOwnAccountSuccessPresenter instances to the dependency graph: create() returns
 * one shared factory, and every get() builds a new presenter through newInstance().
 */
package com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.presenter;

import dagger.internal.Factory;

/**
 * Фабрика сгенерированна фреймворком Dagger2.
 *
 * Предназначена для создания нового экземпляра Presenter'а.
 */
public final class TransferOwnAccountSuccessPresenter_Factory implements Factory<TransferOwnAccountSuccessPresenter> {

    /**
     * The holder delays building the single factory until create() first touches it, and JVM class
     * initialization runs that exactly once.
     */
    private static final class InstanceHolder {
        private static final TransferOwnAccountSuccessPresenter_Factory INSTANCE = new TransferOwnAccountSuccessPresenter_Factory();
    }

    public static TransferOwnAccountSuccessPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TransferOwnAccountSuccessPresenter newInstance() {
        return new TransferOwnAccountSuccessPresenter();
    }

    @Override
    public TransferOwnAccountSuccessPresenter get() {
        return newInstance();
    }
}
