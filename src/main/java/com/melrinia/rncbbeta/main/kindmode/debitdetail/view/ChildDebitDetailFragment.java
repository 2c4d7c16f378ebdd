/*
 * Shows one child money box and the statement of its account. The box comes from the arguments
 * into the presenter, and initView fills the title, image, progress bar and amounts from it. The
 * loading callbacks pass straight through to the embedded ChildMoneyBoxExtractView. The filter and
 * edit screens start for result, and onActivityResult passes the chosen period or the edited box
 * back to the presenter. It ends the session instead on an exit or logout result.
 */
package com.melrinia.rncbbeta.main.kindmode.debitdetail.view;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.view.CreateChildDebitActivity;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.IChildDebitDetailContract;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.presenter.ChildDebitDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterActivity;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.block.ChildMoneyBoxExtractView;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.ViewProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * Child's view of one of its money boxes: image, goal and collected amounts, the box account
 * statement with a period filter, and the edit screen.
 */
public class ChildDebitDetailFragment extends BaseMvpFragment implements IChildDebitDetailContract.View,
        ChildMoneyBoxExtractView.OnFilterClickListener {

    public static final String CHILD_MONEY_BOX = "ChildDebitDetailFragment.CHILD_MONEY_BOX";

    /**
     * These fields are bound in onViewCreated and are null before it. View callbacks that use them
     * must not arrive earlier.
     */
    CircleProgressBar cpMoneyBoxProgress;
    SimpleDraweeView ivMoneyBoxImage;
    TextView tvAmountNeed;
    TextView tvAmountCollected;
    ChildMoneyBoxExtractView vExtractAccountView;

    @Inject
    IChildDebitDetailContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu never runs, so the edit menu item would not
        // appear.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // A missing CHILD_MONEY_BOX entry passes null to the presenter.
            getPresenter().setArguments((ChildMoneyBox) getArguments().getParcelable(CHILD_MONEY_BOX));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cpMoneyBoxProgress = view.findViewById(R.id.cp_money_box_progress);
        ivMoneyBoxImage = view.findViewById(R.id.iv_money_box_image);
        tvAmountNeed = view.findViewById(R.id.tv_amount_need);
        tvAmountCollected = view.findViewById(R.id.tv_amount_collected);
        vExtractAccountView = view.findViewById(R.id.v_extract_account_view);
        vExtractAccountView.setOnFilterClickListener(this);
        // Retry from the statement view reloads the operation history. openSettings starts the
        // system settings for result under START_SETTINGS, a code that no case in onActivityResult
        // handles.
        vExtractAccountView.setOnProgressListener(new ViewProgressView.OnProgressListener() {
            @Override
            public void onRetry() {
                getPresenter().loadAccountOperationHistory();
            }

            @Override
            public void openSettings() {
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), Constants.START_SETTINGS);
            }
        });
        // This is called last so that every view field and listener is in place before the
        // presenter first uses the view.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.money_box_detail_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit_money_box) {
            getPresenter().openChildDebitEditScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a presenter when injection has not run or tearDown has nulled the field, and
     * reattaches this view whenever it is detached.
     */
    private IChildDebitDetailContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ChildDebitDetailPresenter();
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
        presenter = null;
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.child_debit_detail_fragment;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    /**
     * The base class's retry hook reloads the same history as the statement view's own retry.
     */
    @Override
    protected void onRetry2() {
        getPresenter().loadAccountOperationHistory();
    }

    @Override
    public String getFragmentTag() {
        return ChildDebitDetailFragment.class.getName();
    }

    /**
     * 1056 is the statement filter, 1185 the edit screen (10179 returns the saved box); the
     * session ends on 11112/11113.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These checks come before the request code, so an exit or logout result from any started
        // screen ends the session.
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
                // The extras carry the filter content as an int and both ends of the period as
                // Date values. All three go to the presenter in one call.
                if (resultCode == Constants.RESULT_STATEMENT_FILTER_SCREEN && data != null && data.getExtras() != null) {
                    getPresenter().setOperationFilterData(
                            data.getExtras().getInt("statement_filter_content"),
                            (Date) data.getExtras().getSerializable("statement_filter_date_start"),
                            (Date) data.getExtras().getSerializable("statement_filter_date_end"));
                }
                break;
            // This literal must stay equal to the request code that showChildDebitEditScreen
            // starts the edit screen with.
            case 1185:
                if (resultCode == Constants.RESULT_CHILD_MONEY_BOX_EDIT_SCREEN && data != null && data.getExtras() != null) {
                    // The edited box comes back under this fragment's own CHILD_MONEY_BOX key.
                    getPresenter().setChildMoneyBox((ChildMoneyBox) data.getExtras().getParcelable(CHILD_MONEY_BOX));
                }
                break;
        }
    }

    // region ChildMoneyBoxExtractView filter; the child's statement is filtered by period only
    @Override
    public void filterClick() {
        // Only the period filter opens a screen. The three setters below ignore what they are
        // given.
        getPresenter().openOperationFilterScreen();
    }

    @Override
    public void setEnrolmentFilter(boolean filterOn) {
    }

    @Override
    public void setWriteOffFilter(boolean filterOn) {
    }

    @Override
    public void setNoFilter() {
    }
    // endregion

    @Override
    public void initView(ChildMoneyBox childMoneyBox) {
        // A null box leaves the title, image and amounts as they were.
        if (childMoneyBox == null) {
            return;
        }
        getBaseActivity().setTitle(childMoneyBox.getName());
        // Null amounts count as 0, so the bar and the texts always have a number.
        double target = childMoneyBox.getTargetSum() != null ? childMoneyBox.getTargetSum() : 0;
        double current = childMoneyBox.getCurrentAmount() != null ? childMoneyBox.getCurrentAmount() : 0;
        // A non-empty image path is added to a fixed base address and loaded by the drawee view.
        // An empty or missing path shows the bundled placeholder.
        if (!ObjectUtils.isEmpty(childMoneyBox.getImage())) {
            ivMoneyBoxImage.setImageURI("https://app.bank.example/" + childMoneyBox.getImage());
        } else {
            ivMoneyBoxImage.setImageResource(R.drawable.ic_empty_money_box_image);
        }
        // Once the goal is reached, the bar is forced full at 100 of 100. Otherwise it runs from 0
        // to the goal in whole units. For example, target 5000.0 and current 1250.75 give max 5000
        // and progress 1250. Both amounts 0 count as reached, so the bar shows full.
        cpMoneyBoxProgress.setMax(current >= target ? 100 : (int) target);
        cpMoneyBoxProgress.setProgress(current >= target ? 100 : (int) current);
        tvAmountNeed.setText(Utils.formatOpenDebitServerMoneyValue(target).replace(",", "."));
        tvAmountCollected.setText(Utils.formatOpenDebitServerMoneyValue(current).replace(",", "."));
    }

    @Override
    public void setCurrentTime(Date currentTime) {
        vExtractAccountView.setCurrentDate(currentTime);
    }

    @Override
    public void showChildDebitEditScreen(ChildMoneyBox childMoneyBox) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CreateChildDebitActivity.BOX, childMoneyBox);
        getScreenCreator().startActivity(this, getBaseActivity(), CreateChildDebitActivity.class, bundle, 1185);
    }

    @Override
    public void showOperationFilterScreen(Date fromDateInterval, Date toDateInterval, Date currentDate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(StatementFilterActivity.START_DATE, fromDateInterval);
        bundle.putSerializable(StatementFilterActivity.END_DATE, toDateInterval);
        bundle.putSerializable(StatementFilterActivity.OPEN_DATE, currentDate);
        getScreenCreator().startActivity(this, getBaseActivity(), StatementFilterActivity.class, bundle, Constants.START_STATEMENT_FILTER_SCREEN);
    }

    @Override
    public void startOperationLoading(String accountNumber) {
        vExtractAccountView.setFilterData(accountNumber);
        vExtractAccountView.startLoading();
    }

    @Override
    public void completeOperationLoading() {
        vExtractAccountView.completeLoading();
    }

    @Override
    public void setOperationData(ArrayList<Extract> extracts, Account account) {
        vExtractAccountView.initData(extracts, account);
    }

    @Override
    public void errorOperationLoading(RequestDataException exception) {
        vExtractAccountView.errorLoading(exception);
    }

    @Override
    public void errorOperationLoading(ErrorData errorData) {
        vExtractAccountView.errorLoading(errorData);
    }
}
