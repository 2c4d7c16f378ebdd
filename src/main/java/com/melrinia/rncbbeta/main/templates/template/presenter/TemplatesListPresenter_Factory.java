/*
 * Builds presenters for dependency injection: create returns one shared factory, made lazily
 * through the nested holder, and each get call constructs a new presenter with no arguments.
 */
package com.melrinia.rncbbeta.main.templates.template.presenter;

import dagger.internal.Factory;

public final class TemplatesListPresenter_Factory
        implements Factory<TemplatesListPresenter> {
    private static final class InstanceHolder {
        private static final TemplatesListPresenter_Factory INSTANCE =
                new TemplatesListPresenter_Factory();
    }

    @Override
    public TemplatesListPresenter get() {
        // Each call yields a distinct presenter, so nothing is shared between callers.
        return newInstance();
    }

    public static TemplatesListPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TemplatesListPresenter newInstance() {
        return new TemplatesListPresenter();
    }
}
