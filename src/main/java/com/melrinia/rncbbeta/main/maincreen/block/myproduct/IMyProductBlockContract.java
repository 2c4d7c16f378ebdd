/*
 * Defines the contract between the my-products block view and its presenter: the view receives
 * card, account and credit lists, single-item updates and a credit page address, while the
 * presenter saves and restores its state through the view's SavedState.
 */
package com.melrinia.rncbbeta.main.maincreen.block.myproduct;

import com.melrinia.rncbbeta.base.block.IBaseMvpBlockPresenter;
import com.melrinia.rncbbeta.base.block.IBaseMvpBlockView;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.view.MyProductBlockView;

import java.util.ArrayList;

public interface IMyProductBlockContract {

    interface View extends IBaseMvpBlockView {

        void setProductData(ArrayList<Card> cardList, ArrayList<Account> accountList, ArrayList<Credit> creditLists);

        void openCreditWebViewScreen(String url);

        /**
         * Receives a Pair wrapping a single card or account; the presenter calls it for card and
         * account update events from other screens.
         */
        void updateData(Pair productPair);
    }

    interface Presenter extends IBaseMvpBlockPresenter<View> {

        /**
         * Save and restore read and write the same four SavedState fields, so the two calls must
         * stay symmetric.
         */
        void onRestoreInstanceState(MyProductBlockView.SavedState id);

        void onSaveInstanceState(MyProductBlockView.SavedState id);

        void openOpenCreditScreen();
    }
}
