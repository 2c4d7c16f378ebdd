/*
 * Binds the activity's three view fields to views found in a source view and sends the
 * notification icon's clicks to onNotificationClicked; unbind clears all of them. The one-argument
 * constructor searches the window's decor view.
 */
package com.melrinia.rncbbeta.menu.drawermenu.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DrawerMenuActivity_ViewBinding implements Unbinder {
  private DrawerMenuActivity target;

  private View ivDrawerMenuNotificationClickView;

  @UiThread
  public DrawerMenuActivity_ViewBinding(DrawerMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawerMenuActivity_ViewBinding(final DrawerMenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must hold all three ids.
    target.dlDrawerMenu = Utils.findRequiredViewAsType(source, R.id.dl_drawer_menu, "field 'dlDrawerMenu'", DrawerLayout.class);
    target.tbDrawerMenu = Utils.findRequiredViewAsType(source, R.id.tb_drawer_menu, "field 'tbDrawerMenu'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_drawer_menu_notification, "field 'ivDrawerMenuNotification' and method 'onNotificationClicked'");
    target.ivDrawerMenuNotification = Utils.castView(view, R.id.iv_drawer_menu_notification, "field 'ivDrawerMenuNotification'", ImageView.class);
    ivDrawerMenuNotificationClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens the event list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNotificationClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerMenuActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlDrawerMenu = null;
    target.tbDrawerMenu = null;
    target.ivDrawerMenuNotification = null;

    // Removing the listener drops the view's reference to the activity, which the click callback
    // holds.
    ivDrawerMenuNotificationClickView.setOnClickListener(null);
    ivDrawerMenuNotificationClickView = null;
  }
}
