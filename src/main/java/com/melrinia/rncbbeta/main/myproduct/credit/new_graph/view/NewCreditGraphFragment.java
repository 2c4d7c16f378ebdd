/*
 * Shows a credit's repayment schedule: a circle progress of the repaid share, the repaid and total
 * amounts, and a sectioned list with one section per payment year. The credit arrives as a
 * parcelable argument under CREDIT and reaches the presenter in onCreate. Once the list and its
 * adapter exist in onViewCreated, the presenter's onCreate is called; the View methods below are
 * its callbacks. getPresenter creates and attaches the presenter lazily, and tearDown detaches it
 * and drops it. Retry and share both go through the presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.new_graph.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.INewCreditGraphContract;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.adapter.YearGraphSection;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.presenter.NewCreditGraphPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.ProgressView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import javax.inject.Inject;

/**
 * Payment schedule of a credit: how much of it is repaid, and its payments by year with the next
 * one marked; the schedule can be shared as a PDF.
 */
public class NewCreditGraphFragment extends BaseMvpFragment implements INewCreditGraphContract.View {

    /**
     * Argument key under which the Credit parcelable is read in onCreate.
     */
    public static final String CREDIT = "NewCreditGraphFragment.CREDIT";

    @BindView(R.id.custom_progressBar)
    CircleProgressBar customProgressBar;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_paid_off)
    TextView tvPaidOff;
    @BindView(R.id.tv_paid_off_currency)
    TextView tvPaidOffCurrency;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.rv_credit_graph)
    RecyclerView rvCreditGraph;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    @Inject
    INewCreditGraphContract.Presenter mPresenter;

    /**
     * Built in onViewCreated, so initView can only work once the view exists, because it writes
     * into this adapter.
     */
    private SectionedRecyclerViewAdapter graphAdapter;

    /**
     * Falls back to a plain NewCreditGraphPresenter when injection has not happened or tearDown
     * has cleared the field. It then attaches this view if needed, so every caller gets an
     * attached presenter.
     */
    private INewCreditGraphContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new NewCreditGraphPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the bundle has no CREDIT entry, setArguments receives null.
            getPresenter().setArguments((Credit) getArguments().getParcelable(CREDIT));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made on each view creation because the RecyclerView it serves is new
        // too.
        graphAdapter = new SectionedRecyclerViewAdapter();
        rvCreditGraph.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvCreditGraph.setAdapter(graphAdapter);
        // This must come after setAdapter, since initView clears and fills graphAdapter.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle the fragment system keeps for
        // restoring.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches first so the presenter stops calling this view, then drops it. The next
        // getPresenter then builds a new NewCreditGraphPresenter unless injection runs again.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_credit_graph;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Retry runs the presenter's onCreate again with no saved state.
        getPresenter().onCreate(null);
    }

    @Override
    public String getFragmentTag() {
        return NewCreditGraphFragment.class.getName();
    }

    @OnClick(R.id.btn_share)
    void onShareClick() {
        // Sharing starts in the presenter; shareToEmail below is the view's part of it.
        getPresenter().share();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(resolveContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        Toast.makeText(resolveContext(), FieldConverter.getString(R.string.message_error_bad_request), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareToEmail(ShareEventObject shareEventObject) {
        // Sends the schedule as a PDF stream. The read-permission flag lets the chosen app open
        // the content URI, and the chooser is titled with the schedule screen's title.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("application/pdf");
        email.putExtra(Intent.EXTRA_STREAM, shareEventObject.getUri());
        email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(email, FieldConverter.getString(R.string.credit_graph_screen_title)));
    }

    /**
     * The header shows the repaid part (amount minus the credit account's rest, given as
     * friendlyPercent) and the list one section a year, in the order of the payments.
     */
    @Override
    public void initView(Credit credit, ArrayList<Payment> paymentList, String currency, Double friendlyPercent) {
        if (credit != null && credit.getAmount() != null && friendlyPercent != null) {
            // Worked example: an amount of 100000 with friendlyPercent 25000 gives paid 75000 and
            // percent 75. The int cast truncates, so 99.9 shows as 99.
            double paid = credit.getAmount() - friendlyPercent;
            // Guards against dividing by a zero amount. There is no clamping, so a rest above the
            // amount gives a negative percent.
            int percent = credit.getAmount() == 0 ? 0 : (int) (paid / credit.getAmount() * 100);
            customProgressBar.setMax(100);
            customProgressBar.setProgress(percent);
            tvPercent.setText(percent + " %");
            tvPaidOff.setText(Utils.formatMoneyValue(paid));
            tvPaidOffCurrency.setText(" " + FieldConverter.getCurrency(currency));
            tvTotalAmount.setText(String.format(FieldConverter.getString(R.string.credit_repayment_from),
                    Utils.formatMoneyValue(credit.getAmount()) + " " + FieldConverter.getCurrency(currency)));
        }
        // Cleared every time, so calling initView again replaces the sections instead of appending
        // to them.
        graphAdapter.removeAllSections();
        if (paymentList != null) {
            // The LinkedHashSet keeps each year once, in the order it first appears. Payments in
            // 2023, 2023 and 2024 give sections 2023 and then 2024.
            LinkedHashSet<Integer> years = new LinkedHashSet<>();
            for (Payment payment : paymentList) {
                years.add(payment.getPayDateYear());
            }
            for (Integer year : years) {
                YearGraphSection section = new YearGraphSection();
                section.setSectionDate(year);
                // Every section receives the whole payment list together with its own year.
                section.setData(paymentList, currency);
                if (credit != null && credit.getPaymentDate() != null) {
                    // The credit's payment date is passed only when both the credit and its date
                    // are present.
                    section.setPaymentDate(credit.getPaymentDate());
                }
                graphAdapter.addSection(section);
            }
        }
        // Runs even when paymentList is null, so the list shows the cleared, empty state.
        graphAdapter.notifyDataSetChanged();
    }
}
