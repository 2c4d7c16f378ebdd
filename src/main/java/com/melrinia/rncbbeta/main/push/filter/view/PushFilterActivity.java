/*
 * Hosts the push filter screen: it reads the filter data from the launching intent, sets the title
 * and places PushFilterFragment in the container with that data re-packed under the fragment's own
 * key.
 */
package com.melrinia.rncbbeta.main.push.filter.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.push.PushFilterData;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class PushFilterActivity extends BaseBackContainerActivity {

    /**
     * Intent extra key under which callers pass the current PushFilterData in.
     */
    public static final String PUSH_FILTER_DATA = "PushFilterActivity.PUSH_FILTER_DATA";

    private PushFilterData mPushFilterData;


    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // The fragment reads its argument under PushFilterFragment.PUSH_FILTER_DATA, so the value
        // is moved from the activity key to that one.
        bundle.putParcelable(PushFilterFragment.PUSH_FILTER_DATA, mPushFilterData);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mPushFilterData = getIntent().getExtras().getParcelable(PUSH_FILTER_DATA);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        setTitle(FieldConverter.getString(R.string.push_filter_screen_title));

        // After recreation the fragment manager restores the fragment itself, so opening it again
        // would replace the restored fragment and its state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * Открытие нужного фрагмента
     */
    protected void openFragment() {
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(PushFilterFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
