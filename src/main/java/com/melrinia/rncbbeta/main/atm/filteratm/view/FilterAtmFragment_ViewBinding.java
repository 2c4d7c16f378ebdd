/*
 * Looks up the three switches and the accept button in the fragment's inflated layout, assigns the
 * switches to its fields and routes accept clicks to onViewClicked. unbind reverses each of these
 * assignments.
 */
package com.melrinia.rncbbeta.main.atm.filteratm.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

/**
 * Binds the three filter switches and the accept button's click.
 */
public class FilterAtmFragment_ViewBinding implements Unbinder {
  private FilterAtmFragment target;

  private View view7fAccept;

  @UiThread
  public FilterAtmFragment_ViewBinding(final FilterAtmFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has another type, findRequiredViewAsType
    // throws an exception that names the field.
    target.swFilterAtm = Utils.findRequiredViewAsType(source, R.id.sw_filter_atm, "field 'swFilterAtm'", SwitchCompat.class);
    target.swFilterBranch = Utils.findRequiredViewAsType(source, R.id.sw_filter_branch, "field 'swFilterBranch'", SwitchCompat.class);
    target.swFilterTerminal = Utils.findRequiredViewAsType(source, R.id.sw_filter_terminal, "field 'swFilterTerminal'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_filter_accept, "method 'onViewClicked'");
    view7fAccept = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap cannot accept twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAtmFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swFilterAtm = null;
    target.swFilterBranch = null;
    target.swFilterTerminal = null;

    view7fAccept.setOnClickListener(null);
    view7fAccept = null;
  }
}
