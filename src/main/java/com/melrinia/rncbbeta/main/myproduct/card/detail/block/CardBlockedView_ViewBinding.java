/*
 * Connects a CardBlockedView to the views inside its inflated layout. The constructor looks up
 * three required views by id, stores them in the target's fields and routes the phone-number
 * view's clicks to onViewClicked through a debouncing listener. unbind reverses this by clearing
 * the fields and the listener, and it can be called only once.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CardBlockedView_ViewBinding implements Unbinder {
  private CardBlockedView target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the target's fields have
   * already been nulled.
   */
  private View view2131363887;

  @UiThread
  public CardBlockedView_ViewBinding(CardBlockedView target) {
    // Uses the target itself as the tree to search, which works because init inflated the layout
    // into it.
    this(target, target);
  }

  @UiThread
  public CardBlockedView_ViewBinding(final CardBlockedView target, View source) {
    this.target = target;

    View view;
    target.tvCardBlockedStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_blocked_status, "field 'tvCardBlockedStatus'", TextView.class);
    target.tvCardBlockedText = Utils.findRequiredViewAsType(source, R.id.tv_card_blocked_text, "field 'tvCardBlockedText'", TextView.class);
    // Throws if the id is missing, with the description string in the message; the found view is
    // then cast to TextView and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber' and method 'onViewClicked'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view2131363887 = view;
    // The debouncing listener filters rapid repeated clicks before doClick passes the view on.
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
    CardBlockedView target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardBlockedStatus = null;
    target.tvCardBlockedText = null;
    target.tvPhoneNumber = null;

    view2131363887.setOnClickListener(null);
    view2131363887 = null;
  }
}
