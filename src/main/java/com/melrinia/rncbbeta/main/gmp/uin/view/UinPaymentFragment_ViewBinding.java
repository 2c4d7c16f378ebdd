/*
 * Binds UinPaymentFragment's views by id and wires its click handler: the constructor fills the
 * four view fields and attaches listeners that forward clicks on the next button and the about-UIN
 * text to onViewClick, and unbind reverses all of it.
 */
package com.melrinia.rncbbeta.main.gmp.uin.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

public class UinPaymentFragment_ViewBinding implements Unbinder {
  private UinPaymentFragment target;

  private View btnNextView;
  private View tvAboutUinView;

  @UiThread
  public UinPaymentFragment_ViewBinding(final UinPaymentFragment target, View source) {
    this.target = target;

    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.etUin = Utils.findRequiredViewAsType(source, R.id.et_uin, "field 'etUin'", AppCompatEditText.class);
    target.elUin = Utils.findRequiredViewAsType(source, R.id.el_uin, "field 'elUin'", ErrorLabelContainer.class);
    View view;
    // One lookup serves both the field and the click listener; the view is also kept here so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", EnableButton.class);
    btnNextView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_uin, "method 'onViewClick'");
    tvAboutUinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UinPaymentFragment target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvContent = null;
    target.etUin = null;
    target.elUin = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvAboutUinView.setOnClickListener(null);
    tvAboutUinView = null;
  }
}
