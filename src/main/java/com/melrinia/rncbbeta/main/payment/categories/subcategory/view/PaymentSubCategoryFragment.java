/*
 * Shows the subcategories in a list and starts whichever next screen the presenter picks, passing
 * the source product and template flag in a bundle. Arguments reach the presenter in onCreate.
 * onViewCreated then builds the adapter and calls presenter.onCreate, which fills the adapter
 * through initView. Reversing that order would leave the category or the adapter unset. Row taps
 * go straight to the presenter, while focusing the search field swaps this fragment for the
 * category search fragment.
 */
package com.melrinia.rncbbeta.main.payment.categories.subcategory.view;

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
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSubCategory;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.fine.main.view.FineActivity;
import com.melrinia.rncbbeta.main.payment.categories.providers.view.PaymentProvidersActivity;
import com.melrinia.rncbbeta.main.payment.categories.search.view.CategoriesSearchFragment;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.IPaymentSubCategoryContract;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.adapter.PaymentSubCategoryAdapter;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.presenter.PaymentSubCategoryPresenter;
import com.melrinia.rncbbeta.main.taxes.main.view.TaxesActivity;
import com.melrinia.rncbbeta.main.transfer.client.main.ClientMainTransferActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view.SelectTransferTypeActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.CustomSearchView;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.List;

import javax.inject.Inject;

