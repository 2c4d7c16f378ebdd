/*
 * Dagger qualifier, kept at runtime; ViewModule tags its View-derived Context with it.
 */
package com.melrinia.rncbbeta.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewContext {
}
