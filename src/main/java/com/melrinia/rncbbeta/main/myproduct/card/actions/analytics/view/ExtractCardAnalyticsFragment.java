/*
 * Displays per-type card spending in a list, or an empty placeholder, driven by
 * ExtractCardAnalyticsPresenter. The filter argument goes to the presenter in onCreate. Later,
 * onViewCreated builds the adapter and then calls the presenter's onCreate, which pushes data back
 * through setExtractData and setFilterData. Both of those need the adapter, so this order must
 * hold. The presenter is created lazily and dropped in tearDown. The loading callbacks hide the
 * content area while loading or after an error, and show it on completion.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractAmountData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.IExtractCardAnalyticsContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.adapter.ExtractCardAnalyticsAdapter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.presenter.ExtractCardAnalyticsPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;

public class ExtractCardAnalyticsFragment extends BaseMvpFragment implements IExtractCardAnalyticsContract.View {
    public static final String FILTER_DATA = "ExtractCardAnalyticsFragment.FILTER_DATA";

    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyList;
    @BindView(R.id.rv_extract_analytics_list)
    RecyclerView rvExtractAnalyticsList;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    @BindView(R.id.rl_extract_card_analytics_content)
    RelativeLayout rlExtractCardAnalyticsContent;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Assigned only by getPresenter; it is null before first use and after tearDown.
     */
    IExtractCardAnalyticsContract.Presenter presenter;

    private ExtractCardAnalyticsAdapter mExtractCardAnalyticsAdapter;

    /**
     * Runs from onCreate so the presenter holds the filter before its own onCreate reads it.
     * Without arguments, the filter stays null.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(FILTER_DATA));
        }
    }

    /**
     * Every caller gets a presenter with this fragment attached, creating one if needed, so
     * callers need no separate attach step.
     */
    private IExtractCardAnalyticsContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ExtractCardAnalyticsPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Must run before the presenter's onCreate, since setExtractData and setFilterData call into
     * this adapter.
     */
    private void initAdapters() {
        mExtractCardAnalyticsAdapter = new ExtractCardAnalyticsAdapter(resolveContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(),
                LinearLayoutManager.VERTICAL, false);

        rvExtractAnalyticsList.setLayoutManager(linearLayoutManager);
        rvExtractAnalyticsList.setAdapter(mExtractCardAnalyticsAdapter);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extract_card_analytics;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * Nulling the field after detaching makes the next getPresenter call build a new presenter.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public String getFragmentTag() {
        return ExtractCardAnalyticsFragment.class.getName();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        getPresenter().onCreate(savedInstanceState);

    }

    @Override
    public void setExtractData(ExtractAmountData extractData) {
        // A null result, a null type list and an empty list all show the empty placeholder instead
        // of the list. Only a non-empty list reaches the adapter.
        if (extractData != null) {
            if (extractData.getExtractTypeDataList() == null || extractData.getExtractTypeDataList().size() == 0) {
                rvExtractAnalyticsList.setVisibility(View.GONE);
                rlEmptyList.setVisibility(View.VISIBLE);
            } else {
                rlEmptyList.setVisibility(View.GONE);
                rvExtractAnalyticsList.setVisibility(View.VISIBLE);

                mExtractCardAnalyticsAdapter.setData(extractData);
            }

        } else {
            rvExtractAnalyticsList.setVisibility(View.GONE);
            rlEmptyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFilterData(String textFilterData) {
        mExtractCardAnalyticsAdapter.setFilterData(textFilterData);
    }

    @Override
    public void startLoading() {
        // Each loading callback keeps the base progress handling and then toggles only the content
        // container.
        super.startLoading();
        rlExtractCardAnalyticsContent .setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rlExtractCardAnalyticsContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(RequestDataException e) {
        super.errorLoading(e);
        rlExtractCardAnalyticsContent.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        rlExtractCardAnalyticsContent.setVisibility(View.GONE);
    }
}
