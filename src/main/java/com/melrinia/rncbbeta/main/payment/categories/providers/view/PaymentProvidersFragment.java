/*
 * Shows the provider list for one category in a RecyclerView and opens the next screen when a
 * provider is tapped. onCreate passes the arguments to the presenter; onViewCreated then sets up
 * the adapter and search field and starts the load, so the presenter has its category before it
 * requests. A tap goes from the adapter to the presenter and returns as showPaymentScreen, which
 * starts either money sending or payment execution for a result. onActivityResult maps those
 * results to logout, unauthorized handling, or finishing the host with the provider screen's
 * result code. Focusing the search field swaps this fragment for the category search.
 */
package com.melrinia.rncbbeta.main.payment.categories.providers.view;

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
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.moneysendnew.main.view.MoneySendNewActivity;
import com.melrinia.rncbbeta.main.payment.categories.providers.IPaymentProvidersContract;
import com.melrinia.rncbbeta.main.payment.categories.providers.presenter.PaymentProvidersPresenter;
import com.melrinia.rncbbeta.main.payment.categories.search.view.CategoriesSearchFragment;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.adapter.PaymentSubCategoryAdapter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.CustomSearchView;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.List;

import javax.inject.Inject;

public class PaymentProvidersFragment extends BaseMvpFragment implements IPaymentProvidersContract.View, PaymentSubCategoryAdapter.OnItemClickListener {

    public static final String IS_TEMPLATE_MODE = "PaymentProvidersFragment.IS_TEMPLATE_MODE";
    public static final String CATEGORY = "PaymentProviderFragment.CATEGORY";
    public static final String BASE_PRODUCT = "PaymentProvidersFragment.BASE_PRODUCT";
    public static final String POSITION = "PaymentProvidersFragment.POSITION";

    @Inject
    IPaymentProvidersContract.Presenter presenter;

    @BindView(R.id.rv_subcategories)
    RecyclerView rvSubcategories;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.sv_search)
    CustomSearchView svSearch;

    private PaymentSubCategoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_subcategories;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        // Attaches this view only if the presenter holds none, so repeated setup does not attach
        // twice.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // After this, any later getPresenter call builds a plain presenter instead of reusing the
        // injected one.
        if (presenter != null) presenter.detachView();
        presenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    private IPaymentProvidersContract.Presenter getPresenter() {
        // Falls back to a directly constructed presenter when the field is null, and attaches this
        // view to whichever presenter is returned.
        if (presenter == null) {
            presenter = new PaymentProvidersPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void onRetry2() {
        // Retry reruns the same request with the arguments already stored in the presenter.
        getPresenter().loadProviderCategories();
    }

    /**
     * Get Arguments
     */
    private void getArgs() {
        if (getArguments() != null) {
            // The order matters: the presenter's setArguments reads the category, position, flag
            // and product at indexes 0 to 3. A missing position becomes -1, so the category itself
            // is queried.
            getPresenter().setArguments(getArguments().getParcelable(CATEGORY),
                    getArguments().getInt(POSITION, -1),
                    getArguments().getBoolean(IS_TEMPLATE_MODE, false),
                    getArguments().getParcelable(BASE_PRODUCT));

        }
    }

    private void initAdapter() {
        adapter = new PaymentSubCategoryAdapter();
        adapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rvSubcategories.setLayoutManager(linearLayoutManager);
        rvSubcategories.setAdapter(adapter);
        // Fixed size tells the RecyclerView that content changes do not alter its own size, so it
        // can skip a relayout.
        rvSubcategories.setHasFixedSize(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two request codes started by showPaymentScreen are handled; any other code or
        // result is ignored.
        switch (requestCode) {
            case Constants.START_PAYMENT_EXECUTE_SCREEN :
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT :
                        unAuthorized();
                        break;
                    case Constants.RESULT_PAYMENT_EXECUTE_SCREEN:
                        // A completed payment finishes the host activity with the provider
                        // screen's result, which passes the outcome to whatever started that
                        // activity.
                        getBaseActivity().setResult(Constants.RESULT_PAYMENT_PROVIDER_SCREEN);
                        getBaseActivity().finish();
                        break;
                }
                break;
            case Constants.START_MONEY_SEND_NEW_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_MONEY_SEND_NEW_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_PAYMENT_PROVIDER_SCREEN);
                        getBaseActivity().finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAdapter();
        setListeners();
        // Starts the load only after the adapter exists, because showProviders writes into it.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so the presenter holds its arguments before it loads.
        getArgs();

    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().getSupportActionBar().show();
    }

    private void setListeners() {
        svSearch.setListener(new CustomSearchView.SearchListener() {
            @Override
            public void onSearch(String text) {

            }

            @Override
            public void onChangeFocus(boolean focused) {
                // Search starts only when the field gains focus; typed text and closing are not
                // handled.
                if (focused) showSearchScreen();
            }

            @Override
            public void onCloseSearch() {

            }
        });
    }

    private void showSearchScreen() {
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            // Only the template flag and product are carried to the search screen, under that
            // screen's keys.
            bundle.putBoolean("CategoriesSearchFragment.IS_TEMPLATE_MODE",
                    getArguments().getBoolean(PaymentProvidersFragment.IS_TEMPLATE_MODE, false));
            bundle.putParcelable("CategoriesSearchFragment.SOURCE_PRODUCT",
                    getArguments().getParcelable(PaymentProvidersFragment.BASE_PRODUCT));
        }

        // Added to the back stack, so pressing back returns to this list.
        getBaseActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(CategoriesSearchFragment.class, bundle))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getFragmentTag() {
        return PaymentProvidersFragment.class.getName();
    }

    @Override
    public void onFinishEvent() {
        // The presenter's destroyObject has an empty body, so this call releases nothing.
        getPresenter().destroyObject();
    }

    @Override
    public void showProviders(List<PaymentProvider> list) {
        adapter.setProviders(list);
    }

    @Override
    public void showPaymentScreen(PaymentProvider provider, BaseProduct baseProduct, boolean isTemplateMode) {
        Bundle bundle = new Bundle();
        // A provider named "p2p" (in any case) goes to money sending when the product is absent or
        // a Card, passing the card number if a card exists. Every other case goes to payment
        // execution with the provider, product and template flag.
        if (((baseProduct == null) || baseProduct instanceof Card) && provider.getProviderName() != null && provider.getProviderName().equalsIgnoreCase("p2p")){
            if (baseProduct != null) bundle.putString("MoneySendNewActivity.SENDER_CARD_NUMBER", ((Card)baseProduct).getNumber());
            getScreenCreator().startActivity(this, getBaseActivity(), MoneySendNewActivity.class, bundle, Constants.START_MONEY_SEND_NEW_SCREEN);
        }else{
            bundle.putParcelable("PaymentExecuteActivity.PROVIDER", provider);
            bundle.putParcelable("PaymentExecuteActivity.SOURCE_PRODUCT", baseProduct);
            bundle.putBoolean("PaymentExecuteActivity.CREATE_TEMPLATE_MODE", isTemplateMode);
            getScreenCreator().startActivity(this, getBaseActivity(), PaymentExecuteActivity.class, bundle, Constants.START_PAYMENT_EXECUTE_SCREEN);

        }
    }

    @Override
    public void onItemClick(int position) {
        getPresenter().itemClicked(position);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The list is hidden while loading and made visible again in completeLoading.
        rvSubcategories.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rvSubcategories.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String errorMessage) {
        super.errorLoading(errorMessage);
    }
}
