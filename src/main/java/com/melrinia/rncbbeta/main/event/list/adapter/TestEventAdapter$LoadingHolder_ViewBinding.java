/*
 * Connects the loading-row holder to its progress bar. The constructor finds the bar by id in
 * source and stores it. unbind clears it again and throws if called a second time.
 */
package com.melrinia.rncbbeta.main.event.list.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class TestEventAdapter$LoadingHolder_ViewBinding implements Unbinder {
  private TestEventAdapter.LoadingHolder target;

  @UiThread
  public TestEventAdapter$LoadingHolder_ViewBinding(TestEventAdapter.LoadingHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated layout lacks this id or the view there is not a ProgressBar.
    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.load_more_progressBar, "field 'mPbLoad'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestEventAdapter.LoadingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbLoad = null;
  }
}
