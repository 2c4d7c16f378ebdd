/*
 * Shows the operator list and returns the tapped operator to the calling activity. After
 * injection, onViewCreated attaches the presenter and calls its onCreate, which starts loading.
 * startLoading hides the list, initView fills it through a new adapter, and completeLoading shows
 * it. A tap goes from the adapter to the presenter, which calls selectOperator, and selectOperator
 * sets the result and closes the activity.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.IKindCardSelectOperatorContract;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.adapter.KindCardSelectOperatorAdapter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.presenter.KindCardSelectOperatorPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.List;

import javax.inject.Inject;

public class KindCardSelectOperatorFragment extends BaseMvpFragment implements IKindCardSelectOperatorContract.View {

    @BindView(R.id.rv_operator_list)
    RecyclerView rvOperatorList;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    @Inject
    IKindCardSelectOperatorContract.Presenter presenter;

    private KindCardSelectOperatorAdapter kindCardSelectOperatorAdapter;

    /**
     * Every presenter call goes through here so that the presenter exists and has this view
     * attached; after tearDown clears the field, a new presenter is built here without injection.
     */
    private IKindCardSelectOperatorContract.Presenter getPresenter() {

        if (presenter == null) {
            presenter = new KindCardSelectOperatorPresenter();
        }

        if(!presenter.isViewAttached()){
            presenter.attachView(this);
        }

        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kind_card_select_operator;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Retry runs the provider request again, and its success rebuilds the adapter through
        // initView.
        getPresenter().loadPaymentProviders();
    }


    @Override
    protected void setUp() {
        if(!getPresenter().isViewAttached()){
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if(presenter != null){
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rvOperatorList.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void errorLoading(String errorMessage) {
        super.errorLoading(errorMessage);
    }

    @Override
    public String getFragmentTag() {
        return KindCardSelectOperatorFragment.class.getName();
    }

    @Override
    public void initView(List<PhoneOperator> phoneOperators) {

        // A new adapter is made on every initView, so a reload replaces the whole list and its
        // click wiring.
        kindCardSelectOperatorAdapter = new KindCardSelectOperatorAdapter();

        // The adapter passes only a position; the presenter resolves it against the same list that
        // is sent here.
        kindCardSelectOperatorAdapter.setOnPhoneOperatorClickListener(position -> {
            getPresenter().selectPhoneOperator(position);
        });

        kindCardSelectOperatorAdapter.setData(phoneOperators);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getBaseActivity(),
                LinearLayoutManager.VERTICAL,
                false);

        rvOperatorList.setLayoutManager(linearLayoutManager);
        rvOperatorList.setAdapter(kindCardSelectOperatorAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the superclass saves the fragment's
        // own state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // savedInstanceState is null on a fresh start, and the presenter's onCreate then skips
        // restoring and only loads.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void selectOperator(PhoneOperator phoneOperator) {
        Intent resultIntent = new Intent();
        // The operator travels as an extra under PHONE_OPERATOR; putExtra compiles here only
        // because PhoneOperator is Serializable or Parcelable.
        resultIntent.putExtra("PHONE_OPERATOR", phoneOperator);
        // result code for a selected operator
        getBaseActivity().setResult(Constants.RESULT_SELECT_PHONE_OPERATOR_SCREEN, resultIntent);
        getBaseActivity().finish();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The list stays hidden until completeLoading makes it visible again.
        rvOperatorList.setVisibility(android.view.View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException reason) {
        super.errorLoading(reason);
    }
}
