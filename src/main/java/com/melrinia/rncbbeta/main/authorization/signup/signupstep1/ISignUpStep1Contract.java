/*
 * The two sides of the first sign-up step. The view hands entered data to the presenter to
 * validate and check, and the presenter drives the view: it sets up the field for a sign-up type,
 * toggles the next button and opens step two.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep1;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.auth.RegistrationData;
import com.melrinia.rncbbeta.dataclasses.auth.SignUpType;

import io.reactivex.Observable;

public interface ISignUpStep1Contract {

    interface Presenter extends IBaseMvpPresenter<View> {

        void checkData(String data);

        /**
         * Only the first observable is used; each value it emits enables or disables the next
         * button.
         */
        void setValidationFields(Observable<Boolean>... observables);

        void validData();
    }

    interface View extends IBaseMvpProgressView {

        void initView(SignUpType signupType);

        void openSignUpStep2Screen(RegistrationData registrationData);

        void performValidData(SignUpType signUpType);

        void updateEnablingButton(boolean isEnabling);
    }
}
