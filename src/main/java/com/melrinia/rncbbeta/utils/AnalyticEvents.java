/*
 * Sends named user-action events to Yandex Metrica and echoes each one to logcat. Every public
 * send method picks a fixed event name, mostly in a "section||action" form, optionally wraps its
 * arguments into string key/value attributes through createParams, and hands both to report.
 * report chooses the Metrica call with or without attributes, then logs. Callers reach the class
 * through a lazily created static instance, and the object keeps no per-instance state. Only the
 * install event reads and writes persistent storage, so it fires once until that stored flag is
 * cleared.
 */
package com.melrinia.rncbbeta.utils;

import android.content.Context;
import android.util.Log;

import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class AnalyticEvents {
    /**
     * Logcat tag for every line written by log, independent of the event name that log receives as
     * its tag argument.
     */
    public static final String TAG = "AnalyticEvents.TAG";
    private static AnalyticEvents analyticEvents;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static AnalyticEvents getInstance() {
        if (analyticEvents == null) {
            analyticEvents = new AnalyticEvents();
        }
        return analyticEvents;
    }

    /**
     * Pairs one attribute name with its string value. It is a non-static inner class, so pairs are
     * built from inside an AnalyticEvents instance, as every sender does.
     */
    private class MetrikaParam {
        String key;
        String value;

        public MetrikaParam(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Builds the attribute map from the pairs in argument order, and a repeated key keeps the last
     * value. With no arguments the map is empty rather than null, so report still takes its
     * attribute branch. Example: ("type","card") and ("response","ok") give {type=card,
     * response=ok}, in HashMap order.
     */
    private Map<String, Object> createParams(MetrikaParam... paramsArray) {
        Map<String, Object> params = new HashMap<>();

        for (MetrikaParam param : paramsArray) {
            params.put(param.key, param.value);
        }

        return params;
    }

    /**
     * Writes one info line such as "tag: gis_gmp||otp + params: {type=card}"; with null params
     * only "tag: gis_gmp||otp" is written.
     */
    private void log(String tag, Map<String, Object> params) {
        Log.i(TAG, "tag: " + tag + (params != null ? " + params: " + params.toString() : ""));
    }

    /**
     * Null params selects the name-only Metrica call, and anything else, including an empty map,
     * is sent as event attributes. The log line comes after the send, so it appears only if the
     * send returned normally.
     */
    private void report(String tag, Map<String, Object> params) {
        if (params != null) {
            YandexMetrica.reportEvent(tag, params);
        } else {
            YandexMetrica.reportEvent(tag);
        }

        log(tag, params);
    }

    /**
     * Unlike most senders, the caller supplies the event name; the button type goes into the
     * "type" attribute.
     */
    public void sendCreditFunctionButtonClickEvent(String tag, String type) {
        report(tag, createParams(new MetrikaParam("type", type)));
    }

    /**
     * The credit senders that follow carry no attributes, so each reaches report with null and is
     * sent by name only.
     */
    public void sendCreditDetailClickEvent() {
        report("credit||credit_details", null);
    }

    public void sendCreditDetailBalanceClickEvent() {
        report("credit||watch_balance", null);
    }

    public void sendCreditHelpButtonClickEvent() {
        report("credit||help", null);
    }

    public void sendCreditActionsInfoButtonClickEvent() {
        report("credit_detailt||about_credit", null);
    }

    public void sendCreditActionsStatementsButtonClickEvent() {
        report("credit_detailt||spravki", null);
    }

    public void sendCreditActionsManagementButtonClickEvent() {
        report("credit_detailt||control_PD", null);
    }

    /*
        user_early_repayment
    */

    public void sendCreditRepaymentAmountErrorEvent() {
        report("user_early_repayment||error_transition", null);
    }

    public void sendCreditRepaymentDateErrorEvent() {
        report("user_early_repayment||error_resolution", null);
    }

    public void sendCreditRepaymentOtpEvent() {
        report("user_early_repayment||otp", null);
    }

    public void sendCreditRepaymentOtpConfirmEvent(String status) {
        report("user_early_repayment||error_transition", createParams(new MetrikaParam("response", status)));
    }

    public void sendCreditFullRepaymentButtonClickEvent() {
        report("user_early_repayment||tap_full_repayment", null);
    }

    public void sendCreditPartialRepaymentButtonClickEvent() {
        report("user_early_repayment||tap_partial_repayment", null);
    }

    /**
     * Records only the "type" attribute. The overload below sends the same event name plus a
     * "reduce_to_cut" attribute, so both forms are counted under one event.
     */
    public void sendCreditRepaymentNextClickEvent(String type) {
        report("user_early_repayment||tap_onwards", createParams(new MetrikaParam("type", type)));
    }

    public void sendCreditRepaymentNextClickEvent(String type, String value) {
        report("user_early_repayment||tap_onwards", createParams(
                new MetrikaParam("type", type),
                new MetrikaParam("reduce_to_cut", value)));
    }

    /**
     * The caller's map is passed straight through as the attributes, and passing null sends the
     * event with none.
     */
    public void sendCreditRepaymentCompleteEvent(Map<String, Object> params) {
        report("user_early_repayment||end", params);
    }

    /*
        report gis-gmp
    */

    public void sendOpenGmpScreenEvent() {
        report("gis_gmp||input", null);
    }

    /**
     * Each gis_gmp sender from here on tags its event with a caller-supplied "type" attribute.
     */
    public void sendGmpSubscriptionDetailEvent(String type) {
        report("gis_gmp||detail", createParams(new MetrikaParam("type", type)));
    }

    public void sendAddSubscriptionEvent(String type) {
        report("gis_gmp||subscription_add", createParams(new MetrikaParam("type", type)));
    }

    public void sendRemoveSubscriptionEvent(String type) {
        report("gis_gmp||subscription_delete", createParams(new MetrikaParam("type", type)));
    }

    public void sendBillDetailEvent(String type) {
        report("gis_gmp||payment_detail", createParams(new MetrikaParam("type", type)));
    }

    public void sendBillDetailErrorEvent(String type) {
        report("gis_gmp||error_detail", createParams(new MetrikaParam("type", type)));
    }

    public void sendBillPaymentOtpEvent(String type) {
        report("gis_gmp||otp", createParams(new MetrikaParam("type", type)));
    }

    public void sendBillPaymentConfirmEvent(String type, String status) {
        report("gis_gmp||payment_confirm_otp", createParams(
                new MetrikaParam("type", type),
                new MetrikaParam("response", status)));
    }

    public void sendBillPaymentSuccessEvent(String type) {
        report("gis_gmp||payment_end", createParams(new MetrikaParam("type", type)));
    }

    public void sendAboutDocumentEvent(String type) {
        report("gis_gmp||questions", createParams(new MetrikaParam("type", type)));
    }

    /*
        user profile
    */

    public void sendOpenUserProfileEvent() {
        report("user_profile||user_profile_details", null);
    }

    public void sendOpenAvatarEditEvent() {
        report("user_profile||photo", null);
    }

    public void sendSaveUserAvatarEvent() {
        report("user_profile||photo_save", null);
    }

    public void sendDeleteUserAvatarEvent() {
        report("user_profile||photo_delete", null);
    }

    public void sendUserProfileCategoryEvent(String type) {
        report("user_profile||profile_details", createParams(new MetrikaParam("type", type)));
    }

    public void sendSaveUserProfileDocumentEvent(String type) {
        report("user_profile||profile_edit", createParams(new MetrikaParam("type", type)));
    }

    public void sendShareUserProfileDocumentEvent(String type) {
        report("user_profile||profile_will_share", createParams(new MetrikaParam("type", type)));
    }

    /*
        piggy bank
    */

    public void sendOpenMoneyBoxDetailEvent() {
        // Parent-side events use the piggy_bank_parent prefix, while the events from
        // sendOpenChildModeMoneyBoxEvent on use piggy_bank_children. Action names such as
        // target_detail or piggbank_input are therefore counted separately per prefix.
        report("piggy_bank_parent||target_detail", null);
    }

    public void sendEditMoneyBoxEvent() {
        report("piggy_bank_parent||edit", null);
    }


    public void sendSaveEditMoneyBoxEvent(String type) {
        report("piggy_bank_parent||edit_save", createParams(new MetrikaParam("type", type)));
    }

    public void sendOpenFirstMoneyBoxAccountEvent() {
        report("piggy_bank_parent||add_acc", null);
    }

    public void sendOpenMoneyBoxAccountEvent() {
        report("piggy_bank_parent||add_invoice", null);
    }

    public void sendReplenishMoneyBoxEvent(String type) {
        report("piggy_bank_parent||replenish", createParams(new MetrikaParam("type", type)));
    }

    public void sendTransferMoneyBoxEvent(String type) {
        report("piggy_bank_parent||take_off", createParams(new MetrikaParam("type", type)));
    }

    public void sendDeleteMoneyBoxEvent() {
        report("piggy_bank_parent||delete_target", null);
    }

    public void sendOpenChildMoneyBoxEvent() {
        report("piggy_bank_parent||piggbank_input", null);
    }

    public void sendOpenChildModeMoneyBoxEvent() {
        report("piggy_bank_children||piggbank_input", null);
    }

    public void sendOpenChildModeMoneyBoxDetailEvent(String type) {
        report("piggy_bank_children||target_detail", createParams(new MetrikaParam("type", type)));
    }

    public void sendEditChildModeMoneyBoxEvent() {
        report("piggy_bank_children||edit_target", null);
    }

    public void sendCreateChildModeMoneyBoxEvent() {
        report("piggy_bank_children||create_target", null);
    }

    /**
     * Sends the target type and the avatar's photo type as two attributes of one event.
     */
    public void sendSaveEditChildMoneyBoxEvent(String type, String avatarType) {
        report("piggy_bank_children||target_save", createParams(
                new MetrikaParam("type", type),
                new MetrikaParam("type_photo", avatarType)));
    }

    /**
     * The event name has no "||" separator; which button was pressed travels only in the
     * "button_click" attribute.
     */
    public void sendMarketPlaceButtonClickEvent(String buttonName) {
        report("market_place", createParams(new MetrikaParam("button_click", buttonName)));
    }

    /**
     * Both the reference and the my_reference groups include to_order_reference and
     * to_order_reference_end actions. Only the prefix keeps them apart, and only this group
     * records a "type" attribute.
     */
    public void sendOpenOrderProductReferenceEvent(String type) {
        report("reference||input_bank_product", createParams(new MetrikaParam("type", type)));
    }

    public void sendOrderProductReferenceEvent(String type) {
        report("reference||to_order_reference", createParams(new MetrikaParam("type", type)));
    }

    public void sendOrderProductReferenceSuccessEvent(String type) {
        report("reference||to_order_reference_end", createParams(new MetrikaParam("type", type)));
    }

    public void sendOrderReferenceErrorEvent() {
        report("reference||order_error", null);
    }

    public void sendOrderedReferenceErrorEvent() {
        report("reference||ordered_error", null);
    }

    public void sendOpenMyReferencesEvent() {
        report("my_reference||my_reference_input", null);
    }

    public void sendOrderReferenceEvent() {
        report("my_reference||to_order_reference", null);
    }

    public void sendOrderReferenceSuccessEvent() {
        report("my_reference||to_order_reference_end", null);
    }

    public void sendOrderedReferencesEvent() {
        report("my_reference||ordered_reference", null);
    }

    public void sendOrderedReferenceDetailEvent() {
        report("my_reference||ordered_reference_detail", null);
    }

    public void sendOrderedReferenceShareEvent() {
        report("my_reference||ordered_reference_send", null);
    }

    public void sendOrderedReferenceDeleteEvent() {
        report("my_reference||ordered_reference_delete", null);
    }

    /*
        разное
    */

    public void sendInstallEvent(Context context) {
        // Reports clean_launch only while the stored not_first_install flag reads false. The flag
        // is written after the report, so if reporting throws, the flag stays unset and the next
        // call tries again.
        if (!AppStorage.getBooleanValue("not_first_install", context)) {
            report("clean_launch", createParams(new MetrikaParam("installed", "installed")));

            // Once this is set, every later call skips the report until app storage is cleared.
            AppStorage.setBooleanValue("not_first_install", true, context);
        }

    }
}
