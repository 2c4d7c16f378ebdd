/*
 * Shows the receipt of an SBP transfer as one formatted text. In onCreate it reads the content
 * from its arguments and passes it to the presenter. Once the view exists, onViewCreated calls the
 * presenter's onCreate, which calls back initView with that content. The order matters: the
 * arguments must reach the presenter before onViewCreated, or initView gets null.
 */
package com.melrinia.rncbbeta.main.sbp.check.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.sbp.check.ISbpCheckContract;
import com.melrinia.rncbbeta.main.sbp.check.presenter.SbpCheckPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Receipt of an SBP transfer; the content arrives in arguments under SBP_REQUEST_CONTENT.
 */
public class SbpCheckFragment extends BaseMvpFragment implements ISbpCheckContract.View {

    public static final String SBP_REQUEST_CONTENT = "SbpCheckFragment.SBP_REQUEST_CONTENT";

    @Inject
    ISbpCheckContract.Presenter presenter;

    @BindView(R.id.tv_sbp_check)
    TextView tvCheck;

    /**
     * Builds and attaches a presenter if injection left the field empty or tearDown dropped it.
     */
    private ISbpCheckContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SbpCheckPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key passes null, and initView then shows nothing.
        if (getArguments() != null) {
            getPresenter().setArguments((SbpRequestContent) getArguments().getParcelable(SBP_REQUEST_CONTENT));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sbp_check_fragment;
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
        return SbpCheckFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void initView(SbpRequestContent content) {
        // Null content, from missing arguments, leaves the text as the layout set it.
        if (content == null) {
            return;
        }
        // The string resource takes these seven format arguments in this exact order; adding or
        // reordering values must match the placeholders in sbp_check_text.
        tvCheck.setText(getString(R.string.sbp_check_text, content.getNumDoc(), content.getDateDoc(),
                content.getAmount(), content.getRcptId(), content.getRcptName(), content.getRcptBankSbpName(),
                content.getSbpOperId()));
    }
}
