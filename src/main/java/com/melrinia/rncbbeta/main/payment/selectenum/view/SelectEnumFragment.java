/*
 * Fragment that shows the list in a RecyclerView, shows a placeholder view when there is nothing
 * to display, and turns a picked row into the hosting activity's result. When its view is created,
 * it builds the adapter first and then lets the presenter load the list, which comes back through
 * initData. A row tap goes through the presenter, which calls setResult; that returns the item
 * under the key selected_enum_data and finishes the activity. The presenter is injected, attached
 * on demand by getPresenter, and detached and dropped in tearDown.
 */
package com.melrinia.rncbbeta.main.payment.selectenum.view;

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
import com.melrinia.rncbbeta.dataclasses.payment.EnumItems;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.payment.selectenum.ISelectEnumContract;
import com.melrinia.rncbbeta.main.payment.selectenum.adapter.SelectEnumAdapter;
import com.melrinia.rncbbeta.main.payment.selectenum.presenter.SelectEnumPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectEnumFragment extends BaseMvpFragment implements ISelectEnumContract.View, SelectEnumAdapter.OnItemClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.v_empty_list)
    View vEmptyList;

    @Inject
    ISelectEnumContract.Presenter presenter;

    private SelectEnumAdapter mSelectEnumAdapter;

    /**
     * Falls back to a new presenter when none was injected or tearDown has dropped it, and
     * attaches this fragment if needed, so callers get an attached presenter.
     */
    private ISelectEnumContract.Presenter getPresenter(){
        if (presenter == null){
            presenter = new SelectEnumPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    private void initAdapters() {
        mSelectEnumAdapter = new SelectEnumAdapter(getBaseActivity());
        mSelectEnumAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManagerVertical =
                new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rvData.setLayoutManager(linearLayoutManagerVertical);
        rvData.setAdapter(mSelectEnumAdapter);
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
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return SelectEnumFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_data;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onFinishEvent() {
        // Clears the cached list through the presenter when the finish event arrives.
        getPresenter().destroyObject();
    }

    @Override
    public void initData(ArrayList<EnumItems> enumList) {
        // Adapter only receives a non-empty list; for null or empty the placeholder shows and the
        // RecyclerView is hidden, while a list of 3 shows the rows and hides the placeholder.
        if (enumList != null && enumList.size() != 0){
            mSelectEnumAdapter.setData(enumList);
        }

        vEmptyList.setVisibility(enumList != null && enumList.size() != 0 ? View.GONE : View.VISIBLE);
        rvData.setVisibility(enumList != null && enumList.size() != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        getPresenter().enumSelectItem(position);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adapter must exist before presenter.onCreate, which calls initData and writes into it.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void setResult(EnumItems enumItem) {
        Intent intent = new Intent();
        intent.putExtra("selected_enum_data", enumItem);

        //Throwing a response event
        getBaseActivity().setResult(Constants.RESULT_SELECT_ENUM_SCREEN, intent);
        getBaseActivity().finish();
    }
}
