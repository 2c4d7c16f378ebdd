package com.melrinia.rncbbeta.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps an input field and shows an error line under it; while the error shows, the field's
 * background is tinted red and restored on clearError.
 */
public class ErrorLabelContainer extends LinearLayout {

    private final TextView tvError;
    private Drawable fieldDrawable;

    public ErrorLabelContainer(Context context) {
        this(context, null);
    }

    public ErrorLabelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvError = new TextView(context);
        tvError.setTextColor(Color.RED);
        tvError.setVisibility(GONE);
    }

    /**
     * The field's normal background, kept to be restored after an error.
     */
    public void setDrawable(Drawable drawable) {
        fieldDrawable = drawable;
    }

    public void setError(String message) {
        tvError.setText(message);
        setVisibleError(true);
    }

    public void clearError() {
        tvError.setText("");
        setVisibleError(false);
    }

    public void setVisibleError(boolean isVisible) {
        // The label goes under the wrapped field the first time it is needed.
        if (tvError.getParent() == null) addView(tvError);
        tvError.setVisibility(isVisible ? VISIBLE : GONE);
        View field = getChildAt(0) != tvError ? getChildAt(0) : null;
        if (field == null || fieldDrawable == null) return;
        if (isVisible) {
            Drawable error = fieldDrawable.getConstantState() != null
                    ? fieldDrawable.getConstantState().newDrawable().mutate() : fieldDrawable;
            error.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            field.setBackground(error);
        } else {
            field.setBackground(fieldDrawable);
        }
    }
}
