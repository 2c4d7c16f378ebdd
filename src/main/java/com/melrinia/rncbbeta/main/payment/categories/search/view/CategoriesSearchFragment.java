/*
 * Shows the provider search screen and acts as the view for the search presenter. onCreate reads
 * the fragment arguments into the presenter and hides the host's toolbar. onViewCreated wires the
 * search field, builds the list adapter and starts the presenter. Typed queries go to the
 * presenter, and its results come back through initProviders or showEmpty. A tapped provider
 * travels back through the presenter to showPaymentScreen, which starts the payment execution
 * screen.
 */
package com.melrinia.rncbbeta.main.payment.categories.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.adapter.PaymentCategoriesSections;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.view.PaymentCategoryNewActivity;
import com.melrinia.rncbbeta.main.payment.categories.providers.view.PaymentProvidersActivity;
import com.melrinia.rncbbeta.main.payment.categories.search.ICategoriesSearchContract;
import com.melrinia.rncbbeta.main.payment.categories.search.presenter.CategoriesSearchPresenter;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.view.PaymentSubCategoryActivity;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.CustomSearchView;
import com.melrinia.rncbbeta.view.ProgressView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import javax.inject.Inject;

public class CategoriesSearchFragment extends BaseMvpFragment implements
        ICategoriesSearchContract.View,
        PaymentCategoriesSections.ProviderClickListener {

    /**
     * These are the argument keys a caller uses to pass the source product (a Parcelable) and the
     * template-mode flag.
     */
    public static final String SOURCE_PRODUCT = "CategoriesSearchFragment.SOURCE_PRODUCT";
    public static final String IS_TEMPLATE_MODE = "CategoriesSearchFragment.IS_TEMPLATE_MODE";

    @Inject
    ICategoriesSearchContract.Presenter presenter;

    @BindView(R.id.sv_search)
    CustomSearchView svSearch;

    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;

    @BindView(R.id.v_empty_list)
    View vEmptyList;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    private SectionedRecyclerViewAdapter sectionAdapter;

    @Override
    public String getFragmentTag() {
        return CategoriesSearchFragment.class.getName();
    }

    /**
     * Must run before any provider is opened, because the presenter learns the source product and
     * template flag only through setArguments. A missing flag reads as false.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getParcelable(SOURCE_PRODUCT),
                    getArguments().getBoolean(IS_TEMPLATE_MODE));
        }
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    private ICategoriesSearchContract.Presenter getPresenter() {
        // Falls back to a hand-built presenter when the field is unset, for example after tearDown
        // cleared it. That presenter has not received the fragment arguments, since getArgs runs
        // only from onCreate.
        if (presenter == null) {
            presenter = new CategoriesSearchPresenter();
        }

        // Each call reattaches the view if needed, so callers can use the result without checking
        // attachment first.
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categories_search;
    }

    /**
     * Results from the payment execution screen are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    private void setListeners() {
        svSearch.setListener(new CustomSearchView.SearchListener() {
            @Override
            public void onCloseSearch() {
                // Closing the search acts as a back press on the host activity.
                getActivity().onBackPressed();
            }

            @Override
            public void onSearch(String text) {
                // Each submitted text starts a new search, and the presenter drops the previous
                // request first.
                getPresenter().search(text);
            }

            @Override
            public void onChangeFocus(boolean hasFocus) {
            }
        });
    }

    /**
     * Creates one sectioned adapter for the list, with nested scrolling off and up to ten
     * offscreen rows cached. initProviders relies on this adapter existing.
     */
    private void setAdapter() {
        rvCategories.setHasFixedSize(true);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        rvCategories.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategories.setAdapter(sectionAdapter);
        rvCategories.setNestedScrollingEnabled(false);
        rvCategories.setItemViewCacheSize(10);
        rvCategories.setDrawingCacheEnabled(true);
        rvCategories.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter, so any later getPresenter call creates a new one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The list is hidden while a search runs and is shown again by completeLoading.
        rvCategories.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rvCategories.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String errorMessage) {
        super.errorLoading(errorMessage);
    }

    @Override
    public void errorLoading(RequestDataException ex) {
        super.errorLoading(ex);
    }

    @Override
    public void initProviders(List<PaymentCategoriesSections> aProviders) {
        vEmptyList.setVisibility(View.GONE);
        // Old sections are removed first, so each search replaces the list instead of adding to
        // it.
        sectionAdapter.removeAllSections();
        // add sections to adapter
        for (PaymentCategoriesSections section : aProviders) {
            // Each section reports clicks to this fragment, which forwards them to the presenter.
            section.setProviderClickListener(this);
            sectionAdapter.addSection(section);
        }
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        vEmptyList.setVisibility(View.VISIBLE);
        // Calls the base completeLoading rather than this class's version, so the list stays
        // hidden and only the empty view shows.
        super.completeLoading();
    }

    @Override
    public void showPaymentScreen(PaymentProvider searchableProvider, BaseProduct sourceProduct, boolean isCreateTemplateMode) {
        final Bundle args = new Bundle();
        // The provider, source product and template flag travel under fixed string keys, and the
        // launch uses START_PAYMENT_EXECUTE_SCREEN as its request code.
        args.putParcelable("PaymentExecuteActivity.PROVIDER", searchableProvider);
        args.putParcelable("PaymentExecuteActivity.SOURCE_PRODUCT", sourceProduct);
        args.putBoolean("PaymentExecuteActivity.CREATE_TEMPLATE_MODE", isCreateTemplateMode);

        getScreenCreator().startActivity(this, getBaseActivity(), PaymentExecuteActivity.class, args, Constants.START_PAYMENT_EXECUTE_SCREEN);
    }

    @Override
    public void onProviderClick(PaymentProvider mProvider) {
        getPresenter().openPaymentScreen(mProvider);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners and the adapter are set before presenter.onCreate, so anything the presenter
        // does from there finds the list ready.
        setListeners();
        svSearch.closeVisibility(true);
        setAdapter();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArgs();
        // Hides the host's toolbar. PaymentCategoryNewActivity does this through its own method,
        // and the sub-category and providers screens hide the support action bar. Other hosts are
        // left unchanged.
        if (getBaseActivity() instanceof PaymentCategoryNewActivity) {
            ((PaymentCategoryNewActivity) getBaseActivity()).toolbarVisibility(false);
        } else if (getBaseActivity() instanceof PaymentSubCategoryActivity || getBaseActivity() instanceof PaymentProvidersActivity) {
            getBaseActivity().getSupportActionBar().hide();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter's state is saved before the base class writes the bundle.
        getPresenter().saveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        // Forwards the finish event to the presenter's destroyObject.
        getPresenter().destroyObject();
    }
}
