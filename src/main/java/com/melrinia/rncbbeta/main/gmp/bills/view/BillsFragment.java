/*
 * Shows the bills of one GIS GMP subscription in a sectioned list, with a help item in the menu.
 * The subscription from the arguments goes to the presenter in onViewCreated. The list has no
 * adapter until initView delivers the subscription together with a reference time. The presenter
 * decides whether the menu item is visible and when the FAQ dialog shows, while a tap on a bill
 * opens BillDetailActivity directly.
 */
package com.melrinia.rncbbeta.main.gmp.bills.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.gmp.Bill;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.gmp.billdetail.view.BillDetailActivity;
import com.melrinia.rncbbeta.main.gmp.bills.IBillsContract;
import com.melrinia.rncbbeta.main.gmp.bills.adapter.BillsSections;
import com.melrinia.rncbbeta.main.gmp.bills.presenter.BillsPresenter;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Bills of one GIS GMP subscription; a tap opens the bill detail.
 */
public class BillsFragment extends BaseMvpFragment implements IBillsContract.View, BillsSections.OnItemClickListener {

    /**
     * Set in injectDependencies. getPresenter falls back to a new BillsPresenter when this is
     * null.
     */
    @Inject
    IBillsContract.Presenter presenter;

    public static final String SUBSCRIPTION = "BillsFragment.SUBSCRIPTION";

    RecyclerView rvList;

    /**
     * Null until onCreateOptionsMenu runs, so showFaqPageMenuItem ignores any call made before
     * then.
     */
    private MenuItem faqPageItem;

    /**
     * One section for the whole life of the fragment. Each initView call refills it with setData
     * and puts it into a new adapter.
     */
    private final BillsSections billsSections = new BillsSections();

    /**
     * Creates a BillsPresenter when injection left the field null or tearDown cleared it, and
     * attaches this view if it is not attached yet.
     */
    private IBillsContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new BillsPresenter();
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
        return R.layout.fragment_bills;
    }

    @Override
    protected ProgressView createProgressView() {
        // Looks inside getView(), so this only works once the fragment's view exists.
        return getView().findViewById(R.id.pv_load);
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return BillsFragment.class.getName();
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
        // After this, the next getPresenter call builds a new presenter instead of reusing the
        // injected one.
        presenter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_blue, menu);
        // The item is stored before initOptionMenu, because that call reaches showFaqPageMenuItem
        // at once and needs the item to be there.
        faqPageItem = menu.findItem(R.id.action_help);
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            getPresenter().openFaqPageScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList = view.findViewById(R.id.rv_list);
        // The listener is set before any adapter exists, so taps are handled from the first bind.
        billsSections.setOnItemClickListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
        if (getArguments() != null) {
            // The arguments reach the presenter before its onCreate, whose server time request
            // later passes this subscription back to initView.
            getPresenter().setArguments(getArguments().<GmpSubscription>getParcelable(SUBSCRIPTION));
        }
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void initView(GmpSubscription subscription, Calendar serverTime) {
        billsSections.setData(subscription, serverTime);
        // The section counts its subscription's bills, so it joins the list once it has them.
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        adapter.addSection(billsSections);
        rvList.setAdapter(adapter);
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> faqSlides) {
        FaqQuestionsDialog.newInstance(faqSlides).show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }

    @Override
    public void showFaqPageMenuItem(boolean showState) {
        if (faqPageItem != null) {
            faqPageItem.setVisible(showState);
        }
    }

    @Override
    public void onItemClick(Bill item, GmpSubscription subscription) {
        Bundle args = new Bundle();
        args.putParcelable(BillDetailActivity.BILL, item);
        args.putParcelable(BillDetailActivity.SUBSCRIPTION, subscription);
        getScreenCreator().startActivity(this, getBaseActivity(), BillDetailActivity.class, args, Constants.START_GMP_SUBSCRIPTIONS_SCREEN);
    }
}
