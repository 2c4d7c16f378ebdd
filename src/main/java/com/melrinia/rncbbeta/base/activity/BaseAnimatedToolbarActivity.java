/*
 * Hosts content under a scrolling app bar. onCreate finds the toolbar, the app bar and the action
 * button, makes the navigation arrow act as Back, and sends button taps to whichever listener the
 * hosted screen registers. The scroll flags switch the toolbar between scrolling away and staying
 * pinned, and each switch re-expands the bar immediately.
 */
package com.melrinia.rncbbeta.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

/**
 * Container screen whose toolbar scrolls away with the content, with a back arrow and one
 * optional action button that the hosted fragment sets up.
 */
public abstract class BaseAnimatedToolbarActivity extends BaseActivity {

    protected Toolbar toolbar;

    private AppBarLayout appBarLayout;
    private Button btnActionOne;
    /**
     * This stays null until setActionOneClickListener is called; taps before then are ignored.
     */
    private OnActionClickListener actionOneClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_animated_toolbar;
    }

    @Override
    protected ProgressView createProgressView() {
        // There is no inline loading view, so BaseActivity's loading calls do nothing here.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.base_app_bar);
        btnActionOne = findViewById(R.id.base_btn_action_one);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        btnActionOne.setOnClickListener(v -> {
            if (actionOneClickListener != null) actionOneClickListener.onClick();
        });
    }

    public void initActionButtonOne(boolean isVisible) {
        btnActionOne.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes resource ids: a background drawable and a color resource, which is resolved against
     * this activity's theme.
     */
    public void customiseBtnOne(int backgroundRes, int textColorRes, String text) {
        btnActionOne.setBackgroundResource(backgroundRes);
        btnActionOne.setTextColor(ContextCompat.getColor(this, textColorRes));
        btnActionOne.setText(text);
    }

    public void setActionOneClickListener(OnActionClickListener listener) {
        actionOneClickListener = listener;
    }

    public void toolbarVisibility(boolean isVisible) {
        appBarLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Pins the toolbar, e.g. while the user drags a slider in the content.
     */
    public void disableScroll() {
        // Zero clears every scroll flag, so the toolbar no longer moves with the content.
        setScrollFlags(0);
    }

    public void enableScroll() {
        // SCROLL lets the toolbar leave with the content, and ENTER_ALWAYS brings it back on any
        // upward scroll, not only at the top.
        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    private void setScrollFlags(int flags) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        params.setScrollFlags(flags);
        toolbar.setLayoutParams(params);
        // The params are set again so the new flags take effect, and the bar is expanded without
        // animation so a pinned toolbar is not left half hidden.
        appBarLayout.setExpanded(true, false);
    }

    public interface OnActionClickListener {
        void onClick();
    }
}
