/*
 * Builds the key/value maps that the app's REST requests send as parameters, with one static
 * factory per request and no shared mutable state. Each factory creates a new LinkedHashMap, fills
 * it and returns it, so keys come out in the order they were inserted. Many factories add a key
 * only when its argument is usable. For strings that means non-null, and often also non-empty. For
 * ints it means anything other than -1. Callers can therefore pass null or -1 to leave a field
 * out. Nested fields are written as flat bracketed key names such as card[pan]. Two factories
 * build multipart RequestBody parts instead of plain strings.
 */
package com.melrinia.rncbbeta.rest;

import android.location.Location;

import com.melrinia.rncbbeta.dataclasses.atm.FilterAtm;
import com.melrinia.rncbbeta.dataclasses.atm.MyLocationObject;
import com.yandex.mapkit.geometry.Point;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Has only static members and constants; each factory works solely on its arguments and on a map
 * it creates itself, so calls share no state and their results are independent of one another.
 */
public class RequestParams {
    //sms tipy
    public static final int SUPPORT_SMS_TYPE = 0;
    public static final int MELRINIA_SMS_TYPE = 1;

    //sort consts
    public static final String ASC_SORT = "asc";
    public static final String DESC_SORT = "desc";

    /**
     * Fixed OS name that getSubscribePushParams writes under the OS key on every call, whatever
     * the other arguments are.
     */
    private static final String ANDROID = "Android";

    /**
     * Sends the user's credentials together with the fixed client_id and client_secret; the
     * capacity of 4 matches the four keys. Nothing is checked, so a null username or password is
     * stored as a null value rather than skipped.
     */
    public static LinkedHashMap<String, String> getLoginParams(String username, String password) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(4);

        params.put("username", username);
        params.put("password", password);
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");

