/*
 * Shows the favourite providers either as a list or as an empty-state text, driven by an
 * IFavoriteProviderListContract presenter. The presenter loads the data and answers through
 * setPaymentProviderData, showPaymentScreen, showLogoutDialog and the loading callbacks. The
 * presenter is injected or built lazily by getPresenter, which also attaches this view. A tapped
 * row goes to the presenter, which returns the provider to pay, and the payment activity then
 * starts with the START_PAYMENT_EXECUTE_SCREEN request code. That activity's result decides
 * whether this screen closes with a result for its caller, logs out, or signs the user out as
 * unauthorized.
 */
package com.melrinia.rncbbeta.main.favoriteprovider.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.favoriteprovider.IFavoriteProviderListContract;
import com.melrinia.rncbbeta.main.favoriteprovider.adapter.FavoriteProviderListAdapter;
import com.melrinia.rncbbeta.main.favoriteprovider.presenter.FavoriteProviderListPresenter;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.adapter.PaymentCategoriesSections;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The client's favourite providers; a tap opens the payment to that provider. A made payment
 * closes the list with 10045 so the main screen refreshes the products.
 */
public class FavoriteProviderListFragment extends BaseMvpFragment
        implements IFavoriteProviderListContract.View, FavoriteProviderListAdapter.OnItemClickListener {

    @BindView(R.id.rv_favorite_provider_list)
    RecyclerView rvFavoriteProviderList;
    @BindView(R.id.tv_favorite_provider_empty)
    TextView tvFavoriteProviderEmpty;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    @Inject
    IFavoriteProviderListContract.Presenter mPresenter;

    private FavoriteProviderListAdapter mAdapter;

    /**
     * Returns the injected presenter, or a new one when the field is empty after tearDown,
     * attached to this view.
     */
    private IFavoriteProviderListContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new FavoriteProviderListPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new FavoriteProviderListAdapter(getBaseActivity());
        mAdapter.setOnItemClickListener(this);
        rvFavoriteProviderList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvFavoriteProviderList.setAdapter(mAdapter);
        // Called after the adapter is set, because a restored list makes the presenter call
        // setPaymentProviderData at once.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Goes through getPresenter so a presenter exists to write its list into the bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Only the flat provider list is shown; the sections argument of the contract is not used by
     * this screen.
     */
    @Override
    public void setPaymentProviderData(List<PaymentCategoriesSections> paymentCategoriesSections, List<PaymentProvider> paymentProviderList) {
        // A null list and an empty list both give the empty state, with the text visible and the
        // list hidden; two providers give the list shown and the text gone.
        boolean isEmpty = paymentProviderList == null || paymentProviderList.isEmpty();
        // The adapter gets its own copy, so later changes to the presenter's list do not reach it.
        mAdapter.setData(isEmpty ? new ArrayList<>() : new ArrayList<>(paymentProviderList));
        tvFavoriteProviderEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvFavoriteProviderList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        getPresenter().openPaymentScreen(position);
    }

    @Override
    public void showPaymentScreen(PaymentProvider paymentProvider) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PaymentExecuteActivity.PROVIDER", paymentProvider);
        getScreenCreator().startActivity(this, getBaseActivity(), PaymentExecuteActivity.class, bundle, Constants.START_PAYMENT_EXECUTE_SCREEN);
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(result -> {
            // Result -1 closes the dialog, removes the stored push token and then calls
            // unAuthorized; any other result only closes the dialog.
            if (result == -1) {
                dialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            } else {
                dialog.dismiss();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the payment screen are handled. RESULT_PAYMENT_EXECUTE_SCREEN finishes
        // this activity with RESULT_FAVORITE_PROVIDER_LIST_SCREEN so its caller can react, and the
        // two other codes sign the user out in their own way.
        if (requestCode == Constants.START_PAYMENT_EXECUTE_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_PAYMENT_EXECUTE_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_FAVORITE_PROVIDER_LIST_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
            }
        }
    }

    @Override
    public void startLoading() {
        // Hides both the list and the empty text, so only the progress view shows while loading.
        super.startLoading();
        rvFavoriteProviderList.setVisibility(View.GONE);
        tvFavoriteProviderEmpty.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
        // Only the list is hidden; the empty text stays gone because startLoading already hid it.
        rvFavoriteProviderList.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        rvFavoriteProviderList.setVisibility(View.GONE);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // A retry from the progress view runs the same load request again.
        getPresenter().loadFavoriteProviderList();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Clearing the field makes the next getPresenter build and attach a fresh presenter.
        mPresenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onFinishEvent() {
        // Hands the finish event to the presenter's destroyObject.
        getPresenter().destroyObject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.payments_fragment_favorite_provider_list;
    }

    @Override
    public String getFragmentTag() {
        return FavoriteProviderListFragment.class.getName();
    }
}
