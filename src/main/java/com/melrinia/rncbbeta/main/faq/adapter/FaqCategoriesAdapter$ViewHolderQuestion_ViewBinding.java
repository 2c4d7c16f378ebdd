/*
 * Binds the two views of a FAQ question row, the coloured dot and the title text, into a
 * FaqCategoriesAdapter.ViewHolderQuestion, and clears them again in unbind, which may run only
 * once.
 */
package com.melrinia.rncbbeta.main.faq.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class FaqCategoriesAdapter$ViewHolderQuestion_ViewBinding implements Unbinder {
  private FaqCategoriesAdapter.ViewHolderQuestion target;

  @UiThread
  public FaqCategoriesAdapter$ViewHolderQuestion_ViewBinding(FaqCategoriesAdapter.ViewHolderQuestion target,
      View source) {
    this.target = target;

    // The dot is looked up without a type cast because the holder keeps it as a plain View and
    // only changes its background.
    target.vQuestionDot = Utils.findRequiredView(source, R.id.v_question_dot, "field 'vQuestionDot'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_faq_question_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqCategoriesAdapter.ViewHolderQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vQuestionDot = null;
    target.tvName = null;
  }
}
