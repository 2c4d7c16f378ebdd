/*
 * Binds the fragment's offices button. The constructor finds the button in the inflated view and
 * sends its clicks to onViewClick through a listener that ignores rapid repeat clicks; unbind
 * removes the listener and both references.
 */
package com.melrinia.rncbbeta.main.kindmode.empty_card.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class EmptyChildCardFragment_ViewBinding implements Unbinder {
  private EmptyChildCardFragment target;

  private View btnShowOffices;

  @UiThread
  public EmptyChildCardFragment_ViewBinding(final EmptyChildCardFragment target, View view) {
    this.target = target;

    // findRequiredView throws if the layout lacks this id, and the message names the method that
    // needed the view.
    btnShowOffices = Utils.findRequiredView(view, R.id.btn_show_offices, "method 'onViewClick'");
    btnShowOffices.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second call to unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnShowOffices.setOnClickListener(null);
    btnShowOffices = null;
  }
}
