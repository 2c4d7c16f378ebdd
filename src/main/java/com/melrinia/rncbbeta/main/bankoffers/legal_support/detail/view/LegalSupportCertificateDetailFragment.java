/*
 * Shows a legal-support certificate in a list and lets the user pay for it, acting as the view of
 * the detail presenter. The certificate arrives in the fragment arguments and is passed to the
 * presenter in onCreate. Once the view exists, the adapter is built and the presenter fills it,
 * either from those arguments or from saved state. When the adapter reports the open action, the
 * presenter looks up a payment provider and calls back to launch the payment screen. That screen's
 * result is routed in onActivityResult to re-login, logout or finishing the host activity.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.view;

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
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupport;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.dialogs.InfoDialog;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.ILegalSupportCertificateDetailContract;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.adapter.LegalSupportCertificateDetailAdapter;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.presenter.LegalSupportCertificateDetailPresenter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class LegalSupportCertificateDetailFragment extends BaseMvpFragment implements ILegalSupportCertificateDetailContract.View, LegalSupportCertificateDetailAdapter.OnFunctionListener {

    /**
     * Injected presenter; tearDown sets it to null, after which getPresenter builds a plain one
     * with new.
     */
    @Inject
    ILegalSupportCertificateDetailContract.Presenter mPresenter;

    public static final String LEGAL_SUPPORT_CERTIFICATE_DATA = "LegalSupportCertificateDetailFragment.LEGAL_SUPPORT_CERTIFICATE_DATA";

    private LegalSupportCertificateDetailAdapter mLegalSupportCertificateDetailAdapter;

    @BindView(R.id.rv_legal_support_cert_detail)
    RecyclerView rvLegalSupportCertDetail;


    private void getArgs() {
        if (getArguments() != null) {
            // This must run before onViewCreated, because the presenter's onCreate shows whatever
            // certificate has been set by then.
            getPresenter().setArguments(
                    getArguments().getParcelable(LEGAL_SUPPORT_CERTIFICATE_DATA));
        }
    }

    /**
     * Every presenter call goes through here, so there is a presenter with this fragment attached
     * even after tearDown has dropped the old one.
     */
    private ILegalSupportCertificateDetailContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new LegalSupportCertificateDetailPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    private void initAdapters() {
        mLegalSupportCertificateDetailAdapter = new LegalSupportCertificateDetailAdapter(resolveContext());
        // The adapter reports its open action back to this fragment through OnFunctionListener,
        // which lands in openCertificate.
        mLegalSupportCertificateDetailAdapter.setOnFunctionListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(resolveContext(), RecyclerView.VERTICAL, false);
        rvLegalSupportCertDetail.setLayoutManager(layoutManager);
        rvLegalSupportCertDetail.setAdapter(mLegalSupportCertificateDetailAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_legal_support_certificate_detail;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        //открепляем представление от презентера
        if (mPresenter != null) {
            // Detaching also clears the presenter's certificate and request handle, and dropping
            // the reference makes the next getPresenter build a new presenter.
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public String getFragmentTag() {
        return LegalSupportCertificateDetailFragment.class.getName();
    }

    @Override
    public void initView(LegalSupport legalSupport) {
        // A null certificate, or data that arrives before initAdapters has run, is ignored.
        if (legalSupport != null && mLegalSupportCertificateDetailAdapter != null) {
            mLegalSupportCertificateDetailAdapter.setData(legalSupport);
        }
    }

    @Override
    public void openCertificate() {
        //запрашиваем провайдера для оплаты сертификата
        getPresenter().getProviderForCertificate();
    }

    @Override
    public void showPaymentExecuteScreen(PaymentProvider paymentProvider, int sum) {
        // The provider and sum go to the payment screen with the request code that
        // onActivityResult checks for.
        Bundle args = new Bundle();
        args.putParcelable("PaymentExecuteActivity.PROVIDER", paymentProvider);
        args.putInt("PaymentExecuteActivity.SUM", sum);
        //1020 - код запроса экрана оплаты
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                PaymentExecuteActivity.class,
                args,
                Constants.START_PAYMENT_EXECUTE_SCREEN);
    }

    @Override
    public void openInfoDialog(String info) {
        InfoDialog infoDialog = InfoDialog.newInstance(info);
        infoDialog.setOnResultListener(
                result -> {
                    // Both branches only dismiss, so any button closes the dialog.
                    if (result == DialogInterface.BUTTON_POSITIVE) {
                        infoDialog.dismiss();
                    } else {
                        infoDialog.dismiss();
                    }
                });
        if (getBaseActivity().getSupportFragmentManager() != null) {
            infoDialog.show(getBaseActivity().getSupportFragmentManager(), "InfoDialog.TAG");
        }
    }

    @Override
    public void openUrl(String url) {
        // Any exception while opening the link, such as no app being able to view it, is shown as
        // a browser error dialog.
        try {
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
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        // Removes the presenter's saved certificate from StateManager when the screen finishes.
        getPresenter().destroyObject();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.START_PAYMENT_EXECUTE_SCREEN) {
            // Result codes other than the three handled here leave this screen as it is.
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
                    // A completed payment finishes the host activity with this screen's own result
                    // code, which passes the outcome on to the screen that started it.
                    getBaseActivity().setResult(Constants.RESULT_LEGAL_SUPPORT_CERTIFICATE_DETAIL_SCREEN);
                    getBaseActivity().finish();
                }
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter stores the certificate in StateManager before the base class saves the
        // rest of the state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter's onCreate, because initView drops the data
        // when no adapter is set.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(resolveContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        // Fills mPresenter from the fragment component.
        fragmentComponent.inject(this);
    }
}
