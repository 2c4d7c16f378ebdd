/*
 * Shows the tax document types in a vertical list and returns the tapped one to the calling
 * screen. onViewCreated builds the adapter before asking the presenter to load data, because
 * initData hands the list to that adapter. A row tap goes through onItemClick to the presenter,
 * which calls setResult, and setResult puts the object into the result intent and finishes the
 * activity.
 */
package com.melrinia.rncbbeta.main.taxes.selectdata.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.taxes.selectdata.ISelectTaxesDataContract;
import com.melrinia.rncbbeta.main.taxes.selectdata.adapter.SelectTaxesDataAdapter;
import com.melrinia.rncbbeta.main.taxes.selectdata.presenter.SelectTaxesDataPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectTaxesDataFragment extends BaseMvpFragment implements ISelectTaxesDataContract.View, SelectTaxesDataAdapter.OnItemClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private SelectTaxesDataAdapter mSelectTaxesDataAdapter;

    /**
     * Filled by injectDependencies; after tearDown sets it to null, getPresenter creates a new
     * presenter in its place.
     */
    @Inject
    ISelectTaxesDataContract.Presenter presenter;

    /**
     * Creates the presenter if it is missing and attaches this fragment if it is not yet attached,
     * so every caller gets a presenter bound to this view and repeated calls attach only once.
     */
    private ISelectTaxesDataContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SelectTaxesDataPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void initAdapters() {
        mSelectTaxesDataAdapter = new SelectTaxesDataAdapter(getBaseActivity());
        mSelectTaxesDataAdapter.setOnItemClickListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rvData.setLayoutManager(llm);
        rvData.setAdapter(mSelectTaxesDataAdapter);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches before dropping the reference so the presenter stops pointing at this fragment;
        // the next getPresenter call builds a new one.
        if (presenter != null){
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_data;
    }




    @Override
    protected ProgressView createProgressView() {
        return null;
    }






    @Override
    public String getFragmentTag() {
        return SelectTaxesDataFragment.class.getName();
    }


    @Override
    protected void onRetry2() {

    }

    @Override
    public void initData(ArrayList<BaseChargeObject> chargeTypes) {
        // A null or empty list leaves the adapter's current rows in place.
        if (chargeTypes == null || chargeTypes.size() == 0){
        } else{
            mSelectTaxesDataAdapter.setData(chargeTypes);
        }
    }

    @Override
    public void onItemClick(int position) {
        getPresenter().taxesDataSelectItem(position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before onCreate, because the presenter calls initData right away
        // and initData writes into the adapter.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }


    @Override
    public void setResult(BaseChargeObject chargeType) {
        Intent intent = new Intent();
        // The key "selected_taxes_data" is what the calling screen has to read the chosen object
        // under.
        intent.putExtra("selected_taxes_data", chargeType);
        // The result code is Constants.RESULT_SELECT_TAXES_DATA_SCREEN, not RESULT_OK, so the
        // caller has to check for that value.
        getBaseActivity().setResult(Constants.RESULT_SELECT_TAXES_DATA_SCREEN, intent);
        getBaseActivity().finish();
    }
}
