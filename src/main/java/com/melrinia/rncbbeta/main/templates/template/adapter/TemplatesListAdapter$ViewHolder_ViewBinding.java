/*
 * Connects a template row's views to TemplatesListAdapter.ViewHolder. The constructor finds each
 * required view by id, casts it into the holder's fields, and sends clicks on the row body and on
 * the functions icon to the holder's onClickItem through debounced listeners. It keeps the two
 * clickable views so that unbind can detach their listeners later.
 */
package com.melrinia.rncbbeta.main.templates.template.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class TemplatesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemplatesListAdapter.ViewHolder target;

  private View rowItemView;

  private View functionsView;

  @UiThread
  public TemplatesListAdapter$ViewHolder_ViewBinding(final TemplatesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIvTemplate = Utils.findRequiredViewAsType(source, R.id.iv_template, "field 'mIvTemplate'", ImageView.class);
    target.mTvNameTemplate = Utils.findRequiredViewAsType(source, R.id.tv_name_template, "field 'mTvNameTemplate'", TextView.class);
    target.mTvRcptNameTemplate = Utils.findRequiredViewAsType(source, R.id.tv_rcpt_name_template, "field 'mTvRcptNameTemplate'", TextView.class);
    // The functions icon fills the mIvDelete field and shares one click handler with the row;
    // onClickItem tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_item_template_functions, "field 'mIvDelete' and method 'onClickItem'");
    target.mIvDelete = Utils.castView(view, R.id.iv_item_template_functions, "field 'mIvDelete'", ImageView.class);
    functionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_item_template, "field 'mLlRowItemTemplate' and method 'onClickItem'");
    target.mLlRowItemTemplate = Utils.castView(view, R.id.ll_row_item_template, "field 'mLlRowItemTemplate'", LinearLayout.class);
    rowItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplatesListAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTemplate = null;
    target.mTvNameTemplate = null;
    target.mTvRcptNameTemplate = null;
    target.mIvDelete = null;
    target.mLlRowItemTemplate = null;

    // Listeners are cleared before the references are dropped, so these views no longer call into
    // the released holder.
    functionsView.setOnClickListener(null);
    functionsView = null;
    rowItemView.setOnClickListener(null);
    rowItemView = null;
  }
}
