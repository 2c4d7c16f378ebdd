/*
 * Shows TaxRecoupment items in a vertical RecyclerView, or an empty-state view when there are
 * none, and passes item taps to the presenter, which answers through
 * showTaxRecoupmentCertificateDetailScreen to start the detail activity for a result. The
 * presenter is injected, but getPresenter also builds and attaches one on demand, so every
 * callback reaches an attached presenter. tearDown detaches and clears it, and the next
 * getPresenter call then constructs a fresh one. Results coming back from the detail screen either
 * close this screen as well or trigger logout handling.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.ITaxRecoupmentCertificateListContract;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.adapter.TaxRecoupmentCertificateListAdapter;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.presenter.TaxRecoupmentCertificateListPresenter;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.view.TaxRecoupmentCertificateDetailActivity;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class TaxRecoupmentCertificateListFragment extends BaseMvpFragment
        implements ITaxRecoupmentCertificateListContract.View, TaxRecoupmentCertificateListAdapter.OnItemClickListener {

    @BindView(R.id.rv_tax_recoupment_cert_list)
    RecyclerView rvTaxRecoupmentCertList;
    @BindView(R.id.v_empty_list)
    View vEmptyList;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    @Inject
    ITaxRecoupmentCertificateListContract.Presenter mPresenter;
    private TaxRecoupmentCertificateListAdapter mTaxRecoupmentCertificateListAdapter;

    /**
     * Falls back to a directly constructed presenter when injection has not filled the field or
     * tearDown cleared it, and attaches this view when it is not yet attached, so callers need to
     * check neither.
     */
    private ITaxRecoupmentCertificateListContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new TaxRecoupmentCertificateListPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tax_recoupment_certificate_list;
    }

    private void initAdapters() {
        mTaxRecoupmentCertificateListAdapter = new TaxRecoupmentCertificateListAdapter(resolveContext());
        mTaxRecoupmentCertificateListAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(resolveContext(), LinearLayoutManager.VERTICAL, false);
        rvTaxRecoupmentCertList.setLayoutManager(layoutManager);
        rvTaxRecoupmentCertList.setAdapter(mTaxRecoupmentCertificateListAdapter);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * A retry reloads the whole certificate list through the presenter.
     */
    @Override
    protected void onRetry2() {
        getPresenter().loadTaxRecoupmentCertificateList();
    }

    @Override
    protected void setUp() {
        // getPresenter() has already attached the view, so the inner call runs only if
        // isViewAttached still reports false afterwards.
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaching before clearing the field drops the presenter's reference to this fragment;
        // after this, getPresenter creates a new presenter instead of reusing the injected one.
        if (mPresenter != null)
            mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return TaxRecoupmentCertificateListFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the detail screen's request code is handled and unknown result codes are ignored. A
        // detail result finishes this list too, passing the list's own result code to whoever
        // opened it, while the exit and logout codes go to logout() and unAuthorized().
        if (requestCode == Constants.START_TAX_RECOUPMENT_CERTIFICATE_DETAIL_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_TAX_RECOUPMENT_CERTIFICATE_DETAIL_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_TAX_RECOUPMENT_CERTIFICATE_LIST_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
            }
        }
    }

    @Override
    public void onFinishEvent() {
        // If tearDown has already cleared the presenter, getPresenter builds and attaches a new
        // one just to receive this event.
        getPresenter().destroyObject();
    }

    @Override
    public void onItemClick(TaxRecoupment data) {
        getPresenter().openTaxRecoupmentCertificateDetailScreen(data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state goes into outState before the superclass saves, so both land in the
        // bundle later given back to onViewCreated and presenter.onCreate.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before presenter.onCreate runs, because any list delivered from
        // there goes through setTaxRecoupmentCertificateList into
        // mTaxRecoupmentCertificateListAdapter.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void setTaxRecoupmentCertificateList(ArrayList<TaxRecoupment> taxRecoupmentList) {
        // Null and empty lists are handled alike: the RecyclerView is hidden and the empty view
        // shown, while the adapter keeps whatever data it held last.
        if (taxRecoupmentList == null || taxRecoupmentList.size() == 0) {
            rvTaxRecoupmentCertList.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        } else {
            vEmptyList.setVisibility(View.GONE);
            rvTaxRecoupmentCertList.setVisibility(View.VISIBLE);
            mTaxRecoupmentCertificateListAdapter.setData(taxRecoupmentList);
        }
    }

    @Override
    public void showTaxRecoupmentCertificateDetailScreen(TaxRecoupment tax_recoupment) {
        Bundle args = new Bundle();
        // The key is a literal string, so the detail activity has to read the item back under
        // exactly this key; the request code lets onActivityResult recognise the reply.
        args.putParcelable("TaxRecoupmentCertificateDetailActivity.TAX_RECOUPMENT_CERTIFICATE_DATA", tax_recoupment);
        getScreenCreator().startActivity(this, getBaseActivity(), TaxRecoupmentCertificateDetailActivity.class, args, Constants.START_TAX_RECOUPMENT_CERTIFICATE_DETAIL_SCREEN);
    }
}
