/*
 * The views are found by hand in onViewCreated, where the Find button and the type picker get
 * their listeners. The arguments from TaxesActivity reach the presenter there before onCreate. The
 * presenter then fills the screen through view methods such as setDocumentType and initUin, and
 * decides through showQrScan whether the scanner icon appears in the menu. The picker and the
 * scanner answer in onActivityResult, matched by result code. validAllField checks the field of
 * the chosen search kind and hands its value to the presenter; showChargesListScreen swaps in the
 * charge list on the back stack.
 */
package com.melrinia.rncbbeta.main.taxes.main.view;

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
import com.melrinia.rncbbeta.dataclasses.fine.FineAdditinaParams;
import com.melrinia.rncbbeta.dataclasses.taxes.InnTaxes;
import com.melrinia.rncbbeta.dataclasses.taxes.UinTaxes;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.charge.view.ChargeListFragment;
import com.melrinia.rncbbeta.main.taxes.main.ITaxesContract;
import com.melrinia.rncbbeta.main.taxes.main.presenter.TaxesPresenter;
import com.melrinia.rncbbeta.main.taxes.selectdata.view.SelectTaxesDataActivity;
import com.melrinia.rncbbeta.main.qr.qrscan.view.QrScanActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SelectionView;

import javax.inject.Inject;

/**
 * Tax search: the user picks the kind of search (INN or UIN), enters it and gets the list of
 * charges.
 */
public class TaxesFragment extends BaseMvpFragment implements ITaxesContract.View {

    /**
     * Filled by injection; getPresenter builds a TaxesPresenter when the field is null, as it is
     * after tearDown.
     */
    @Inject
    ITaxesContract.Presenter presenter;

    /**
     * Looked up in onViewCreated rather than bound by annotation, so these fields are null until
     * then.
     */
    SelectionView bsvType;
    ErrorLabelContainer elDocumentType;
    LinearLayout llUin;
    AppCompatEditText etUin;
    ErrorLabelContainer elUin;
    LinearLayout llInn;
    AppCompatEditText etInn;
    ErrorLabelContainer elInn;
    Button btnFind;

    /**
     * Read only when the menu is built; showQrScan changes it and invalidates the menu so the icon
     * follows.
     */
    private boolean isQrScanVisible;

