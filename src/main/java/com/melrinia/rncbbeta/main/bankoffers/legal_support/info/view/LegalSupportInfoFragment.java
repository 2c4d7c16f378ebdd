/*
 * Shows the legal support info text and leads the user on to the certificate list. onViewCreated
 * gets the presenter, which attaches this fragment and calls back initView to set bold offer texts
 * and a tappable details link. The button opens the certificate list for a result, and
 * onActivityResult turns that result into logout, exit or closing this screen. tearDown detaches
 * and drops the presenter.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.info.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.view.LegalSupportCertificateListActivity;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.ILegalSupportInfoContract;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.presenter.LegalSupportInfoPresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomTypefaceSpan;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class LegalSupportInfoFragment extends BaseMvpFragment implements ILegalSupportInfoContract.View {
    /**
     * Set by the members injector. If it is still null when first needed, getPresenter builds one
     * directly.
     */
    @Inject
    ILegalSupportInfoContract.Presenter presenter;

    @BindView(R.id.tv_legal_support_title)
    TextView tvLegalSupportTitle;
    @BindView(R.id.tv_legal_person_desc)
    TextView tvLegalPersonDesc;
    @BindView(R.id.tv_legal_support_offer_0)
    TextView tvLegalSupportOffer0;
    @BindView(R.id.tv_legal_support_offer_1)
    TextView tvLegalSupportOffer1;
    @BindView(R.id.tv_legal_support_offer_2)
    TextView tvLegalSupportOffer2;
    @BindView(R.id.tv_legal_support_offer_3)
    TextView tvLegalSupportOffer3;
    @BindView(R.id.tv_legal_support_footer_title)
    TextView tvLegalSupportFooterTitle;
    @BindView(R.id.tv_legal_support_footer_desc)
    TextView tvLegalSupportFooterDesc;
    @BindView(R.id.btn_legal_support_cert)
    Button btnLegalSupportCert;
    @BindView(R.id.tv_legal_suppor_details)
    TextView tvLegalSupporDetails;

    /**
     * Creates the presenter if injection left it null or tearDown cleared it, and attaches this
     * fragment if needed, so every caller gets a presenter already wired to this view.
     */
    private ILegalSupportInfoContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new LegalSupportInfoPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    @Override
    protected void setUp() {
        // Calling getPresenter guarantees that a presenter exists and that this fragment is
        // attached to it.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * Detaches before dropping the reference, so the presenter no longer points at this fragment.
     * A later getPresenter call then builds a new presenter without injection.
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
    public String getFragmentTag() {
        return LegalSupportInfoFragment.class.getName();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_legal_support_info;
    }

    /**
     * Runs from the presenter's onCreate, which onViewCreated triggers, so the bound view fields
     * are already set here.
     */
    @Override
    public void initView() {
        // Each call builds one bold typeface and one span object, and all four offer texts are
        // passed that same span through Utils.makeSpan.
        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        CustomTypefaceSpan fontWeightForSpan = new CustomTypefaceSpan("", boldFont);

        tvLegalSupportOffer0.setText(Utils.makeSpan(fontWeightForSpan, R.string.legal_support_info_offer_0));
        tvLegalSupportOffer1.setText(Utils.makeSpan(fontWeightForSpan, R.string.legal_support_info_offer_1));
        tvLegalSupportOffer2.setText(Utils.makeSpan(fontWeightForSpan, R.string.legal_support_info_offer_2));
        tvLegalSupportOffer3.setText(Utils.makeSpan(fontWeightForSpan, R.string.legal_support_info_offer_3));
        // LinkMovementMethod makes clickable spans in this text react to taps; without it the link
        // text shows but does nothing.
        tvLegalSupporDetails.setMovementMethod(new LinkMovementMethod());
        // The callback opens the details page in custom tabs, using the context resolved at click
        // time.
        tvLegalSupporDetails.setText(Utils.makeHyperLinkEasy(R.string.legal_support_info_details, () -> {
            Utils.openInCustomTabs("https://www.bank.example/fizicheskkim-litsam/predlozhenija-partnerov/yuridicheskaya-pomoshch/", resolveContext());
        }));
    }

    /**
     * Starts the certificate list with a request code, so its outcome comes back to
     * onActivityResult.
     */
    @OnClick(R.id.btn_legal_support_cert)
    public void onViewClicked() {
        getScreenCreator().startActivity(this, getBaseActivity(), LegalSupportCertificateListActivity.class, Constants.START_LEGAL_SUPPORT_CERTIFICATE_LIST_SCREEN);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getPresenter attaches this fragment before onCreate runs, so the presenter's call to
        // initView reaches a view whose fields are bound.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only answers from the certificate list are handled; other request codes, and result
        // codes not listed below, leave this screen as it is.
        if (requestCode == Constants.START_LEGAL_SUPPORT_CERTIFICATE_LIST_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LEGAL_SUPPORT_CERTIFICATE_LIST_SCREEN:
                    // Passes the certificate list's result upward as this screen's own result,
                    // then closes the hosting activity, so the screen that opened it receives the
                    // result in turn.
                    getBaseActivity().setResult(Constants.RESULT_LEGAL_SUPPORT_INFO_SCREEN);
                    getBaseActivity().finish();
                    break;
            }
        }
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }
}
