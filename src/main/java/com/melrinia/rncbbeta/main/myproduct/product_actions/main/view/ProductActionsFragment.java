/*
 * Hosts a row of three tabs for one product and swaps a child fragment into
 * fl_product_actions_container as each tab opens. Arguments go from onCreate into the presenter,
 * and tab clicks and the help menu item are forwarded to it. The View methods below receive the
 * product, operation filter data and credit to display. Each show method marks its tab selected,
 * builds a Bundle for the tab of the product's kind and replaces the container's child.
 * getPresenter creates a presenter lazily, so every call site gets an attached one even before
 * injection or after teardown.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.main.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.view.AccountActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.view.CardActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.view.CreditActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.view.DebitActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.IProductActionsContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.presenter.ProductActionsPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.view.AccountActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.view.CardActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.view.CreditActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.view.DebitActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view.OrderReferenceFragment;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The actions hub of a product: statements (ordered references), management and info tabs, each
 * showing the tab fragment of the product's kind (card, current account, deposit or credit).
 */
public class ProductActionsFragment extends BaseMvpFragment implements IProductActionsContract.View {

    /**
     * Keys the caller uses for this fragment's arguments. Any of them may be missing, and
     * getParcelable then yields null.
     */
    public static final String BASE_PRODUCT = "ProductActionsFragment.BASE_PRODUCT";
    public static final String OPERATION_FILTER_DATA = "ProductActionsFragment.OPERATION_FILTER_DATA";
    public static final String CREDIT = "ProductActionsFragment.CREDIT";

    @BindView(R.id.ll_product_actions_tabs)
    LinearLayout llProductActionsTabs;
    @BindView(R.id.tv_statements_tab)
    TextView tvStatementsTab;
    @BindView(R.id.tv_management_tab)
    TextView tvManagementTab;
    @BindView(R.id.tv_info_tab)
    TextView tvInfoTab;

    /**
     * Filled by injection. getPresenter replaces a null value with a new ProductActionsPresenter.
     */
    @Inject
    IProductActionsContract.Presenter presenter;

    /**
     * Stays null until onCreateOptionsMenu runs.
     */
    private MenuItem faqPageItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // The three values go in the fixed order product, filter data, credit, and each may be
            // null. This runs before onViewCreated, so the presenter holds them before its
            // onCreate.
            getPresenter().setArguments(getArguments().getParcelable(BASE_PRODUCT),
                    getArguments().getParcelable(OPERATION_FILTER_DATA),
                    getArguments().getParcelable(CREDIT));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tabs menu is requested before the presenter's onCreate gets the saved state.
        getPresenter().showProductActionsMenu();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter saves its state before the superclass saves the fragment's state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_white, menu);
        // The item is stored before initOptionMenu runs, so a showFaqPageMenuItem call made from
        // there finds it.
        faqPageItem = menu.findItem(R.id.action_help);
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the help item. Every other item falls through to the superclass.
        if (item.getItemId() == R.id.action_help) {
            getPresenter().openFaqScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lazily creates and attaches the presenter, so callers never get null or a detached view.
     */
    private IProductActionsContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ProductActionsPresenter();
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
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Nulling the field makes a later getPresenter build a fresh, uninjected presenter.
        presenter = null;
    }

    @Override
    public void onFinishEvent() {
        // Asks the presenter to release its state when the screen finishes.
        getPresenter().destroyObject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_actions;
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
        return ProductActionsFragment.class.getName();
    }

