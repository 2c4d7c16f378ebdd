/*
 * Binds the fragment's list and empty-view fields to views found by id in the fragment's layout,
 * and clears both on unbind. Each lookup is required, so a missing id fails when binding instead
 * of later.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectQuestionFragment_ViewBinding implements Unbinder {
  private SelectQuestionFragment target;

  @UiThread
  public SelectQuestionFragment_ViewBinding(SelectQuestionFragment target, View source) {
    this.target = target;

    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rvQuestions'", RecyclerView.class);
    // The empty view is bound as a plain View, so any view type works for that id.
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQuestionFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestions = null;
    target.vEmptyList = null;
  }
}
