/*
 * Binds the regular-payment fragment's edit fields, error labels and date texts to the fragment's
 * fields, looking each up in the given source view by resource id. It also attaches a debounced
 * click handler to the change-date text that calls the fragment's onViewClicked. The constructor
 * must run before the fragment uses those fields, and unbind clears them again and may only be
 * called once.
 */
package com.melrinia.rncbbeta.main.regular.payment.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

public class RegularPaymentFragment_ViewBinding implements Unbinder {
  private RegularPaymentFragment target;

  /**
   * Kept only so that unbind can remove the click listener that was set on this view.
   */
  private View viewTvChangeDate;

  @UiThread
  public RegularPaymentFragment_ViewBinding(final RegularPaymentFragment target, View source) {
    this.target = target;

    View view;
    target.etRegularPaymentRepeatCount = Utils.findRequiredViewAsType(source, R.id.et_regular_payment_repeat_count, "field 'etRegularPaymentRepeatCount'", AppCompatEditText.class);
    target.elRegularPaymentRepeatCount = Utils.findRequiredViewAsType(source, R.id.el_regular_payment_repeat_count, "field 'elRegularPaymentRepeatCount'", ErrorLabelContainer.class);
    target.etRegularPaymentTitle = Utils.findRequiredViewAsType(source, R.id.et_regular_payment_title, "field 'etRegularPaymentTitle'", AppCompatEditText.class);
    target.elRegularPaymentTitle = Utils.findRequiredViewAsType(source, R.id.el_regular_payment_title, "field 'elRegularPaymentTitle'", ErrorLabelContainer.class);
    // The view is looked up once and used twice: cast into the fragment's field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_change_date, "field 'tvChangeDate' and method 'onViewClicked'");
    target.tvChangeDate = Utils.castView(view, R.id.tv_change_date, "field 'tvChangeDate'", TextView.class);
    viewTvChangeDate = view;
    // The anonymous listener holds a reference to target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvFirstPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_first_payment_date, "field 'tvFirstPaymentDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegularPaymentFragment target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.etRegularPaymentRepeatCount = null;
    target.elRegularPaymentRepeatCount = null;
    target.etRegularPaymentTitle = null;
    target.elRegularPaymentTitle = null;
    target.tvChangeDate = null;
    target.tvFirstPaymentDate = null;

    // Detaching the listener drops the listener's reference to the fragment before the view
    // reference is cleared.
    viewTvChangeDate.setOnClickListener(null);
    viewTvChangeDate = null;
  }
}
