/*
 * Hosts the child PIN sign-in screen. It reads a boolean flag from the launching intent, styles
 * the status bar and toolbar by API level and by that flag, and on first creation puts
 * ChildSignInFragment into the container with the flag passed on under the fragment's own key.
 * Back press and the fragment's outcomes report back to the caller through activity result codes.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.signin.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ChildSignInActivity extends BaseBackContainerActivity {
    public static final String IS_NO_FIRST_AUTH = "ChildSignInActivity.IS_NO_FIRST_AUTH";
    private boolean isNoFirsAuth;

    /**
     * The flag goes under the fragment's key, not this activity's, because the two constants hold
     * different strings and the fragment reads only its own.
     */
    private Bundle createBundle(){
        Bundle bundle = new Bundle();
        bundle.putBoolean(ChildSignInFragment.IS_NO_FIRST_AUTH, isNoFirsAuth);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // getBoolean returns false when the key is absent, so a launch without the extra
            // behaves as a first sign-in.
            this.isNoFirsAuth = getIntent().getExtras().getBoolean(IS_NO_FIRST_AUTH);
        }
    }

    void initToolbarAndStatusBar() {

        // API 21 to 23 inclusive get the cherry status bar; since M is caught here, the else-if
        // only runs on API 24 and up, and below 21 neither branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.roseBudCherry));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        toolbar.setBackgroundColor(Color.WHITE);

        setTitle("");

        // On first sign-in the back arrow stays and is tinted; otherwise the up button is hidden.
        if (!isNoFirsAuth) {
            if (toolbar.getNavigationIcon() != null) {
                toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.roseBudCherry), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super, which finishes the activity.
        setResult(Constants.RESULT_CHILD_SIGN_IN_ACTIVITY);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the toolbar setup because that setup branches on isNoFirsAuth.
        getExtras();
        initToolbarAndStatusBar();
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ChildSignInFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
