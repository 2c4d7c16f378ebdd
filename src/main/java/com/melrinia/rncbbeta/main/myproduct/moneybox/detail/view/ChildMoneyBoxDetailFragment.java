/*
 * Shows one child's money box to a parent and sends every user action to an
 * IChildMoneyBoxDetailContract presenter. The presenter then calls back through the View methods
 * to fill the screen. The presenter is injected, or built and attached on demand by getPresenter.
 * tearDown detaches and drops it, so most calls go through getPresenter rather than the field. The
 * box arrives as a parcelable argument, and statement filtering and item clicks come from the
 * embedded extract view. The filter, edit, transfer and extract detail screens are started for a
 * result, which onActivityResult routes back to the presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractType;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.view.ExtractDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterActivity;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.IChildMoneyBoxDetailContract;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.block.ChildMoneyBoxExtractView;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.presenter.ChildMoneyBoxDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view.ChildMoneyBoxEditActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.ViewProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * Parent's view of a child's money box: goal, collected and remaining amounts, replenish and
 * transfer buttons, the box account statement with its filters, and the edit screen.
 */
public class ChildMoneyBoxDetailFragment extends BaseMvpFragment implements IChildMoneyBoxDetailContract.View,
        ChildMoneyBoxExtractView.OnFilterClickListener, ChildMoneyBoxExtractView.OnItemClickListener {

    /**
     * Key for the box parcelable. It is read both from the fragment arguments in onCreate and from
     * the edit screen's result extras in onActivityResult.
     */
    public static final String CHILD_MONEY_BOX = "ChildMoneyBoxDetailFragment.CHILD_MONEY_BOX";

    CircleProgressBar cpMoneyBoxProgress;
    RelativeLayout rlMoneyBoxProgressContainer;
    TextView tvAmountNeedTitle;
    TextView tvAmountNeed;
    TextView tvAmountNeedCurrency;
    TextView tvAmountRemainedTitle;
    TextView tvAmountRemained;
    TextView tvAmountRemainedCurrency;
    TextView tvAmountCollectedTitle;
    TextView tvAmountCollected;
    TextView tvAmountCollectedCurrency;
    LinearLayout llMoneyBoxContainer;
    LinearLayout llMoneyBoxFullContainer;
    Button btnTransfer;
    Button btnReplenish;
    /**
     * Embedded statement view: it reports filter changes and item clicks back to this fragment and
     * shows the loading, done and error states of the operation history.
     */
    ChildMoneyBoxExtractView vExtractAccountView;
    NestedScrollView nsvContent;
    SimpleDraweeView ivMoneyBoxImage;
    SimpleDraweeView ivMoneyBoxFullImage;

    /**
     * Set by the members injector. getPresenter builds a new one when this is null, and tearDown
     * sets it back to null.
     */
    @Inject
    IChildMoneyBoxDetailContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options menu callbacks are not called, and the edit action never
        // appears.
        setHasOptionsMenu(true);
        // Without arguments the presenter gets no box. If the key is absent, getParcelable returns
        // null, which is passed on unchanged.
        if (getArguments() != null) {
            getPresenter().setArguments((ChildMoneyBox) getArguments().getParcelable(CHILD_MONEY_BOX));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The extract view's listeners are set before the presenter's onCreate below runs with the
        // saved state.
        vExtractAccountView.setOnFilterClickListener(this);
        vExtractAccountView.setOnItemClickListener(this);
        vExtractAccountView.setOnProgressListener(new ViewProgressView.OnProgressListener() {
            @Override
            public void onRetry() {
                // Retry from the extract view's error state reloads only the operation history,
                // the same call onRetry2 makes.
                getPresenter().loadAccountOperationHistory();
            }

            @Override
            public void openSettings() {
                // START_SETTINGS has no case in onActivityResult, so coming back from settings
                // only passes through the exit and logout checks there.
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), Constants.START_SETTINGS);
            }
        });
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter saves its state before super; on recreation onViewCreated hands the same
        // bundle to the presenter's onCreate.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private IChildMoneyBoxDetailContract.Presenter getPresenter() {
        // Null when injection did not run or after tearDown; in that case a directly constructed
        // presenter takes its place.
        if (presenter == null) {
            presenter = new ChildMoneyBoxDetailPresenter();
        }
        // Re-attaching on each call means any caller, listeners included, gets a presenter bound
        // to this fragment.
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
        // Detaching before dropping the reference stops the presenter from calling this view; the
        // next getPresenter call starts from a new presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onFinishEvent() {
        // destroyObject is triggered by the finish event, not by tearDown, so it does not run on
        // every detach.
        getPresenter().destroyObject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.child_money_box_detail_fragment;
    }

    @Override
    protected ProgressView createProgressView() {
        // The base class gets no progress view; loading is shown inside the extract view through
        // startOperationLoading and the methods after it.
        return null;
    }

    @Override
    protected void onRetry2() {
        getPresenter().loadAccountOperationHistory();
    }

    @Override
    public String getFragmentTag() {
        return ChildMoneyBoxDetailFragment.class.getName();
    }

    /**
     * 1056 is the statement filter, 1180 the edit screen (10179 edited box, 10180 deleted box),
     * 1015 a transfer; the session ends on 11112/11113 from any of them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
                // The filter screen returns the content kind as an int and the period as two Date
                // extras; a missing date arrives as null.
                if (resultCode == Constants.RESULT_STATEMENT_FILTER_SCREEN && data != null && data.getExtras() != null) {
                    getPresenter().setOperationFilterData(
                            data.getExtras().getInt("statement_filter_content"),
                            (Date) data.getExtras().getSerializable("statement_filter_date_start"),
                            (Date) data.getExtras().getSerializable("statement_filter_date_end"));
                }
                break;
            case Constants.START_CHILD_MONEY_BOX_EDIT_SCREEN:
                if (resultCode == Constants.RESULT_CHILD_MONEY_BOX_EDIT_SCREEN && data != null && data.getExtras() != null) {
                    // The edited box returned by the edit screen replaces the presenter's box.
                    getPresenter().setChildMoneyBox((ChildMoneyBox) data.getExtras().getParcelable(CHILD_MONEY_BOX));
                } else if (resultCode == Constants.RESULT_CHILD_MONEY_BOX_DELETE_SCREEN) {
                    // A deleted box has nothing left to show, so the same result is passed up to
                    // this activity's caller and the activity closes.
                    getBaseActivity().setResult(Constants.RESULT_CHILD_MONEY_BOX_DELETE_SCREEN);
                    getBaseActivity().finish();
                }
                break;
            // This is the request code showTransferScreen starts the transfer with; the history is
            // reloaded whatever result code the transfer returned.
            case 1015:
                getPresenter().loadAccountOperationHistory();
                break;
        }
    }

    /**
     * Routes the two buttons to the presenter by view id; any other id is ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_transfer:
                getPresenter().transferMoneyBoxClick();
                break;
            case R.id.btn_replenish:
                getPresenter().replenishMoneyBoxClick();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.money_box_detail_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the edit action is handled here; every other item falls through to the base class.
        if (item.getItemId() == R.id.action_edit_money_box) {
            getPresenter().openEditMoneyBoxScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // region ChildMoneyBoxExtractView listeners
    @Override
    public void filterClick() {
        getPresenter().openOperationFilterScreen();
    }

    @Override
    public void setEnrolmentFilter(boolean filterOn) {
        // Clearing the other kind first leaves at most one of enrolment and write-off on. For
        // example, turning enrolment on while write-off is on ends with enrolment alone.
        getPresenter().setOperationsFilterKind(OperationFilterData.WRITE_OFF, false);
        getPresenter().setOperationsFilterKind(OperationFilterData.ENROLMENT, filterOn);
    }

    @Override
    public void setWriteOffFilter(boolean filterOn) {
        // Mirror of setEnrolmentFilter: enrolment is cleared before write-off is set.
        getPresenter().setOperationsFilterKind(OperationFilterData.ENROLMENT, false);
        getPresenter().setOperationsFilterKind(OperationFilterData.WRITE_OFF, filterOn);
    }

    @Override
    public void setNoFilter() {
        // Both kinds end up off, whichever was on before.
        getPresenter().setOperationsFilterKind(OperationFilterData.WRITE_OFF, false);
        getPresenter().setOperationsFilterKind(OperationFilterData.ENROLMENT, false);
    }

    @Override
    public void onItemClick(Extract operation) {
        getPresenter().openExtractDetailScreen(operation);
    }
    // endregion

    /**
     * A reached goal shows the full box; otherwise the progress ring with the goal, the collected
     * and the remaining amounts.
     */
    @Override
    public void initView(ChildMoneyBox childMoneyBox) {
        if (childMoneyBox == null) {
            return;
        }
        getBaseActivity().setTitle(childMoneyBox.getName());
        // Missing amounts count as 0, so a box with no target and nothing saved (0 >= 0) shows as
        // full.
        double target = childMoneyBox.getTargetSum() != null ? childMoneyBox.getTargetSum() : 0;
        double current = childMoneyBox.getCurrentAmount() != null ? childMoneyBox.getCurrentAmount() : 0;
        boolean isFull = current >= target;
        llMoneyBoxFullContainer.setVisibility(isFull ? View.VISIBLE : View.GONE);
        llMoneyBoxContainer.setVisibility(isFull ? View.GONE : View.VISIBLE);
        // The image goes into whichever of the two containers is visible.
        SimpleDraweeView image = isFull ? ivMoneyBoxFullImage : ivMoneyBoxImage;
        // A non-empty image path is loaded from the bank's web host; an empty or missing one shows
        // the placeholder drawable.
        if (!ObjectUtils.isEmpty(childMoneyBox.getImage())) {
            image.setImageURI("https://appweb.bank.example/" + childMoneyBox.getImage());
        } else {
            image.setImageResource(R.drawable.ic_empty_money_box_image);
        }
        // The ring is scaled in whole units of the target. Target 1500.75 and current 600.5 give
        // max 1500 and progress 600, while a full box is drawn as 100 of 100.
        cpMoneyBoxProgress.setMax(isFull ? 100 : (int) target);
        cpMoneyBoxProgress.setProgress(isFull ? 100 : (int) current);
        // Every comma in the formatted amount is turned into a dot, here and in the two lines
        // below.
        tvAmountNeed.setText(Utils.formatOpenDebitServerMoneyValue(target).replace(",", "."));
        tvAmountCollected.setText(Utils.formatOpenDebitServerMoneyValue(current).replace(",", "."));
        // Clamped at 0, so an overfilled box (target 1000, current 1200) shows 0 remaining instead
        // of -200.
        tvAmountRemained.setText(Utils.formatOpenDebitServerMoneyValue(Math.max(target - current, 0)).replace(",", "."));
        btnTransfer.setTextColor(FieldConverter.getColor(R.color.turquoiseBlue));
    }

    @Override
    public void setOperationFilterData(OperationFilterData operationData) {
        vExtractAccountView.initFilterButtons(operationData);
    }

    @Override
    public void setOperationData(ArrayList<Extract> operations, Account account) {
        vExtractAccountView.initData(operations, account);
    }

    /**
     * Mode 1 puts the box account as the transfer's target (replenish it), mode 0 as its source.
     */
    @Override
    public void showTransferScreen(int transferKind, Account account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(transferKind == ChildMoneyBoxDetailPresenter.TRANSFER_OWN_ACCOUNT_TARGET_MODE
                ? TransferOwnAccountActivity.TARGET_SOURCE_PRODUCT
                : TransferOwnAccountActivity.SOURCE_PRODUCT, account);
        // With request code 1015 the result lands in the case of onActivityResult that reloads the
        // history.
        getScreenCreator().startActivity(this, getBaseActivity(), TransferOwnAccountActivity.class, bundle, 1015);
    }

    @Override
    public void showOperationFilterScreen(Date availableStartDate, Date currentEndDate, Date availableEndDate) {
        Bundle bundle = new Bundle();
        // The dates go under the filter screen's keys: availableStartDate under START_DATE,
        // currentEndDate under END_DATE and availableEndDate under OPEN_DATE.
        bundle.putSerializable(StatementFilterActivity.START_DATE, availableStartDate);
        bundle.putSerializable(StatementFilterActivity.END_DATE, currentEndDate);
        bundle.putSerializable(StatementFilterActivity.OPEN_DATE, availableEndDate);
        // The chosen filter comes back in onActivityResult under START_STATEMENT_FILTER_SCREEN.
        getScreenCreator().startActivity(this, getBaseActivity(), StatementFilterActivity.class, bundle, Constants.START_STATEMENT_FILTER_SCREEN);
    }

    @Override
    public void showEditMoneyBoxScreen(ChildMoneyBox childMoneyBox) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ChildMoneyBoxEditActivity.CHILD_MONEY_BOX, childMoneyBox);
        // The result comes back under START_CHILD_MONEY_BOX_EDIT_SCREEN as either an edited box or
        // a delete.
        getScreenCreator().startActivity(this, getBaseActivity(), ChildMoneyBoxEditActivity.class, bundle, Constants.START_CHILD_MONEY_BOX_EDIT_SCREEN);
    }

    @Override
    public void showExtractDetailScreen(Extract operation, Account account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ExtractDetailActivity.EXTRACT, operation);
        // The account must be non-null because its type is read here. Type PDEPOSIT, in any letter
        // case, gives ExtractType 2, and any other type gives 1.
        bundle.putParcelable(ExtractDetailActivity.TYPE,
                new ExtractType("PDEPOSIT".equalsIgnoreCase(account.getType()) ? 2 : 1));
        bundle.putParcelable(ExtractDetailActivity.SOURCE_PRODUCT, account);
        // START_EXTRACT_DETAIL_SCREEN has no case in onActivityResult, so only the exit and logout
        // checks apply on return.
        getScreenCreator().startActivity(this, getBaseActivity(), ExtractDetailActivity.class, bundle, Constants.START_EXTRACT_DETAIL_SCREEN);
    }

    @Override
    public void setCurrentTime(Date currentTime) {
        vExtractAccountView.setCurrentDate(currentTime);
    }

    @Override
    public void startOperationLoading(String startDate) {
        // The start date text is put into the filter before the loading state is shown.
        vExtractAccountView.setFilterData(startDate);
        vExtractAccountView.startLoading();
    }

    @Override
    public void completeOperationLoading() {
        vExtractAccountView.completeLoading();
    }

    @Override
    public void errorOperationLoading(ErrorData e) {
        // Two overloads let either error type the presenter reports reach the extract view
        // unchanged.
        vExtractAccountView.errorLoading(e);
    }

    @Override
    public void errorOperationLoading(RequestDataException error) {
        vExtractAccountView.errorLoading(error);
    }
}
