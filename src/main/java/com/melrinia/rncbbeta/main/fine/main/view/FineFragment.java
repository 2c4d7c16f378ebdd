/*
 * Shows the traffic fine search form and passes each user action to an IFineContract presenter,
 * which reaches the screen through the View methods below. Arguments from FineActivity are handed
 * to the presenter in onViewCreated, before its onCreate. The document-kind picker and the QR
 * scanner run as separate activities, and their answers come back through onActivityResult.
 * setDocumentType shows the input row for the chosen document object. validAllField reads that
 * row, stores the text on the object and starts either a UIN check or a charge search.
 * showChargesListScreen replaces the form with ChargeListFragment.
 */
package com.melrinia.rncbbeta.main.fine.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.dataclasses.fine.DriverDocumentFine;
import com.melrinia.rncbbeta.dataclasses.fine.FineAdditinaParams;
import com.melrinia.rncbbeta.dataclasses.fine.TsFine;
import com.melrinia.rncbbeta.dataclasses.fine.UinFine;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.charge.view.ChargeListFragment;
import com.melrinia.rncbbeta.main.fine.main.IFineContract;
import com.melrinia.rncbbeta.main.fine.main.presenter.FinePresenter;
import com.melrinia.rncbbeta.main.fine.selectdata.view.SelectFineDataActivity;
import com.melrinia.rncbbeta.main.qr.qrscan.view.QrScanActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SelectionView;

import net.cachapa.expandablelayout.ExpandableLayout;

import javax.inject.Inject;

/**
 * Traffic fine search: the user picks the kind of document (UIN, driver licence, vehicle
 * certificate), enters it and gets the list of charges.
 */
public class FineFragment extends BaseMvpFragment implements IFineContract.View {

    /**
     * Set in injectDependencies. If it is still null, getPresenter builds a FinePresenter instead.
     */
    @Inject
    IFineContract.Presenter presenter;

    SelectionView bsvType;
    ErrorLabelContainer elDocumentType;
    AppCompatEditText etTs;
    ErrorLabelContainer elTs;
    LinearLayout llTs;
    AppCompatEditText etUin;
    ErrorLabelContainer elUin;
    LinearLayout llUin;
    CustomIconEditText etDriverTs;
    ErrorLabelContainer elDriverTs;
    LinearLayout llDriverTs;
    Button btnFineFind;
    ExpandableLayout elFineFieldsContainer;

    /**
     * Read by onCreateOptionsMenu to show or hide the QR action. It is false until showQrScan sets
     * it.
     */
    private boolean isQrScanVisible;

