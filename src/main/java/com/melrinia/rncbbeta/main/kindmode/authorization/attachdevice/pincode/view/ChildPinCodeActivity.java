/*
 * Hosts the PIN fragment in a container activity. It reads the pending PIN and change flag from
 * the launching intent, styles the toolbar and status bar, and on first creation places a
 * ChildPinCodeFragment whose arguments carry those two values under the fragment's own keys. The
 * fragment later starts this same activity again for the confirmation step.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class ChildPinCodeActivity extends BaseBackContainerActivity {

    /**
     * Intent extra keys: the fragment's confirmation step fills them, and createBundle copies
     * their values to the fragment's keys.
     */
    public static final String PIN_CODE = "ChildPinCodeActivity.PIN_CODE";
    public static final String IS_CHANGE_PIN_CODE = "ChildPinCodeActivity.IS_CHANGE_PIN_CODE";

    private String mPinCode;
    private boolean isChangePinCode;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(ChildPinCodeFragment.PIN_CODE, mPinCode);
        bundle.putBoolean(ChildPinCodeFragment.IS_CHANGE_PIN_CODE, isChangePinCode);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mPinCode = getIntent().getExtras().getString(PIN_CODE);
            isChangePinCode = getIntent().getExtras().getBoolean(IS_CHANGE_PIN_CODE);
        }
    }

    void initToolbarAndStatusBar() {
        // API 21 to 23 gets a coloured status bar. Above that, the light status bar flag makes the
        // icons dark on a white bar. API 23 matches the first branch, so the else branch runs only
        // from 24 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.roseBudCherry));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle("");
        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.roseBudCherry), PorterDuff.Mode.SRC_ATOP);
        }
        // The back arrow closes the screen with the shared close animation.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            UI.animationCloseActivity(this);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        // Must run before openFragment, because createBundle reads these fields.
        getExtras();
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator()
                        .newInstance(ChildPinCodeFragment.class, createBundle())
                )
                .commitAllowingStateLoss();
    }
}
