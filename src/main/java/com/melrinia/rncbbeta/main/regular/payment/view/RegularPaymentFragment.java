/*
 * Android side of the regular payment screen: lifecycle callbacks are forwarded to the presenter,
 * which calls back through the view methods to fill the name and count fields, show the date, open
 * a date picker and show or clear validation errors. Arguments reach the presenter in onCreate,
 * before onViewCreated calls its onCreate, so passed data is in place when the fields are filled.
 * A successful save puts the data into the activity result and finishes the activity.
 */
package com.melrinia.rncbbeta.main.regular.payment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.regular.payment.IRegularPaymentContract;
import com.melrinia.rncbbeta.main.regular.payment.presenter.RegularPaymentPresenter;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * Regular payment settings: name, first payment date and number of monthly repeats. "Save" in the
 * toolbar returns them to the form with result 10058.
 */
public class RegularPaymentFragment extends BaseMvpFragment
        implements IRegularPaymentContract.View, DatePickerDialog.OnDateSetListener {

    public static final String REGULAR_PAYMENT_DATA = "RegularPaymentFragment.REGULAR_PAYMENT_DATA";
    private static final String DATE_PICKER_DIALOG = "RegularPaymentFragment.DATE_PICKER_DIALOG";

    @BindView(R.id.et_regular_payment_title)
    AppCompatEditText etRegularPaymentTitle;
    @BindView(R.id.el_regular_payment_title)
    ErrorLabelContainer elRegularPaymentTitle;
    @BindView(R.id.et_regular_payment_repeat_count)
    AppCompatEditText etRegularPaymentRepeatCount;
    @BindView(R.id.el_regular_payment_repeat_count)
    ErrorLabelContainer elRegularPaymentRepeatCount;
    @BindView(R.id.tv_first_payment_date)
    TextView tvFirstPaymentDate;
    @BindView(R.id.tv_change_date)
    TextView tvChangeDate;

    @Inject
    IRegularPaymentContract.Presenter mPresenter;

    /**
     * Falls back to a plain presenter when injection has not filled the field and attaches this
     * view on demand; after tearDown nulls the field, the next call builds a new presenter holding
     * no data.
     */
    private IRegularPaymentContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new RegularPaymentPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called and the save item to appear.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // The parcelable may be null, in which case the presenter creates default data dated
            // tomorrow.
            getPresenter().setArguments((RegularPaymentData) getArguments().getParcelable(REGULAR_PAYMENT_DATA));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter stores its data in outState so that its onCreate, reached from
        // onViewCreated, can read it back after recreation.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.payments_regular_payment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_regular_payment_save) {
            Utils.hideKeyboard(getBaseActivity());
            // Both field texts go to the presenter untrimmed; it trims, validates and either shows
            // errors or returns the data.
            getPresenter().save(String.valueOf(etRegularPaymentTitle.getText()), String.valueOf(etRegularPaymentRepeatCount.getText()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_change_date)
    public void onViewClicked() {
        Utils.hideKeyboard(getBaseActivity());
        getPresenter().openSelectDateScreen();
    }

    @Override
    public void initView(RegularPaymentData regularPaymentData) {
        // Only stored values are written: a null title or a repeat count of 0, the default, leaves
        // the field as it is.
        if (regularPaymentData.getPaymentTitle() != null) {
            etRegularPaymentTitle.setText(regularPaymentData.getPaymentTitle());
        }
        if (regularPaymentData.getRepeatCount() > 0) {
            etRegularPaymentRepeatCount.setText(String.valueOf(regularPaymentData.getRepeatCount()));
        }
    }

    @Override
    public void showFirstPaymentDate(Date date) {
        // The fifth day of March, for example, is shown as 05.03 followed by the four-digit year.
        tvFirstPaymentDate.setText(DateTimeUtils.formatWithPattern(date, "dd.MM.yyyy"));
    }

    @Override
    public void showSelectDateScreen(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based and is passed to the picker unchanged; onDateSet receives
        // it in the same form.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setOkText(FieldConverter.getString(R.string.ok));
        datePickerDialog.setCancelText(FieldConverter.getString(R.string.cancel));
        datePickerDialog.setAccentColor(FieldConverter.getColor(R.color.colorAccent));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        // The current moment is the earliest selectable date, so only today and later days can be
        // picked.
        datePickerDialog.setMinDate(Calendar.getInstance());
        // Without a host activity the picker is not shown and the stored date stays unchanged.
        FragmentManager manager = getBaseActivity() != null ? getBaseActivity().getSupportFragmentManager() : null;
        if (manager != null) {
            datePickerDialog.show(manager, DATE_PICKER_DIALOG);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The Calendar starts at now, so only the date changes and the current time of day is
        // kept; picking day 10 at 09:15 stores 09:15 on day 10.
        calendar.set(year, monthOfYear, dayOfMonth);
        getPresenter().setSelectedDate(calendar.getTime());
    }

    @Override
    public void showTitleError(String error) {
        // null from the presenter means the field passed, so the previous message is removed.
        if (error == null) {
            elRegularPaymentTitle.clearError();
        } else {
            elRegularPaymentTitle.setError(error);
        }
    }

    @Override
    public void showRepeatCountError(String error) {
        if (error == null) {
            elRegularPaymentRepeatCount.clearError();
        } else {
            elRegularPaymentRepeatCount.setError(error);
        }
    }

    @Override
    public void returnRegularPaymentData(RegularPaymentData regularPaymentData) {
        Intent intent = new Intent();
        // The data travels under the literal key "regular_payment_data", which the opening form
        // must read.
        intent.putExtra("regular_payment_data", regularPaymentData);
        // The result code lets the opening form tell this result from others; finish follows right
        // away.
        getBaseActivity().setResult(Constants.RESULT_REGULAR_PAYMENT_SCREEN, intent);
        getBaseActivity().finish();
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaching stops presenter callbacks from reaching this fragment once its views are gone.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.payments_fragment_regular_payment;
    }

    @Override
    public String getFragmentTag() {
        return RegularPaymentFragment.class.getName();
    }
}
