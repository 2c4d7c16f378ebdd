/*
 * Hosts the card analytics screen. It takes the operation filter from the launching Intent's
 * extras and hands it to ExtractCardAnalyticsFragment under the fragment's own key. The title is
 * set on every creation, but the fragment is added only on first creation, because the fragment
 * manager restores it after recreation.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.utils.FieldConverter;

// статистика расходов по карте
public class ExtractCardAnalyticsActivity extends BaseBackContainerActivity {
    public static final String FILTER_DATA = "ExtractCardAnalyticsActivity.FILTER_DATA";

    private OperationFilterData mOperationFilterData;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ExtractCardAnalyticsFragment.FILTER_DATA, mOperationFilterData);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null){
            mOperationFilterData = getIntent().getExtras().getParcelable(FILTER_DATA);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(FieldConverter.getString(R.string.card_extract_screen_title));

        getExtras();

        // Replacing here on recreation would discard the restored fragment and build a new one.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss does not throw if the activity state was already saved; in that
        // case the transaction may be lost.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ExtractCardAnalyticsFragment.class, createBundle()))
                .commitAllowingStateLoss();

    }
}
