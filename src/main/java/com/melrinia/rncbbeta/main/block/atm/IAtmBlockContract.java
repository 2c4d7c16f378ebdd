package com.melrinia.rncbbeta.main.block.atm;

import android.location.Location;

import com.melrinia.rncbbeta.base.block.IBaseMvpBlockPresenter;
import com.melrinia.rncbbeta.base.block.IBaseMvpBlockView;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.melrinia.rncbbeta.main.block.atm.view.AtmBlockView;

/**
 * MVP contract for the nearest ATM block: the view asks for the location and shows the nearest
 * ATM, the presenter requests it and carries state across view recreation.
 */
public interface IAtmBlockContract {
    interface View extends IBaseMvpBlockView {

        void initNearestAtm(Atm nearestAtm);

        void tryGetLocation();

        void showLocationNoDetectView();

        void openAtmScreen();
    }

    interface Presenter extends IBaseMvpBlockPresenter<View> {

        void initBlockData(boolean isDetectLocation, boolean isShowLoading);

        void detectLocationFinish();

        void locationReceived(Location location);

        void noLocationReceived();

        void onGpsStatusChange();

        void showAtmScreen();

        void onSaveInstanceState(AtmBlockView.SavedState savedState);

        void onRestoreInstanceState(AtmBlockView.SavedState savedState);
    }
}
