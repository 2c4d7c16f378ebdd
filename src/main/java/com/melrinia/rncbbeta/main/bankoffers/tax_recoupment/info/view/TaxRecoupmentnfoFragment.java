/*
 * Shows the tax recoupment info screen: seven offer lines get bold spans, a details line gets a
 * tappable link, and a button opens the certificate list. The presenter is injected, or built
 * directly if the field is null, and getPresenter attaches it on demand. onViewCreated calls the
 * presenter's onCreate, which calls back initView, so the text is filled at that point. tearDown
 * detaches and drops the presenter, so the next getPresenter creates a fresh one. Results from the
 * certificate list either close this screen with its own result code or end the session.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.view;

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
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.view.TaxRecoupmentCertificateListActivity;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.ITaxRecoupmentInfoContract;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.presenter.TaxRecoupmentnfoPresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomTypefaceSpan;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class TaxRecoupmentnfoFragment extends BaseMvpFragment
        implements ITaxRecoupmentInfoContract.View {

    /**
     * The title, description, list title and footer views are bound but never written to in this
     * class.
     */
    @BindView(R.id.tv_tax_recoupment_title)
    TextView tvTaxRecoupmentTitle;
    @BindView(R.id.tv_tax_recoupment_desc)
    TextView tvTaxRecoupmentDesc;
    @BindView(R.id.tv_tax_recoupment_list_title)
    TextView tvTaxRecoupmentListTitle;
    @BindView(R.id.tv_tax_recoupment_offer_0)
    TextView tvTaxRecoupmentOffer0;
    @BindView(R.id.tv_tax_recoupment_offer_1)
    TextView tvTaxRecoupmentOffer1;
    @BindView(R.id.tv_tax_recoupment_offer_2)
    TextView tvTaxRecoupmentOffer2;
    @BindView(R.id.tv_tax_recoupment_offer_3)
    TextView tvTaxRecoupmentOffer3;
    @BindView(R.id.tv_tax_recoupment_offer_4)
    TextView tvTaxRecoupmentOffer4;
    @BindView(R.id.tv_tax_recoupment_offer_5)
    TextView tvTaxRecoupmentOffer5;
    @BindView(R.id.tv_tax_recoupment_offer_6)
    TextView tvTaxRecoupmentOffer6;
    @BindView(R.id.tv_tax_recoupment_footer_title)
    TextView tvTaxRecoupmentFooterTitle;
    @BindView(R.id.tv_tax_recoupment_footer_desc)
    TextView tvTaxRecoupmentFooterDesc;
    @BindView(R.id.btn_tax_recoupment_cert)
    Button btnTaxRecoupmentCert;
    @BindView(R.id.tv_tax_recoupment_details)
    TextView tvTaxRecoupmentDetails;

    /**
     * Set by the members injector. It may be null before injection or after tearDown, and
     * getPresenter handles both cases.
     */
    @Inject
    ITaxRecoupmentInfoContract.Presenter presenter;

    /**
     * Builds a presenter directly when the field is null, then attaches this fragment if it is not
     * yet attached. Callers therefore get a presenter bound to this view.
     */
    private ITaxRecoupmentInfoContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new TaxRecoupmentnfoPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tax_recoupment_info;
    }

    /**
     * Returns null: this screen has no progress indicator of its own, and onRetry2 below has
     * nothing to retry.
     */
    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * getPresenter creates and attaches the presenter if needed. The check then re-attaches
     * through the field that getPresenter has just set.
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * Detaches before nulling, so the presenter keeps no reference to this fragment. A later
     * getPresenter then builds and attaches a new one.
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
        return TaxRecoupmentnfoFragment.class.getName();
    }

    @Override
    public void initView() {
        // The bold font is loaded from the app assets on every initView call. One span object is
        // then shared across all seven offer lines.
        final Typeface boldRoboto = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        final CustomTypefaceSpan boldRobotoSpan = new CustomTypefaceSpan("", boldRoboto);
        // Each offer string goes to makeSpan with the same span; which parts turn bold depends on
        // that helper and the resource text.
        tvTaxRecoupmentOffer0.setText(Utils.makeSpan(
                boldRobotoSpan, R.string.tax_recoupment_info_offer_0));
        tvTaxRecoupmentOffer1.setText(Utils.makeSpan(
                boldRobotoSpan, R.string.tax_recoupment_info_offer_1));
        tvTaxRecoupmentOffer2.setText(Utils.makeSpan(
                boldRobotoSpan, R.string.tax_recoupment_info_offer_2));
        tvTaxRecoupmentOffer3.setText(Utils.makeSpan(
                boldRobotoSpan, R.string.tax_recoupment_info_offer_3));
        tvTaxRecoupmentOffer4.setText(Utils.makeSpan(
                boldRobotoSpan, R.string.tax_recoupment_info_offer_4));
        tvTaxRecoupmentOffer5.setText(Utils.makeSpan(
                boldRobotoSpan, R.string.tax_recoupment_info_offer_5));
        tvTaxRecoupmentOffer6.setText(Utils.makeSpan(
                boldRobotoSpan, R.string.tax_recoupment_info_offer_6));

        // LinkMovementMethod lets clickable spans respond to taps; without it the link would
        // render but do nothing.
        tvTaxRecoupmentDetails.setMovementMethod(new LinkMovementMethod());
        // The link action opens the bank's tax deduction page in a custom tab, using the context
        // resolved at click time.
        tvTaxRecoupmentDetails.setText(Utils.makeHyperLinkEasy(R.string.tax_recoupment_info_details,
                () -> Utils.openInCustomTabs("https://www.bank.example/fizicheskkim-litsam/predlozhenija-partnerov/nalogovyy-vychet/", resolveContext())
        ));
    }

    /**
     * Starts the certificate list for a result, keyed by the request constant that
     * onActivityResult checks below.
     */
    @OnClick(R.id.btn_tax_recoupment_cert)
    public void onViewClicked() {
        getScreenCreator().startActivity(this, getBaseActivity(), TaxRecoupmentCertificateListActivity.class, Constants.START_TAX_RECOUPMENT_CERTIFICATE_LIST_SCREEN);
    }

    /**
     * Only results from the certificate list are handled; any other request or result code is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.START_TAX_RECOUPMENT_CERTIFICATE_LIST_SCREEN:
                switch (resultCode) {
                    // A completed certificate flow closes this screen too, passing this screen's
                    // own result code back to its caller.
                    case Constants.RESULT_TAX_RECOUPMENT_CERTIFICATE_LIST_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_TAX_RECOUPMENT_INFO_SCREEN);
                        getBaseActivity().finish();
                        break;
                    // RESULT_EXIT leads to logout and RESULT_LOGOUT to unAuthorized, both
                    // inherited from the base fragment.
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so initView can reach the text views. savedInstanceState
        // is passed through, though the presenter does not read it.
        getPresenter().onCreate(savedInstanceState);
    }
}
