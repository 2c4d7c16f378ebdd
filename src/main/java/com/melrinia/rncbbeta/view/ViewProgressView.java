/*
 * Reuses the full-screen progress layout for a block inside a screen: the spinner is hidden for
 * good and the settings link is shown, so only the error part is used. Each errorLoading overload
 * ends in the String version. The retry button and the settings link only report to the listener.
 */
package com.melrinia.rncbbeta.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

/**
 * Error state of a block inside a screen (e.g. a statement list): a message, a retry button and a
 * link to the phone's settings for when the network is off.
 */
public class ViewProgressView extends FrameLayout {

    private View llError;
    private TextView tvError;
    private OnProgressListener onProgressListener;

    public ViewProgressView(Context context) {
        super(context);
        init();
    }

    public ViewProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.base_view_progress, this);
        // The spinner stays hidden because this block has no loading state.
        findViewById(R.id.base_pb_progress).setVisibility(GONE);
        llError = findViewById(R.id.base_ll_progress_error);
        tvError = findViewById(R.id.base_tv_progress_error);
        View tvSettings = findViewById(R.id.base_tv_progress_settings);
        tvSettings.setVisibility(VISIBLE);
        // Both clicks are skipped while no listener is set, and neither changes the view itself.
        findViewById(R.id.base_btn_progress_retry).setOnClickListener(v -> {
            if (onProgressListener != null) onProgressListener.onRetry();
        });
        tvSettings.setOnClickListener(v -> {
            if (onProgressListener != null) onProgressListener.openSettings();
        });
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    /**
     * Sets only the visibility of the message block; the view's own visibility is left to the
     * owner.
     */
    public void errorLoading(String message) {
        llError.setVisibility(VISIBLE);
        // A null or empty message falls back to the default string that ProgressView also uses.
        tvError.setText(message == null || message.isEmpty()
                ? getContext().getString(R.string.base_progress_error_default) : message);
    }

    public void errorLoading(ErrorData errorData) {
        // A null ErrorData, or a null message from it, gives the default text.
        errorLoading(errorData == null ? null : errorData.getErrorMessage());
    }

    public void errorLoading(RequestDataException exception) {
        // The same holds for a null exception or for one without a message.
        errorLoading(exception == null ? null : exception.getMessage());
    }

    public interface OnProgressListener {
        void onRetry();

        void openSettings();
    }
}
