/*
 * Hosts the offer list. It reads the offer id and the only-my flag from the launching Intent and
 * passes them to an OfferListFragment placed in R.id.container, in its arguments Bundle under the
 * fragment's own keys. getExtras must run before openFragment, because createBundle copies the
 * fields it fills.
 */
package com.melrinia.rncbbeta.main.offers.list.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class OfferListActivity extends BaseBackContainerActivity {

    public static final String OFFER_ID = "OfferListActivity.OFFER_ID";
    public static final String IS_ONLY_MY = "OfferListActivity.IS_ONLY_MY";

    private long mId;
    private boolean isOnlyMy;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // Values move from the activity's extra names to OfferListFragment's argument names.
        bundle.putLong(OfferListFragment.OFFER_ID, mId);
        bundle.putBoolean(OfferListFragment.IS_ONLY_MY, isOnlyMy);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mId = getIntent().getExtras().getLong(OFFER_ID);
            isOnlyMy = getIntent().getExtras().getBoolean(IS_ONLY_MY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.offer_screen_title));
        getExtras();
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the replace proceed even after state was saved, at the cost
        // of possibly losing that transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                getScreenCreator().newInstance(OfferListFragment.class, createBundle()))
                                   .commitAllowingStateLoss();
    }
}
