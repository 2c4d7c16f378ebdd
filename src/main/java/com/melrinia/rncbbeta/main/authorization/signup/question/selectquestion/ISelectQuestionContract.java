/*
 * Defines the contract for picking a question from a list. The presenter gives the view a list to
 * show, and the view receives the chosen question back through setResult.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.auth.Questions;

import java.util.ArrayList;

public interface ISelectQuestionContract {

    interface View extends IBaseMvpProgressView {
        void initData(ArrayList<Questions> list);
        void setResult(Questions question);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        /**
         * Takes an adapter position, which the presenter reads as an index into its own question
         * list.
         */
        void questionSelectItem(int position);
    }
}
