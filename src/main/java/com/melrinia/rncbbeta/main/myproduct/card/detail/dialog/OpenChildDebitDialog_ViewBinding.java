/*
 * Binds OpenChildDebitDialog: the constructor fills all five view fields from the given root and
 * attaches click handlers to the close icon and the yes button, both of which lead to
 * onViewClicked. Those two views are kept in view7f0a0216 and view7f0a00dc so that unbind can
 * detach their listeners. unbind may run only once; it nulls every bound field on the dialog and
 * then drops the stored views.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OpenChildDebitDialog_ViewBinding implements Unbinder {
  private OpenChildDebitDialog target;

  private View view7f0a0216;

  private View view7f0a00dc;

  @UiThread
  public OpenChildDebitDialog_ViewBinding(OpenChildDebitDialog target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, makes binding throw, with the field and
    // the method named in the message.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'ivCloseDialog' and method 'onViewClicked'");
    target.ivCloseDialog = Utils.castView(view, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    view7f0a0216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three fields get no click handler, so unbind needs no stored view for them.
    target.ivDialogImage = Utils.findRequiredViewAsType(source, R.id.iv_dialog_image, "field 'ivDialogImage'", ImageView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogDescription = Utils.findRequiredViewAsType(source, R.id.tv_dialog_description, "field 'tvDialogDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    view7f0a00dc = view;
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
    OpenChildDebitDialog target = this.target;
    // Guards against a second unbind, which would otherwise fail on the stored views that the
    // first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseDialog = null;
    target.ivDialogImage = null;
    target.tvDialogTitle = null;
    target.tvDialogDescription = null;
    target.btnYes = null;

    view7f0a0216.setOnClickListener(null);
    view7f0a0216 = null;
    view7f0a00dc.setOnClickListener(null);
    view7f0a00dc = null;
  }
}
