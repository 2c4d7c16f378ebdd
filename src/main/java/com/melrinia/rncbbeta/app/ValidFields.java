/*
 * Provides static checks that take one string and return true or false, using either length bounds
 * or a whole-string regular-expression match. Patterns are compiled again on every call, and no
 * state is shared, so the methods can be called in any order. The name patterns at the end are
 * exposed only as strings for other code to compile.
 */
package com.melrinia.rncbbeta.app;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidFields {

    // region validation

    private static final String PASSWORD_REGEX =
            "^(?=.*[a-z])(?=.*[а-я])(?=.*[A-Z])(?=.*[А-Я])(?=.*[\\d])(?=.*[-!$%^&*()_+|~=`{}\\[\\]:\";'<>?,.\\/]).*$";

    /**
     * Each password pattern pairs lookaheads, which each require at least one character of a given
     * kind, with a final character class limited to 8 to 64 characters; matches() makes the whole
     * input fit that class.
     */
    public static final String PASSWORD_SYMBOL_AND_CHARACTER =
            "(?=(.*[!@#$%^&()+,:;=?|_'<>.\\\\-\\\\\\\\\\\"\\\\-])+)" +
            "(?=(.*[a-zа-я])+)" +
            "(?=(.*[A-ZА-Я])+)" +
            "[a-zа-яA-ZА-Я!@#$%^&()+,:;=?-|_'<>.\\\"-]{8,64}" ;

    public static final String PASSWORD_NUMBER_AND_CHARACTER =
            "(?=(.*[0-9])+)" +
            "(?=(.*[a-zа-я])+)" +
            "(?=(.*[A-ZА-Я])+)" +
            "[0-9a-zа-яA-ZА-Я]{8,64}";

    public static final String PASSWORD_SYMBOL_AND_NUMBER =
            "(?=(.*[0-9])+)" +
            "(?=(.*[!@#$%^&()+,:;=?|_'<>.\\\\-\\\\\\\\\\\"\\\\-])+)" +
            "[0-9a-zA-Z!@#$%^&()+,:;=?-|_'<>.\\\"-]{8,64}";

    public static final String PASSWORD_ALL_VALIDATION =
            "(?=(.*[0-9])+)" +
            "(?=(.*[!@#$%^&()+,:;=?|_'<>.\\\\-\\\\\\\\\\\"\\\\-])+)" +
            "(?=(.*[a-zа-я])+)" +
            "(?=(.*[A-ZА-Я])+)" +
            "[0-9a-zа-яA-ZА-Я!@#$%^&()+,:;=?-|_'<>.\\\"-]{8,64}";

    public static final String LOGIN_PATTERN = "^\\d+$";
    private static final int LOGIN_LENGTH = 3;
    private static final int PASSWORD_LENGTH = 3;
    private static final int PHONE_LENGTH = 10;
    private static final int PHONE_LENGTH_WITH_CODE = 12;
    private static final int INN_MIN_LENGTH = 10;
    private static final int INN_MAX_LANGTH = 12;
    private static final int CODE_LENGTH = 4;
    private static final String EMAIL_PATTERN =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    /**
     * Passes only for one or more digits, so "0123" passes, an empty string fails because of the +
     * quantifier, and a null argument would throw.
     */
    public static boolean isNumericLogin(String login_str) {
        Pattern pattern;
        Matcher matcher;

        pattern = Pattern.compile(LOGIN_PATTERN);
        matcher = pattern.matcher(login_str);

        return matcher.matches();
    }

    /**
     * Measures length after trimming, so "  ab " (2 after trim) fails and "abc" passes; a null
     * login throws NullPointerException from trim().
     */
    public static boolean isValidLogin(String login) {
        return login.trim().length() >= LOGIN_LENGTH;
    }

    public static boolean isValidPhone(String phone) {
        // Both bounds use the same constant, so only a length of exactly 10 passes; characters are
        // not checked, and null or empty input returns false.
        return phone != null && !phone.isEmpty() && phone.length() >= PHONE_LENGTH && phone.length() <= PHONE_LENGTH;
    }

    public static boolean isValidPhoneWithCode(String phone) {
        // Same rule as isValidPhone but with a length of exactly 12.
        return phone != null && !phone.isEmpty() && phone.length() >= PHONE_LENGTH_WITH_CODE && phone.length() <= PHONE_LENGTH_WITH_CODE;
    }

    public static boolean isValidPassword(String password) {
        return password.trim().length() >= PASSWORD_LENGTH;
    }

    public static boolean isValidChangePassword(String password) {
        // The password passes if any one of the four patterns matches the whole string.
        Pattern pattern_1 = Pattern.compile(PASSWORD_ALL_VALIDATION);
        Pattern pattern_2 = Pattern.compile(PASSWORD_SYMBOL_AND_CHARACTER);
        Pattern pattern_3 = Pattern.compile(PASSWORD_SYMBOL_AND_NUMBER);
        Pattern pattern_4 = Pattern.compile(PASSWORD_NUMBER_AND_CHARACTER);

        Matcher matcher_1 = pattern_1.matcher(password);
        Matcher matcher_2 = pattern_2.matcher(password);
        Matcher matcher_3 = pattern_3.matcher(password);
        Matcher matcher_4 = pattern_4.matcher(password);

        return matcher_1.matches() || matcher_2.matches() || matcher_3.matches() || matcher_4.matches();
    }

    public static boolean isValidCode(String code) {
        // Requires at least 4 characters after trimming, with no upper limit, so "12345" also
        // passes.
        return code.trim().length() >= CODE_LENGTH;
    }

    public static boolean isValidEmail(String email) {
        Pattern pattern;
        Matcher matcher;


        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);

        return matcher.matches();
    }

    public static boolean isValidInn(String inn) {
        // The bounds are inclusive, so lengths 10, 11 and 12 pass.
        return inn != null && !inn.isEmpty() && inn.length() >= INN_MIN_LENGTH && inn.length() <= INN_MAX_LANGTH;
    }

    public static boolean isNotEmptyField(String field) {
        return !field.trim().isEmpty();
    }

    public static boolean isValidFine(String value) {
        String REGEX_FINE = "\\d{2}[\\dа-яА-Я]{2}\\d{6}";
        Pattern pattern = Pattern.compile(REGEX_FINE);

        if (value == null || value.isEmpty())
            return false;

        // Spaces are removed before matching, so "12 АБ 345678" becomes "12АБ345678": two digits,
        // then two digits or Cyrillic letters, then six digits.
        value = value.replace(" ", "");
        Matcher matcher = pattern.matcher(value);

        return matcher.matches();
    }

    // endregion

    // region name patterns

    public static final String USER_NAME = "^[А-ЯA-Z][а-яa-zА-ЯA-Z\\-]{0,}\\s[А-ЯA-Z][а-яa-zА-ЯA-Z\\-]{1,}(\\s[А-ЯA-Z][а-яa-zА-ЯA-Z\\-]{1,})?$";
    public static final String TOUR_BONUS_USER_NAME = "^[а-яА-Я]+$";

    // endregion
}
