/*
 * Links the header row holder's single title field to the view with id tv_header_title in the row,
 * and drops that reference again in unbind.
 */
package com.melrinia.rncbbeta.main.selectproduct.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectProductAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private SelectProductAdapter.ViewHolderHeader target;

  @UiThread
  public SelectProductAdapter$ViewHolderHeader_ViewBinding(SelectProductAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductAdapter.ViewHolderHeader target = this.target;
    // Calling unbind a second time throws, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
  }
}
