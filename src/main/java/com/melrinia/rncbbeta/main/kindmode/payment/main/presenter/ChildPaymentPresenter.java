/*
 * Decides whether an amount typed on the child payment screen may go on to confirmation. It uses a
 * card and the child card limits that the fragment passes in through setArguments. checkAmount
 * asks the view either for the confirmation screen or for its error. Both objects are written to
 * the StateManager singleton by saveInstanceState, read back by restoreInstanceState and removed
 * by destroyObject.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.main.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.payment.main.IChildPaymentContract;
import com.melrinia.rncbbeta.managers.StateManager;

import javax.inject.Inject;

@ConfigPersistent
public class ChildPaymentPresenter extends BasePresenter<IChildPaymentContract.View>
        implements IChildPaymentContract.Presenter {

    /**
     * Keys shared by saveInstanceState, restoreInstanceState and destroyObject; renaming one means
     * changing all three uses.
     */
    public static final String SAVE_CARD_DATA = "ChildPaymentPresenter.SAVE_CARD_DATA";
    public static final String SAVE_LIMITS_DATA = "ChildPaymentPresenter.SAVE_LIMITS_DATA";

    private KindCardLimits mKindCardLimits;
    private Card card;

    @Inject
    public ChildPaymentPresenter() {
    }


    @Override
    public void detachView() {
        // After this, checkAmount shows the error until the fields are set again.
        this.card = null;
        this.mKindCardLimits = null;
        super.detachView();
    }


    private void initView() {
        getMvpView().initView(getDataManager().getDataSourceManager().getPhoneOperator());
    }

    @Override
    public void checkAmount(String amount) {
        try {
            Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            getMvpView().showError();
            return;
        }
        // Every failed check ends in the same showError. With a last retail usage of "50" and an
        // available amount of 30, input "40" passes the limit test (50 ≥ 40) but fails the balance
        // test (40 > 30).
        if (mKindCardLimits != null && card != null) {
            if (mKindCardLimits.getKindCardLimitPeriodDay() != null) {
                if ((Double.parseDouble(mKindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast()) >=
                        Double.parseDouble(amount))) {
                    if (Double.parseDouble(amount) <= card.getAvailableAmount()) {
                        getMvpView().showConfirmScreen(card);
                    } else {
                        getMvpView().showError();
                    }
                } else {
                    getMvpView().showError();
                }
            } else {
                getMvpView().showError();
            }
        } else {
            getMvpView().showError();
        }
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CARD_DATA);
        StateManager.getInstance().deleteState(SAVE_LIMITS_DATA);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The values come from StateManager, not from the Bundle, which here only signals
        // recreation.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }

    @Override
    public void openConfirmScreen() {
        getMvpView().showConfirmScreen(card);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        this.card = StateManager.getInstance().getData(SAVE_CARD_DATA, Card.class);
        this.mKindCardLimits = StateManager.getInstance().getData(SAVE_LIMITS_DATA, KindCardLimits.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_CARD_DATA, card);
        StateManager.getInstance().setData(SAVE_LIMITS_DATA, mKindCardLimits);
    }

    @Override
    public void setArguments(Object... args) {
        // Card first, then limits; fewer than two arguments, or arguments of other types, throw.
        card = (Card) args[0];
        mKindCardLimits = (KindCardLimits) args[1];
    }
}
