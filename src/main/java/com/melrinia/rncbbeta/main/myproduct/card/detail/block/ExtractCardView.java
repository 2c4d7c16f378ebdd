/*
 * Shows a card's operation history as a list grouped into day sections, along with a row of
 * operation-type filter buttons and loading, empty and error states. A caller drives it:
 * startLoading runs the shimmer, then initData or setData builds one DayOperationSection per date
 * on an observable and swaps the sections into the sectioned adapter. Alternatively, errorLoading
 * collapses the list and hands the error to the progress view. Filter buttons keep their own
 * activated flags, reconciled by refreshFilterButtons, and report each change to the filter
 * listener. Item clicks from the sections are forwarded to the item listener.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.main.myproduct.card.detail.adapter.DayOperationSection;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ViewProgressView;
import com.facebook.shimmer.ShimmerFrameLayout;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExtractCardView extends RelativeLayout implements DayOperationSection.OnItemClickListener {
    @BindView(R.id.btn_all_operations_filter)
    Button btnAllOperationsFilter;
    @BindView(R.id.el_operation)
    ExpandableLayout elOperation;
    @BindView(R.id.rv_operation)
    RecyclerView rvOperation;
    @BindView(R.id.progress_view)
    ViewProgressView progressView;
    @BindView(R.id.el_operation_error)
    ExpandableLayout elOperationError;
    @BindView(R.id.ll_operation_empty)
    LinearLayout llOperationEmpty;

    /**
     * Adapter attached to rvOperation in init; its sections are rebuilt wholesale on each data
     * load and emptied on error or empty results.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Sections currently shown; kept so that the empty and error states can clear each section's
     * operation list after the adapter drops them.
     */
    private List<DayOperationSection> sections = new ArrayList<>();
    /**
     * Subscription for the pending section build; starts as an empty disposable so it is not null
     * and dispose calls work before the first setData.
     */
    private Disposable disposable = Disposables.empty();
    @BindView(R.id.btn_salary_filter)
    Button btnSalaryFilter;
    @BindView(R.id.btn_cash_withdrawal_filter)
    Button btnCashWithdrawalFilter;
    @BindView(R.id.btn_transfer_filter)
    Button btnTransferFilter;
    @BindView(R.id.btn_replenish_filter)
    Button btnReplenishFilter;
    @BindView(R.id.btn_expend_filter)
    Button btnExpendFilter;
    @BindView(R.id.hsv_filters)
    HorizontalScrollView hsvFilters;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerFrameLayout;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_period_history_period)
    TextView tvPeriodHistoryPeriod;
    @BindView(R.id.tv_open_filter)
    TextView tvOpenFilter;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    private OnItemClickListener onItemClickListener;
    private OnFilterClickListener onFilterClickListener;
    private OnChangeDateFilterListener onChangeDateFilterListener;
    /**
     * Reference date passed to each new section; when null, createSections uses the time of the
     * build instead.
     */
    private Date currentDate;

    public ExtractCardView(Context context) {
        super(context);
        init(context);
    }

    public ExtractCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExtractCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Toggles the cash-withdrawal button, reports its new state to the filter listener if one is
     * set, then reconciles the "all operations" button; the four other filter toggles below follow
     * the same steps.
     */
    private void applyCashWithdrawalFilter() {
        btnCashWithdrawalFilter.setActivated(!btnCashWithdrawalFilter.isActivated());
        if (onFilterClickListener != null) {
            onFilterClickListener.setCashWithdrawalFilter(btnCashWithdrawalFilter.isActivated());
        }
        refreshFilterButtons(btnAllOperationsFilter, btnSalaryFilter, btnCashWithdrawalFilter,
                btnTransferFilter, btnReplenishFilter, btnExpendFilter);
    }

    /**
     * The expend button maps to the listener's write-off filter.
     */
    private void applyExpendFilter() {
        btnExpendFilter.setActivated(!btnExpendFilter.isActivated());
        if (onFilterClickListener != null) {
            onFilterClickListener.setWriteOffFilter(btnExpendFilter.isActivated());
        }
        refreshFilterButtons(btnAllOperationsFilter, btnSalaryFilter, btnCashWithdrawalFilter,
                btnTransferFilter, btnReplenishFilter, btnExpendFilter);
    }

    /**
     * The replenish button maps to the listener's enrolment filter.
     */
    private void applyReplenishFilter() {
        btnReplenishFilter.setActivated(!btnReplenishFilter.isActivated());
        if (onFilterClickListener != null) {
            onFilterClickListener.setEnrolmentFilter(btnReplenishFilter.isActivated());
        }
        refreshFilterButtons(btnAllOperationsFilter, btnSalaryFilter, btnCashWithdrawalFilter,
                btnTransferFilter, btnReplenishFilter, btnExpendFilter);
    }

    private void applySalaryFilter() {
        btnSalaryFilter.setActivated(!btnSalaryFilter.isActivated());
        if (onFilterClickListener != null) {
            onFilterClickListener.setSalaryFilter(btnSalaryFilter.isActivated());
        }
        refreshFilterButtons(btnAllOperationsFilter, btnSalaryFilter, btnCashWithdrawalFilter,
                btnTransferFilter, btnReplenishFilter, btnExpendFilter);
    }

    private void applyTransferFilter() {
        btnTransferFilter.setActivated(!btnTransferFilter.isActivated());
        if (onFilterClickListener != null) {
            onFilterClickListener.setTransferFilter(btnTransferFilter.isActivated());
        }
        refreshFilterButtons(btnAllOperationsFilter, btnSalaryFilter, btnCashWithdrawalFilter,
                btnTransferFilter, btnReplenishFilter, btnExpendFilter);
    }

    /**
     * Deactivates the five type buttons and lets refreshFilterButtons switch "all operations" back
     * on. Only then does it tell the listener to drop all filters, so the listener gets
     * setNoFilter after any per-type call that led here.
     */
    private void clearFilter() {
        btnSalaryFilter.setActivated(false);
        btnCashWithdrawalFilter.setActivated(false);
        btnTransferFilter.setActivated(false);
        btnReplenishFilter.setActivated(false);
        btnExpendFilter.setActivated(false);

        // All five buttons are off at this point, so this call only activates the first button and
        // never reaches its second branch, which ends the clearFilter/refreshFilterButtons loop
        // after one round.
        refreshFilterButtons(btnAllOperationsFilter, btnSalaryFilter, btnCashWithdrawalFilter,
                btnTransferFilter, btnReplenishFilter, btnExpendFilter);

        if (onFilterClickListener != null) {
            onFilterClickListener.setNoFilter();
        }
    }

    /**
     * Receives the built sections: disposes the finished subscription, replaces the stored list,
     * and rebuilds the adapter from scratch before notifying it and making the list visible.
     */
    private void completeCreateSections(List<DayOperationSection> sections) {
        disposable.dispose();

        this.sections = sections;

        // Removing all sections first keeps sections from an earlier load from stacking under the
        // new ones.
        sectionAdapter.removeAllSections();
        for (DayOperationSection section : this.sections) {
            sectionAdapter.addSection(section);
        }
        sectionAdapter.notifyDataSetChanged();
        showContent();
    }

    /**
     * Makes one section per date. Each section gets the whole extract list rather than a per-day
     * subset, this view as item-click listener, and the reference date. An empty dates list yields
     * no sections.
     */
    private List<DayOperationSection> createSections(List<Extract> extracts, List<Date> dates) {
        List<DayOperationSection> sectionList = new ArrayList<>();
        for (Date date : dates) {
            DayOperationSection section = new DayOperationSection();
            section.setSectionDate(date);
            section.setOperationList(extracts);
            section.setOnItemClickListener(this);
            // Falls back to the moment of building when setCurrentDate was never called or was
            // given null.
            section.setCurrentDate(currentDate == null ? new Date() : currentDate);
            sectionList.add(section);
        }
        return sectionList;
    }

    /**
     * Hides both the list and the empty placeholder, leaving the caller to choose which state to
     * show next.
     */
    private void hideContent() {
        rvOperation.setVisibility(GONE);
        llOperationEmpty.setVisibility(GONE);
    }

    /**
     * Inflates the layout into this view and binds the annotated fields, then wires the recycler
     * view to a vertical LinearLayoutManager and the sectioned adapter. Binding must come first
     * because every later line uses bound fields.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_card_operation, this);
        ButterKnife.bind(this, this);

        // With no type filter set, the "all operations" button starts active.
        btnAllOperationsFilter.setActivated(true);
        rvOperation.setHasFixedSize(true);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        rvOperation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOperation.setAdapter(sectionAdapter);
        rvOperation.setNestedScrollingEnabled(false);
        rvOperation.setItemViewCacheSize(10);
        rvOperation.setDrawingCacheEnabled(true);
        rvOperation.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    // The first button ("all operations") is active when no other filter is set;
    // activating every filter resets back to "all operations".
    private void refreshFilterButtons(Button firstButton,
                                      Button secondButton,
                                      Button thirdButton,
                                      Button fourthButton,
                                      Button fifthButton,
                                      Button sixthButton) {

        // Example: only salary active turns the first button off; switching salary off again with
        // nothing else active turns it back on.
        if (!secondButton.isActivated() && !thirdButton.isActivated() &&
                !fourthButton.isActivated() && !fifthButton.isActivated() &&
                !sixthButton.isActivated()) {

            firstButton.setActivated(true);
        } else {
            firstButton.setActivated(false);
        }

        // Example: with salary, cash withdrawal, transfer and replenish active, tapping expend
        // makes all five active. This branch then runs clearFilter, which switches all five off
        // and calls setNoFilter after the listener has already received setWriteOffFilter(true).
        if (secondButton.isActivated() && thirdButton.isActivated() &&
                fourthButton.isActivated() && fifthButton.isActivated() &&
                sixthButton.isActivated()) {

            firstButton.setActivated(true);
            clearFilter();
        }
    }

    /**
     * Drops the adapter's sections and empties each stored section's operations, then expands the
     * list block with the placeholder shown instead of rows; rvOperation keeps whatever visibility
     * it already had.
     */
    private void showEmptyContent() {
        sectionAdapter.removeAllSections();

        if (!ObjectUtils.isEmpty(sections)) {
            for (DayOperationSection section : sections) {
                section.clearOperationList();
            }
        }
        if (!elOperation.isExpanded()) {
            elOperation.expand(true);
        }
        mShimmerFrameLayout.setVisibility(GONE);
        mShimmerFrameLayout.stopShimmer();
        llOperationEmpty.setVisibility(VISIBLE);
    }

    /**
     * Stops the shimmer and reveals the list without touching the empty placeholder or the
     * expandable blocks.
     */
    public void completeLoading() {
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(GONE);
        rvOperation.setVisibility(VISIBLE);
    }

    /**
     * Clears sections the same way as showEmptyContent, collapses the list block, expands the
     * error block and hides the shimmer and list. Only then does it pass the error data to the
     * progress view for display.
     */
    public void errorLoading(ErrorData errorData) {
        sectionAdapter.removeAllSections();

        if (!ObjectUtils.isEmpty(sections)) {
            for (DayOperationSection section : sections) {
                section.clearOperationList();
            }
        }
        if (elOperation.isExpanded()) {
            elOperation.collapse(true);
        }
        if (!elOperationError.isExpanded()) {
            elOperationError.expand(true);
        }
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(GONE);
        rvOperation.setVisibility(GONE);

        progressView.errorLoading(errorData);
    }

    /**
     * Same steps as the ErrorData overload, differing only in handing a request exception to the
     * progress view.
     */
    public void errorLoading(RequestDataException exception) {
        sectionAdapter.removeAllSections();

        if (!ObjectUtils.isEmpty(sections)) {
            for (DayOperationSection section : sections) {
                section.clearOperationList();
            }
        }
        if (elOperation.isExpanded()) {
            elOperation.collapse(true);
        }
        if (!elOperationError.isExpanded()) {
            elOperationError.expand(true);
        }
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(GONE);
        rvOperation.setVisibility(GONE);

        progressView.errorLoading(exception);
    }

    /**
     * A null or empty operations list shows the empty state and ignores dates; otherwise the
     * sections are built through setData's subscription.
     */
    public void initData(List<Extract> operations, List<Date> dates) {
        if (operations == null || operations.isEmpty()) {
            hideContent();
            showEmptyContent();
        } else {
            setData(operations, dates);
        }
    }

    /**
     * Sets each type button from the given filter, with null meaning none active, then reconciles
     * the first button; the filter listener is not called. Example: a filter with only transfer
     * true leaves "all operations" off.
     */
    public void initFilterButtons(OperationFilterData filterData) {
        btnSalaryFilter.setActivated(filterData != null && filterData.getTypeSalary());
        btnCashWithdrawalFilter.setActivated(filterData != null && filterData.getTypeCashWithdrawa());
        btnExpendFilter.setActivated(filterData != null && filterData.getTypeWriteOff());
        btnReplenishFilter.setActivated(filterData != null && filterData.getTypeEnrolment());
        btnTransferFilter.setActivated(filterData != null && filterData.getTypeTransfer());

        refreshFilterButtons(btnAllOperationsFilter, btnSalaryFilter, btnCashWithdrawalFilter,
                btnTransferFilter, btnReplenishFilter, btnExpendFilter);
    }

    /**
     * Passes a click from any day section on to the item listener set by setOnItemClickListener.
     */
    @Override
    public void onItemClick(Extract extract) {
        onItemClickListener.onItemClick(extract);
    }

    /**
     * Routes clicks from the period text and all six filter buttons. The period text goes to the
     * date filter listener, the first button clears filters, and each other button toggles its own
     * filter.
     */
    @OnClick({R.id.tv_open_filter, R.id.btn_all_operations_filter, R.id.btn_salary_filter,
            R.id.btn_cash_withdrawal_filter, R.id.btn_transfer_filter, R.id.btn_replenish_filter,
            R.id.btn_expend_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_filter:
                if (onChangeDateFilterListener != null) {
                    onChangeDateFilterListener.onFilterClick();
                }
                break;
            case R.id.btn_all_operations_filter:
                clearFilter();
                break;
            case R.id.btn_salary_filter:
                applySalaryFilter();
                break;
            case R.id.btn_cash_withdrawal_filter:
                applyCashWithdrawalFilter();
                break;
            case R.id.btn_transfer_filter:
                applyTransferFilter();
                break;
            case R.id.btn_replenish_filter:
                applyReplenishFilter();
                break;
            case R.id.btn_expend_filter:
                applyExpendFilter();
                break;
        }
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * Cancels a build that is still pending so a stale result cannot later replace the sections of
     * this newer call, then subscribes completeCreateSections to the new build.
     */
    public void setData(List<Extract> operations, List<Date> operationDates) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Utils.makeObservable(() -> createSections(operations, operationDates)).subscribe(this::completeCreateSections);
    }

    /**
     * Shows the chosen period text in the history header.
     */
    public void setFilterData(String dateText) {
        tvPeriodHistoryPeriod.setText(dateText);
    }

    public void setOnChangeDateFilterListener(OnChangeDateFilterListener onChangeDateFilterListener) {
        this.onChangeDateFilterListener = onChangeDateFilterListener;
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnProgressListener(ViewProgressView.OnProgressListener listener) {
        progressView.setOnProgressListener(listener);
    }

    /**
     * Expands the list block if needed, stops the shimmer and shows the rows in place of the empty
     * placeholder.
     */
    public void showContent() {
        if (!elOperation.isExpanded()) {
            elOperation.expand(true);
        }
        mShimmerFrameLayout.setVisibility(GONE);
        mShimmerFrameLayout.stopShimmer();
        rvOperation.setVisibility(VISIBLE);
        llOperationEmpty.setVisibility(GONE);
    }

    /**
     * Hides the list and placeholder, collapses any shown error, and runs the shimmer as the
     * loading indicator until completeLoading, showContent, showEmptyContent or errorLoading stops
     * it.
     */
    public void startLoading() {
        hideContent();
        if (elOperationError.isExpanded()) {
            elOperationError.collapse(true);
        }
        mShimmerFrameLayout.startShimmer();
        mShimmerFrameLayout.setVisibility(VISIBLE);
        rvOperation.setVisibility(GONE);
    }

    /**
     * Notified when the period text is tapped; picking the date range is left to the listener.
     */
    public interface OnChangeDateFilterListener {
        void onFilterClick();
    }

    /**
     * Receives the state of each type filter after a toggle, where true means the button is now
     * active, and setNoFilter when all type filters are cleared.
     */
    public interface OnFilterClickListener {
        //взнос
        void setEnrolmentFilter(boolean apply);

        //снятие
        void setCashWithdrawalFilter(boolean apply);

        //перевод
        void setTransferFilter(boolean apply);

        //списание
        void setWriteOffFilter(boolean apply);

        //зп
        void setSalaryFilter(boolean apply);

        //сбросить фильтр
        void setNoFilter();
    }

    /**
     * Receives the extract whose row was clicked in any day section.
     */
    public interface OnItemClickListener {
        void onItemClick(Extract extract);
    }
}
