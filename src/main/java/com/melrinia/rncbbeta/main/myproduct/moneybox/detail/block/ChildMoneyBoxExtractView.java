/*
 * Custom layout showing the money-box operation history: type filter buttons, a period label, and
 * a RecyclerView whose sectioned adapter holds one ChildMoneyBoxDayOperationSection per distinct
 * day, newest first. Callers drive its states: startLoading shows a shimmer placeholder, initData
 * shows either the day sections or an empty placeholder, and errorLoading clears the list and
 * opens an error panel through progressView. Taps on the write-off and enrolment buttons toggle
 * them so at most one is active, the all-operations button being active exactly when neither is,
 * and each change is reported to OnFilterClickListener. Row taps travel from a section through
 * this view to its own OnItemClickListener.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.detail.block;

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
 * View блока операций для детальной информации по копилке
 */
public class ChildMoneyBoxExtractView extends RelativeLayout implements DayOperationSection.OnItemClickListener {

    @BindView(R.id.hsv_filters) HorizontalScrollView hsvFilters;
    @BindView(R.id.btn_all_operations_filter) Button btnAllOperationsFilter;
    @BindView(R.id.btn_expend_filter) Button btnExpendFilter;
    @BindView(R.id.btn_replenish_filter) Button btnReplenishFilter;
    @BindView(R.id.tv_open_filter) TextView tvOpenFilter;
    @BindView(R.id.tv_period_history_period) TextView tvPeriodHistoryPeriod;
    /**
     * Expandable container for the operation list and empty placeholder; it is collapsed on errors
     * and expanded when content or the empty state is shown.
     */
    @BindView(R.id.el_operation) ExpandableLayout elOperation;
    @BindView(R.id.ll_operation_empty) LinearLayout llOperationEmpty;
    @BindView(R.id.rv_operation) RecyclerView rvOperation;
    @BindView(R.id.rl_history) RelativeLayout rlHistory;
    /**
     * Error panel, expanded by errorLoading and collapsed again by startLoading.
     */
    @BindView(R.id.el_operation_error) ExpandableLayout elOperationError;
    @BindView(R.id.progress_view) ViewProgressView progressView;
    /**
     * Placeholder animation visible only between startLoading and the next content, empty,
     * completion or error call.
     */
    @BindView(R.id.shimmer_view_container) ShimmerFrameLayout mShimmerFrameLayout;

    /**
     * Holds the last section created by setData; only that one is cleared directly, the rest are
     * dropped by removeAllSections.
     */
    private ChildMoneyBoxDayOperationSection mDayOperationSection;

    private SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * Passed to every section for its today label; setData falls back to the device's current time
     * when it is null.
     */
    private Date currentDate;

    /**
     * Интерфейс обработчика нажатия на операцию
     */
    public interface OnItemClickListener {
        void onItemClick(Extract operation);
    }

    /**
     * Called without a null check in onItemClick, so it must be set before any operation row is
     * tapped.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Интерфейс обработчика нажатия фильтра
     */
    public interface OnFilterClickListener {
        void filterClick();

        void setEnrolmentFilter(boolean filterOn);

        void setWriteOffFilter(boolean filterOn);

        void setNoFilter();
    }

    /**
     * Checked for null at each use, so the filter buttons still toggle visually without a
     * listener.
     */
    private OnFilterClickListener onFilterClickListener;

    public ChildMoneyBoxExtractView(Context context) {
        super(context);

        init(context);
    }


