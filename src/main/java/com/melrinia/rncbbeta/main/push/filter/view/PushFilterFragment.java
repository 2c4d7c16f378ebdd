/*
 * Shows the push filter form and forwards the user's actions to the presenter, which holds the
 * filter data and calls back through the IPushFilterContract.View methods. Arguments are handed to
 * the presenter in onCreate, before onViewCreated wires the date selectors and lets the presenter
 * fill the radio buttons. Radio button changes set the filter kind, and the period choice also
 * expands the date block. Date selectors open a DatePickerDialog whose tag tells onDateSet which
 * date to set. The accept button ends in setResult, which returns the data to the calling activity
 * and closes it.
 */
package com.melrinia.rncbbeta.main.push.filter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.push.PushFilterData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.push.filter.IPushFilterContract;
import com.melrinia.rncbbeta.main.push.filter.presenter.PushFilterPresenter;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.BaseSelectionView;
import com.melrinia.rncbbeta.view.ProgressView;
import com.github.clans.fab.FloatingActionButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PushFilterFragment extends BaseMvpFragment implements IPushFilterContract.View,
        DatePickerDialog.OnDateSetListener {

    /**
     * Dialog tags: they tell onDateSet which date a picked value belongs to and keep the two
     * dialogs apart in the fragment manager.
     */
    private static final String START_DATE_PICKER_DIALOG = "PushFilterFragment.START_DATE_PICKER_DIALOG";
    private static final String END_DATE_PICKER_DIALOG = "PushFilterFragment.END_DATE_PICKER_DIALOG";

    /**
     * Argument key under which the hosting activity passes the PushFilterData.
     */
    public static final String PUSH_FILTER_DATA = "PushFilterFragment.PUSH_FILTER_DATA";

    /**
     * Set by injection; getPresenter falls back to a new PushFilterPresenter if it is still null,
     * and tearDown nulls it again.
     */
    @Inject
    IPushFilterContract.Presenter presenter;

    /**
     * Holds the start and end date selectors; expanded only while the period button is checked.
     */
    @BindView(R.id.el_filter_period)
    ExpandableLayout elFilterPeriod;

    @BindView(R.id.bsv_start_date)
    BaseSelectionView bsvStartDate;
    @BindView(R.id.bsv_end_date)
    BaseSelectionView bsvEndDate;

    @BindView(R.id.fab_accept)
    FloatingActionButton fabAccept;

    @BindView(R.id.rb_filter_kvartal)
    RadioButton rbFilterKvartal;
    @BindView(R.id.rb_filter_month)
    RadioButton rbFilterMonth;
    @BindView(R.id.rb_filter_week)
    RadioButton rbFilterWeek;
    @BindView(R.id.rb_filter_year)
    RadioButton rbFilterYear;
    @BindView(R.id.rb_filter_period)
    RadioButton rbFilterPeriod;
    @BindView(R.id.rg_bbo_filter)
    RadioGroup rgBboFilter;

    /**
     * Made visible by setFilterAcceptEnabled(false) when the period filter is accepted without a
     * start date.
     */
    @BindView(R.id.tv_start_date_error)
    TextView tvStartDateError;

    /**
     * Метод для очистки выбранных ранее значений начала и конца периода
     */
    private void clearPeriod() {
        // Only the shown text is cleared; the presenter's stored times are reset separately by
        // setOperationFilterKind when the kind changes.
        bsvEndDate.setCustomText("");
        bsvStartDate.setCustomText("");
    }

    /**
     * Метод получения данных, переданных из предыдущего экрана
     */
    private void getArgs() {
        if (getArguments() != null) {
            // The value is the PushFilterData parcelable stored under PUSH_FILTER_DATA, passed as
            // the single varargs element.
            getPresenter().setArguments(getArguments().getParcelable(PUSH_FILTER_DATA));
        }
    }

    private IPushFilterContract.Presenter getPresenter() {
        // Fallback for when injection has not set the field; each call also attaches this fragment
        // if the presenter is detached, so callers can use the result right away.
        if (presenter == null){
            presenter = new PushFilterPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void setListeners() {
        // Clear buttons pass null, which only resets the stored time to 0; select buttons ask the
        // presenter to open the picker with the right bounds.
        bsvStartDate.setOnSelectionViewCallback(new BaseSelectionView.OnSelectionViewCallback() {

            @Override
            public void onClearSelectClicked() {
                getPresenter().setStartDate(null);
            }

            @Override
            public void onSelectClicked() {
                getPresenter().showStartDateDialog();
            }
        });
        bsvEndDate.setOnSelectionViewCallback(new BaseSelectionView.OnSelectionViewCallback() {

            @Override
            public void onClearSelectClicked() {
                getPresenter().setEndDate(null);
            }

            @Override
            public void onSelectClicked() {
                getPresenter().showEndDateDialog();
            }
        });
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaching drops the presenter's data; nulling the field makes the next getPresenter call
        // build and attach a new one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public String getFragmentTag() {
        return PushFilterFragment.class.getName();
    }

    @Override
    public void initAndShowDataPicker(Calendar selectedDate, Calendar minDate, Calendar maxDate, boolean isStartDate) {
        // Calendar months are zero-based and are passed as they are; onDateSet receives them in
        // the same form.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // Either bound may be null, in which case that bound is not set on the picker.
        if (maxDate != null) {
            datePickerDialog.setMaxDate(maxDate);
        }
        if (minDate != null) {
            datePickerDialog.setMinDate(minDate);
        }
        datePickerDialog.setOkText(FieldConverter.getString(R.string.ok));
        datePickerDialog.setCancelText(FieldConverter.getString(R.string.cancel));
        datePickerDialog.setAccentColor(FieldConverter.getColor(R.color.colorAccent));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.dismissOnPause(true);
        FragmentManager fragmentManager = null;
        // Without an attached activity there is no fragment manager and the picker is not shown.
        if (getBaseActivity() != null) {
            fragmentManager = getBaseActivity().getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            // The tag chosen here is the value onDateSet switches on.
            datePickerDialog.show(fragmentManager, isStartDate ? START_DATE_PICKER_DIALOG : END_DATE_PICKER_DIALOG);
        }
    }

    /**
     * Метод для инициализации текущего значения конечной даты на экране
     */
    @Override
    public void initEndDate(String endDateToString) {
        // Null or empty text leaves the current text in place rather than clearing it.
        if (endDateToString != null && !endDateToString.isEmpty()) {
            bsvEndDate.setCustomText(endDateToString);
        }
    }

    /**
     * Метод для инициализации текущего значения начальной даты на экране
     */
    @Override
    public void initStartDate(String startDateToString) {
        if (startDateToString != null && !startDateToString.isEmpty()) {
            bsvStartDate.setCustomText(startDateToString);
        }
    }

    /**
     * Метод для заполнения данными активити фильтра
     */
    @Override
    public void initView(PushFilterData pushFilterData) {
        // A null filter leaves the form as laid out; the period case also fills the start date
        // text.
        if (pushFilterData != null) {
            // 0 - неделя, 1 - месяц, 2 - квартал, 3 - год, 4 - произвольный период
            switch (pushFilterData.getFilterKind()) {
                case 0:
                    rbFilterWeek.setChecked(true);
                    break;
                case 1:
                    rbFilterMonth.setChecked(true);
                    break;
                case 2:
                    rbFilterKvartal.setChecked(true);
                    break;
                case 3:
                    rbFilterYear.setChecked(true);
                    break;
                case 4:
                    rbFilterPeriod.setChecked(true);
                    initStartDate(DateTimeUtils.formatWithPattern(pushFilterData.getStartTime(),
                            "dd.MM.yyyy"));
                    // An end time of 0 means no end date, so the end field is left as it is.
                    if (pushFilterData.getEndTime() != 0) {
                        initEndDate(DateTimeUtils.formatWithPattern(pushFilterData.getEndTime(),
                                "dd.MM.yyyy"));
                    }
                    break;
            }
        }
    }

    @OnCheckedChanged({R.id.rb_filter_kvartal, R.id.rb_filter_month, R.id.rb_filter_period,
            R.id.rb_filter_week, R.id.rb_filter_year})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Each non-period button clears the date texts whether it is being checked or unchecked,
        // but only when checked does it report its kind, using the same numbers as initView. E.g.
        // week to month: both buttons clear the texts, month sends 1, and the presenter zeroes
        // both times because the kind changed.
        switch (button.getId()) {
            case R.id.rb_filter_kvartal:
                clearPeriod();
                if (checked) {
                    getPresenter().setOperationFilterKind(2);
                }
                break;
            case R.id.rb_filter_month:
                clearPeriod();
                if (checked) {
                    getPresenter().setOperationFilterKind(1);
                }
                break;
            case R.id.rb_filter_period:
                // The period button does not clear the dates; it opens the date block when checked
                // and closes it when unchecked, checking isExpanded first so the animation runs
                // only on a real change.
                if (checked) {
                    if (!elFilterPeriod.isExpanded()){
                        elFilterPeriod.expand(true);
                    }
                    getPresenter().setOperationFilterKind(4);
                } else {
                    if (elFilterPeriod.isExpanded()){
                        elFilterPeriod.collapse(true);
                    }
                }
                break;
            case R.id.rb_filter_week:
                clearPeriod();
                if (checked) {
                    getPresenter().setOperationFilterKind(0);
                }
                break;
            case R.id.rb_filter_year:
                clearPeriod();
                if (checked) {
                    getPresenter().setOperationFilterKind(3);
                }
                break;
        }
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push_filter;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
        //nothing
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArgs runs here, before onViewCreated calls presenter.onCreate, so initView sees the
        // passed data; after recreation restoreInstanceState then overwrites it with the stored
        // copy.
        getArgs();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // getInstance starts from now and set changes only year, month and day, so the stored date
        // keeps the current time of day. E.g. picking 10.03 at 14:30 stores 10.03 14:30.
        Calendar calendar = Calendar.getInstance();
        // Switches on the String tag set in initAndShowDataPicker; a dialog with any other tag is
        // ignored.
        switch (view.getTag()) {
            case START_DATE_PICKER_DIALOG:
                calendar.set(year, monthOfYear, dayOfMonth);
                getPresenter().setStartDate(calendar.getTime());
                break;
            case END_DATE_PICKER_DIALOG:
                calendar.set(year, monthOfYear, dayOfMonth);
                getPresenter().setEndDate(calendar.getTime());
                break;
        }
    }

    /**
     * Метод для применения фильтра
     */
    @OnClick(R.id.fab_accept)
    public void onViewClicked() {
        // The check lives in the presenter: it either shows the start date error or returns the
        // result and finishes.
        getPresenter().acceptFilter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter stores its data in StateManager, not in outState, before the base class
        // saves the fragment state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set before presenter.onCreate, which may call initView and fill the form.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * Метод для активации/деактивации возможности применения фильтра(при ошибках заполнения полей)
     */
    @Override
    public void setFilterAcceptEnabled(boolean isEnabled) {
        // Only toggles the error text: true hides it and false shows it; the accept button stays
        // clickable either way.
        tvStartDateError.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Метод для возвращения результатов заполнения формы активити фильтра на экран списка операций
     */
    @Override
    public void setResult(PushFilterData pushFilterData) {
        Intent intent = new Intent();
        // The data goes back under the key push_filter_data with result code
        // Constants.RESULT_PUSH_FILTER_SCREEN, and finishing the host activity closes the whole
        // filter screen.
        intent.putExtra("push_filter_data", pushFilterData);
        getBaseActivity().setResult(Constants.RESULT_PUSH_FILTER_SCREEN, intent);
        getBaseActivity().finish();
    }
}
