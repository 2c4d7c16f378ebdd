/*
 * Binds the fragment's four view fields to the inflated layout and routes save-button clicks to
 * onViewClicked. The constructor throws on any missing view or wrong type, and unbind clears every
 * binding and the click listener.
 */
package com.melrinia.rncbbeta.main.moneysendnew.save.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.EnableButton;

public class SaveCardFragment_ViewBinding implements Unbinder {
  private SaveCardFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View btnSaveView;

  @UiThread
  public SaveCardFragment_ViewBinding(SaveCardFragment target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", CustomIconEditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", EnableButton.class);
    btnSaveView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not send the save request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveCardFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.llContent = null;
    target.btnSave = null;
    target.nsvContent = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
