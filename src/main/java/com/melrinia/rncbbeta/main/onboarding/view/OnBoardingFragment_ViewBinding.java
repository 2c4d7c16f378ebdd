/*
 * ButterKnife binder for the onboarding slide. The constructor looks up the picture, the texts and
 * both buttons, stores them on the fragment and routes both buttons' clicks to onViewClicked.
 * unbind nulls those fields and removes the click listeners. The click views are also kept here,
 * so unbind can still reach them after the fragment's fields are nulled.
 */
package com.melrinia.rncbbeta.main.onboarding.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrinia.rncbbeta.R;

public class OnBoardingFragment_ViewBinding implements Unbinder {
  private OnBoardingFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnOnboardingNextClickView;

  private View btnOnboardingSkipClickView;

  @UiThread
  public OnBoardingFragment_ViewBinding(final OnBoardingFragment target, View source) {
    this.target = target;

    View view;
    target.sdvOnboardingImage = Utils.findRequiredViewAsType(source, R.id.sdv_onboarding_image, "field 'sdvOnboardingImage'", SimpleDraweeView.class);
    target.tvOnboardingTitle = Utils.findRequiredViewAsType(source, R.id.tv_onboarding_title, "field 'tvOnboardingTitle'", TextView.class);
    target.tvOnboardingBody = Utils.findRequiredViewAsType(source, R.id.tv_onboarding_body, "field 'tvOnboardingBody'", TextView.class);
    target.tvOnboardingPage = Utils.findRequiredViewAsType(source, R.id.tv_onboarding_page, "field 'tvOnboardingPage'", TextView.class);
    // Looked up once as a plain View, then cast for the field, and that same view gets the
    // listener; a missing id or a wrong type fails here.
    view = Utils.findRequiredView(source, R.id.btn_onboarding_next, "field 'btnOnboardingNext' and method 'onViewClicked'");
    target.btnOnboardingNext = Utils.castView(view, R.id.btn_onboarding_next, "field 'btnOnboardingNext'", Button.class);
    btnOnboardingNextClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not move on two slides.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_onboarding_skip, "field 'btnOnboardingSkip' and method 'onViewClicked'");
    target.btnOnboardingSkip = Utils.castView(view, R.id.btn_onboarding_skip, "field 'btnOnboardingSkip'", Button.class);
    btnOnboardingSkipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardingFragment target = this.target;
    // A second unbind throws here, before it reaches the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvOnboardingImage = null;
    target.tvOnboardingTitle = null;
    target.tvOnboardingBody = null;
    target.tvOnboardingPage = null;
    target.btnOnboardingNext = null;
    target.btnOnboardingSkip = null;

    // Removing the listeners drops their reference to the fragment, so the buttons no longer call
    // into it.
    btnOnboardingNextClickView.setOnClickListener(null);
    btnOnboardingNextClickView = null;
    btnOnboardingSkipClickView.setOnClickListener(null);
    btnOnboardingSkipClickView = null;
  }
}
