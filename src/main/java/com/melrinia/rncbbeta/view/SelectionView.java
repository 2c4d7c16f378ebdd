/*
 * Adapts BaseSelectionView so that its clear icon never shows and setting a value does not switch
 * selection off.
 */
package com.melrinia.rncbbeta.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Selection field without the clear icon: a tap always asks for a new value while selection is
 * enabled.
 */
public class SelectionView extends BaseSelectionView {

    public SelectionView(Context context) {
        super(context);
    }

    public SelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the one-method interface declared below and wraps it; the base class's clear tap is
     * ignored.
     */
    public void setOnSelectionViewCallback(OnSelectionViewCallback callback) {
        super.setOnSelectionViewCallback(new BaseSelectionView.OnSelectionViewCallback() {
            @Override
            public void onSelectClicked() {
                callback.onSelectClicked();
            }

            @Override
            public void onClearSelectClicked() {
            }
        });
    }

    @Override
    public void setSelectionEnabled(boolean enabled) {
        super.setSelectionEnabled(enabled);
        // The base method shows the clear icon when selection is disabled, so the icon is hidden
        // again after each call.
        findViewById(com.melrinia.rncbbeta.R.id.base_iv_selection_clear).setVisibility(GONE);
    }

    @Override
    public void setCustomText(String text) {
        // Only sets the text and leaves the enabled state as it was.
        etValue.setText(text);
    }

    public interface OnSelectionViewCallback {
        void onSelectClicked();
    }
}
