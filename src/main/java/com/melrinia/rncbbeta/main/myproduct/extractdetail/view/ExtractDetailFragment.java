/*
 * Shows the detail rows of one extract in a RecyclerView, driven by an MVP presenter. onCreate
 * hands the type, extract and source product from the arguments to the presenter. onViewCreated
 * builds the adapter and then starts the presenter, which sends rows back through initExtractData
 * and reports progress through the loading callbacks. The list is hidden while loading or after an
 * error and shown once loading completes. A retry asks the presenter to load again.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractType;
import com.melrinia.rncbbeta.dataclasses.operation.OperationDetailData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.IExtractDetailContract;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.adapter.ExtractDetailAdapter;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.presenter.ExtractDetailPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ExtractDetailFragment extends BaseMvpFragment implements IExtractDetailContract.View {

    /**
     * Argument keys that ExtractDetailActivity.createBundle fills and getArgs reads back.
     */
    public final static String TYPE = "ExtractDetailFragment.TYPE";
    public final static String EXTRACT = "ExtractDetailFragment.EXTRACT";
    public final static String SOURCE_PRODUCT = "ExtractDetailFragment.SOURCE_PRODUCT";

    /**
     * Set by Dagger through injectDependencies and cleared in tearDown. After it is cleared,
     * getPresenter creates a plain ExtractDetailPresenter instead.
     */
    @Inject
    IExtractDetailContract.Presenter presenter;

    private ExtractDetailAdapter mExtractDetailAdapter;

    @BindView(R.id.rv_extract_detail)
    RecyclerView rvExtractDetail;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Runs from onCreate, before the view exists, so the presenter holds the arguments by the time
     * onViewCreated starts it.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(TYPE),
                    getArguments().getParcelable(EXTRACT),
                    getArguments().getParcelable(SOURCE_PRODUCT));
        }
    }

    /**
     * Every presenter access goes through here. It makes sure a presenter exists and has this
     * fragment attached as its view, even after tearDown has set the field to null.
     */
    private IExtractDetailContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ExtractDetailPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void initAdapters() {
        mExtractDetailAdapter = new ExtractDetailAdapter();
        LinearLayoutManager llmRVLog = new LinearLayoutManager(getBaseActivity());
        rvExtractDetail.setLayoutManager(llmRVLog);
        rvExtractDetail.setAdapter(mExtractDetailAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extract_detail;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * Reloads by running the presenter's data initialisation again.
     */
    @Override
    protected void onRetry2() {
        getPresenter().initData();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * Detaches the view before dropping the reference. The next getPresenter call then builds and
     * attaches a new presenter.
     */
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
    public void completeLoading() {
        super.completeLoading();
        rvExtractDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String error) {
        super.errorLoading(error);
        rvExtractDetail.setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return ExtractDetailFragment.class.getName();
    }

    /**
     * Ignored if called before initAdapters has created the adapter.
     */
    @Override
    public void initExtractData(ExtractType extractType,
                                Extract extract,
                                ArrayList<OperationDetailData> extrDetailData) {
        if (mExtractDetailAdapter != null) {
            mExtractDetailAdapter.setData(extractType, extract, extrDetailData);
        }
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

    /**
     * The presenter writes its state into outState before super saves the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The adapter is created before the presenter's onCreate runs, so data pushed to
     * initExtractData during that call has an adapter to land in.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * The list stays hidden while loading; completeLoading shows it again.
     */
    @Override
    public void startLoading() {
        super.startLoading();
        rvExtractDetail.setVisibility(View.GONE);
    }

    /**
     * Both error variants hide the list in the same way.
     */
    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
        rvExtractDetail.setVisibility(View.GONE);
    }
}
