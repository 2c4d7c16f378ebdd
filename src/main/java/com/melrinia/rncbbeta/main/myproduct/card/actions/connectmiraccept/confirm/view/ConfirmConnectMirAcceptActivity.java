/*
 * Hosts the confirmation fragment. It reads the operation and document type from the launching
 * intent, copies them under the fragment's own argument keys and places the fragment in the
 * container on first creation. It also styles the status bar and toolbar.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.rest.response.OperationDetailResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ConfirmConnectMirAcceptActivity extends BaseBackContainerActivity {

    /**
     * Keys that callers use for intent extras. They differ from the fragment's argument keys, and
     * createBundle copies the values from one set of keys to the other.
     */
    public static final String DOC_TYPE = "ConfirmSmsInfoActivity.DOC_TYPE";
    public static final String DOC = "ConfirmSmsInfoActivity.DOC";

    private OperationDetailResponse operationDetailResponse;
    private String docType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtras();

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(ConfirmConnectMirAcceptFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    private void initToolbarAndStatusBar() {
        // API 21 through 23 get a turquoise status bar, since both conditions include M. The
        // else-if runs only from API 24, where a light status bar with a white background is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle("");
        toolbar.setBackgroundColor(Color.WHITE);
        // The navigation icon may be absent, so it is null-checked before being tinted turquoise.
        if (toolbar.getNavigationIcon() != null) {
            toolbar
                    .getNavigationIcon()
                    .setColorFilter(
                            FieldConverter.getColor(R.color.turquoiseBlueTwo),
                            PorterDuff.Mode.SRC_ATOP);
        }

    }

    private void getExtras() {
        // Without extras both fields stay null, and the fragment then gets null arguments.
        if (getIntent().getExtras() != null) {
            operationDetailResponse = getIntent().getParcelableExtra(DOC);
            docType = getIntent().getStringExtra(DOC_TYPE);
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(ConfirmConnectMirAcceptFragment.DOC_TYPE, docType);
        bundle.putParcelable(ConfirmConnectMirAcceptFragment.DOC, operationDetailResponse);
        return bundle;
    }
}
