/*
 * Shows payment categories as sections in a RecyclerView and turns taps into navigation. Arguments
 * from the host activity reach the presenter in onCreate. onViewCreated builds the adapter before
 * starting the presenter, which sends sections back through initView or initProviders and loading
 * state through startLoading, completeLoading and showEmpty. Section clicks go back to the
 * presenter's openNextScreen, and every screen opened from here is started for a result.
 * onActivityResult finishes the host when the launched flow reports success, and focusing the
 * search field swaps in CategoriesSearchFragment.
 */
package com.melrinia.rncbbeta.main.payment.categories.categorynew.view;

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
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.fine.main.view.FineActivity;
import com.melrinia.rncbbeta.main.moneysendnew.main.view.MoneySendNewActivity;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.IPaymentCategoryNewContract;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.adapter.PaymentCategoriesSections;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.presenter.PaymentCategoryNewPresenter;
import com.melrinia.rncbbeta.main.payment.categories.providers.view.PaymentProvidersActivity;
import com.melrinia.rncbbeta.main.payment.categories.search.view.CategoriesSearchFragment;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.view.PaymentSubCategoryActivity;
import com.melrinia.rncbbeta.main.qr.qrcategory.view.QrCategoryActivity;
import com.melrinia.rncbbeta.main.requestmoney.add.view.AddRequestMoneyActivity;
import com.melrinia.rncbbeta.main.sbp.phone.view.SbpPhoneActivity;
import com.melrinia.rncbbeta.main.taxes.main.view.TaxesActivity;
import com.melrinia.rncbbeta.main.templates.main.TemplatesActivity;
import com.melrinia.rncbbeta.main.transfer.client.main.ClientMainTransferActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view.SelectTransferTypeActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.CustomSearchView;
import com.melrinia.rncbbeta.view.ProgressView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import javax.inject.Inject;

