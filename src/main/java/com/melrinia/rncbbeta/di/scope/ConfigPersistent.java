/*
 * Dagger scope: a component carrying it keeps one instance per binding marked with it.
 */
package com.melrinia.rncbbeta.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigPersistent {
}
