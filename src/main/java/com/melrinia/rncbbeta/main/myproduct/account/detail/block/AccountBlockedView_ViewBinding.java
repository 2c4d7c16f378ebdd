/*
 * Looks up the child views of AccountBlockedView by id, stores them in its package-visible fields
 * and routes clicks on the phone-number view to its onViewClicked. The binding keeps the target
 * and the clickable view so unbind can later detach the listener and null the fields. unbind may
 * run only once.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.block;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class AccountBlockedView_ViewBinding implements Unbinder {
    private AccountBlockedView target;

    /**
     * Holds the phone-number view so unbind can remove its click listener after the target's
     * fields are cleared.
     */
    private View view7f0a082f;

    @UiThread
    public AccountBlockedView_ViewBinding(AccountBlockedView target) {
        // Uses the target itself as the root that is searched for the child ids.
        this(target, target);
    }

    @UiThread
    public AccountBlockedView_ViewBinding(final AccountBlockedView target, View source) {
        this.target = target;

        View view;
        target.tvCardBlockedStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_blocked_status, "field 'tvCardBlockedStatus'", TextView.class);
        target.tvCardBlockedText = Utils.findRequiredViewAsType(source, R.id.tv_card_blocked_text, "field 'tvCardBlockedText'", TextView.class);
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber' and method 'onViewClicked'");
        target.tvPhoneNumber = Utils.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        view7f0a082f = view;
        // The debouncing listener filters out rapid repeat clicks before doClick forwards the
        // tapped view.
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
        AccountBlockedView target = this.target;
        // A second unbind call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardBlockedStatus = null;
        target.tvCardBlockedText = null;
        target.tvPhoneNumber = null;

        // Removing the listener drops the anonymous listener's reference to the target, so the
        // tapped view no longer keeps the custom view reachable.
        view7f0a082f.setOnClickListener(null);
        view7f0a082f = null;
    }
}
