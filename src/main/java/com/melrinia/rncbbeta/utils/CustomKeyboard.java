/*
 * Turns a host EditText into a calculator-style amount field driven by on-screen keys instead of
 * the system keyboard. setEditableField attaches focus, click and back-key listeners that swap the
 * system input method for this view. Each key tap goes through onViewClicked, which edits the
 * field's text and cursor through commitText and deleteSurroundingText. When the user presses
 * equals, leaves the field or hides the keys, the text is passed to CalculateAmount and replaced
 * by the formatted result. The outcome of each check is reported through OnErrorCalculateListener.
 */
package com.melrinia.rncbbeta.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.calculate.CalculateAmount;
import com.melrinia.rncbbeta.utils.calculate.ResultCalculateAmount;

import java.text.DecimalFormat;

public class CustomKeyboard extends LinearLayout {

  /**
   * Activity whose window and input method service hideSoftKeyboard uses; it is null until
   * setEditableField runs.
   */
  private Activity mActivity;
  private static final int VIBRATE_MILLIS = 10;
  /**
   * Taken from the edited field; in this class it is only null-checked, in onViewClicked, as the
   * sign that setEditableField has run.
   */
  InputConnection inputConnection;
  private EditText mEditText;
  /**
   * Maps each key's view id to the text that key inserts; clear, ok, delete and equals have no
   * entry because onViewClicked handles them separately.
   */
  SparseArray<String> cellTexts = new SparseArray<>();

  private OnErrorCalculateListener onErrorCalculateListener;

  public CustomKeyboard(Context context) {
    this(context, null, 0);
  }

  public CustomKeyboard(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(final Context context, AttributeSet attrs) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with this view as root returns this view, so ButterKnife binds the key clicks to
    // onViewClicked on the keyboard itself.
    ButterKnife.bind(this, inflater.inflate(R.layout.view_custom_keyboard, this));

    cellTexts.put(R.id.rl_cell_0, "0");
    cellTexts.put(R.id.rl_cell_1, "1");
    cellTexts.put(R.id.rl_cell_2, "2");
    cellTexts.put(R.id.rl_cell_3, "3");
    cellTexts.put(R.id.rl_cell_4, "4");
    cellTexts.put(R.id.rl_cell_5, "5");
    cellTexts.put(R.id.rl_cell_6, "6");
    cellTexts.put(R.id.rl_cell_7, "7");
    cellTexts.put(R.id.rl_cell_8, "8");
    cellTexts.put(R.id.rl_cell_9, "9");
    cellTexts.put(R.id.rl_cell_dot, ".");
    cellTexts.put(R.id.rl_cell_add, "+");
    cellTexts.put(R.id.rl_cell_sub, "-");
    cellTexts.put(R.id.rl_cell_mul, "*");
    cellTexts.put(R.id.rl_cell_div, "/");
  }

  /**
   * Must be called before any key works: until then mEditText and inputConnection are null and
   * onViewClicked returns at once.
   */
  public void setEditableField(Activity activity, EditText editText) {
    mEditText = editText;
    mActivity = activity;
    inputConnection = mEditText.onCreateInputConnection(new EditorInfo());
    initListeners();
  }

  public void setOnErrorCalculateListener(OnErrorCalculateListener onErrorCalculateListener) {
    this.onErrorCalculateListener = onErrorCalculateListener;
  }

  private OnShowKeyboardListener onShowKeyboardListener;

  public void setOnShowKeyboardListener(OnShowKeyboardListener onShowKeyboardListener) {
    this.onShowKeyboardListener = onShowKeyboardListener;
  }

