/*
 * Binds the fragment's date text view and complete button by ID and sends debounced button clicks
 * to onViewClicked; unbind undoes all of these bindings.
 */
package com.melrinia.rncbbeta.azbuka.registration.congratulations.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CongratulationsFragment_ViewBinding implements Unbinder {
  private CongratulationsFragment target;

  private View btnCompleteView;

  @UiThread
  public CongratulationsFragment_ViewBinding(final CongratulationsFragment fragment, View source) {
    this.target = fragment;

    // The required lookups throw an exception naming the field when an ID is missing from the
    // inflated layout.
    fragment.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    fragment.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    // The raw view is kept so unbind can remove the click listener after the fragment fields are
    // cleared.
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CongratulationsFragment target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.btnComplete = null;

    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
