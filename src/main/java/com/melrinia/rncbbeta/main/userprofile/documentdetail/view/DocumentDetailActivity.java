/*
 * Hosts the document detail screen. onCreate reads the document and edit flag from the launching
 * intent, styles the status bar and toolbar, and on first creation places DocumentDetailFragment
 * in R.id.container. createBundle repackages the two values under the fragment's own argument
 * keys, because the intent keys and the fragment keys differ.
 */
package com.melrinia.rncbbeta.main.userprofile.documentdetail.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileDocument;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class DocumentDetailActivity extends BaseBackContainerActivity {

    public static final String USER_DOCUMENT = "DocumentDetailActivity.USER_DOCUMENT";
    public static final String IS_EDIT = "DocumentDetailActivity.IS_EDIT";
    
    private UserProfileDocument document;
    private boolean isEdit;

    private Bundle createBundle() {
        Bundle data = new Bundle();
        data.putParcelable(DocumentDetailFragment.USER_DOCUMENT, document);
        data.putBoolean(DocumentDetailFragment.IS_EDIT, isEdit);
        return data;
    }

    /**
     * With no extras at all, document stays null and isEdit stays false.
     */
    private void getExtras() {
        if(getIntent().getExtras() != null) {
            document = getIntent().getParcelableExtra(USER_DOCUMENT);
            isEdit = getIntent().getBooleanExtra(IS_EDIT, false);
        }
    }

    private void initToolbarAndStatusBar() {
        // API 21 through 23 get a turquoise status bar. M is caught by this first branch, so the
        // branch below only runs on API 24 and later, where the light-status-bar flag makes the
        // icons dark against white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
        // Back navigation closes the activity and then runs the shared close animation.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            UI.animationCloseActivity(this);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getExtras();
        initToolbarAndStatusBar();

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(DocumentDetailFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
