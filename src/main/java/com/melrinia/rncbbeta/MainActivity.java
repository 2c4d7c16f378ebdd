/*
 * An activity screen built on BaseActivity that opens its layout with the test field unfocusable
 * and the soft keyboard hidden. On each touch it makes the field focusable again, and it hides the
 * keyboard when an EditText had focus before the touch. Private helpers turn pattern text into
 * mask syntax, find a topmost parent view and insert a contact through the legacy Contacts
 * provider. A set of timing helpers share isBackground, foregroundTime, saveForegroundTime and
 * currentAllTime: foreground and background events set the saved time, and each timer step reads
 * it.
 */
package com.melrinia.rncbbeta;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.melrinia.rncbbeta.base.activity.BaseActivity;
import com.melrinia.rncbbeta.view.ProgressView;

public class MainActivity extends BaseActivity {

    private static final String LETTER_NUMBER_REGEX = "^[a-zA-Zа-яА-Я_0-9-!$%^&*()_+|~=`{}\\[\\]:\";'<>?,.\\/]*$";
    private static final String LETTER_REGEX = "^[a-zA-Zа-яА-Я-!$%^&*()_+|~=`{}\\[\\]:\";'<>?,.\\/]*$";
    private static final String NUMBER_REGEX = "^[0-9-!$%^&*()_+|~=`{}\\[\\]:\";'<>?,.\\/]*$";

    private static final String LETTER_NUMBER_TEST_REGEX = "^[a-zA-Zа-яА-Я_0-9*]*$";
    private static final String LETTER_TEST_REGEX = "^[a-zA-Zа-яА-Я]*$";
    private static final String NUMBER_TEST_REGEX = "^[0-9]*$";

    public static final char LETTER_OR_NUMBER = '*';
    public static final char NUMBER = '9';
    public static final char LETTER = 'a';

    private Button btnTest;
    private EditText etTest;

    private int SESSION_TIME = 10;

    private boolean isBackground;
    private int foregroundTime = 0;
    private int saveForegroundTime = 0;

    private int currentAllTime = 0;
    private int currentTestTime = 4;

    @Override
    protected int getLayoutId() {
        // onCreate looks up btn_test and et_test by id, so this layout must contain both views.
        return R.layout.activity_main;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }


    /**
     * Recurses up the parent chain until a parent is absent or is not a ViewGroup, and returns the
     * last ViewGroup reached, which is the container itself when its parent fails that test.
     */
    private ViewGroup getRootView(ViewGroup container) {
        if (container.getParent() != null && container.getParent() instanceof ViewGroup) {
            return getRootView((ViewGroup) container.getParent());
        } else {
            return container;
        }
    }

    /**
     * Only when no foreground time has built up is currentTestTime (4) saved, and the next
     * foreground timer step uses it in place of its own increment.
     */
    private void foregroundEvent() {

        if (foregroundTime == 0)
            saveForegroundTime = currentTestTime;
        isBackground = false;
    }

    /**
     * While isBackground is set, each timer step zeroes foregroundTime and only advances
     * currentAllTime.
     */
    private void backgroundEvent() {

        saveForegroundTime = 0;
        isBackground = true;
    }

    private void startRequest() {
        currentAllTime = 0;
    }

