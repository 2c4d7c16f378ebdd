/*
 * Converts support-API Retrofit responses into callback outcomes. handle checks the HTTP result
 * first, then the status block inside the parsed body. Only when that status code equals
 * SUCCESS_ERROR_CODE does it call getDataFromResponse, which picks the payload out of the concrete
 * response subtype. Failures become ErrorData built either from the server's description or from
 * string resources read through FieldConverter, and ErrorKind.SUPPORT_UNAUTHORIZED_ERROR is used
 * only for HTTP 401. The constructor is private, so callers get the one shared instance through
 * newInstance.
 */
package com.melrinia.rncbbeta.base.response.handler;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.base.response.callback.IBaseResponseCallback;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.rest.response.AppInfoResponse;
import com.melrinia.rncbbeta.rest.response.AtmListResponse;
import com.melrinia.rncbbeta.rest.response.AtmResponse;
import com.melrinia.rncbbeta.rest.response.BboListResponse;
import com.melrinia.rncbbeta.rest.response.BindingResponse;
import com.melrinia.rncbbeta.rest.response.DebitListResponse;
import com.melrinia.rncbbeta.rest.response.ExchangeResponse;
import com.melrinia.rncbbeta.rest.response.InformationalBannerResponse;
import com.melrinia.rncbbeta.rest.response.KindCardLimitsResponse;
import com.melrinia.rncbbeta.rest.response.KindCardStatementResponse;
import com.melrinia.rncbbeta.rest.response.LegalSupportResponse;
import com.melrinia.rncbbeta.rest.response.MoneyBoxListResponse;
import com.melrinia.rncbbeta.rest.response.MoneyBoxResponse;
import com.melrinia.rncbbeta.rest.response.MoneySendNewBanksResponse;
import com.melrinia.rncbbeta.rest.response.MoneySendNewInfoResponse;
import com.melrinia.rncbbeta.rest.response.MoneySendNewOperationResponse;
import com.melrinia.rncbbeta.rest.response.MoneySendNewOtpResponse;
import com.melrinia.rncbbeta.rest.response.NewsDetailResponse;
import com.melrinia.rncbbeta.rest.response.NewsResponse;
import com.melrinia.rncbbeta.rest.response.NotificationDetailResponse;
import com.melrinia.rncbbeta.rest.response.NotificationResponse;
import com.melrinia.rncbbeta.rest.response.OfferDetailResponse;
import com.melrinia.rncbbeta.rest.response.OfferResponse;
import com.melrinia.rncbbeta.rest.response.PublicNotificationResponse;
import com.melrinia.rncbbeta.rest.response.PushSettingsResponse;
import com.melrinia.rncbbeta.rest.response.TaxRecoupmentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.Gson;

import retrofit2.Response;

public class SupportApiResponseHandler implements IBaseResponseHandler {
    /**
     * Shared instance; it stays null until newInstance is first called.
     */
    private static SupportApiResponseHandler mInstance;

    private SupportApiResponseHandler() {
    }

    /**
     * Parses a raw JSON error body into the base response type so its status description can be
     * read; within this class it is used only for HTTP 403 bodies, and Gson throws on malformed
     * JSON, which handle catches.
     */
    private BaseSupportApiResponse getBaseSupportApiResponse(String response) {
        return new Gson().fromJson(response, BaseSupportApiResponse.class);
    }

