/*
 * Shows an account's statement as operations grouped by day in a sectioned list, with a period
 * label, write-off/enrolment filter buttons and loading, empty and error states. A host loads data
 * and drives the states: startLoading shows a shimmer placeholder, then initData either builds day
 * sections or shows the empty view, and either errorLoading overload swaps the list panel for the
 * error panel. Filter button presses only change which buttons are activated and report the choice
 * to an OnFilterClickListener; filtering the data is left to that listener. Taps on a row come
 * back from each section to this view and are passed to the registered OnItemClickListener.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.block;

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

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.main.myproduct.card.detail.adapter.DayOperationSection;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.view.ViewProgressView;
import com.facebook.shimmer.ShimmerFrameLayout;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Inflates its own layout into itself, so it can be used from code or XML through any of the three
 * constructors, each of which ends in init.
 */
public class ExtractAccountView extends RelativeLayout implements DayOperationSection.OnItemClickListener {

    @BindView(R.id.tv_period_history_period)
    TextView tvPeriodHistoryPeriod;
    @BindView(R.id.rv_operation)
    RecyclerView rvOperation;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.ll_operation_empty)
    LinearLayout llOperationEmpty;
    @BindView(R.id.el_operation)
    ExpandableLayout elOperation;
    @BindView(R.id.progress_view)
    ViewProgressView progressView;
    @BindView(R.id.el_operation_error)
    ExpandableLayout elOperationError;
    @BindView(R.id.tv_open_filter)
    TextView tvOpenFilter;
    @BindView(R.id.btn_all_operations_filter)
    Button btnAllOperationsFilter;
    @BindView(R.id.btn_replenish_filter)
    Button btnReplenishFilter;
    @BindView(R.id.btn_expend_filter)
    Button btnExpendFilter;
    @BindView(R.id.hsv_filters)
    HorizontalScrollView hsvFilters;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerFrameLayout;

    /**
     * Both listeners are optional to set; the filter listener is null-checked before every call.
     */
    private OnItemClickListener onItemClickListener;
    private OnFilterClickListener onFilterClickListener;

    /**
     * Holds only the section created last by setData; the empty and error paths clear the
     * operation list of this one section.
     */
    private DayOperationSection mDayOperationSection;
    /**
     * When null, each section built by setData gets the time of that call instead.
     */
    private Date currentDate;

    private SectionedRecyclerViewAdapter sectionAdapter;

    public ExtractAccountView(Context context) {
        super(context);
        init(context);
    }

    public ExtractAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExtractAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout as children of this view, so
        // ButterKnife can bind the fields against it.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_account_operation, this);
        ButterKnife.bind(this, view);

        // With no type filter chosen at start, the "all" button starts in the activated state,
        // matching refreshFilterButtons' rule.
        btnAllOperationsFilter.setActivated(true);

        // The list is meant to scroll inside an outer container, so nested scrolling is turned off
        // and adapter changes are not expected to resize the RecyclerView itself.
        rvOperation.setHasFixedSize(true);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        rvOperation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOperation.setAdapter(sectionAdapter);
        rvOperation.setNestedScrollingEnabled(false);
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void showFilterButtons(boolean show) {
        if (show) {
            hsvFilters.setVisibility(VISIBLE);
        } else hsvFilters.setVisibility(GONE);
    }

    /**
     * A null filter counts as no filter: both type buttons go inactive and refreshFilterButtons
     * then activates "all". Unlike the click handlers, this does not notify the filter listener.
     */
    public void initFilterButtons(OperationFilterData operationFilterData) {
        btnExpendFilter.setActivated(operationFilterData != null && operationFilterData.getTypeWriteOff());
        btnReplenishFilter.setActivated(operationFilterData != null && operationFilterData.getTypeEnrolment());

        refreshFilterButtons(btnAllOperationsFilter, btnExpendFilter, btnReplenishFilter);
    }

    /**
     * One handler for all four clickable views, told apart by view id.
     */
    @OnClick({R.id.btn_all_operations_filter, R.id.btn_expend_filter, R.id.btn_replenish_filter, R.id.tv_open_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_operations_filter:
                clearFilter();
                break;
            case R.id.btn_expend_filter:
                applyExpendFilter();
                break;
            case R.id.btn_replenish_filter:
                applyReplenishFilter();
                break;
            case R.id.tv_open_filter:
                if (onFilterClickListener != null)
                    onFilterClickListener.filterClick();
                break;
        }
    }

    /**
     * Resets to "all" and calls setNoFilter even when "all" was already active.
     */
    private void clearFilter() {
        btnReplenishFilter.setActivated(false);
        btnExpendFilter.setActivated(false);
        refreshFilterButtons(btnAllOperationsFilter, btnExpendFilter, btnReplenishFilter);
        if (onFilterClickListener != null)
            onFilterClickListener.setNoFilter();
    }

    /**
     * Toggles the write-off button, and switching it on turns the enrolment button off, so at most
     * one type filter is active. Example: enrolment active, tap write-off → write-off on,
     * enrolment off, listener gets setWriteOffFilter(true); tap again → write-off off, listener
     * gets false, and refresh re-activates "all".
     */
    private void applyExpendFilter() {
        btnExpendFilter.setActivated(!btnExpendFilter.isActivated());
        if (btnExpendFilter.isActivated()) {
            btnReplenishFilter.setActivated(false);
            btnAllOperationsFilter.setActivated(false);
        }
        if (onFilterClickListener != null)
            onFilterClickListener.setWriteOffFilter(btnExpendFilter.isActivated());
        refreshFilterButtons(btnAllOperationsFilter, btnExpendFilter, btnReplenishFilter);
    }

    /**
     * Mirror of applyExpendFilter for the enrolment button and setEnrolmentFilter.
     */
    private void applyReplenishFilter() {
        btnReplenishFilter.setActivated(!btnReplenishFilter.isActivated());
        if (btnReplenishFilter.isActivated()) {
            btnExpendFilter.setActivated(false);
            btnAllOperationsFilter.setActivated(false);
        }
        if (onFilterClickListener != null)
            onFilterClickListener.setEnrolmentFilter(btnReplenishFilter.isActivated());
        refreshFilterButtons(btnAllOperationsFilter, btnExpendFilter, btnReplenishFilter);
    }

    /**
     * Обновляет селекты для кнопок фильтра.
     *
     * @param btnAll   кнопка с фильтрацией - все
     * @param btnFirst кнопка с фильтрацией - да
     * @param btnLast  кнопка с фильтрацией - нет
     */
    private void refreshFilterButtons(Button btnAll, Button btnFirst, Button btnLast) {
        // "All" is activated exactly when neither type button is; the btnAll argument is only
        // written, never read.
        if (!btnFirst.isActivated() && !btnLast.isActivated()) {
            btnAll.setActivated(true);
        } else {
            btnAll.setActivated(false);
        }
    }


    /**
     * Устанавливает период истории выписки по счету.
     *
     * @param date период истории выписки
     */
    public void setFilterData(String date) {
        tvPeriodHistoryPeriod.setText(date);
    }

    public void setData(List<Extract> extractList, Account account) {
        // Clears the previous sections and redraws before rebuilding, so old days never mix with
        // new ones.
        sectionAdapter.removeAllSections();
        sectionAdapter.notifyDataSetChanged();


        //создаем лист из уникальных дат
        List<String> sectionFormatList = Stream.of(extractList)
                .map(extract -> {
                    // The payment date takes priority, and the operation date is used only when no
                    // payment date is set; the result is reduced to a "dd.MM.yyyy" day string so
                    // operations from different times of one day share a key.
                    if (extract.getPaymentDate() != null)
                        return DateTimeUtils.formatDate(extract.getPaymentDate());
                    else return DateTimeUtils.formatDate(extract.getOperDate());
                })
                .map(date -> DateTimeUtils.formatWithPattern(date, "dd.MM.yyyy"))
                .toList();

        // LinkedHashSet drops repeated day strings while keeping first-seen order. Example:
        // extracts on day A, day A, day B give keys [A, B], so two sections.
        List<String> uniqueSectionDateList = new ArrayList<>(new LinkedHashSet(sectionFormatList));

        //из даты конвертируем в дату на которой сошлось условие группировки в extractList
        List<Date> sectionDateList = Stream.of(uniqueSectionDateList)
                .map(DateTimeUtils::formatDate)
                .toList();

        //сортируем по дням
        Collections.sort(sectionDateList);
        // Ascending sort followed by reverse puts the newest day at the top of the list.
        Collections.reverse(sectionDateList);

        // Each section receives the whole extract list plus its own day date, and the adapter
        // shows them in this order.
        for (Date date : sectionDateList) {
            mDayOperationSection = new DayOperationSection();
            mDayOperationSection.setSectionDate(date);
            mDayOperationSection.setOperationList(extractList);
            mDayOperationSection.setOnItemClickListener(this);
            sectionAdapter.addSection(mDayOperationSection);
            mDayOperationSection.setCurrentDate(currentDate == null ? new Date() : currentDate);
            mDayOperationSection.setBaseProduct(account);
        }
        // A second full refresh after all sections are added so the adapter draws the rebuilt
        // list.
        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Устанввливает данные отображения.
     *
     * @param extracts список выписок со счета
     * @param account  счет, для которого мы получаем выписку
     */
    public void initData(List<Extract> extracts, Account account) {
        // A null list is treated the same as an empty one: the list is hidden and the empty
        // message shown.
        if (extracts == null || extracts.isEmpty()) {
            hideContent();
            showEmptyContent();
        } else {
            setData(extracts, account);
            showContent();
        }
    }

    /**
     * Показывает данные отображения.
     */
    public void showContent() {
        // The content panel may have been collapsed by an earlier error, so it is re-expanded
        // before the list is shown.
        if (!elOperation.isExpanded())
            elOperation.expand(true);
        mShimmerFrameLayout.setVisibility(GONE);
        mShimmerFrameLayout.stopShimmer();
        rvOperation.setVisibility(VISIBLE);
        llOperationEmpty.setVisibility(GONE);
    }

    /**
     * Скрывает данные отображения.
     */
    private void hideContent() {
        rvOperation.setVisibility(GONE);
        llOperationEmpty.setVisibility(GONE);
    }

    /**
     * Показывает данные отображения для пустых данных.
     */
    private void showEmptyContent() {
        // Removes sections directly because setData is not called on this path, and the adapter
        // would otherwise still hold the previous days.
        sectionAdapter.removeAllSections();

        if (mDayOperationSection != null) {
            mDayOperationSection.clearOperationList();
        }
        if (!elOperation.isExpanded())
            elOperation.expand(true);

        mShimmerFrameLayout.setVisibility(GONE);
        mShimmerFrameLayout.stopShimmer();
        llOperationEmpty.setVisibility(VISIBLE);
    }

    /**
     * Показывает шиммер.
     */
    public void startLoading() {
        // Also collapses the error panel so a retry after an error shows the placeholder instead
        // of the old error.
        hideContent();
        if (elOperationError.isExpanded()) {
            elOperationError.collapse(true);
        }

        mShimmerFrameLayout.startShimmer();
        mShimmerFrameLayout.setVisibility(VISIBLE);
        rvOperation.setVisibility(GONE);
    }

    /**
     * Скрывает шиммер.
     */
    public void completeLoading() {
        // Unlike showContent, this does not expand the content panel or hide the empty view; it
        // only swaps the shimmer for the list.
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(View.GONE);
        rvOperation.setVisibility(View.VISIBLE);
    }

    /**
     * Показывает вью с описанием ошибки загрузки.
     *
     * @param errorData информация об ошибке загрузки
     */
    public void errorLoading(ErrorData errorData) {
        // Drops all sections and collapses the content panel before expanding the error panel, so
        // only the error view stays visible; the ErrorData is handed to the progress view to show.
        sectionAdapter.removeAllSections();

        if (mDayOperationSection != null) {
            mDayOperationSection.clearOperationList();
        }

        if (elOperation.isExpanded()) {
            elOperation.collapse(true);
        }
        if (!elOperationError.isExpanded()) {
            elOperationError.expand(true);
        }
        mShimmerFrameLayout.setVisibility(View.GONE);
        mShimmerFrameLayout.stopShimmer();
        rvOperation.setVisibility(View.GONE);
        progressView.errorLoading(errorData);
    }

    /**
     * Same state change as the ErrorData overload, but passes the request exception to the
     * progress view.
     */
    public void errorLoading(RequestDataException e) {
        sectionAdapter.removeAllSections();

        if (mDayOperationSection != null) {
            mDayOperationSection.clearOperationList();
        }

        if (elOperation.isExpanded()) {
            elOperation.collapse(true);
        }
        if (!elOperationError.isExpanded()) {
            elOperationError.expand(true);
        }
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(View.GONE);
        rvOperation.setVisibility(View.GONE);
        progressView.errorLoading(e);
    }

    /**
     * Lets the host react to actions of the error/progress view, for example a retry, through its
     * own listener.
     */
    public void setOnProgressListener(ViewProgressView.OnProgressListener listener) {
        progressView.setOnProgressListener(listener);
    }

    @Override
    public void onItemClick(Extract extract) {
        // Each DayOperationSection is given this view as its click listener in setData; this
        // forwards the tapped extract to the listener set through setOnItemClickListener.
        onItemClickListener.onItemClick(extract);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Extract extract);
    }

    public interface OnFilterClickListener {

        void setNoFilter();

        void setWriteOffFilter(boolean isWriteOff);

        void setEnrolmentFilter(boolean isEnrolment);

        void filterClick();
    }
}
