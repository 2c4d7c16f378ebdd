/*
 * Reads the current filter from the FILTER_DATA argument, hands it to the presenter and then lets
 * the presenter initialise the views. Radio choices, date taps and the accept button are all
 * forwarded to the presenter. It updates the screen through the View methods below: initView, the
 * date setters, the accept-button state and initAndShowDataPicker. setResult returns the filter to
 * the target fragment and pops this fragment off the back stack.
 */
package com.melrinia.rncbbeta.main.bbo.filter.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.bbo.BboFilterData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bbo.filter.IBboFilterContract;
import com.melrinia.rncbbeta.main.bbo.filter.presenter.BboFilterPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Period filter of the BBO documents: week, month, quarter, year or a chosen period; the accepted
 * filter goes back to the list screen.
 */
public class BboFilterFragment extends BaseMvpFragment implements IBboFilterContract.View {

    public static final String FILTER_DATA = "BboFilterFragment.FILTER_DATA";

    /**
     * A button's index in this array is the filter kind; for example, checking rb_month sends 1 to
     * the presenter. initView maps a kind back to its button, so a kind outside 0..4 throws
     * ArrayIndexOutOfBoundsException. The period panel is shown when the index equals
     * BboFilterData.PERIOD.
     */
    private static final int[] KIND_BUTTONS = {R.id.rb_week, R.id.rb_month, R.id.rb_kvartal, R.id.rb_year, R.id.rb_period};

    @Inject
    IBboFilterContract.Presenter presenter;

    /**
     * These views are looked up in onViewCreated and are null before that.
     */
    RadioGroup rgKind;
    View llPeriod;
    TextView tvStartDate;
    TextView tvEndDate;
    Button btnAccept;

    private IBboFilterContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new BboFilterPresenter();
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
        return R.layout.fragment_bbo_filter;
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
        return BboFilterFragment.class.getName();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * The presenter is dropped so the next getPresenter call creates and attaches a new one.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rgKind = view.findViewById(R.id.rg_kind);
        llPeriod = view.findViewById(R.id.ll_period);
        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvEndDate = view.findViewById(R.id.tv_end_date);
        btnAccept = view.findViewById(R.id.btn_accept);
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().<BboFilterData>getParcelable(FILTER_DATA));
        }
        // Listeners are set only after this call, so an rgKind.check made while the presenter
        // initialises the views does not reach the change listener.
        getPresenter().onCreate(savedInstanceState);
        rgKind.setOnCheckedChangeListener((group, checkedId) -> {
            // Linear search over the five ids; at most one of them matches the checked id.
            for (int kind = 0; kind < KIND_BUTTONS.length; kind++) {
                if (KIND_BUTTONS[kind] == checkedId) {
                    getPresenter().setOperationFilterKind(kind);
                    llPeriod.setVisibility(kind == BboFilterData.PERIOD ? View.VISIBLE : View.GONE);
                    // Each change of kind clears the shown dates, so dates picked under an earlier
                    // choice are not left on screen.
                    tvStartDate.setText("");
                    tvEndDate.setText("");
                }
            }
        });
        tvStartDate.setOnClickListener(v -> getPresenter().showStartDateDialog());
        tvEndDate.setOnClickListener(v -> getPresenter().showEndDateDialog());
        btnAccept.setOnClickListener(v -> getPresenter().acceptFilter());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only when a presenter already exists; none is created just for saving.
        if (presenter != null) {
            presenter.saveInstanceState(outState);
        }
    }

    @Override
    public void setResult(BboFilterData data) {
        // Without a target fragment the filter is dropped, but the screen is still popped.
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(FILTER_DATA, data);
            // The result is delivered by calling the target's onActivityResult directly, with
            // RESULT_OK and the target request code.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        getBaseActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void initView(BboFilterData data) {
        // A null filter leaves the radio group and the period panel as the layout defines them.
        if (data == null) {
            return;
        }
        rgKind.check(KIND_BUTTONS[data.getFilterKind()]);
        llPeriod.setVisibility(data.getFilterKind() == BboFilterData.PERIOD ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFilterAcceptEnabled(boolean isEnab) {
        btnAccept.setEnabled(isEnab);
    }

    @Override
    public void initStartDate(String date) {
        tvStartDate.setText(date);
    }

    @Override
    public void initEndDate(String date) {
        tvEndDate.setText(date);
    }

    @Override
    public void initAndShowDataPicker(Calendar calendar, Calendar calendarMin, Calendar calendarMax, boolean isShowStartDate) {
        // The picker opens on the date in calendar, and isShowStartDate decides which presenter
        // setter receives the picked date.
        DatePickerDialog dialog = new DatePickerDialog(getBaseActivity(), (picker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            // The month arrives zero-based from the picker, as Calendar.set expects, and hour,
            // minute and second are set to zero.
            chosen.set(year, month, day, 0, 0, 0);
            if (isShowStartDate) {
                getPresenter().setStartDate(chosen.getTime());
            } else {
                getPresenter().setEndDate(chosen.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Each limit is applied only when it is given; a null bound leaves that side open.
        if (calendarMin != null) {
            dialog.getDatePicker().setMinDate(calendarMin.getTimeInMillis());
        }
        if (calendarMax != null) {
            dialog.getDatePicker().setMaxDate(calendarMax.getTimeInMillis());
        }
        dialog.show();
    }
}