public class PaymentSubCategoryFragment extends BaseMvpFragment implements
        IPaymentSubCategoryContract.View, PaymentSubCategoryAdapter.OnItemClickListener {

    /**
     * Argument keys, filled by PaymentSubCategoryActivity.createBundle.
     */
    public static final String CATEGORY = "PaymentSubCategoryFragment.CATEGORY";

    public static final String BASE_PRODUCT = "PaymentSubCategoryFragment.BASE_PRODUCT";

    public static final String IS_TEMPLATE_MODE = "PaymentSubCategoryFragment.IS_TEMPLATE_MODE";

    /**
     * Package-visible so the members injector can assign it directly.
     */
    @Inject
    IPaymentSubCategoryContract.Presenter presenter;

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
    protected void onRetry2() {

    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The list is hidden while the progress view shows, and is made visible again when loading
        // completes.
        rvSubcategories.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rvSubcategories.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String error) {
        super.errorLoading(error);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
    }

    /**
     * Makes a presenter if none is set and attaches this fragment if needed, so every caller gets
     * a presenter with its view attached. This is what lets getArgs use the presenter as early as
     * onCreate.
     */
    private IPaymentSubCategoryContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new PaymentSubCategoryPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void setUp() {
        // getPresenter has already attached the view, so this check only repeats that guarantee.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter; a later getPresenter call builds a new one by direct
        // construction rather than through injection.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, whose presenter.onCreate call reads the category set
        // here.
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before presenter.onCreate, because that call ends in initView,
        // which writes into the adapter.
        initAdapter();
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().getSupportActionBar().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public String getFragmentTag() {
        return PaymentSubCategoryFragment.class.getName();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the superclass call saves it.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void initView(List<PaymentSubCategory> subCategories) {
        adapter.setCategories(subCategories);
    }

    @Override
    public void showTaxScreen(BaseProduct baseProduct) {
        Bundle bundle = new Bundle();
        // These bundle keys are written as literals and must equal the keys each target activity
        // reads. The request code from Constants tells which screen a result comes from.
        bundle.putParcelable("TaxesActivity.SOURCE_PRODUCT", baseProduct);
        getScreenCreator().startActivity(this, getBaseActivity(), TaxesActivity.class,
                bundle, Constants.START_TAXES_SCREEN);
    }

    @Override
    public void showFineScreen(BaseProduct baseProduct) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("FineActivity.SOURCE_PRODUCT", baseProduct);
        getScreenCreator().startActivity(this, getBaseActivity(), FineActivity.class,
                bundle, Constants.START_FINE_SCREEN);
    }

    @Override
    public void showTransferScreen(BaseProduct baseProduct, boolean isTemplateMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TransferOwnAccountActivity.SOURCE_PRODUCT", baseProduct);
        bundle.putBoolean("TransferOwnAccountActivity.CREATE_TEMPLATE_MODE", isTemplateMode);
        getScreenCreator().startActivity(this, getBaseActivity(), TransferOwnAccountActivity.class,
                bundle, Constants.START_TRANSFER_OWN_ACCOUNT_SCREEN);
    }

    @Override
    public void showProvidersScreen(SupportPaymentCategory category, int currentPosition, BaseProduct baseProduct, boolean isTemplateMode) {
        // Unlike the other destinations, the providers screen also gets the whole category and the
        // tapped position.
        Bundle bundle = new Bundle();
        bundle.putParcelable("PaymentProviderActivity.CATEGORY", category);
        bundle.putInt("PaymentProvidersActivity.POSITION", currentPosition);
        bundle.putParcelable("PaymentProvidersActivity.BASE_PRODUCT", baseProduct);
        bundle.putBoolean("PaymentProvidersActivity.IS_TEMPLATE_MODE", isTemplateMode);
        getScreenCreator().startActivity(this, getBaseActivity(), PaymentProvidersActivity.class,
                bundle, Constants.START_PAYMENT_PROVIDER_SCREEN);
    }

    private void getArgs() {
        if (getArguments() != null) {
            // Passes values in the order setArguments casts them: category, product, then flag. A
            // missing flag reads as false.
            getPresenter().setArguments(getArguments().getParcelable(CATEGORY),
                                        getArguments().getParcelable(BASE_PRODUCT),
                                        getArguments().getBoolean(IS_TEMPLATE_MODE, false));
        }
    }

    private void initAdapter() {
        adapter = new PaymentSubCategoryAdapter();
        adapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(getBaseActivity());
        rvSubcategories.setLayoutManager(linearLayoutManager);
        rvSubcategories.setAdapter(adapter);
        // setHasFixedSize tells RecyclerView that adapter content changes do not alter its own
        // size.
        rvSubcategories.setHasFixedSize(true);
    }

    @Override
    public void showSelectTransferScreen(BaseProduct baseProduct, boolean isTemplateMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TransferActivity.SOURCE_PRODUCT", baseProduct);
        bundle.putBoolean("TransferActivity.CREATE_TEMPLATE_MODE", isTemplateMode);
        getScreenCreator().startActivity(this, getBaseActivity(), SelectTransferTypeActivity.class,
                bundle, Constants.START_SELECT_TYPE_TRANSFER_SCREEN);
    }

    @Override
    public void showTransferClientScreen(BaseProduct baseProduct, boolean isTemplateMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ClientMainTransferActivity.SOURCE_PRODUCT", baseProduct);
        bundle.putBoolean("ClientMainTransferActivity.CREATE_TEMPLATE_MODE", isTemplateMode);
        getScreenCreator().startActivity(this, getBaseActivity(), ClientMainTransferActivity.class,
                bundle, Constants.START_CLIENT_TRANSFER_MAIN_SCREEN);
    }

    @Override
    public void onItemClick(int position) {
        // The tapped row position goes unchanged to the presenter, which indexes the same list the
        // adapter holds.
        getPresenter().itemClicked(position);
    }

    private void setListeners() {
        svSearch.setListener(new CustomSearchView.SearchListener() {
            @Override
            public void onCloseSearch() {
                //Do nothing
            }

            @Override
            public void onChangeFocus(boolean hasFocus) {
                // Only gaining focus opens the search screen; closing and submitting text do
                // nothing here.
                if (hasFocus) {
                    showSearchScreen();
                }
            }

            @Override
            public void onSearch(String searchText) {
                //Do nothing
            }
        });
    }

    /**
     * Reads the template flag and product from this fragment's arguments, not from the presenter;
     * with no arguments the search fragment gets an empty bundle. Adding the transaction to the
     * back stack lets Back return to this list.
     */
    private void showSearchScreen() {
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putBoolean("CategoriesSearchFragment.IS_TEMPLATE_MODE", getArguments()
                    .getBoolean(IS_TEMPLATE_MODE, false));
            bundle.putParcelable("CategoriesSearchFragment.SOURCE_PRODUCT", getArguments().getParcelable(BASE_PRODUCT));
        }
        getBaseActivity()
                .getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(CategoriesSearchFragment.class, bundle))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
