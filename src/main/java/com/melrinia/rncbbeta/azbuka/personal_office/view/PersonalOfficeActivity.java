/*
 * Hosts the personal office screen: on a fresh start it puts the fragment built by the screen
 * creator into the shared container layout, and after recreation it leaves restoring that fragment
 * to the fragment manager; it supplies no progress view.
 */
package com.melrinia.rncbbeta.azbuka.personal_office.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseActivity;
import com.melrinia.rncbbeta.view.ProgressView;

public class PersonalOfficeActivity extends BaseActivity {

    private void openFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                getScreenCreator().newInstance(PersonalOfficeFragment.class)).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }
}