    /**
     * Chooses the payload that the callback receives from the runtime type of the body. The first
     * matching branch wins, so a new response type must be added above any of its supertypes and
     * above the final BaseSupportApiResponse branch, or it will never be reached.
     */
    private Pair<Object> getDataFromResponse(BaseSupportApiResponse response) {
        if (response instanceof OfferResponse) {
            return new Pair<>(((OfferResponse) response).getOfferList());
        } else if (response instanceof NewsResponse) {
            return new Pair<>(((NewsResponse) response).getNewsList());
        } else if (response instanceof ExchangeResponse) {
            return new Pair<>(((ExchangeResponse) response).getExchange());
        } else if (response instanceof AtmResponse) {
            AtmResponse atmResponseObject = (AtmResponse) response;
            // A missing or empty ATM list yields a Pair holding null instead of an error;
            // otherwise only the first ATM is passed on, so a list of three gives its element 0.
            if (atmResponseObject.getAtmList() != null && atmResponseObject.getAtmList().size() != 0) {
                return new Pair<>(((AtmResponse) response).getAtmList().get(0));
            } else {
                return new Pair<>(null);
            }
        } else if (response instanceof AtmListResponse) {
            return new Pair<>(((AtmListResponse) response).getAtmList());
        } else if (response instanceof PushSettingsResponse) {
            return new Pair<>(((PushSettingsResponse) response).getPush());
        } else if (response instanceof NewsDetailResponse) {
            return new Pair<>(((NewsDetailResponse) response).getNews());
        } else if (response instanceof OfferDetailResponse) {
            return new Pair<>(((OfferDetailResponse) response).getOffer());
        } else if (response instanceof NotificationResponse) {
            return new Pair<>(((NotificationResponse) response).getNotificationResponseObject());
        } else if (response instanceof NotificationDetailResponse) {
            return new Pair<>(((NotificationDetailResponse) response).getNotification());
        } else if (response instanceof AppInfoResponse) {
            return new Pair<>(((AppInfoResponse) response).getAppInfo());
        } else if (response instanceof BboListResponse) {
            // BboListResponse is passed whole instead of having a field unwrapped.
            return new Pair<>(response);
        } else if (response instanceof PublicNotificationResponse) {
            return new Pair<>(((PublicNotificationResponse) response).getPublicNotification());
        } else if (response instanceof BindingResponse) {
            return new Pair<>(((BindingResponse) response).getApiToken());
        } else if (response instanceof TaxRecoupmentResponse) {
            return new Pair<>(((TaxRecoupmentResponse) response).getTaxRecoupmentList());
        } else if (response instanceof DebitListResponse) {
            return new Pair<>(((DebitListResponse) response).getDebitDataList());
        } else if (response instanceof LegalSupportResponse) {
            return new Pair<>(((LegalSupportResponse) response).getLegalSupportList());
        } else if (response instanceof MoneySendNewBanksResponse) {
            return new Pair<>(((MoneySendNewBanksResponse) response).getMoneySendNewBanksList());
        } else if (response instanceof MoneySendNewInfoResponse) {
            return new Pair<>(((MoneySendNewInfoResponse) response).getMoneySendNewInfo());
        } else if (response instanceof MoneySendNewOperationResponse) {
            return new Pair<>(((MoneySendNewOperationResponse) response).getOperationList());
        } else if (response instanceof KindCardLimitsResponse) {
            return new Pair<>(((KindCardLimitsResponse) response).getKindCardLimits());
        } else if (response instanceof KindCardStatementResponse) {
            return new Pair<>(((KindCardStatementResponse) response).getData());
        } else if (response instanceof MoneySendNewOtpResponse) {
            return new Pair<>(((MoneySendNewOtpResponse) response).getMoneySendOtp());
        } else if (response instanceof MoneyBoxListResponse) {
            return new Pair<>(((MoneyBoxListResponse) response).getChildMoneyBoxList());
        } else if (response instanceof MoneyBoxResponse) {
            return new Pair<>(((MoneyBoxResponse) response).getChildMoneyBox());
        } else if (response instanceof InformationalBannerResponse) {
            return new Pair<>(((InformationalBannerResponse) response).getInformationalBanner());
        } else if (response instanceof BaseSupportApiResponse) {
            return new Pair<>(response);
        } else {
            return null;
        }
    }

    /**
     * Creates the single instance on the first call; every later call returns the same object.
     */
    public static SupportApiResponseHandler newInstance() {
        if (mInstance == null) mInstance = new SupportApiResponseHandler();
        return mInstance;
    }

