/*
 * Inflates a text field and a close icon and forwards their events to one SearchListener, with
 * each call skipped while no listener is set. Text changes are reported after each edit with the
 * full current query, so the listener sees every keystroke and not just a submit.
 */
package com.melrinia.rncbbeta.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melrinia.rncbbeta.R;

/**
 * Search field that reports every change of the query, focus changes and a tap on its close icon.
 */
public class CustomSearchView extends LinearLayout {

    private EditText etSearch;
    private View ivClose;
    private SearchListener listener;

    public CustomSearchView(Context context) {
        super(context);
        init();
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.base_view_search, this);
        etSearch = findViewById(R.id.base_et_search);
        ivClose = findViewById(R.id.base_iv_search_close);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for the close icon's reset below, so there the listener gets onSearch
                // with an empty string.
                if (listener != null) listener.onSearch(s.toString());
            }
        });
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) listener.onChangeFocus(hasFocus);
        });
        // Order: the text is cleared first (onSearch with empty text), then focus is dropped
        // (onChangeFocus false if the field had focus), and onCloseSearch comes last.
        ivClose.setOnClickListener(v -> {
            etSearch.setText("");
            etSearch.clearFocus();
            if (listener != null) listener.onCloseSearch();
        });
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only toggles the close icon; the query and focus stay as they are.
     */
    public void closeVisibility(boolean isVisible) {
        ivClose.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public interface SearchListener {
        void onCloseSearch();

        void onSearch(String text);

        void onChangeFocus(boolean hasFocus);
    }
}
