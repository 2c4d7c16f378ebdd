/*
 * Dagger qualifier, kept at runtime, that separates same-typed bindings by annotation.
 */
package com.melrinia.rncbbeta.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceContext {
}
