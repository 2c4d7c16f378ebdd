/*
 * Switches one overlay between three states: startLoading shows the spinner, errorLoading shows
 * the message block with a retry button, and completeLoading or gone hide the whole view. Each
 * state method sets the overlay's own visibility and then its children's, so the methods can be
 * called in any order. The retry button only reports to the listener and leaves the state as it is
 * until the owner calls a state method.
 */
package com.melrinia.rncbbeta.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

/**
 * Covers a screen's content while it loads: a spinner while loading, a message with a retry
 * button after an error, nothing once loading completes.
 */
public class ProgressView extends FrameLayout {

    private View pbProgress;
    private View llError;
    private TextView tvError;
    private OnRetryListener onRetryListener;

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.base_view_progress, this);
        pbProgress = findViewById(R.id.base_pb_progress);
        llError = findViewById(R.id.base_ll_progress_error);
        tvError = findViewById(R.id.base_tv_progress_error);
        // Swallows touches so the content below cannot be used while it is covered.
        setClickable(true);
        // Hidden until startLoading or errorLoading shows it.
        setVisibility(GONE);
        findViewById(R.id.base_btn_progress_retry).setOnClickListener(v -> {
            if (onRetryListener != null) onRetryListener.onRetry();
        });
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    public void startLoading() {
        setVisibility(VISIBLE);
        pbProgress.setVisibility(VISIBLE);
        // Hides a message left from an earlier error, so a retry shows only the spinner.
        llError.setVisibility(GONE);
    }

    public void completeLoading() {
        setVisibility(GONE);
    }

    public void errorLoading(String message) {
        setVisibility(VISIBLE);
        pbProgress.setVisibility(GONE);
        llError.setVisibility(VISIBLE);
        // A null or empty message falls back to a default string, e.g. errorLoading("") shows the
        // default.
        tvError.setText(message == null || message.isEmpty()
                ? getContext().getString(R.string.base_progress_error_default) : message);
    }

    public void errorLoading(RequestDataException exception) {
        // A null exception also ends at the default message.
        errorLoading(exception == null ? null : exception.getMessage());
    }

    /**
     * Same effect as completeLoading.
     */
    public void gone() {
        setVisibility(GONE);
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
