/*
 * Passes the list position and transition type to the presenter, then acts as the presenter's
 * display. The presenter pushes the account list, statement rows, filter buttons, the visibility
 * of each block and the toolbar title through the view methods, and asks for other screens through
 * the show methods. User input flows the other way: carousel swipes, function buttons, the offer
 * block, statement filters and rows, retries and the help item each call a presenter method.
 * Screens are started with request codes, and their results return through onActivityResult, where
 * a session end is checked before the request code.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractType;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.account.detail.IAccountDetailContract;
import com.melrinia.rncbbeta.main.myproduct.account.detail.adapter.AccountDetailAdapter;
import com.melrinia.rncbbeta.main.myproduct.account.detail.block.AccountBlockedView;
import com.melrinia.rncbbeta.main.myproduct.account.detail.block.AccountFunctionView;
import com.melrinia.rncbbeta.main.myproduct.account.detail.block.AccountOfferView;
import com.melrinia.rncbbeta.main.myproduct.account.detail.block.ExtractAccountView;
import com.melrinia.rncbbeta.main.myproduct.account.detail.block.callback.AccountFunctionCallback;
import com.melrinia.rncbbeta.main.myproduct.account.detail.presenter.AccountDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.view.ExtractDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsActivity;
import com.melrinia.rncbbeta.main.payment.categories.category.view.PaymentCategoryActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.ViewProgressView;
import com.melrinia.rncbbeta.view.pagescrollview.Orientation;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail of an account or deposit: a carousel of the client's accounts, the function buttons
 * (actions, payments, replenish), the closed-state block and the statement of the chosen account
 * with its type and period filters.
 */
