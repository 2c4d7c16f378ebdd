/*
 * Hosts the SMS payment confirmation screen. On creation it recolors the status bar and toolbar,
 * then places a PaymentSmsFragment in the container view, and that fragment holds the rest of the
 * screen's behavior.
 */
package com.melrinia.rncbbeta.main.payment.paymentsms.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Вьюха активити подтверждения перевода по СМС.
 */
public class PaymentSmsActivity extends BaseBackContainerActivity {

  private void initToolbarAndStatusBar() {
    int apiVersion = Build.VERSION.SDK_INT;
    // API 21 to 23 inclusive get a turquoise status bar. M is caught here, so the next branch runs
    // only on API 24 and above, which get dark icons on a white bar. Below API 21 the status bar
    // is left as is.
    if (apiVersion >= Build.VERSION_CODES.LOLLIPOP && apiVersion <= Build.VERSION_CODES.M) {
      getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
    }
    toolbar.setBackgroundColor(Color.WHITE);
    if (toolbar.getNavigationIcon() != null) {
      toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbarAndStatusBar();
    // On recreation the fragment manager restores the existing fragment, so adding one here would
    // stack a duplicate.
    if (savedInstanceState == null) {
      openFragment();
    }
  }

  protected void openFragment() {
    getSupportFragmentManager().beginTransaction()
            .replace(R.id.container, getScreenCreator().newInstance(PaymentSmsFragment.class))
            .commitAllowingStateLoss();
  }

}
