/*
 * Shows one tax recoupment certificate as a vertical list and starts its payment. The certificate
 * goes from the arguments to the presenter in onCreate. onViewCreated then builds the adapter and
 * lets the presenter call initView, with the argument on a first start or with the copy kept in
 * StateManager after recreation. Paying runs openCertificate, then the presenter's provider
 * request, then showPaymentExecuteScreen, which starts the payment screen for a result.
 * onActivityResult turns that result into unauthorized, logout or closing this screen. State is
 * saved through the presenter, and onFinishEvent tells it to drop the saved copy.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupment;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.dialogs.InfoDialog;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.ITaxRecoupmentCertificateDetailContract;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.adapter.TaxRecoupmentCertificateDetailAdapter;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.presenter.TaxRecoupmentCertificateDetailPresenter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class TaxRecoupmentCertificateDetailFragment extends BaseMvpFragment implements ITaxRecoupmentCertificateDetailContract.View, TaxRecoupmentCertificateDetailAdapter.OnFunctionListener {

    @Inject
    ITaxRecoupmentCertificateDetailContract.Presenter mPresenter;

    /**
     * Argument key that the hosting activity uses when it builds this fragment's bundle.
     */
    public static final String TAX_RECOUPMENT_CERTIFICATE_DATA = "TaxRecoupmentCertificateDetailFragment.TAX_RECOUPMENT_CERTIFICATE_DATA";

    /**
     * Created in onViewCreated and null before that, which is why initView checks it.
     */
    private TaxRecoupmentCertificateDetailAdapter mTaxRecoupmentCertificateDetailAdapter;

    /**
     * The certificate shown; its amount is the sum of the payment.
     */
    private TaxRecoupment mTaxRecoupment;

    @BindView(R.id.rv_tax_recoupment_cert_detail)
    RecyclerView rvTaxRecoupmentCertDetail;


    /**
     * When the key is absent the presenter ends up with no certificate, and initView then leaves
     * the adapter untouched.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getParcelable(TAX_RECOUPMENT_CERTIFICATE_DATA));
        }
    }

    /**
     * Falls back to a plain presenter when injection has not run, and attaches this view on demand
     * so calls made before setUp still reach a view.
     */
    private ITaxRecoupmentCertificateDetailContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new TaxRecoupmentCertificateDetailPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    /**
     * The fragment registers as the adapter's function listener, so adapter actions come back
     * through the OnFunctionListener methods of this class.
     */
    private void initAdapters() {
        mTaxRecoupmentCertificateDetailAdapter = new TaxRecoupmentCertificateDetailAdapter(resolveContext());
        mTaxRecoupmentCertificateDetailAdapter.setOnFunctionListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(resolveContext(), RecyclerView.VERTICAL, false);
        rvTaxRecoupmentCertDetail.setLayoutManager(layoutManager);
        rvTaxRecoupmentCertDetail.setAdapter(mTaxRecoupmentCertificateDetailAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tax_recoupment_certificate_detail;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void setUp() {
        // getPresenter() is called for its side effect of creating the presenter; mPresenter is
        // non-null afterwards.
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        //открепляем представление от презентера
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Dropped so the next getPresenter() builds and attaches a fresh presenter.
        mPresenter = null;
    }

    @Override
    public String getFragmentTag() {
        return TaxRecoupmentCertificateDetailFragment.class.getName();
    }

    @Override
    public void initView(TaxRecoupment taxRecoupment) {
        // The certificate is stored even while the adapter is missing, because
        // showPaymentExecuteScreen later reads the amount from it.
        mTaxRecoupment = taxRecoupment;
        // The adapter exists only after onViewCreated; earlier calls are ignored.
        if (taxRecoupment != null && mTaxRecoupmentCertificateDetailAdapter != null) {
            mTaxRecoupmentCertificateDetailAdapter.setData(taxRecoupment);
        }
    }

    /**
     * The result comes back asynchronously. On success the presenter calls
     * showPaymentExecuteScreen; otherwise it shows an error dialog, a toast, or goes down the
     * unauthorized or logout path.
     */
    @Override
    public void openCertificate() {
        //запрашиваем провайдера для оплаты сертификата
        getPresenter().getProviderForCertificate();
    }

    @Override
    public void showPaymentExecuteScreen(PaymentProvider paymentProvider, int requestCode) {
        Bundle args = new Bundle();
        // Extra keys must match the keys PaymentExecuteActivity reads.
        args.putParcelable("PaymentExecuteActivity.PROVIDER", paymentProvider);
        if (mTaxRecoupment != null) {
            // The amount is narrowed to int, and without a certificate the sum extra is left out.
            args.putInt("PaymentExecuteActivity.SUM", (int) mTaxRecoupment.getAmount());
        }
        // The activity is started with requestCode so its outcome returns to onActivityResult
        // below.
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                PaymentExecuteActivity.class,
                args,
                requestCode);
    }

    @Override
    public void openInfoDialog(String info) {
        InfoDialog infoDialog = InfoDialog.newInstance(info);
        // Either button result only dismisses the dialog.
        infoDialog.setOnResultListener(
                result -> {
                    if (result == DialogInterface.BUTTON_POSITIVE) {
                        infoDialog.dismiss();
                    } else {
                        infoDialog.dismiss();
                    }
                });
        // The dialog is shown only when the activity has a fragment manager.
        if (getBaseActivity().getSupportFragmentManager() != null) {
            infoDialog.show(getBaseActivity().getSupportFragmentManager(), "InfoDialog.TAG");
        }
    }

    @Override
    public void openUrl(String url) {
        // Any exception from parsing or starting the intent shows the browser error dialog
        // instead. One example is ActivityNotFoundException when no app handles the link.
        try {
            // Uri.parse does not validate the text, so a bad link only fails when startActivity
            // finds no handler for it.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            ErrorDialog errorDialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
            errorDialog.setOnResultListener(
                    result -> {
                        if (result == DialogInterface.BUTTON_POSITIVE) {
                            errorDialog.dismiss();
                        } else {
                            errorDialog.dismiss();
                        }
                    });
            errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments go to the presenter before onViewCreated, so initView on a first start sees
        // the certificate.
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        // Deletes the certificate kept in StateManager, so a later instance of this screen does
        // not restore it.
        getPresenter().destroyObject();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the payment request code 1020 are handled; unknown result codes are
        // ignored.
        if (requestCode == Constants.START_PAYMENT_EXECUTE_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_LOGOUT: {
                    unAuthorized();
                }
                break;
                case Constants.RESULT_EXIT: {
                    logout();
                }
                break;
                case Constants.RESULT_PAYMENT_EXECUTE_SCREEN: {
                    // A completed payment closes this screen and passes 10101 back to the
                    // certificate list.
                    getBaseActivity().setResult(Constants.RESULT_TAX_RECOUPMENT_CERTIFICATE_DETAIL_SCREEN);
                    getBaseActivity().finish();
                }
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is stored before the superclass saves the fragment state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapter must exist before the presenter calls initView from onCreate.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void showMsg(String msg) {
        // The presenter uses this to show its generic error when the certificate lacks a category
        // or recipient id.
        Toast.makeText(resolveContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        // Fills mPresenter from the component; getPresenter covers the case where this has not run
        // yet.
        fragmentComponent.inject(this);
    }
}
