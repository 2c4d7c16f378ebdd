/*
 * Shows the list screen for one user profile category: documents, addresses or transport. onCreate
 * reads the category parcel from the launching intent, then titles and colours the toolbar and
 * status bar from it. On first creation only, it puts UserDocumentsFragment in the container and
 * hands it the same category. getExtras must run before initToolbarAndStatusBar, because that
 * method reads the category's name.
 */
package com.melrinia.rncbbeta.main.userprofile.documents.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileCategory;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class UserDocumentsActivity extends BaseAnimatedToolbarActivity {
    public static final String USER_DATA = "UserDocumentsActivity.USER_DATA";

    private UserProfileCategory documents;

    /**
     * Puts the category under the fragment's own USER_DATA key, not the activity's, because that
     * is the key UserDocumentsFragment.getArgs reads.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(UserDocumentsFragment.USER_DATA, documents);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            documents = getIntent().getParcelableExtra(USER_DATA);
        }
    }

    private void initToolbarAndStatusBar() {
        // Needs documents to have been set by getExtras. The name is compared case-insensitively
        // with each constant in turn, and a name that matches none of them gives an empty title.
        setTitle((documents.getName().equalsIgnoreCase(UserProfileCategory.DOCUMENTS)) ?
                FieldConverter.getString(R.string.profile_document_title) :
                (documents.getName().equalsIgnoreCase(UserProfileCategory.ADDRESSES)) ?
                        FieldConverter.getString(R.string.profile_address_title) :
                        (documents.getName().equalsIgnoreCase(UserProfileCategory.TRANSPORT)) ?
                                FieldConverter.getString(R.string.profile_transport_title) : "");

        // On API 21 to 23 the status bar is turquoise. API 23 already satisfies this first branch,
        // so the light white bar only applies from API 24 up, and below 21 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build
                .VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        toolbar.setBackgroundColor(Color.WHITE);
        // Tints the back arrow turquoise so it stays visible on the white toolbar; a toolbar
        // without a navigation icon is left as it is.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        // After recreation the fragment manager restores the existing fragment, so a fresh one is
        // added only on first launch.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss does not throw if the activity's state is already saved, but the
        // transaction may then be lost.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(UserDocumentsFragment.class,
                        createBundle()))
                .commitAllowingStateLoss();
    }


}
