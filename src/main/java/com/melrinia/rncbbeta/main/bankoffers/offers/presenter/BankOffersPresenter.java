/*
 * Loads the list of bank offers, keeps the last result, and turns a tapped offer into a call that
 * opens the matching screen, app or web page. getOffers shows loading and starts the request. The
 * reply comes back later through onEvent as an event tagged with the view's unique id and an
 * action code, which fills mBankOfferDataObject and hands it to the view. saveInstanceState and
 * restoreInstanceState keep that object in the StateManager singleton under one key, so onCreate
 * requests again only when nothing could be restored.
 */
package com.melrinia.rncbbeta.main.bankoffers.offers.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.bankoffer.BankOfferDataObject;
import com.melrinia.rncbbeta.dataclasses.bankoffer.BankOfferNew;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.offers.IBankOffersContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.BankOffersResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class BankOffersPresenter extends BaseEventBusPresenter<IBankOffersContract.View> implements IBankOffersContract.Presenter {

    /**
     * Key for the offers object in StateManager, shared by the save and restore methods, so both
     * must use this same string.
     */
    private static final String OFFERS = "BankOffersPresenter.OFFERS";
    /**
     * Starts as an empty Disposable so it is never null when onEvent releases it, even if an event
     * arrives before getOffers ran.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Last offers received or restored; null until one of those happens, and it is what
     * saveInstanceState writes out.
     */
    private BankOfferDataObject mBankOfferDataObject;


    @Inject
    public BankOffersPresenter() {
    }

    @Override
    public void getOffers() {
        // Loading is shown before the request starts; the request controller carries the event
        // bus, the action code and the view's unique id, so the result arrives in onEvent rather
        // than as a return value.
        getMvpView().startLoading();
        // 211 is the action code of the offers request
        mDisposable = getDataManager().getRequestManager().getOffersNew(new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_BANK_OFFERS_NEW, getMvpView().getClassUniqueDeviceId()));
        // The subscription is also handed to the base presenter's disposables, besides being kept
        // in mDisposable for release in onEvent.
        addDisposable(mDisposable);
    }

    @Override
    public void offerClicked(BankOfferNew mOffer) {
        // The click is reported by offer name before any routing, for every tag, including ones
        // the switch does not know.
        AnalyticEvents.getInstance().sendMarketPlaceButtonClickEvent(mOffer.getName());
        // Routes on the tag of the offer's type detail; each known tag maps to one view method,
        // and an unknown tag ends at the empty default.
        switch (mOffer.getType_detail().getTag()) {
            case "make_a_deposit":
                getMvpView().openDebitScreen();
                break;

            case "to_issue_a_map":
                getMvpView().openCardScreen();
                break;

            case "apply_for_a_loan":
                // With a profile, the offer's web form is opened prefilled with profile data;
                // without one, the bare offer URL is opened.
                if (getDataManager().getUserProfile() != null) {
                    UserProfile mUserProfile = getDataManager().getUserProfile();
                    // Each null profile field becomes empty text so the formatted query never
                    // contains the word null.
                    String lastName = (mUserProfile.getLastName() != null ? mUserProfile.getLastName() : "");
                    String firstName = (mUserProfile.getFirstName() != null ? mUserProfile.getFirstName() : "");
                    String middleName = (mUserProfile.getMiddleName() != null ? mUserProfile.getMiddleName() : "");
                    String phoneMobile = (mUserProfile.getPhoneMobile() != null ? mUserProfile.getPhoneMobile() : "");
                    String birthday = (mUserProfile.getBirthday() != null ? mUserProfile.getBirthday() : "");
                    // The birthday is reformatted to day.month.year; a null result from the
                    // formatter falls back to empty text.
                    birthday = DateTimeUtils.formatWithPattern(birthday, "dd.MM.yyyy");
                    birthday = birthday != null ? birthday : "";
                    String email = (mUserProfile.getEmail() != null ? mUserProfile.getEmail() : "");
                    // Example: last name A, first name B, middle name C and email e give FIO=A B
                    // C&MOBIL_PHONE=...&BIRTH_DATE=...&EMAIL=e, while an empty middle name leaves
                    // a trailing space after B. The string is appended straight after getURL()
                    // with no separator added, and the phone first goes through
                    // Utils.refactorPhoneNumber.
                    getMvpView().openWebScreen(mOffer.getURL() + String.format("FIO=%s%s%s&MOBIL_PHONE=%s&BIRTH_DATE=%s&EMAIL=%s",
                            lastName + " ",
                            firstName + " ",
                            middleName,
                            Utils.refactorPhoneNumber(phoneMobile),
                            birthday,
                            email));
                } else {
                    getMvpView().openWebScreen(mOffer.getURL());
                }
                break;

            case "health_insurance":
                getMvpView().openInsuranceScreen();
                break;

            case "legal_support":
            getMvpView().openLegalSupportScreen();
                break;

            case "card_privilege":
                getMvpView().openCardPrivilegeScreen();
                break;

            case "mir_pay_app":
                getMvpView().openMirPay();
                break;

            case "bonus_app":
                getMvpView().openVashBonusApp();
                break;

            case "coins_app":
                getMvpView().openRncbCoinApp();
                break;

	    case "get_a_tax_deduction":
            getMvpView().openTaxRecoupmentScreen();
             break;
        case "open_account_jur":
            getMvpView().openOpenAccountBankOfferScreen();
             break;

            case "my_benefits":
                // The offer's category name is passed on as the id the next screen works with.
                getMvpView().openPrivilegesScreen(mOffer.getCategory_name());
                break;

            case "caring_for_loved_ones":
                // As with the benefits screen, the category name is passed on as the id.
                getMvpView().openDearPeopleScreen(mOffer.getCategory_name());
                break;

            case "tour_bonus":
                getMvpView().openTourBonusScreen();
                break;

            case "personal_market":
                getMvpView().openOfferListScreen();
                break;

            case "azbuka":
                getMvpView().openAzbukaScreen();
                break;

            default:
                break;
        }
    }

    /**
     * A saved state means the offers are read back from StateManager rather than fetched again,
     * unless nothing was stored.
     */
    @Override
    public void onCreate(Bundle savedState) {
        if (savedState != null) restoreInstanceState(savedState);
        // Example: after recreation with offers in StateManager the list is filled and no request
        // is sent; with saved state but nothing stored, initView first receives null and getOffers
        // then runs; on a first start only getOffers runs.
        if (savedState == null || mBankOfferDataObject == null) getOffers();
    }

    @Override
    public void onEvent(Event event) {

        // Only events tagged with this view's unique id are handled, so results meant for other
        // screens on the same bus are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {

                    // The request is released on any success, before the action code is even
                    // checked.
                    undisposable(mDisposable);
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;

                    switch (eventSuccessRequestData.getActionCode()) {
                        case Action.GET_BANK_OFFERS_NEW:

                            // The payload value is cast to BankOffersResponse; initView runs
                            // before completeLoading so the list already holds data when it
                            // becomes visible.
                            mBankOfferDataObject = ((BankOffersResponse) eventSuccessRequestData.getData().getValue()).getBankOfferDataObject();
                            getMvpView().initView(mBankOfferDataObject);
                            getMvpView().completeLoading();
                            break;

                        default:
                            break;
                    }
                }
                break;

                case FAIL_REQUEST: {

                    // Released on any failure too, whatever the action code.
                    undisposable(mDisposable);
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;

                    if (event.getActionCode() == Action.GET_BANK_OFFERS_NEW) {

                        // DEFAULT_ERROR shows the message from the error data, REQUEST_ERROR
                        // passes the throwable; any other kind leaves the screen as it is.
                        switch (eventFailRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());

                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                break;
                            default:
                                break;
                        }

                    }

                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads from StateManager, not from the Bundle; the value may be null and is passed to
        // initView as it is.
        mBankOfferDataObject = StateManager.getInstance().getData(OFFERS, BankOfferDataObject.class);
        getMvpView().initView(mBankOfferDataObject);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // The Bundle is left untouched; the current field, null if nothing has loaded yet, is
        // handed to StateManager.
        StateManager.getInstance().setData(OFFERS, mBankOfferDataObject);
    }
}
