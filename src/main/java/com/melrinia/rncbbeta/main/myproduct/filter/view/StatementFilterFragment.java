/*
 * Lets the user pick a statement period. The four arguments go to the presenter in onCreate, and
 * once the views are bound the presenter's onCreate runs. Button taps only tell the presenter a
 * filter kind or ask it for the edit dialog or for accept. The presenter answers through the View
 * methods here: set*Filter marks a preset and shows its dates, showEditDateDialog opens date
 * entry, and setResult returns the choice and finishes the activity. Close finishes without a
 * result.
 */
package com.melrinia.rncbbeta.main.myproduct.filter.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.filter.IStatementFilterContract;
import com.melrinia.rncbbeta.main.myproduct.filter.dialog.EditDateDialog;
import com.melrinia.rncbbeta.main.myproduct.filter.presenter.StatementFilterPresenter;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.util.Date;

import javax.inject.Inject;

/**
 * Statement period filter: preset periods (day, week, month, quarter, year) or dates typed in the
 * edit dialog; accept returns the kind and the dates to the calling screen.
 */
public class StatementFilterFragment extends BaseMvpFragment implements IStatementFilterContract.View {

    /**
     * Argument keys that StatementFilterActivity fills from its intent extras.
     */
    public static final String START_DATE = "StatementFilterFragment.START_DATE";
    public static final String END_DATE = "StatementFilterFragment.END_DATE";
    public static final String OPEN_DATE = "StatementFilterFragment.OPEN_DATE";
    public static final String SELECTION_MODE = "StatementFilterFragment.SELECTION_MODE";

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_selected_dates)
    TextView tvSelectedDates;
    @BindView(R.id.btn_day_filter)
    Button btnDayFilter;
    @BindView(R.id.btn_week_filter)
    Button btnWeekFilter;
    @BindView(R.id.btn_month_filter)
    Button btnMonthFilter;
    @BindView(R.id.btn_quarter_filter)
    Button btnQuarterFilter;
    @BindView(R.id.btn_year_filter)
    Button btnYearFilter;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.iv_edit_dates)
    ImageView ivEditDates;
    @BindView(R.id.ll_period_filter)
    LinearLayout llPeriodFilter;

    /**
     * Either injected or built by getPresenter; tearDown detaches it and clears it.
     */
    @Inject
    IStatementFilterContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // All four values pass as raw Serializable objects, and a missing key gives null.
            getPresenter().setArguments(getArguments().getSerializable(START_DATE),
                    getArguments().getSerializable(END_DATE),
                    getArguments().getSerializable(OPEN_DATE),
                    getArguments().getSerializable(SELECTION_MODE));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after binding, because the presenter's callbacks write to the bound views.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Falls back to a StatementFilterPresenter when nothing was injected or tearDown cleared the
     * field. It attaches this view if needed, so callers always get an attached presenter.
     */
    private IStatementFilterContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new StatementFilterPresenter();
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
    protected int getLayoutId() {
        return R.layout.fragment_statement_filter;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return StatementFilterFragment.class.getName();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        llContent.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // The content comes back once loading ends.
        llContent.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_close, R.id.btn_day_filter, R.id.btn_week_filter, R.id.btn_month_filter,
            R.id.btn_quarter_filter, R.id.btn_year_filter, R.id.iv_edit_dates, R.id.tv_accept})
    void onViewClicked(View view) {
        // Close finishes the activity without calling setResult, so the caller gets no filter
        // back.
        switch (view.getId()) {
            case R.id.iv_close:
                getBaseActivity().finish();
                break;
            case R.id.btn_day_filter:
                // The view marks no button here; a button is only marked when the presenter calls
                // one of the set*Filter methods.
                getPresenter().setOperationFilterKind(OperationFilterData.DAY);
                break;
            case R.id.btn_week_filter:
                getPresenter().setOperationFilterKind(OperationFilterData.WEEK);
                break;
            case R.id.btn_month_filter:
                getPresenter().setOperationFilterKind(OperationFilterData.MONTH);
                break;
            case R.id.btn_quarter_filter:
                getPresenter().setOperationFilterKind(OperationFilterData.KVARTAL);
                break;
            case R.id.btn_year_filter:
                getPresenter().setOperationFilterKind(OperationFilterData.YEAR);
                break;
            case R.id.iv_edit_dates:
                getPresenter().showEditDateDialog();
                break;
            case R.id.tv_accept:
                getPresenter().acceptFilter();
                break;
        }
    }

    /**
     * Marks the button of the chosen preset (none for typed dates) and shows its dates.
     */
    private void selectFilter(Button selected, Date s, Date e) {
        // button == selected compares references, so only the passed button ends up selected, and
        // null deselects all five.
        for (Button button : new Button[]{btnDayFilter, btnWeekFilter, btnMonthFilter,
                btnQuarterFilter, btnYearFilter}) {
            button.setSelected(button == selected);
        }
        updateDates(s, e);
    }

    @Override
    public void setDayFilter(Date s, Date e) {
        selectFilter(btnDayFilter, s, e);
    }

    @Override
    public void setWeekFilter(Date s, Date e) {
        selectFilter(btnWeekFilter, s, e);
    }

    @Override
    public void setMonthFilter(Date s, Date e) {
        selectFilter(btnMonthFilter, s, e);
    }

    @Override
    public void setQuarterFilter(Date s, Date e) {
        selectFilter(btnQuarterFilter, s, e);
    }

    @Override
    public void setYearFilter(Date s, Date e) {
        selectFilter(btnYearFilter, s, e);
    }

    @Override
    public void updateDates(Date newStart, Date newEnd) {
        // A start and a different end read as "dd.MM.yyyy - dd.MM.yyyy". A null end, or an end
        // equal to the start, shows the start alone. A null start with an end shows " - " followed
        // by the end.
        StringBuilder text = new StringBuilder();
        if (newStart != null) {
            text.append(DateTimeUtils.formatWithPattern(newStart.getTime(), "dd.MM.yyyy"));
        }
        // equals compares exact instants, so two dates on the same day but at different times
        // still show as a range.
        if (newEnd != null && !newEnd.equals(newStart)) {
            text.append(" - ").append(DateTimeUtils.formatWithPattern(newEnd.getTime(), "dd.MM.yyyy"));
        }
        tvSelectedDates.setText(text.toString());
    }

    /**
     * Dates typed in the dialog are a period of their own, so no preset stays marked.
     */
    @Override
    public void showEditDateDialog(Date initialStart, Date currentStartEdit, Date currentEnd,
                                   Date minPickerDate) {
        EditDateDialog dialog = EditDateDialog.newInstance(initialStart, currentStartEdit,
                currentEnd, minPickerDate);
        // Any result other than RESULT_OK leaves the filter as it was. The dialog is dismissed
        // either way.
        dialog.setOnResultListener((resultCode, start, end) -> {
            if (resultCode == Activity.RESULT_OK) {
                getPresenter().setOperationFilterKind(OperationFilterData.PERIOD);
                selectFilter(null, start, end);
                // The view is updated through selectFilter before the presenter receives the new
                // dates.
                getPresenter().updateDates(start, end);
            }
            dialog.dismiss();
        });
        // Shown on the activity's fragment manager under EditDateDialog.TAG.
        dialog.show(getBaseActivity().getSupportFragmentManager(), EditDateDialog.TAG);
    }

    /**
     * The presenter passes the chosen filter kind; the callers read it with the dates under these
     * keys when the result is 10057.
     */
    @Override
    public void setResult(int filterKind, Date startDate, Date endDate) {
        Intent data = new Intent();
        // Dates travel as Serializable extras, so callers read them back with
        // getSerializableExtra. A null date arrives as null.
        data.putExtra("statement_filter_content", filterKind);
        data.putExtra("statement_filter_date_start", startDate);
        data.putExtra("statement_filter_date_end", endDate);
        // The result is set before finish so it is delivered to the calling screen.
        getBaseActivity().setResult(Constants.RESULT_STATEMENT_FILTER_SCREEN, data);
        getBaseActivity().finish();
    }

    /**
     * Shows the period the screen opened with; the server date bounds the edit dialog through the
     * presenter.
     */
    @Override
    public void initCalendar(Date startDate, Date endDate, Date maxPickerDate, Date minPickerDate,
                             CalendarPickerView.SelectionMode selectionMode) {
        // Only the two dates are used here; the picker bounds and the selection mode go unused in
        // this view.
        updateDates(startDate, endDate);
    }
}
