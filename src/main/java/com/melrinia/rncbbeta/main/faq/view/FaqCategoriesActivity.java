/*
 * Hosts the help screen: it sets the title from a string resource and, on a fresh start only,
 * places a FaqCategoriesFragment into the container.
 */
package com.melrinia.rncbbeta.main.faq.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class FaqCategoriesActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.drawer_menu_help));
        // Skipped when restoring, because the fragment manager brings back the earlier fragment on
        // its own, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(FaqCategoriesFragment.class, null))
                .commitAllowingStateLoss();
    }
}
