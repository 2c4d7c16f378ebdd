/*
 * Backs the tour bonus screen: it validates the phone, card number and name inputs, masks and
 * hashes card numbers, and sends a one-time-password request for the phone. The view supplies
 * three Boolean validity streams, which are combined to enable or disable the submit button, while
 * the card check pushes its error messages straight to the view. sendRequest starts the network
 * call with an action code and the view's unique id, and onEvent reacts only to bus events
 * carrying that id and code, closing the progress dialog and then opening the confirm screen or
 * routing the error. Card hashing is a self-contained chain of salt lookup, hex encoding,
 * nibble-wise XOR and triple MD5.
 */
package com.melrinia.rncbbeta.main.tour_bonus.main.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.tour_bonus.main.ITourBonusContract;
import com.melrinia.rncbbeta.rest.response.SupportOtpBody;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

@ConfigPersistent
public class TourBonusPresenter extends BaseEventBusPresenter<ITourBonusContract.View>
        implements ITourBonusContract.Presenter {

    /**
     * Minimum digit count, after spaces are removed, before a card number is checked with
     * Utils.isCorrectPan; shorter input counts as still being typed.
     */
    private static final int CARD_LENGTH = 16;

    private Observable<Boolean> phoneObservable;
    private Observable<Boolean> cardNumberObservable;
    private Observable<Boolean> nameObservable;
    /**
     * Starts as an empty disposable, so undisposable in onEvent has an object to act on even if no
     * request was sent yet; sendRequest replaces it with the live request.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Kept so the combined validation subscription can be dropped in destroyObject; it is also
     * passed to addDisposable.
     */
    private Disposable mValidationDisposable;

    @Inject
    public TourBonusPresenter() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    @Override
    public void setValidationFields(Observable<Boolean>... observables) {
        // Position matters: the caller must pass at least three streams, in the order phone, card
        // number, name.
        phoneObservable = observables[0];
        cardNumberObservable = observables[1];
        nameObservable = observables[2];
        // combineLatest emits nothing until each of the three streams has emitted once, then
        // re-emits on every change. The non-short-circuit & on the unboxed values gives true only
        // when all three are true, e.g. (true, false, true) gives false and the button stays
        // disabled.
        mValidationDisposable = Observable.combineLatest(phoneObservable, cardNumberObservable, nameObservable, (b, b1, b2) -> b & b1 & b2)
                .subscribe(b -> {
                    getMvpView().updateEnableButton(b);
                });
        addDisposable(mValidationDisposable);
    }


    @Override
    public void detachView() {
        // Only the request reference is dropped here; the validation streams stay in place so they
        // can be reused when a view attaches again.
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void destroyObject() {
        // Drops every stream and subscription reference held by this presenter, then detaches
        // through the base detachView.
        mDisposable = null;
        mValidationDisposable = null;
        phoneObservable = null;
        cardNumberObservable = null;
        nameObservable = null;
        super.detachView();
    }



    @Override
    public void onEvent(Event event) {
        // Events from other screens share the bus, so only those tagged with this view's unique
        // id, the one sendRequest hands to the request controller, are handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case FAIL_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.SEND_TOUR_BONUS_REQUEST_ACTION:
                            // The request is over on either outcome, so its subscription is
                            // released before the view is updated.
                            undisposable(mDisposable);
                            // The cast relies on FAIL_REQUEST events carrying EventFailRequestData
                            // with an error kind.
                            EventFailRequestData data = (EventFailRequestData) event;
                            switch (data.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(data.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(data.getThrowable());
                                    break;
                                // For the unauthorized and logout kinds the dialog is closed
                                // without an error message before the view takes over navigation;
                                // any other error kind leaves the dialog as it is.
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                    }
                    break;
                case SUCCESS_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.SEND_TOUR_BONUS_REQUEST_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().openConfirmScreen();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void sendRequest(String phone) {
        // The dialog is shown first; it is closed or switched to an error only from onEvent once
        // the result arrives on the bus.
        getMvpView().startProgressDialog();
        SupportOtpBody body = new SupportOtpBody();
        body.setType("turBonus");
        // Only the phone goes into the body, converted to the server format by
        // Utils.formatServerPhoneNumber; the card number and name are not sent with it.
        body.setPhone(Utils.formatServerPhoneNumber(phone));
        // The controller gets the event bus, the SEND_TOUR_BONUS_REQUEST_ACTION code and the
        // view's unique id, the same values onEvent matches on to handle the result.
        mDisposable = getDataManager().getRequestManager().sendSupportOtp(body,
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.SEND_TOUR_BONUS_REQUEST_ACTION,
                        getMvpView().getClassUniqueDeviceId()
                ));
        addDisposable(mDisposable);
    }


    @Override
    public String getMaskedCard(String pan) {
        // Keeps the first six digits, puts six asterisks after them, then keeps a tail whose
        // length depends on the full length, so the result is as long as the input for 16, 18 and
        // 19 digits. Example: 1234567812345678 becomes 123456******5678. The input must have at
        // least six characters.
        StringBuilder sBuilder;
        sBuilder = new StringBuilder();
        sBuilder.append(pan.substring(0, 4));
        sBuilder.append(pan.substring(4, 6));
        sBuilder.append("**");
        sBuilder.append("****");
        // For any length other than 16, 18 or 19 no tail is added, so the result is just the six
        // digits and six asterisks.
        if (pan.length() == 16) {
            sBuilder.append(pan.substring(pan.length() - 4, pan.length()));
        } else {
            if (pan.length() == 18) {
                // 18 digits keep the last six (6 + 6 + 6 = 18), and 19 digits keep the last seven
                // (6 + 6 + 7 = 19).
                sBuilder.append(pan.substring(pan.length() - 6, pan.length()));
            } else if (pan.length() == 19) {
                sBuilder.append(pan.substring(pan.length() - 7, pan.length()));
            }
        }
        return sBuilder.toString();
    }


    @Override
    public Boolean isValidCardNumber(String pan) {
        // Spaces are removed so grouped input such as "2200 0212" is checked as plain digits.
        String cardNumber = pan.trim().replaceAll(" ", "");
        if (cardNumber.trim().isEmpty()) {
            // Empty input returns false without calling showCardNumberError, so whatever error is
            // showing stays on screen.
            return false;
        } else {
            // The prefix test comes before the length test, so these three prefixes are refused
            // with their own message as soon as six digits are typed, e.g. "2200 02" becomes
            // "220002" and shows the error at once.
            if (cardNumber.startsWith("220002")
                    || cardNumber.startsWith("605470")
                    || cardNumber.startsWith("220076")) {
                getMvpView().showCardNumberError(true, FieldConverter.getString(R.string.tour_bonus_card_number_is_rncb));
                return false;
            } else {
                // Short input clears the error and returns false, so a partly typed number shows
                // no error yet still keeps the button disabled.
                if (cardNumber.trim().length() < CARD_LENGTH) {
                    getMvpView().showCardNumberError(false, null);
                    return false;
                } else {
                    if (Utils.isCorrectPan(cardNumber)) {
                        getMvpView().showCardNumberError(false, null);
                        return true;
                    } else {
                        getMvpView().showCardNumberError(true, FieldConverter.getString(R.string.tour_bonus_card_number_invalid));
                        return false;
                    }
                }
            }
        }
    }


    /**
     * Get hash card
     *
     * @param pan card number
     * @return hashed card
     */
    @Override
    public String getCardNumberHash(String pan) {
        // Null input or input of two characters or fewer returns null. Otherwise the salt picked
        // by the first two characters and the card number are each hex-encoded, XORed digit by
        // digit, and the result is hashed with MD5 three times, each round hashing the hex text of
        // the round before.
        if (pan != null && pan.length() > 2) {
            String salt = getCardSalt(pan);
            String saltHex = getAsciiText(salt);
            String panHex = getAsciiText(pan);
            String xored = xor(saltHex, panHex);
            return md5(md5(md5(xored)));
        }
        return null;
    }


    private String md5(String in) {
        MessageDigest digest;
        try {
            // Returns the digest as lowercase hex, two digits per byte, so the result is always 32
            // characters. If MD5 is unavailable, the stack trace is printed and the empty string
            // below is returned.
            digest = MessageDigest.getInstance("MD5");
            digest.update(in.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Integer.toHexString drops leading zeros, so a byte such as 0x0a would give "a";
                // padding keeps every byte at two characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param cardNumber card number whose first two characters select the salt
     * @return salt, or null if the first two characters are not digits
     */
    private String getCardSalt(String cardNumber) {
        String salt = null;

        // Only the first two characters choose the salt, so numbers that start with the same two
        // digits share a salt. Each of the 100 cases from "00" to "99" maps to a 20-character
        // salt.
        String firstTwo = cardNumber.substring(0, 2);

        switch (firstTwo) {
            case "00":
                salt = "rWMk1rtzqprmNzA1bywG";
                break;
            case "01":
                salt = "PuRAGjhmI7aHilBKarjI";
                break;
            case "02":
                salt = "ZmYnzd1sNtaWsL8ttvu7";
                break;
            case "03":
                salt = "9RPqVjughJ9IFZuhCx3k";
                break;
            case "04":
                salt = "hIu6IArnQu8bsTzxpHRG";
                break;
            case "05":
                salt = "ydu3SeGO1wvpQn0fwb46";
                break;
            case "06":
                salt = "UiFni5zoZEuMKifJdZ0Z";
                break;
            case "07":
                salt = "1vEbYVk6yILM3iVzkeX7";
                break;
            case "08":
                salt = "iwSiCvpwlCn5mo1WacGi";
                break;
            case "09":
                salt = "Ocfg1CjilF8zD06mclwh";
                break;
            case "10":
                salt = "Jtx9rlxq42xd5tom1JmU";
                break;
            case "11":
                salt = "NmZLRad9LONyKHjvNKQ8";
                break;
            case "12":
                salt = "jM2Aj1aODpIFPdsISzBQ";
                break;
            case "13":
                salt = "4xxFXdH9rkrWsJu99fYQ";
                break;
            case "14":
                salt = "VDy7agwbrgyxKHqWlMhh";
                break;
            case "15":
                salt = "We1PDLg2jDJdGB3bKZn2";
                break;
            case "16":
                salt = "VsVoZR3SoiuEcFCnblTH";
                break;
            case "17":
                salt = "WpWjR3SPvsu1rbNsTgxx";
                break;
            case "18":
                salt = "wab77hE8rAWCKdPwfR0f";
                break;
            case "19":
                salt = "xYSzNaLGyImgi8JsHJHu";
                break;
            case "20":
                salt = "sjMy5VGVcqsc3lYZuvKX";
                break;
            case "21":
                salt = "BgQ7TwzGLxxTv6RXUqBB";
                break;
            case "22":
                salt = "oqFse5HxrTEhYHdCaXrQ";
                break;
            case "23":
                salt = "C0K27HZoh07vCxfItYdc";
                break;
            case "24":
                salt = "ZgW4IiQwvIPBkb3EEFuu";
                break;
            case "25":
                salt = "rlr15RyXZTy4YVZWH0mz";
                break;
            case "26":
                salt = "yItRLRbFShR5OI2a2sDV";
                break;
            case "27":
                salt = "YNZdT9FowFQK6UUzoslj";
                break;
            case "28":
                salt = "5mJXFfIbZ0b7o14g4z1f";
                break;
            case "29":
                salt = "c1d83r6LgBk7sTIzOS24";
                break;
            case "30":
                salt = "tZoS8Bd6ng8Tch3dQOOz";
                break;
            case "31":
                salt = "zzXZQRt3RqxHTMtYh86x";
                break;
            case "32":
                salt = "wg2dadJaGFMSFFKvsetX";
                break;
            case "33":
                salt = "t2KfwRv3Ado13gFDLsy8";
                break;
            case "34":
                salt = "mN3o0ddun5nggUGQL8Os";
                break;
            case "35":
                salt = "LzqfveJqcKdGktCyr7H0";
                break;
            case "36":
                salt = "lPhqhJcqRXhDgnMSoI49";
                break;
            case "37":
                salt = "I5NS6ruTKXhFT5J4vWAa";
                break;
            case "38":
                salt = "PjWUOGHrCMHhes4a9SHI";
                break;
            case "39":
                salt = "u7xgRFrT0ZG78K72Ydno";
                break;
            case "40":
                salt = "pWSWN4YwMBJe5vqNxe1Z";
                break;
            case "41":
                salt = "Xcxk0KFmTbhKurPyWFgq";
                break;
            case "42":
                salt = "pdqMsuZuGxP7rPVq8RxA";
                break;
            case "43":
                salt = "bX4TlbgJYZKnocZoOeUN";
                break;
            case "44":
                salt = "7g8rFNU74bA2wtaqJ5EI";
                break;
            case "45":
                salt = "XgfQSXqDeLASnLRwdsLJ";
                break;
            case "46":
                salt = "Jj3aYFCPpUHFyb9uV9B4";
                break;
            case "47":
                salt = "4NcKr9H1npHb6cE27GIQ";
                break;
            case "48":
                salt = "f0S7DTImTsRX5d3G71gL";
                break;
            case "49":
                salt = "e0KsIOfDmvIzuLRYzZnH";
                break;
            case "50":
                salt = "UI64VmhpleAsKzoFo3uK";
                break;
            case "51":
                salt = "ATR3nG6fPns5FmViH37U";
                break;
            case "52":
                salt = "Gl0tjcD9opzscDnucZW9";
                break;
            case "53":
                salt = "BWC2fPiNFhmaUECmDT89";
                break;
            case "54":
                salt = "Wt1ao415mx1nn8dZPtyt";
                break;
            case "55":
                salt = "3SqMhBfSrzmuANFY24sj";
                break;
            case "56":
                salt = "hebsYyHb6QbLV0coFoGr";
                break;
            case "57":
                salt = "hzwHL2JSd6cHDRyjEFbY";
                break;
            case "58":
                salt = "5AW2FP4HdOVLG4ffz6BY";
                break;
            case "59":
                salt = "RNmBkUQ5KmrsnvqULVFg";
                break;
            case "60":
                salt = "Kh3uY0iYwDHd0oFjYuxz";
                break;
            case "61":
                salt = "E5amWDjIlGT9ciX5avox";
                break;
            case "62":
                salt = "WuG3mVqjy6UsWrrPhHVN";
                break;
            case "63":
                salt = "4TD6HTdJbLs0GA1HEZD4";
                break;
            case "64":
                salt = "SKgjJTgC4u7WgJxWTt8B";
                break;
            case "65":
                salt = "X3eiiWS5TV9RuJ9agyk2";
                break;
            case "66":
                salt = "KEJMzUbbQ9bI5hsSy7nV";
                break;
            case "67":
                salt = "u6giLUAeXORbwZhV8kNN";
                break;
            case "68":
                salt = "Dobo4moGTKiAJGXyUIBN";
                break;
            case "69":
                salt = "J5zE5CSYtXFfDylKaTCM";
                break;
            case "70":
                salt = "O8DOdm4yZyZww7o7aRWQ";
                break;
            case "71":
                salt = "472CdtoV1DxzocI5i9V2";
                break;
            case "72":
                salt = "lOm0M4ypQYEN7dYZdSsv";
                break;
            case "73":
                salt = "MoGcAT8U1BilSJdN5sSd";
                break;
            case "74":
                salt = "FA4f5LyRKgo9gyvSgGoe";
                break;
            case "75":
                salt = "ftPEVSVzNnX3cHM72INP";
                break;
            case "76":
                salt = "rDXwpRZFLKAW75kjspqQ";
                break;
            case "77":
                salt = "Ifjvsq0K0F1dke3lSI8f";
                break;
            case "78":
                salt = "Om3tqBLi2KDbL1cbUJfv";
                break;
            case "79":
                salt = "7Nax9WCKTaKGa0ueSLu8";
                break;
            case "80":
                salt = "FcOHyzGAWME7uy4rnEYR";
                break;
            case "81":
                salt = "nVife8k82q60rwDJhRjO";
                break;
            case "82":
                salt = "ubG0PTSNUSgUjdRrbzvA";
                break;
            case "83":
                salt = "hJ6aXIfwuOyUC36mLZz1";
                break;
            case "84":
                salt = "ZjdgNYJJbQGlVVxyytZF";
                break;
            case "85":
                salt = "h3wNkrG8Te6FvCfgDegj";
                break;
            case "86":
                salt = "12o5x98uwY3TYJVWOJ5X";
                break;
            case "87":
                salt = "YytIRuG9LxQojnvVZtHj";
                break;
            case "88":
                salt = "fcydtRqDsohqrEw9JU3W";
                break;
            case "89":
                salt = "KZfsbACSNYPKo1OjEdli";
                break;
            case "90":
                salt = "BynhzpsWIIt58yMdgkgi";
                break;
            case "91":
                salt = "998Wfh2zlUude9vFKe2e";
                break;
            case "92":
                salt = "lrfAiZCNTtZJwcXLlhXU";
                break;
            case "93":
                salt = "Mez0glAtaTzch7lyC4vY";
                break;
            case "94":
                salt = "6pNwpvwVIOj0aOVPBm19";
                break;
            case "95":
                salt = "YMvEJt0FhvXzkNgidCIL";
                break;
            case "96":
                salt = "kqic1lBZZ9zFb15G4yHN";
                break;
            case "97":
                salt = "c9HRhvMNKQf2sn0dPNM5";
                break;
            case "98":
                salt = "z241IHCBMgHFytrRaugp";
                break;
            case "99":
                salt = "9q6inihjmuDLYAWMCkUw";
                break;
        }

        return salt;
    }


    /**
     * Hex-encodes the bytes of val in the platform default charset, two lowercase digits per byte;
     * for ASCII text, "12" becomes "3132". A 20-character salt therefore yields 40 hex digits and
     * a 16-digit card yields 32.
     */
    private static String getAsciiText(String val) {
        byte[] byteArr;
        byteArr = val.getBytes();

        StringBuilder sBuilder = new StringBuilder();

        for (byte aByteArr : byteArr) {
            String h = Integer.toHexString(0xFF & aByteArr);
            while (h.length() < 2)
                h = "0" + h;
            sBuilder.append(h);
        }

        return sBuilder.toString();
    }


    /**
     * Xor of two strings
     *
     * @param strX first string for xor
     * @param strY second string for xor
     * @return xored string
     */
    public static String xor(String strX, String strY) {
        // Works one hex digit at a time and returns a string as long as strX. Example: salt hex
        // "41" and card hex "35" give 4^3=7 and 1^5=4, so "74". Where strY is shorter, the
        // remaining strX digits are copied unchanged; with a 40-digit salt and a 32-digit card the
        // last eight salt digits pass through. Digits of strY beyond strX's length are ignored.
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < strX.length(); i++) {
            if (i < strY.length()) {
                String hexStrX = String.valueOf(strX.charAt(i));
                String hexStrY = String.valueOf(strY.charAt(i));

                // Both characters must be hex digits, or parseInt throws. XOR of two values from 0
                // to 15 stays from 0 to 15, so toHexString always adds exactly one character.
                int intResult = Integer.parseInt(hexStrX, 16) ^ Integer.parseInt(hexStrY, 16);
                String hexStrResult = Integer.toHexString(intResult);
                builder.append(hexStrResult);
            } else {
                builder.append(strX.charAt(i));
            }
        }

        return builder.toString();
    }


}