    public ChildMoneyBoxExtractView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }


    public ChildMoneyBoxExtractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Метод инициализации View
     */
    private void init(Context context) {
        // Inflating with this view as root attaches the layout as its child; ButterKnife then
        // fills the @BindView fields, so any later method relies on init having run.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view;
            view = inflater.inflate(R.layout.view_account_operation, this);

        ButterKnife.bind(this, view);

        // The all-operations button starts active, matching the state where neither type filter is
        // on.
        btnAllOperationsFilter.setActivated(true);
        rvOperation.setHasFixedSize(true);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        rvOperation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOperation.setAdapter(sectionAdapter);
        // The list passes no nested scroll events, so it moves with the layout that contains this
        // view.
        rvOperation.setNestedScrollingEnabled(false);
    }

    /**
     * Метод отображает список операций и обновляет счет
     *
     * @param operationsList Список операций по выбранным датам
     * @param account    Данные по счету
     */
    public void initData(ArrayList<Extract> operationsList, Account account) {
        // A null or empty list leads to the empty placeholder; otherwise the day sections are
        // built first and then shown.
        if (operationsList != null && !operationsList.isEmpty()) {
            setData(operationsList, account);
            showContent();
        } else {
            hideContent();
            showEmptyContent();
        }
    }

    /**
     * Метод скрывает список операций и пустую заглушку
     */
    private void hideContent() {
        rvOperation.setVisibility(View.GONE);
        llOperationEmpty.setVisibility(View.GONE);
    }

    /**
     * Метод очищает список секций и отображает пустую заглушку
     */
    private void showEmptyContent() {
        // Old day sections are removed so no previous rows remain behind the empty placeholder.
        sectionAdapter.removeAllSections();
        if (mDayOperationSection != null) mDayOperationSection.clearOperationList();

        if (!elOperation.isExpanded()) elOperation.expand(true);

        mShimmerFrameLayout.setVisibility(GONE);
        mShimmerFrameLayout.stopShimmer();
        llOperationEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Установка прогресс листенера
     */
    public void setOnProgressListener(ViewProgressView.OnProgressListener onProgressListener) {
        progressView.setOnProgressListener(onProgressListener);
    }

    /**
     * Метод устанавливает список операций
     *
     * @param operationsList список операций
     * @param account    данные счета
     */
    public void setData(ArrayList<Extract> operationsList, Account account) {
        // Old sections are removed and the adapter is notified before new ones are built.
        sectionAdapter.removeAllSections();
        sectionAdapter.notifyDataSetChanged();
        List<Date> dates = new ArrayList<>();

        // Each operation adds one day, its payment date or else its operation date, matching the
        // rule each section filters by, so every section gets at least one operation.
        for (Extract operation : operationsList) {
            if (operation.getPaymentDate() != null)
                dates.add(DateTimeUtils.formatDate(operation.getPaymentDate()));
            else
                dates.add(DateTimeUtils.formatDate(operation.getOperDate()));
        }

        // Days become "dd.MM.yyyy" strings so the LinkedHashSet drops duplicates by day: three
        // operations on 05.03 and one on 04.03 give two keys, which are then parsed back to dates
        // for sorting.
        List<String> newDates = new ArrayList<>();
        for (Date date : dates) {
            newDates.add(DateTimeUtils.formatWithPattern(date, "dd.MM.yyyy"));
        }
        LinkedHashSet<String> listToSet = new LinkedHashSet<>(newDates);
        List<String> listWithoutDuplicates = new ArrayList<>(listToSet);

        List<Date> uniqueDates = new ArrayList<>();

        for (String date : listWithoutDuplicates) {
            uniqueDates.add(DateTimeUtils.formatDate(date));
        }

        // Ascending sort then reverse gives newest day first, so the 05.03 section comes before
        // 04.03.
        Collections.sort(uniqueDates);
        Collections.reverse(uniqueDates);

        // One section per distinct day; each gets the full list and keeps only its own day's
        // operations.
        for (Date uniqueDate : uniqueDates) {
            // Creating section
            mDayOperationSection = new ChildMoneyBoxDayOperationSection();

            // Setting section date
            mDayOperationSection.setSectionDate(uniqueDate);

            // Setting operation list to section
            mDayOperationSection.setOperationList(operationsList);

            // Setting click listener for section element
            mDayOperationSection.setOnItemClickListener(this);

            sectionAdapter.addSection(mDayOperationSection);

            // Set after addSection but before notifyDataSetChanged, so the headers see the date
            // when they are bound.
            mDayOperationSection.setCurrentDate(currentDate != null ? currentDate : new Date());

            // Setting current product
            mDayOperationSection.setBaseProduct(account);
        }

        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Метод инициализирует фильтры
     *
     * @param operationFilterData данные фильтра операций
     */
    public void initFilterButtons(OperationFilterData operationFilterData) {
        // Null filter data leaves both type buttons off, which makes refreshFilterButtons activate
        // all operations.
        btnExpendFilter.setActivated(operationFilterData != null && operationFilterData.getTypeWriteOff());
        btnReplenishFilter.setActivated(operationFilterData != null && operationFilterData.getTypeEnrolment());

        refreshFilterButtons(btnAllOperationsFilter, btnExpendFilter, btnReplenishFilter);
    }

    /**
     * Метод устанавливает данные периода фильтра
     *
     * @param period период
     */
    public void setFilterData(String period) {
        tvPeriodHistoryPeriod.setText(period);
    }

    /**
     * Метод обновляет кнопки фильтра
     *
     * @param filterButton     кнопка снять фильтр
     * @param writeOffButton   кнопка фильтра списания
     * @param enrolmentButton кнопка фильтра зачисления
     */
    private void refreshFilterButtons(Button filterButton, Button writeOffButton, Button enrolmentButton) {
        // All operations is active exactly when neither type filter is.
        if (!writeOffButton.isActivated() && !enrolmentButton.isActivated())
            filterButton.setActivated(true);
        else
            filterButton.setActivated(false);
    }

    /**
     * Метод нажимает на фильтр все операции
     */
    private void clearFilter() {
        // Both type buttons are switched off, which reactivates all operations, and the listener
        // is told no filter applies.
        btnReplenishFilter.setActivated(false);
        btnExpendFilter.setActivated(false);
        refreshFilterButtons(btnAllOperationsFilter, btnExpendFilter, btnReplenishFilter);

        if (onFilterClickListener != null) onFilterClickListener.setNoFilter();
    }

    /**
     * Метод нажимает на фильтр списание
     */
    private void applyExpendFilter() {
        // Tapping toggles the write-off button; turning it on switches enrolment off, and turning
        // it off with enrolment already off lets all operations come back.
        btnExpendFilter.setActivated(!btnExpendFilter.isActivated());

        if (btnExpendFilter.isActivated()) {
            btnReplenishFilter.setActivated(false);
            btnAllOperationsFilter.setActivated(false);
        }

        // The listener receives the new state, true when the write-off filter is now on and false
        // when it was switched off.
        if (onFilterClickListener != null)
            onFilterClickListener.setWriteOffFilter(btnExpendFilter.isActivated());
        refreshFilterButtons(btnAllOperationsFilter, btnExpendFilter, btnReplenishFilter);
    }

    /**
     * Метод нажимает на фильтр зачисление
     */
    private void applyReplenishFilter() {
        // Mirrors applyExpendFilter for enrolment, so the two type filters are never active
        // together.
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
     * Метод показывает кнопки фильтра
     *
     * @param show показать
     */
    public void showFilterButtons(boolean show) {
        if (show) hsvFilters.setVisibility(VISIBLE);
        else hsvFilters.setVisibility(GONE);
    }

    /**
     * Метод вызывает обработчик выбора операции
     */
    @Override
    public void onItemClick(Extract operation) {
        // Forwards a tap from a day section to the listener set through setOnItemClickListener.
        onItemClickListener.onItemClick(operation);
    }

    /**
     * Метод добавляет обработчик нажатия на операцию истории
     *
     * @param operationListener интерфейс обработчика нажатия на операцию
     */
    public void setOnItemClickListener(ChildMoneyBoxExtractView.OnItemClickListener operationListener) {
        this.onItemClickListener = operationListener;
    }

    /**
     * Метод добавляет обработчик нажатия на фильтр операций
     *
     * @param filterListener - интерфейс обработчика нажатия
     */
    public void setOnFilterClickListener(ChildMoneyBoxExtractView.OnFilterClickListener filterListener) {
        this.onFilterClickListener = filterListener;
    }

    /**
     * Метод показывает блок истории операций
     */
    public void showContent() {
        // Expands only when collapsed, so a list already open is not animated again.
        if (!elOperation.isExpanded()) elOperation.expand(true);
        mShimmerFrameLayout.setVisibility(GONE);
        mShimmerFrameLayout.stopShimmer();
        rvOperation.setVisibility(VISIBLE);
    }

    /**
     * Метод устанавливает текущую дату
     *
     * @param currentDate текущая дата
     */
    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * Метод отображает начало загрузки
     */
    public void startLoading() {
        // List and empty placeholder are hidden and any open error panel is collapsed before the
        // shimmer starts.
        hideContent();
        if (elOperationError.isExpanded()) elOperationError.collapse(true);

        mShimmerFrameLayout.startShimmer();
        mShimmerFrameLayout.setVisibility(VISIBLE);
        rvOperation.setVisibility(GONE);
    }

    /**
     * Метод отображает конец загрузки
     */
    public void completeLoading() {
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(GONE);
        rvOperation.setVisibility(VISIBLE);
    }

    /**
     * Метод отображает ошибку загрузки
     *
     * @param e Ошибка загрузки
     */
    public void errorLoading(ErrorData e) {
        // Drops all sections, collapses the list, opens the error panel and hands the error to
        // progressView for display.
        sectionAdapter.removeAllSections();
        if (mDayOperationSection != null) mDayOperationSection.clearOperationList();

        if (elOperation.isExpanded()) elOperation.collapse(true);
        if (!elOperationError.isExpanded()) elOperationError.expand(true);

        mShimmerFrameLayout.setVisibility(GONE);
        mShimmerFrameLayout.stopShimmer();
        rvOperation.setVisibility(GONE);
        progressView.errorLoading(e);
    }

    /**
     * Метод отображает ошибку загрузки
     *
     * @param e Ошибка загрузки
     */
    public void errorLoading(RequestDataException e) {
        // Same steps as the ErrorData overload, for errors carried by a RequestDataException.
        sectionAdapter.removeAllSections();
        if (mDayOperationSection != null) mDayOperationSection.clearOperationList();

        if (elOperation.isExpanded()) elOperation.collapse(true);
        if (!elOperationError.isExpanded()) elOperationError.expand(true);

        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(GONE);
        rvOperation.setVisibility(GONE);
        progressView.errorLoading(e);
    }


    /**
     * ButterKnife routes taps on the three filter buttons and the filter link here; the link only
     * notifies the listener through filterClick.
     */
    @OnClick({R.id.btn_all_operations_filter, R.id.btn_expend_filter, R.id.btn_replenish_filter,
            R.id.tv_open_filter})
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
                if (onFilterClickListener != null) onFilterClickListener.filterClick();
                break;
        }
    }
}
