/*
 * Hosts the payment category list: it reads the source product and the create-template flag from
 * the launching intent, copies them into a bundle under the fragment's own keys, and puts a
 * PaymentCategoryFragment into the container.
 */
package com.melrinia.rncbbeta.main.payment.categories.category.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class PaymentCategoryActivity extends BaseBackContainerActivity {
	public final static String SOURCE_PRODUCT = "PaymentCategoryActivity.SOURCE_PRODUCT";
	public static final String CREATE_TEMPLATE_MODE = "PaymentCategoryActivity.CREATE_TEMPLATE_MODE";

	private BaseProduct mSourceProduct;
	private boolean isCreateTemplateMode;

	/**
	 * The values are stored again under the fragment's keys because PaymentCategoryFragment reads
	 * its arguments under those keys, not under this activity's extra keys.
	 */
	private Bundle createBundle() {
		Bundle bundle = new Bundle();
		bundle.putParcelable(PaymentCategoryFragment.SOURCE_PRODUCT, mSourceProduct);
		bundle.putBoolean(PaymentCategoryFragment.CREATE_TEMPLATE_MODE, isCreateTemplateMode);
		return bundle;
	}

	private void getExtras() {
		// With no extras the product stays null and the mode stays false, and those defaults are
		// passed on to the fragment.
		if (getIntent().getExtras() != null) {
			mSourceProduct = getIntent().getExtras().getParcelable(SOURCE_PRODUCT);
			isCreateTemplateMode = getIntent().getExtras().getBoolean(CREATE_TEMPLATE_MODE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(FieldConverter.getString(R.string.payment_category_title_screen));
		getExtras();
		// On recreation the fragment manager restores the fragment by itself, so replacing it
		// again would throw away the restored fragment and its saved state.
		if(savedInstanceState == null) {
			openFragment();
		}
	}

	protected void openFragment() {
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.container, getScreenCreator().newInstance(PaymentCategoryFragment.class, createBundle()))
				.commitAllowingStateLoss();
	}
}
