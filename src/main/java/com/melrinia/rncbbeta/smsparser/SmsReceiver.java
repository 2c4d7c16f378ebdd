/*
 * Holds only string constants, an intent action name and three extra keys for SMS data, and has no
 * methods.
 */
package com.melrinia.rncbbeta.smsparser;

public class SmsReceiver {

    public final static String INTENT_ACTION_SMS = "intent_action_sms";
    public final static String KEY_SMS_IS_PUSH = "key_sms_is_push";
    public final static String KEY_SMS_BODY = "key_sms_body";
    public final static String KEY_SMS_MESSAGE = "key_sms_message";

}
