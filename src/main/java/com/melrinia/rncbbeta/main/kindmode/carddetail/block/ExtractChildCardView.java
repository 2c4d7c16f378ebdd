/*
 * Shows a child card's statement as day-grouped sections in a RecyclerView, with a shimmer
 * placeholder while loading, an empty panel and an expandable error panel. Each of the three
 * constructors calls init, which inflates view_child_card_operation into this layout and binds the
 * views with ButterKnife, so the bound fields are set by the time any constructor returns. A
 * caller calls startLoading, then either initData with the result followed by completeLoading, or
 * one of the errorLoading methods on failure. setCurrentDate should come before initData, because
 * setData copies that date into each section it creates. Taps on the filter label are passed on to
 * an OnChangeDateFilterListener.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.melrinia.rncbbeta.dataclasses.kind_mode.ChildStatementData;
import com.melrinia.rncbbeta.main.kindmode.carddetail.adapter.DayChildOperationSection;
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

public class ExtractChildCardView extends RelativeLayout {

    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_period_history_period)
    TextView tvPeriodHistoryPeriod;
    @BindView(R.id.tv_open_filter)
    TextView tvOpenFilter;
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
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerFrameLayout;
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Holds the section that setData created last, which is the oldest day because sections are
     * added newest first. It stays null until setData first runs with data, which is why the
     * clearing code checks for null.
     */
    private DayChildOperationSection mDayOperationSection;
    private OnChangeDateFilterListener onChangeDateFilterListener;
    /**
     * Stays null until setCurrentDate is called; in that case setData uses the device clock at the
     * moment the sections are built.
     */
    private Date currentDate;


    public ExtractChildCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExtractChildCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExtractChildCardView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Hides both the list and the empty panel; startLoading uses it, and so does the empty branch
     * of initData before showEmptyContent shows the panel again.
     */
    private void hideContent() {
        rvOperation.setVisibility(View.GONE);
        llOperationEmpty.setVisibility(View.GONE);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewInflater = inflater.inflate(R.layout.view_child_card_operation, this);
        ButterKnife.bind(this, viewInflater);
        // Item changes do not resize the RecyclerView itself, so it can skip relayout of its own
        // bounds when the adapter changes.
        rvOperation.setHasFixedSize(true);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        rvOperation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOperation.setAdapter(sectionAdapter);
        // With nested scrolling off, the list scrolls along with an enclosing scrolling parent
        // rather than on its own.
        rvOperation.setNestedScrollingEnabled(false);
        rvOperation.setItemViewCacheSize(10);
        rvOperation.setDrawingCacheEnabled(true);
        rvOperation.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
    }

    /**
     * Empty state: drops all sections, expands elOperation, stops and hides the shimmer, and shows
     * llOperationEmpty.
     */
    private void showEmptyContent() {
        sectionAdapter.removeAllSections();
        if (mDayOperationSection != null)
            mDayOperationSection.clearOperationList();
        if (!elOperation.isExpanded())
            elOperation.expand(true);
        mShimmerFrameLayout.setVisibility(GONE);
        mShimmerFrameLayout.stopShimmer();
        llOperationEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the shimmer and shows the list, leaving the empty and error panels as they are.
     */
    public void completeLoading() {
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(GONE);
        rvOperation.setVisibility(View.VISIBLE);
    }

    /**
     * Error state: clears the sections, collapses the list panel, makes the error panel visible
     * and expanded, hides the list and hands the exception to progressView.
     */
    public void errorLoading(RequestDataException throwable) {
        sectionAdapter.removeAllSections();
        if (mDayOperationSection != null)
            mDayOperationSection.clearOperationList();
        if (elOperation.isExpanded())
            elOperation.collapse(true);
        elOperationError.setVisibility(View.VISIBLE);
        if (!elOperationError.isExpanded())
            elOperationError.expand(true);
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(GONE);
        rvOperation.setVisibility(GONE);
        progressView.errorLoading(throwable);
    }

    /**
     * Same steps as the exception variant, except that progressView receives the server's
     * ErrorData instead.
     */
    public void errorLoading(ErrorData errorData) {
        sectionAdapter.removeAllSections();
        if (mDayOperationSection != null)
            mDayOperationSection.clearOperationList();
        if (elOperation.isExpanded())
            elOperation.collapse(true);
        elOperationError.setVisibility(View.VISIBLE);
        if (!elOperationError.isExpanded())
            elOperationError.expand(true);
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(GONE);
        rvOperation.setVisibility(GONE);
        progressView.errorLoading(errorData);
    }

    public void hideHeaderText() {
        tvHistory.setVisibility(GONE);
    }

    /**
     * A null list and an empty list are handled alike: both hide the list and show the empty
     * panel.
     */
    public void initData(List<ChildStatementData> data) {
        if (data != null && !data.isEmpty()) {
            setData(data);
            showContent();
        } else {
            hideContent();
            showEmptyContent();
        }
    }

    /**
     * Only the filter label is bound to this handler; if no listener has been set, the tap is
     * ignored.
     */
    @OnClick(R.id.tv_open_filter)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_filter:
                if (onChangeDateFilterListener != null)
                    onChangeDateFilterListener.onFilterClick();
                break;
        }
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * Rebuilds every section from scratch. Each distinct day among the operations gets one
     * DayChildOperationSection, and each section receives the whole operationList together with
     * its day. For example, operations dated day 3, day 1 and day 3 of one month give the strings
     * for day 3 and day 1 once each. Parsed back to dates, sorted ascending and then reversed,
     * they yield a day 3 section followed by a day 1 section.
     */
    public void setData(List<ChildStatementData> operationList) {
        sectionAdapter.removeAllSections();
        // This first notify clears the old rows before new sections are added.
        sectionAdapter.notifyDataSetChanged();
        // distinct days of the operations, in order of first appearance
        List<String> dateList = new ArrayList<>(new LinkedHashSet<>(Stream.of(operationList)
                .map(child -> DateTimeUtils.formatDate(child.getTransactionDate()))
                .map(date -> DateTimeUtils.formatWithPattern(date, "dd.MM.yyyy"))
                .toList()));
        // The dd.MM.yyyy strings are parsed back to Date values so that sorting is chronological;
        // text in day-first form would sort by day number.
        List<Date> dates = Stream.of(dateList).map(DateTimeUtils::formatDate).toList();
        // Sorting ascending and then reversing puts the newest day first.
        Collections.sort(dates);
        Collections.reverse(dates);
        for (Date date : dates) {
            mDayOperationSection = new DayChildOperationSection();
            mDayOperationSection.setSectionDate(date);
            mDayOperationSection.setOperationList(operationList);
            sectionAdapter.addSection(mDayOperationSection);
            // Each section gets the date set by setCurrentDate, or the current device time if none
            // was set.
            mDayOperationSection.setCurrentDate(currentDate == null ? new Date() : currentDate);
        }
        sectionAdapter.notifyDataSetChanged();
    }

    public void setFilterData(String filterText) {
        tvPeriodHistoryPeriod.setText(filterText);
    }

    public void setOnChangeDateFilterListener(OnChangeDateFilterListener onChangeDateFilterListener) {
        this.onChangeDateFilterListener = onChangeDateFilterListener;
    }

    public void setOnProgressListener(ViewProgressView.OnProgressListener listener) {
        progressView.setOnProgressListener(listener);
    }

    /**
     * Expands the list panel and shows the list; llOperationEmpty stays as startLoading left it,
     * hidden through hideContent.
     */
    public void showContent() {
        if (!elOperation.isExpanded())
            elOperation.expand(true);
        mShimmerFrameLayout.setVisibility(GONE);
        mShimmerFrameLayout.stopShimmer();
        rvOperation.setVisibility(View.VISIBLE);
    }

    /**
     * Loading state: hides the list and the empty panel, hides and collapses the error panel, and
     * starts the shimmer. The expansion of elOperation is not changed.
     */
    public void startLoading() {
        hideContent();
        elOperationError.setVisibility(GONE);
        if (elOperationError.isExpanded())
            elOperationError.collapse(true);
        mShimmerFrameLayout.startShimmer();
        mShimmerFrameLayout.setVisibility(View.VISIBLE);
        rvOperation.setVisibility(GONE);
    }

    /**
     * Implemented by the host screen, which is told when the filter label is tapped.
     */
    public interface OnChangeDateFilterListener {
        void onFilterClick();
    }
}
