/*
 * Binds TourBonusFragment's phone, card and name EditTexts and its continue button from the
 * inflated layout. A missing id or a view of the wrong type throws an exception that names the
 * field. Clicks on the button reach onViewClicked through a DebouncingOnClickListener, which
 * ignores rapid repeated clicks. unbind clears every bound field and removes the click listener.
 * Because target is nulled first, a second unbind throws instead of clearing twice.
 */
package com.melrinia.rncbbeta.main.tour_bonus.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class TourBonusFragment_ViewBinding implements Unbinder {
  private TourBonusFragment target;

  /**
   * Keeps the button view itself so unbind can remove the listener after the fragment's field has
   * been cleared.
   */
  private View viewContinue;

  @UiThread
  public TourBonusFragment_ViewBinding(final TourBonusFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_tour_bonus_phone, "field 'etPhone'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_tour_bonus_card, "field 'etCardNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_tour_bonus_name, "field 'etName'", EditText.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_tour_bonus_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_tour_bonus_continue, "field 'btnContinue'", Button.class);
    viewContinue = view;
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
    TourBonusFragment target = this.target;
    // Guards against a second unbind; target is read into a local and nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCardNumber = null;
    target.etName = null;
    target.btnContinue = null;

    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
