/*
 * Acts as the View of the rate-list MVP contract, showing a vertical list of rates and sending
 * every user action to the presenter. onCreate hands the activity's arguments to the presenter.
 * onViewCreated then builds the adapter and calls the presenter's onCreate with the saved state,
 * and the presenter answers through setRateList, showLinkIcon and the dialog methods. A tapped
 * rate opens a period dialog; confirming it leads the presenter to call showOpenDebitScreen, which
 * starts OpenDebitActivity for a result that onActivityResult handles. getPresenter lazily creates
 * and attaches a presenter, so calls made before injection or after tearDown still reach one.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.Rate;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.IDebitRateListContract;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.adapter.DebitRateListAdapter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.dialog.DebitPeriodDialog;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.presenter.DebitRateListPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view.OpenDebitActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.List;

import javax.inject.Inject;

public class DebitRateListFragment extends BaseMvpFragment implements IDebitRateListContract.View,
        DebitRateListAdapter.OnItemClickListener {

    /**
     * Argument keys read by getArgs; DebitRateListActivity.createBundle writes them.
     */
    public static final String IS_OPEN_DEBIT = "DebitRateListFragment.IS_OPEN_DEBIT";
    public static final String DEPOSIT_DATA = "DebitRateListFragment.DEPOSIT_DATA";
    public static final String OPEN_DEBIT = "DebitRateListFragment.OPEN_DEBIT";
    /**
     * Filled by the members injector; tearDown sets it to null, and after that getPresenter
     * creates a plain DebitRateListPresenter.
     */
    @Inject
    IDebitRateListContract.Presenter presenter;
    @BindView(R.id.rv_debit_rate_list)
    RecyclerView rvDebitRateList;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    @BindView(R.id.rl_debit_rate_list_container)
    RelativeLayout rlDebitRateListContainer;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.v_empty_list)
    View vEmptyList;

    /**
     * Null until onCreateOptionsMenu runs, which is why showLinkIcon checks it before use.
     */
    private MenuItem mIvLink;

    private DebitRateListAdapter mDebitRateListAdapter;

    @Override
    protected void setUp() {
        // getPresenter already attaches this view when it is not attached.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debit_rate_list;
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    public String getFragmentTag() {
        return DebitRateListFragment.class.getName();
    }

    @Override
    protected void onRetry2() {
        // A retry asks the presenter to reload the detail data.
        getPresenter().loadDetailDebit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Runs in onCreate, before onViewCreated calls the presenter's onCreate, so the presenter
        // has its arguments before it loads anything.
        getArgs();
    }

    private void getArgs() {
        // With no arguments the presenter receives nothing from this fragment.
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getBoolean(DebitRateListFragment.IS_OPEN_DEBIT),
                    getArguments().getParcelable(DebitRateListFragment.DEPOSIT_DATA),
                    getArguments().getParcelable(DebitRateListFragment.OPEN_DEBIT));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_debit, menu);
        mIvLink = menu.findItem(R.id.action_link);
        // Called after mIvLink is assigned, so the presenter's showLinkIcon callback can reach the
        // menu item.
        getPresenter().initOptionMenu(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showLinkIcon(boolean isShow) {
        if (mIvLink != null) {
            mIvLink.setVisible(isShow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the link action is handled here; every other item falls through to super.
        switch (item.getItemId()) {
            case R.id.action_link:
                getPresenter().openLinkClicked();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showInitPeriodScreen(Rate rate) {
        DebitPeriodDialog dialog = DebitPeriodDialog.newInstance(rate);

        // Only RESULT_OK forwards the dialog's params to the presenter; any other code just
        // dismisses the dialog.
        dialog.setOnResultListener((resultCode, params) -> {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    dialog.dismiss();
                    getPresenter().openOpenDebitScreen(params);
                    break;
                case Activity.RESULT_CANCELED:
                default:
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "DebitPeriodDialog.TAG");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle, which onViewCreated later passes back to
        // the presenter's onCreate.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter's onCreate, because the presenter may call
        // setRateList straight away.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    private void initAdapters() {
        mDebitRateListAdapter = new DebitRateListAdapter();
        mDebitRateListAdapter.setOnItemClickListener(this);
        LinearLayoutManager llmDebitListRate = new LinearLayoutManager(resolveContext(), RecyclerView.VERTICAL, false);
        rvDebitRateList.setLayoutManager(llmDebitListRate);
        rvDebitRateList.setAdapter(mDebitRateListAdapter);
    }

    @Override
    public void setRateList(boolean isStringRate, List<Rate> mRateList, String contentRate) {
        // Null and empty lists are handled the same way: for size 0, vEmptyList becomes VISIBLE,
        // the RecyclerView becomes GONE, and the adapter keeps its previous data.
        vEmptyList.setVisibility(mRateList == null || mRateList.size() == 0 ? View.VISIBLE : View.GONE);
        rvDebitRateList.setVisibility(mRateList == null || mRateList.size() == 0 ? View.GONE : View.VISIBLE);
        if (mRateList != null && mRateList.size() != 0) {
            mDebitRateListAdapter.setData(isStringRate, mRateList, contentRate);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The raw adapter position is passed on, and the presenter resolves it to a rate.
        getPresenter().openInitPeriodScreen(position);
    }

    @Override
    public void openLink(String link) {
        Utils.openInCustomTabs(link, resolveContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the OpenDebitActivity launched by showOpenDebitScreen are handled.
        if(requestCode == Constants.START_OPEN_DEBIT_SCREEN){
            switch (resultCode) {
                // On success, the host activity returns RESULT_DEBIT_RATE_LIST_SCREEN to its own
                // caller and closes, passing the outcome one level up.
                case Constants.RESULT_OPEN_DEBIT_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_DEBIT_RATE_LIST_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showOpenDebitScreen(OpenDebitDataObject mOpenDebitDataObject) {
        Bundle bundle = new Bundle();
        // These literal keys must match the ones OpenDebitActivity reads; the child-debit flag is
        // always false from this screen.
        bundle.putParcelable("OpenDebitActivity.OPEN_DEBIT_DATA_OBJECT", mOpenDebitDataObject);
        bundle.putBoolean("OpenDebitActivity.OPEN_CHILD_DEBIT", false);
        // The fragment is passed as the starter so that the result comes back to its
        // onActivityResult under START_OPEN_DEBIT_SCREEN.
        getScreenCreator().startActivity(this, getBaseActivity(), OpenDebitActivity.class, bundle, Constants.START_OPEN_DEBIT_SCREEN);
    }

    @Override
    public void showInvalidAmountDialog(boolean isOpenDebit) {
        // The message text depends on the flag: debit wording when true, account wording when
        // false.
        ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.open_debit_amount_invalid_title),
                FieldConverter.getString(isOpenDebit ? R.string.open_debit_amount_invalid : R.string.open_account_amount_invalid));
        dialog.setOnResultListener(resultCode -> {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    dialog.dismiss();
                    break;
                case Activity.RESULT_CANCELED:
                default:
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    @Override
    public void onFinishEvent() {
        // On a finish event the presenter is asked to release its object.
        getPresenter().destroyObject();
    }

    @Override
    protected void tearDown() {
        // Detaches the view and drops the reference; a later getPresenter call builds a new
        // presenter and attaches it.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * Every call site in this fragment goes through here, so each one gets a presenter with this
     * view attached.
     */
    private IDebitRateListContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new DebitRateListPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }
}