  private void initListeners() {
    // setShowSoftInputOnFocus exists only from API 21, so older releases fall back to making the
    // text selectable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      mEditText.setShowSoftInputOnFocus(false);
    } else {
      mEditText.setTextIsSelectable(true);
    }
    mEditText.setOnKeyListener(new OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back is consumed only while the keys are showing; otherwise it falls through to default
        // handling so the screen can close.
        if (keyCode == KeyEvent.KEYCODE_BACK && getVisibility() == VISIBLE) {
          hideCustomKeyboard();
          return true;
        } else {
          return false;
        }
      }
    });
    mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus swaps the system keyboard for this one; losing it hides the keys and
        // evaluates the expression in the field.
        if (hasFocus) {
          hideSoftKeyboard();
          showCustomKeyboard();
        } else {
          hideCustomKeyboard();
          calculateAmount();
        }
      }
    });
    mEditText.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        hideSoftKeyboard();
        // Tapping an already focused field fires no focus change, so the keys are reopened here if
        // they were hidden.
        if (getVisibility() == GONE) {
          showCustomKeyboard();
        }
      }
    });
    // max lines
    mEditText.setMaxLines(1);
    // The field stays on one line so the expression never wraps.
    mEditText.setLines(1);
    mEditText.setSingleLine();
  }

  /**
   * Checks the expression without changing the text: the listener receives the error string with
   * true, or null with false. Empty or null text triggers no callback at all.
   */
  public void checkAmount() {
    if (mEditText != null) {
      if (mEditText.getText() != null && !mEditText.getText().toString().isEmpty()) {
        try {
          ResultCalculateAmount resultCalculate = CalculateAmount.calculate(mEditText.getText().toString());
          if (resultCalculate.isError()) {
            if (onErrorCalculateListener != null) {
              onErrorCalculateListener.onErrorCalculate(FieldConverter.getString(R.string.custom_keyboard_calculate_error), true);
            }
          } else {
            if (onErrorCalculateListener != null) {
              onErrorCalculateListener.onErrorCalculate(null, false);
            }
          }
        } catch (Exception e) {
          if (onErrorCalculateListener != null) {
            onErrorCalculateListener.onErrorCalculate(FieldConverter.getString(R.string.custom_keyboard_calculate_error), true);
          }
        }

      }
    }
  }

  /**
   * Same check as checkAmount, but a valid result replaces the text. For example "2+3*2"
   * evaluating to 8.0 becomes "8" with the cursor at the end.
   */
  private void calculateAmount() {
    if (mEditText != null) {
      if (mEditText.getText() != null && !mEditText.getText().toString().isEmpty()) {
        try {
          ResultCalculateAmount resultCalculate = CalculateAmount.calculate(mEditText.getText().toString());
          if (!resultCalculate.isError()) {
            // The comma replacement keeps the decimal separator a dot, which the dot and operator
            // rules below depend on.
            mEditText.setText(formatResult(resultCalculate.getResult()).replace(",", "."));
            mEditText.setSelection(mEditText.getText().length());
            if (onErrorCalculateListener != null) {
              onErrorCalculateListener.onErrorCalculate(null, false);
            }
          } else {
            if (onErrorCalculateListener != null) {
              onErrorCalculateListener.onErrorCalculate(FieldConverter.getString(R.string.custom_keyboard_calculate_error), true);
            }
          }
        } catch (Exception e) {
          if (onErrorCalculateListener != null) {
            onErrorCalculateListener.onErrorCalculate(FieldConverter.getString(R.string.custom_keyboard_calculate_error), true);
          }
        }
      }
    }
  }

  @OnClick({R.id.rl_cell_0, R.id.rl_cell_1, R.id.rl_cell_2, R.id.rl_cell_3, R.id.rl_cell_4, R.id.rl_cell_5, R.id.rl_cell_6, R.id.rl_cell_7, R.id.rl_cell_8, R.id.rl_cell_9, R.id.rl_cell_dot,
          R.id.rl_cell_add, R.id.rl_cell_sub, R.id.rl_cell_mul, R.id.rl_cell_div, R.id.rl_cell_clear,
          R.id.rl_cell_equal, R.id.rl_cell_ok, R.id.rl_cell_del})
  public void onViewClicked(View view) {
    // Guards every key until setEditableField has supplied the field.
    if (inputConnection == null) {
      return;
    }
    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    switch (view.getId()) {
      case R.id.rl_cell_clear:
        mEditText.setText("");
        vibrator.vibrate(VIBRATE_MILLIS);
        break;
      case R.id.rl_cell_ok:
        hideCustomKeyboard();
        vibrator.vibrate(VIBRATE_MILLIS);
        break;
      case R.id.rl_cell_del:
        // Delete removes the character just before the cursor; nothing happens at position 0.
        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
          deleteSurroundingText(mEditText.getSelectionStart());
        }
        vibrator.vibrate(VIBRATE_MILLIS);
        break;
      case R.id.rl_cell_equal:
        calculateAmount();
        vibrator.vibrate(VIBRATE_MILLIS);
        break;
      case R.id.rl_cell_add:
      case R.id.rl_cell_mul:
      case R.id.rl_cell_div:
      case R.id.rl_cell_sub:
      case R.id.rl_cell_dot:
      case R.id.rl_cell_1:
      case R.id.rl_cell_2:
      case R.id.rl_cell_3:
      case R.id.rl_cell_0:
      case R.id.rl_cell_4:
      case R.id.rl_cell_5:
      case R.id.rl_cell_6:
      case R.id.rl_cell_7:
      case R.id.rl_cell_8:
      case R.id.rl_cell_9:
        // Every case from here on has an entry in cellTexts, so text is never null.
        String text = cellTexts.get(view.getId());
        String editCurrentText = mEditText.getText().toString();
        int curStart = mEditText.getSelectionStart();

        // Operator rules, checked in order: no operator at the start except a minus, none before a
        // leading operator, and none right after a leading minus.
        if (text.equals("+") || text.equals("*") || text.equals("/") || text.equals("-")) {
          if (curStart == 0 && !text.equals("-")) {
            return;
          }
          if (curStart == 0 &&
                  (editCurrentText.startsWith("+") || editCurrentText.startsWith("-") || editCurrentText.startsWith("*") || editCurrentText.startsWith("/"))) {
            return;
          }
          if (curStart == 1 && editCurrentText.startsWith("-")) {
            return;
          }
          // if not input dot or numeral
          if (editCurrentText.length() > 1 && curStart > 0 && curStart < editCurrentText.length() &&
                  (!Character.isDigit(editCurrentText.charAt(curStart)) && editCurrentText.charAt(curStart) != '.')) {
            // Example: in "5+3" with the cursor at 1, the next character is '+', so a second
            // operator is refused.
            return;
          }
          // replace the preceding operator
          if (curStart > 0 && !Character.isDigit(editCurrentText.charAt(curStart - 1)) && editCurrentText.charAt(curStart - 1) != '.') {
            // An operator typed after another operator replaces it. Example: "5+" with the cursor
            // at 2 and "*" pressed gives "5" then "5*".
            deleteSurroundingText(curStart);
            commitText(text, mEditText.getSelectionStart());
            return;
          }

          if (editCurrentText.length() > 1 && curStart > 0 && curStart < editCurrentText.length() && editCurrentText.charAt(curStart) == '.' ) {
            // An operator typed just before a dot also inserts a zero. Example: "5.2" with the
            // cursor at 1 and "+" pressed gives "5+0.2", and the cursor moves 3 places to 4, just
            // after the dot.
            commitText(text + "0", curStart);
            curStart = curStart + 3;
            mEditText.setSelection(curStart);
            return;
          }
        }
        if (text.equals(".")) {
          // if dot exist character . in equations
          if (containsDot(editCurrentText, curStart)) {
            return;
          }
          // if is start
          if (curStart == 0) {
            // A leading dot becomes "0.", and the same happens after an operator, e.g. "5+" then
            // "." gives "5+0.".
            commitText("0.", curStart);
            return;
          }
          if (!Character.isDigit(editCurrentText.charAt(curStart - 1))) {
            commitText("0.", curStart);
            return;
          }
          // Dot input returns without vibrating; only the final commit below vibrates.
          commitText(text, curStart);
          return;
        }
        commitText(text, curStart);
        vibrator.vibrate(VIBRATE_MILLIS);
        break;
    }
  }

  /**
   * Reports whether the number under the cursor already has a dot. It scans right from the cursor
   * and then left from the character before it, stopping at the first non-digit. The left scan
   * does not reach index 0. Example: "3.5+2" with the cursor at 1 finds '.' at once.
   */
  private boolean containsDot(String example, int selectionStart) {
    for (int i = selectionStart; i < example.length(); i++) {
      if (example.charAt(i) == '.') {
        return true;
      }
      if (!Character.isDigit(example.charAt(i))) {
        break;
      }
    }
    for (int i = selectionStart - 1; i > 0 && i < example.length(); i--) {
      if (example.charAt(i) == '.') {
        return true;
      }
      if (!Character.isDigit(example.charAt(i))) {
        break;
      }

    }
    return false;
  }

  /**
   * Deletes the character before curSelection. setText resets the selection, so the cursor is
   * placed again, one step back, and clamped to the new length.
   */
  private void deleteSurroundingText(int curSelection) {
    StringBuilder stringBuilder = new StringBuilder(mEditText.getText().toString());
    if (curSelection > 0) {
      stringBuilder.deleteCharAt(curSelection - 1);
      mEditText.setText(stringBuilder.toString());
      if (curSelection > mEditText.getText().toString().length()) {
        mEditText.setSelection(mEditText.getText().toString().length());
      } else {
        mEditText.setSelection(curSelection - 1);
      }
    }

  }

  /**
   * Inserts text at curStart and puts the cursor right after it, clamped to the text length.
   * Example: "12" with "+" inserted at 1 gives "1+2" with the cursor at 2.
   */
  private void commitText(String text, int curStart) {
    StringBuilder stringBuilder = new StringBuilder(mEditText.getText().toString());
    stringBuilder.insert(curStart, text);
    mEditText.setText(stringBuilder.toString());
    if (curStart + text.length() > mEditText.getText().toString().length()) {
      mEditText.setSelection(mEditText.getText().toString().length());
    } else {
      mEditText.setSelection(curStart + text.length());
    }
  }

  /**
   * Fades the view to transparent over 300 ms; only when the fade ends is it made opaque and
   * visible, and the show callback fired.
   */
  public void showCustomKeyboard() {
    animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                CustomKeyboard.this.setAlpha(1f);
                CustomKeyboard.this.setVisibility(VISIBLE);
                if (onShowKeyboardListener != null) {
                  onShowKeyboardListener.onShowKeyboard();
                }
              }
            });
  }

  private void hideSoftKeyboard() {
    // Sets the window to keep the system keyboard hidden, then closes any that is already open.
    mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
  }

  /**
   * Fades out over 100 ms, then sets GONE and restores alpha so the next show starts opaque. The
   * expression is evaluated here only when a show listener is set.
   */
  public void hideCustomKeyboard() {
    animate()
            .alpha(0f)
            .setDuration(100)
            .setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                CustomKeyboard.this.setAlpha(1f);
                CustomKeyboard.this.setVisibility(GONE);
                if (onShowKeyboardListener != null) {
                  onShowKeyboardListener.onHideKeyboard();
                  calculateAmount();
                }
              }
            });
  }

  /**
   * Whole values get no decimals (12.0 gives "12"). Values whose String form has one fraction
   * digit keep one (2.5 gives "2.5"). All others are rounded to two (1.236 gives "1.24"). Null
   * gives "0".
   */
  public String formatResult(Double result) {
    if (result != null) {
      if(result % 1 == 0){
        return new DecimalFormat("#0").format(result);
      }else {
        // The fraction length is read from Double's own String form, before any rounding by
        // DecimalFormat.
        String[] results = String.valueOf(result).split("\\.");
        if (results[1].length() == 1) {
          return new DecimalFormat("#0.0").format(result).replace(",", ".");
        } else {
          return new DecimalFormat("#0.00").format(result).replace(",", ".");
        }
      }
    } else {
      return String.valueOf(0);
    }
  }

  /**
   * Called with an error text and true when a calculation fails, or with null and false when it
   * succeeds.
   */
  public interface OnErrorCalculateListener {
    void onErrorCalculate(String error, boolean isError);
  }

  /**
   * onShowKeyboard fires after the show fade ends; onHideKeyboard fires after the hide fade ends,
   * just before the expression is evaluated.
   */
  public interface OnShowKeyboardListener {
    void onShowKeyboard();

    void onHideKeyboard();
  }
}
