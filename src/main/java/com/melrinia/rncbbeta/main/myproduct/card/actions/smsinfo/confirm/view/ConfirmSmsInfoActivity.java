/*
 * Hosts the SMS confirmation fragment. It reads the response and document type from the launching
 * Intent, repackages them under the fragment's own keys, and styles the toolbar and status bar.
 * The fragment is added only on first creation, because after recreation the fragment manager
 * restores the existing one.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.rest.response.SmsInfoResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ConfirmSmsInfoActivity extends BaseBackContainerActivity {

    public static final String SMS_RESPONSE = "ConfirmSmsInfoActivity.SMS_RESPONSE";
    public static final String DOC_TYPE = "ConfirmSmsInfoActivity.DOC_TYPE";

    private SmsInfoResponse smsInfoResponse;
    private String docType;

    /**
     * The activity and fragment use different key strings, so each value is copied under the
     * fragment's key here; both are null when the Intent had no extras.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(ConfirmSmsInfoFragment.DOC_TYPE, docType);
        bundle.putParcelable(ConfirmSmsInfoFragment.SMS_RESPONSE, smsInfoResponse);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            smsInfoResponse = getIntent().getParcelableExtra(SMS_RESPONSE);
            docType = getIntent().getStringExtra(DOC_TYPE);
        }
    }

    private void initToolbarAndStatusBar() {
        // Because the first range includes M, API 21 to 23 get a turquoise status bar, and the
        // else branch applies only to later versions, which get a white bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle("");
        toolbar.setBackgroundColor(Color.WHITE);
        // The icon may be absent, so the tint is applied only when one exists.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtras();
        // On recreation the fragment already exists, so adding another here would stack a second
        // copy in the container.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // Replaces the container's content with a fragment created with the bundle from
        // createBundle; commitAllowingStateLoss lets the transaction go through even if state was
        // already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(
                        ConfirmSmsInfoFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
