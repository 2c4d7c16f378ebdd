/*
 * Holds the push body for the SMS push screen and shows it through the view. The body arrives
 * through setArguments, is saved to and restored from a bundle across recreation, and is displayed
 * by onCreate. detachView clears it.
 */
package com.melrinia.rncbbeta.main.event.smspush.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.event.smspush.ISmsPushContract;

import javax.inject.Inject;

@ConfigPersistent
public class SmsPushPresenter extends BasePresenter<ISmsPushContract.View> implements ISmsPushContract.Presenter {

    public static final String SAVE_PUSH_BODY = "SmsPushPresenter.SAVE_PUSH_BODY";

    private String mPushBody;

    @Inject
    public SmsPushPresenter() {
    }

    @Override
    public void detachView() {
        // Clearing the body first means a later onCreate with no new arguments and no saved bundle
        // passes null to showMessage.
        mPushBody = null;
        super.detachView();
    }

    @Override
    public void setArguments(Object... args) {
        if(args != null) {
            // Only the first argument is used, cast to String; with null args the body stays as it
            // was.
            mPushBody = (String) args[0];
        }
    }

    @Override
    public void onCreate(Bundle savBundle) {
        // On recreation the body is restored from the saved bundle and shown again; on first
        // creation the body set through the arguments is shown.
        if (savBundle != null) {
            restoreInstanceState(savBundle);
            initView();
        } else {
            initView();
        }
    }

    private void initView() {
        getMvpView().showMessage(mPushBody);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Stored under SAVE_PUSH_BODY, the same key restoreInstanceState reads back.
        outState.putString(SAVE_PUSH_BODY, mPushBody);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savBundle) {
        mPushBody = savBundle.getString(SAVE_PUSH_BODY);
    }

}
