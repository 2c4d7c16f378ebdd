/*
 * Binds IndividualTransferFragment's views with ButterKnife. The constructor finds each id in the
 * given root, casts the view and stores it in the fragment's field. For seven clickable views it
 * also installs a debounced listener that passes the clicked view to the fragment's single
 * onViewClicked. Those seven views are also kept in this object so unbind can detach their
 * listeners. unbind nulls every fragment field and may run only once, and every id must exist in
 * the inflated layout.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.SourceProductViewNew;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class IndividualTransferFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private IndividualTransferFragment target;

    /**
     * The clickable views are kept here only so unbind can take their listeners off; the
     * fragment's fields for the same views are cleared separately.
     */
    private View view_btn_payment_next_step;
    private View view_tv_oferta;
    private View view_tv_change_source_product;
    private View view_ll_amount;
    private View view_ll_regular_payment;
    private View view_v_source_product;
    private View view_ic_regular_payment_remove;

    @UiThread
    public IndividualTransferFragment_ViewBinding(final IndividualTransferFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found as a plain View, cast into the fragment
        // field, then saved into the matching view_ field.
        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class; the quoted text names the field in that error.
        target.ivClearAmount = Utils.findRequiredViewAsType(source, R.id.iv_clear_amount, "field 'ivClearAmount'", ImageView.class);
        target.tvPeriodTitle = Utils.findRequiredViewAsType(source, R.id.tv_period_title, "field 'tvPeriodTitle'", TextView.class);
        target.tvProductError = Utils.findRequiredViewAsType(source, R.id.tv_product_error, "field 'tvProductError'", TextView.class);
        target.tvRegularPaymentPeriod = Utils.findRequiredViewAsType(source, R.id.tv_regular_payment_period, "field 'tvRegularPaymentPeriod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ic_regular_payment_remove, "field 'icRegularPaymentRemove' and method 'onViewClicked'");
        target.icRegularPaymentRemove = Utils.castView(view, R.id.ic_regular_payment_remove, "field 'icRegularPaymentRemove'", ImageView.class);
        view_ic_regular_payment_remove = view;
        // Every listener forwards to the same onViewClicked with the clicked view, so that method
        // has to tell the seven views apart. DebouncingOnClickListener drops rapid repeat clicks
        // across all of them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSelectRegularPaymentTitle = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment_title, "field 'rlSelectRegularPaymentTitle'", RelativeLayout.class);
        target.rlSelectRegularPaymentContent = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment_content, "field 'rlSelectRegularPaymentContent'", RelativeLayout.class);
        target.tvPaymentRegular = Utils.findRequiredViewAsType(source, R.id.tv_payment_regular, "field 'tvPaymentRegular'", TextView.class);
        target.ivPaymentRegularIcon = Utils.findRequiredViewAsType(source, R.id.iv_payment_regular_icon, "field 'ivPaymentRegularIcon'", ImageView.class);
        target.ivPaymentRegularIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_payment_regular_icon_2, "field 'ivPaymentRegularIcon2'", ImageView.class);
        target.rlSelectRegularPayment = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment, "field 'rlSelectRegularPayment'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_regular_payment, "field 'llRegularPayment' and method 'onViewClicked'");
        target.llRegularPayment = Utils.castView(view, R.id.ll_regular_payment, "field 'llRegularPayment'", LinearLayout.class);
        view_ll_regular_payment = view;
        // Regular-payment row; its clicks reach onViewClicked in the same way as the remove icon
        // bound above.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next-step button goes through the same debounced handler, so a quick double tap is
        // ignored rather than handled twice.
        view = Utils.findRequiredView(source, R.id.btn_payment_next_step, "field 'btnPaymentNextStep' and method 'onViewClicked'");
        target.btnPaymentNextStep = Utils.castView(view, R.id.btn_payment_next_step, "field 'btnPaymentNextStep'", Button.class);
        view_btn_payment_next_step = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The offer text is clickable too and shares the handler.
        view = Utils.findRequiredView(source, R.id.tv_oferta, "field 'tvOferta' and method 'onViewClicked'");
        target.tvOferta = Utils.castView(view, R.id.tv_oferta, "field 'tvOferta'", TextView.class);
        view_tv_oferta = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a cast, so any view type at this id is accepted.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.llFields = Utils.findRequiredViewAsType(source, R.id.ll_fields, "field 'llFields'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_change_source_product, "field 'tvChangeSourceProduct' and method 'onViewClicked'");
        target.tvChangeSourceProduct = Utils.castView(view, R.id.tv_change_source_product, "field 'tvChangeSourceProduct'", TextView.class);
        view_tv_change_source_product = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_source_product, "field 'vSourceProduct' and method 'onViewClicked'");
        // The layout must declare SourceProductViewNew at this id, or the cast fails.
        target.vSourceProduct = Utils.castView(view, R.id.v_source_product, "field 'vSourceProduct'", SourceProductViewNew.class);
        view_v_source_product = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPaymentAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_title, "field 'tvPaymentAmountTitle'", TextView.class);
        target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
        // Bound as AppCompatEditText; the layout must hold that class or a subclass.
        target.etAmountAssignment = Utils.findRequiredViewAsType(source, R.id.et_amount_assignment, "field 'etAmountAssignment'", AppCompatEditText.class);
        // The whole amount row is clickable, separately from the amount edit text bound just
        // before it.
        view = Utils.findRequiredView(source, R.id.ll_amount, "field 'llAmount' and method 'onViewClicked'");
        target.llAmount = Utils.castView(view, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        view_ll_amount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAmountAssignment = Utils.findRequiredViewAsType(source, R.id.rl_amount_assignment, "field 'rlAmountAssignment'", RelativeLayout.class);
        // The two quick-add amount texts are bound without listeners here, so any click handling
        // for them has to be set up in the fragment.
        target.tvAddAmount50 = Utils.findRequiredViewAsType(source, R.id.tv_add_amount_50, "field 'tvAddAmount50'", TextView.class);
        target.tvAddAmount100 = Utils.findRequiredViewAsType(source, R.id.tv_add_amount_100, "field 'tvAddAmount100'", TextView.class);
        target.tvCurrencyAssignment = Utils.findRequiredViewAsType(source, R.id.tv_currency_assignment, "field 'tvCurrencyAssignment'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);
        // Last lookup. The lookups run in this order, and the first missing id stops the
        // constructor with the later fields left unset.
        target.svIndividualTransferContainer = Utils.findRequiredViewAsType(source, R.id.sv_individual_transfer_container, "field 'svIndividualTransferContainer'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so the fragment's fields can still be cleared after this.target is set
        // to null.
        IndividualTransferFragment target = this.target;
        // Guards against a second unbind, which would otherwise reach the view_ fields after they
        // were nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released even if a later line throws.
        this.target = null;

        // Clearing the fragment's view fields lets the old view tree be collected while the
        // fragment object itself stays alive.
        target.ivClearAmount = null;
        target.tvPeriodTitle = null;
        target.tvProductError = null;
        target.tvRegularPaymentPeriod = null;
        target.icRegularPaymentRemove = null;
        target.rlSelectRegularPaymentTitle = null;
        target.rlSelectRegularPaymentContent = null;
        target.tvPaymentRegular = null;
        target.ivPaymentRegularIcon = null;
        target.ivPaymentRegularIcon2 = null;
        target.rlSelectRegularPayment = null;
        target.llRegularPayment = null;
        target.btnPaymentNextStep = null;
        target.tvOferta = null;
        target.vDivider = null;
        target.llFields = null;
        target.tvChangeSourceProduct = null;
        target.vSourceProduct = null;
        target.tvPaymentAmountTitle = null;
        target.tvAmountStatus = null;
        target.etAmountAssignment = null;
        target.llAmount = null;
        target.rlAmountAssignment = null;
        target.tvAddAmount50 = null;
        target.tvAddAmount100 = null;
        target.tvCurrencyAssignment = null;
        target.tvTitle = null;
        target.keyboard = null;
        target.svIndividualTransferContainer = null;

        // Each listener captured target, so removing it stops the retained view from holding the
        // fragment; the field is nulled right after.
        view_btn_payment_next_step.setOnClickListener(null);
        view_btn_payment_next_step = null;
        view_tv_oferta.setOnClickListener(null);
        view_tv_oferta = null;
        view_tv_change_source_product.setOnClickListener(null);
        view_tv_change_source_product = null;
        view_ll_amount.setOnClickListener(null);
        view_ll_amount = null;
        view_ll_regular_payment.setOnClickListener(null);
        view_ll_regular_payment = null;
        view_v_source_product.setOnClickListener(null);
        view_v_source_product = null;
        view_ic_regular_payment_remove.setOnClickListener(null);
        view_ic_regular_payment_remove = null;
    }
}
