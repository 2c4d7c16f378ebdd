package com.melrinia.rncbbeta.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melrinia.rncbbeta.R;

/**
 * Read-only field whose value is picked elsewhere (a date, a list item): a tap asks the owner to
 * select a value; once a value is set the tap is off and a clear icon removes the value.
 */
public class BaseSelectionView extends LinearLayout {

    public EditText etValue;

    private View ivClear;
    private boolean selectionEnabled = true;
    private OnSelectionViewCallback onSelectionViewCallback;

    public BaseSelectionView(Context context) {
        super(context);
        init();
    }

    public BaseSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.base_view_selection, this);
        etValue = findViewById(R.id.base_et_selection_value);
        ivClear = findViewById(R.id.base_iv_selection_clear);
        etValue.setOnClickListener(v -> {
            if (selectionEnabled && onSelectionViewCallback != null) {
                onSelectionViewCallback.onSelectClicked();
            }
        });
        ivClear.setOnClickListener(v -> {
            if (onSelectionViewCallback != null) onSelectionViewCallback.onClearSelectClicked();
        });
    }

    public void setOnSelectionViewCallback(OnSelectionViewCallback callback) {
        onSelectionViewCallback = callback;
    }

    public void setSelectionEnabled(boolean enabled) {
        selectionEnabled = enabled;
        ivClear.setVisibility(enabled ? GONE : VISIBLE);
    }

    /**
     * Shows the value; an empty value lets the user select again.
     */
    public void setCustomText(String text) {
        etValue.setText(text);
        setSelectionEnabled(text == null || text.isEmpty());
    }

    public interface OnSelectionViewCallback {
        void onSelectClicked();

        void onClearSelectClicked();
    }
}
