/*
 * Shows legal support certificates in a vertical RecyclerView, or an empty-state view when there
 * are none, and opens a detail screen for a tapped item. onViewCreated builds the adapter first
 * and then hands the saved state to the presenter; setLegalSupportCertificateList is the View
 * entry point through which list data arrives. A tap goes from the adapter to onItemClick to the
 * presenter, and showLegalSupportCertificateDetailScreen starts the detail activity for a result.
 * onActivityResult then maps that screen's result code to logout handling or to finishing the host
 * activity. The presenter field is the shared state: it is injected, lazily rebuilt if missing,
 * and dropped in tearDown.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.view;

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
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupport;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.ILegalSupportCertificateListContract;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.adapter.LegalSupportCertificateListAdapter;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.presenter.LegalSupportCertificateListPresenter;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.view.LegalSupportCertificateDetailActivity;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class LegalSupportCertificateListFragment extends BaseMvpFragment implements ILegalSupportCertificateListContract.View, LegalSupportCertificateListAdapter.OnItemClickListener {

    // ================================================P R E P A R E================================================



    // - - - - - - - - - - - - - - - - - - - - - - - - - V A R I A B L E S - - - - - - - - - - - - - - - - - - - - - - - - -

    @BindView(R.id.rv_legal_support_cert_list) RecyclerView rvLegalSupportCertList;
    @BindView(R.id.v_empty_list) View vEmptyList;
    @BindView(R.id.tv_list_empty) TextView tvListEmpty;
    @BindView(R.id.pv_load) ProgressView pvLoad;

    private LegalSupportCertificateListAdapter mLegalSupportCertificateListAdapter;



    // - - - - - - - - - - - - - - - - - - - - - - - - - C O M P O N E N T S - - - - - - - - - - - - - - - - - - - - - - - -
    @Inject ILegalSupportCertificateListContract.Presenter presenter;

    /**
     * Every presenter use goes through here. If tearDown cleared the field, a new
     * LegalSupportCertificateListPresenter is built directly rather than injected, and this
     * fragment is attached as its view before returning, so callers never get a detached
     * presenter.
     */
    private ILegalSupportCertificateListContract.Presenter getPresenter() {
        if(presenter == null) {presenter = new LegalSupportCertificateListPresenter();}
        if(!presenter.isViewAttached()) {presenter.attachView(this);}
        return presenter;
    }



    // ===========================================D E T A I L   M E T H O D S===========================================

    // - - - - - - - - - - - - - - - - - - - - - - - - - U T I L S   M E T H O D S - - - - - - - - - - - - - - - - - - - - - - - -

    private void initAdapters() {
        // This must run before any setLegalSupportCertificateList call, which writes into this
        // adapter. The fragment registers itself so taps reach onItemClick.
        mLegalSupportCertificateListAdapter = new LegalSupportCertificateListAdapter(resolveContext());
        mLegalSupportCertificateListAdapter.setOnItemClickListener(this);

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(resolveContext(), RecyclerView.VERTICAL, false);

        rvLegalSupportCertList.setLayoutManager(layoutManager);
        rvLegalSupportCertList.setAdapter(mLegalSupportCertificateListAdapter);
    }



    // - - - - - - - - - - - - - - - - - - - - - - - - - LIFECYCLE - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_legal_support_certificate_list;
    }

    @Override
    protected void onRetry2() {
        // Retry asks the presenter to load the whole certificate list again.
        getPresenter().loadLegalSupportCertificateList();
    }

    @Override
    protected void setUp() {
        // Makes sure the presenter, created by getPresenter if needed, has this fragment as its
        // view.
        if(!getPresenter().isViewAttached()) {presenter.attachView(this);}
    }

    @Override
    protected void tearDown() {
        // The view is detached before the reference is dropped, so the presenter keeps no link to
        // a destroyed view. The next getPresenter call then builds a fresh presenter.
        if(presenter != null){presenter.detachView();}
        presenter = null;
    }

    @Override
    public void onFinishEvent() {
        // Because this goes through getPresenter, a presenter is created and attached even if
        // tearDown already cleared it, and then it is told to destroy itself.
        getPresenter().destroyObject();
    }

    @Override
    public String getFragmentTag() {
        return LegalSupportCertificateListFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1105: request code of the certificate detail screen
        if (requestCode == Constants.START_LEGAL_SUPPORT_CERTIFICATE_DETAIL_SCREEN) {
            // Only the three result codes below are handled; any other result from the detail
            // screen is ignored.
            switch (resultCode) {
                case Constants.RESULT_LOGOUT:
                    // Result codes map to base-fragment handlers: RESULT_LOGOUT goes to
                    // unAuthorized, and RESULT_EXIT goes to logout.
                    unAuthorized();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LEGAL_SUPPORT_CERTIFICATE_DETAIL_SCREEN:
                    // The detail screen's own result is passed up: the host activity returns
                    // RESULT_LEGAL_SUPPORT_CERTIFICATE_LIST_SCREEN to whoever opened the list,
                    // then closes.
                    getBaseActivity().setResult(Constants.RESULT_LEGAL_SUPPORT_CERTIFICATE_LIST_SCREEN);
                    getBaseActivity().finish();
            }
        }
    }



    // - - - - - - - - - - - - - - - - - - - - - - - - - STATES - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAdapters();
        // Order matters here: the adapter already exists when the presenter receives the saved
        // bundle, so any list delivered during this call can be shown.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the base class saves. Both end up in
        // the same bundle that onViewCreated later passes back to the presenter.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }



    // - - - - - - - - - - - - - - - - - - - - - - - - - E V E N T S - - - - - - - - - - - - - - - - - - - - - - - -

    // IMPLEMENTED METHODS
    @Override
    public void onItemClick(LegalSupport item) {
        getPresenter().openLegalSupportCertificateDetailScreen(item);
    }



    // -----------------------------I L E G A L  S U P P O R T  C E R T I F I C A T E  L I S T  C O N T R A C T---------------------------

    // INPUT
    @Override
    public void setLegalSupportCertificateList(ArrayList<LegalSupport> legalSupports) {
        // Null and empty are treated alike: the list is hidden, the empty view is shown, and the
        // adapter keeps whatever it held before. For example, a list of 3 goes into the adapter; a
        // later empty list only swaps visibility.
        if(legalSupports == null || legalSupports.size() == 0) {
            rvLegalSupportCertList.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        } else {
            vEmptyList.setVisibility(View.GONE);
            rvLegalSupportCertList.setVisibility(View.VISIBLE);
            mLegalSupportCertificateListAdapter.setData(legalSupports);
        }
    }

    @Override
    public void showLegalSupportCertificateDetailScreen(LegalSupport bankOffer) {
        Bundle bundle = new Bundle();
        // The LegalSupport item is stored as a Parcelable under a literal key, so whatever reads
        // this bundle must use exactly the same string.
        bundle.putParcelable("LegalSupportCertificateDetailActivity.LEGAL_SUPPORT_CERTIFICATE_DATA", bankOffer);
        // The activity is started for a result with START_LEGAL_SUPPORT_CERTIFICATE_DETAIL_SCREEN,
        // the same request code that onActivityResult checks before looking at the result code.
        getScreenCreator().startActivity(this, getBaseActivity(), LegalSupportCertificateDetailActivity.class, bundle, Constants.START_LEGAL_SUPPORT_CERTIFICATE_DETAIL_SCREEN);
    }
}