    /**
     * Each tab only asks the presenter to open it. The presenter then calls the matching show
     * method.
     */
    @OnClick({R.id.tv_statements_tab, R.id.tv_management_tab, R.id.tv_info_tab})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_statements_tab:
                getPresenter().openStatementsTab();
                break;
            case R.id.tv_management_tab:
                getPresenter().openManagementTab();
                break;
            case R.id.tv_info_tab:
                getPresenter().openInfoTab();
                break;
        }
    }

    /**
     * Exactly one tab ends up selected. Passing any other view clears all three.
     */
    private void selectTab(TextView tab) {
        tvStatementsTab.setSelected(tab == tvStatementsTab);
        tvManagementTab.setSelected(tab == tvManagementTab);
        tvInfoTab.setSelected(tab == tvInfoTab);
    }

    private void showTab(BaseFragment fragment) {
        // replace removes the previous tab's fragment. commitAllowingStateLoss does not throw
        // after state is saved, but the change may be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_product_actions_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * True only for an Account whose type equals "PDEPOSIT" ignoring case, so "pDeposit" also
     * matches. A Card or a null product fails the instanceof check and gives false.
     */
    private static boolean isDeposit(BaseProduct baseProduct) {
        return baseProduct instanceof Account
                && ((Account) baseProduct).getType().equalsIgnoreCase("PDEPOSIT");
    }

    @Override
    public void initActionsMenu(BaseProduct baseProduct, Credit credit) {
        // The tabs row hides only when both are null. For example, a credit alone still shows it.
        llProductActionsTabs.setVisibility(baseProduct != null || credit != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStatementsTab(BaseProduct baseProduct, Credit credit) {
        selectTab(tvStatementsTab);
        Bundle args = new Bundle();
        // Statements get both values unchanged, so either may be null.
        args.putParcelable(OrderReferenceFragment.BASE_PRODUCT, baseProduct);
        args.putParcelable(OrderReferenceFragment.CREDIT, credit);
        showTab(getScreenCreator().newInstance(OrderReferenceFragment.class, args));
    }

    @Override
    public void showManagementTab(BaseProduct baseProduct, Credit credit) {
        selectTab(tvManagementTab);
        Bundle args = new Bundle();
        // Order matters: a deposit is also an Account, so isDeposit must be checked before the
        // plain Account case. Credit is used only when the product is neither a Card nor an
        // Account. If no branch matches, the tab is marked selected but the container keeps its
        // previous child.
        if (baseProduct instanceof Card) {
            args.putParcelable(CardActionsManagementFragment.BASE_PRODUCT, baseProduct);
            showTab(getScreenCreator().newInstance(CardActionsManagementFragment.class, args));
        } else if (isDeposit(baseProduct)) {
            args.putParcelable(DebitActionsManagementFragment.BASE_PRODUCT, baseProduct);
            showTab(getScreenCreator().newInstance(DebitActionsManagementFragment.class, args));
        } else if (baseProduct instanceof Account) {
            args.putParcelable(AccountActionsManagementFragment.BASE_PRODUCT, baseProduct);
            showTab(getScreenCreator().newInstance(AccountActionsManagementFragment.class, args));
        } else if (credit != null) {
            // The key is a literal string, not a constant from the target fragment.
            args.putParcelable("CreditActionsManagementFragment.CREDIT", credit);
            showTab(getScreenCreator().newInstance(CreditActionsManagementFragment.class, args));
        }
    }

    @Override
    public void showInfoTab(BaseProduct baseProduct, OperationFilterData operationFilterData,
                            Credit credit) {
        selectTab(tvInfoTab);
        Bundle args = new Bundle();
        if (baseProduct instanceof Card) {
            args.putParcelable(CardActionsInfoFragment.BASE_PRODUCT, baseProduct);
            // Only the card tab receives the operation filter data.
            args.putParcelable(CardActionsInfoFragment.OPERATION_FILTER_DATA, operationFilterData);
            showTab(getScreenCreator().newInstance(CardActionsInfoFragment.class, args));
        } else if (isDeposit(baseProduct)) {
            args.putParcelable(DebitActionsInfoFragment.BASE_PRODUCT, baseProduct);
            showTab(getScreenCreator().newInstance(DebitActionsInfoFragment.class, args));
        } else if (baseProduct instanceof Account) {
            args.putParcelable(AccountActionsInfoFragment.BASE_PRODUCT, baseProduct);
            showTab(getScreenCreator().newInstance(AccountActionsInfoFragment.class, args));
        } else if (credit != null) {
            // This literal equals CreditActionsInfoFragment.CREDIT, so that fragment reads the
            // credit back.
            args.putParcelable("CreditActionsInfoFragment.CREDIT", credit);
            showTab(getScreenCreator().newInstance(CreditActionsInfoFragment.class, args));
        }
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> slides) {
        FaqQuestionsDialog dialog = FaqQuestionsDialog.newInstance(slides);
        // The dialog is shown on the activity's fragment manager, not this fragment's child
        // manager.
        dialog.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }

    @Override
    public void showFaqPageMenuItem(boolean isEnable) {
        // Before the menu is created this does nothing, so an early call has no effect.
        if (faqPageItem != null) {
            faqPageItem.setVisible(isEnable);
        }
    }
}
