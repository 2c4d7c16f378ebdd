/*
 * Hosts the client transfer fragment. It reads the transfer inputs from the starting intent's
 * extras and restyles the status bar and toolbar. On first creation it puts the fragment into the
 * container, passing the same values on under fragment-side keys. getExtras must run before
 * openFragment, because createBundle reads the fields it fills.
 */
package com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientType;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientTypeContent;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class ClientTransferActivity extends BaseBackContainerActivity {
    /**
     * Keys callers use on the intent. createBundle re-keys each value under a matching
     * "ClientTransferFragment." name, so both key sets must stay in step with what the fragment
     * reads.
     */
    public static final String CLIENT_TRANSFER_TYPE_CONTENT = "ClientTransferActivity.CLIENT_TRANSFER_TYPE_CONTENT";
    public static final String SOURCE_PRODUCT = "ClientTransferActivity.SOURCE_PRODUCT";
    public static final String TRANSFER_TYPE = "ClientTransferActivity.TRANSFER_TYPE";
    public static final String CLIENT_TRANSFER_CONTENT = "ClientTransferActivity.CLIENT_TRANSFER_CONTENT";
    public static final String AMOUNT = "ClientTransferActivity.AMOUNT";
    public static final String TEMPLATE_NAME = "ClientTransferActivity.TEMPLATE_NAME";
    public static final String CREATE_TEMPLATE_MODE = "ClientTransferActivity.CREATE_TEMPLATE_MODE";

    private TransferClientTypeContent mClientTransferTypeContent;
    private BaseProduct mSourceProduct;
    private TransferClientType mTransferClientType;
    private TransferClientContent mTransferClientContent;
    private String mAmount;
    private String templateName;
    private boolean isCreateTemplateMode;

    /**
     * Copies the current field values as they are, so any value missing from the intent reaches
     * the fragment as null, or false for the template flag.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ClientTransferFragment.CLIENT_TRANSFER_TYPE_CONTENT", mClientTransferTypeContent);
        bundle.putParcelable("ClientTransferFragment.SOURCE_PRODUCT", mSourceProduct);
        bundle.putParcelable("ClientTransferFragment.TRANSFER_TYPE", mTransferClientType);
        bundle.putParcelable("ClientTransferFragment.CLIENT_TRANSFER_CONTENT", mTransferClientContent);
        bundle.putString("ClientTransferFragment.AMOUNT", mAmount);
        bundle.putString("ClientTransferFragment.TEMPLATE_NAME", templateName);
        bundle.putBoolean("ClientTransferFragment.CREATE_TEMPLATE_MODE", isCreateTemplateMode);

        return bundle;
    }

    /**
     * When the intent has no extras, every field keeps its default: null for the objects and
     * strings, false for isCreateTemplateMode. A missing single key likewise yields null, or false
     * from getBoolean.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mClientTransferTypeContent = getIntent().getExtras().getParcelable(CLIENT_TRANSFER_TYPE_CONTENT);
            mSourceProduct = getIntent().getExtras().getParcelable(SOURCE_PRODUCT);
            mTransferClientType = getIntent().getExtras().getParcelable(TRANSFER_TYPE);
            mTransferClientContent = getIntent().getExtras().getParcelable(CLIENT_TRANSFER_CONTENT);
            mAmount = getIntent().getExtras().getString(AMOUNT);
            templateName = getIntent().getExtras().getString(TEMPLATE_NAME);
            isCreateTemplateMode = getIntent().getExtras().getBoolean(CREATE_TEMPLATE_MODE);
        }
    }

    private void initToolbarAndStatusBar() {
        // Because M is included here, API 21 to 23 get the turquoise status bar; for example, API
        // 23 takes this branch. The else branch therefore runs only from API 24 up, and below API
        // 21 neither branch runs.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M ) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        }
        else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The light status bar flag draws dark icons, so they stay visible on the white bar
            // set next.
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }


        // A single-space title keeps the toolbar free of text.
        setTitle(" ");
        toolbar.setBackgroundColor(Color.WHITE);
        // The toolbar may have no navigation icon, so it is tinted only when present.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        // On recreation the fragment manager restores the existing fragment; replacing it again
        // would discard that restored instance.
        if(savedInstanceState == null) {
            openFragment();
        }

        // Back navigation closes the activity and then plays the closing transition.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            UI.animationCloseActivity(this);
        });
    }

    /**
     * Replaces whatever is in R.id.container. commitAllowingStateLoss lets the commit go through
     * even after state has been saved, at the cost of the change being lost if the activity is
     * later restored.
     */
    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ClientTransferFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