    /**
     * Checks run in this order: null response, HTTP success, the body's status block, then its
     * status code. Each path ends in at most one callback call, and a null callback means the
     * outcome is dropped.
     */
    public <V extends IBaseResponseCallback> void handle(int requestCode, Response response, V callback) {
        if (response != null) {
            if (response.isSuccessful()) {
                // The body is assumed to be a BaseSupportApiResponse; any other body type makes
                // this cast throw a ClassCastException, which is not caught here.
                BaseSupportApiResponse baseSupportApiResponse = (BaseSupportApiResponse) response.body();
                // A body without a status block counts as a failure even though the HTTP call
                // succeeded.
                if (baseSupportApiResponse.getBaseSupportStatusResponse() != null) {
                    // HTTP success alone is not enough, because the body's own status code must
                    // also be 0; for example, a 200 response that carries status code 7 is
                    // reported through onError.
                    if (baseSupportApiResponse.getBaseSupportStatusResponse().getStatusCode() == SUCCESS_ERROR_CODE) {
                        if (callback != null) {
                            callback.onSuccess(requestCode, getDataFromResponse((BaseSupportApiResponse) response.body()));
                        }
                    } else {
                        // When a description is present, ErrorData gets both the server's text and
                        // the status code; for example, code 7 with the description "Limit
                        // exceeded" becomes ErrorData("Limit exceeded", 7). Without a description
                        // the default message is used and the code is dropped.
                        if (baseSupportApiResponse.getBaseSupportStatusResponse().getDescription() != null) {
                            if (callback != null) {
                                callback.onError(ErrorKind.DEFAULT_ERROR, requestCode, new ErrorData(baseSupportApiResponse.getBaseSupportStatusResponse().getDescription(), baseSupportApiResponse.getBaseSupportStatusResponse().getStatusCode()));
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(ErrorKind.DEFAULT_ERROR, requestCode, new ErrorData(FieldConverter.getString(R.string.message_error_default)));
                            }
                        }
                    }
                } else {
                    // This uses the same fallback message as a failed status that has no
                    // description.
                    if (callback != null) {
                        callback.onError(ErrorKind.DEFAULT_ERROR, requestCode, new ErrorData(FieldConverter.getString(R.string.message_error_default)));
                    }
                }
            } else {
                // Non-2xx responses are told apart by HTTP code alone, and the error body is read
                // only for 403.
                switch (response.code()) {
                    // A 400 gets the universal error text instead of the default message.
                    case ERROR_400:
                        if (callback != null) {
                            callback.onError(ErrorKind.DEFAULT_ERROR, requestCode, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                        }
                        break;
                    // 401 is the only case that reports a separate ErrorKind, so callers can
                    // branch on an unauthorized support session apart from other errors.
                    case ERROR_401:
                        if (callback != null) {
                            callback.onError(ErrorKind.SUPPORT_UNAUTHORIZED_ERROR, requestCode, new ErrorData(FieldConverter.getString(R.string.message_support_error_un_authorized)));
                        }
                        break;
                    case ERROR_403:
                        try {
                            // errorBody().string() consumes the body, so it can be read only once.
                            // I/O failures, malformed JSON and a null error body all fall through
                            // to the catch below, which reports the default message.
                            BaseSupportApiResponse baseSupportApiResponse = getBaseSupportApiResponse(response.errorBody().string());
                            if (baseSupportApiResponse != null) {
                                // Only the description is passed on here, without the status code,
                                // unlike the failure path for 2xx responses; a body with no status
                                // block throws and ends in the catch.
                                callback.onError(ErrorKind.DEFAULT_ERROR, requestCode, new ErrorData(baseSupportApiResponse.getBaseSupportStatusResponse().getDescription()));
                            } else {
                                if (callback != null) {
                                    callback.onError(ErrorKind.DEFAULT_ERROR, requestCode, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                }
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.onError(ErrorKind.DEFAULT_ERROR, requestCode, new ErrorData(FieldConverter.getString(R.string.message_error_default)));
                            }
                        }
                        break;
                    // Every other code, including 500 and 503 although constants exist for them,
                    // gets the default message.
                    default:
                        if (callback != null) {
                            callback.onError(ErrorKind.DEFAULT_ERROR, requestCode, new ErrorData(FieldConverter.getString(R.string.message_error_default)));
                        }
                        break;
                }
            }
        } else {
            // A null Response also gets the default message.
            if (callback != null) {
                callback.onError(ErrorKind.DEFAULT_ERROR, requestCode, new ErrorData(FieldConverter.getString(R.string.message_error_default)));
            }
        }
    }
}
