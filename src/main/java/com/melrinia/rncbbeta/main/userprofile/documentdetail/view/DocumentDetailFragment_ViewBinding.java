/*
 * Wires a DocumentDetailFragment to its layout. The constructor looks up each of thirteen views in
 * the given root by id and stores it in the matching fragment field, and unbind later clears every
 * one of those fields. The fragment's view fields are filled only between these two calls, and
 * unbind may run once per binding.
 */
package com.melrinia.rncbbeta.main.userprofile.documentdetail.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomIconEditText;

public class DocumentDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as cleared.
   */
  private DocumentDetailFragment target;

  /**
   * Runs on the main thread. Each lookup throws an exception naming the field when source lacks
   * the id or holds a view of another class there, so a layout missing, say, R.id.btn_action fails
   * here rather than leaving a null field.
   */
  @UiThread
  public DocumentDetailFragment_ViewBinding(DocumentDetailFragment target, View source) {
    this.target = target;

    target.tvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tvDocumentName'", TextView.class);
    target.etDocumentNumber = Utils.findRequiredViewAsType(source, R.id.et_document_number, "field 'etDocumentNumber'", CustomIconEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.tvShowingDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_showing_document_name, "field 'tvShowingDocumentName'", TextView.class);
    target.tvShowingDocumentNumber = Utils.findRequiredViewAsType(source, R.id.tv_showing_document_number, "field 'tvShowingDocumentNumber'", TextView.class);
    target.llShowContent = Utils.findRequiredViewAsType(source, R.id.ll_show_content, "field 'llShowContent'", LinearLayout.class);
    target.tvShowingDocumentIssue = Utils.findRequiredViewAsType(source, R.id.tv_showing_document_issue, "field 'tvShowingDocumentIssue'", TextView.class);
    target.tvShowingDocumentIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_showing_document_issue_date, "field 'tvShowingDocumentIssueDate'", TextView.class);
    target.llIssueDate = Utils.findRequiredViewAsType(source, R.id.ll_issue_date, "field 'llIssueDate'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
  }

  /**
   * Subclasses overriding this must call it. Clearing this.target first makes a second call throw
   * instead of nulling the fields again; afterwards the fragment no longer holds any of its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DocumentDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDocumentName = null;
    target.etDocumentNumber = null;
    target.etName = null;
    target.llName = null;
    target.llEdit = null;
    target.tvShowingDocumentName = null;
    target.tvShowingDocumentNumber = null;
    target.llShowContent = null;
    target.tvShowingDocumentIssue = null;
    target.tvShowingDocumentIssueDate = null;
    target.llIssueDate = null;
    target.tvTitle = null;
    target.btnAction = null;
  }
}
