package com.melrinia.rncbbeta.main.atm.filteratm;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.atm.FilterAtm;

/**
 * MVP contract for the ATM map filter: which kinds of points (ATMs, offices, terminals) are shown.
 */
public interface IFilterAtmContract {
    interface View extends IBaseMvpProgressView {
        void initView(FilterAtm filterAtm);

        void setResult(FilterAtm filterAtm);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void setAtmOn(boolean isOn);

        void setBranchOn(boolean isOn);

        void setTerminalOn(boolean isOn);

        void acceptFilter();
    }
}
