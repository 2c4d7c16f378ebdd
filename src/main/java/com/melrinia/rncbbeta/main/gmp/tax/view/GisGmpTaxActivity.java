/*
 * Hosts the screen for adding or editing an identifier. onCreate reads the identifier and the add
 * flag from the launching Intent, then styles the status bar and toolbar for that mode. On first
 * creation it puts a fragment built from those values into the container.
 */
package com.melrinia.rncbbeta.main.gmp.tax.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.dataclasses.gmp.Identifier;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class GisGmpTaxActivity extends BaseAnimatedToolbarActivity {

    public static final String GMP_IDENTIFIER = "GisGmpTaxActivity.GMP_SUBSCRIPTION";
    public static final String IS_ADD_IDENTIFIER = "GisGmpTaxActivity.IS_ADD_IDENTIFIER";

    private Identifier identifier;
    private boolean isAddIdentifier;

    /**
     * These keys differ from the Intent keys above and have to match the names the fragment reads.
     */
    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable("GisGmpTaxFragment.GMP_IDENTIFIER", identifier);
        args.putBoolean("GisGmpTaxFragment.IS_ADD_IDENTIFIER", isAddIdentifier);
        return args;
    }

    private void getExtras() {
        // With no extras, identifier stays null and the screen runs in edit mode, because
        // isAddIdentifier defaults to false.
        if (getIntent().getExtras() != null) {
            identifier = getIntent().getExtras().getParcelable(GMP_IDENTIFIER);
            isAddIdentifier = getIntent().getExtras().getBoolean(IS_ADD_IDENTIFIER);
        }
    }

    private void initToolbar() {
        // API 23 meets both conditions and takes the first branch with the turquoise bar, so the
        // white bar with dark icons applies only from API 24 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        if (isAddIdentifier) {
            setTitle(FieldConverter.getString(R.string.gmp_add_identifier_screen_title));
        } else {
            setTitle(FieldConverter.getString(R.string.gmp_change_identifier_screen_title));
        }
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbar();
        // After recreation the FragmentManager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(GisGmpTaxFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
