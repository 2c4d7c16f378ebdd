/*
 * Shows the credit list in a RecyclerView with pull-to-refresh and serves as the presenter's view.
 * onViewCreated sets up the swipe layout and the adapter before calling presenter.onCreate, so the
 * adapter exists before setCreditData can arrive. Swipe, item tap, retry and the open-credit click
 * are forwarded to the presenter, which calls back the loading, error and navigation methods. The
 * presenter is injected and attached in setUp, then detached and nulled in tearDown; getPresenter
 * recreates and reattaches it when needed.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.list.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.view.CreditDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.credit.list.IMyCreditListContract;
import com.melrinia.rncbbeta.main.myproduct.credit.list.adapter.MyCreditListAdapter;
import com.melrinia.rncbbeta.main.myproduct.credit.list.presenter.MyCreditListPresenter;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Список credit-продуктов.
 */
public class MyCreditListFragment extends BaseMvpFragment implements IMyCreditListContract.View,
        MyCreditListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Контракт бизнес-логики для модуля.
     */
    @Inject
    IMyCreditListContract.Presenter presenter;

    @BindView(R.id.v_empty_list)
    View vEmptyList;//Заглушка
    @BindView(R.id.rv_credit_list)
    RecyclerView rvCreditList;//Список продуктов
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;//Текст пустого списка
    @BindView(R.id.srl_credit)
    CustomSwipeToRefresh srlCredit;//Обновление свайпом
    @BindView(R.id.pv_load)
    ProgressView pvLoad;//Индикатор загрузки

    /**
     * Адаптер для списка credit-продуктов.
     */
    private MyCreditListAdapter mMyCreditListAdapter;

    public MyCreditListFragment() {
    }

    /**
     * Презентер для модуля списка credit-продуктов.
     *
     * @return Экземляр презентера модуля списка credit-продуктов.
     */
    private IMyCreditListContract.Presenter getPresenter() {
        // This covers the case where tearDown has nulled the field or injection has not set it, so
        // callers never get null.
        if (presenter == null) {
            presenter = new MyCreditListPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);//присоединение вью
        }
        return presenter;
    }

    /**
     * Скрытие индикатора обновления свайпом.
     */
    private void goneSrl() {
        // post defers the reset until the view's message queue runs. The isAdded and null checks
        // cover a fragment that has been removed, or views that were unbound (srlCredit set to
        // null) before the runnable executes.
        srlCredit.post(() -> {
            if (isAdded() && srlCredit != null) {
                srlCredit.setRefreshing(false);//переключение на "обновление не идет"
            }
        });
    }

    /**
     * Инициализация адаптера для списка credit-продуктов.
     */
    private void initAdapters() {
        mMyCreditListAdapter = new MyCreditListAdapter(getBaseActivity());
        mMyCreditListAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        rvCreditList.setLayoutManager(layoutManager);
        rvCreditList.setAdapter(mMyCreditListAdapter);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        getPresenter().loadCredit(true, false);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // While loading, only the progress view shows, because the whole swipe container holding
        // the list is hidden.
        srlCredit.setVisibility(View.GONE);//показать GONE
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // goneSrl also stops the swipe spinner, which a silent refresh left running.
        srlCredit.setVisibility(View.VISIBLE);//сделать видимым
        goneSrl();
    }

    @Override
    public void errorLoading(String value) {
        super.errorLoading(value);
        // On error the list stays hidden and the spinner is stopped.
        srlCredit.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void errorLoading(RequestDataException throwable) {
        super.errorLoading(throwable);
        srlCredit.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void unAuthorized() {
        // This only works when the host is a DrawerMenuActivity; under any other activity the call
        // does nothing.
        if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).sessionOver();
        }
    }

    @Override
    public void logout() {
        if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).unBinding();
        }
    }

    @Override
    protected void setUp() {
        // This uses the field directly, so the injected presenter must already be set when setUp
        // runs.
        presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();//отсоединение вью
        }
        // Nulling the field makes the next getPresenter call build and attach a new presenter.
        presenter = null;//обнуление!
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return MyCreditListFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_credit_list;
    }

    public void initView() {
        srlCredit.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        srlCredit.setOnRefreshListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // The load is silent because the swipe gesture already shows its own spinner.
        getPresenter().loadCredit(true, true);
    }

    @Override
    public void onItemClick(int productPosition) {
        getPresenter().showCreditDetailScreen(productPosition);
    }

    @Override
    public void setCreditData(ArrayList<Credit> credit) {
        mMyCreditListAdapter.setData(credit);
    }

    @Override
    public void openCreditDetailScreen(int position, Credit credit) {
        Bundle bundle = new Bundle();
        // Only the position goes into the bundle; the credit object passed in is not sent to the
        // detail screen.
        bundle.putInt("CreditDetailActivity.CREDIT_POSITION", position);
        getScreenCreator().startActivity(this, getBaseActivity(), CreditDetailActivity.class, bundle, Constants.START_CREDIT_DETAIL_SCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes from the detail screen: RESULT_LOGOUT leads to the session-over path and
        // RESULT_EXIT leads to the unbinding path, the same paths the presenter uses for its auth
        // errors.
        if (requestCode == Constants.START_CREDIT_DETAIL_SCREEN) {
            if (resultCode == Constants.RESULT_LOGOUT) {
                unAuthorized();
            } else if (resultCode == Constants.RESULT_EXIT) {
                logout();
            }
        }
    }

    @Override
    public void openCreditClick() {
        // The keyboard is hidden before the presenter decides whether to open the web view or
        // report an unauthorized session.
        Utils.hideKeyboard(getBaseActivity());
        getPresenter().showCreditWebViewScreen();
    }

    @Override
    public void openCreditWebViewScreen(String url) {
        Utils.openInCustomTabs(url, resolveContext());
    }
}
