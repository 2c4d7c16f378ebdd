/*
 * Screen that hosts NewCreditGraphFragment. It reads the Credit from the launching Intent's
 * extras, sets the title and toolbar colour, and on first creation places the fragment in the
 * container with the credit in its arguments.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.new_graph.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class NewCreditGraphActivity extends BaseBackContainerActivity {
    public static final String CREDIT = "NewCreditGraphActivity.CREDIT";

    private Credit mCredit;

    private void getExtras(){
        if(getIntent().getExtras() != null){
            mCredit = getIntent().getExtras().getParcelable(CREDIT);
        }
    }

    public Bundle createBundle() {
        Bundle bundle = new Bundle();
        // The credit is passed on under a literal key that differs from the CREDIT key used for
        // the Intent extras.
        bundle.putParcelable("NewCreditGraphFragment.CREDIT", mCredit);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(FieldConverter.getString(R.string.credit_graph_screen_title));

        getExtras();

        setToolBarBackground(FieldConverter.getDrawable(R.color.turquoiseBlue));

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null)  {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(NewCreditGraphFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
