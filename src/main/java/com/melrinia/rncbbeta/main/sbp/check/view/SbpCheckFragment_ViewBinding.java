/*
 * ButterKnife binding: the constructor finds the receipt TextView and stores it in the fragment's
 * tvCheck field; unbind clears it.
 */
package com.melrinia.rncbbeta.main.sbp.check.view;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melrinia.rncbbeta.R;

/**
 * ButterKnife binding for SbpCheckFragment: finds the receipt text.
 */
public class SbpCheckFragment_ViewBinding implements Unbinder {
  private SbpCheckFragment target;


  @UiThread
  public SbpCheckFragment_ViewBinding(final SbpCheckFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a TextView.
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_sbp_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SbpCheckFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheck = null;
  }
}
