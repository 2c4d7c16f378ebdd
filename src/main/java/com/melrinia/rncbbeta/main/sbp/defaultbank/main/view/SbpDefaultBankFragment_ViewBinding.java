/*
 * Binds the fragment's view fields from an inflated layout and wires btn_set to onViewClicked;
 * unbind undoes this by clearing those fields and the listener, and it can run only once per
 * binding.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SbpDefaultBankFragment_ViewBinding implements Unbinder {
  private SbpDefaultBankFragment target;

  private View btnSetView;

  @UiThread
  public SbpDefaultBankFragment_ViewBinding(final SbpDefaultBankFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onViewClicked'");
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", Button.class);
    // Kept here so unbind can remove the click listener after the fragment's own field has been
    // cleared.
    btnSetView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before passing
    // the click on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SbpDefaultBankFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.rlContent = null;
    target.btnSet = null;
    target.nsvContent = null;

    btnSetView.setOnClickListener(null);
    btnSetView = null;
  }
}
