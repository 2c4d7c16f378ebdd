/*
 * Static helpers that validate card, bank account and INN check digits, format money, rates, phone
 * and card numbers as text, and build clickable or coloured spans. They also wrap the keyboard,
 * connectivity, GPS, Custom Tabs and RxJava. The class keeps no state apart from one constant, and
 * resources and contexts come from FieldConverter and App.mInstance. Most number formatters use
 * Russian-locale DecimalFormat symbols, whose decimal separator is a comma, and some then swap
 * that comma for a dot. Span helpers find markers such as "/s", "/e" and "/q" in string resources,
 * strip them and place spans where they stood.
 */
package com.melrinia.rncbbeta.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.callback.IHyperLinkActionCallback;
import com.melrinia.rncbbeta.base.callback.IQuestionClickCallback;
import com.melrinia.rncbbeta.dialogs.InfoDialog;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.view.TouchableSpan;
import com.melrinia.rncbbeta.view.customtabs.CustomTabsHelper;
import com.melrinia.rncbbeta.view.customtabs.WebViewFallback;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

public class Utils {

    /**
     * Pass as indexOfEnd to makeHyperLink to run the link to the end of the text; it equals the -1
     * that method tests for, which is also what indexOf returns when an "/e" marker is missing.
     */
    public static final int NO_SPAN_END = -1;

    // Checks the control key of an account number using the last three BIK digits and the 7-1-3 weights
    public static boolean accountNumberValidation(String bik, String corrAccountNumber) {
        // bik needs at least 9 characters and corrAccountNumber at least 20, otherwise the
        // substring or the copy loop throws; the 23 slots hold the three BIK characters followed
        // by the first 20 account characters.
        char[] KORR_ACCOUNT_PADDING = corrAccountNumber.toCharArray();
        char[] BIK = bik.substring(6, 9).toCharArray();
        int[] VALIDATING_VARIABLE = {7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1};
        char[] validatedMassive = new char[23];
        int resultVerificationCheck = 0;
        boolean accountValid = false;
        for (int i = 0; i < validatedMassive.length; i++) {
            if (i < 3) {
                validatedMassive[i] = BIK[i];
            } else {
                validatedMassive[i] = KORR_ACCOUNT_PADDING[i - 3];
            }
        }

        for (int i = 0; i < validatedMassive.length; i++) {
            // Each slot is multiplied by its weight; for example, BIK "123456789" contributes 7*7
            // + 8*1 + 9*3 = 84 from its slice "789".
            resultVerificationCheck += Character.getNumericValue(validatedMassive[i]) * VALIDATING_VARIABLE[i];
        }

        if (resultVerificationCheck % 10 == 0) {
            accountValid = true;
        }
        return accountValid;
    }

    /**
     * Loads a string resource, turns every "/q" into a single "q" and lays the question icon
     * ImageSpan over the first one, so the icon appears where the marker stood. The text must
     * contain "/q": otherwise indexStart is -1 and setSpan rejects the range.
     */
    public static SpannableString addQuestionIcToEndOfText(int resStringId){
        String string = FieldConverter.getString(resStringId);
        // For example, "Limit /q" gives index 6; after the replace the text is "Limit q" and the
        // icon covers characters 6 to 7.
        int indexStart = string.indexOf("/q");

        String newS = string.replace("/q", "q");

        SpannableString ss=  new SpannableString(newS);

        ImageSpan imageSpan = new ImageSpan(App.mInstance, R.drawable.ic_orange_question_pressed_16);
        ss.setSpan(imageSpan, indexStart, indexStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Writes the byte as two uppercase hex digits, high nibble first; masking with 0x0f keeps
     * negative bytes in range, so (byte) -1 gives "FF".
     */
    private static void appendHex(StringBuffer sb, byte b) {
        sb.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f)).append("0123456789ABCDEF".charAt(b & 0x0f));
    }

