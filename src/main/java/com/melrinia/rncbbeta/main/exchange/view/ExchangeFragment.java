/*
 * Displays the exchange rate in a list and passes lifecycle and click events to the exchange
 * presenter. onActivityCreated builds the adapter first and then calls the presenter's onCreate,
 * because showExchangeRate writes into that adapter. The presenter attaches this fragment as its
 * view on first use. tearDown detaches it and drops it, and onSaveInstanceState and onFinishEvent
 * forward to the presenter's save and delete of the stored rate.
 */
package com.melrinia.rncbbeta.main.exchange.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.exchange.Exchange;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.exchange.IExchangeContract;
import com.melrinia.rncbbeta.main.exchange.adapter.ExchangeAdapter;
import com.melrinia.rncbbeta.main.exchange.presenter.ExchangePresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class ExchangeFragment extends BaseMvpFragment implements IExchangeContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    private ExchangeAdapter mExchangeAdapter;

    @Inject
    IExchangeContract.Presenter presenter;

    /**
     * Every call site goes through here. If injection left the field null, a plain
     * ExchangePresenter is created, and the fragment is attached as view whenever it isn't. After
     * tearDown, the next call therefore builds a fresh presenter.
     */
    private IExchangeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ExchangePresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    public static ExchangeFragment newInstance() {
        return new ExchangeFragment();
    }


    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if(presenter != null){
            presenter.detachView();
        }

        // With the field null, a later getPresenter creates a new presenter instead of reusing the
        // detached one.
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return ExchangeFragment.class.getName();
    }

    public void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);

        mExchangeAdapter = new ExchangeAdapter(getActivity());
        mRecyclerView.setAdapter(mExchangeAdapter);

        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The id given by the adapter's click listener is passed on as the position argument of
        // exchangeItemClicked.
        mExchangeAdapter.setOnItemViewClickListener(id -> getPresenter().exchangeItemClicked(id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        // This must follow initRecyclerView. On a restore the presenter shows the saved rate at
        // once, and that needs mExchangeAdapter to exist.
        getPresenter().onCreate(savedInstanceState);

    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter saves its rate to StateManager before the base class saves the fragment
        // state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showExchangeRate(Exchange exchange) {
        // A null rate is ignored, which happens on a restore with nothing saved. The adapter keeps
        // its current data.
        if (exchange != null) {
            mExchangeAdapter.setCurrencyData(exchange);
        }
    }

}
