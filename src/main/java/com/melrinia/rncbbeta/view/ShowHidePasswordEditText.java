/*
 * Keeps a visible flag, puts a system eye icon at the right end of the field, and flips the flag
 * each time a finger lifts over the icon. applyInputType turns the flag into either a password or
 * a visible-password input type.
 */
package com.melrinia.rncbbeta.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Password field with an eye icon on the right that shows or hides the typed password.
 */
public class ShowHidePasswordEditText extends AppCompatEditText {

    private boolean isPasswordVisible;

    public ShowHidePasswordEditText(Context context) {
        super(context);
        init();
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable eye = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_view);
        // Intrinsic bounds give the icon a width, which the hit test in onTouchEvent reads.
        setCompoundDrawablesWithIntrinsicBounds(null, null, eye, null);
        applyInputType();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable eye = getCompoundDrawables()[2];
        // The hit zone runs from the right edge minus the right padding minus the icon width. The
        // tap is consumed, so it does not reach the default handling.
        if (eye != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - eye.getBounds().width()) {
            isPasswordVisible = !isPasswordVisible;
            applyInputType();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void applyInputType() {
        // The cursor end is read before the type change and set again after it. getSelectionEnd is
        // -1 when there is no cursor, and then nothing is set.
        int selection = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (isPasswordVisible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        if (selection >= 0) setSelection(selection);
    }
}
