/*
 * Binds AccountOfferView by finding the offer image, storing it in the view's field, and wiring
 * clicks on both the image and the hide control to onViewClicked. Both clickable views are kept so
 * unbind can detach their listeners. unbind clears the field and may run only once.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.block;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AccountOfferView_ViewBinding implements Unbinder {
    private AccountOfferView target;

    /**
     * view7f0a0593 holds the offer image and view7f0a0799 holds the hide control.
     */
    private View view7f0a0593;
    private View view7f0a0799;

    @UiThread
    public AccountOfferView_ViewBinding(AccountOfferView target) {
        this(target, target);
    }

    @UiThread
    public AccountOfferView_ViewBinding(final AccountOfferView target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.sdv_offer_icon, "field 'sdvOfferIcon' and method 'onViewClicked'");
        target.sdvOfferIcon = Utils.castView(view, R.id.sdv_offer_icon, "field 'sdvOfferIcon'", SimpleDraweeView.class);
        view7f0a0593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The hide control is looked up only for its click; no field receives it.
        view = Utils.findRequiredView(source, R.id.tv_hide_offer, "method 'onViewClicked'");
        view7f0a0799 = view;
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
        AccountOfferView target = this.target;
        // A second unbind throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvOfferIcon = null;

        // Detaching both listeners drops their references to the target view.
        view7f0a0593.setOnClickListener(null);
        view7f0a0593 = null;
        view7f0a0799.setOnClickListener(null);
        view7f0a0799 = null;
    }
}
