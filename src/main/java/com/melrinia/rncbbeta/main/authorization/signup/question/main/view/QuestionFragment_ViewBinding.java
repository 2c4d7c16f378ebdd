/*
 * Binds QuestionFragment's views with Butter Knife. The constructor looks up every annotated view
 * inside the inflated layout and attaches the next-button click handler, and unbind reverses all
 * of it so the fragment keeps no view references.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.SelectionView;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  private View signUpNextView;

  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, and the quoted description names the field in that error.
    target.tvSignUpTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_title, "field 'tvSignUpTitle'", TextView.class);
    target.tvSignUpQuestion = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_question, "field 'tvSignUpQuestion'", TextView.class);
    target.svSignUpQuestion = Utils.findRequiredViewAsType(source, R.id.sv_sign_up_question, "field 'svSignUpQuestion'", SelectionView.class);
    target.elSignUpQuestion = Utils.findRequiredViewAsType(source, R.id.el_sign_up_question, "field 'elSignUpQuestion'", ErrorLabelContainer.class);
    target.tvSignUpAnswer = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_answer, "field 'tvSignUpAnswer'", TextView.class);
    target.etSignUpAnswer = Utils.findRequiredViewAsType(source, R.id.et_sign_up_answer, "field 'etSignUpAnswer'", AppCompatEditText.class);
    target.elSignUpAnswer = Utils.findRequiredViewAsType(source, R.id.el_sign_up_answer, "field 'elSignUpAnswer'", ErrorLabelContainer.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up_next, "field 'btnSignUpNext' and method 'onViewClicked'");
    target.btnSignUpNext = Utils.castView(view, R.id.btn_sign_up_next, "field 'btnSignUpNext'", EnableButton.class);
    // Kept so that unbind can remove the listener later.
    signUpNextView = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind fails fast instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignUpTitle = null;
    target.tvSignUpQuestion = null;
    target.svSignUpQuestion = null;
    target.elSignUpQuestion = null;
    target.tvSignUpAnswer = null;
    target.etSignUpAnswer = null;
    target.elSignUpAnswer = null;
    target.btnSignUpNext = null;

    // The listener is removed too, because it holds the fragment and would otherwise keep the
    // fragment reachable from the button.
    signUpNextView.setOnClickListener(null);
    signUpNextView = null;
  }
}
