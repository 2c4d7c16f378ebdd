/*
 * Lets the user enter a driver licence or vehicle certificate number and an alias, then hands them
 * to the presenter to save, or asks it to delete the existing subscription. onViewCreated binds
 * the views and passes the identifier and add flag from the arguments to the presenter. It then
 * gives the presenter three field-validity streams and wires the buttons. The presenter answers
 * through initView, updateSaveButton, showDeleteMenuItem and the dialog and close methods. The
 * presenter comes from injection or is built lazily, is attached before every use and is dropped
 * in tearDown.
 */
package com.melrinia.rncbbeta.main.gmp.fine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.gmp.Identifier;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import com.melrinia.rncbbeta.main.gmp.fine.IGisGmpFineContract;
import com.melrinia.rncbbeta.main.gmp.fine.presenter.GisGmpFinePresenter;

import javax.inject.Inject;

/**
 * Adds, edits or deletes a subscription to traffic fines by driver licence or vehicle
 * certificate.
 */
public class GisGmpFineFragment extends BaseMvpFragment implements IGisGmpFineContract.View {

    /**
     * Argument keys read in onViewCreated; the class-name prefix keeps them distinct from the tax
     * screen's keys of the same names.
     */
    public static final String GMP_IDENTIFIER = "GisGmpFineFragment.GMP_IDENTIFIER";
    public static final String IS_ADD_IDENTIFIER = "GisGmpFineFragment.IS_ADD_IDENTIFIER";

    /**
     * Set by GisGmpFineFragment_MembersInjector, which is why it is package-private; tearDown
     * clears it.
     */
    @Inject
    IGisGmpFineContract.Presenter presenter;

    EditText etDriverLicense;
    EditText etSts;
    EditText etName;
    Button btnSave;
    Button btnDelete;

    /**
     * When injection left no presenter or tearDown cleared it, one is constructed directly. The
     * view is attached if it is not, so every caller gets an attached presenter at any point of
     * the lifecycle.
     */
    private IGisGmpFineContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new GisGmpFinePresenter();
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
        return R.layout.fragment_gis_gmp_fine;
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
        return GisGmpFineFragment.class.getName();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter; a later getPresenter call builds a fresh one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etDriverLicense = view.findViewById(R.id.et_driver_license);
        etSts = view.findViewById(R.id.et_sts);
        etName = view.findViewById(R.id.et_name);
        btnSave = view.findViewById(R.id.btn_save);
        btnDelete = view.findViewById(R.id.btn_delete);
        // Without arguments the presenter gets no identifier or add flag. SelectIdentifierFragment
        // passes an empty Identifier with the add flag true for a new subscription.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().<Identifier>getParcelable(GMP_IDENTIFIER),
                    getArguments().getBoolean(IS_ADD_IDENTIFIER));
        }
        getPresenter().onCreate(savedInstanceState);
        getPresenter().initOptionMenu();
        // Hands the presenter three streams of field validity, with minimum trimmed lengths of 10
        // characters for each document number and 1 for the alias.
        getPresenter().setValidationFields(validation(etDriverLicense, 10), validation(etSts, 10), validation(etName, 1));
        // A filled driver licence is sent in preference to the vehicle certificate.
        btnSave.setOnClickListener(v -> {
            // Example: a licence of "12 34 567890" trims to 12 characters, so it is sent with type
            // DRIVER_LICENSE. A licence of "123" is shorter than 10, so the certificate field's
            // text is sent with type STS, whatever that field holds.
            boolean byLicense = etDriverLicense.getText().toString().trim().length() >= 10;
            getPresenter().onSaveIdentifier(byLicense ? etDriverLicense.getText().toString() : etSts.getText().toString(),
                    etName.getText().toString().trim(), byLicense ? Identifier.DRIVER_LICENSE : Identifier.STS);
        });
        btnDelete.setOnClickListener(v -> getPresenter().onDeleteIdentifierClick());
    }

    @Override
    public void initView(Identifier identifier, boolean isAddIdentifier) {
        // Only an existing subscription pre-fills the fields. Any type other than STS, including a
        // null one, goes to the licence field. setText fires the text watchers, so any validity
        // streams already attached update.
        if (identifier != null && !isAddIdentifier) {
            etName.setText(identifier.getAlias());
            if (Identifier.STS.equals(identifier.getType())) {
                etSts.setText(identifier.getValue());
            } else {
                etDriverLicense.setText(identifier.getValue());
            }
        }
    }

    /**
     * Emits whether the field passes the check each time its text changes.
     */
    private Observable<Boolean> validation(EditText editText, int minLength) {
        // The subject starts with the field's current state, so a subscriber gets a value at once,
        // before any edit, and text set earlier counts.
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(editText.getText().toString().trim().length() >= minLength);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit emits the trimmed-length check; e.g. with minLength 10, "  123456789 "
                // trims to 9 characters and emits false.
                subject.onNext(s.toString().trim().length() >= minLength);
            }
        });
        return subject;
    }

    @Override
    public void updateSaveButton(boolean isValid) {
        btnSave.setEnabled(isValid);
    }

    @Override
    public void showDeleteMenuItem(boolean isShow) {
        btnDelete.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeAddIdentifierScreen() {
        // Pops this screen when it was put on the back stack, as SelectIdentifierFragment does.
        // Otherwise it is the activity's root, so the activity finishes.
        if (getBaseActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getBaseActivity().getSupportFragmentManager().popBackStack();
        } else {
            getBaseActivity().finish();
        }
    }

    @Override
    public void showSubscriptionDeleteDialog() {
        // Deletion runs only after the user confirms; No just dismisses the dialog.
        new AlertDialog.Builder(getBaseActivity())
                .setMessage(R.string.delete_subscription)
                .setPositiveButton(R.string.yes, (dialog, which) -> getPresenter().onSubscriptionDelete())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        errorProgressDialog(errorMessage);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // presenter is null after tearDown, so there is nothing to save then.
        if (presenter != null) {
            presenter.saveInstanceState(outState);
        }
    }
}
