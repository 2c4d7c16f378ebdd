/*
 * Wraps a field view in a vertical layout and adds a status label under it, showing either a
 * validation error or a clickable remote-check prompt. When the first child is added, its
 * background drawable is captured and the label is appended. setError tints that drawable and
 * fills the label. clearError and initLabel reset the label to the hidden error state or to the
 * visible prompt. The drawable must be captured, or set through setDrawable, before setError or
 * clearError, which use it directly.
 */
package com.melrinia.rncbbeta.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class StatusContainer extends LinearLayout implements ViewGroup.OnHierarchyChangeListener {

    private static final int TOP_PADDING = 2;
    private static final int ERROR_LABEL_PADDING = 0;
    private static final int ERROR_LABEL_TEXT_SIZE = 14;
    /**
     * Forwards label taps to the remote-call validation listener if one is set. It is attached
     * only while the label shows the prompt.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            if (null != onRemoteCallValidationListener) {
                onRemoteCallValidationListener.onRemoteCallValidation();
            }
        }
    };
    private OnRemoteCallValidationListener onRemoteCallValidationListener;
    private Drawable mDrawable;
    private int mErrorColor;
    private int mStatusColor;
    private TextView mLabel;

    public StatusContainer(Context context) {
        super(context);
        initView();
    }

    public StatusContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StatusContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Converts dp to pixels for the screen density and truncates the result; at density 3.0,
     * TOP_PADDING of 2 becomes 6 pixels.
     */
    private int dipsToPix(float dips) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dips,
                getResources().getDisplayMetrics());
    }

    private void initError() {
        mLabel.setOnClickListener(null);
        mLabel.setTextColor(mErrorColor);
        // INVISIBLE rather than GONE keeps the label's height reserved, so showing an error later
        // does not shift the layout.
        mLabel.setVisibility(View.INVISIBLE);
        mLabel.setText("");
    }

    private void initRemoteCallType() {
        mLabel.setOnClickListener(null);
        mLabel.setOnClickListener(clickListener);
        mLabel.setTextColor(mStatusColor);
        mLabel.setVisibility(View.VISIBLE);
        mLabel.setText(FieldConverter.getString(R.string.payment_check));
    }

    private void initView() {
        setOnHierarchyChangeListener(this);
        setOrientation(LinearLayout.VERTICAL);
        mErrorColor = FieldConverter.getColor(R.color.coral);
        mStatusColor = FieldConverter.getColor(R.color.tealishFour);

        mLabel = new TextView(getContext());
        mLabel.setFocusable(true);
        // The label is focusable in touch mode so that requestFocus in setError can move focus to
        // it while the user is touching the screen.
        mLabel.setFocusableInTouchMode(true);
        mLabel.setTextSize(ERROR_LABEL_TEXT_SIZE);
        mLabel.setPadding(dipsToPix(ERROR_LABEL_PADDING),
                dipsToPix(TOP_PADDING),
                dipsToPix(ERROR_LABEL_PADDING),
                dipsToPix(ERROR_LABEL_PADDING));
    }

    public void clearError(boolean isRemoteCall) {
        if (!isRemoteCall) {
            initError();
        } else {
            initRemoteCallType();
        }
        mDrawable.clearColorFilter();
    }

    public void initLabel(boolean isRemoteCall) {
        if (!isRemoteCall) {
            initError();
        } else {
            initRemoteCallType();
        }
        // Both branches end in the status colour, which overrides the error colour that initError
        // sets.
        mLabel.setTextColor(mStatusColor);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Adding the label fires this callback again with two children, so the count check stops
        // it from being added twice. Later children are ignored, and only the first child's
        // background is tinted.
        if (getChildCount() == 1) {
            mDrawable = getChildAt(0).getBackground();
            addView(mLabel);
        }
    }

    @Override
    public void onChildViewRemoved(View arg0, View arg1) {
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    public void setError(String message) {
        mLabel.setOnClickListener(null);
        mLabel.setVisibility(View.VISIBLE);
        mLabel.setTextColor(mErrorColor);
        mLabel.setText(message);
        // SRC_ATOP paints the error colour only over the drawable's opaque pixels, keeping its
        // shape; clearError removes the tint.
        mDrawable.setColorFilter(mErrorColor, PorterDuff.Mode.SRC_ATOP);
        mLabel.requestFocus();
    }

    public void setOnRemoteCallValidationListener(OnRemoteCallValidationListener onRemoteCallValidationListener) {
        this.onRemoteCallValidationListener = onRemoteCallValidationListener;
    }

    public interface OnRemoteCallValidationListener {
        void onRemoteCallValidation();
    }
}