    /**
     * Creates a FinePresenter when injection left the field null or tearDown cleared it, and
     * attaches this view if needed, so a presenter returned here is always attached. tearDown and
     * onSaveInstanceState use the field directly so that they never create one.
     */
    private IFineContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new FinePresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fine;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return FineFragment.class.getName();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // After this the field is null, so the next getPresenter call builds a new FinePresenter
        // rather than reusing the injected one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.qr_menu_blue, menu);
        // Visibility comes from isQrScanVisible at the moment the menu is built. A later change
        // needs the menu to be rebuilt before it shows.
        menu.findItem(R.id.action_qr).setVisible(isQrScanVisible);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_qr) {
            // onActivityResult reads the scanner's QrScanResult when the returned result code is
            // RESULT_QR_SCAN_SCREEN.
            getScreenCreator().startActivity(this, getBaseActivity(), QrScanActivity.class, Constants.START_QR_SCAN_SCREEN);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bsvType.setOnSelectionViewCallback(new SelectionView.OnSelectionViewCallback() {
            @Override
            public void onSelectClicked() {
                // onActivityResult never checks request codes. It recognises the picker's answer
                // only by its result code.
                getScreenCreator().startActivity(FineFragment.this, getBaseActivity(), SelectFineDataActivity.class, 10025);
            }
        });
        // The arguments reach the presenter before its onCreate, so they are already in place when
        // it runs. A missing QR flag reads as false.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().<BaseChargeObject>getParcelable(FineActivity.FINE_DATA),
                    getArguments().getBoolean(FineActivity.IS_QR_SCAN_RESULT),
                    getArguments().<BaseProduct>getParcelable(FineActivity.SOURCE_PRODUCT));
        }
        getPresenter().onCreate(savedInstanceState);
        getPresenter().showQrScanIcon();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped once tearDown has cleared the presenter, so saving state never creates a new
        // one.
        if (presenter != null) {
            presenter.saveInstanceState(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code decides which screen answered. A result without data reaches
        // neither branch.
        if (resultCode == Constants.RESULT_QR_SCAN_SCREEN && data != null) {
            QrScanResult result = data.getParcelableExtra("result_qr_scan");
            getPresenter().setQrScanResult(result);
        } else if (resultCode == Constants.RESULT_SELECT_FINE_DATA_SCREEN && data != null) {
            getPresenter().setSelectFineData(data.getParcelableExtra("selected_fine_data"));
        }
    }

    void onViewClicked(View view) {
        // The field check itself is done in validAllField, which takes the chosen document object.
        getPresenter().checkAllField();
    }

    @Override
    public void setDocumentType(BaseChargeObject baseChargeObject) {
        // A null object collapses the fields and leaves the title and row visibility as they were.
        if (baseChargeObject == null) {
            elFineFieldsContainer.collapse();
            return;
        }
        bsvType.setCustomText(baseChargeObject.getTitle());
        // Each row is visible only when the type equals its own constant. A type matching none of
        // the three hides all of them.
        llUin.setVisibility(BaseChargeObject.UIN.equals(baseChargeObject.getType()) ? View.VISIBLE : View.GONE);
        llDriverTs.setVisibility(BaseChargeObject.DRIVER_DOCUMENT.equals(baseChargeObject.getType()) ? View.VISIBLE : View.GONE);
        llTs.setVisibility(BaseChargeObject.TS.equals(baseChargeObject.getType()) ? View.VISIBLE : View.GONE);
        elFineFieldsContainer.expand();
    }

    @Override
    public void clearErrorViewFields() {
        elDocumentType.clearError();
        elUin.clearError();
        elDriverTs.clearError();
        elTs.clearError();
    }

    @Override
    public void clearAllFields() {
        etUin.setText("");
        etDriverTs.setText("");
        etTs.setText("");
    }

    /**
     * Checks the field of the chosen document kind; a filled UIN is checked on the server first,
     * the other documents go straight to the charge search.
     */
    @Override
    public void validAllField(BaseChargeObject baseChargeObject) {
        // Errors from an earlier attempt are cleared first, so only this attempt's errors show.
        clearErrorViewFields();
        if (baseChargeObject == null) {
            elDocumentType.setError(FieldConverter.getString(R.string.error_empty_field));
            return;
        }
        // The branch is chosen by the object's class. An object of none of the three classes sets
        // no error and starts no request.
        if (baseChargeObject instanceof UinFine) {
            // For example, a UIN field holding "  12 " is trimmed to "12", stored on the UinFine
            // and sent for checking. A field of only spaces becomes "" and shows the empty-field
            // error instead.
            String uin = etUin.getText() == null ? "" : etUin.getText().toString().trim();
            if (uin.isEmpty()) {
                elUin.setError(FieldConverter.getString(R.string.error_empty_field));
                return;
            }
            ((UinFine) baseChargeObject).setUin(uin);
            getPresenter().checkUinFieldRequest(uin);
        } else if (baseChargeObject instanceof DriverDocumentFine) {
            String document = etDriverTs.getText() == null ? "" : etDriverTs.getText().toString().trim();
            if (document.isEmpty()) {
                elDriverTs.setError(FieldConverter.getString(R.string.error_empty_field));
                return;
            }
            ((DriverDocumentFine) baseChargeObject).setDriverDocument(document);
            getPresenter().getFinesRequest(false, document);
        } else if (baseChargeObject instanceof TsFine) {
            String ts = etTs.getText() == null ? "" : etTs.getText().toString().trim();
            if (ts.isEmpty()) {
                elTs.setError(FieldConverter.getString(R.string.error_empty_field));
                return;
            }
            ((TsFine) baseChargeObject).setTs(ts);
            getPresenter().getFinesRequest(false, ts);
        }
    }

    @Override
    public void showUinError(boolean showError) {
        // The UIN error uses its own message, separate from the empty-field error that
        // validAllField sets.
        if (showError) {
            elUin.setError(FieldConverter.getString(R.string.error_uin));
        } else {
            elUin.clearError();
        }
    }

    @Override
    public void initUin(String uin) {
        etUin.setText(uin);
    }

    @Override
    public void initDriverDocument(String driverDocument) {
        etDriverTs.setText(driverDocument);
    }

    @Override
    public void initTs(String ts) {
        etTs.setText(ts);
    }

    @Override
    public void enableButton(boolean enable) {
        btnFineFind.setEnabled(enable);
    }

    @Override
    public void showQrScan(boolean showIcon) {
        isQrScanVisible = showIcon;
        // The stored flag takes effect only when onCreateOptionsMenu runs again, and invalidating
        // the menu requests that.
        getBaseActivity().invalidateOptionsMenu();
    }

    @Override
    public void showChargeEmptyDialog() {
        errorProgressDialog(FieldConverter.getString(R.string.charges_empty));
    }

    @Override
    public void showChargesListScreen(BaseChargeObject mSelectFineData, BaseProduct mSourceProduct, FineAdditinaParams fineAdditinaParams) {
        Bundle args = new Bundle();
        args.putParcelable(ChargeListFragment.CHARGE_OBJECT, mSelectFineData);
        args.putParcelable(ChargeListFragment.SOURCE_PRODUCT, mSourceProduct);
        args.putParcelable(ChargeListFragment.FINE_ADDITIONAL_PARAMS, fineAdditinaParams);
        // The form is replaced rather than covered, and the transaction goes on the back stack, so
        // Back brings the search form back. commitAllowingStateLoss lets the switch happen even
        // after the activity has saved its state, but then the change may not survive recreation.
        getBaseActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ChargeListFragment.class, args))
                .addToBackStack(ChargeListFragment.class.getName())
                .commitAllowingStateLoss();
    }
}
