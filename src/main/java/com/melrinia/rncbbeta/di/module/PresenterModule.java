/*
 * An empty Dagger module that declares no bindings of its own.
 */
package com.melrinia.rncbbeta.di.module;

@dagger.Module
public abstract class PresenterModule {
}
