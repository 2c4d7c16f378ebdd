/*
 * Binds PriorityCardDialog: the constructor looks up the content text, the set button and the
 * cancel text in the given root, assigns them to the dialog's fields, and routes taps on the last
 * two to onViewClicked. view7f0a008a and view7f0a0743 keep those clickable views so that unbind
 * can detach their listeners after nulling the dialog's fields. Binding throws if an id is missing
 * or a view has the wrong type, and a second unbind throws as well.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class PriorityCardDialog_ViewBinding implements Unbinder {
  private PriorityCardDialog target;

  private View view7f0a008a;

  private View view7f0a0743;

  @UiThread
  public PriorityCardDialog_ViewBinding(PriorityCardDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogPriorityCardContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_priority_card_content, "field 'tvDialogPriorityCardContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_priority_card_set, "field 'btnDialogPriorityCardSet' and method 'onViewClicked'");
    // The view found here must be an AppCompatButton, or the cast check throws with the field
    // named.
    target.btnDialogPriorityCardSet = Utils.castView(view, R.id.btn_dialog_priority_card_set, "field 'btnDialogPriorityCardSet'", AppCompatButton.class);
    view7f0a008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_priority_card_cancel, "field 'tvDialogPriorityCardCancel' and method 'onViewClicked'");
    target.tvDialogPriorityCardCancel = Utils.castView(view, R.id.tv_dialog_priority_card_cancel, "field 'tvDialogPriorityCardCancel'", TextView.class);
    view7f0a0743 = view;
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
    PriorityCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogPriorityCardContent = null;
    target.btnDialogPriorityCardSet = null;
    target.tvDialogPriorityCardCancel = null;

    // Listeners are removed through the stored views rather than the dialog's fields, because
    // those fields were just set to null.
    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
    view7f0a0743.setOnClickListener(null);
    view7f0a0743 = null;
  }
}
