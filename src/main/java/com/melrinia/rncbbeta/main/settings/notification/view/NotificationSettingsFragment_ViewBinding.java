/*
 * Connects NotificationSettingsFragment's fields to views in its inflated layout and routes clicks
 * on four row containers to the fragment's single onViewClicked method. The constructor looks up
 * fourteen views, and every one is required, so a layout that lacks an id or holds a view of the
 * wrong type fails at bind time rather than later. The four row views are also kept in this
 * binder's own fields, so unbind can still detach their listeners after it has nulled the
 * fragment's fields. unbind may run only once per binder.
 */
package com.melrinia.rncbbeta.main.settings.notification.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

@SuppressWarnings("all")
public class NotificationSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null and uses that to detect a repeated call.
     */
    private NotificationSettingsFragment target;

    /**
     * Main row container, held apart from the fragment field so unbind can still remove its
     * listener; the next three fields play the same role for the other rows.
     */
    private View viewNotificationMain;

    private View viewNotificationExchangeRate;

    private View viewNotificationNews;

    private View viewNotificationProduct;

    /**
     * Must run on the UI thread with a source view whose hierarchy holds every id below; each
     * lookup throws IllegalStateException naming the field when its id is absent.
     */
    @UiThread
    public NotificationSettingsFragment_ViewBinding(final NotificationSettingsFragment target, View source) {
        this.target = target;

        View view;
        target.ivNotificationMainIcon = Utils.findRequiredViewAsType(source, R.id.iv_notification_main_icon, "field 'ivNotificationMainIcon'", ImageView.class);
        target.swNotificationMain = Utils.findRequiredViewAsType(source, R.id.sw_notification_main, "field 'swNotificationMain'", SwitchCompat.class);
        // The row is fetched once as a plain View for the listener and cast separately into the
        // typed field, and the description names both uses so a missing id reports either one.
        view = Utils.findRequiredView(source, R.id.rl_notification_main, "field 'rlNotificationMain' and method 'onViewClicked'");
        target.rlNotificationMain = Utils.castView(view, R.id.rl_notification_main, "field 'rlNotificationMain'", RelativeLayout.class);
        viewNotificationMain = view;
        // The debouncing listener drops a second click that arrives before the first one's
        // handling completes, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four rows call the same handler with the clicked view, so the fragment has
                // to tell the rows apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        target.ivNotificationExchangeRateIcon = Utils.findRequiredViewAsType(source, R.id.iv_notification_exchange_rate_icon, "field 'ivNotificationExchangeRateIcon'", ImageView.class);
        target.swNotificationExchangeRate = Utils.findRequiredViewAsType(source, R.id.sw_notification_exchange_rate, "field 'swNotificationExchangeRate'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.rl_notification_exchange_rate, "field 'rlNotificationExchangeRate' and method 'onViewClicked'");
        target.rlNotificationExchangeRate = Utils.castView(view, R.id.rl_notification_exchange_rate, "field 'rlNotificationExchangeRate'", RelativeLayout.class);
        viewNotificationExchangeRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNotificationNewsIcon = Utils.findRequiredViewAsType(source, R.id.iv_notification_news_icon, "field 'ivNotificationNewsIcon'", ImageView.class);
        target.swNotificationNews = Utils.findRequiredViewAsType(source, R.id.sw_notification_news, "field 'swNotificationNews'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.rl_notification_news, "field 'rlNotificationNews' and method 'onViewClicked'");
        target.rlNotificationNews = Utils.castView(view, R.id.rl_notification_news, "field 'rlNotificationNews'", RelativeLayout.class);
        viewNotificationNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNotificationProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_notification_product_icon, "field 'ivNotificationProductIcon'", ImageView.class);
        target.swNotificationProduct = Utils.findRequiredViewAsType(source, R.id.sw_notification_product, "field 'swNotificationProduct'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.rl_notification_product, "field 'rlNotificationProduct' and method 'onViewClicked'");
        target.rlNotificationProduct = Utils.castView(view, R.id.rl_notification_product, "field 'rlNotificationProduct'", RelativeLayout.class);
        viewNotificationProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container and progress view are bound without click handlers.
        target.llNotificationContainer = Utils.findRequiredViewAsType(source, R.id.ll_notification_container, "field 'llNotificationContainer'", LinearLayout.class);
        target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationSettingsFragment target = this.target;
        // target is cleared before anything else, so a second unbind call fails here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view hierarchy be garbage-collected
        // while the fragment instance lives on.
        target.ivNotificationMainIcon = null;
        target.swNotificationMain = null;
        target.rlNotificationMain = null;
        target.ivNotificationExchangeRateIcon = null;
        target.swNotificationExchangeRate = null;
        target.rlNotificationExchangeRate = null;
        target.ivNotificationNewsIcon = null;
        target.swNotificationNews = null;
        target.rlNotificationNews = null;
        target.ivNotificationProductIcon = null;
        target.swNotificationProduct = null;
        target.rlNotificationProduct = null;
        target.llNotificationContainer = null;
        target.pvLoad = null;

        // Listeners are removed through the binder's own references because the fragment's row
        // fields were just nulled; each reference is then dropped.
        viewNotificationMain.setOnClickListener(null);
        viewNotificationMain = null;
        viewNotificationExchangeRate.setOnClickListener(null);
        viewNotificationExchangeRate = null;
        viewNotificationNews.setOnClickListener(null);
        viewNotificationNews = null;
        viewNotificationProduct.setOnClickListener(null);
        viewNotificationProduct = null;
    }
}
