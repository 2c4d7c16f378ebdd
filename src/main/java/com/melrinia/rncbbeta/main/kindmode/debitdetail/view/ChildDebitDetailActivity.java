/*
 * Hosts the child money box detail fragment in a container with back navigation. onCreate themes
 * the toolbar and status bar from the stored child-mode theme and reads the ChildMoneyBox from the
 * intent extras. On first creation it places the fragment in the container and passes the box
 * under the fragment's own key.
 */
package com.melrinia.rncbbeta.main.kindmode.debitdetail.view;

import android.os.Build;
import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindTheme;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

public class ChildDebitDetailActivity extends BaseBackContainerActivity {

    public static final String CHILD_MONEY_BOX = "ChildDebitDetailActivity.CHILD_MONEY_BOX";

    private ChildMoneyBox childMoneyBox;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbarAndStatusBar();

        getExtras();

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            openFragment();
        }

    }

    /**
     * The box stays null when the intent has no extras, and the fragment then receives a null
     * parcelable.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            childMoneyBox = getIntent().getExtras().getParcelable(CHILD_MONEY_BOX);
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // The fragment gets its own key, distinct from the activity's CHILD_MONEY_BOX.
        bundle.putParcelable("ChildDebitDetailFragment.CHILD_MONEY_BOX", childMoneyBox);

        return bundle;
    }

    protected void openFragment() {
        // Commits even if state was already saved, accepting that the transaction may be lost.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(ChildDebitDetailFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }


    void initToolbarAndStatusBar() {
        // The theme is rebuilt from the int stored under KIND_THEME. The status bar is tinted only
        // on API 21 and up, where Window.setStatusBarColor exists, while the toolbar background is
        // set on every version.
        KindTheme kindTheme = new KindTheme(AppStorage.getIntValue("KIND_THEME", this));
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(FieldConverter.getColor(kindTheme.getThemeToolbarColor()));
        }
        setToolBarBackground(FieldConverter.getDrawable(kindTheme.getThemeToolbarColor()));
    }

    /**
     * Same steps with the fixed saffon colour in place of the theme colour.
     */
    void applyDefaultToolbarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.saffon));
        }
        setToolBarBackground(FieldConverter.getDrawable(R.color.saffon));
    }
}
