/*
 * Hosts the account-closing screen. It reads an Account from the launching intent and picks the
 * screen title by whether the account type is "PCURRENT". On first creation it places
 * CloseAccountFragment in the container and passes that account as a fragment argument.
 */
package com.melrinia.rncbbeta.main.myproduct.account.close.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class CloseAccountActivity extends BaseBackContainerActivity {

	/**
	 * Intent extra key under which the caller must put the Account parcelable; getExtras reads it
	 * back.
	 */
	public static final String ACCOUNT = "CloseAccountActivity.ACCOUNT";
	private Account mAccount;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getExtras();

		// The match ignores case, so "pcurrent" also gets the account title; every other type gets
		// the debit title.
		String title = mAccount.getType().equalsIgnoreCase(
				"PCURRENT")
				? FieldConverter.getString(R.string.account_close_title)
				: FieldConverter.getString(R.string.debit_close_title);
		setTitle(title);

		// On recreation the fragment manager restores the existing fragment, so replacing here
		// again would throw that state away.
		if (savedInstanceState == null) {
			openFragment();
		}
	}

	private void getExtras() {
		if (getIntent().getExtras() != null) {
			mAccount = getIntent().getExtras().getParcelable(ACCOUNT);
		}
	}

	/**
	 * Re-wraps the account under the fragment's own key, because the fragment reads
	 * CloseAccountFragment.ACCOUNT and not this activity's key.
	 */
	private Bundle createBundle() {
		Bundle result = new Bundle();
		result.putParcelable(CloseAccountFragment.ACCOUNT, mAccount);
		return result;
	}

	protected void openFragment() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, getScreenCreator().newInstance(CloseAccountFragment.class, createBundle()))
				.commitAllowingStateLoss();
	}
}
