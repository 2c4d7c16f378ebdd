/*
 * Holds the chosen payment category, source product and template flag, gives the view the
 * category's subcategories, and maps a tapped subcategory's code to the next screen. setArguments
 * must run before onCreate, because onCreate reads the category to build the list. itemClicked
 * reads all three fields. Bus events are only looked at when they carry the attached view's own
 * id.
 */
package com.melrinia.rncbbeta.main.payment.categories.subcategory.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.IPaymentSubCategoryContract;

import javax.inject.Inject;

@ConfigPersistent
public class PaymentSubCategoryPresenter extends BaseEventBusPresenter<IPaymentSubCategoryContract.View>
        implements IPaymentSubCategoryContract.Presenter {

    /**
     * Set only by setArguments; its subCategories list backs both the rows shown and the lookups
     * in itemClicked.
     */
    private SupportPaymentCategory category;
    private BaseProduct baseProduct;
    private boolean isTemplateMode;

    @Inject
    public PaymentSubCategoryPresenter() {

    }

    @Override
    public void setArguments(Object... data) {
        // Expects exactly the order category, product, template flag. A null array leaves all
        // three fields as they were.
        if (data != null) {
            category = (SupportPaymentCategory)data[0];
            baseProduct = (BaseProduct)data[1];
            isTemplateMode = (boolean)data[2];
        }
    }

    @Override
    public void onEvent(Event event) {

        // Events whose id differs from the attached view's id are ignored, so results meant for
        // other screens do not reach this one.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {

            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData)event;

                    switch (event.getActionCode()) {

                    }

                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;

                    switch (event.getActionCode()) {

                    }
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void saveInstanceState(Bundle outState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is restored before the list is built from the category.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }

    private void initView() {
        getMvpView().initView(category.subCategories);
    }

    @Override
    public void destroyObject() {
    }

    @Override
    public void itemClicked(int position) {
        // List.get throws IndexOutOfBoundsException for a position outside the subcategory list,
        // and a null code makes the string switch throw NullPointerException.
        String code = category.subCategories.get(position).code;

        int type;

        // Only these five exact, case-sensitive codes pick a dedicated screen; every other code
        // falls to DEFAULT.
        switch (code){
            case "gibdd" :
                type = Type.FINE;
                break;
            case "tax":
                type = Type.TAX;
                break;
            case "transfer":
                type = Type.TRANSFER;
                break;
            case "select_type_transfer":
                type = Type.SELECT_TRANSFER;
                break;
            case "client":
                type = Type.TRANSFER_COPY_CARD;
                break;
            default:
                type = Type.DEFAULT;
                break;
        }

        // Example: a row at position 3 with code "tax" maps to TAX and opens the tax screen with
        // only the product. A code not listed above maps to DEFAULT and opens the providers screen
        // with the whole category and position 3. The fine and tax screens never receive the
        // template flag.
        switch (type){
            case Type.FINE:
                getMvpView().showFineScreen(baseProduct);
                break;
            case Type.TAX:
                getMvpView().showTaxScreen(baseProduct);
                break;
            case Type.DEFAULT:
                getMvpView().showProvidersScreen(category, position, baseProduct, isTemplateMode);
                break;
            case Type.TRANSFER:
                getMvpView().showTransferScreen(baseProduct, isTemplateMode);
                break;
            case Type.SELECT_TRANSFER:
                getMvpView().showSelectTransferScreen(baseProduct, isTemplateMode);
                break;
            case Type.TRANSFER_COPY_CARD:
                getMvpView().showTransferClientScreen(baseProduct, isTemplateMode);
                break;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Local codes that only link the two switches in itemClicked; they just need to be distinct
     * from each other.
     */
    private static class Type {
        static final int FINE = 1;
        static final int TAX = 0;
        static final int TRANSFER = 2;
        static final int DEFAULT = -1;
        static final int SELECT_TRANSFER = 3;
        static final int TRANSFER_COPY_CARD = 4;
    }
}
