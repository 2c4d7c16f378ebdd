/*
 * Shows three switches tied to the presenter's filter and, on accept, returns that filter to the
 * host activity as its result and closes it. Arguments reach the presenter in onCreate, before
 * onViewCreated asks it to restore state and fill the switches. Listeners are attached only after
 * the switches are filled. The presenter is attached to this fragment lazily on each access, and
 * tearDown detaches it and drops it.
 */
package com.melrinia.rncbbeta.main.atm.filteratm.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.atm.FilterAtm;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.atm.filteratm.IFilterAtmContract;
import com.melrinia.rncbbeta.main.atm.filteratm.presenter.FilterAtmPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Three switches (ATMs, offices, terminals); accepting returns the filter to the map screen with
 * result code 10023 under "atm_filter_content".
 */
public class FilterAtmFragment extends BaseMvpFragment implements IFilterAtmContract.View {

    public static final String FILTER_ATM = "FilterAtmFragment.FILTER_ATM";

    /**
     * The member injector fills this field; getPresenter builds a plain instance when injection
     * has not happened or tearDown has cleared it.
     */
    @Inject
    IFilterAtmContract.Presenter presenter;

    @BindView(R.id.sw_filter_atm)
    SwitchCompat swFilterAtm;
    @BindView(R.id.sw_filter_branch)
    SwitchCompat swFilterBranch;
    @BindView(R.id.sw_filter_terminal)
    SwitchCompat swFilterTerminal;

    private IFilterAtmContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new FilterAtmPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments((FilterAtm) getArguments().getParcelable(FILTER_ATM));
        }
    }

    private void setListeners() {
        // These listeners are registered after initView, so the initial setChecked calls do not
        // echo back into the presenter; later toggles write straight into the shared filter
        // object.
        swFilterAtm.setOnCheckedChangeListener((button, checked) -> getPresenter().setAtmOn(checked));
        swFilterBranch.setOnCheckedChangeListener((button, checked) -> getPresenter().setBranchOn(checked));
        swFilterTerminal.setOnCheckedChangeListener((button, checked) -> getPresenter().setTerminalOn(checked));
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
    protected int getLayoutId() {
        return R.layout.atm_fragment_filter;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
        //nothing
    }

    @Override
    public String getFragmentTag() {
        return FilterAtmFragment.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onViewCreated, so the presenter already holds the argument filter when
        // its onCreate chooses between it, a saved copy and a default.
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
        setListeners();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter's filter goes into this fragment's bundle and comes back as
        // savedInstanceState in onViewCreated.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView(FilterAtm filterAtm) {
        // Only the switch states are set here; the filter object itself stays with the presenter.
        swFilterAtm.setChecked(filterAtm.isAtmOn());
        swFilterBranch.setChecked(filterAtm.isBranchOn());
        swFilterTerminal.setChecked(filterAtm.isTerminalOn());
    }

    @OnClick(R.id.btn_filter_accept)
    public void onViewClicked() {
        getPresenter().acceptFilter();
    }

    @Override
    public void setResult(FilterAtm filterAtm) {
        Intent intent = new Intent();
        intent.putExtra("atm_filter_content", filterAtm);
        // The filter travels as an intent extra under the key above, and finishing the host
        // activity delivers the result to the screen that started it.
        getBaseActivity().setResult(Constants.RESULT_ATM_FILTER_ACTIVITY, intent);
        getBaseActivity().finish();
    }
}
