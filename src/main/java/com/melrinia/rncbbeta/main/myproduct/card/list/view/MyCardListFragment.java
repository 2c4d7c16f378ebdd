/*
 * Shows the card list screen and acts as the presenter's view. The presenter is injected, attached
 * in setUp, and receives onCreate only after the views and adapter are ready. User actions (item
 * clicks, pull to refresh, retry) go to the presenter. Its callbacks toggle the swipe layout, fill
 * the adapter and route session ends to a host DrawerMenuActivity. The card detail screen is
 * started for a result, which can also end the session.
 */
package com.melrinia.rncbbeta.main.myproduct.card.list.view;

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
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.myproduct.card.detail.view.CardDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.card.list.IMyCardListContract;
import com.melrinia.rncbbeta.main.myproduct.card.list.adapter.MyCardListAdapter;
import com.melrinia.rncbbeta.main.myproduct.card.list.presenter.MyCardListPresenter;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyCardListFragment extends BaseMvpFragment implements IMyCardListContract.View,
        MyCardListAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by the injector; getPresenter builds one directly if it is null.
     */
    @Inject
    IMyCardListContract.Presenter mPresenter;


    @BindView(R.id.v_empty_list)
    View vEmptyList;
    @BindView(R.id.rv_card_list)
    RecyclerView rvCardList;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    @BindView(R.id.srl_card)
    CustomSwipeToRefresh srlCard;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    private MyCardListAdapter mMyCardListAdapter;

    //////////////////////////// Override methods////////////////////////////////
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_card_list;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * Retry always requests the cards and the priority id again, ignoring the cache.
     */
    @Override
    protected void onRetry2() {
        getPresenter().loadCard(true,false);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        // Attaches only once, since getPresenter may already have attached this view.
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Cleared so that a later getPresenter call creates and attaches a new presenter.
        mPresenter = null;
    }
    @Override
    public void completeLoading() {
        super.completeLoading();
        // startLoading hides the swipe layout, so completing makes it visible again; goneSrl also
        // stops the refresh spinner.
        srlCard.setVisibility(View.VISIBLE);
        goneSrl();
    }
    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        // On error the list area stays hidden and the refresh spinner is stopped.
        srlCard.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void errorLoading(RequestDataException throwable) {
        super.errorLoading(throwable);
        srlCard.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public String getFragmentTag() {
        return MyCardListFragment.class.getName();
    }

    @Override
    public void logout() {
        // Only a DrawerMenuActivity host can end the session; with any other host the call does
        // nothing.
        if (getBaseActivity() instanceof DrawerMenuActivity){
            ((DrawerMenuActivity) getBaseActivity()).unBinding();
        }
    }

    @Override
    public void onItemClick(int cardPosition) {
        getPresenter().showCardDetailScreen(cardPosition);
    }

    @Override
    public void onRefresh() {
        // Passing pullToRefresh as true keeps the swipe layout visible, since the presenter then
        // skips startLoading.
        getPresenter().loadCard(true,true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView and initAdapters must run first, because the presenter can call setCardData
        // synchronously from onCreate, and that needs the adapter.
        initView();
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        srlCard.setVisibility(View.GONE);
    }

    @Override
    public void openCardClick() {
        // Hides the keyboard before opening the card page in custom tabs.
        Utils.hideKeyboard(getBaseActivity());
        String url = "https://www.bank.example/fizicheskkim-litsam/bankovskie-karty/";
        Utils.openInCustomTabs(url,resolveContext());
    }

    @Override
    public void openCardDetailScreen(int cardPosition, Card card) {
        Bundle args = new Bundle();
        // Only the position is passed, so the detail screen must find the card itself; the request
        // code lets onActivityResult handle its outcome.
        args.putInt("CardDetailActivity.CARD_POSITION", cardPosition);
        getScreenCreator().startActivity(this, getBaseActivity(), CardDetailActivity.class, args, Constants.START_CARD_DETAIL_SCREEN);
    }

    @Override
    public void setCardData(ArrayList<Card> receivedCardList) {
        mMyCardListAdapter.setData(receivedCardList);
    }



    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text)
        );
        logoutDialog.setOnResultListener(resultCode -> {
            // Only result code -1 confirms; the stored push token is removed before the session is
            // ended.
            if (resultCode == -1) {
                logoutDialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void unAuthorized() {
        if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).sessionOver();
        }
    }   

    //////////////////////////// Override end////////////////////////////////

    private IMyCardListContract.Presenter getPresenter() {
        // Lazily creates and attaches the presenter, so callers get an attached presenter even
        // before setUp or after tearDown.
        if (mPresenter == null) {
            mPresenter = new MyCardListPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    private void goneSrl(){
        // Posted to the view's message queue; isAdded and the null check cover the fragment being
        // detached or unbound in the meantime.
        srlCard.post(() -> {
            if (isAdded() && srlCard != null){
                srlCard.setRefreshing(false);
            }
        });
    }

    private void initAdapters() {
        // Clicks on list items come back through onItemClick.
        mMyCardListAdapter = new MyCardListAdapter(getBaseActivity());
        mMyCardListAdapter.setOnItemClickListener(this);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rvCardList.setLayoutManager(manager);
        rvCardList.setAdapter(mMyCardListAdapter);
    }

    public void initView() {
        // All four spinner colours use the accent colour.
        srlCard.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent
        );
        srlCard.setOnRefreshListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1014: card detail screen
        if (requestCode == Constants.START_CARD_DETAIL_SCREEN) {
            // RESULT_LOGOUT ends the session through sessionOver and RESULT_EXIT through
            // unBinding; other results are ignored.
            if (resultCode == Constants.RESULT_LOGOUT) {
                unAuthorized();
            }else if (resultCode == Constants.RESULT_EXIT) {
                logout();
            }
        }
    }
}
