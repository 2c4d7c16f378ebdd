/*
 * Shows a paged set of kind-card info pages with a circle indicator and a connect button, driven
 * by an MVP presenter. The card from the fragment arguments goes to the presenter, which calls
 * back into initView to fill the pager and into showRegistrationScreen when connect is pressed.
 * The registration activity is started for a result, and that result decides whether the host
 * finishes, the user is logged out, or unauthorized handling runs. getPresenter creates the
 * presenter lazily and attaches this view on every access.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.KindCardInfo;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.IKindCardInfoContract;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.adapter.KindCardInfoAdapter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.presenter.KindCardInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.view.KindCardRegistrationActivity;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;

import java.util.ArrayList;

import javax.inject.Inject;

public class KindCardInfoFragment extends BaseMvpFragment implements IKindCardInfoContract.View {

    // presenter
    @Inject
    IKindCardInfoContract.Presenter presenter;

    // butterknife params
    @BindView(R.id.psv_kind_card_info)
    PageScrollView psvKindCardInfo;
    @BindView(R.id.ci_kind_card_info)
    CircleIndicator ciKindCardInfo;
    @BindView(R.id.btn_connect)
    Button btnConnect;

    // fields
    private KindCardInfoAdapter kindCardInfoAdapter;

    /**
     * Argument key that KindCardInfoActivity.createBundle uses to store the card.
     */
    public static final String CARD = "KindCardRegistrationFragment.CARD";

    /**
     * Runs from onCreate and passes the card as the presenter's single argument. With no arguments
     * the presenter gets nothing.
     */
    private void getArgs() {
        Bundle bundle = getArguments();
        if (bundle != null)
            getPresenter().setArguments(bundle.getParcelable(CARD));
    }

    /**
     * Falls back to a directly constructed KindCardInfoPresenter when injection left the field
     * null, for example after tearDown. It attaches this view if the presenter is detached, so
     * callers always get an attached presenter.
     */
    private IKindCardInfoContract.Presenter getPresenter() {
        if (presenter == null)
            presenter = new KindCardInfoPresenter();
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kind_card_info;
    }

    @Override
    protected ProgressView createProgressView() {
        // Returns null, so this screen supplies no progress view of its own.
        return null;
    }

    @Override
    public String getFragmentTag() {
        return KindCardInfoFragment.class.getName();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // The presenter is detached and dropped. The next getPresenter call builds a new
        // KindCardInfoPresenter instead of reusing the injected one.
        if (presenter != null)
            presenter.detachView();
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
    public void initView(ArrayList<KindCardInfo> kindCardInfoArrayList) {
        // A fresh adapter is built on each call, and the indicator is bound to the same scroll
        // view and adapter so the dots follow the pages.
        kindCardInfoAdapter = new KindCardInfoAdapter();
        kindCardInfoAdapter.setData(kindCardInfoArrayList);
        psvKindCardInfo.setAdapter(kindCardInfoAdapter);
        ciKindCardInfo.setScrollAdapter(psvKindCardInfo, kindCardInfoAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter starts only after the host activity is created, receiving the saved state.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the registration screen are handled. A successful registration reports
        // RESULT_KIND_CARD_INFO_SCREEN to this screen's own caller and closes the host. Any other
        // result code is ignored.
        if (requestCode == Constants.START_KIND_REGISTRATION_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_KIND_REGISTRATION_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_KIND_CARD_INFO_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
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
        // The presenter stores its state before the base class saves the bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.btn_connect)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
                getPresenter().openRegistrationScreen();
                break;
        }
    }

    @Override
    public void showRegistrationScreen(Card card) {
        Bundle bundle = new Bundle();
        // The card is passed under a literal string key, which must match the key the registration
        // activity reads.
        bundle.putParcelable("KindCardRegistrationActivity.CARD", card);
        // The request code START_KIND_REGISTRATION_SCREEN is what onActivityResult matches on
        // return.
        getScreenCreator().startActivity(this, getBaseActivity(), KindCardRegistrationActivity.class, bundle, Constants.START_KIND_REGISTRATION_SCREEN);
    }
}
