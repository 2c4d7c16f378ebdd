/*
 * Lets the user enter an INN and an alias for a tax subscription, fill in their own INN with one
 * button, and save or delete. onViewCreated passes the identifier and add flag from the arguments
 * to the presenter, then gives it two validity streams and sends every INN edit to
 * validateIdentifierNumber. The presenter answers through initView, fillUserInn,
 * showIdentifierNumberError, updateSaveButton, showDeleteMenuItem and the dialog and close
 * methods. It comes from injection or is built lazily, is attached before each use and is dropped
 * in tearDown.
 */
package com.melrinia.rncbbeta.main.gmp.tax.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

import com.melrinia.rncbbeta.main.gmp.tax.IGisGmpTaxContract;
import com.melrinia.rncbbeta.main.gmp.tax.presenter.GisGmpTaxPresenter;

import javax.inject.Inject;

/**
 * Adds, edits or deletes a subscription to taxes by INN; the user's own INN can be filled in.
 */
public class GisGmpTaxFragment extends BaseMvpFragment implements IGisGmpTaxContract.View {

    /**
     * Argument keys read in onViewCreated, prefixed with the class name so they differ from the
     * fine screen's keys of the same names.
     */
    public static final String GMP_IDENTIFIER = "GisGmpTaxFragment.GMP_IDENTIFIER";
    public static final String IS_ADD_IDENTIFIER = "GisGmpTaxFragment.IS_ADD_IDENTIFIER";

    @Inject
    IGisGmpTaxContract.Presenter presenter;

    EditText etInn;
    TextView tvInnError;
    EditText etName;
    Button btnUserInn;
    Button btnSave;
    Button btnDelete;

    /**
     * Builds a presenter directly when none was injected or tearDown cleared it, and attaches this
     * view before returning it.
     */
    private IGisGmpTaxContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new GisGmpTaxPresenter();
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
        return R.layout.fragment_gis_gmp_tax;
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
        return GisGmpTaxFragment.class.getName();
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
        // After this, getPresenter builds a new presenter, which starts with none of the old one's
        // state.
        presenter = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etInn = view.findViewById(R.id.et_inn);
        tvInnError = view.findViewById(R.id.tv_inn_error);
        etName = view.findViewById(R.id.et_name);
        btnUserInn = view.findViewById(R.id.btn_user_inn);
        btnSave = view.findViewById(R.id.btn_save);
        btnDelete = view.findViewById(R.id.btn_delete);
        // Missing arguments leave the presenter without an identifier or add flag.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().<Identifier>getParcelable(GMP_IDENTIFIER),
                    getArguments().getBoolean(IS_ADD_IDENTIFIER));
        }
        getPresenter().onCreate(savedInstanceState);
        getPresenter().initOptionMenu();
        // Minimum trimmed lengths are 10 characters for the INN and 1 for the alias.
        getPresenter().setValidationFields(validation(etInn, 10), validation(etName, 1));
        // A second watcher on the INN field. Besides the length stream, the presenter gets the
        // untrimmed text on every change for its own number check, whose outcome can come back
        // through showIdentifierNumberError.
        etInn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getPresenter().validateIdentifierNumber(s.toString());
            }
        });
        btnUserInn.setOnClickListener(v -> getPresenter().acceptUserInn());
        // The INN is sent as typed and the alias trimmed; the button can only be pressed while
        // updateSaveButton has it enabled.
        btnSave.setOnClickListener(v -> getPresenter().onSaveIdentifier(etInn.getText().toString(), etName.getText().toString().trim()));
        btnDelete.setOnClickListener(v -> getPresenter().onDeleteIdentifierClick());
    }

    @Override
    public void initView(Identifier identifier, boolean isAddIdentifier, String userInn) {
        // Only an existing subscription pre-fills the fields. setText fires both INN watchers, so
        // the streams and the number check see the filled value.
        if (identifier != null && !isAddIdentifier) {
            etInn.setText(identifier.getValue());
            etName.setText(identifier.getAlias());
        }
        // The own-INN button shows only for a non-null, non-empty user INN; e.g. "" hides it.
        btnUserInn.setVisibility(userInn != null && !userInn.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fillUserInn(String inn) {
        // Setting the text runs the INN watchers just as typing would, so validity and the error
        // label follow the filled INN.
        etInn.setText(inn);
    }

    @Override
    public void showIdentifierNumberError(boolean isError, String message) {
        tvInnError.setVisibility(isError ? View.VISIBLE : View.GONE);
        // Visibility follows isError alone; the message is set in both cases.
        tvInnError.setText(message);
    }

    /**
     * Emits whether the field passes the check each time its text changes.
     */
    private Observable<Boolean> validation(EditText editText, int minLength) {
        // Starts from the field's current text, so text set before this call counts and a
        // subscriber gets a value at once.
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
                // With minLength 10, "1234567890" emits true, while " 123456789 " trims to 9
                // characters and emits false.
                subject.onNext(s.toString().trim().length() >= minLength);
            }
        });
        return subject;
    }

    @Override
    public void updateSaveButton(boolean isAvailable) {
        btnSave.setEnabled(isAvailable);
    }

    @Override
    public void showDeleteMenuItem(boolean isVisible) {
        btnDelete.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeAddIdentifierScreen() {
        // Pops back when this screen was put on the back stack. Otherwise it is the activity's
        // root, so the activity finishes.
        if (getBaseActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getBaseActivity().getSupportFragmentManager().popBackStack();
        } else {
            getBaseActivity().finish();
        }
    }

    @Override
    public void showSubscriptionDeleteDialog() {
        // Deletion happens only after Yes; No just closes the dialog.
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
        // presenter is null after tearDown, and then there is nothing to save.
        if (presenter != null) {
            presenter.saveInstanceState(outState);
        }
    }
}
