/*
 * Looks up the navigation bar and progress view in the activity's window and stores them in its
 * fields; unbind clears them.
 */
package com.melrinia.rncbbeta.main.kindmode.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class KindModeActivity_ViewBinding implements Unbinder {
  private KindModeActivity target;

  @UiThread
  public KindModeActivity_ViewBinding(KindModeActivity target) {
    // The decor view is used as the root, so both ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KindModeActivity_ViewBinding(KindModeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", BottomNavigationView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KindModeActivity target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.pvLoad = null;
  }
}
