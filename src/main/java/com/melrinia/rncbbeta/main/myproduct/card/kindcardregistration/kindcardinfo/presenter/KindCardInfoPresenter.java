/*
 * Presenter for the kind-card info screen. It keeps the card being registered and builds three
 * fixed info steps for the view. The card arrives through setArguments and is saved to and
 * restored from the StateManager singleton under SAVE_CARD. onCreate restores the card when saved
 * state exists, then sends the step list to the view. openRegistrationScreen hands the current
 * card to the view.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.KindCardInfo;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.IKindCardInfoContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class KindCardInfoPresenter extends BasePresenter<IKindCardInfoContract.View>
        implements IKindCardInfoContract.Presenter {

    /**
     * Key under which the card is stored in StateManager.
     */
    public static final String SAVE_CARD = "KindCardInfoPresenter.SAVE_CARD";

    private Card card;

    @Inject
    public KindCardInfoPresenter() {
    }

    private void initView() {
        ArrayList<KindCardInfo> kindCardInfoList = new ArrayList<>();
        kindCardInfoList.add(new KindCardInfo(R.drawable.ic_kind_card_info_step_1,
                FieldConverter.getString(R.string.kind_card_info_title_step_one),
                FieldConverter.getString(R.string.kind_card_info_description_step_one)));

        kindCardInfoList.add(new KindCardInfo(R.drawable.ic_kind_card_info_step_2,
                FieldConverter.getString(R.string.kind_card_info_title_step_two),
                FieldConverter.getString(R.string.kind_card_info_description_step_two)));

        kindCardInfoList.add(new KindCardInfo(R.drawable.ic_kind_card_info_step_3,
                FieldConverter.getString(R.string.kind_card_info_title_step_three),
                FieldConverter.getString(R.string.kind_card_info_description_step_three)));

        // Three steps with drawable, title and description, always in this order: one, two, three.
        getMvpView().initView(kindCardInfoList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle's contents are never read; it only signals that the card should come back
        // from StateManager.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        // The step list is rebuilt and sent again on every onCreate, whether state was restored or
        // not.
        initView();
    }

    @Override
    public void openRegistrationScreen() {
        // card is null if neither setArguments nor a restore has set it.
        getMvpView().showRegistrationScreen(card);
    }

    //region SAVE INSTANCE STATE

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        card = StateManager.getInstance().getData(SAVE_CARD, Card.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // outState is left untouched; the card is kept only in the StateManager singleton.
        StateManager.getInstance().setData(SAVE_CARD, card);
    }

    //endregion SAVE INSTANCE STATE

    //region --- Основные методы и обработчики ---
    @Override
    public void setArguments(Object... data) {
        super.setArguments(data);
        // The first argument must be a Card. An empty argument list throws
        // ArrayIndexOutOfBoundsException, and a value of another type throws ClassCastException.
        card = (Card) data[0];
    }
    //endregion --- END Основные методы и обработчики ---
}
