/*
 * Binds the KIB layout to KibCodeFragment. The constructor looks up the code field, its
 * TextInputLayout and the confirm button by id and assigns them to the fragment's fields. It
 * routes button clicks through a debouncing listener to onClick, and unbind reverses all of it.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.kib.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;
import com.google.android.material.textfield.TextInputLayout;

public class KibCodeFragment_ViewBinding implements Unbinder {

  private KibCodeFragment target;

  private View viewBtnCodeConfirm;

  @UiThread
  public KibCodeFragment_ViewBinding(final KibCodeFragment target, View source) {
    this.target = target;

    View view;
    target.etKibCode = Utils.findRequiredViewAsType(source, R.id.et_kib_code, "field 'etKibCode'", AppCompatEditText.class);
    target.tilKibCode = Utils.findRequiredViewAsType(source, R.id.til_kib_code, "field 'tilKibCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onClick'");
    // The confirm button is looked up once as a plain View for the listener and cast to
    // EnableButton for the field; castView throws if the view with that id is of another type.
    target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    viewBtnCodeConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the method clear the field first, so that a second unbind
    // throws, while still nulling the fragment's views.
    KibCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.etKibCode = null;
    target.tilKibCode = null;
    target.btnCodeConfirm = null;
    
    viewBtnCodeConfirm.setOnClickListener(null);
    viewBtnCodeConfirm = null;
  }
}
