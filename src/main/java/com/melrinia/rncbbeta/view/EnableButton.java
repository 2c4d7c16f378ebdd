package com.melrinia.rncbbeta.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that forms switch on when their input is complete; a disabled button is dimmed.
 */
public class EnableButton extends AppCompatButton {

    private static final float DISABLED_ALPHA = 0.5f;

    private Drawable mEnableResId;

    public EnableButton(Context context) {
        super(context);
    }

    public EnableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enable(boolean isEnable) {
        setEnabled(isEnable);
        setAlpha(isEnable ? 1f : DISABLED_ALPHA);
    }

    /**
     * Background of the button in its enabled state, e.g. the colour of the current mode.
     */
    public void setmEnableResId(Drawable drawable) {
        mEnableResId = drawable;
        setBackground(mEnableResId);
    }
}
