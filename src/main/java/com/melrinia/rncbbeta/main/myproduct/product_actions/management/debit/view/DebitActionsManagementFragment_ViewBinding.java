/*
 * Binds the fragment's layout to its fields with ButterKnife. The constructor finds each view by
 * id, casts it, assigns it to the fragment and routes both row clicks to onViewClicked. unbind
 * clears all of this again.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.view;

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

public class DebitActionsManagementFragment_ViewBinding implements Unbinder {
    private DebitActionsManagementFragment target;

    /**
     * Keeps the clickable rows so unbind can remove their listeners.
     */
    private View view7f0a0509;

    private View view7f0a0479;

    @UiThread
    public DebitActionsManagementFragment_ViewBinding(DebitActionsManagementFragment target,
            View source) {
        this.target = target;

        View view;
        // The required lookups throw IllegalStateException if the id is missing from the layout or
        // the view has the wrong type.
        target.ivRename = Utils.findRequiredViewAsType(source, R.id.iv_rename, "field 'ivRename'", ImageView.class);
        target.tvRename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'tvRename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_rename, "field 'rlRename' and method 'onViewClicked'");
        target.rlRename = Utils.castView(view, R.id.rl_rename, "field 'rlRename'", RelativeLayout.class);
        view7f0a0509 = view;
        // DebouncingOnClickListener ignores rapid repeat taps before forwarding the click to the
        // fragment.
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
        view7f0a0479 = view;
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
        DebitActionsManagementFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRename = null;
        target.tvRename = null;
        target.rlRename = null;
        target.ivBlocked = null;
        target.tvBlocked = null;
        target.rlBlocked = null;
        target.llAccountManagementContainer = null;

        // Removing the listeners matters because each anonymous listener holds the fragment, which
        // would otherwise stay reachable through the views.
        view7f0a0509.setOnClickListener(null);
        view7f0a0509 = null;
        view7f0a0479.setOnClickListener(null);
        view7f0a0479 = null;
    }
}
