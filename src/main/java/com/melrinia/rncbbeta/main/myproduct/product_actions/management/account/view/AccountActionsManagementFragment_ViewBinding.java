/*
 * Connects the fragment's fields to views in its layout and routes clicks on the two action rows
 * to onViewClicked. The constructor looks up each view by id and fails if one is missing or of the
 * wrong type. unbind reverses this by clearing the fields and the click listeners.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class AccountActionsManagementFragment_ViewBinding implements Unbinder {
  private AccountActionsManagementFragment target;

  /**
   * Kept so unbind can remove the listeners after the fragment's fields are nulled.
   */
  private View viewRlRename;

  private View viewRlBlocked;

  @UiThread
  public AccountActionsManagementFragment_ViewBinding(final AccountActionsManagementFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivRename = Utils.findRequiredViewAsType(source, R.id.iv_rename, "field 'ivRename'", ImageView.class);
    target.tvRename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'tvRename'", TextView.class);
    // One lookup serves both the field and the click handler, so the listener goes on the same
    // view the field holds.
    view = Utils.findRequiredView(source, R.id.rl_rename, "field 'rlRename' and method 'onViewClicked'");
    target.rlRename = Utils.castView(view, R.id.rl_rename, "field 'rlRename'", RelativeLayout.class);
    viewRlRename = view;
    // The debouncing listener drops a click that arrives right after another, so quick repeated
    // taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivBlocked = Utils.findRequiredViewAsType(source, R.id.iv_blocked, "field 'ivBlocked'", ImageView.class);
    target.tvBlocked = Utils.findRequiredViewAsType(source, R.id.tv_blocked, "field 'tvBlocked'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_blocked, "field 'rlBlocked' and method 'onViewClicked'");
    target.rlBlocked = Utils.castView(view, R.id.rl_blocked, "field 'rlBlocked'", RelativeLayout.class);
    viewRlBlocked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAccountManagementContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_management_container, "field 'llAccountManagementContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActionsManagementFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRename = null;
    target.tvRename = null;
    target.rlRename = null;
    target.ivBlocked = null;
    target.tvBlocked = null;
    target.rlBlocked = null;
    target.llAccountManagementContainer = null;

    // Removing the listeners lets the views drop their reference to the fragment captured by the
    // click handlers.
    viewRlRename.setOnClickListener(null);
    viewRlRename = null;
    viewRlBlocked.setOnClickListener(null);
    viewRlBlocked = null;
  }
}
