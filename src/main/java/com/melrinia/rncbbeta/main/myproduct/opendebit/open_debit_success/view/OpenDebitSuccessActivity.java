/*
 * Hosts the success fragment in its container. It reads the IS_OPEN_DEBIT intent extra, defaulting
 * to false, and forwards it to the fragment under the fragment's own key. Back navigation reports
 * RESULT_OPEN_DEBIT_SUCCESS_SCREEN to the caller.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;

public class OpenDebitSuccessActivity extends BaseContainerActivity {

  public static final String IS_OPEN_DEBIT = "OpenDebitSuccessActivity.IS_OPEN_DEBIT";

  private boolean isOpenDebit;

  private Bundle createBundle() {
    Bundle arg = new Bundle();
    // The activity and the fragment use different key strings, so the value is copied under the
    // fragment's key.
    arg.putBoolean(OpenDebitSuccessFragment.IS_OPEN_DEBIT, isOpenDebit);
    return arg;
  }

  private void getExtras() {
    if(getIntent().getExtras() != null) {
      isOpenDebit = getIntent().getExtras().getBoolean(IS_OPEN_DEBIT);
    }
  }

  @Override
  public void onBackPressed() {
    // The result is set before super, because super.onBackPressed finishes the activity.
    setResult(Constants.RESULT_OPEN_DEBIT_SUCCESS_SCREEN);
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getExtras();
    // On recreation the fragment manager restores the existing fragment. Replacing it here would
    // discard that instance and its saved state.
    if(savedInstanceState == null) {
      openFragment();
    }
  }

  protected void openFragment() {
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.container, getScreenCreator().newInstance(OpenDebitSuccessFragment.class, createBundle()))
        .commitAllowingStateLoss();
  }
}
