/*
 * Hosts the child-debit success screen and places the success fragment into its container on a
 * fresh start. It styles the status bar according to the platform version and gives the toolbar a
 * white background with a tinted navigation icon. Both the back button and toolbar navigation hand
 * the success result code to the caller before the activity closes.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.success.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class CreateChildDebitSuccessActivity extends BaseContainerActivity{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getExtras();

		initToolbarAndStatusBar();

		// On recreation the fragment manager re-adds the existing fragment itself, so replacing it
		// here would discard that restored instance.
		if (savedInstanceState==null) {
			openFragment();
		}
	}

	@Override
	public void onBackPressed() {
		// The result is set before super so it is already in place when the activity finishes.
		setResult(Constants.RESULT_CREATE_CHILD_DEBIT_SUCCESS_SCREEN);
		super.onBackPressed();
	}

	void initToolbarAndStatusBar() {
		// Setting the status bar colour needs Lollipop. Through M the bar gets the wisteria
		// colour; on later versions it turns white with the light-status flag.
		if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
			if (android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.M) {
				getWindow().setStatusBarColor(FieldConverter.getColor(R.color.wisteria));
			} else if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M) {
				//светлый статус бар с тёмными иконками
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
			}
		}

		toolbar.setBackgroundColor(Color.WHITE);
		if (toolbar.getNavigationIcon()!=null) {
			toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.wisteria), PorterDuff.Mode.SRC_ATOP);
		}

		// Going through onBackPressed sets the success result first; the close animation then
		// plays as the activity finishes.
		toolbar.setNavigationOnClickListener(view->{
			onBackPressed();
			UI.animationCloseActivity(CreateChildDebitSuccessActivity.this);
		});

	}

	private Bundle createBundle() {
		return new Bundle();
	}

	private void getExtras() {
		getIntent().getExtras();
	}

	protected void openFragment() {
		Bundle bundle = createBundle();
		FragmentManager fragmentManager = getSupportFragmentManager();
		// commitAllowingStateLoss lets the replace go through even after state has been saved, at
		// the cost of this transaction not surviving a later restore.
		fragmentManager.beginTransaction()
				.replace(R.id.container, getScreenCreator().newInstance(CreateChildDebitSuccessFragment.class, bundle))
				.commitAllowingStateLoss();

	}


}
