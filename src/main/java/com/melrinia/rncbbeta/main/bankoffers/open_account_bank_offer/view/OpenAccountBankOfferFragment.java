/*
 * Shows the open-account offer with one button that opens the bank's web page in a custom tab.
 * ButterKnife binds the button and its click to onViewClicked, which passes the click to the
 * presenter; the presenter calls back openWebPage with a fixed URL. getPresenter builds a
 * presenter when none was injected and attaches this view whenever it is detached.
 */
package com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.view;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.IOpenAccountBankOfferContract;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.presenter.OpenAccountBankOfferPresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * "Открыть счёт": по кнопке открывает личный кабинет на сайте банка.
 */
public class OpenAccountBankOfferFragment extends BaseMvpFragment implements IOpenAccountBankOfferContract.View {

    @Inject
    IOpenAccountBankOfferContract.Presenter presenter;

    /**
     * Set and cleared by OpenAccountBankOfferFragment_ViewBinding, so it must stay non-private.
     */
    @BindView(R.id.btn_open_account)
    Button btnOpenAccount;

    /**
     * Unlike the dear-people screen, the field is never cleared here, so the same presenter is
     * kept between setUp and tearDown.
     */
    private IOpenAccountBankOfferContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new OpenAccountBankOfferPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.open_account_bank_offer;
    }

    @Override
    protected ProgressView createProgressView() {
        // Null here, as in the other offer screens.
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void setUp() {
        getPresenter().attachView(this);
    }

    @Override
    protected void tearDown() {
        getPresenter().detachView();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return OpenAccountBankOfferFragment.class.getSimpleName();
    }

    @OnClick(R.id.btn_open_account)
    public void onViewClicked() {
        getPresenter().openAccountClick();
    }

    @Override
    public void openWebPage(String url) {
        // resolveContext supplies the context the custom tab is started from.
        Utils.openInCustomTabs(url, resolveContext());
    }
}
