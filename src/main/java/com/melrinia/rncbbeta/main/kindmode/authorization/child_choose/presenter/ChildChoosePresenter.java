/*
 * Holds the child cards for the choose screen and decides where a tap leads. The cards come in
 * through setArguments, are kept across recreation in the saved Bundle, and are handed to the view
 * in onCreate. On a tap, the card id is stored, then either the PIN setup or the card registration
 * opens. Which one depends on whether the data manager's children cards mark that card as
 * registered.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.auth.ChildrenCard;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.IChildChooseContract;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.securestorage.SecureStorageException;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Keeps the chosen child's card id (read later by the child sign-in and home screens), then goes
 * on to the PIN when the card is already registered for the child app, else to its registration.
 */
@ConfigPersistent
public class ChildChoosePresenter extends BasePresenter<IChildChooseContract.View>
        implements IChildChooseContract.Presenter {

    /**
     * Bundle key that saveInstanceState and restoreInstanceState share for the card list.
     */
    private static final String SAVE_CHILD_CARDS = "ChildChoosePresenter.SAVE_CHILD_CARDS";

    private ArrayList<Card> childCards;

    @Inject
    public ChildChoosePresenter() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setArguments(Object... arguments) {
        if (arguments != null) {
            // Only the first argument is read. The fragment passes the list from its own
            // arguments, and a null list leaves the screen without rows.
            childCards = (ArrayList<Card>) arguments[0];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is restored before initView. So after recreation the view is built from
        // the saved list, which replaces whatever setArguments set.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        getMvpView().initView(childCards);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        childCards = savedInstanceState.getParcelableArrayList(SAVE_CHILD_CARDS);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(SAVE_CHILD_CARDS, childCards);
    }

    @Override
    public void destroyObject() {
    }

    @Override
    public void onChildCardClick(Card card) {
        try {
            // The id goes to two stores: secure preferences as a string, and AppStorage as a long.
            // If the secure write fails, the key is removed so that an earlier child's id does not
            // stay there.
            SecurePreferences.setValue("child_card_id", String.valueOf(card.getId()));
        } catch (SecureStorageException e) {
            SecurePreferences.removeValue("child_card_id");
        }
        AppStorage.setLongValue("child_card_id", card.getId(), App.mInstance);

        if (isRegistered(card.getId())) {
            getMvpView().openSetPin();
        } else {
            getMvpView().openRegisterScreen(card);
        }
    }

    /**
     * A card counts as registered only if some children card has register equal to true and a card
     * id that parses to this id. For example, id 42 with an entry ("42", true) gives true, and
     * ("42", null) gives false. A null list gives false.
     */
    private boolean isRegistered(long id) {
        if (getDataManager().getDataSourceManager().getChildrenCards() != null) {
            for (ChildrenCard childrenCard : getDataManager().getDataSourceManager().getChildrenCards()) {
                if (childrenCard.getRegister() != null && childrenCard.getRegister()
                        && Long.parseLong(childrenCard.getCardId()) == id) {
                    return true;
                }
            }
        }
        return false;
    }
}
