/*
 * Hosts the child money-box list screen: onCreate styles the status bar and toolbar, reads the
 * child identifier from the launching intent, and on a first launch places a
 * ChildMoneyBoxListFragment in R.id.container with that identifier passed along as a fragment
 * argument. On recreation the fragment manager restores the fragment it already holds, so no
 * second one is added.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ChildMoneyBoxListActivity extends BaseAnimatedToolbarActivity {

  public static final String CHILD_EID = "ChildMoneyBoxListActivity.CHILD_EID";

  private String childEid;

  /**
   * Re-keys the child id under ChildMoneyBoxListFragment.CHILD_EID, the key the fragment reads;
   * the activity's own CHILD_EID key would not be found there.
   */
  private Bundle createBundle() {
    Bundle bundle = new Bundle();
    bundle.putString(ChildMoneyBoxListFragment.CHILD_EID, this.childEid);

    return bundle;
  }

  private void getExtras() {
    if (getIntent().getExtras() != null) {
      this.childEid = getIntent().getExtras().getString(CHILD_EID);
    }
  }

  private void initToolbar() {
    // On API 21 to 23 the bar is tinted turquoise; at exactly 23 this first branch matches, so the
    // light status bar with a white colour only applies from 24 up.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
      this.getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      this.getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
    }

    setTitle(FieldConverter.getString(R.string.child_money_box_list_screen_title));

    if (toolbar.getNavigationIcon() != null) {
      toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbar();
    // Must run before openFragment, because createBundle reads childEid and would pass null
    // otherwise.
    getExtras();

    // With saved state the restored fragment is already in the container, so adding another would
    // stack a duplicate.
    if (savedInstanceState == null) {
      openFragment();
    }
  }

  protected void openFragment() {
    getSupportFragmentManager().beginTransaction()
                               .replace(R.id.container,
                                        getScreenCreator().newInstance(ChildMoneyBoxListFragment.class, createBundle()))
                               .commitAllowingStateLoss();
  }
}
