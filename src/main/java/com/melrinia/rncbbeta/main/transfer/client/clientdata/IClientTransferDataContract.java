/*
 * Defines the MVP contract for the step where a client-transfer recipient is entered. The view
 * shows progress, sets itself up for a transfer type, toggles its button and opens the next
 * transfer screen. The presenter checks the input, wires validation streams and starts validation.
 */
package com.melrinia.rncbbeta.main.transfer.client.clientdata;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientType;

import io.reactivex.Observable;

public interface IClientTransferDataContract {

    interface View extends IBaseMvpProgressView{

        void initView(TransferClientType transferClientType);

        void openClientTransferScreen(TransferClientType typeRequest, TransferClientContent content, BaseProduct baseProduct, boolean isCreateTemplateMode);

        void performValidData(TransferClientType transferClientType);

        void updateEnablingButton(boolean isEnabled);

    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void checkData(String inputData);

        /**
         * ClientTransferDataPresenter reads only the first stream passed here.
         */
        void setValidationFields(Observable<Boolean>... inputData);

        void validData();
    }


    }
