/*
 * Lists the child cards as rows that can be tapped and starts the screens that follow a tap. In
 * onCreate the cards move from the arguments into the presenter, and the presenter calls initView
 * once the view exists. A tap goes to the presenter, which calls back openSetPin or
 * openRegisterScreen. Their results return through onActivityResult: a finished registration opens
 * the PIN screen, and a finished PIN ends this activity with its own result.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view.ChildPinCodeActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.IChildChooseContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.presenter.ChildChoosePresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.view.KindCardRegistrationActivity;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One row per child card (holder and masked number); a tap binds this device to that child.
 */
public class ChildChooseFragment extends BaseMvpFragment implements IChildChooseContract.View {

    public static final String CHILD_CARDS = "ChildChooseFragment.CHILD_CARDS";

    LinearLayout llChildCards;

    @Inject
    IChildChooseContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getParcelableArrayList may return null. The presenter then holds no cards and the
            // screen stays empty.
            getPresenter().setArguments(getArguments().getParcelableArrayList(CHILD_CARDS));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llChildCards = view.findViewById(R.id.ll_child_cards);
        // This must come after the findViewById above. The presenter's onCreate calls initView,
        // which fills llChildCards.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds a presenter when injection has not set one or tearDown has cleared it. It attaches
     * this view whenever the presenter is detached, so callers can use the result at once.
     */
    private IChildChooseContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ChildChoosePresenter();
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
    protected void setUp() {
        // getPresenter has already attached the view, so after this call the field is non-null and
        // attached.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // With the field nulled, the next getPresenter builds a new presenter. That presenter has
        // no card list until setArguments runs again.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.child_choose_fragment;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return ChildChooseFragment.class.getName();
    }

    /**
     * 1131 is the card registration (10132 registered: go on to the PIN), 1134 the PIN screen:
     * its 10135 (device bound) goes back to the SMS screen as 10137.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.START_KIND_REGISTRATION_SCREEN:
                // Any other result code, such as the user backing out of registration, keeps the
                // choice list open.
                if (resultCode == Constants.RESULT_KIND_REGISTRATION_SCREEN) {
                    openSetPin();
                }
                break;
            case Constants.START_CHILD_PIN_CODE_SCREEN:
                if (resultCode == Constants.RESULT_CHILD_PIN_CODE_SCREEN) {
                    // Sends RESULT_CHILD_CHOOSE_SCREEN to whoever started this activity, then
                    // closes it.
                    getBaseActivity().setResult(Constants.RESULT_CHILD_CHOOSE_SCREEN);
                    getBaseActivity().finish();
                }
                break;
        }
    }

    @Override
    public void initView(ArrayList<Card> childCards) {
        // The container is cleared first so that a repeated initView call does not add the same
        // rows twice.
        llChildCards.removeAllViews();
        if (childCards == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final Card card : childCards) {
            // attachToRoot is false, so the row gets the container's layout params but is added
            // only by the addView below.
            View row = inflater.inflate(R.layout.child_choose_row, llChildCards, false);
            ((TextView) row.findViewById(R.id.tv_child_name)).setText(card.getChildFio());
            ((TextView) row.findViewById(R.id.tv_child_card_number)).setText(card.getStarCardNumber());
            // The lambda captures this loop's card, so each row reports its own card.
            row.setOnClickListener(v -> getPresenter().onChildCardClick(card));
            llChildCards.addView(row);
        }
    }

    @Override
    public void openRegisterScreen(Card card) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KindCardRegistrationActivity.CARD", card);
        bundle.putBoolean("KindCardRegistrationActivity.IS_FROM_CHILD_CHOSE", true);
        getScreenCreator().startActivity(this, getBaseActivity(), KindCardRegistrationActivity.class, bundle, Constants.START_KIND_REGISTRATION_SCREEN);
    }

    @Override
    public void openSetPin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ChildPinCodeActivity.IS_CHANGE_PIN_CODE, false);
        // Started for result with START_CHILD_PIN_CODE_SCREEN, the code onActivityResult uses to
        // catch the PIN screen's outcome.
        getScreenCreator().startActivity(this, getBaseActivity(), ChildPinCodeActivity.class, bundle, Constants.START_CHILD_PIN_CODE_SCREEN);
    }
}
