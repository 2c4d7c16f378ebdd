/*
 * Fragment that shows the list of deposit or account products and hands user actions to an
 * IDebitListContract presenter. In onCreate, the open-deposit flag from the arguments goes to the
 * presenter. Once the view exists, the adapter is wired and the presenter's onCreate starts
 * loading; the presenter calls back setDebitList and the loading hooks that show or hide the list
 * container. A tapped row goes to the presenter, which answers with showDebitRateListScreen, and
 * that screen's result decides whether this screen finishes, logs out or does nothing. All
 * presenter access goes through getPresenter, which creates and attaches one when needed.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.view;

import android.content.Intent;
import android.os.Bundle;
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
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.DepositsName;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebit;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.IDebitListContract;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.adapter.DebitListAdapter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.presenter.DebitListPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.view.DebitRateListActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.List;

import javax.inject.Inject;

public class DebitListFragment extends BaseMvpFragment implements IDebitListContract.View, DebitListAdapter.OnItemClickListener {

    public static final String IS_OPEN_DEBIT = "DebitListFragment.IS_OPEN_DEBIT";

    @BindView(R.id.rl_debit_list_container)
    RelativeLayout rlDebitListContainer;
    @BindView(R.id.v_empty_list)
    View vEmptyList;
    @BindView(R.id.rv_debit_list)
    RecyclerView rvDebitList;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    @Inject
    IDebitListContract.Presenter mPresenter;

    private DebitListAdapter mDebitListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debit_list;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * Retry from the progress view asks the presenter to load the list again.
     */
    @Override
    protected void onRetry2() {
        getPresenter().loadDebitList();
    }

    /**
     * Only results from the rate-list screen are handled. When that screen reports completion,
     * this activity passes its own result code up and closes, so the whole opening flow unwinds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.START_DEBIT_RATE_LIST_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_DEBIT_RATE_LIST_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_DEBIT_LIST_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Skips attaching when the presenter already holds a view.
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    /**
     * After this the field is null, so a later getPresenter call builds a new DebitListPresenter
     * rather than reusing the injected one.
     */
    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * The container is shown only when loading completes; the start hook and both error hooks hide
     * it, so old rows never appear beside the progress or error state.
     */
    @Override
    public void completeLoading() {
        super.completeLoading();
        rlDebitListContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        rlDebitListContainer.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        rlDebitListContainer.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
        rlDebitListContainer.setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return DebitListFragment.class.getName();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * The presenter writes its state first and the superclass saves afterwards; on restore the
     * same bundle reaches the presenter's onCreate through onViewCreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Without arguments the presenter keeps whatever flag it already has.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getBoolean(IS_OPEN_DEBIT));
        }
    }

    /**
     * Creates a DebitListPresenter when none was injected or after tearDown, and attaches this
     * view whenever it finds the presenter detached, so callers never check either case.
     */
    private IDebitListContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new DebitListPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    private void initAdapters() {
        mDebitListAdapter = new DebitListAdapter(resolveContext());
        mDebitListAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(resolveContext(), LinearLayoutManager.VERTICAL, false);
        rvDebitList.setLayoutManager(linearLayoutManager);
        rvDebitList.setAdapter(mDebitListAdapter);
    }

    /**
     * Null and empty lists are treated alike: the empty placeholder shows and the list hides. The
     * adapter is only given non-empty data, so while hidden it keeps its previous rows.
     */
    @Override
    public void setDebitList(List<DepositsName> debitList) {
        vEmptyList.setVisibility(debitList == null || debitList.size() == 0 ? View.VISIBLE : View.GONE);
        rvDebitList.setVisibility(debitList == null || debitList.size() == 0 ? View.GONE : View.VISIBLE);
        if (debitList != null && debitList.size() != 0) {
            mDebitListAdapter.setData(debitList);
        }
    }

    @Override
    public void onItemClick(int position) {
        getPresenter().openDebitRateListScreen(position);
    }

    /**
     * The keys are plain string literals, so they must match the names the rate-list activity
     * reads. The request code is what lets onActivityResult above recognise the result.
     */
    @Override
    public void showDebitRateListScreen(boolean isOpenDebit, DepositsName depositsName, OpenDebit openDebit) {
        Bundle args = new Bundle();
        args.putBoolean("DebitRateListActivity.IS_OPEN_DEBIT", isOpenDebit);
        args.putParcelable("DebitRateListActivity.DEPOSIT_DATA", depositsName);
        args.putParcelable("DebitRateListActivity.OPEN_DEBIT", openDebit);
        getScreenCreator().startActivity(this, getBaseActivity(), DebitRateListActivity.class, args, Constants.START_DEBIT_RATE_LIST_SCREEN);
    }
}
