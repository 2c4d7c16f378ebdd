/*
 * Success screen of the money-send flow, acting as the MVP view. onCreate passes the card object
 * and sender flag from its arguments to the presenter. onViewCreated then lets the presenter
 * decide whether the save-card row shows, and a click on that row makes the presenter open the
 * save-card screen for a result. The success button and a save-card result both finish the host
 * with the success result code, and onSaveInstanceState hands state to the presenter.
 */
package com.melrinia.rncbbeta.main.moneysendnew.success.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.moneysendnew.save.view.SaveCardActivity;
import com.melrinia.rncbbeta.main.moneysendnew.success.IMoneySendSuccessNewContract;
import com.melrinia.rncbbeta.main.moneysendnew.success.presenter.MoneySendSuccessNewPresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class MoneySendSuccessNewFragment extends BaseMvpFragment implements IMoneySendSuccessNewContract.View {

    public static final String SAVE_CARD_OBJECT = "MoneySendSuccessNewFragment.SAVE_CARD_OBJECT";
    public static final String IS_SAVE_SENDER = "MoneySendSuccessNewFragment.IS_SAVE_SENDER";
    @Inject
    IMoneySendSuccessNewContract.Presenter presenter;

    /**
     * Arguments reach the presenter on every onCreate, including restores. When there is saved
     * state, the presenter's onCreate then overwrites them with it.
     */
    private void getArgs() {
        if (getArguments() != null){
            getPresenter().setArguments(getArguments().getParcelable(SAVE_CARD_OBJECT),
                    getArguments().getBoolean(IS_SAVE_SENDER));
        }
    }


    /**
     * Returns the injected presenter, or builds one directly if none is set. It attaches this
     * fragment first when needed, so callers get a presenter that can reach its view.
     */
    private IMoneySendSuccessNewContract.Presenter getPresenter() {
        if (presenter == null) presenter = new MoneySendSuccessNewPresenter();
        if (!presenter.isViewAttached()) presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) presenter.attachView(this);

    }

    /**
     * Detaches the view and drops the reference, so any later getPresenter call builds and
     * attaches a new presenter.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) presenter.detachView();
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
            fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return MoneySendSuccessNewFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_send_success_new;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.ll_save_card)
    RelativeLayout llSaveCard;

    /**
     * The divider and the row are shown or hidden together, and GONE also removes the space they
     * take in the layout.
     */
    @Override
        public void initView(boolean isShowSaveCard) {
        if (isShowSaveCard){
            vDivider.setVisibility(View.VISIBLE);
            llSaveCard.setVisibility(View.VISIBLE);
        } else {
            vDivider.setVisibility(View.GONE);
            llSaveCard.setVisibility(View.GONE);
        }
    }

    /**
     * The result is set before finish so that the caller's onActivityResult receives the success
     * code.
     */
    @Override
    public void moneySendSuccess() {
        // money send success result code
        getBaseActivity().setResult(Constants.RESULT_MONEY_SEND_SUCCESS_NEW_SCREEN);
        getBaseActivity().finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1187: request code of the save card screen
        if (requestCode == Constants.START_MONEY_SEND_SAVE_CARD_SCREEN){
            // A save-card result also ends with success. Exit and logout results go to logout and
            // unAuthorized, and any other code is ignored.
            switch (resultCode){
                case Constants.RESULT_MONEY_SEND_SAVE_CARD_SCREEN:
                    moneySendSuccess();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter's state is written into outState before super, so it is in the bundle that
        // the system keeps.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_success, R.id.ll_save_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_success:
                Utils.hideKeyboard(getBaseActivity());
                moneySendSuccess();
                break;
            case R.id.ll_save_card:
                getPresenter().onSaveCard();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, because the presenter calls initView here. savedInstanceState
        // is null on a first start, so the arguments then decide whether the row shows.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showSaveCardScreen(SaveCardObject saveCardObject) {
        Bundle bundle = new Bundle();
        // The request code passed here is the one onActivityResult checks, so the save-card
        // screen's result comes back there.
        bundle.putParcelable("SaveCardActivity.SAVE_CARD_OBJECT",
                saveCardObject);
        getScreenCreator()
                .startActivity(this, getBaseActivity(), SaveCardActivity.class,
                        bundle, Constants.START_MONEY_SEND_SAVE_CARD_SCREEN);
    }
}
