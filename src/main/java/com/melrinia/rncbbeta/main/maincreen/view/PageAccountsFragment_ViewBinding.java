/*
 * Wires a PageAccountsFragment to its views. The constructor finds the required scroll view and
 * indicator by id, stores them in the fragment's fields, and puts a debounced click listener on
 * the source view that forwards to the fragment's onClick. unbind reverses this once, clearing the
 * fields and the listener; a second call throws.
 */
package com.melrinia.rncbbeta.main.maincreen.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;

public class PageAccountsFragment_ViewBinding implements Unbinder {
  private PageAccountsFragment target;

  private View viewSource;

  @UiThread
  public PageAccountsFragment_ViewBinding(final PageAccountsFragment target, View source) {
    this.target = target;

    View view;
    target.psvCard = Utils.findRequiredViewAsType(source, R.id.psv_product, "field 'psvCard'", PageScrollView.class);
    target.ciCard = Utils.findRequiredViewAsType(source, R.id.ci_product, "field 'ciCard'", CircleIndicator.class);
    // The listener goes on the root source view itself, not on a child, and the view is kept in
    // viewSource so unbind can remove the listener.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageAccountsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psvCard = null;
    target.ciCard = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