public class PaymentCategoryNewFragment extends BaseMvpFragment implements
        IPaymentCategoryNewContract.View, PaymentCategoriesSections.CategoryClickListener,
        PaymentCategoriesSections.MelriniaCategoryClickListener, CustomSearchView.SearchListener {
    /**
     * Argument keys read by getArgs and by showSearchScreen. The host activity writes them in its
     * createBundle.
     */
    public static final String SOURCE_PRODUCT = "PaymentCategoryNewFragment.SOURCE_PRODUCT";
    public static final String IS_TEMPLATE_MODE = "PaymentCategoryNewFragment.IS_TEMPLATE_MODE";


    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;
    @BindView(R.id.v_empty_list)
    View vEmptyList;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.sv_search)
    CustomSearchView svSearch;

    /**
     * Filled through PaymentCategoryNewFragment_MembersInjector. getPresenter builds a
     * PaymentCategoryNewPresenter itself whenever this is still null, including after tearDown has
     * cleared it.
     */
    @Inject
    IPaymentCategoryNewContract.Presenter presenter;

    /**
     * Created in setAdapter. initView and initProviders replace its sections, so they depend on
     * setAdapter having already run.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so the presenter holds the product and mode before its own
        // onCreate is called.
        getArgs();
    }

    private void getArgs() {
        if (getArguments() != null) {
            // Follows Bundle's defaults: a missing product arrives as null and a missing flag as
            // false.
            getPresenter().setArguments(getArguments().getParcelable(SOURCE_PRODUCT),
                    getArguments().getBoolean(IS_TEMPLATE_MODE));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_categories;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: anything the presenter's onCreate triggers, such as initView or
        // showEmpty, needs the adapter and the search listener already in place.
        setAdapter();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * Retry reloads only the categories fetched by getMelriniaCategories().
     */
    @Override
    protected void onRetry2() {
        getPresenter().getMelriniaCategories();
    }

    private void setAdapter() {
        // With a fixed size, RecyclerView skips re-measuring itself when items change. The cache
        // keeps up to ten off-screen item views ready for reuse without rebinding.
        rvCategories.setHasFixedSize(true);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        rvCategories.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategories.setAdapter(sectionAdapter);
        rvCategories.setNestedScrollingEnabled(false);
        rvCategories.setItemViewCacheSize(10);
        rvCategories.setDrawingCacheEnabled(true);
        rvCategories.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Registers for search callbacks, of which only onChangeFocus acts, by opening the search
        // screen.
        svSearch.setListener(this);
    }

    private IPaymentCategoryNewContract.Presenter getPresenter() {
        // Together the two checks make this callable at any point in the lifecycle: it lazily
        // creates the presenter and re-attaches this view after detachView. The returned presenter
        // is therefore always attached.
        if (presenter == null) {
            presenter = new PaymentCategoryNewPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Requires the host to be PaymentCategoryNewActivity; any other host makes the cast in this
     * method throw ClassCastException.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((PaymentCategoryNewActivity) getBaseActivity()).toolbarVisibility(true);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Detaches the view and then drops the reference, so the next getPresenter call builds a
        // fresh PaymentCategoryNewPresenter instead of reusing this one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public String getFragmentTag() {
        return PaymentCategoryNewFragment.class.getName();
    }


    @Override
    protected void injectDependencies(FragmentComponent mFragmentComponent) {
        // Assigns the injected presenter through the fragment component. getPresenter still covers
        // the case where it stays null.
        mFragmentComponent.inject(this);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rvCategories.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(List<PaymentCategoriesSections> categoryList) {
        // Clearing first makes each call a full replacement, so repeated deliveries never append
        // duplicate sections.
        sectionAdapter.removeAllSections();
        for (PaymentCategoriesSections templateItemsSection : categoryList) {
            // Both listeners point at this fragment, so ordinary and PaymentCategory clicks reach
            // onClick and onMelriniaCategoryClick.
            templateItemsSection.setListener(this);
            templateItemsSection.setMelriniaCategoryClickListener(this);
            sectionAdapter.addSection(templateItemsSection);
        }
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(boolean isShowEmpty) {
        // The list and the empty placeholder are always in opposite states: true hides the list
        // and shows the placeholder, and false does the reverse.
        rvCategories.setVisibility(isShowEmpty ? View.GONE : View.VISIBLE);
        vEmptyList.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initProviders(List<PaymentCategoriesSections> categoryList) {
        // Replaces the sections the same way as initView, but sets no click listeners on them
        // here.
        sectionAdapter.removeAllSections();
        for (PaymentCategoriesSections templateItemsSection : categoryList) {
            sectionAdapter.addSection(templateItemsSection);
        }
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The list stays hidden while loading until completeLoading or showEmpty(false) shows it
        // again.
        rvCategories.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException error) {
        super.errorLoading(error);
    }

    @Override
    public void showSbpScreen(BaseProduct baseProduct, Boolean isBank) {
        Bundle bundle = new Bundle();
        // The literal keys must match what SbpPhoneActivity reads, and its result returns under
        // START_SBP_PHONE_SCREEN.
        bundle.putParcelable("SbpPhoneActivity.BASE_PRODUCT", baseProduct);
        bundle.putBoolean("SbpPhoneActivity.IS_DEFAULT_BANK", isBank);
        getScreenCreator().startActivity(this, getBaseActivity(), SbpPhoneActivity.class, bundle, Constants.START_SBP_PHONE_SCREEN);
    }

    @Override
    public void showQrScreen() {
        // No case in onActivityResult handles START_QR_CATEGORY_SCREEN, so any result from this
        // screen is ignored here.
        getScreenCreator().startActivity(this, getBaseActivity(), QrCategoryActivity.class, Constants.START_QR_CATEGORY_SCREEN);
    }

    @Override
    public void showNextScreen(SupportPaymentCategory subCategory, BaseProduct mSourceProduct, boolean isCreateTemplateMode) {
        // The checks run in a fixed order. A non-null code always opens the provider list,
        // whatever the type; failing that, a null type opens subcategories; otherwise the type is
        // matched ignoring case. For example, code null with type "SBP" matches "sbp" and asks the
        // presenter to check the default bank instead of opening a screen here. A type matching
        // none of the listed values does nothing.
        if (subCategory.code != null)
            showProviderScreen(subCategory, mSourceProduct, isCreateTemplateMode);

        else if (subCategory.type == null)
            showSubCategoriesScreen(subCategory, mSourceProduct, isCreateTemplateMode);

        else if (subCategory.type != null) {
            if (subCategory.type.equalsIgnoreCase("transfer"))
                showTransferScreen(mSourceProduct, isCreateTemplateMode);

            else if (subCategory.type.equalsIgnoreCase("client"))
                showTransferClientScreen(mSourceProduct, isCreateTemplateMode);

            else if (subCategory.type.equalsIgnoreCase("card_to_card"))
                showMoneySendScreen();

            else if (subCategory.type.equalsIgnoreCase("select_type_transfer"))
                showSelectTransferScreen(mSourceProduct, isCreateTemplateMode);

            else if (subCategory.type.equalsIgnoreCase("request_money"))
                showRequestMoneyScreen(mSourceProduct);

            else if (subCategory.type.equalsIgnoreCase("template"))
                showTemplatesScreen();

            else if (subCategory.type.equalsIgnoreCase("sbp"))
                getPresenter().checkSbpDefaultBank();

            else if (subCategory.type.equalsIgnoreCase("qr"))
                showQrScreen();
        }
    }

    /**
     * Hands the tapped category, the product and the template mode to PaymentSubCategoryActivity.
     * When it returns its success result, onActivityResult finishes this screen as well.
     */
    private void showSubCategoriesScreen(SupportPaymentCategory subCategory, BaseProduct mSourceProduct, boolean isCreateTemplateMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PaymentSubCategoryActivity.CATEGORY", subCategory);
        bundle.putParcelable("PaymentSubCategoryActivity.BASE_PRODUCT", mSourceProduct);
        bundle.putBoolean("PaymentSubCategoryActivity.IS_TEMPLATE_MODE", isCreateTemplateMode);
        getScreenCreator().startActivity(this, getBaseActivity(),
                PaymentSubCategoryActivity.class, bundle, Constants.START_PAYMENT_SUBCATEGORIES_SCREEN);
    }

    /**
     * Private overload taking a SupportPaymentCategory, used by showNextScreen. The public
     * overload below takes a PaymentCategory and fills the same three keys.
     */
    private void showProviderScreen(SupportPaymentCategory subCategory, BaseProduct mSourceProduct, boolean isCreateTemplateMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PaymentProviderActivity.CATEGORY", subCategory);
        bundle.putParcelable("PaymentProvidersActivity.BASE_PRODUCT", mSourceProduct);
        bundle.putBoolean("PaymentProvidersActivity.IS_TEMPLATE_MODE", isCreateTemplateMode);
        getScreenCreator().startActivity(this, getBaseActivity(),
                PaymentProvidersActivity.class, bundle, Constants.START_PAYMENT_PROVIDER_SCREEN);
    }

    @Override
    public void showTransferClientScreen(BaseProduct mSourceProduct, boolean isCreateTemplateMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ClientMainTransferActivity.SOURCE_PRODUCT", mSourceProduct);
        bundle.putBoolean("ClientMainTransferActivity.CREATE_TEMPLATE_MODE", isCreateTemplateMode);
        getScreenCreator().startActivity(this, getBaseActivity(),
                ClientMainTransferActivity.class, bundle, Constants.START_CLIENT_TRANSFER_MAIN_SCREEN);
    }

    @Override
    public void showTransferScreen(BaseProduct mSourceProduct, boolean isCreateTemplateMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TransferOwnAccountActivity.SOURCE_PRODUCT", mSourceProduct);
        bundle.putBoolean("TransferOwnAccountActivity.CREATE_TEMPLATE_MODE", isCreateTemplateMode);
        getScreenCreator().startActivity(this, getBaseActivity(),
                TransferOwnAccountActivity.class, bundle, Constants.START_TRANSFER_OWN_ACCOUNT_SCREEN);
    }

    /**
     * Only the product is passed, under the key "AddRequestMoneyActivity.CARD". The template flag
     * is not forwarded.
     */
    private void showRequestMoneyScreen(BaseProduct mSourceProduct) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("AddRequestMoneyActivity.CARD", mSourceProduct);
        getScreenCreator().startActivity(this, getBaseActivity(),
                AddRequestMoneyActivity.class, bundle, Constants.START_MAKE_REQUEST_MONEY_SCREEN);
    }

    /**
     * Starts with no extras, so neither the product nor the template mode reaches this screen.
     */
    private void showMoneySendScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(),
                MoneySendNewActivity.class, Constants.START_MONEY_SEND_NEW_SCREEN);
    }

    @Override
    public void showSelectTransferScreen(BaseProduct baseProduct, boolean isCreateTemplateMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TransferActivity.SOURCE_PRODUCT", baseProduct);
        bundle.putBoolean("TransferActivity.CREATE_TEMPLATE_MODE", isCreateTemplateMode);
        getScreenCreator().startActivity(this, getBaseActivity(),
                SelectTransferTypeActivity.class, bundle, Constants.START_SELECT_TYPE_TRANSFER_SCREEN);
    }

    /**
     * START_TAXES_SCREEN has no case in onActivityResult, so results from the taxes screen leave
     * this screen as it is.
     */
    @Override
    public void showTaxScreen(BaseProduct baseProduct) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TaxesActivity.SOURCE_PRODUCT", baseProduct);
        getScreenCreator().startActivity(this, getBaseActivity(), TaxesActivity.class, bundle, Constants.START_TAXES_SCREEN);
    }

    /**
     * START_FINE_SCREEN also has no case in onActivityResult, so the fine screen's result is
     * ignored here.
     */
    @Override
    public void showFineScreen(BaseProduct baseProduct) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("FineActivity.SOURCE_PRODUCT", baseProduct);
        getScreenCreator().startActivity(this, getBaseActivity(), FineActivity.class, bundle, Constants.START_FINE_SCREEN);
    }

    @Override
    public void showProviderScreen(PaymentCategory subCategory, BaseProduct mSourceProduct, boolean isCreateTemplateMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PaymentProviderActivity.CATEGORY", subCategory);
        bundle.putParcelable("PaymentProvidersActivity.BASE_PRODUCT", mSourceProduct);
        bundle.putBoolean("PaymentProvidersActivity.IS_TEMPLATE_MODE", isCreateTemplateMode);
        getScreenCreator().startActivity(this, getBaseActivity(),
                PaymentProvidersActivity.class, bundle, Constants.START_PAYMENT_PROVIDER_SCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every handled request code follows one pattern. Its own success result sets
        // RESULT_PAYMENT_CATEGORY_SCREEN on the host and finishes it, which passes success up to
        // the caller. RESULT_LOGOUT calls unAuthorized and RESULT_EXIT calls logout. Any other
        // result code, or a request code without a case, leaves this screen open.
        switch (requestCode) {
            case Constants.START_PAYMENT_PROVIDER_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_PAYMENT_PROVIDER_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
                break;

            case Constants.START_TRANSFER_OWN_ACCOUNT_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_TRANSFER_OWN_ACCOUNT_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
                break;

            case Constants.START_PAYMENT_SUBCATEGORIES_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_PAYMENT_SUBCATEGORIES_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
                break;

            case Constants.START_CLIENT_TRANSFER_MAIN_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_CLIENT_TRANSFER_MAIN_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
                break;

            case Constants.START_MONEY_SEND_NEW_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_MONEY_SEND_NEW_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
                break;

            case Constants.START_SELECT_TYPE_TRANSFER_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_SELECT_TYPE_TRANSFER_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
                break;

            case Constants.START_MAKE_REQUEST_MONEY_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_MAKE_REQUEST_MONEY_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
                break;

            case Constants.START_TEMPLATE_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_TEMPLATE_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
                break;
            case Constants.START_SBP_PHONE_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_SBP_PHONE_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(SupportPaymentCategory category) {
        // Both kinds of click go to the presenter rather than navigating directly from the
        // fragment.
        getPresenter().openNextScreen(category);

    }

    @Override
    public void onMelriniaCategoryClick(PaymentCategory category) {
        getPresenter().openNextScreen(category);
    }

    /**
     * Typed queries are not handled here. Searching happens in CategoriesSearchFragment, which
     * opens once the field gains focus.
     */
    @Override
    public void onSearch(String s) {
    }

    @Override
    public void onCloseSearch() {
    }

    private void showTemplatesScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(),
                TemplatesActivity.class, Constants.START_TEMPLATE_SCREEN);
    }

    @Override
    public void onChangeFocus(boolean b) {
        // Only gaining focus opens search; losing it does nothing.
        if (b)
            showSearchScreen();
    }

    private void showSearchScreen() {
        Bundle args = new Bundle();
        // Without arguments, the search fragment gets an empty bundle. Otherwise the same product
        // and mode are copied under its own key names.
        if (getArguments() != null) {
            args.putBoolean("CategoriesSearchFragment.IS_TEMPLATE_MODE", getArguments().getBoolean(IS_TEMPLATE_MODE, false));
            args.putParcelable("CategoriesSearchFragment.SOURCE_PRODUCT", getArguments().getParcelable(SOURCE_PRODUCT));
        }
        // Replaces this fragment in the host's container and adds the transaction to the back
        // stack, so Back pops the search and restores the categories list.
        getBaseActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(CategoriesSearchFragment.class, args))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
