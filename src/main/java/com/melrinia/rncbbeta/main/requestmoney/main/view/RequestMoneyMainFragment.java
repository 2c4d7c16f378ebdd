/*
 * Turns taps on three buttons into presenter calls and turns the presenter's callbacks into screen
 * starts. The presenter is either injected or built by getPresenter, which also attaches this view
 * when needed. tearDown detaches the presenter and drops it, so the next getPresenter call creates
 * and attaches a new one. Exit and logout result codes coming back from the started screens are
 * passed on to the base fragment's logout and unAuthorized.
 */
package com.melrinia.rncbbeta.main.requestmoney.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.requestmoney.add.view.AddRequestMoneyActivity;
import com.melrinia.rncbbeta.main.requestmoney.list.view.RequestMoneyListActivity;
import com.melrinia.rncbbeta.main.requestmoney.main.IRequestMoneyMainContract;
import com.melrinia.rncbbeta.main.requestmoney.main.presenter.RequestMoneyMainPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Money-request hub: incoming requests, outgoing requests, new request.
 */
public class RequestMoneyMainFragment extends BaseMvpFragment implements IRequestMoneyMainContract.View {

    @Inject
    IRequestMoneyMainContract.Presenter presenter;

    /**
     * Every access goes through here, so a call after tearDown builds a new presenter and attaches
     * this view instead of using null.
     */
    private IRequestMoneyMainContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new RequestMoneyMainPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.requestmoney_main_fragment;
    }

    @Override
    protected void setUp() {
        getPresenter();
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return RequestMoneyMainFragment.class.getName();
    }

    /**
     * destroyObject goes through getPresenter, so a presenter is created and attached first if
     * none is held.
     */
    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * The input and output buttons share one path: the flag is true only for the input button, and
     * it tells the presenter which list to show.
     */
    @OnClick({R.id.btn_request_money_input, R.id.btn_request_money_output, R.id.btn_request_money_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_request_money_add) {
            getPresenter().onAddClick();
        } else {
            getPresenter().onListClick(id == R.id.btn_request_money_input);
        }
    }

    @Override
    public void showRequestMoneyListScreen(boolean isInputRequest) {
        Bundle bundle = new Bundle();
        // The list screen reads the direction from IS_INPUT_REQUEST; true means incoming requests.
        bundle.putBoolean(RequestMoneyListActivity.IS_INPUT_REQUEST, isInputRequest);
        getScreenCreator().startActivity(this, getBaseActivity(), RequestMoneyListActivity.class, bundle, Constants.START_REQUEST_MONEY_LIST_SCREEN);
    }

    @Override
    public void showAddRequestMoneyScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), AddRequestMoneyActivity.class, Constants.START_MAKE_REQUEST_MONEY_SCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch looks at resultCode only, so an exit or logout from either started screen
        // ends the session the same way; other codes are ignored.
        switch (resultCode) {
            case Constants.RESULT_EXIT:
                logout();
                break;
            case Constants.RESULT_LOGOUT:
                unAuthorized();
                break;
        }
    }
}
