/*
 * Hosts the detail screen for one Letter. It reads the Letter from the launching intent, styles
 * the status bar and toolbar, and on first creation places a ReferenceDetailFragment in
 * R.id.container with the Letter in its arguments. When the activity is re-created with saved
 * state, openFragment is skipped, so only the fragment manager brings back the earlier fragment.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.letters.Letter;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ReferenceDetailActivity extends BaseBackContainerActivity {
    /**
     * Intent extra key under which callers pass the Parcelable Letter; getExtras reads it back.
     */
    public static final String LETTER = "ReferenceDetailActivity.LETTER";

    private Letter letter;

    /**
     * Re-wraps the Letter under the fragment's own key, because the fragment reads
     * ReferenceDetailFragment.LETTER and not this activity's key; letter is null here if the
     * intent had no extras.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();

        bundle.putParcelable(ReferenceDetailFragment.LETTER, letter);

        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null)
            letter = getIntent().getParcelableExtra(LETTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        if (savedInstanceState == null)
            openFragment();
    }

    void initToolbarAndStatusBar() {
        // API 23 matches this first branch, so the light-status-bar branch below runs only from
        // API 24 up; on 21 to 23 the bar stays turquoise with the default icon colour.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 23)
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        else if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        toolbar.setBackgroundColor(Color.WHITE);

        // The navigation icon is tinted turquoise so it still shows against the white toolbar set
        // just above.
        if(toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator()
                .newInstance(ReferenceDetailFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
