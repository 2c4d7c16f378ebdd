/*
 * Opens the reference order screen. onCreate reads the reference, base product, credit and type
 * from the launching intent into fields and sets the title. On a fresh start it places
 * OrderReferenceDetailFragment in the container, with those values repacked under the fragment's
 * own argument keys.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.letters.Reference;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts the order form of one reference; passes the reference, the chosen product or credit and
 * the product type to the fragment.
 */
public class OrderReferenceDetailActivity extends BaseBackContainerActivity {
    /**
     * Intent extra keys for callers. They differ from the fragment's argument keys, so
     * createBundle copies each value across.
     */
    public static final String REFERENCE = "OrderReferenceDetailActivity.REFERENCE";
    public static final String BASE_PRODUCT = "OrderReferenceDetailActivity.BASE_PRODUCT";
    public static final String CREDIT = "OrderReferenceDetailActivity.CREDIT";
    public static final String TYPE = "OrderReferenceDetailActivity.TYPE";

    private Reference reference;
    private BaseProduct baseProduct;
    private Credit credit;
    private String type;

    private void getExtras() {
        // With no extras at all, every field stays null and the fragment receives a bundle of
        // nulls.
        if (getIntent().getExtras() != null) {
            reference = getIntent().getParcelableExtra(REFERENCE);
            baseProduct = getIntent().getParcelableExtra(BASE_PRODUCT);
            credit = getIntent().getParcelableExtra(CREDIT);
            type = getIntent().getStringExtra(TYPE);
        }
    }

    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable(OrderReferenceDetailFragment.REFERENCE, reference);
        args.putParcelable(OrderReferenceDetailFragment.BASE_PRODUCT, baseProduct);
        args.putParcelable(OrderReferenceDetailFragment.CREDIT, credit);
        args.putString(OrderReferenceDetailFragment.TYPE, type);
        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before openFragment, because createBundle builds the arguments from
        // these fields.
        getExtras();
        setTitle(FieldConverter.getString(R.string.reference_order));
        // After a recreation the fragment manager restores the existing fragment, so replacing it
        // again would throw away the restored one.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // transaction can then be lost.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(OrderReferenceDetailFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
