/*
 * ButterKnife binding: the constructor finds the bank ListView and stores it in the fragment's
 * lvBanks field; unbind clears it.
 */
package com.melrinia.rncbbeta.main.sbp.banklist.view;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melrinia.rncbbeta.R;

/**
 * ButterKnife binding for SbpBankListFragment: finds the bank list.
 */
public class SbpBankListFragment_ViewBinding implements Unbinder {
  private SbpBankListFragment target;


  @UiThread
  public SbpBankListFragment_ViewBinding(final SbpBankListFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a ListView.
    target.lvBanks = Utils.findRequiredViewAsType(source, R.id.lv_sbp_banks, "field 'lvBanks'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SbpBankListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBanks = null;
  }
}
