/*
 * Screen that hosts the news list. onCreate sets the title and reads the news id from the
 * launching intent into mId. On a fresh start it then puts a NewsListFragment, built with that id,
 * into the container.
 */
package com.melrinia.rncbbeta.main.news.list.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts NewsListFragment; a news push passes the id of one news item under OFFER_ID.
 */
public class NewsListActivity extends BaseBackContainerActivity {

    public static final String OFFER_ID = "NewsListActivity.OFFER_ID";

    /**
     * Stays 0 when the intent has no extras or no OFFER_ID entry, and that 0 is passed on to the
     * fragment unchanged.
     */
    private long mId;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong(NewsListFragment.NEWS_ID, mId);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mId = getIntent().getExtras().getLong(OFFER_ID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.news_block_title));
        // Must run before openFragment, because createBundle reads mId.
        getExtras();
        // After recreation the fragment manager restores the fragment itself, so replacing it
        // again would throw away its saved state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the transaction go through even if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                getScreenCreator().newInstance(NewsListFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
