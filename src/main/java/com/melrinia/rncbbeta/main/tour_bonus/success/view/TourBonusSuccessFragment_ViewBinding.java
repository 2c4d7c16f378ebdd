/*
 * ButterKnife binding for TourBonusSuccessFragment: the constructor looks up btn_finish in the
 * inflated view, failing if it is absent, and forwards debounced clicks to onViewClicked. unbind
 * must be called once; it removes the listener and drops both references, and a second call throws
 * IllegalStateException.
 */
package com.melrinia.rncbbeta.main.tour_bonus.success.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class TourBonusSuccessFragment_ViewBinding implements Unbinder {
  private TourBonusSuccessFragment target;

  private View btnFinish;

  @UiThread
  public TourBonusSuccessFragment_ViewBinding(final TourBonusSuccessFragment target, View source) {
    this.target = target;

    View view;
    btnFinish = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    view = btnFinish;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnFinish.setOnClickListener(null);
    btnFinish = null;
  }
}
