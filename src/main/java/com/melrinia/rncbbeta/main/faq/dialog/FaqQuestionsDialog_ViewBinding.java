/*
 * Connects FaqQuestionsDialog's annotated fields to views in its inflated layout and routes taps
 * on the close icon to onViewClicked. ButterKnife.bind creates it, and unbind reverses it. The
 * constructor looks up each view by id and throws if one is missing or has the wrong type. unbind
 * clears the fields and the listener, and throws if called a second time.
 */
package com.melrinia.rncbbeta.main.faq.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class FaqQuestionsDialog_ViewBinding implements Unbinder {
  private FaqQuestionsDialog target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View closeDialogView;

  @UiThread
  public FaqQuestionsDialog_ViewBinding(final FaqQuestionsDialog target, View source) {
    this.target = target;

    View view;
    target.vpOnBoarding = Utils.findRequiredViewAsType(source, R.id.vp_on_boarding, "field 'vpOnBoarding'", ViewPager.class);
    target.ciIndicators = Utils.findRequiredViewAsType(source, R.id.ci_indicators, "field 'ciIndicators'", ScrollingPagerIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'ivCloseDialog' and method 'onViewClicked'");
    target.ivCloseDialog = Utils.castView(view, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    closeDialogView = view;
    // A debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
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
    FaqQuestionsDialog target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpOnBoarding = null;
    target.ciIndicators = null;
    target.ivCloseDialog = null;

    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
