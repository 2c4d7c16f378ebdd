/*
 * Hosts the client transfer screen. It reads the source product and the template-mode flag from
 * the launching intent's extras, repacks them under the fragment's own keys, and places
 * ClientMainTransferFragment in the container.
 */
package com.melrinia.rncbbeta.main.transfer.client.main;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;

public class ClientMainTransferActivity extends BaseBackContainerActivity {

    /**
     * Intent extra keys, distinct from the fragment's argument keys; callers must use these, and
     * createBundle maps the values across.
     */
    public static final String SOURCE_PRODUCT = "ClientMainTransferActivity.SOURCE_PRODUCT";
    public static final String CREATE_TEMPLATE_MODE = "ClientMainTransferActivity.CREATE_TEMPLATE_MODE";
    private BaseProduct mSourceProduct;
    private boolean isCreateTemplateMode;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ClientMainTransferFragment.SOURCE_PRODUCT, mSourceProduct);
        bundle.putBoolean(ClientMainTransferFragment.CREATE_TEMPLATE_MODE, isCreateTemplateMode);
        return bundle;
    }

    /**
     * With no extras the fields keep null and false, and these pass to the fragment unchanged.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mSourceProduct = getIntent().getExtras().getParcelable(SOURCE_PRODUCT);
            isCreateTemplateMode = getIntent().getExtras().getBoolean(CREATE_TEMPLATE_MODE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.transfer_client_screen_title));
        // Must run before openFragment, because createBundle reads the fields set here.
        getExtras();
        // On recreation the fragment manager restores the earlier fragment, so adding a new one
        // would duplicate it.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * commitAllowingStateLoss lets the replace go through even after state was saved, at the cost
     * that this transaction may not be restored.
     */
    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(ClientMainTransferFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
