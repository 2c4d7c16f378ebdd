/*
 * Shows the details of one statement extract. onCreate reads the extract type, the extract and its
 * source product from the launching Intent, then sets the title from the type code. On a first
 * start it places ExtractDetailFragment in R.id.container and passes it the same three values. The
 * Activity and fragment use different key strings, so createBundle copies the values across rather
 * than forwarding the Intent extras.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractType;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ExtractDetailActivity extends BaseBackContainerActivity {

    /**
     * Intent extra keys that callers use for the extract type, the extract and the source product,
     * all read back as Parcelables.
     */
    public final static String TYPE = "ExtractDetailActivity.TYPE";
    public final static String EXTRACT = "ExtractDetailActivity.EXTRACT";
    public final static String SOURCE_PRODUCT = "ExtractDetailActivity.SOURCE_PRODUCT";

    private Extract mExtract;
    private ExtractType mExtractType;
    private BaseProduct mSourceProduct;

    /**
     * Repackages the three values read by getExtras under the fragment's keys. A value that was
     * absent from the Intent is stored as null.
     */
    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable(ExtractDetailFragment.TYPE, mExtractType);
        args.putParcelable(ExtractDetailFragment.EXTRACT, mExtract);
        args.putParcelable(ExtractDetailFragment.SOURCE_PRODUCT, mSourceProduct);
        return args;
    }

    /**
     * Without extras all three fields stay null, so initTitle leaves the title unchanged and the
     * fragment receives nulls.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mExtractType = getIntent().getExtras().getParcelable(TYPE);
            mExtract = getIntent().getExtras().getParcelable(EXTRACT);
            mSourceProduct = getIntent().getExtras().getParcelable(SOURCE_PRODUCT);
        }
    }

    /**
     * Type code 1 gives the account title, 2 the debit title and 4 the card title, all from string
     * resources. Code 3 uses the extract's own operation type text. Any other code, or a missing
     * type, keeps the default title.
     */
    private void initTitle() {
        if (mExtractType != null) {
            switch (mExtractType.getType()) {
                case 1:
                    setTitle(FieldConverter.getString(R.string.extract_account_title));
                    break;
                case 2:
                    setTitle(FieldConverter.getString(R.string.extract_debit_title));
                    break;
                case 3:
                    setTitle(mExtract.getOperType());
                    break;
                case 4:
                    setTitle(FieldConverter.getString(R.string.extract_card_title));
                    break;

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initTitle();

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and replacing it would throw away its restored state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ExtractDetailFragment.class,
                        createBundle()))
                .commitAllowingStateLoss();
    }
}
