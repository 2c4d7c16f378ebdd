/*
 * Fills the fragment's presenter field. The injector keeps a provider and asks it for a presenter
 * on every injectMembers call, then writes that presenter straight into the field.
 */
package com.melrinia.rncbbeta.main.templates.template.view;

import com.melrinia.rncbbeta.main.templates.template.ITemplatesListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplatesListFragment_MembersInjector
        implements MembersInjector<TemplatesListFragment> {
    private final Provider<ITemplatesListContract.Presenter> mPresenterProvider;

    public TemplatesListFragment_MembersInjector(
            Provider<ITemplatesListContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TemplatesListFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static MembersInjector<TemplatesListFragment> create(
            Provider<ITemplatesListContract.Presenter> mPresenterProvider) {
        return new TemplatesListFragment_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(TemplatesListFragment instance,
                                        ITemplatesListContract.Presenter mPresenter) {
        // A direct assignment, which works because the field has package access and this class is
        // in the same package.
        instance.presenter = mPresenter;
    }
}
