/*
 * Shows the document-type options as a vertical list and returns the tapped one to the calling
 * screen. onViewCreated builds the adapter before asking the presenter to load data, because the
 * presenter calls initData straight away and initData writes into the adapter. A tap goes from the
 * adapter to onItemClick, then to the presenter's fineDataSelectItem, and back to setResult.
 * setResult puts the chosen object in an Intent, sets the result code and closes the activity. The
 * presenter is attached lazily in getPresenter, and tearDown detaches and drops it.
 */
package com.melrinia.rncbbeta.main.fine.selectdata.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.fine.selectdata.ISelectFineDataContract;
import com.melrinia.rncbbeta.main.fine.selectdata.adapter.SelectFineDataAdapter;
import com.melrinia.rncbbeta.main.fine.selectdata.presenter.SelectFineDataPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectFineDataFragment extends BaseMvpFragment implements ISelectFineDataContract.View, SelectFineDataAdapter.OnItemClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private SelectFineDataAdapter mSelectFineDataAdapter;

    @Inject
    ISelectFineDataContract.Presenter presenter;

    @Override
    public String getFragmentTag() {
        return SelectFineDataFragment.class.getName();
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public void initData(ArrayList<BaseChargeObject> selectFineDataList) {
        // A null or empty list leaves the adapter untouched, so it keeps whatever rows it had, or
        // none.
        if (selectFineDataList != null && selectFineDataList.size() != 0) {
            mSelectFineDataAdapter.setData(selectFineDataList);
        }
    }

    @Override
    public void onItemClick(int position) {
        getPresenter().fineDataSelectItem(position);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAdapters();

        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void setResult(BaseChargeObject baseChargeObject) {
        Intent intent = new Intent();
        // The calling screen reads the choice back under this key. BaseChargeObject must be
        // Parcelable or Serializable for this putExtra overload to apply.
        intent.putExtra("selected_fine_data", baseChargeObject);
        getBaseActivity().setResult(Constants.RESULT_SELECT_FINE_DATA_SCREEN, intent);
        getBaseActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_data;
    }

    private ISelectFineDataContract.Presenter getPresenter() {
        // Falls back to a new presenter when injection has not filled the field or tearDown has
        // cleared it.
        if (presenter == null) {
            presenter = new SelectFineDataPresenter();
        }
        // Attaching here gives every caller a presenter bound to this view, whatever lifecycle
        // step ran before.
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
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
        // Nulling the field makes a later getPresenter call build and attach a fresh presenter.
        presenter = null;
    }

    private void initAdapters() {
        mSelectFineDataAdapter = new SelectFineDataAdapter(getBaseActivity());
        mSelectFineDataAdapter.setOnItemClickListener(this);
        LinearLayoutManager llManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        // A vertical, non-reversed list manager must be set before the adapter can lay out any
        // rows.
        rvData.setLayoutManager(llManager);
        rvData.setAdapter(mSelectFineDataAdapter);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        // Fills the presenter field through the fragment component before it is first used.
        fragmentComponent.inject(this);
    }
}
