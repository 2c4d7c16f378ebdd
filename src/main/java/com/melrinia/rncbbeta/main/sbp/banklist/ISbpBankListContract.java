package com.melrinia.rncbbeta.main.sbp.banklist;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpBankObject;

import java.util.List;

/**
 * Contract for the list of SBP member banks from which the recipient's bank is chosen.
 */
public interface ISbpBankListContract {
    interface View extends IBaseMvpProgressView {
        void showBanks(List<SbpBankObject> banks);

        void returnBank(SbpBankObject bank);

        void showSbpError(String message);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void onBankClick(int position);
    }
}
