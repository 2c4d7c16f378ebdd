/*
 * Binds a row holder's title text and container fields to views found by id in the row, and clears
 * them again on unbind. The constructor fails at once if either id is missing or has the wrong
 * view type, because both lookups are required.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectQuestionAdapter.ViewHolder target;

  @UiThread
  public SelectQuestionAdapter$ViewHolder_ViewBinding(SelectQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSelectContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_container, "field 'llSelectContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQuestionAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSelectContainer = null;
  }
}
