/*
 * ButterKnife binding for CardPrivilegeFragment. The constructor finds the two text views and the
 * button in the inflated layout, failing if any is missing or has the wrong type, and wires the
 * button to onViewClicked; unbind reverses all of it.
 */
package com.melrinia.rncbbeta.main.bankoffers.card_privilege.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CardPrivilegeFragment_ViewBinding implements Unbinder {
  private CardPrivilegeFragment target;

  /**
   * Kept so unbind can remove the click listener it set on the button.
   */
  private View view7f0a0072;

  @UiThread
  public CardPrivilegeFragment_ViewBinding(final CardPrivilegeFragment target, View source) {
    this.target = target;

    View view;
    target.tvOffer5 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_card_privilege_offer_5, "field 'tvOffer5'", TextView.class);
    target.tvOffer6 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_card_privilege_offer_6, "field 'tvOffer6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_card_privilege, "method 'onViewClicked'");
    view7f0a0072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPrivilegeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOffer5 = null;
    target.tvOffer6 = null;

    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
  }
}
