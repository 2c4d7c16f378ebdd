/*
 * Shows the selection list and returns the chosen entry to the calling activity. onCreate passes
 * the selection type from the fragment arguments to the presenter. onActivityCreated builds the
 * adapter first and only then starts the presenter, because the presenter pushes data through
 * initData, which needs the adapter. A tap on a row goes from the adapter to the presenter, which
 * calls setResult for item rows, and that finishes the host activity with the entry attached.
 */
package com.melrinia.rncbbeta.main.transfer.list.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.transfer.SelectionType;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.transfer.list.IListContract;
import com.melrinia.rncbbeta.main.transfer.list.adapter.ListAdapter;
import com.melrinia.rncbbeta.main.transfer.list.presenter.ListPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ListFragment extends BaseMvpFragment implements IListContract.View, ListAdapter.OnItemClickListener {

    public static final String SELECTION_TYPE = "ListFragment.SELECTION_TYPE";

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @Inject
    IListContract.Presenter presenter;
    private ListAdapter mListAdapter;

    public ListFragment() {

    }

    @Override
    public String getFragmentTag() {
        return ListFragment.class.getName();
    }

    @Override
    protected void setUp() {
        presenter.attachView(this);
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before the presenter's onCreate, since that call reaches initData and
        // mListAdapter.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void tearDown() {
        // The presenter is detached and dropped here; a later getPresenter call creates and
        // attaches a new ListPresenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getInt(SELECTION_TYPE));
        }
    }

    private IListContract.Presenter getPresenter() {
        // Creates a ListPresenter when none is injected or after tearDown, and attaches this view
        // when it is not attached, so callers get an attached presenter.
        if (presenter == null)
            presenter = new ListPresenter();
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    private void initAdapters() {
        mListAdapter = new ListAdapter(getBaseActivity());
        mListAdapter.setOnItemClickListener(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(layoutManager);
        mRvList.setAdapter(mListAdapter);
    }

    @Override
    public void initData(ArrayList<SelectionType> selectionTypeList) {
        mListAdapter.setData(selectionTypeList);
    }

    @Override
    public void onItemClick(int position) {
        // getItem throws if the adapter holds no entry at that position.
        getPresenter().itemSelected(mListAdapter.getItem(position));
    }

    @Override
    public void setResult(SelectionType selectionType) {
        Intent intent = new Intent();
        intent.putExtra("selected_item", selectionType);
        // The entry travels as the "selected_item" extra with the Constants.RESULT_LIST_ACTIVITY
        // result code.
        getBaseActivity().setResult(Constants.RESULT_LIST_ACTIVITY, intent);
        getBaseActivity().finish();
    }
}