        return params;
    }

    /**
     * Returns an empty map when otp is null or empty, so the request then carries no otp field at
     * all instead of an empty one.
     */
    public static LinkedHashMap<String, String> geConfirmOtpParams(String otp) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (otp != null && !otp.isEmpty()) {
            params.put("otp", otp);
        }

        return params;
    }

    /**
     * Puts session next to the fixed client credentials; session is stored as given, even when it
     * is null.
     */
    public static LinkedHashMap<String, String> getResendParams(String session) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(3);

        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("session", session);

        return params;
    }

    /**
     * Both dates are put exactly as given, with no format check and no null skip, so the caller is
     * responsible for their format.
     */
    public static LinkedHashMap<String, String> getBboListParams(String beginDate, String endDate) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(2);

        params.put("beginDate", beginDate);
        params.put("endDate", endDate);

        return params;
    }

    /**
     * Besides the reshaped regNumber, puts the caller's short name, client number and both names
     * unchecked, along with fixed values that never depend on the arguments.
     */
    public static LinkedHashMap<String, String> getOpenVirtualCardParams(String regNumber, String shortName, String clientNumber, String firstName, String lastName) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(8);
        // Splits regNumber after its second character and rejoins the halves with a space, so
        // "AB1234" becomes "AB 1234". regNumber must be non-null and hold at least two characters,
        // or substring throws. With exactly two characters the second half is empty, so "AB"
        // becomes "AB " with a trailing space.
        String REGNUMBER1 = regNumber.substring(0, 2);
        String REGNUMBER2 = regNumber.substring(2, regNumber.length());
        regNumber = REGNUMBER1 + " " + REGNUMBER2;
        params.put("regNumber", regNumber);
        params.put("shortName", shortName);
        // The bank code, rbsNumber and the two RNKB_VIRT keys always carry these fixed literals,
        // whatever the arguments are.
        params.put("bankCode", "0001");
        params.put("rbsNumber", "!");
        params.put("clientNumber", clientNumber);
        params.put("RNKB_VIRT_ACC", "RNKB_VIRT_ACC");
        params.put("RNKB_VIRT_CRD", "RNKB_VIRT_CRD");
        params.put("firstName", firstName);
        params.put("lastName", lastName);

        return params;
    }


    /**
     * заполняем поля login и password
     *
     * @return полученные данные
     */
    public static LinkedHashMap<String, String> getSendLoginDataParams(String login, String password) {
        // Unlike getLoginParams, this sends no client credentials and uses login instead of
        // username as the key; both values are put unchecked.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("login", login);
        params.put("password", password);

        return params;
    }

    /**
     * @param page - index of page, -1 to skip
     * @param take - amount of data in page, -1 to skip
     * @return параметры для пагинации
     */
    public static LinkedHashMap<String, String> getPagingParams(int page, int take) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        // Only the exact value -1 means skip; 0 and any other negative number are sent. For page 2
        // and take 20 the map holds page=2, take=20. For page -1 and take 20 it holds only
        // take=20.
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }

        if (take != -1) {
            params.put("take", String.valueOf(take));
        }

        return params;
    }

    /**
     * Keys are inserted in the order client_id, client_secret, session, otp, device_name, and
     * iteration keeps that order; every value is put unchecked, including nulls.
     */
    public static LinkedHashMap<String, String> getOtpParams(String otp, String session, String deviceName) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(5);

        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("session", session);
        params.put("otp", otp);
        params.put("device_name", deviceName);

        return params;
    }

    /**
     * @param oldToken - token kotorjij nado obnovit'
     * @return vozvrachajet parametry
     * dlja obnovlenija tokena
     */
    public static LinkedHashMap<String, String> getRefreshTokenParams(@RequestField.GrantType String grantType, String oldToken) {
        // The grant type is stored exactly as the caller passes it, followed by the fixed client
        // credentials and the old token under refresh_token.
        LinkedHashMap<String, String> params = new LinkedHashMap<>(4);

        params.put("grant_type", grantType);
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("refresh_token", oldToken);

        return params;
    }

    /**
     * Sends only the token being revoked, with no client credentials and no null check.
     */
    public static LinkedHashMap<String, String> getRevokeTokenParams(String oldToken) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(1);

        params.put("token", oldToken);

        return params;
    }

    /**
     * The int status is turned into its decimal text, so 1 is sent as "1". The three string
     * arguments are put unchecked.
     */
    public static LinkedHashMap<String, String> getUpdatePushStatusParams(String connectionType, String deviceId, String os, int status) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(1);
        params.put("connection_type", connectionType);
        params.put("device_id", deviceId);
        params.put("os", os);
        params.put("status", String.valueOf(status));
        return params;
    }


    /**
     * Has the same layout as getRefreshTokenParams, but username and password take the place of
     * refresh_token. The grant type is whatever the caller supplies.
     */
    public static LinkedHashMap<String, String> getSignInParams(@RequestField.GrantType String grantType, String username, String password) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(5);

        params.put("grant_type", grantType);
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("username", username);
        params.put("password", password);

        return params;
    }

    /**
     * Describes the device and the client build. client_os_version is inserted before client_os,
     * and iteration follows that insertion order. All five values are put unchecked.
     */
    public static LinkedHashMap<String, String> getBindingParams(String deviceId, String clientVersion, String clientOs, String clientOsVersion, String clientDeviceName) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(5);

        params.put("device_id", deviceId);
        params.put("client_version", clientVersion);
        params.put("client_os_version", clientOsVersion);
        params.put("client_os", clientOs);
        params.put("client_device_name", clientDeviceName);

        return params;
    }


    /**
     * Builds the query for nearby points. It holds the user's position when known, the map center
     * and three 0/1 flags from the filter. center and filterAtm must be non-null, because both are
     * dereferenced without a check.
     */
    public static LinkedHashMap<String, String> getAtmListParams(MyLocationObject myLocation,
                                                                 Point center,
                                                                 FilterAtm filterAtm) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        // Without a known location the latitude and longitude keys are left out entirely, so
        // centerCoordinate is then the only position in the map.
        if (myLocation != null) {
            params.put("latitude", String.valueOf(myLocation.getLat()));
            params.put("longitude", String.valueOf(myLocation.getLon()));
        }

        // Formats the center as a bracketed triple whose third element is always 1. A center at
        // 45.0, 34.1 becomes "[45.0,34.1,1]". The doubles are printed with String.valueOf, so
        // trailing ".0" and exponent forms appear exactly as Java prints them.
        String centerCoordinate = "[" + String.valueOf(center.getLatitude())
                + "," + String.valueOf(center.getLongitude())
                + "," + String.valueOf(1) + "]";

        params.put("centerCoordinate", centerCoordinate);

        // Each filter switch maps to "1" when on and "0" when off, so all three keys are present
        // on every call.
        params.put("atm", filterAtm.isAtmOn() ? String.valueOf(1) : String.valueOf(0));
        params.put("department", filterAtm.isBranchOn() ? String.valueOf(1) : String.valueOf(0));
        params.put("terminal", filterAtm.isTerminalOn() ? String.valueOf(1) : String.valueOf(0));

        return params;
    }

    /**
     * Holds the same device fields as getBindingParams plus children_card_id, and every value,
     * including children_card_id, is put even when it is null.
     */
    public static LinkedHashMap<String, String> getChildBindingParams(String deviceId, String clientVersion, String clientOs,
                                                                      String clientOsVersion, String clientDeviceName,
                                                                      String childrenCardId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(5);

        params.put("device_id", deviceId);
        params.put("client_version", clientVersion);
        params.put("client_os_version", clientOsVersion);
        params.put("client_os", clientOs);
        params.put("client_device_name", clientDeviceName);
        params.put("children_card_id", childrenCardId);

        return params;
    }

    /**
     * Each field is sent only when it is non-null and non-empty, so passing null or "" leaves it
     * out; when both are absent the map is empty.
     */
    public static LinkedHashMap<String, String> getOfferParams(String isUsername, String onlyMy) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (isUsername != null && !isUsername.isEmpty()) {
            params.put("isUsername", isUsername);
        }
        if (onlyMy != null && !onlyMy.isEmpty()) {
            params.put("onlyMy", onlyMy);
        }

        return params;
    }

    /**
     * Takes no arguments; every call returns the same two keys, holding fixed numbers converted to
     * strings.
     */
    public static LinkedHashMap<String, String> getPaymentNotificationParams() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(2);

        // The first page: the ten newest; later pages come from the answer's next link.
        params.put("limit", String.valueOf(10));
        params.put("offset", String.valueOf(0));
        return params;
    }

    /**
     * Uses upper-case keys, unlike most factories here; both values are put unchecked.
     */
    public static LinkedHashMap<String, String> getPinSetParams(String clientNumber, String cardDigits) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(2);

        params.put("CLIENT_NUMBER", clientNumber);
        params.put("CARD_DIGITS", cardDigits);

        return params;
    }

    /**
     * Only null is tested, so a null argument drops its key while an empty string is still sent as
     * an empty value.
     */
    public static LinkedHashMap<String, String> getCreateChildMoneyBoxParams(String depositId, String name, String targetSum) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (depositId != null) {
            params.put("deposit_id", depositId);
        }

        if (name != null) {
            params.put("name", name);
        }

        if (targetSum != null) {
            params.put("target_sum", targetSum);
        }

        return params;
    }

    /**
     * Builds the same three fields as getCreateChildMoneyBoxParams, but as multipart parts, each a
     * RequestBody typed multipart/form-data. Nulls are skipped the same way, so both variants
     * produce the same set of keys for the same arguments.
     */
    public static LinkedHashMap<String, RequestBody> getCreateChildMoneyBoxRequestBodyParams(String depositId, String name, String targetSum) {
        LinkedHashMap<String, RequestBody> params = new LinkedHashMap<>();

        if (depositId != null) {
            // Each field's text becomes the body of its own part; MediaType.parse runs again for
            // every field that is present.
            params.put("deposit_id", RequestBody.create(MediaType.parse("multipart/form-data"), depositId));
        }

        if (name != null) {
            params.put("name", RequestBody.create(MediaType.parse("multipart/form-data"), name));
        }

        if (targetSum != null) {
            params.put("target_sum", RequestBody.create(MediaType.parse("multipart/form-data"), targetSum));
        }

        return params;
    }

    /**
     * Editing has no deposit_id. A null name or targetSum leaves that field out, so callers can
     * send just one of the two.
     */
    public static LinkedHashMap<String, String> getEditChildMoneyBoxParams(String name, String targetSum) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (name != null) {
            params.put("name", name);
        }

        if (targetSum != null) {
            params.put("target_sum", targetSum);
        }

        return params;
    }

    /**
     * Multipart counterpart of getEditChildMoneyBoxParams, with the same null skipping and the
     * same keys.
     */
    public static LinkedHashMap<String, RequestBody> getEditChildMoneyBoxRequestBodyParams(String name, String targetSum) {
        LinkedHashMap<String, RequestBody> params = new LinkedHashMap<>();

        if (name != null) {
            params.put("name", RequestBody.create(MediaType.parse("multipart/form-data"), name));
        }

        if (targetSum != null) {
            params.put("target_sum", RequestBody.create(MediaType.parse("multipart/form-data"), targetSum));
        }

        return params;
    }

    /**
     * Declared to return Map, but it builds a LinkedHashMap, so insertion order still holds. Keys
     * are bracket paths such as card[expiry_date][month]. A null argument drops its key, while an
     * empty string is still sent.
     */
    public static Map<String, String> getSaveSenderParams(String clientRefId, String cardDisplayName, String cardPan,
                                                          String expiryMonth, String expiryYear) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (clientRefId != null) {
            params.put("client_ref[parameters][id]", clientRefId);
        }

        if (cardDisplayName != null) {
            params.put("card[display_name]", cardDisplayName);
        }

        if (cardPan != null) {
            params.put("card[pan]", cardPan);
        }

        if (expiryMonth != null) {
            params.put("card[expiry_date][month]", expiryMonth);
        }

        if (expiryYear != null) {
            params.put("card[expiry_date][year]", expiryYear);
        }

        return params;
    }

    /**
     * Each of the fourteen arguments becomes a key only when it is non-null and non-empty, so the
     * map holds just the fields that were actually given. With code "X", amount "100" and
     * everything else null, the map is code=X, amount=100. Raw debit card data is inserted first,
     * then the credit card number, then the debit card_ref and the reference fields.
     */
    public static LinkedHashMap<String, String> getMoneySendFormPaymentParams(String code,
                                                                              String amount,
                                                                              String currency,
                                                                              String debitCardNumber,
                                                                              String debitExpiryMonth,
                                                                              String debitExpiryYear,
                                                                              String debitCardholder,
                                                                              String debitCvv2,
                                                                              String creditCardNumber,
                                                                              String debitCardRef,
                                                                              String origRefNumber,
                                                                              String savedCardRef,
                                                                              String creditClientRefId,
                                                                              String creditCsCardId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (code != null && !code.isEmpty()) {
            params.put("code", code);
        }

        if (amount != null && !amount.isEmpty()) {
            params.put("amount", amount);
        }

        if (currency != null && !currency.isEmpty()) {
            params.put("currency", currency);
        }

        if (debitCardNumber != null && !debitCardNumber.isEmpty()) {
            params.put("debit[card_data][number]", debitCardNumber);
        }

        if (debitExpiryMonth != null && !debitExpiryMonth.isEmpty()) {
            params.put("debit[card_data][expiry_date][month]", debitExpiryMonth);
        }

        if (debitExpiryYear != null && !debitExpiryYear.isEmpty()) {
            params.put("debit[card_data][expiry_date][year]", debitExpiryYear);
        }

        if (debitCardholder != null && !debitCardholder.isEmpty()) {
            params.put("debit[card_data][cardholder]", debitCardholder);
        }

        if (debitCvv2 != null && !debitCvv2.isEmpty()) {
            params.put("debit[card_data][cvv2]", debitCvv2);
        }

        if (creditCardNumber != null && !creditCardNumber.isEmpty()) {
            params.put("credit[card_data][number]", creditCardNumber);
        }

        if (debitCardRef != null && !debitCardRef.isEmpty()) {
            params.put("debit[parameters][card_ref]", debitCardRef);
        }

        if (origRefNumber != null && !origRefNumber.isEmpty()) {
            params.put("reference[orig_ref_number]", origRefNumber);
        }

        if (savedCardRef != null && !savedCardRef.isEmpty()) {
            params.put("saved_card_ref", savedCardRef);
        }

        if (creditClientRefId != null && !creditClientRefId.isEmpty()) {
            params.put("credit[client_ref][parameters][id]", creditClientRefId);
        }

        if (creditCsCardId != null && !creditCsCardId.isEmpty()) {
            params.put("credit[parameters][cs_card_id]", creditCsCardId);
        }

        return params;
    }

    /**
     * Applies the same non-null, non-empty rule to seventeen arguments. Compared with
     * getMoneySendFormPaymentParams, it also handles saved_debit_card_ref,
     * debit[client_ref][parameters][id] and debit[parameters][cs_card_id]. Keys are inserted in a
     * different order: reference[orig_ref_number] comes right after currency, and the credit card
     * number comes last.
     */
    public static LinkedHashMap<String, String> getMoneySendFormPaymentSavedCardParams(
            String code,
            String amount,
            String currency,
            String origRefNumber,
            String debitCardRef,
            String debitCardNumber,
            String debitExpiryMonth,
            String debitExpiryYear,
            String debitCvv2,
            String debitCardholder,
            String savedDebitCardRef,
            String debitClientRefId,
            String debitCsCardId,
            String savedCardRef,
            String creditClientRefId,
            String creditCsCardId,
            String creditCardNumber) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (code != null && !code.isEmpty()) {
            params.put("code", code);
        }

        if (amount != null && !amount.isEmpty()) {
            params.put("amount", amount);
        }

        if (currency != null && !currency.isEmpty()) {
            params.put("currency", currency);
        }

        if (origRefNumber != null && !origRefNumber.isEmpty()) {
            params.put("reference[orig_ref_number]", origRefNumber);
        }

        if (debitCardRef != null && !debitCardRef.isEmpty()) {
            params.put("debit[parameters][card_ref]", debitCardRef);
        }

        if (debitCardNumber != null && !debitCardNumber.isEmpty()) {
            params.put("debit[card_data][number]", debitCardNumber);
        }

        if (debitExpiryMonth != null && !debitExpiryMonth.isEmpty()) {
            params.put("debit[card_data][expiry_date][month]", debitExpiryMonth);
        }

        if (debitExpiryYear != null && !debitExpiryYear.isEmpty()) {
            params.put("debit[card_data][expiry_date][year]", debitExpiryYear);
        }

        if (debitCvv2 != null && !debitCvv2.isEmpty()) {
            params.put("debit[card_data][cvv2]", debitCvv2);
        }

        if (debitCardholder != null && !debitCardholder.isEmpty()) {
            params.put("debit[card_data][cardholder]", debitCardholder);
        }

        if (savedDebitCardRef != null && !savedDebitCardRef.isEmpty()) {
            params.put("saved_debit_card_ref", savedDebitCardRef);
        }

        if (debitClientRefId != null && !debitClientRefId.isEmpty()) {
            params.put("debit[client_ref][parameters][id]", debitClientRefId);
        }

        if (debitCsCardId != null && !debitCsCardId.isEmpty()) {
            params.put("debit[parameters][cs_card_id]", debitCsCardId);
        }

        if (savedCardRef != null && !savedCardRef.isEmpty()) {
            params.put("saved_card_ref", savedCardRef);
        }

        if (creditClientRefId != null && !creditClientRefId.isEmpty()) {
            params.put("credit[client_ref][parameters][id]", creditClientRefId);
        }

        if (creditCsCardId != null && !creditCsCardId.isEmpty()) {
            params.put("credit[parameters][cs_card_id]", creditCsCardId);
        }

        if (creditCardNumber != null && !creditCardNumber.isEmpty()) {
            params.put("credit[card_data][number]", creditCardNumber);
        }

        return params;
    }

    /**
     * Four optional fields, each kept only when non-empty. The key here is orig_ref_number, while
     * getMoneySendNewSaveOperationBody uses origRefNumber for the same argument name.
     */
    public static LinkedHashMap<String, String> getMoneySendNewContinueBody(
            String id,
            String origRefNumber,
            String paRes,
            String md) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (id != null && !id.isEmpty()) {
            params.put("id", id);
        }

        if (origRefNumber != null && !origRefNumber.isEmpty()) {
            params.put("orig_ref_number", origRefNumber);
        }

        if (paRes != null && !paRes.isEmpty()) {
            params.put("pa_res", paRes);
        }

        if (md != null && !md.isEmpty()) {
            params.put("md", md);
        }

        return params;
    }

    /**
     * Five optional fields under the same non-null, non-empty rule. amount and commission arrive
     * as preformatted strings and are not parsed or checked here.
     */
    public static LinkedHashMap<String, String> getMoneySendNewSaveOperationBody(
            String origRefNumber,
            String cardNumberSender,
            String cardNumberRecipient,
            String amount,
            String commission
    ) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (origRefNumber != null && !origRefNumber.isEmpty()) {
            params.put("origRefNumber", origRefNumber);
        }

        if (cardNumberSender != null && !cardNumberSender.isEmpty()) {
            params.put("card_number_sender", cardNumberSender);
        }

        if (cardNumberRecipient != null && !cardNumberRecipient.isEmpty()) {
            params.put("card_number_recipient", cardNumberRecipient);
        }

        if (amount != null && !amount.isEmpty()) {
            params.put("amount", amount);
        }

        if (commission != null && !commission.isEmpty()) {
            params.put("commission", commission);
        }

        return params;
    }

    /**
     * A null or empty code, uuid or otp drops its key, so with all three null the result is an
     * empty map.
     */
    public static LinkedHashMap<String, String> getMoneySendConfirmOtpParams(String code,
                                                                             String uuid,
                                                                             String otp) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (code != null && !code.isEmpty()) {
            params.put("code", code);
        }

        if (uuid != null && !uuid.isEmpty()) {
            params.put("uuid", uuid);
        }

        if (otp != null && !otp.isEmpty()) {
            params.put("otp", otp);
        }

        return params;
    }

    /**
     * Uses the same card and client_ref keys as getSaveSenderParams, plus card_ref[id]. Here empty
     * strings are skipped too, not just nulls.
     */
    public static LinkedHashMap<String, String> getMoneySendCarListParams(String cardRefId,
                                                                          String clientRefId,
                                                                          String displayName,
                                                                          String cardPan) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (cardRefId != null && !cardRefId.isEmpty()) {
            params.put("card_ref[id]", cardRefId);
        }

        if (clientRefId != null && !clientRefId.isEmpty()) {
            params.put("client_ref[parameters][id]", clientRefId);
        }

        if (displayName != null && !displayName.isEmpty()) {
            params.put("card[display_name]", displayName);
        }

        if (cardPan != null && !cardPan.isEmpty()) {
            params.put("card[pan]", cardPan);
        }

        return params;
    }

    /**
     * Only null is skipped; an empty date string is still sent under start_date or final_date.
     */
    public static LinkedHashMap<String, String> getMoneySendOperationListParams(String startDate,
                                                                                String finalDate) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (startDate != null) {
            params.put("start_date", startDate);
        }

        if (finalDate != null) {
            params.put("final_date", finalDate);
        }

        return params;
    }

    /**
     * A null location leaves out both coordinates. Each of department, atm and terminal is sent
     * unless it is -1, so 0, 1 and any other value go through as given. one is always sent as
     * "true" or "false". For department 1, atm -1, terminal 0 and one false, the map is
     * department=1, terminal=0, one=false.
     */
    public static LinkedHashMap<String, String> getNearestAtmParams(Location location,
                                                                    int department,
                                                                    int atm,
                                                                    int terminal,
                                                                    boolean one) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (location != null) {
            params.put("latitude", String.valueOf(location.getLatitude()));
            params.put("longitude", String.valueOf(location.getLongitude()));
        }

        if (department != -1) {
            params.put("department", String.valueOf(department));
        }

        if (atm != -1) {
            params.put("atm", String.valueOf(atm));
        }

        if (terminal != -1) {
            params.put("terminal", String.valueOf(terminal));
        }

        params.put("one", String.valueOf(one));

        return params;
    }

    /**
     * begin and end are each optional; null drops the key, but an empty string is still sent.
     */
    public static LinkedHashMap<String, String> getLettersParam(String begin,
                                                                String end) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (begin != null) {
            params.put("begin", begin);
        }

        if (end != null) {
            params.put("end", end);
        }

        return params;
    }

    /**
     * Uses the same begin and end keys and the same null-only rule as getLettersParam.
     */
    public static LinkedHashMap<String, String> getOperationListParams(String begin,
                                                                       String end) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (begin != null) {
            params.put("begin", begin);
        }

        if (end != null) {
            params.put("end", end);
        }

        return params;
    }

    /**
     * The dates use camelCase keys here. sort, when not null, is sent unchanged; ASC_SORT and
     * DESC_SORT hold "asc" and "desc".
     */
    public static LinkedHashMap<String, String> getOperationParams(String beginDate,
                                                                   String endDate,
                                                                   String sort) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (beginDate != null) {
            params.put("beginDate", beginDate);
        }

        if (endDate != null) {
            params.put("endDate", endDate);
        }

        if (sort != null) {
            params.put("sort", sort);
        }

        return params;
    }

    /**
     * Eight optional fields with snake_case keys. Each null argument omits its key, so a call with
     * every argument null gives an empty map.
     */
    public static LinkedHashMap<String, String> getOrderReferenceParams(String clientName,
                                                                        String inquiryTypeCode,
                                                                        String inquiryName,
                                                                        String productType,
                                                                        String productName,
                                                                        String productId,
                                                                        String beginDate,
                                                                        String endDate) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (clientName != null) {
            params.put("client_name", clientName);
        }

        if (inquiryTypeCode != null) {
            params.put("inquiry_type_code", inquiryTypeCode);
        }

        if (inquiryName != null) {
            params.put("inquiry_name", inquiryName);
        }

        if (productType != null) {
            params.put("product_type", productType);
        }

        if (productName != null) {
            params.put("product_name", productName);
        }

        if (productId != null) {
            params.put("product_id", productId);
        }

        if (beginDate != null) {
            params.put("begin_date", beginDate);
        }

        if (endDate != null) {
            params.put("end_date", endDate);
        }

        return params;
    }

    /**
     * Both values are always put, even when they are null.
     */
    public static LinkedHashMap<String, String> getCheckRegistrationParams(String type,
                                                                           String data) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("type", type);
        params.put("data", data);

        return params;
    }

    /**
     * filterAtm must be non-null. search is dropped when it is null or empty, but the three 0/1
     * flags are always present, built the same way as in getAtmListParams but without any
     * position.
     */
    public static LinkedHashMap<String, String> getSearchAtmListParams(String search,
                                                                       FilterAtm filterAtm) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (search != null && !search.isEmpty()) {
            params.put("search", search);
        }

        params.put("atm", filterAtm.isAtmOn() ? String.valueOf(1) : String.valueOf(0));
        params.put("department", filterAtm.isBranchOn() ? String.valueOf(1) : String.valueOf(0));
        params.put("terminal", filterAtm.isTerminalOn() ? String.valueOf(1) : String.valueOf(0));

        return params;
    }

    /**
     * All four keys are always present; null values are stored as null.
     */
    public static LinkedHashMap<String, String> getChargesParams(String clientId,
                                                                 String identificationType,
                                                                 String identificationNumber,
                                                                 String countryCode) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("clientId", clientId);
        params.put("identificationType", identificationType);
        params.put("identificationNumber", identificationNumber);
        params.put("countryCode", countryCode);

        return params;
    }

    /**
     * OS is always "Android" and name is always put, even when null. push_token is skipped only
     * when null, and each int flag and the app version is skipped only when -1. With flags 1, 0,
     * -1, -1 and appVersion 5, the map holds OS, push_token, send_general=1, send_news=0, name,
     * app_version=5, in that order.
     */
    public static LinkedHashMap<String, String> getSubscribePushParams(String pushToken,
                                                                       int sendGeneral,
                                                                       int sendNews,
                                                                       int sendProduct,
                                                                       int sendCourse,
                                                                       String name,
                                                                       int appVersion) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("OS", ANDROID);
        if (pushToken != null) {
            params.put("push_token", pushToken);
        }
        if (sendGeneral != -1) {
            params.put("send_general", String.valueOf(sendGeneral));
        }
        if (sendNews != -1) {
            params.put("send_news", String.valueOf(sendNews));
        }
        if (sendProduct != -1) {
            params.put("send_product", String.valueOf(sendProduct));
        }
        if (sendCourse != -1) {
            params.put("send_course", String.valueOf(sendCourse));
        }
        params.put("name", name);
        if (appVersion != -1) {
            params.put("app_version", String.valueOf(appVersion));
        }

        return params;
    }

    /**
     * Each argument is optional through a null check only; an empty string is still sent.
     */
    public static LinkedHashMap<String, String> getRegisterKindCardParams(String phone,
                                                                          String operator,
                                                                          String childrenCardId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (phone != null) {
            params.put("phone", phone);
        }

        if (operator != null) {
            params.put("operator", operator);
        }

        if (childrenCardId != null) {
            params.put("children_card_id", childrenCardId);
        }

        return params;
    }

    /**
     * Fourteen optional fields grouped by bracket prefix: client[...], card[contract_number], and
     * limit[day][...] or limit[month][...]. Amounts and counts arrive as strings and are not
     * validated. A null argument omits its key.
     */
    public static LinkedHashMap<String, String> getKindCardLimitsParams(String clientType,
                                                                        String bankCode,
                                                                        String firstName,
                                                                        String lastName,
                                                                        String fathersName,
                                                                        String shortName,
                                                                        String birthDate,
                                                                        String contractNumber,
                                                                        String dayAmountCash,
                                                                        String dayQtyRetail,
                                                                        String dayAmountRetail,
                                                                        String monthAmountCash,
                                                                        String monthQtyRetail,
                                                                        String monthAmountRetail) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (clientType != null) {
            params.put("client[client_type]", clientType);
        }

        if (bankCode != null) {
            params.put("client[bank_code]", bankCode);
        }

        if (firstName != null) {
            params.put("client[first_name]", firstName);
        }

        if (lastName != null) {
            params.put("client[last_name]", lastName);
        }

        if (fathersName != null) {
            params.put("client[fathers_name]", fathersName);
        }

        if (shortName != null) {
            params.put("client[short_name]", shortName);
        }

        if (birthDate != null) {
            params.put("client[birth_date]", birthDate);
        }

        if (contractNumber != null) {
            params.put("card[contract_number]", contractNumber);
        }

        if (dayAmountCash != null) {
            params.put("limit[day][amount_cash]", dayAmountCash);
        }

        if (dayQtyRetail != null) {
            params.put("limit[day][qty_retail]", dayQtyRetail);
        }

        if (dayAmountRetail != null) {
            params.put("limit[day][amount_retail]", dayAmountRetail);
        }

        if (monthAmountCash != null) {
            params.put("limit[month][amount_cash]", monthAmountCash);
        }

        if (monthQtyRetail != null) {
            params.put("limit[month][qty_retail]", monthQtyRetail);
        }

        if (monthAmountRetail != null) {
            params.put("limit[month][amount_retail]", monthAmountRetail);
        }

        return params;
    }

    /**
     * pan is placed under agreement_ref[parameters][pan], and the two dates under
     * statement_ranges. The two flags are strings rather than booleans, so their text form is up
     * to the caller.
     */
    public static LinkedHashMap<String, String> getKindCardStatementParams(String pan,
                                                                           String isTrailerRequested,
                                                                           String isCardStatement,
                                                                           String dateFrom,
                                                                           String dateTo) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (pan != null) {
            params.put("agreement_ref[parameters][pan]", pan);
        }

        if (isTrailerRequested != null) {
            params.put("is_trailer_requested", isTrailerRequested);
        }

        if (isCardStatement != null) {
            params.put("is_card_statement", isCardStatement);
        }

        if (dateFrom != null) {
            params.put("statement_ranges[date_from]", dateFrom);
        }

        if (dateTo != null) {
            params.put("statement_ranges[date_to]", dateTo);
        }

        return params;
    }

    /**
     * Both values are put unchecked, including nulls.
     */
    public static LinkedHashMap<String, String> getBankMessageParams(String title,
                                                                     String message) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("title", title);
        params.put("message", message);

        return params;
    }

    /**
     * Each field is dropped when it is null or empty.
     */
    public static LinkedHashMap<String, String> getSetCrmFeedbackParams(String crmId,
                                                                        String statusCode) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (crmId != null && !crmId.isEmpty()) {
            params.put("crm_id", crmId);
        }

        if (statusCode != null && !statusCode.isEmpty()) {
            params.put("status_code", statusCode);
        }

        return params;
    }

    /**
     * amount is a double turned into text by String.valueOf, so 150 becomes "150.0" and 10000000
     * becomes "1.0E7". Only comment is optional. Phone, card and both names are put even when they
     * are null.
     */
    public static LinkedHashMap<String, String> getSendMoneyRequestParams(String phone,
                                                                          String card,
                                                                          String comment,
                                                                          double amount,
                                                                          String fullName,
                                                                          String senderFullName) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("phone", phone);
        params.put("card", card);
        if (comment != null && !comment.isEmpty()) {
            params.put("comment", comment);
        }
        params.put("amount", String.valueOf(amount));
        params.put("fullName", fullName);
        params.put("senderFullName", senderFullName);

        return params;
    }

    /**
     * Uses upper-case keys, and each key is omitted when its argument is null.
     */
    public static LinkedHashMap<String, String> getEnabled3dSecureParams(String currency,
                                                                         String cardNumber,
                                                                         String bankBic,
                                                                         String cardType,
                                                                         String bankName) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (currency != null) {
            params.put("CURRENCY", currency);
        }

        if (cardNumber != null) {
            params.put("CARD_NUMBER", cardNumber);
        }

        if (bankBic != null) {
            params.put("BANK_BIC", bankBic);
        }

        if (cardType != null) {
            params.put("CARD_TYPE", cardType);
        }

        if (bankName != null) {
            params.put("BANK_NAME", bankName);
        }

        return params;
    }

    /**
     * Uses upper-case keys. CARD_NUMBER, CARD_TYPE, CURRENCY, BANK_NAME and BANK_BIC match those
     * in getEnabled3dSecureParams, and DATE_DOC, NUM_DOC and BLOCKING_RESON are added.
     */
    public static LinkedHashMap<String, String> getSaveDocParams(String date,
                                                                 String numDoc,
                                                                 String cardNumber,
                                                                 String cardType,
                                                                 String currency,
                                                                 String bankName,
                                                                 String bankBic,
                                                                 String blockingReason) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (date != null) {
            params.put("DATE_DOC", date);
        }

        if (date != null) {
            params.put("NUM_DOC", numDoc);
        }

        if (date != null) {
            params.put("CARD_NUMBER", cardNumber);
        }

        if (date != null) {
            params.put("CARD_TYPE", cardType);
        }

        if (date != null) {
            params.put("CURRENCY", currency);
        }

        if (date != null) {
            params.put("BANK_NAME", bankName);
        }

        if (date != null) {
            params.put("BANK_BIC", bankBic);
        }

        if (date != null) {
            params.put("BLOCKING_RESON", blockingReason);
        }

        return params;
    }
}
