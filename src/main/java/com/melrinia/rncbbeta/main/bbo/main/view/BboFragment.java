/*
 * Shows a vertical list of BBO documents and hands every user action to an IBboContract presenter.
 * The presenter answers through initBboList, showBboFilterScreen, showBboDetailScreen and
 * showLogoutDialog. onViewCreated wires the adapter and the filter button, then passes the saved
 * state to the presenter's onCreate. The filter screen is pushed as a fragment with this fragment
 * as its target and REQUEST_FILTER as the code, and its choice returns through onActivityResult as
 * parcelable filter data. tearDown detaches and drops the presenter, and getPresenter builds and
 * attaches a new one lazily when it is next needed.
 */
package com.melrinia.rncbbeta.main.bbo.main.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.view.ProgressView;
import android.content.Intent;
import android.net.Uri;

import com.melrinia.rncbbeta.dataclasses.bbo.BboDocs;
import com.melrinia.rncbbeta.dataclasses.bbo.BboFilterData;
import com.melrinia.rncbbeta.main.bbo.filter.view.BboFilterFragment;
import com.melrinia.rncbbeta.main.bbo.main.IBboContract;
import com.melrinia.rncbbeta.main.bbo.main.adapter.BboAdapter;
import com.melrinia.rncbbeta.main.bbo.main.presenter.BboPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * List of BBO documents with a filter; a tap opens the document detail in the browser.
 */
public class BboFragment extends BaseMvpFragment implements IBboContract.View, BboAdapter.OnItemClickListener {

    @Inject
    IBboContract.Presenter presenter;

    /**
     * Request code set on the filter fragment's target link; onActivityResult reacts only to this
     * code.
     */
    public static final int REQUEST_FILTER = 1301;

    RecyclerView rvList;

    private BboAdapter bboAdapter;

    /**
     * Builds a presenter when injection supplied none or tearDown cleared the field, and attaches
     * this view if needed, so callers get an attached presenter.
     */
    private IBboContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new BboPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbo;
    }

    @Override
    protected ProgressView createProgressView() {
        return getView().findViewById(R.id.pv_load);
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return BboFragment.class.getName();
    }

    @Override
    protected void setUp() {
        // Goes through getPresenter so the presenter exists and is attached when the base fragment
        // runs setUp.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // The null check covers a tearDown that runs before any presenter was made; clearing the
        // field makes the next getPresenter build a fresh one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList = view.findViewById(R.id.rv_list);
        bboAdapter = new BboAdapter();
        bboAdapter.setOnItemClickListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(bboAdapter);
        // The button only asks the presenter, which chooses the filter data and passes it back
        // through showBboFilterScreen.
        view.findViewById(R.id.btn_filter).setOnClickListener(v -> getPresenter().openBboFilterScreen());
        // Called after the adapter is set, because the presenter may call initBboList straight
        // away.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter keeps its list and filter in StateManager, which onCreate reads back.
        if (presenter != null) {
            presenter.saveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no intent is ignored, so the presenter keeps its current filter.
        if (requestCode == REQUEST_FILTER && data != null) {
            getPresenter().setBboFilterData(data.getParcelableExtra(BboFilterFragment.FILTER_DATA));
        }
    }

    @Override
    public void initBboList(ArrayList<BboDocs> bboDocsList) {
        bboAdapter.setData(bboDocsList);
    }

    @Override
    public void showLogoutDialog() {
        logout();
    }

    @Override
    public void showBboFilterScreen(BboFilterData bboFilterData) {
        BboFilterFragment fragment = new BboFilterFragment();
        Bundle args = new Bundle();
        args.putParcelable(BboFilterFragment.FILTER_DATA, bboFilterData);
        fragment.setArguments(args);
        // The target fragment and REQUEST_FILTER let the filter fragment deliver its choice to
        // this fragment's onActivityResult.
        fragment.setTargetFragment(this, REQUEST_FILTER);
        // Replacing the shared container and adding to the back stack means pressing back returns
        // to this list; commitAllowingStateLoss lets the transaction commit even after state was
        // saved.
        getBaseActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(BboFilterFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void showBboDetailScreen(String detailLink) {
        // Opens the link in whichever app handles ACTION_VIEW for that URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detailLink)));
    }

    @Override
    public void onItemClick(int position) {
        // Only the row position is passed; the presenter maps it to a document and its link.
        getPresenter().openBboDetailScreen(position);
    }
}