public class AccountDetailFragment extends BaseMvpFragment implements IAccountDetailContract.View,
        AccountFunctionCallback, ExtractAccountView.OnFilterClickListener,
        ExtractAccountView.OnItemClickListener, PageScrollView.OnItemChangedListener {

    /**
     * Argument keys the host activity fills; both are read as ints and default to 0 when absent.
     */
    public static final String ACCOUNT_POSITION = "AccountDetailFragment.ACCOUNT_POSITION";
    public static final String TRANSITION_TYPE = "AccountDetailFragment.TRANSITION_TYPE";

    @BindView(R.id.ll_product_detail_header)
    LinearLayout llProductDetailHeader;
    @BindView(R.id.psv_account)
    PageScrollView psvAccount;
    @BindView(R.id.ci_account)
    CircleIndicator ciAccount;
    @BindView(R.id.v_account_function_view)
    AccountFunctionView vAccountFunctionView;
    @BindView(R.id.v_account_blocked_view)
    AccountBlockedView vAccountBlockedView;
    @BindView(R.id.v_account_offer_view)
    AccountOfferView vAccountOfferView;
    @BindView(R.id.v_extract_account_view)
    ExtractAccountView vExtractAccountView;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    @Inject
    IAccountDetailContract.Presenter presenter;

    private AccountDetailAdapter accountAdapter;
    /**
     * Held from onCreateOptionsMenu so the presenter can show or hide help later; it is null until
     * the menu is built.
     */
    private MenuItem faqPageItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's menu, and with it the help item, is never inflated.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // Arguments reach the presenter in onCreate, before the view exists and before
            // onViewCreated starts the first load.
            getPresenter().setArguments(getArguments().getInt(ACCOUNT_POSITION),
                    getArguments().getInt(TRANSITION_TYPE));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are wired on every view creation, because a recreated view has new widgets that
        // need a new adapter and new listeners.
        initViews();
        // The first load runs only on a fresh start; after recreation the presenter gets the saved
        // bundle in the next call instead.
        if (savedInstanceState == null) {
            getPresenter().onViewCreated();
        }
        getPresenter().onCreate(savedInstanceState);
    }

    private void initViews() {
        accountAdapter = new AccountDetailAdapter();
        psvAccount.setOrientation(Orientation.HORIZONTAL);
        psvAccount.setAdapter(accountAdapter);
        // Each page the carousel settles on reports its adapter position to onCurrentItemChanged,
        // which selects that account.
        psvAccount.addOnItemChangedListener(this);
        // The indicator follows the same scroll view and adapter, so its dots match the page count
        // and the current page.
        ciAccount.setScrollAdapter(psvAccount, accountAdapter);

        vAccountFunctionView.setAccountFunctionCallback(this);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        vAccountBlockedView.setOnPhoneClickListener(() -> startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + "80000000000"))));
        vAccountOfferView.setOnAccountOfferClickListener(new AccountOfferView.OnAccountOfferClickListener() {
            @Override
            public void onAccountOfferClick() {
                // The offer tap uses the same target mode as the replenish button, so both open
                // the transfer with this account as its target.
                getPresenter().openReplenishScreen(AccountDetailPresenter.TRANSFER_OWN_ACCOUNT_TARGET_MODE);
            }

            @Override
            public void onAccountOfferHideClick() {
                // Hiding only changes visibility; nothing is reported to the presenter.
                showAccountOfferView(false);
            }
        });
        vExtractAccountView.setOnFilterClickListener(this);
        vExtractAccountView.setOnItemClickListener(this);
        vExtractAccountView.setOnProgressListener(new ViewProgressView.OnProgressListener() {
            @Override
            public void onRetry() {
                // Retry reloads only the statement, not the whole screen.
                getPresenter().loadAccountOperationHistory();
            }

            @Override
            public void openSettings() {
                // Started under START_SETTINGS, which the switch in onActivityResult does not
                // match, so the return from settings passes only through the exit and logout
                // checks.
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), Constants.START_SETTINGS);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is written before super saves the bundle, and it comes back through
        // presenter.onCreate after recreation.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_white, menu);
        faqPageItem = menu.findItem(R.id.action_help);
        // Called after faqPageItem is found, so the presenter's answer can set the item's
        // visibility; showFaqPageMenuItem drops calls made while the item is still null.
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            getPresenter().openFaqScreen();
            // Returning true marks the help tap as handled so it goes no further.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private IAccountDetailContract.Presenter getPresenter() {
        // A null field, whether injection did not happen or tearDown cleared it, is replaced by a
        // new AccountDetailPresenter; any presenter returned is first attached to this view.
        if (presenter == null) {
            presenter = new AccountDetailPresenter();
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
        // With the field null, the next getPresenter call builds a fresh presenter rather than
        // reusing the detached one.
        presenter = null;
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_detail;
    }

    @Override
    protected ProgressView createProgressView() {
        // The screen's own progress view; statement loading reports through the extract view
        // instead.
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // A whole-screen retry repeats the initial load that onViewCreated starts on a fresh
        // start.
        getPresenter().onViewCreated();
    }

    @Override
    public String getFragmentTag() {
        return AccountDetailFragment.class.getName();
    }

    /**
     * Results of the screens opened from here: the session ends on 11112/11113; a closed account
     * (10126 from the actions hub) refreshes the products and leaves; a new filter reloads the
     * statement.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Exit and logout are checked before the request code, so either result from any screen
        // opened here ends the session.
        if (resultCode == Constants.RESULT_EXIT) {
            logout();
            return;
        }
        if (resultCode == Constants.RESULT_LOGOUT) {
            unAuthorized();
            return;
        }
        switch (requestCode) {
            case Constants.START_STATEMENT_FILTER_SCREEN:
                // A result bundle must be present; it carries the content filter as an int and the
                // start and end dates as Serializable Date values. Without the bundle the filter
                // stays as it was.
                if (resultCode == Constants.RESULT_STATEMENT_FILTER_SCREEN && data != null && data.getExtras() != null) {
                    getPresenter().setOperationFilterData(
                            data.getExtras().getInt("statement_filter_content"),
                            (Date) data.getExtras().getSerializable("statement_filter_date_start"),
                            (Date) data.getExtras().getSerializable("statement_filter_date_end"));
                }
                break;
            // 1012 pairs with showAccountActionsScreen; any other result from that screen does
            // nothing.
            case 1012:
                if (resultCode == Constants.RESULT_PRODUCT_ACTIONS_SCREEN) {
                    getPresenter().updateData();
                }
                break;
        }
    }

    // region AccountFunctionCallback
    @Override
    public void actions() {
        getPresenter().openAccountActionsScreen();
    }

    @Override
    public void payments() {
        getPresenter().openPaymentCategoryScreen();
    }

    @Override
    public void replenish() {
        getPresenter().openReplenishScreen(AccountDetailPresenter.TRANSFER_OWN_ACCOUNT_TARGET_MODE);
    }
    // endregion

    // region ExtractAccountView listeners
    @Override
    public void setNoFilter() {
        // Clears both kinds, so neither write-off nor enrolment stays selected.
        getPresenter().setOperationsFilterKind(OperationFilterData.WRITE_OFF, false);
        getPresenter().setOperationsFilterKind(OperationFilterData.ENROLMENT, false);
    }

    @Override
    public void setWriteOffFilter(boolean isWriteOff) {
        // ENROLMENT is cleared before WRITE_OFF is set, so at most one kind is on. For example,
        // with enrolment on, setWriteOffFilter(true) leaves only write-off, and
        // setWriteOffFilter(false) leaves neither.
        getPresenter().setOperationsFilterKind(OperationFilterData.ENROLMENT, false);
        getPresenter().setOperationsFilterKind(OperationFilterData.WRITE_OFF, isWriteOff);
    }

    @Override
    public void setEnrolmentFilter(boolean isEnrolment) {
        // This mirrors the write-off case: write-off is cleared first, so choosing enrolment turns
        // write-off off.
        getPresenter().setOperationsFilterKind(OperationFilterData.WRITE_OFF, false);
        getPresenter().setOperationsFilterKind(OperationFilterData.ENROLMENT, isEnrolment);
    }

    @Override
    public void filterClick() {
        getPresenter().openOperationFilterScreen();
    }

    @Override
    public void onItemClick(Extract extract) {
        getPresenter().openExtractDetailScreen(extract);
    }
    // endregion

    @Override
    public void onCurrentItemChanged(@Nullable androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder,
                                     int adapterPosition) {
        // A negative position, which RecyclerView reports when no item is current, is skipped
        // rather than passed to the presenter.
        if (adapterPosition >= 0) {
            getPresenter().updateAccountItem(adapterPosition);
        }
    }

    @Override
    public void initAccountActions(boolean isAccountClosed) {
        vAccountFunctionView.initCardActions(isAccountClosed);
    }

    @Override
    public void initAccountPayments(boolean isAccountClosed) {
        vAccountFunctionView.initCardPayments(isAccountClosed);
    }

    @Override
    public void initAccountReplenish(boolean isAccountClosed) {
        vAccountFunctionView.initCardReplenish(isAccountClosed);
    }

    @Override
    public void setOperationData(List<Extract> operationList, Account account) {
        vExtractAccountView.initData(operationList, account);
    }

    @Override
    public void setOperationFilterData(OperationFilterData filterData) {
        vExtractAccountView.initFilterButtons(filterData);
    }

    @Override
    public void setAccountData(ArrayList<Account> listAccount, int position) {
        accountAdapter.setData(listAccount);
        // Dots show only for several accounts: a list of 3 shows them, while one account or a null
        // list hides them.
        ciAccount.setVisibility(listAccount != null && listAccount.size() > 1 ? View.VISIBLE : View.GONE);
        // Scrolls only to a position inside the list; with 2 accounts, a position of 2 or more
        // leaves the carousel where it is.
        if (listAccount != null && position < listAccount.size()) {
            psvAccount.scrollToPosition(position);
        }
    }

    @Override
    public void setCurrentTime(Date time) {
        vExtractAccountView.setCurrentDate(time);
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        // The title is set on the host activity, which owns the toolbar.
        getBaseActivity().setTitle(toolbarTitle);
    }

    @Override
    public void back() {
        getBaseActivity().finish();
    }

    @Override
    public void startOperationLoading(String productNumber) {
        // The product number is given to the extract view before loading starts.
        vExtractAccountView.setFilterData(productNumber);
        vExtractAccountView.startLoading();
    }

    @Override
    public void errorOperationLoading(ErrorData errorData) {
        // Two overloads let the presenter report either an ErrorData or a RequestDataException;
        // both go to the extract view's error state.
        vExtractAccountView.errorLoading(errorData);
    }

    @Override
    public void errorOperationLoading(RequestDataException exception) {
        vExtractAccountView.errorLoading(exception);
    }

    @Override
    public void completeOperationLoading() {
        vExtractAccountView.completeLoading();
    }

    @Override
    public void showAccountBlockedView(boolean isVisible) {
        // False uses GONE, so a hidden block takes no space in the layout.
        vAccountBlockedView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAccountFunctionView(boolean isVisible) {
        vAccountFunctionView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAccountOperationView(boolean isVisible) {
        vExtractAccountView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAccountOfferView(boolean isVisible) {
        vAccountOfferView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAccountBlockedViewStatus(String accountStatus) {
        vAccountBlockedView.setAccountBlockedStatus(accountStatus);
    }

    @Override
    public void showAccountActionsScreen(Account account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ProductActionsActivity.BASE_PRODUCT, account);
        // Request code 1012 is matched in onActivityResult to reload the data when the actions
        // screen reports back.
        getScreenCreator().startActivity(this, getBaseActivity(), ProductActionsActivity.class, bundle, 1012);
    }

    @Override
    public void showOperationFilterScreen(Date currentTime, Date pastDate, Date currentDate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(StatementFilterActivity.START_DATE, currentTime);
        bundle.putSerializable(StatementFilterActivity.END_DATE, pastDate);
        bundle.putSerializable(StatementFilterActivity.OPEN_DATE, currentDate);
        // START_STATEMENT_FILTER_SCREEN pairs with the filter branch of onActivityResult, which
        // reads the chosen filter back.
        getScreenCreator().startActivity(this, getBaseActivity(), StatementFilterActivity.class, bundle, Constants.START_STATEMENT_FILTER_SCREEN);
    }

    /**
     * Mode 1 puts the account as the transfer's target (replenish it), mode 0 as its source.
     */
    @Override
    public void showReplenishScreen(BaseProduct item, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(position == AccountDetailPresenter.TRANSFER_OWN_ACCOUNT_TARGET_MODE
                ? TransferOwnAccountActivity.TARGET_SOURCE_PRODUCT
                : TransferOwnAccountActivity.SOURCE_PRODUCT, item);
        // Results under 1015 are not matched by the switch in onActivityResult; only exit and
        // logout answers have an effect.
        getScreenCreator().startActivity(this, getBaseActivity(), TransferOwnAccountActivity.class, bundle, 1015);
    }

    @Override
    public void showPaymentCategoryScreen(BaseProduct item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PaymentCategoryActivity.SOURCE_PRODUCT, item);
        // As with the transfer, results under 1016 pass only through the exit and logout checks.
        getScreenCreator().startActivity(this, getBaseActivity(), PaymentCategoryActivity.class, bundle, 1016);
    }

    /**
     * Type 1 reads the entry as a current-account operation, 2 as a deposit one.
     */
    @Override
    public void showExtractDetailScreen(Extract extract, Account account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ExtractDetailActivity.EXTRACT, extract);
        bundle.putParcelable(ExtractDetailActivity.TYPE,
                new ExtractType("PDEPOSIT".equalsIgnoreCase(account.getType()) ? 2 : 1));
        bundle.putParcelable(ExtractDetailActivity.SOURCE_PRODUCT, account);
        getScreenCreator().startActivity(this, getBaseActivity(), ExtractDetailActivity.class, bundle, Constants.START_EXTRACT_DETAIL_SCREEN);
    }

    @Override
    public void showFaqPageMenuItem(boolean isVisible) {
        // Null until the options menu is created, so an earlier call is dropped.
        if (faqPageItem != null) {
            faqPageItem.setVisible(isVisible);
        }
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> listFaqSlide) {
        FaqQuestionsDialog dialog = FaqQuestionsDialog.newInstance(listFaqSlide);
        // Shown on the activity's fragment manager rather than on a child manager of this
        // fragment.
        dialog.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }
}
