/*
 * Finds the nine child views of AccountFunctionView by id, assigns them to its fields, and
 * attaches a click listener to each of the three tile layouts. Each listener calls the view's
 * onViewClicked with the tapped view. The binding remembers the target and the three tile views so
 * unbind can clear every field, detach every listener and refuse a second call. The lookups are
 * required ones, so a missing id or a wrong view type throws during construction instead of
 * leaving a field null.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class AccountFunctionView_ViewBinding implements Unbinder {
    private AccountFunctionView target;

    /**
     * view7f0a050a holds the replenish tile, view7f0a04f4 the payments tile and view7f0a0467 the
     * actions tile; they are kept so unbind can detach their listeners.
     */
    private View view7f0a050a;
    private View view7f0a04f4;
    private View view7f0a0467;

    @UiThread
    public AccountFunctionView_ViewBinding(AccountFunctionView target) {
        // The target itself is the root that is searched for the child ids.
        this(target, target);
    }

    @UiThread
    public AccountFunctionView_ViewBinding(final AccountFunctionView target, View source) {
        this.target = target;

        View view;
        target.ivReplenish = Utils.findRequiredViewAsType(source, R.id.iv_replenish, "field 'ivReplenish'", ImageView.class);
        target.llReplenish = Utils.findRequiredViewAsType(source, R.id.ll_replenish, "field 'llReplenish'", LinearLayout.class);
        // The tile is fetched once and reused for the field, the stored reference and the
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_replenish, "field 'rlReplenish' and method 'onViewClicked'");
        target.rlReplenish = Utils.castView(view, R.id.rl_replenish, "field 'rlReplenish'", RelativeLayout.class);
        view7f0a050a = view;
        // All three listeners forward the tapped view, so onViewClicked tells the tiles apart only
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPayments = Utils.findRequiredViewAsType(source, R.id.iv_payments, "field 'ivPayments'", ImageView.class);
        target.llPayments = Utils.findRequiredViewAsType(source, R.id.ll_payments, "field 'llPayments'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_payments, "field 'rlPayments' and method 'onViewClicked'");
        target.rlPayments = Utils.castView(view, R.id.rl_payments, "field 'rlPayments'", RelativeLayout.class);
        view7f0a04f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivActions = Utils.findRequiredViewAsType(source, R.id.iv_actions, "field 'ivActions'", ImageView.class);
        target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_actions, "field 'rlActions' and method 'onViewClicked'");
        target.rlActions = Utils.castView(view, R.id.rl_actions, "field 'rlActions'", RelativeLayout.class);
        view7f0a0467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountFunctionView target = this.target;
        // A second unbind throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the view's methods cannot reach stale children after unbinding.
        target.ivReplenish = null;
        target.llReplenish = null;
        target.rlReplenish = null;
        target.ivPayments = null;
        target.llPayments = null;
        target.rlPayments = null;
        target.ivActions = null;
        target.llActions = null;
        target.rlActions = null;

        // The stored tile references survive the field clearing above, which is why they are kept
        // separately to detach the listeners here.
        view7f0a050a.setOnClickListener(null);
        view7f0a050a = null;
        view7f0a04f4.setOnClickListener(null);
        view7f0a04f4 = null;
        view7f0a0467.setOnClickListener(null);
        view7f0a0467 = null;
    }
}
