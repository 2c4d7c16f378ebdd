/*
 * Binds one document row: the constructor stores the row's icon and three text views in the
 * holder's fields, and unbind clears them again.
 */
package com.melrinia.rncbbeta.main.userprofile.documents.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class UserDocumentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserDocumentsAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if the row layout lacks the id or holds a different view
   * class under it.
   */
  @UiThread
  public UserDocumentsAdapter$ViewHolder_ViewBinding(UserDocumentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivDocumentIcon = Utils.findRequiredViewAsType(source, R.id.iv_document_icon, "field 'ivDocumentIcon'", ImageView.class);
    target.tvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tvDocumentName'", TextView.class);
    target.tvDocumentDescription = Utils.findRequiredViewAsType(source, R.id.tv_document_description, "field 'tvDocumentDescription'", TextView.class);
    target.tvChangeDocument = Utils.findRequiredViewAsType(source, R.id.tv_change_document, "field 'tvChangeDocument'", TextView.class);
  }

  /**
   * Nulls this.target first so a repeated unbind throws IllegalStateException; subclasses
   * overriding it must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserDocumentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDocumentIcon = null;
    target.tvDocumentName = null;
    target.tvDocumentDescription = null;
    target.tvChangeDocument = null;
  }
}
