/*
 * Contract for the sign-up type screen: the presenter loads the sign-up types and maps a chosen
 * position to one of them, and the view shows that list or opens step 1 for the chosen type.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signuptype;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.auth.SignUpType;

import java.util.ArrayList;

public interface ISignUpTypeContract {

    interface View extends IBaseMvpProgressView {
        void showSignUpType(ArrayList<SignUpType> signUpTypeList);

        void showSignUpStep1Screen(SignUpType signUpType);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void loadSignUpType();

        void openSignUpStep1Screen(int position);
    }
}
