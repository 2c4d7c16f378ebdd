/*
 * Shows the QR category list and runs the QR payment flow that starts from it. On view creation it
 * builds the adapter and passes the saved state to the presenter, which either loads the list or
 * restores it; the list comes back through setQrCodeMenuData. A row tap goes from the adapter to
 * the presenter and then to showQrScanScreen, which checks camera permission before opening the
 * scanner. The scan result is routed by type to a fine, taxes, transfer or payment screen, and
 * when that screen reports success this one returns the scan result code and finishes. Exit and
 * logout codes from any child screen call logout or unAuthorized.
 */
package com.melrinia.rncbbeta.main.qr.qrcategory.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.fine.UinFine;
import com.melrinia.rncbbeta.dataclasses.qr.QrCategory;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.dataclasses.taxes.UinTaxes;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.fine.main.view.FineActivity;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.main.qr.qrcategory.IQrCategoryContract;
import com.melrinia.rncbbeta.main.qr.qrcategory.adapter.QrCategoryAdapter;
import com.melrinia.rncbbeta.main.qr.qrcategory.presenter.QrCategoryPresenter;
import com.melrinia.rncbbeta.main.qr.qrscan.view.QrScanActivity;
import com.melrinia.rncbbeta.main.taxes.main.view.TaxesActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view.IndividualTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.view.LegalTransferActivity;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class QrCategoryFragment extends BaseMvpFragment implements IQrCategoryContract.View, QrCategoryAdapter.OnItemClickListener {

    @BindView(R.id.rv_qr_category)
    RecyclerView rvQrCategory;

    @BindView(R.id.rl_qr_content)
    RelativeLayout rlQrContent;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Shown in place of the list when the delivered list is null or empty.
     */
    @BindView(R.id.v_empty_list)
    View vEmptyList;

    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;

    /**
     * Filled by the members injector; tearDown clears it and getPresenter creates a new one when
     * it is null.
     */
    @Inject
    IQrCategoryContract.Presenter mPresenter;

    /**
     * Created in initAdapters; setQrCodeMenuData uses it, so the adapter must exist before the
     * presenter delivers any data.
     */
    private QrCategoryAdapter mQrCategoryAdapter;

    /**
     * Creates a presenter directly if the field is null, for example after tearDown, and attaches
     * this view if needed, so every caller gets a presenter that is bound to this fragment.
     */
    private IQrCategoryContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new QrCategoryPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qr_category;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * Retry always starts a new request rather than reading the stored list.
     */
    @Override
    protected void onRetry2() {
        getPresenter().loadQrCodeMenuRecipient();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Detaching first lets the presenter reset its list and request handle; nulling the field
     * makes the next getPresenter call create and attach a fresh presenter.
     */
    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    private void initAdapters() {
        mQrCategoryAdapter = new QrCategoryAdapter(getBaseActivity());
        mQrCategoryAdapter.setOnItemClickListener(this);
        // A vertical, non-reversed layout keeps the adapter's first-row and last-row margins at
        // the top and bottom of the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rvQrCategory.setLayoutManager(linearLayoutManager);
        rvQrCategory.setAdapter(mQrCategoryAdapter);
    }

    private void showQrScanActivityScreen(QrCategory qrCategory) {
        Bundle bundle = new Bundle();
        // The category is passed as a Parcelable under this literal key, so the key and the code
        // that reads it must change together.
        bundle.putParcelable("QrScanActivity.QR_CATEGORY", qrCategory);
        // Started with request code START_QR_SCAN_SCREEN, which is the code onActivityResult below
        // handles for the scanner's answer.
        getScreenCreator().startActivity(this, getBaseActivity(), QrScanActivity.class, bundle, Constants.START_QR_SCAN_SCREEN);
    }

    @Override
    public String getFragmentTag() {
        return QrCategoryFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code has its own nested switch on the result code; any result code not
        // listed there is ignored.
        switch (requestCode) {

            case Constants.START_QR_SCAN_SCREEN:
                switch (resultCode){
                    case Constants.RESULT_QR_SCAN_SCREEN:
                        // A missing intent, extras bundle or parcel leaves the screen unchanged.
                        if(data != null && data.getExtras()!= null && data.getExtras().getParcelable("result_qr_scan") != null){
                            QrScanResult result = data.getExtras().getParcelable("result_qr_scan");
                            // Result type 1 opens the fine screen, 2 the taxes screen, 3 the
                            // budget transfer, 7 the legal transfer, 8 the individual transfer and
                            // 6 payment execution; any other value starts nothing.
                            switch (result.getResultType()){
                                case 1:
                                    Bundle bundle1 = new Bundle();
                                    // The fine screen gets only the scanned UIN wrapped in a
                                    // UinFine, plus a boolean set to true; the taxes case below
                                    // does the same with UinTaxes.
                                    bundle1.putParcelable("FineActivity.FINE_DATA", new UinFine(result.getUin()));
                                    bundle1.putBoolean("FineActivity.IS_QR_SCAN_RESULT", true);
                                    getScreenCreator().startActivity(this, getBaseActivity(), FineActivity.class, bundle1, Constants.START_FINE_SCREEN);
                                    break;

                                case 2:
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putParcelable("TaxesActivity.TAXES_DATA", new UinTaxes(result.getUin()));
                                    bundle2.putBoolean("TaxesActivity.IS_QR_SCAN_RESULT", true);
                                    getScreenCreator().startActivity(this, getBaseActivity(), TaxesActivity.class, bundle2, Constants.START_TAXES_SCREEN);
                                    break;

                                case 3:
                                    Bundle bundle3 = new Bundle();
                                    // The transfer and payment cases pass the scanned content
                                    // object as it is, not a UIN.
                                    bundle3.putParcelable("BudgetTransferActivity.RUBLE_TYPE_CONTENT", result.getRubleTypeContent());
                                    getScreenCreator().startActivity(this, getBaseActivity(), BudgetTransferActivity.class, bundle3, Constants.START_BUDGET_TRANSFER_SCREEN);
                                    break;

                                case 7:
                                    Bundle bundle4 = new Bundle();
                                    bundle4.putParcelable("LegalTransferActivity.RUBLE_TYPE_CONTENT", result.getRubleTypeContent());
                                    getScreenCreator().startActivity(this, getBaseActivity(), LegalTransferActivity.class, bundle4, Constants.START_LEGAL_TRANSFER_SCREEN);
                                    break;

                                case 8:
                                    Bundle bundle5 = new Bundle();
                                    bundle5.putParcelable("IndividualTransferActivity.RUBLE_TYPE_CONTENT", result.getRubleTypeContent());
                                    getScreenCreator().startActivity(this, getBaseActivity(), IndividualTransferActivity.class, bundle5, Constants.START_INDIVIDUAL_TRANSFER_SCREEN);
                                    break;

                                case 6:
                                    Bundle bundle6 = new Bundle();
                                    bundle6.putParcelable("PaymentExecuteActivity.PAYMENT_TYPE_CONTENT", result.getPaymentTypeContent());
                                    getScreenCreator().startActivity(this, getBaseActivity(), PaymentExecuteActivity.class, bundle6, Constants.START_PAYMENT_EXECUTE_SCREEN);
                                    break;
                            }
                        }
                        break;

                    // RESULT_EXIT calls logout and RESULT_LOGOUT calls unAuthorized, and every
                    // child screen branch below uses the same pairing.
                    case Constants.RESULT_EXIT:
                        logout();
                        break;

                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;

            case Constants.START_FINE_SCREEN:
                switch (resultCode){
                    case Constants.RESULT_FINE_SCREEN:
                        // A completed follow-up screen closes this whole screen and returns
                        // RESULT_QR_SCAN_SCREEN to whatever started it, the same code the scanner
                        // returns here.
                        getBaseActivity().setResult(Constants.RESULT_QR_SCAN_SCREEN);
                        getBaseActivity().finish();
                        break;

                    case Constants.RESULT_EXIT:
                        logout();
                        break;

                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;

            case Constants.START_TAXES_SCREEN:
                switch (resultCode){
                    case Constants.RESULT_TAXES_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_QR_SCAN_SCREEN);
                        getBaseActivity().finish();
                        break;

                    case Constants.RESULT_EXIT:
                        logout();
                        break;

                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;

            case Constants.START_BUDGET_TRANSFER_SCREEN:
                switch (resultCode){
                    case Constants.RESULT_BUDGET_TRANSFER_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_QR_SCAN_SCREEN);
                        getBaseActivity().finish();
                        break;

                    case Constants.RESULT_EXIT:
                        logout();
                        break;

                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;

            case Constants.START_LEGAL_TRANSFER_SCREEN:
                switch (resultCode){
                    case Constants.RESULT_LEGAL_TRANSFER_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_QR_SCAN_SCREEN);
                        getBaseActivity().finish();
                        break;

                    case Constants.RESULT_EXIT:
                        logout();
                        break;

                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;

            case Constants.START_INDIVIDUAL_TRANSFER_SCREEN:
                switch (resultCode){
                    case Constants.RESULT_INDIVIDUAL_TRANSFER_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_QR_SCAN_SCREEN);
                        getBaseActivity().finish();
                        break;

                    case Constants.RESULT_EXIT:
                        logout();
                        break;

                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;

            case Constants.START_PAYMENT_EXECUTE_SCREEN:
                switch (resultCode){
                    case Constants.RESULT_PAYMENT_EXECUTE_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_QR_SCAN_SCREEN);
                        getBaseActivity().finish();
                        break;

                    case Constants.RESULT_EXIT:
                        logout();
                        break;

                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
        }
    }

    @Override
    public void onFinishEvent() {
        // Has the presenter clear the barcode provider list kept in the data source manager.
        getPresenter().destroyObject();
    }

    @Override
    public void onItemClick(int position) {
        // The adapter position goes straight to the presenter, which looks up the category in its
        // own copy of the list reference.
        getPresenter().openQrScanScreen(position);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before the superclass call saves the fragment's own
        // state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        // Must run after initAdapters: on restore the presenter calls setQrCodeMenuData
        // synchronously, and that method uses the adapter.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void setQrCodeMenuData(ArrayList<QrCategory> qrCategoryList) {
        // Null or empty input leaves the adapter's previous rows in place but hides the list. For
        // example, an empty list makes vEmptyList VISIBLE and rvQrCategory GONE.
        if (qrCategoryList != null && qrCategoryList.size() != 0) {
            mQrCategoryAdapter.setData(qrCategoryList);
        }
        vEmptyList.setVisibility(qrCategoryList != null && qrCategoryList.size() != 0 ? View.GONE : View.VISIBLE);
        rvQrCategory.setVisibility(qrCategoryList != null && qrCategoryList.size() != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showQrScanScreen(final QrCategory qrCategory) {
        // Runtime permission checks exist from API 23 (M); below that the camera permission is
        // granted at install time, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Requests camera permission. The scanner opens only if the permission is granted;
                // a denial shows a short toast and keeps the user on this screen.
                Permission.with(resolveContext())
                .setPermissions(Manifest.permission.CAMERA)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        showQrScanActivityScreen(qrCategory);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        Toast.makeText(resolveContext(), FieldConverter.getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                    }
                }).check();
            } else {
                showQrScanActivityScreen(qrCategory);
            }
        } else {
            showQrScanActivityScreen(qrCategory);
        }
    }
}
