/*
 * Connects a ConfirmSmsInfoFragment's layout views to its fields and sends clicks on the confirm
 * button to the fragment's onViewClicked. The constructor looks up each view by id in the given
 * source view, failing when a required view is missing or has the wrong type. unbind reverses this
 * by nulling the fields and removing the click listener. Each binding can be unbound only once,
 * because the first call clears target and a second call throws.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;

public class ConfirmSmsInfoFragment_ViewBinding implements Unbinder {
  private ConfirmSmsInfoFragment target;

  /**
   * Kept apart from target.btnCodeConfirm so unbind can still reach the button to remove its
   * listener after the fragment's fields are nulled.
   */
  private View btnCodeConfirmView;

  @UiThread
  public ConfirmSmsInfoFragment_ViewBinding(final ConfirmSmsInfoFragment target, View source) {
    this.target = target;

    target.tvBillPaymentConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_mir_accept_confirm_title, "field 'tvBillPaymentConfirmTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
    target.tvSmsCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_time, "field 'tvSmsCodeTime'", TextView.class);
    target.rlTimerContainer = Utils.findRequiredViewAsType(source, R.id.rl_timer_container, "field 'rlTimerContainer'", RelativeLayout.class);
    // Looked up as a plain View first, so the same instance can be both cast to EnableButton for
    // the field and stored for listener removal.
    View view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
    target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    btnCodeConfirmView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before forwarding the one
    // that gets through to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmSmsInfoFragment target = this.target;
    // Clearing this.target right after the check makes any later unbind call hit this exception
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillPaymentConfirmTitle = null;
    target.etCode = null;
    target.tvSmsCodeRequest = null;
    target.customProgressBar = null;
    target.tvSmsCodeTime = null;
    target.rlTimerContainer = null;
    target.btnCodeConfirm = null;

    // The anonymous listener captures the fragment, so removing it stops the button from keeping
    // the fragment reachable.
    btnCodeConfirmView.setOnClickListener(null);
    btnCodeConfirmView = null;
  }
}
