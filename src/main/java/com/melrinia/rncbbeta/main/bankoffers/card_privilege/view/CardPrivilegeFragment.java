/*
 * Fragment for the card-privilege screen: it binds two text views and a button, fills the texts
 * with tappable links, and sends the button tap through the presenter back to
 * showCardPrivilegeWeb, which opens the address in Custom Tabs. The presenter comes from
 * injection, or is built here if the field is still null, and getPresenter attaches this fragment
 * on demand so its callers get a presenter with a view. setUp and tearDown attach and detach the
 * view in step with the fragment's lifecycle.
 */
package com.melrinia.rncbbeta.main.bankoffers.card_privilege.view;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.ICardPrivilegeContract;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.presenter.CardPrivilegePresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class CardPrivilegeFragment extends BaseMvpFragment implements ICardPrivilegeContract.View {

    @Inject
    ICardPrivilegeContract.Presenter presenter;
    @BindView(R.id.tv_fragment_card_privilege_offer_5)
    TextView tvOffer5;
    @BindView(R.id.tv_fragment_card_privilege_offer_6)
    TextView tvOffer6;

    /**
     * Falls back to a directly built presenter if the field is still null, and re-attaches this
     * view if it is detached, so calls made after tearDown still find a view.
     */
    private ICardPrivilegeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CardPrivilegePresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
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
        return CardPrivilegeFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_privilege;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @OnClick(R.id.btn_card_privilege)
    public void onViewClicked() {
        getPresenter().openCardPrivilegeScreen();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);

        // Needed so that taps on the link span set below reach its click handler.
        tvOffer5.setMovementMethod(new LinkMovementMethod());
        tvOffer5.setText(Utils.makeHyperLinkEasy(R.string.card_privilege_step1_paragraph5, () -> {
            Utils.openInCustomTabs("https://privetmir.ru", resolveContext());
        }));

        tvOffer6.setMovementMethod(new LinkMovementMethod());
        // Same pattern as the fifth offer, with its own string resource and address.
        tvOffer6.setText(Utils.makeHyperLinkEasy(R.string.card_privilege_step1_paragraph6, () -> {
            Utils.openInCustomTabs("http://вашбонус.рф", resolveContext());
        }));
    }

    @Override
    public void showCardPrivilegeWeb(String url) {
        // Reached from the button tap by way of the presenter's openCardPrivilegeScreen.
        Utils.openInCustomTabs(url, resolveContext());
    }
}
