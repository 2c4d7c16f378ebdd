/*
 * Fills the fragment's mPresenter field from a Provider: injectMembers asks the provider for a
 * presenter and stores it through the static injectMPresenter. That method writes the
 * package-visible field directly, so this class has to stay in the fragment's package.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.view;

import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.ITaxRecoupmentCertificateListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxRecoupmentCertificateListFragment_MembersInjector implements MembersInjector<TaxRecoupmentCertificateListFragment> {
    private final Provider<ITaxRecoupmentCertificateListContract.Presenter> mPresenterProvider;

    public TaxRecoupmentCertificateListFragment_MembersInjector(Provider<ITaxRecoupmentCertificateListContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TaxRecoupmentCertificateListFragment> create(Provider<ITaxRecoupmentCertificateListContract.Presenter> mPresenterProvider) {
        return new TaxRecoupmentCertificateListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TaxRecoupmentCertificateListFragment instance) {
        // Each call takes a new get() from the provider, so whether separate injections share a
        // presenter depends on the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * The presenter is assigned as given, with no null check.
     */
    public static void injectMPresenter(TaxRecoupmentCertificateListFragment instance, ITaxRecoupmentCertificateListContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
