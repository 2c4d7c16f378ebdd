/*
 * Contract for the operator-picking screen: the presenter loads providers and turns a tapped list
 * position into an operator, while the view shows the list and receives the chosen operator.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;

import java.util.List;

public interface IKindCardSelectOperatorContract {

    interface View extends IBaseMvpProgressView {

        void selectOperator(PhoneOperator phoneOperator);

        void initView(List<PhoneOperator> phoneOperators);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void loadPaymentProviders();

        void selectPhoneOperator(int position);

    }
}
