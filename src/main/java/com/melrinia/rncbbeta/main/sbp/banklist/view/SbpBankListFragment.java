/*
 * Shows SBP banks by name in a ListView and returns the one that is tapped. When the view is
 * created it wires item clicks to the presenter and asks the presenter to start loading. The
 * presenter calls back showBanks with the list and returnBank with the item at the tapped
 * position. returnBank puts the bank in an intent under BANK, sets RESULT_OK on the host activity
 * and finishes it; errors open SbpErrorDialog.
 */
package com.melrinia.rncbbeta.main.sbp.banklist.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpBankObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.sbp.banklist.ISbpBankListContract;
import com.melrinia.rncbbeta.main.sbp.banklist.presenter.SbpBankListPresenter;
import com.melrinia.rncbbeta.main.sbp.main.dialog.SbpErrorDialog;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * List of SBP banks; a tap returns the bank to the caller under BANK with RESULT_OK.
 */
public class SbpBankListFragment extends BaseMvpFragment implements ISbpBankListContract.View {

    /**
     * Extra key under which the caller reads the chosen bank from the result intent.
     */
    public static final String BANK = "SbpBankListFragment.BANK";

    @Inject
    ISbpBankListContract.Presenter presenter;

    @BindView(R.id.lv_sbp_banks)
    ListView lvBanks;

    /**
     * Builds and attaches a presenter if injection left the field empty or tearDown dropped it.
     */
    private ISbpBankListContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SbpBankListPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sbp_bank_list_fragment;
    }

    @Override
    protected void setUp() {
        getPresenter();
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return SbpBankListFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The row position is passed unchanged; it matches the presenter's stored list because
        // showBanks adds names in that list's order.
        lvBanks.setOnItemClickListener((parent, item, position, id) -> getPresenter().onBankClick(position));
        // Loading starts every time the view is created, so a recreated view requests the list
        // again.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void showBanks(List<SbpBankObject> banks) {
        // One name per bank, in list order; an empty list gives an empty adapter.
        List<String> names = new ArrayList<>();
        for (SbpBankObject bank : banks) {
            names.add(bank.getName());
        }
        lvBanks.setAdapter(new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void returnBank(SbpBankObject bank) {
        Intent intent = new Intent();
        // putExtra needs a Parcelable or Serializable value, so SbpBankObject must be one of them.
        intent.putExtra(BANK, bank);
        getBaseActivity().setResult(Activity.RESULT_OK, intent);
        getBaseActivity().finish();
    }

    @Override
    public void showSbpError(String message) {
        SbpErrorDialog.newInstance(message)
                .show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }
}
