/*
 * Binds the OK button to the fragment. The constructor finds the required view, casts it into
 * btnOk and routes its clicks to onViewClicked through a debouncing listener. unbind reverses this
 * and may run only once.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.success.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CreateChildDebitSuccessFragment_ViewBinding implements Unbinder {
  private CreateChildDebitSuccessFragment target;

  private View btnOkView;

  @UiThread
  public CreateChildDebitSuccessFragment_ViewBinding(final CreateChildDebitSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when the layout lacks
    // this view.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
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
    CreateChildDebitSuccessFragment target = this.target;
    // A second unbind fails fast, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;

    // Clearing the listener drops its hidden reference to the fragment, so the fragment can be
    // collected.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
