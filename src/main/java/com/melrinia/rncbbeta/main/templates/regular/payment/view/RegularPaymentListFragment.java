/*
 * Shows the regular-payment list in a RecyclerView with pull-to-refresh, an empty-state panel and
 * a progress view, and passes user actions to the presenter. onViewCreated sets up the refresh
 * layout and the adapter, then calls the presenter's onCreate, which restores or loads the list
 * and calls back into the view methods here. Row clicks go from the adapter to
 * regularPaymentItemClicked, and a delete goes through a confirmation dialog before the presenter
 * sends the request. Results from the detail screen come back through onActivityResult.
 */
package com.melrinia.rncbbeta.main.templates.regular.payment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.operation.detail.view.OperationDetailActivity;
import com.melrinia.rncbbeta.main.templates.dialog.DeleteDocsDialog;
import com.melrinia.rncbbeta.main.templates.regular.payment.IRegularPaymentListContract;
import com.melrinia.rncbbeta.main.templates.regular.payment.adapter.RegularPaymentListAdapter;
import com.melrinia.rncbbeta.main.templates.regular.payment.presenter.RegularPaymentListPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class RegularPaymentListFragment extends BaseMvpFragment
        implements IRegularPaymentListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    IRegularPaymentListContract.Presenter presenter;

    @BindView(R.id.rv_regular_payment_list)
    RecyclerView rvRegularPaymentList;

    @BindView(R.id.tv_empty_list)
    TextView tvEmptyList;

    @BindView(R.id.rl_empty_list)
    RelativeLayout rlEmptyList;

    @BindView(R.id.srl_regular_payment)
    CustomSwipeToRefresh srlRegularPayment;

    @BindView((R.id.pv_load))
    ProgressView pvLoad;

    private RegularPaymentListAdapter mRegularPaymentListAdapter;

    /**
     * Builds a presenter directly when injection left the field empty or tearDown cleared it, and
     * attaches this view if needed, so callers always get an attached presenter.
     */
    private IRegularPaymentListContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new RegularPaymentListPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Stops the refresh spinner on a later pass of the message loop. The check skips this if the
     * fragment was removed or its views were unbound in between.
     */
    private void goneSrl() {
        srlRegularPayment.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && srlRegularPayment != null) {
                    srlRegularPayment.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regular_payment_list;
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void onRetry2() {
        // A retry uses the full loading view, not the refresh spinner.
        getPresenter().getRegularPaymentList(false);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter; a later getPresenter call builds a new one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // startLoading and errorLoading hide the list area, so it is shown again here.
        srlRegularPayment.setVisibility(View.VISIBLE);
        goneSrl();
    }

    @Override
    public void deleteRegularPayment(int position) {
        mRegularPaymentListAdapter.deleteItem(position);
        // When the last row is removed, the empty panel replaces the list.
        if (mRegularPaymentListAdapter.getItemCount() == 0) {
            emptyLoading();
        }
    }

    public void emptyLoading() {
        rvRegularPaymentList.setVisibility(View.GONE);
        rlEmptyList.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String error) {
        super.errorLoading(error);
        srlRegularPayment.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void errorLoading(RequestDataException e) {
        super.errorLoading(e);
        srlRegularPayment.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public String getFragmentTag() {
        return RegularPaymentListFragment.class.getName();
    }

    public void initAdapters() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(resolveContext(), RecyclerView.VERTICAL, false);

        mRegularPaymentListAdapter = new RegularPaymentListAdapter(resolveContext());

        rvRegularPaymentList.setAdapter(mRegularPaymentListAdapter);
        rvRegularPaymentList.setLayoutManager(linearLayoutManager);

        // Each row click passes its position and whether the delete control was used.
        mRegularPaymentListAdapter.setOnItemViewClickListener((position, isDelete) ->
                getPresenter().regularPaymentItemClicked(position, isDelete));
    }

    public void initView() {
        // Four colours cycle during a refresh, all of them the accent colour.
        srlRegularPayment.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);

        srlRegularPayment.setOnRefreshListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the detail screen are handled. A completed operation closes this
        // screen with RESULT_TEMPLATE_SCREEN, RESULT_LOGOUT leads to unAuthorized, and RESULT_EXIT
        // leads to logout.
        switch (requestCode) {
            case Constants.START_OPERATION_DETAIL_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_OPERATION_DETAIL_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_TEMPLATE_SCREEN);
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
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinishEvent() {
        // Clears the list saved in StateManager when the screen finishes.
        getPresenter().destroyObject();
    }

    @Override
    public void onRefresh() {
        getPresenter().getRegularPaymentList(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is written before the superclass saves its own.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapters();
        // Must run after initAdapters, because the presenter may call showRegularPayment at once
        // with a restored list, and that uses the adapter.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void openRegularPaymentDetailScreen(Operation operation) {
        Bundle bundle = new Bundle();
        // Passes the operation and a regular-payment flag under string keys; the request code
        // routes the result back to onActivityResult.
        bundle.putParcelable("OperationDetailActivity.OPERATION_DATA", operation);
        bundle.putBoolean("OperationDetailActivity.IS_REGULAR_PAYMENT", true);
        getScreenCreator().startActivity(this, getBaseActivity(),
                OperationDetailActivity.class,
                bundle,
                Constants.START_OPERATION_DETAIL_SCREEN);
    }

    @Override
    public void showRegularPayment(ArrayList<Operation> regularPaymentList) {
        // A null or empty list shows the empty panel and leaves the adapter's old data in place.
        if (regularPaymentList == null || regularPaymentList.size() == 0) {
            emptyLoading();
        } else {
            rlEmptyList.setVisibility(View.GONE);
            rvRegularPaymentList.setVisibility(View.VISIBLE);
            mRegularPaymentListAdapter.setData(regularPaymentList);
        }
    }

    @Override
    public void showRegularPaymentDeleteDialog() {
        DeleteDocsDialog dialog = DeleteDocsDialog.newInstance();
        dialog.setOnResultListener(new DeleteDocsDialog.OnDialogResultListener() {
            @Override
            public void onResultDialog(int result) {
                // -1 is the positive button
                if (result == -1) {
                    // Dismisses the dialog before sending the request; the presenter then opens
                    // its own progress dialog.
                    dialog.dismiss();
                    getPresenter().deleteRegularPaymentRequest();
                } else {
                    // Any other result closes the dialog without deleting.
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "DeleteDocsDialog.TAG");
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Hides the list while the full loading view shows; completeLoading shows it again.
        srlRegularPayment.setVisibility(View.GONE);
    }
}
