/*
 * Offers two buttons that ask the presenter which screen to open; the presenter calls back into
 * showFineIdentifierScreen or showTaxIdentifierScreen. The fine screen replaces this fragment in
 * the same container, with an empty identifier marked as new. The tax screen is a separate
 * activity, started with a new INN identifier and a request code. The presenter is injected or
 * built lazily and is attached before each use.
 */
package com.melrinia.rncbbeta.main.gmp.select_identifier.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.gmp.Identifier;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.gmp.fine.view.GisGmpFineFragment;
import com.melrinia.rncbbeta.main.gmp.select_identifier.ISelectIdentifierContract;
import com.melrinia.rncbbeta.main.gmp.select_identifier.presenter.SelectIdentifierPresenter;
import com.melrinia.rncbbeta.main.gmp.tax.view.GisGmpTaxActivity;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Choice of a new GIS GMP subscription: fines by a driver's document or taxes by INN.
 */
public class SelectIdentifierFragment extends BaseMvpFragment implements ISelectIdentifierContract.View {

    @Inject
    ISelectIdentifierContract.Presenter presenter;

    /**
     * Builds the presenter directly when injection left none or tearDown cleared it, and attaches
     * this view first. Each click therefore reaches an attached presenter.
     */
    private ISelectIdentifierContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SelectIdentifierPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_identifier;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return SelectIdentifierFragment.class.getName();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaching here and dropping the reference makes the next getPresenter call build a fresh
        // presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_fine_identifier).setOnClickListener(v -> getPresenter().selectFineIdentifier());
        view.findViewById(R.id.btn_tax_identifier).setOnClickListener(v -> getPresenter().selectTaxIdentifier());
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showFineIdentifierScreen() {
        Bundle args = new Bundle();
        // These keys are the fine fragment's own, matching what its onViewCreated reads.
        args.putParcelable(GisGmpFineFragment.GMP_IDENTIFIER, new Identifier());
        args.putBoolean(GisGmpFineFragment.IS_ADD_IDENTIFIER, true);
        // Back returns from the fine screen to this choice screen because the transaction goes on
        // the back stack.
        getBaseActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(GisGmpFineFragment.class, args))
                .addToBackStack(GisGmpFineFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void showTaxIdentifierScreen() {
        // The tax screen sends the identifier's type with the number, so a new one is an INN.
        Identifier identifier = new Identifier();
        identifier.setType(Identifier.INN);
        Bundle args = new Bundle();
        // The arguments use GisGmpTaxActivity's keys, not the fine fragment's.
        args.putParcelable(GisGmpTaxActivity.GMP_IDENTIFIER, identifier);
        args.putBoolean(GisGmpTaxActivity.IS_ADD_IDENTIFIER, true);
        // Started with this fragment and Constants.START_GMP_SUBSCRIPTIONS_SCREEN as the request
        // code, so the tax screen's result can come back to this fragment.
        getScreenCreator().startActivity(this, getBaseActivity(), GisGmpTaxActivity.class, args, Constants.START_GMP_SUBSCRIPTIONS_SCREEN);
    }
}
