/*
 * Binds the fragment's three view fields to layout views by id and routes share button clicks to
 * onViewClicked. The constructor must run once the layout is inflated, since each lookup throws
 * when an id is missing or the view has the wrong type, and the field name goes into the error
 * message. unbind undoes every binding and may run only once.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;
import com.github.barteksc.pdfviewer.PDFView;

public class ReferenceDetailFragment_ViewBinding implements Unbinder {
  private ReferenceDetailFragment target;

  private View btnShare;

  @UiThread
  public ReferenceDetailFragment_ViewBinding(final ReferenceDetailFragment target, View source) {
    this.target = target;

    View view;
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    // The share button is kept so unbind can remove its click listener later.
    btnShare = view;
    // The debouncing listener passes a click to onViewClicked only when no earlier click is still
    // being handled, so rapid taps do not start several shares.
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
    ReferenceDetailFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old views be released once the fragment's view
    // is destroyed.
    target.clContent = null;
    target.pdfView = null;
    target.pvLoad = null;

    btnShare.setOnClickListener(null);
    btnShare = null;
  }
}