    /**
     * Copies into a new HashMap typed for Object values; a null map yields an empty map, not null.
     */
    public static Map<String, Object> castMapValueToObject(Map<String, String> map) {
        Map<String, Object> result = new HashMap<>();

        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                result.put(entry.getKey(), entry.getValue());
            }
        }

        return result;
    }

    /**
     * Right-to-left Luhn check: every second digit from the right is doubled, two-digit results
     * are reduced to their digit sum, and the number passes when the total is a multiple of 10.
     * Empty or null input fails.
     */
    public static boolean checkLuhnAlgorithm(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber))
            return false;
        // Only spaces are stripped; any other non-digit makes Integer.parseInt throw
        // NumberFormatException.
        String digits = cardNumber.replaceAll(" ", "");
        int sum = 0;
        int length = digits.length();
        // loop through digits
        boolean second = false;

        for (int i = length - 1; i >= 0; i--) {
            int element = Integer.parseInt(digits.substring(i, i + 1));
            if (second) {
                element = element * 2;
                // For a doubled value of 10–18 this adds its two digits: 7 doubled is 14, and 14 %
                // 10 + 1 = 5 = 1 + 4.
                if (element > 9)
                    element = element % 10 + 1;
            }
            sum += element;
            second = !second;
        }
        return (sum % 10) == 0;
    }

    /**
     * True on API 16 and above when WRITE_EXTERNAL_STORAGE is not granted; below API 16 it always
     * returns false.
     */
    public static boolean checkNeedsPermission(Context appContext) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Groups 20 digits as 5-3-1-4-7, so "12345678901234567890" becomes "12345 678 9 0123 4567890";
     * the caret is placed at the end of the input and autocomplete is on.
     */
    public static String formatAccountNumber(String accountNumber) {
        Mask mask = new Mask("[00000] [000] [0] [0000] [0000000]");

        String value = accountNumber;

        CaretString result = mask.apply(new CaretString(value, value.length()), true);
        return result.getFormattedText().getString();
    }

    /**
     * Strips a leading "+7" or "+8" (two characters) or a bare leading "7" or "8" (one character),
     * so "+79161234567" and "89161234567" both become "9161234567". Other prefixes, spaces and
     * brackets are left untouched, and null or empty input is returned unchanged.
     */
    public static String formatContactBookPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            if (phoneNumber.startsWith("+")) {
                if (phoneNumber.startsWith("+7")) {
                    phoneNumber = phoneNumber.substring(2, phoneNumber.length());
                } else if (phoneNumber.startsWith("+8")) {
                    phoneNumber = phoneNumber.substring(2, phoneNumber.length());
                }
            } else {
                if (phoneNumber.startsWith("7")) {
                    phoneNumber = phoneNumber.substring(1, phoneNumber.length());
                } else if (phoneNumber.startsWith("8")) {
                    phoneNumber = phoneNumber.substring(1, phoneNumber.length());
                }
            }

        }
        return phoneNumber;
    }

    /**
     * Groups 14 digits as 5/2/5-2, with the mask writing the slashes and hyphen, so
     * "12345678901234" becomes "12345/67/89012-34".
     */
    public static String formatCreditContractNumber(String contractNumber) {
        String value = contractNumber;

        Mask mask = new Mask("[00000]{/}[00]{/}[00000]{-}[00]");

        CaretString caretString = new CaretString(value, value.length());
        CaretString result = mask.apply(caretString, true);

        return result.getFormattedText().getString();
    }


    /**
     * Whole values get grouping and no fraction. Values that Double.toString prints with one
     * decimal keep one, and longer fractions are rounded to two. The Russian decimal comma is then
     * replaced by a dot, so "1234.5" gives "1 234.5", where the gap is the locale's grouping
     * character. Null gives "0" and unparsable text throws.
     */
    @SuppressWarnings("unused")
    public static String formatDoubleValue(String value) {
        if (value != null) {
            Double valueAsDouble = Double.parseDouble(value);
            if (valueAsDouble % 1 == 0) {
                return new DecimalFormat("#,###,##0", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(valueAsDouble);
            } else {

                // Double.toString picks the branch: 2.5 prints as "2.5", so one decimal is kept,
                // while 2.567 prints as "2.567" and is rounded to "2.57".
                int countAfterPoint = String.valueOf(valueAsDouble).split("\\.")[1].length();
                if (countAfterPoint == 1) {
                    return new DecimalFormat("#,###,##0.0", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(valueAsDouble).replace(",", ".");
                } else {
                    return new DecimalFormat("#,###,##0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(valueAsDouble).replace(",", ".");
                }
            }
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Rounds to a whole number with Russian grouping; DecimalFormat's default HALF_EVEN rounding
     * turns 2.5 into "2" and 3.5 into "4". Null gives "0".
     */
    public static String formatIntegerValue(Double value) {
        if (value != null) {
            return new DecimalFormat("#,###,##0", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value);
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Groups 20 digits as 3-2-3-1-11, so "12345678901234567890" becomes "123 45 678 9
     * 01234567890".
     */
    public static String formatKorrAccountNumber(String korrAccountNumber) {

        Mask mask = new Mask("[000] [00] [000] [0] [00000000000]");

        String value = korrAccountNumber;

        CaretString result = mask.apply(new CaretString(value, value.length()), true);
        return result.getFormattedText().getString();
    }

    /**
     * Always two decimals with Russian grouping and the decimal comma kept, so 1234.5 gives "1
     * 234,50", where the gap is the locale's grouping character; null gives "0" with no decimals.
     */
    public static String formatMoneyValue(Double value) {
        if (value != null) {
            return new DecimalFormat("#,###,##0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value);
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * No grouping, two decimals and a dot, so 1234.5 gives "1234.50"; an exact zero returns "0.00"
     * directly.
     */
    public static String formatOpenDebitServerMoneyValue(double value) {
        if (value != 0) {
            return new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value).replaceAll(",", ".");
        } else {
            return new String("0.00");
        }
    }

    /**
     * The "#" integer part drops a leading zero, so 0.5 gives ".50" while 12.3 gives "12.30"; null
     * gives "0".
     */
    public static String formatOpenDebitServerRateValue(Double value) {
        if (value != null) {
            return new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value).replaceAll(",", ".");
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Sixteen mandatory digits in groups of four, with up to three optional digits added to the
     * last group, so 16- to 19-digit numbers fit and a 19-digit one ends in a seven-digit group.
     */
    public static String formatPan(String pan) {
        String value = pan;

        Mask mask = new Mask("[0000] [0000] [0000] [0000999]");

        CaretString caretString = new CaretString(value, value.length());
        CaretString returnValue = mask.apply(caretString, true);

        return returnValue.getFormattedText().getString();
    }

    /**
     * Same pattern as formatMoneyValue, applied to a Float, with the Russian decimal comma kept;
     * null gives "0".
     */
    @SuppressWarnings("unused")
    public static String formatPercentValue(Float value) {
        if (value != null) {
            return new DecimalFormat("#,###,##0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value);
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Prepends "7" to the given number before applying the "+7 (...)" mask; the caret is set to
     * the length of the unprefixed number, one short of the value's end.
     */
    public static String formatPhone(String phoneNumber) {
        String value = "7" + phoneNumber;

        Mask mask = new Mask("+7 ([000]) [000] [00] [00]");

        CaretString caretString = new CaretString(value, phoneNumber.length());
        CaretString returnValue = mask.apply(caretString, true);

        return returnValue.getFormattedText().getString();
    }

    /**
     * Removes spaces, parentheses and hyphens but keeps "+", so "+7 (916) 123-45-67" becomes
     * "+79161234567".
     */
    @SuppressWarnings("unused")
    public static String formatPhoneNumber(String phoneNumber) {
        String value = phoneNumber;
        value = value.replaceAll(" ", "");
        value = value.replaceAll("\\(", "");
        value = value.replaceAll("\\)", "");
        value = value.replaceAll("\\-", "");
        return value;
    }

    /**
     * Two decimals with grouping, then the decimal comma becomes a dot, so 1234.5 gives "1 234.50"
     * with the locale's grouping character; null gives "0.00".
     */
    public static String formatProductBalance(Double value) {

        if (value != null) {
            return new DecimalFormat("#,###,##0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value).replaceAll(",", ".");
        } else {
            return "0.00";
        }
    }

    /**
     * A whole rate is printed through a long cast, so 5.0 gives "5". Otherwise it gets two
     * decimals with the Russian comma, so 5.25 gives "5,25" and 5.125 rounds HALF_EVEN to "5,12".
     */
    public static String formatRate(double rate){
        if(rate % 1 == 0){
            return String.valueOf((long)rate);
        }
        else {
            return new DecimalFormat("#,###,##0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(rate);
        }
    }

    /**
     * Same output as formatOpenDebitServerMoneyValue for non-null values, but null gives "0" while
     * 0.0 gives "0.00".
     */
    public static String formatServerMoneyValue(Double value) {
        if (value != null) {
            return new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value).replaceAll(",", ".");
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Strips "+", spaces, parentheses and hyphens, so "+7 (916) 123-45-67" becomes "79161234567".
     */
    public static String formatServerPhoneNumber(String phoneNumber) {
        String value = phoneNumber;
        value = value.replaceAll("\\+", "");
        value = value.replaceAll(" ", "");
        value = value.replaceAll("\\(", "");
        value = value.replaceAll("\\)", "");
        value = value.replaceAll("\\-", "");

        return value;
    }

    /**
     * Ten fixed decimals, a dot, and no leading zero below 1, so 0.125 gives ".1250000000" and
     * 12.5 gives "12.5000000000".
     */
    public static String formatServerRateValue(Double value) {
        if (value != null) {
            return new DecimalFormat("#.0000000000", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value).replaceAll(",", ".");
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Decodes through toByte, then builds the String from those bytes with the platform default
     * charset.
     */
    public static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    /**
     * The returned movement method consumes every touch, since onTouchEvent always returns true,
     * and calls questionClicked on each ACTION_UP. A tap anywhere in the TextView fires the
     * callback, not only a tap on a span, and the callback must be non-null.
     */
    public static BaseMovementMethod getBaseMovementMethod(final IQuestionClickCallback callback) {
        return new BaseMovementMethod() {
            @Override
            public boolean onTouchEvent(final TextView widget, final Spannable buffer, final MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        callback.questionClicked();
                        break;
                }
                return true;

            }
        };
    }

    /**
     * Renders a drawable resource, vector or not, into an ARGB_8888 bitmap at its intrinsic size,
     * or returns null when the resource can't be loaded. Below Lollipop the drawable is wrapped
     * and mutated first, so changes don't reach the shared resource instance.
     */
    private static Bitmap getBitmapFromVectorDrawable(@DrawableRes int iconId, Context context) {
        Drawable drawable = AppCompatResources.getDrawable(context, iconId);

        if (drawable == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }

        System.gc();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Builds the intent that openInCustomTabs launches: the default builder plus slide animations
     * for entering and leaving. CustomTabsHelper then adds its keep-alive extra to the underlying
     * Intent, with App.mInstance as the context throughout.
     */
    private static CustomTabsIntent getCustomTabsIntent() {
        CustomTabsIntent customTabsIntent = getDefaultCustomTabsIntentBuilder(App.mInstance)
                .setStartAnimations(App.mInstance, R.anim.slide_in_right, R.anim.slide_out_left)
                .setExitAnimations(App.mInstance, R.anim.slide_in_left, R.anim.slide_out_right)
                .build();
        CustomTabsHelper.addKeepAliveExtra(App.mInstance, customTabsIntent.intent);
        return customTabsIntent;
    }

    /**
     * Adds a share menu item, the primary-colour toolbar, the page title and the back-arrow bitmap
     * from getBitmapFromVectorDrawable as the close button.
     */
    private static CustomTabsIntent.Builder getDefaultCustomTabsIntentBuilder(Context context) {
        Bitmap backButton = getBitmapFromVectorDrawable(R.drawable.ic_arrow_back_white_24dp, context);
        return new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                .setShowTitle(true)
                .setCloseButtonIcon(backButton);
    }

    /**
     * Below 1000 the raw double goes into the metres template via String.valueOf, so 250.0 shows
     * as "250.0". From 1000 up it is divided by 1000 and shown with one decimal and the Russian
     * comma, so 1530 becomes "1,5" in the kilometre template.
     */
    public static String getDistance(double distance){
        String resultDistance;
        if (distance < 1000){
            resultDistance = String.format(FieldConverter.getString(R.string.atm_block_distance_m), String.valueOf(distance));
        }
        else {
            String distanceStr = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(distance/1000);
            resultDistance = String.format(FieldConverter.getString(R.string.atm_block_distance_km), distanceStr);
        }

        return resultDistance;
    }

    // Luhn sum computed from the left, doubling every second digit depending on the length parity
    private static int getLunSum(String cardNumber) {
        String digits = cardNumber.replaceAll(" ", "");
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            // The parity of the length chooses which indices are doubled, so that, as in
            // right-to-left Luhn, the last digit is never doubled; for 16 digits indices 0, 2, …,
            // 14 are doubled.
            if (digits.length() % 2 == 0) {
                if (i % 2 != 0)
                    sum += Character.getNumericValue(digits.charAt(i));
                else {
                    if (Character.getNumericValue(digits.charAt(i)) == 9) {
                        sum += 9;
                        continue;
                    }
                    // For a digit d below 9, 2d % 9 equals the digit sum of 2d, e.g. 7 gives 14 %
                    // 9 = 5 = 1 + 4; 9 is handled above because 18 % 9 would give 0 instead of 9.
                    sum += (Character.getNumericValue(digits.charAt(i)) * 2) % 9;
                }
            } else {
                if (i % 2 == 0)
                    sum += Character.getNumericValue(digits.charAt(i));
                else {
                    if (Character.getNumericValue(digits.charAt(i)) == 9) {
                        sum += 9;
                        continue;
                    }
                    sum += (Character.getNumericValue(digits.charAt(i)) * 2) % 9;
                }
            }
        }
        return sum;
    }

    /**
     * Builds a fixed "**** **** **** " prefix from pieces, then adds 4, 6 or 7 stars for lengths
     * 16, 18 or 19; any other length, including 17, gets no final group.
     */
    public static String getMaskedPan(String pan) {
        StringBuilder sb = new StringBuilder();
        sb.append("****");
        sb.append(" **");
        sb.append("**");
        sb.append(" **** ");
        if (pan.length() == 16) {
            sb.append("****");
        } else if (pan.length() == 18) {
            sb.append("******");
        } else if (pan.length() == 19) {
            sb.append("*******");
        }
        return sb.toString();
    }

    /**
     * Keeps digits 1–4, a space and digits 5–6, then "** **** " and the last 4, 6 or 7 digits for
     * lengths 16, 18 or 19, so "1234567812345678" becomes "1234 56** **** 5678". Other lengths get
     * no tail, and fewer than six characters throws.
     */
    public static String getMiddleMaskedPan(String pan) {
        StringBuilder sb = new StringBuilder();
        sb.append(pan.substring(0,4));
        sb.append(" " + pan.substring(4,6));
        sb.append("**");
        sb.append(" **** ");
        if (pan.length() == 16) {
            sb.append(pan.substring(pan.length()-4, pan.length()));
        } else if (pan.length() == 18) {
            sb.append(pan.substring(pan.length()-6, pan.length()));
        } else if (pan.length() == 19) {
            sb.append(pan.substring(pan.length()-7, pan.length()));
        }
        return sb.toString();
    }

    /**
     * Only builds the path, creating nothing: the file "Details_of_<id>", with no extension, in
     * the public Downloads directory, so id 42 gives "Details_of_42" there.
     */
    public static File getOperationSavePath(long operationId) {
        String filename = "Details_of_" + String.valueOf(operationId);
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), filename);
    }

    /**
     * Hides the keyboard through the decor view's window token, so no focused view is needed; a
     * null activity, window or decor view makes it a no-op.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View rootView = activity.getWindow().getDecorView();
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    /**
     * Accepts the number when the left-to-right sum from getLunSum is a multiple of 10; for digit
     * strings it gives the same result as checkLuhnAlgorithm.
     */
    public static boolean isCorrectPan(String cardNumber) {
        int luhnSum = getLunSum(cardNumber);
        boolean correct = false;
        if (luhnSum % 10 == 0) {
            correct = true;
        }
        return correct;
    }

    /**
     * Reports only whether the GPS provider is enabled; network-based location is not considered.
     */
    public static boolean isEnableGps(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A network that is still connecting counts as available; with no active network
     * getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static boolean isNullOrEmpty(String string){
        return string ==null || string.isEmpty();
    }

    /**
     * Checks INN control digits with weighted sums modulo 11, counting a remainder of 10 as 0. A
     * 10-character INN has one control digit, computed from the first nine. A 12-character INN has
     * two, at positions 11 and 12, each computed from the digits before it. Any other length
     * returns false, and a null inn throws.
     */
    public static boolean isValidInn(String inn) {
        char[] resultVerificationCheck = inn.toCharArray();
        int[] form10 = {2, 4, 10, 3, 5, 9, 4, 6, 8};
        int[] form12 = {7, 2, 4, 10, 3, 5, 9, 4, 6, 8, 0};
        int[] form12round2 = {3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8, 0};
        int controlSum = 0;
        int controlSum2 = 0;
        int controlSum3 = 0;
        int controlNum = 0;
        int controlNum2 = 0;
        int controlNum3 = 0;

        // Десятиразрядное значение ИНН
        if (resultVerificationCheck.length == 10) {

            for (int i = 0; i < 9; i++) {
                controlSum += form10[i] * Character.getNumericValue(resultVerificationCheck[i]);
            }

            // For example, a weighted sum of 145 gives 145 % 11 = 2, so the tenth digit must be 2;
            // a sum of 142 gives remainder 10, which becomes control digit 0.
            controlNum = controlSum % 11;

            if (controlNum == 10) {
                controlNum = 0;
            }

            if (Character.getNumericValue(resultVerificationCheck[9]) == controlNum) {
                return true;
            } else {
                return false;
            }

            // Двенадцатиразрядное значение ИНН
        } else if (resultVerificationCheck.length == 12) {
            // Only the first ten weights of form12 are read; its trailing 0 is never used.
            for (int i = 0; i < 10; i++) {
                controlSum2 += form12[i] * Character.getNumericValue(resultVerificationCheck[i]);
            }

            controlNum2 = controlSum2 % 11;

            if (controlNum2 == 10) {
                controlNum2 = 0;
            }

            if (Character.getNumericValue(resultVerificationCheck[10]) != controlNum2) {
                return false;
            }

            // The last weight of form12round2 is 0, so the twelfth digit is read but adds nothing,
            // while the eleventh digit counts with weight 8.
            for (int i = 0; i < 12; i++) {
                controlSum3 += form12round2[i] * Character.getNumericValue(resultVerificationCheck[i]);
            }

            controlNum3 = controlSum3 % 11;

            if (controlNum3 == 10) {
                controlNum3 = 0;
            }

            if (Character.getNumericValue(resultVerificationCheck[11]) == controlNum3) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Puts a TouchableSpan and an underline over [indexOfStart, end); an end of NO_SPAN_END
     * stretches both to the text's end. A click calls hyperLinkAction when the callback is
     * non-null. indexOfStart must be a valid index, since -1 makes setSpan throw. TouchableSpan
     * receives bgColorEnabled in both background positions.
     */
    public static SpannableString makeHyperLink(int textColor, int textColorPressed, int bgColorEnabled, String text, final int indexOfStart, int indexOfEnd, final IHyperLinkActionCallback callback) {
        SpannableString ss = new SpannableString(text);

        int endIndex = indexOfEnd == -1 ? text.length() : indexOfEnd;
        TouchableSpan clickableSpan = new TouchableSpan(textColor, bgColorEnabled,
                textColorPressed, bgColorEnabled){
            @Override
            public void onClick(View widget) {
                if (callback != null)
                    callback.hyperLinkAction();
            }
        };

        ss.setSpan(clickableSpan, indexOfStart, endIndex, 0);

        if (indexOfEnd == -1) {
            ss.setSpan(new UnderlineSpan(), indexOfStart, text.length(), 0);
        } else {
            ss.setSpan(new UnderlineSpan(), indexOfStart, indexOfEnd, 0);
        }
        return ss;
    }

    /**
     * Links the text between "/s" and "/e" in a string resource, stripping both markers. It uses
     * turquoise for normal and pressed text and white as bgColorEnabled. The "/e" index is taken
     * after "/s" is removed, so "Read /sterms/e now" gives start 5, end 10 and "Read terms now"
     * with "terms" linked. Without "/e" the link runs to the end; without "/s" the start is -1 and
     * makeHyperLink fails.
     */
    public static SpannableString makeHyperLinkEasy(int idStringText, final IHyperLinkActionCallback callback) {
        String text = FieldConverter.getString(idStringText);

        int indexOfStart = text.indexOf("/s");
        text = text.replace("/s", "");

        int indexOfEnd = text.indexOf("/e");
        text = text.replace("/e", "");
        return makeHyperLink(FieldConverter.getColor(R.color.turquoiseBlueTwo),
                FieldConverter.getColor(R.color.turquoiseBlueTwo),
                FieldConverter.getColor(R.color.white), text, indexOfStart, indexOfEnd, callback);
    }

    /**
     * Each subscription runs func again on an io scheduler thread, and the value or error is
     * delivered on the Android main thread.
     */
    public static <T>Observable<T> makeObservable(final Callable<T> func) {
        // Only one onNext is emitted and no onComplete. If func throws, the exception is printed
        // and passed to subscribers as an error.
        return Observable.<T>create(emitter -> {
            try {
                emitter.onNext(func.call());
            } catch (Exception e) {
                e.printStackTrace();
                // Skipping onError after disposal keeps RxJava from routing the error to its
                // global error handler.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same "/s" and "/e" markers as makeHyperLinkEasy but applies the caller's span with
     * SPAN_INCLUSIVE_INCLUSIVE, and only when both markers exist. Otherwise it returns the
     * stripped text with no span.
     */
    public static SpannableStringBuilder makeSpan(Object span, int idStringText) {

        String text = FieldConverter.getString(idStringText);
        int indexOfStart = text.indexOf("/s");
        text = text.replace("/s", "");

        int indexOfEnd = text.indexOf("/e");
        text = text.replace("/e", "");

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (indexOfStart != -1 && indexOfEnd != -1) {
            ssb.setSpan(span, indexOfStart, indexOfEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

    /**
     * Splits the name on whitespace runs and shortens the first word to its first and last letters
     * joined by a hyphen, so "Abcd" becomes "A-d". With exactly three words the last is cut to its
     * initial, so "Abcd Efg Hijk" becomes "A-d Efg H". With any other count the other words stay
     * whole, and null or empty input gives "".
     */
    public static String maskLastName(String fullName) {
        StringBuilder maskedName = new StringBuilder();
        if (!TextUtils.isEmpty(fullName)) {
            String[] fullNameStringArray = fullName.split("\\s+");
            for (int i = 0; i < fullNameStringArray.length; i++) {
                if (fullNameStringArray.length == 3) {
                    if (i == 0) {
                        if (fullNameStringArray[i].length() == 2) {
                            maskedName.append(fullNameStringArray[i].substring(0, 1) + "-" + fullNameStringArray[i].substring(1, 2));
                        } else {
                            maskedName.append(fullNameStringArray[i].substring(0, 1) + "-" + fullNameStringArray[i].substring(fullNameStringArray[i].length() - 1, fullNameStringArray[i].length()));
                        }
                    } else if (i == fullNameStringArray.length - 1) {
                        maskedName.append(" " + fullNameStringArray[i].substring(0, 1));
                    } else {
                        maskedName.append(" " + fullNameStringArray[i]);
                    }
                } else {
                    if (i == 0) {
                        if (fullNameStringArray[i].length() == 2) {
                            maskedName.append(fullNameStringArray[i].substring(0, 1) + "-" + fullNameStringArray[i].substring(1, 2));
                        } else {
                            maskedName.append(fullNameStringArray[i].substring(0, 1) + "-" + fullNameStringArray[i].substring(fullNameStringArray[i].length() - 1, fullNameStringArray[i].length()));
                        }
                    } else {
                        maskedName.append(" " + fullNameStringArray[i]);
                    }
                }
            }
        }
        return maskedName.toString();
    }

    /**
     * Replaces characters from start (clamped to 0) to end (clamped to the length) with the mask
     * character, but the third masked position becomes a space. For example, "9161234567" with
     * start 3, end 8 and '*' gives "916** **67". Null or empty input returns "", and an empty
     * range returns the number unchanged.
     */
    public static String maskPhone(String phoneNumber, int start, int end, char mask) {
        if (phoneNumber == null || phoneNumber.equals(""))
            return "";
        if (start < 0) {
            start = 0;
        }
        if (end > phoneNumber.length()) {
            end = phoneNumber.length();
        }
        int overlay = end - start;
        if (overlay == 0) {
            return phoneNumber;
        }
        StringBuilder stringBuilder = new StringBuilder(overlay);
        for (int i = 0; i < overlay; i++) {
            if (i == 2) {
                stringBuilder.append(' ');
            } else {
                stringBuilder.append(mask);
            }
        }
        return phoneNumber.substring(0, start)
                + stringBuilder.toString()
                + phoneNumber.substring(start + overlay);
    }

    /**
     * Starts a fresh instance of the current activity class with NEW_TASK and CLEAR_TASK, so the
     * task's existing activities are cleared first, then finishes this instance.
     */
    public static void moveToTopCurrent(Activity activity) {
        Intent intent = new Intent(activity, activity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * An empty URL does nothing. URLs ending in ".pdf" or ".PDF" (other mixed case doesn't match)
     * are first wrapped in a document viewer's embed URL. The tab is opened through
     * CustomTabsHelper with WebViewFallback, and any exception is printed and swallowed.
     */
    public static void openInCustomTabs(String url, Context context) {
        if (!ObjectUtils.isEmpty(url)) {
            String urlTabs = "";

            if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                urlTabs = "https://docs.google.com/gview?embedded=true&url=" + url;
            } else {
                urlTabs = url;
            }

            try {
                CustomTabsHelper.openCustomTab(context, getCustomTabsIntent(),
                        Uri.parse(urlTabs), new WebViewFallback());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Joins the LF- or CRLF-separated lines with single spaces and drops empty lines, so
     * "a\r\n\r\nb" gives "a b"; null or empty input is returned as is.
     */
    public static String parseMultiLineText(String multiLineString) {
        if (!TextUtils.isEmpty(multiLineString)) {
            StringBuilder result = new StringBuilder();
            String[] stringArray = multiLineString.split("\\r?\\n");
            for (int i = 0; i < stringArray.length; i++) {
                if (stringArray[i].length() != 0) {
                    if (i == stringArray.length - 1)
                        result.append(stringArray[i]);
                    else
                        result.append(stringArray[i] + " ");
                }
            }
            return result.toString();
        } else return multiLineString;
    }

    /**
     * Removes every "+7" occurrence, plus spaces, parentheses and hyphens, so "+7 (916) 123-45-67"
     * becomes "9161234567".
     */
    public static String refactorPhoneNumber(String value) {
        value = value.replaceAll("\\+7", "");
        value = value.replaceAll(" ", "");
        value = value.replaceAll("\\(", "");
        value = value.replaceAll("\\)", "");
        value = value.replaceAll("\\-", "");

        return value;
    }

    /**
     * Reads two hex characters per byte; an odd trailing character is ignored because the length
     * is halved. Values above 7F wrap to negative bytes, so "FF" becomes -1, and non-hex
     * characters throw NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }



    /**
     * toggleSoftInputFromWindow toggles, so calling this while the keyboard is already showing
     * hides it; SHOW_FORCED keeps a shown keyboard up until it is explicitly hidden.
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * The listener dismisses the dialog whatever result it reports; nothing is shown when fm is
     * null, and the tag is the literal string "InfoDialog.TAG".
     */
    public static void showQuestionInfoDialog(int resStringId, FragmentManager fm) {
        String message = FieldConverter.getString(resStringId);
        InfoDialog dialog = InfoDialog.newInstance(message);
        dialog.setOnResultListener(resultCode -> {
            if (resultCode == Activity.RESULT_OK) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });

        if (fm != null) {
            dialog.show(fm, "InfoDialog.TAG");
        }
    }

    /**
     * Copies the value into a SpannableString and underlines its full length.
     */
    public static SpannableString underlineString(CharSequence value) {
        SpannableString string = new SpannableString(value);
        string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        return string;
    }

    /**
     * Formats like formatProductBalance(Double) and colours the last three characters, the dot and
     * two decimals, so ".50" in "1 234.50" gets colorSpot; the text is never shorter than "0.00".
     */
    public static SpannableString formatProductBalance(Double value, int colorSpot) {

        String stringValue;
        if (value != null) {
            stringValue = new DecimalFormat("#,###,##0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value).replaceAll(",", ".");
        } else {
            stringValue = "0.00";
        }

        if (!TextUtils.isEmpty(stringValue)) {
            SpannableString spannableString = new SpannableString(stringValue);
            spannableString.setSpan(new ForegroundColorSpan(colorSpot), stringValue.length() - 3, stringValue.length(), 0);
            return spannableString;
        } else return new SpannableString("");
    }

    /**
     * Parses the string and rounds it to a whole number with Russian grouping; null gives "0" and
     * unparsable text throws NumberFormatException.
     */
    public static String formatIntegerValue(String value) {
        if (value != null) {
            return new DecimalFormat("#,###,##0", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(Double.parseDouble(value));
        } else {
            return String.valueOf(0);
        }

    }

    /**
     * Parses the string, then formats as formatMoneyValue(Double) does, keeping the decimal comma;
     * unparsable text throws.
     */
    public static String formatMoneyValue(String value) {
        if (value != null) {
            return new DecimalFormat("#,###,##0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(Double.parseDouble(value));
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Unlike formatRate(double), whole values keep one decimal, so "5" gives "5,0". A fraction
     * that Double.toString prints with one decimal stays one, so "5.5" gives "5,5", and longer
     * fractions round to two, so "5.125" gives "5,12".
     */
    public static String formatRate(String value) {
        if (value != null) {
            Double valueAsDouble = Double.parseDouble(value);
            if (valueAsDouble % 1 == 0) {
                return new DecimalFormat("#,###,##0.0", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(valueAsDouble);
            } else {

                int countAfterPoint = String.valueOf(valueAsDouble).split("\\.")[1].length();
                if (countAfterPoint == 1) {
                    return new DecimalFormat("#,###,##0.0", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(valueAsDouble);
                } else {
                    return new DecimalFormat("#,###,##0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(valueAsDouble);
                }
            }
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Hides the keyboard through the given view's window token; context and view must be non-null.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Same icon placement as the resource-id overload, on text supplied by the caller, which must
     * contain "/q".
     */
    public static SpannableString addQuestionIcToEndOfText(String string){

        int indexStart = string.indexOf("/q");

        String newS = string.replace("/q", "q");

        SpannableString ss=  new SpannableString(newS);

        ImageSpan imageSpan = new ImageSpan(App.mInstance, R.drawable.ic_orange_question_pressed_16);
        ss.setSpan(imageSpan, indexStart, indexStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Links and underlines the whole text; a click calls hyperLinkAction when the callback is
     * non-null.
     */
    public static SpannableString makeHyperLink(int textColor, int textColorPressed, int bgColorEnabled, String text, final IHyperLinkActionCallback callback) {
        SpannableString ss = new SpannableString(text);

        TouchableSpan clickableSpan = new TouchableSpan(textColor, bgColorEnabled,
                textColorPressed, bgColorEnabled){
            @Override
            public void onClick(View widget) {
                if (callback != null)
                    callback.hyperLinkAction();
            }
        };


        ss.setSpan(clickableSpan, 0, text.length(), 0);

            ss.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        return ss;
    }

    /**
     * Colours the last three characters of an already formatted balance. The text needs at least
     * three characters, or setSpan gets a negative start, and null or empty text gives an empty
     * SpannableString.
     */
    public static SpannableString formatProductBalance(String balance, int colorCurrency) {
        String stringValue = balance;

        if (!TextUtils.isEmpty(stringValue)) {
            SpannableString spannableString = new SpannableString(stringValue);
            spannableString.setSpan(new ForegroundColorSpan(colorCurrency), stringValue.length() - 3, stringValue.length(), 0);
            return spannableString;
        } else return new SpannableString("");
    }

    /**
     * Double overload with the same branches and output as formatDoubleValue(String); null gives
     * "0".
     */
    @SuppressWarnings("unused")
    public static String formatDoubleValue(Double value) {
        if (value != null) {
            if (value % 1 == 0) {
                return new DecimalFormat("#,###,##0", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value);
            } else {

                int countAfterPoint = String.valueOf(value).split("\\.")[1].length();
                if (countAfterPoint == 1) {
                    return new DecimalFormat("#,###,##0.0", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value).replace(",", ".");
                } else {
                    return new DecimalFormat("#,###,##0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value).replace(",", ".");
                }
            }
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Everything before the last three characters gets integerPartColor and the last three get
     * decimalPartColor; the text must be at least three characters long.
     */
    public static SpannableString formatProductBalance(String string, int integerPartColor, int decimalPartColor) {
       String stringValue = string;

        if (!TextUtils.isEmpty(stringValue)) {
            SpannableString spannableString = new SpannableString(stringValue);
            spannableString.setSpan(new ForegroundColorSpan(integerPartColor), 0, stringValue.length() - 3, 0);
            spannableString.setSpan(new ForegroundColorSpan(decimalPartColor), stringValue.length() - 3, stringValue.length(), 0);
            return spannableString;
        } else return new SpannableString("");
    }

    /**
     * Whole values get one decimal with the Russian comma, so "5.0" gives "5,0". The fractional
     * branches use DecimalFormat with the device's default locale, so their separators follow the
     * device's language.
     */
    public static String formatRate(Double value) {
        if (value != null) {
            Double finalValue = value;
            if (finalValue % 1 == 0) {
                return new DecimalFormat("#,###,##0.0", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(finalValue);
            } else {

                int countAfterPoint = String.valueOf(finalValue).split("\\.")[1].length();
                if (countAfterPoint == 1) {
                    return new DecimalFormat("#,###,##0.0").format(finalValue);
                } else {
                    return new DecimalFormat("#,###,##0.00").format(finalValue);
                }
            }
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Formats as formatProductBalance(Double) does, then splits the colours before the last three
     * characters, so "1 234.50" shows "1 234" in integerPartColor and ".50" in decimalPartColor.
     */
    public static SpannableString formatProductBalance(Double value, int integerPartColor, int decimalPartColor) {
        String stringValue;
        if (value != null) {
            stringValue = new DecimalFormat("#,###,##0.00", DecimalFormatSymbols.getInstance(new Locale("ru", "RU"))).format(value).replaceAll(",", ".");
        } else {
            stringValue = "0.00";
        }

        if (!TextUtils.isEmpty(stringValue)) {
            SpannableString spannableString = new SpannableString(stringValue);
            spannableString.setSpan(new ForegroundColorSpan(integerPartColor), 0, stringValue.length() - 3, 0);
            spannableString.setSpan(new ForegroundColorSpan(decimalPartColor), stringValue.length() - 3, stringValue.length(), 0);
            return spannableString;
        } else return new SpannableString("");
    }
}
