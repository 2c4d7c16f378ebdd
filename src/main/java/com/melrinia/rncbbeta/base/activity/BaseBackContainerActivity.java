package com.melrinia.rncbbeta.base.activity;

import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;

/**
 * Container screen whose toolbar has a back arrow; the arrow acts as the Back key.
 */
public abstract class BaseBackContainerActivity extends BaseContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void setTitleColor(int textColor) {
        super.setTitleColor(textColor);
        toolbar.setTitleTextColor(textColor);
    }

    /**
     * Shows or hides the bank icon in the middle of the toolbar.
     */
    public void showIconToolbar(boolean isShow) {
        findViewById(R.id.base_iv_toolbar_icon).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
