/*
 * Loads offers for the block, hands the view a carousel-ready list, and sends CRM feedback when an
 * offer is shown or tapped. initBlockData starts the request, and the reply comes back on the
 * event bus. onEvent keeps only replies carrying this view's class id, then trims the list and
 * hands it over. The carousel reports its current position through updateOfferItem, and that
 * stored position picks the offer for later feedback. setArguments must supply the block before
 * onCreate or initBlockData read it.
 */
package com.melrinia.rncbbeta.main.block.offers.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.event.EventType;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.block.offers.IOffersBlockContract;
import com.melrinia.rncbbeta.main.block.offers.event.OfferVisibleEvent;
import com.melrinia.rncbbeta.main.block.offers.view.OffersBlockView;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class OfferBlockPresenter extends BaseEventBusPresenter<IOffersBlockContract.View>
        implements IOffersBlockContract.Presenter {

    private static final String SAVE_OFFER_LIST = "OfferBlockPresenter.SAVE_OFFER_LIST";


    /**
     * The full list as received, not trimmed; positions from the view index into it.
     */
    private ArrayList<Offer> mOfferList;
    private Block mBlock;
    private Disposable mDisposable;
    /**
     * Stays -1 until the carousel reports its first item, and setCrmFeedback does nothing while it
     * is -1.
     */
    private int offerPosition = -1; //default value

    @Inject
    public OfferBlockPresenter(){
        mDisposable = Disposables.empty();
        mOfferList = new ArrayList<>();
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mBlock = null;
        mOfferList = null;
        super.detachView();
    }

    @Override
    public void initBlockData(boolean isForce) {
        getMvpView().startLoading(mBlock.getBlockType());

        // The first argument and the offer parameter differ by whether an access token exists.
        // Both paths report under GET_OFFERS_ACTION with this view's id so onEvent can match the
        // reply.
        if (getDataManager().getAccessToken() != null){
            mDisposable = getDataManager().getRequestManager().getOffers(true,RequestParams.getOfferParams("true", null),
                    new BaseSupportApiRequestDataController(getEventBusController(),
                            Action.GET_OFFERS_ACTION, getMvpView().getClassUniqueDeviceId()));
        }else{
            mDisposable = getDataManager().getRequestManager().getOffers(false,RequestParams.getOfferParams(null, null),
                    new BaseSupportApiRequestDataController(getEventBusController(),
                            Action.GET_OFFERS_ACTION, getMvpView().getClassUniqueDeviceId()));
        }

        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getMvpView().initView(mBlock);
    }

    @Override
    public void onEvent(Event event) {
        // Request replies carry the id they were sent with; anything else is only considered as a
        // visibility event.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()){
            switch (event.getEventType()){
                case SUCCESS_REQUEST:
                    switch (event.getActionCode()){
                        case Action.GET_OFFERS_ACTION:
                            undisposable(mDisposable);
                            mOfferList = (ArrayList<Offer>) ((EventSuccessRequestData) event).getData().getValue();

                            ArrayList<Offer> offers = new ArrayList<>();
                            // At most five offers go to the carousel, followed by a type-1 footer
                            // entry. Eight offers give five items plus the footer and a count of
                            // 8. Three offers give all three with no footer. An empty or null
                            // reply gives an empty list and a count of 0.
                            if (mOfferList != null && mOfferList.size() != 0) {
                                if (mOfferList.size() > 5) {
                                    offers = new ArrayList<>(mOfferList.subList(0,5));
                                    offers.add(new Offer(1));
                                } else {
                                    offers = new ArrayList<>(mOfferList);
                                }
                            }

                            getMvpView().completeLoading();
                            // The count is the full list size, so the view can tell a single offer
                            // (count 1) from a carousel even when the list it gets is shorter.
                            getMvpView().setOfferData(mOfferList != null ? mOfferList.size() : 0, offers);
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    switch (event.getActionCode()){
                        case Action.GET_OFFERS_ACTION:
                            undisposable(mDisposable);
                            EventFailRequestData failRequest = (EventFailRequestData) event;

                            // Other error kinds make no call to the view.
                            switch (failRequest.getErrorKind()){
                                case DEFAULT_ERROR :
                                    getMvpView().errorLoading(failRequest.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR :
                                    getMvpView().errorLoading(failRequest.getThrowable());
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }else if (event.getEventType() == EventType.CUSTOM_EVENT && event instanceof OfferVisibleEvent) {
            // Feedback type 2 is sent for the offer currently shown; type 1 is sent on a tap.
            setCrmFeedback("2");
        }
    }

    @Override
    public void onRestoreInstanceState(OffersBlockView.SavedState blockStateValue) {
        mBlock = blockStateValue.blockStateValue;

        Type type = new TypeToken<ArrayList<Offer>>() {
        }.getType();

        // The offer list is not in the parcel; it comes back from StateManager under the key
        // onSaveInstanceState wrote. The TypeToken carries the generic ArrayList<Offer> type that
        // a plain class object loses to erasure.
        mOfferList = StateManager.getInstance().getDataList(SAVE_OFFER_LIST, type);
    }

    @Override
    public void onSaveInstanceState(OffersBlockView.SavedState blockStateValue) {
        blockStateValue.blockStateValue = mBlock;

        StateManager.getInstance().setDataList(SAVE_OFFER_LIST, mOfferList);

    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only the first argument is read, and it must be a Block.
            mBlock = (Block) args[0];
        }
    }

    public void setCrmFeedback(String feedbackType) {
        // Sent only for a user with an access token, a loaded list and a reported position below
        // 5, and only when that offer has a CRM id.
        if(getDataManager().getAccessToken() != null &&
                !ObjectUtils.isEmpty(mOfferList)
                && offerPosition != -1 && offerPosition < 5) {
            // offerPosition is an index into the full list, which matches the trimmed list for the
            // first five items; the footer at position 5 has no offer of its own.
            Offer offer = mOfferList.get(offerPosition);
            if (offer != null && !ObjectUtils.isEmpty(offer.getCrmId())) {
                mDisposable = getDataManager().getRequestManager().setCrmFeedback(
                        RequestParams.getSetCrmFeedbackParams(offer.getCrmId(), feedbackType),
                        new BaseSupportApiRequestDataController(getEventBusController(),
                                Action.SET_CRM_FEEDBACK_ACTION, getMvpView().getClassUniqueDeviceId()));
                addDisposable(mDisposable);
            }
        }
    }

    @Override
    public void showOfferDetailScreen(int itemPosition) {
        // setCrmFeedback reports the offer at offerPosition, the position last set by
        // updateOfferItem, rather than at itemPosition.
        Offer offer = mOfferList.get(itemPosition);

        if (offer != null){
            setCrmFeedback("1");
            getMvpView().openOfferDetailScreen(offer);
        }
    }

    @Override
    public void updateOfferItem(int itemPosition) {
        // Repeated reports of the same position are dropped, so the view hears of each change
        // once.
        if (offerPosition != itemPosition){
            offerPosition = itemPosition;
            getMvpView().onChangeOfferItem();
        }
    }
}
