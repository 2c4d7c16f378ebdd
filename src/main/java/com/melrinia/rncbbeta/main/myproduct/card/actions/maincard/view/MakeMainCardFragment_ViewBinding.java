/*
 * Wires MakeMainCardFragment to its inflated layout and undoes the wiring in `unbind`. The
 * constructor fills the card name and status text views and the confirm button, and sends confirm
 * clicks to `onViewClicked`. `unbind` clears those fields and the listener again.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class MakeMainCardFragment_ViewBinding implements Unbinder {
  private MakeMainCardFragment target;

  /**
   * Kept apart from the target's field so `unbind` can still remove the click listener after
   * `target.btnConfirm` has been nulled.
   */
  private View btnConfirmView;

  @UiThread
  public MakeMainCardFragment_ViewBinding(final MakeMainCardFragment target, View source) {
    this.target = target;

    View view;
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvMainCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_main_card_status, "field 'tvMainCardStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // ButterKnife's debouncing listener drops further clicks until a task it posts to the main
    // thread has run, so a fast double tap reaches `onViewClicked` once.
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
    MakeMainCardFragment target = this.target;
    // A second `unbind` fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardName = null;
    target.tvMainCardStatus = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
