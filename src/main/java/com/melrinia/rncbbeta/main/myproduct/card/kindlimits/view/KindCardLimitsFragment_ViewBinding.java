/*
 * Wires the views of the card-limits fragment's layout into the fragment's fields and routes taps
 * on seven of them to its onViewClicked method. The constructor looks up every view by id under
 * the given root and casts each one to its field's type. It then attaches a debouncing click
 * listener to the temporary-blocking row, the two reset labels and the four cash and retail limit
 * rows. unbind reverses this: it clears each field of the fragment, detaches the seven listeners
 * through this object's own references, and leaves the binding unusable.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindlimits.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

/**
 * One instance serves one inflated view hierarchy. A new binding is needed each time the layout is
 * inflated again, because a cleared binding throws on a second unbind.
 */
public class KindCardLimitsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, and that null also marks the
     * binding as already cleared.
     */
    private KindCardLimitsFragment target;

    /**
     * These seven fields hold the clickable views a second time, apart from the fragment's own
     * fields, so unbind can still remove their listeners after it has nulled the fragment's
     * references.
     */
    private View viewTemporaryBlockingCard;
    private View viewAmountDayLimitReset;
    private View viewAmountCashDayLimit;
    private View viewAmountRetailDayLimit;
    private View viewAmountMonthLimitReset;
    private View viewAmountCashMonthLimit;
    private View viewAmountRetailMonthLimit;

    /**
     * Must run on the main thread, because it touches views. source is the root searched for each
     * id. If a bound id is absent, or its view is of another class, ButterKnife's Utils throws
     * IllegalStateException naming the field from the description string, so the layout and these
     * lookups must change together.
     */
    @UiThread
    public KindCardLimitsFragment_ViewBinding(final KindCardLimitsFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the untyped result of findRequiredView until
        // that view is cast into the fragment's field and stored in the matching private field.
        View view;
        target.ivTemporaryBlockingCard = Utils.findRequiredViewAsType(source, R.id.iv_temporary_blocking_card, "field 'ivTemporaryBlockingCard'", ImageView.class);
        target.tvTemporaryBlockingCard = Utils.findRequiredViewAsType(source, R.id.tv_temporary_blocking_card, "field 'tvTemporaryBlockingCard'", TextView.class);
        // Clickable views are found once untyped and then cast, so a single lookup serves the
        // field, the listener and the private reference. The description names both the field and
        // onViewClicked for the error message.
        view = Utils.findRequiredView(source, R.id.ll_temporary_blocking_card, "field 'llTemporaryBlockingCard' and method 'onViewClicked'");
        target.llTemporaryBlockingCard = Utils.castView(view, R.id.ll_temporary_blocking_card, "field 'llTemporaryBlockingCard'", LinearLayout.class);
        viewTemporaryBlockingCard = view;
        // Each listener passes the tapped view itself, and all seven call the same onViewClicked,
        // so the fragment tells them apart by the view's id. DebouncingOnClickListener ignores
        // further taps until a message it posts to the main thread runs, so a quick double tap
        // triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The day reset label is itself clickable, unlike the amount labels around it.
        view = Utils.findRequiredView(source, R.id.tv_amount_day_limit_reset, "field 'tvAmountDayLimitReset' and method 'onViewClicked'");
        target.tvAmountDayLimitReset = Utils.castView(view, R.id.tv_amount_day_limit_reset, "field 'tvAmountDayLimitReset'", TextView.class);
        viewAmountDayLimitReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The amount, currency, progress bar and used-amount views are bound without listeners.
        // Only the enclosing row at ll_amount_cash_day_limit takes taps.
        target.tvAmountCashDayLimit = Utils.findRequiredViewAsType(source, R.id.tv_amount_cash_day_limit, "field 'tvAmountCashDayLimit'", TextView.class);
        target.tvAmountCashDayLimitCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_cash_day_limit_currency, "field 'tvAmountCashDayLimitCurrency'", TextView.class);
        target.pbAmountCashDayLimit = Utils.findRequiredViewAsType(source, R.id.pb_amount_cash_day_limit, "field 'pbAmountCashDayLimit'", ProgressBar.class);
        target.tvAmountCashDayUsed = Utils.findRequiredViewAsType(source, R.id.tv_amount_cash_day_used, "field 'tvAmountCashDayUsed'", TextView.class);
        target.tvAmountCashDayUsedCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_cash_day_used_currency, "field 'tvAmountCashDayUsedCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_amount_cash_day_limit, "field 'llAmountCashDayLimit' and method 'onViewClicked'");
        target.llAmountCashDayLimit = Utils.castView(view, R.id.ll_amount_cash_day_limit, "field 'llAmountCashDayLimit'", LinearLayout.class);
        viewAmountCashDayLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The retail day block repeats the cash day pattern with its own ids.
        target.tvAmountRetailDayLimit = Utils.findRequiredViewAsType(source, R.id.tv_amount_retail_day_limit, "field 'tvAmountRetailDayLimit'", TextView.class);
        target.tvAmountRetailDayLimitCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_retail_day_limit_currency, "field 'tvAmountRetailDayLimitCurrency'", TextView.class);
        target.pbAmountRetailDayLimit = Utils.findRequiredViewAsType(source, R.id.pb_amount_retail_day_limit, "field 'pbAmountRetailDayLimit'", ProgressBar.class);
        target.tvAmountRetailDayUsed = Utils.findRequiredViewAsType(source, R.id.tv_amount_retail_day_used, "field 'tvAmountRetailDayUsed'", TextView.class);
        target.tvAmountRetailDayUsedCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_retail_day_used_currency, "field 'tvAmountRetailDayUsedCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_amount_retail_day_limit, "field 'llAmountRetailDayLimit' and method 'onViewClicked'");
        target.llAmountRetailDayLimit = Utils.castView(view, R.id.ll_amount_retail_day_limit, "field 'llAmountRetailDayLimit'", LinearLayout.class);
        viewAmountRetailDayLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container of the whole day block. It is bound without a listener, as is the monthly
        // heading after it.
        target.llKindCardDayLimitContainer = Utils.findRequiredViewAsType(source, R.id.ll_kind_card_day_limit_container, "field 'llKindCardDayLimitContainer'", LinearLayout.class);
        target.tvMonthlyLimit = Utils.findRequiredViewAsType(source, R.id.tv_monthly_limit, "field 'tvMonthlyLimit'", TextView.class);
        // The month reset label is clickable like the day one and goes to the same handler.
        view = Utils.findRequiredView(source, R.id.tv_amount_month_limit_reset, "field 'tvAmountMonthLimitReset' and method 'onViewClicked'");
        target.tvAmountMonthLimitReset = Utils.castView(view, R.id.tv_amount_month_limit_reset, "field 'tvAmountMonthLimitReset'", TextView.class);
        viewAmountMonthLimitReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cash and retail month blocks mirror the day blocks, each ending with a clickable
        // row.
        target.tvAmountCashMonthLimit = Utils.findRequiredViewAsType(source, R.id.tv_amount_cash_month_limit, "field 'tvAmountCashMonthLimit'", TextView.class);
        target.tvAmountCashMonthLimitCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_cash_month_limit_currency, "field 'tvAmountCashMonthLimitCurrency'", TextView.class);
        target.pbAmountCashMonthLimit = Utils.findRequiredViewAsType(source, R.id.pb_amount_cash_month_limit, "field 'pbAmountCashMonthLimit'", ProgressBar.class);
        target.tvAmountCashMonthUsed = Utils.findRequiredViewAsType(source, R.id.tv_amount_cash_month_used, "field 'tvAmountCashMonthUsed'", TextView.class);
        target.tvAmountCashMonthUsedCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_cash_month_used_currency, "field 'tvAmountCashMonthUsedCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_amount_cash_month_limit, "field 'llAmountCashMonthLimit' and method 'onViewClicked'");
        target.llAmountCashMonthLimit = Utils.castView(view, R.id.ll_amount_cash_month_limit, "field 'llAmountCashMonthLimit'", LinearLayout.class);
        viewAmountCashMonthLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAmountRetailMonthLimit = Utils.findRequiredViewAsType(source, R.id.tv_amount_retail_month_limit, "field 'tvAmountRetailMonthLimit'", TextView.class);
        target.tvAmountRetailMonthLimitCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_retail_month_limit_currency, "field 'tvAmountRetailMonthLimitCurrency'", TextView.class);
        target.pbAmountRetailMonthLimit = Utils.findRequiredViewAsType(source, R.id.pb_amount_retail_month_limit, "field 'pbAmountRetailMonthLimit'", ProgressBar.class);
        target.tvAmountRetailMonthUsed = Utils.findRequiredViewAsType(source, R.id.tv_amount_retail_month_used, "field 'tvAmountRetailMonthUsed'", TextView.class);
        target.tvAmountRetailMonthUsedCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_retail_month_used_currency, "field 'tvAmountRetailMonthUsedCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_amount_retail_month_limit, "field 'llAmountRetailMonthLimit' and method 'onViewClicked'");
        target.llAmountRetailMonthLimit = Utils.castView(view, R.id.ll_amount_retail_month_limit, "field 'llAmountRetailMonthLimit'", LinearLayout.class);
        viewAmountRetailMonthLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The month container, the overall limits container, the NestedScrollView and the
        // ProgressView take no listeners.
        target.llKindCardMonthLimitContainer = Utils.findRequiredViewAsType(source, R.id.ll_kind_card_month_limit_container, "field 'llKindCardMonthLimitContainer'", LinearLayout.class);
        target.llKindCardLimitContainer = Utils.findRequiredViewAsType(source, R.id.ll_kind_card_limit_container, "field 'llKindCardLimitContainer'", LinearLayout.class);
        target.svKindCardLimitsContainer = Utils.findRequiredViewAsType(source, R.id.sv_kind_card_limits_container, "field 'svKindCardLimitsContainer'", NestedScrollView.class);
        target.pvKindCardLimits = Utils.findRequiredViewAsType(source, R.id.pv_kind_card_limits, "field 'pvKindCardLimits'", ProgressView.class);
        // The four used-amount titles are bound last. Their order does not matter, since each
        // lookup is independent of the others.
        target.tvAmountCashDayUsedTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_cash_day_used_title, "field 'tvAmountCashDayUsedTitle'", TextView.class);
        target.tvAmountRetailDayUsedTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_retail_day_used_title, "field 'tvAmountRetailDayUsedTitle'", TextView.class);
        target.tvAmountCashMonthUsedTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_cash_month_used_title, "field 'tvAmountCashMonthUsedTitle'", TextView.class);
        target.tvAmountRetailMonthUsedTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_retail_month_used_title, "field 'tvAmountRetailMonthUsedTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local first, so this.target can be cleared before the fields are;
        // the rest of the method works through the local.
        KindCardLimitsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 39 fields set by the constructor are cleared, including the clickable rows and
        // labels. Their listeners stay attached until the private references below remove them.
        target.ivTemporaryBlockingCard = null;
        target.tvTemporaryBlockingCard = null;
        target.llTemporaryBlockingCard = null;
        target.tvAmountDayLimitReset = null;
        target.tvAmountCashDayLimit = null;
        target.tvAmountCashDayLimitCurrency = null;
        target.pbAmountCashDayLimit = null;
        target.tvAmountCashDayUsed = null;
        target.tvAmountCashDayUsedCurrency = null;
        target.llAmountCashDayLimit = null;
        target.tvAmountRetailDayLimit = null;
        target.tvAmountRetailDayLimitCurrency = null;
        target.pbAmountRetailDayLimit = null;
        target.tvAmountRetailDayUsed = null;
        target.tvAmountRetailDayUsedCurrency = null;
        target.llAmountRetailDayLimit = null;
        target.llKindCardDayLimitContainer = null;
        target.tvMonthlyLimit = null;
        target.tvAmountMonthLimitReset = null;
        target.tvAmountCashMonthLimit = null;
        target.tvAmountCashMonthLimitCurrency = null;
        target.pbAmountCashMonthLimit = null;
        target.tvAmountCashMonthUsed = null;
        target.tvAmountCashMonthUsedCurrency = null;
        target.llAmountCashMonthLimit = null;
        target.tvAmountRetailMonthLimit = null;
        target.tvAmountRetailMonthLimitCurrency = null;
        target.pbAmountRetailMonthLimit = null;
        target.tvAmountRetailMonthUsed = null;
        target.tvAmountRetailMonthUsedCurrency = null;
        target.llAmountRetailMonthLimit = null;
        target.llKindCardMonthLimitContainer = null;
        target.llKindCardLimitContainer = null;
        target.svKindCardLimitsContainer = null;
        target.pvKindCardLimits = null;
        target.tvAmountCashDayUsedTitle = null;
        target.tvAmountRetailDayUsedTitle = null;
        target.tvAmountCashMonthUsedTitle = null;
        target.tvAmountRetailMonthUsedTitle = null;

        // Listeners are removed through the private references, because the fragment's matching
        // fields are already null here. Setting a null listener detaches the forwarding to
        // onViewClicked.
        viewTemporaryBlockingCard.setOnClickListener(null);
        viewTemporaryBlockingCard = null;
        viewAmountDayLimitReset.setOnClickListener(null);
        viewAmountDayLimitReset = null;
        viewAmountCashDayLimit.setOnClickListener(null);
        viewAmountCashDayLimit = null;
        viewAmountRetailDayLimit.setOnClickListener(null);
        viewAmountRetailDayLimit = null;
        viewAmountMonthLimitReset.setOnClickListener(null);
        viewAmountMonthLimitReset = null;
        viewAmountCashMonthLimit.setOnClickListener(null);
        viewAmountCashMonthLimit = null;
        // Once the last view is cleared, nothing in this binding refers to the fragment or its
        // views.
        viewAmountRetailMonthLimit.setOnClickListener(null);
        viewAmountRetailMonthLimit = null;
    }
}
