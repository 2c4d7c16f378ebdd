/*
 * Hosts the transfer success fragment in a container and styles the status bar and toolbar. Back
 * navigation reports a success result to the caller.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ClientTransferSuccessActivity  extends BaseContainerActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbarAndStatusBar();
    // Adds the fragment only on a fresh start. On recreation the fragment manager restores the
    // existing one, and adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      openFragment();
    }
  }

  protected void openFragment() {
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.container,
            getScreenCreator().newInstance(ClientTransferSuccessFragment.class))
        .commitAllowingStateLoss();
  }

  private void initToolbarAndStatusBar() {
    // API 21 through 23 inclusive take this branch, so API 23 gets the turquoise bar. Only API 24
    // and above reach the light-status-bar branch with a white bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
      getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
    }
    setTitle(" ");
    toolbar.setBackgroundColor(Color.WHITE);
    if (toolbar.getNavigationIcon() != null) {
      toolbar.getNavigationIcon()
          .setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
    }
  }

  @Override
  public void onBackPressed() {
    // The result is set before super so that it is already in place when the activity finishes.
    setResult(Constants.RESULT_CLIENT_TRANSFER_SUCCESS_SCREEN);
    super.onBackPressed();
  }
}