    private ITaxesContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new TaxesPresenter();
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
        return R.layout.fragment_taxes;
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
        return TaxesFragment.class.getName();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never called and the QR item
        // never shows.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.qr_menu_blue, menu);
        menu.findItem(R.id.action_qr).setVisible(isQrScanVisible);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_qr) {
            // The scanner's answer comes back in onActivityResult under RESULT_QR_SCAN_SCREEN.
            getScreenCreator().startActivity(this, getBaseActivity(), QrScanActivity.class, Constants.START_QR_SCAN_SCREEN);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bsvType = view.findViewById(R.id.bsv_type);
        elDocumentType = view.findViewById(R.id.el_document_type);
        llUin = view.findViewById(R.id.ll_uin);
        etUin = view.findViewById(R.id.et_uin);
        elUin = view.findViewById(R.id.el_uin);
        llInn = view.findViewById(R.id.ll_inn);
        etInn = view.findViewById(R.id.et_inn);
        elInn = view.findViewById(R.id.el_inn);
        btnFind = view.findViewById(R.id.btn_find);
        // The button only asks the presenter to check the fields.
        btnFind.setOnClickListener(v -> getPresenter().checkAllField());
        bsvType.setOnSelectionViewCallback(new SelectionView.OnSelectionViewCallback() {
            @Override
            public void onSelectClicked() {
                // The picker's answer is matched later by its result code, not by this request
                // code.
                getScreenCreator().startActivity(TaxesFragment.this, getBaseActivity(), SelectTaxesDataActivity.class, 10027);
            }
        });
        // Arguments reach the presenter before onCreate; an absent key gives null, or false for
        // the QR flag.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().<BaseChargeObject>getParcelable(TaxesActivity.TAXES_DATA),
                    getArguments().getBoolean(TaxesActivity.IS_QR_SCAN_RESULT),
                    getArguments().<BaseProduct>getParcelable(TaxesActivity.SOURCE_PRODUCT));
        }
        getPresenter().onCreate(savedInstanceState);
        // Asked only after onCreate has run, so the presenter decides about the icon with its
        // state already set up.
        getPresenter().showQrScanIcon();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Checks the field instead of calling getPresenter, so saving after tearDown does not
        // build a new presenter.
        if (presenter != null) {
            presenter.saveInstanceState(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs non-null data; other result codes are ignored.
        if (resultCode == Constants.RESULT_QR_SCAN_SCREEN && data != null) {
            QrScanResult result = data.getParcelableExtra("result_qr_scan");
            getPresenter().setQrScanResult(result);
        } else if (resultCode == Constants.RESULT_SELECT_TAXES_DATA_SCREEN && data != null) {
            getPresenter().setSelectTaxesData(data.getParcelableExtra("selected_taxes_data"));
        }
    }

    @Override
    public void setDocumentType(BaseChargeObject taxesData) {
        // A null object leaves the screen as it was.
        if (taxesData == null) {
            return;
        }
        bsvType.setCustomText(taxesData.getTitle());
        // Each input row shows only when the type matches, so a type that is neither UIN nor INN
        // hides both rows.
        llUin.setVisibility(BaseChargeObject.UIN.equals(taxesData.getType()) ? View.VISIBLE : View.GONE);
        llInn.setVisibility(BaseChargeObject.INN.equals(taxesData.getType()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearErrorViewFields() {
        elDocumentType.clearError();
        elUin.clearError();
        elInn.clearError();
    }

    @Override
    public void clearAllFields() {
        etUin.setText("");
        etInn.setText("");
    }

    /**
     * Checks the field of the chosen search kind; a filled UIN is checked on the server first,
     * an INN goes straight to the charge search.
     */
    @Override
    public void validAllField(BaseChargeObject taxesData) {
        // Earlier errors are cleared so only this pass's error shows.
        clearErrorViewFields();
        // No search kind has been chosen yet, so the error goes on the type field and nothing is
        // sent.
        if (taxesData == null) {
            elDocumentType.setError(FieldConverter.getString(R.string.error_empty_field));
            return;
        }
        // A search object of neither class leaves only the cleared errors.
        if (taxesData instanceof UinTaxes) {
            // Null text counts as empty and blanks are trimmed, so a field of only spaces gets the
            // empty-field error.
            String uin = etUin.getText() == null ? "" : etUin.getText().toString().trim();
            if (uin.isEmpty()) {
                elUin.setError(FieldConverter.getString(R.string.error_empty_field));
                return;
            }
            ((UinTaxes) taxesData).setUin(uin);
            // The value has just been written into the search object passed in, so whoever holds
            // that object sees the entered UIN; the presenter then checks it.
            getPresenter().checkUinFieldRequest(uin);
        } else if (taxesData instanceof InnTaxes) {
            String inn = etInn.getText() == null ? "" : etInn.getText().toString().trim();
            if (inn.isEmpty()) {
                elInn.setError(FieldConverter.getString(R.string.error_empty_field));
                return;
            }
            ((InnTaxes) taxesData).setInn(inn);
            getPresenter().getTaxesRequest(false, inn);
        }
    }

    @Override
    public void showUinError(boolean showError) {
        // false clears the UIN error rather than leaving an earlier one in place.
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
    public void initInn(String inn) {
        etInn.setText(inn);
    }

    @Override
    public void enableButton(boolean enable) {
        btnFind.setEnabled(enable);
    }

    @Override
    public void showQrScan(boolean showIcon) {
        // The flag is stored first, because invalidating the menu rebuilds it from this field.
        isQrScanVisible = showIcon;
        getBaseActivity().invalidateOptionsMenu();
    }

    @Override
    public void showChargeEmptyDialog() {
        errorProgressDialog(FieldConverter.getString(R.string.charges_empty));
    }

    @Override
    public void showChargesListScreen(BaseChargeObject taxesData, BaseProduct sourceProduct, FineAdditinaParams additionalParams) {
        Bundle args = new Bundle();
        args.putParcelable(ChargeListFragment.CHARGE_OBJECT, taxesData);
        args.putParcelable(ChargeListFragment.SOURCE_PRODUCT, sourceProduct);
        args.putParcelable(ChargeListFragment.FINE_ADDITIONAL_PARAMS, additionalParams);
        // Replaces this fragment in the activity's container and records the step, so Back returns
        // to the search.
        getBaseActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ChargeListFragment.class, args))
                .addToBackStack(ChargeListFragment.class.getName())
                .commitAllowingStateLoss();
    }
}
