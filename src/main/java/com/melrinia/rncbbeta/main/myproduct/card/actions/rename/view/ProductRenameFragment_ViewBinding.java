/*
 * Binds ProductRenameFragment's name field and confirm button from the inflated layout and routes
 * confirm clicks to `onViewClicked`. `unbind` clears the fields and the listener again.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ProductRenameFragment_ViewBinding implements Unbinder {
  private ProductRenameFragment target;

  private View btnConfirmView;

  @UiThread
  public ProductRenameFragment_ViewBinding(final ProductRenameFragment target, View source) {
    this.target = target;

    View view;
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    // A missing view makes `findRequiredView` throw at bind time, not at first use. The
    // description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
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
    ProductRenameFragment target = this.target;
    // Any later `unbind` throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardName = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
