/*
 * Binds SbpPhoneFragment's phone field and next button to views found under the given root, and
 * unbind later undoes this. The constructor fills the fragment fields and installs the click
 * listener, and unbind clears them. unbind may follow the constructor only once, because a second
 * call throws.
 */
package com.melrinia.rncbbeta.main.sbp.phone.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melrinia.rncbbeta.R;

/**
 * ButterKnife binding for SbpPhoneFragment: finds the phone field and routes the next click to onViewClicked.
 */
public class SbpPhoneFragment_ViewBinding implements Unbinder {
  private SbpPhoneFragment target;
  /**
   * The button view is kept here so unbind can still remove its click listener after it has nulled
   * the fragment's own field.
   */
  private View viewBtnSbpNext;

  @UiThread
  public SbpPhoneFragment_ViewBinding(final SbpPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_sbp_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sbp_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_sbp_next, "field 'btnNext'", Button.class);
    viewBtnSbpNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SbpPhoneFragment target = this.target;
    // A null target means unbind already ran, since the target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnNext = null;
    viewBtnSbpNext.setOnClickListener(null);
    viewBtnSbpNext = null;
  }
}
