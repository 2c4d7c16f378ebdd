/*
 * Shows two lists that the presenter fills through initView: subscriptions shown as invoices, and
 * other subscriptions. Tapping a subscription in either list opens the bills screen for it. Adding
 * a subscription and opening bills both replace the activity's container and push onto the back
 * stack, so Back returns here. The presenter also controls a help menu item, deletes subscriptions
 * on request and reports load errors. It comes from injection or is built lazily, and is attached
 * before each use.
 */
package com.melrinia.rncbbeta.main.gmp.myinvoices.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.gmp.bills.view.BillsFragment;
import com.melrinia.rncbbeta.main.gmp.myinvoices.IMyInvoicesContract;
import com.melrinia.rncbbeta.main.gmp.myinvoices.adapter.MyInvoicesAdapter;
import com.melrinia.rncbbeta.main.gmp.myinvoices.adapter.MySubscriptionsAdapter;
import com.melrinia.rncbbeta.main.gmp.myinvoices.presenter.MyInvoicesPresenter;
import com.melrinia.rncbbeta.main.gmp.select_identifier.view.SelectIdentifierFragment;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Invoices found by the user's GIS GMP subscriptions, and the subscriptions themselves.
 */
public class MyInvoicesFragment extends BaseMvpFragment implements IMyInvoicesContract.View, MyInvoicesAdapter.OnItemClickListener, MySubscriptionsAdapter.OnMySubscriptionsItemClickListener {

    /**
     * Injected by MyInvoicesFragment_MembersInjector and cleared in tearDown.
     */
    @Inject
    IMyInvoicesContract.Presenter presenter;

    RecyclerView rvInvoices;
    RecyclerView rvSubscriptions;

    /**
     * Null until the options menu is built; showFaqPageMenuItem checks for that.
     */
    private MenuItem faqPageItem;

    /**
     * Created with the fragment rather than with its view, so the adapters outlive view
     * recreation. onViewCreated re-registers their listeners and layout managers.
     */
    private final MyInvoicesAdapter invoicesAdapter = new MyInvoicesAdapter();
    private final MySubscriptionsAdapter subscriptionsAdapter = new MySubscriptionsAdapter();

    private IMyInvoicesContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new MyInvoicesPresenter();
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
        return R.layout.fragment_my_invoices;
    }

    @Override
    protected ProgressView createProgressView() {
        // Must run after the view exists, since it searches the fragment's view for the loader.
        return getView().findViewById(R.id.pv_load);
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return MyInvoicesFragment.class.getName();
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_blue, menu);
        faqPageItem = menu.findItem(R.id.action_help);
        // The presenter is asked about the menu only once faqPageItem is set, so
        // showFaqPageMenuItem has an item to change.
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item is handled and consumed here; other items go to the base class.
        if (item.getItemId() == R.id.action_help) {
            getPresenter().openFaqPageScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvInvoices = view.findViewById(R.id.rv_invoices);
        rvSubscriptions = view.findViewById(R.id.rv_subscriptions);
        invoicesAdapter.setOnItemClickListener(this);
        subscriptionsAdapter.setOnItemClickListener(this);
        rvInvoices.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
        rvSubscriptions.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
        // The subscriptions list gets its adapter at once, while the invoices list gets it only in
        // initView.
        rvSubscriptions.setAdapter(subscriptionsAdapter);
        // The identifier choice screen replaces this one in the same container and goes on the
        // back stack under its class name.
        view.findViewById(R.id.btn_add_subscription).setOnClickListener(v ->
                getBaseActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, getScreenCreator().newInstance(SelectIdentifierFragment.class))
                        .addToBackStack(SelectIdentifierFragment.class.getName())
                        .commitAllowingStateLoss());
        // Called last, once both lists and their listeners are ready for whatever the presenter
        // shows.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void initView(List<GmpSubscription> subscriptions, List<GmpSubscription> otherSubscriptions) {
        invoicesAdapter.setData(subscriptions);
        // The invoices adapter counts its list without a null check, so it joins the list once it
        // has one.
        rvInvoices.setAdapter(invoicesAdapter);
        subscriptionsAdapter.setData(otherSubscriptions);
    }

    @Override
    public void errorLoading(ErrorData errorData) {
        // Passes the error's message on to the base class's text overload.
        errorLoading(errorData.getErrorMessage());
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> faqSlides) {
        // Shown on the activity's fragment manager rather than this fragment's child manager.
        FaqQuestionsDialog.newInstance(faqSlides).show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }

    @Override
    public void showFaqPageMenuItem(boolean show) {
        if (faqPageItem != null) {
            faqPageItem.setVisible(show);
        }
    }

    @Override
    public void onItemClick(GmpSubscription subscription) {
        Bundle args = new Bundle();
        // The subscription goes into the arguments under BillsFragment.SUBSCRIPTION. The bills
        // screen then replaces this one, and Back returns here.
        args.putParcelable(BillsFragment.SUBSCRIPTION, subscription);
        getBaseActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(BillsFragment.class, args))
                .addToBackStack(BillsFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onMySubscriptionItemClick(GmpSubscription subscription) {
        // A tap in either list opens the same bills screen.
        onItemClick(subscription);
    }

    @Override
    public void onMySubscriptionDelete(GmpSubscription deleteSubscription) {
        // Deletion goes straight to the presenter with no confirmation step here.
        getPresenter().deleteSubscription(deleteSubscription);
    }
}