    /**
     * Always adds updateTime to currentAllTime. In the foreground, while foregroundTime is not
     * SESSION_TIME, a non-zero saved time replaces the increment and is then cleared; once
     * foregroundTime equals SESSION_TIME, the step resets it to 0 instead.
     */
    private void timer(int updateTime) {

        if (isBackground) {

            foregroundTime = 0;
            saveForegroundTime = 0;
            currentAllTime = currentAllTime + updateTime;

        } else {

            currentAllTime = currentAllTime + updateTime;

            if (currentAllTime == SESSION_TIME) {

                if (foregroundTime != SESSION_TIME) {
                    if (saveForegroundTime != 0) {
                        // SESSION_TIME / 2 is integer division, so with 10 the cut-off is 5. A
                        // saved value of 4 is not above 5, so the increment becomes 10 - 4 = 6,
                        // and foregroundTime goes from 0 to 6.
                        if (saveForegroundTime > SESSION_TIME / 2) {
                            updateTime = saveForegroundTime;
                        } else {
                            updateTime = SESSION_TIME - saveForegroundTime;
                        }
                    }

                    foregroundTime = foregroundTime + updateTime;
                    if (saveForegroundTime != 0)
                        saveForegroundTime = 0;
                } else {
                    foregroundTime = 0;
                    saveForegroundTime = 0;
                }
            } else {

                if (foregroundTime != SESSION_TIME) {
                    if (saveForegroundTime != 0) {
                        if (saveForegroundTime > SESSION_TIME / 2) {
                            updateTime = saveForegroundTime;
                        } else {
                            updateTime = SESSION_TIME - saveForegroundTime;
                        }
                    }

                    foregroundTime = foregroundTime + updateTime;
                    if (saveForegroundTime != 0)
                        saveForegroundTime = 0;
                } else {
                    foregroundTime = 0;
                    saveForegroundTime = 0;
                }
            }
        }

    }

    // Converts a pattern (letter, digit, letter-or-digit placeholders) into mask syntax
    private String getMask(String text) {

        if (text != null && !text.isEmpty()) {

            StringBuilder maskNew = new StringBuilder();
            char[] chars = text.toCharArray();

            // Each placeholder character becomes a bracketed token and any other character is
            // copied as is. For example, "99-aa*" gives "[0][0]-[A][A][_]".
            for (int i = 0; i < chars.length; i++) {

                if (chars[i] == LETTER) {

                    maskNew.append("[A]");

                } else if (chars[i] == NUMBER) {

                    maskNew.append("[0]");

                } else if (chars[i] == LETTER_OR_NUMBER) {

                    maskNew.append("[_]");
                } else {

                    maskNew.append(chars[i]);
                }
            }

            return maskNew.toString();

        } else {

            // Null and empty input both give null, not an empty string.
            return null;
        }

    }

    /**
     * Inserts a person row first, then adds the phones directory to the returned row URI and
     * inserts a mobile phone row under it. values.clear() stops the person columns from being sent
     * again with the phone insert.
     */
    private void addContact(String number, String name) {

        ContentValues values = new ContentValues();
        values.put(Contacts.People.NUMBER, name);
        values.put(Contacts.People.TYPE, 0);
        values.put(Contacts.People.LABEL, number);
        values.put(Contacts.People.NAME, number);
        Uri uri = getContentResolver().insert(Contacts.People.CONTENT_URI, values);
        Uri numberUri = Uri.withAppendedPath(uri, Contacts.People.Phones.CONTENT_DIRECTORY);
        values.clear();
        values.put(Contacts.People.Phones.TYPE, Contacts.People.TYPE_MOBILE);
        values.put(Contacts.People.NUMBER, name);
        getContentResolver().insert(numberUri, values);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Focus is read before the event is dispatched, so the check reflects which view was
        // focused before this touch.
        View view = getCurrentFocus();
        // Re-enabled before dispatch, so the touch being handled can give the field focus even
        // though onCreate made it unfocusable.
        etTest.setFocusableInTouchMode(true);
        boolean ret = super.dispatchTouchEvent(event);

        if (view instanceof EditText) {
            // Keeps the test field focusable, which onCreate switches off. The keyboard is hidden
            // using the test field's window token.
            etTest.setFocusable(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etTest.getWindowToken(), 0);
        }

        return ret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        btnTest = (Button) findViewById(R.id.btn_test);
        etTest = (EditText) findViewById(R.id.et_test);

        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The screen opens with the keyboard hidden and the field unable to take focus, until the
        // first touch passes through dispatchTouchEvent.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etTest.getWindowToken(), 0);
        etTest.clearFocus();
        etTest.setFocusable(false);
    }

}
