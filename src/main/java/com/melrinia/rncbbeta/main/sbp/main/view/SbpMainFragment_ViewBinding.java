/*
 * Binds the views of the fast-payment main screen to the fields of an SbpMainFragment, using
 * ButterKnife's Unbinder contract. The constructor looks up every required view by id in the
 * source view, casts it to the field's type and stores it on the target. Seven of those views also
 * get a debouncing click listener that forwards to the single target.onViewClicked(View), so the
 * fragment tells the clicks apart by the view it receives. The binding keeps its own references to
 * those seven views so that unbind() can null the fragment's fields and then detach each listener.
 * unbind() may run only once per binding.
 */
package com.melrinia.rncbbeta.main.sbp.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the fragment being bound; it is set to null by unbind(), which is also how a second
 * unbind() is detected.
 */
public class SbpMainFragment_ViewBinding implements Unbinder {
    private SbpMainFragment target;

    /**
     * Each of these fields keeps one clickable view apart from the fragment's fields, so unbind()
     * can still reach the view to remove its listener after the fragment's field has been nulled.
     */
    private View viewTvChangeBank;
    private View viewRlRecipientBankEmpty;
    private View viewTvChangeProduct;
    private View viewSourceProductNew;
    private View viewLlAmount;
    private View viewIvClearAmount;
    private View viewBtnNext;

    /**
     * Must run on the main thread because it touches views and installs listeners. Every lookup is
     * "required", so if any id is absent from the source hierarchy the constructor throws and the
     * fragment is left partly bound.
     */
    @UiThread
    public SbpMainFragment_ViewBinding(final SbpMainFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it carries the uncast View from lookup
        // to cast, to the saved field and to setOnClickListener.
        View view;
        // The quoted text names the field and is placed in ButterKnife's exception message when
        // the id is missing or the view has another type.
        target.ivSpbLogo = Utils.findRequiredViewAsType(source, R.id.iv_spb_logo, "field 'ivSpbLogo'", ImageView.class);
        target.tvPhoneNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_title, "field 'tvPhoneNumberTitle'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.llRecipientNumberContainer = Utils.findRequiredViewAsType(source, R.id.ll_recipient_number_container, "field 'llRecipientNumberContainer'", LinearLayout.class);
        // Clickable views are found in two steps, lookup and then cast, so the plain View can be
        // saved and given a listener; the text also names onViewClicked for the error message.
        view = Utils.findRequiredView(source, R.id.tv_change_bank, "field 'tvChangeBank' and method 'onViewClicked'");
        target.tvChangeBank = Utils.castView(view, R.id.tv_change_bank, "field 'tvChangeBank'", TextView.class);
        viewTvChangeBank = view;
        // The anonymous listener captures the target fragment; DebouncingOnClickListener
        // suppresses a rapid repeat click before forwarding the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.sdvBankLogo = Utils.findRequiredViewAsType(source, R.id.sdv_bank_logo, "field 'sdvBankLogo'", SimpleDraweeView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvSelectBank = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
        target.rlRecipientBank = Utils.findRequiredViewAsType(source, R.id.rl_recipient_bank, "field 'rlRecipientBank'", RelativeLayout.class);
        target.pLoadBank = Utils.findRequiredViewAsType(source, R.id.p_load_bank, "field 'pLoadBank'", ProgressBar.class);
        target.rlRecipientBankLoading = Utils.findRequiredViewAsType(source, R.id.rl_recipient_bank_loading, "field 'rlRecipientBankLoading'", RelativeLayout.class);
        target.ivEmptyBank = Utils.findRequiredViewAsType(source, R.id.iv_empty_bank, "field 'ivEmptyBank'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_recipient_bank_empty, "field 'rlRecipientBankEmpty' and method 'onViewClicked'");
        target.rlRecipientBankEmpty = Utils.castView(view, R.id.rl_recipient_bank_empty, "field 'rlRecipientBankEmpty'", RelativeLayout.class);
        viewRlRecipientBankEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llRecipientBankContainer = Utils.findRequiredViewAsType(source, R.id.ll_recipient_bank_container, "field 'llRecipientBankContainer'", LinearLayout.class);
        // vBankDivider is looked up without a cast, so any View type is accepted for that id.
        target.vBankDivider = Utils.findRequiredView(source, R.id.v_bank_divider, "field 'vBankDivider'");
        target.tvSelectBankError = Utils.findRequiredViewAsType(source, R.id.tv_select_bank_error, "field 'tvSelectBankError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_product, "field 'tvChangeProduct' and method 'onViewClicked'");
        target.tvChangeProduct = Utils.castView(view, R.id.tv_change_product, "field 'tvChangeProduct'", TextView.class);
        viewTvChangeProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rlChooseProduct = Utils.findRequiredViewAsType(source, R.id.rl_choose_product, "field 'rlChooseProduct'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.v_source_product_new, "field 'vSourceProductNew' and method 'onViewClicked'");
        // The product area is cast to SbpSourceProductView, the custom layout whose child views
        // are filled in by its own initProductData.
        target.vSourceProductNew = Utils.castView(view, R.id.v_source_product_new, "field 'vSourceProductNew'", SbpSourceProductView.class);
        viewSourceProductNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvSelectProductError = Utils.findRequiredViewAsType(source, R.id.tv_select_product_error, "field 'tvSelectProductError'", TextView.class);
        target.llProductContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_container, "field 'llProductContainer'", LinearLayout.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", AppCompatEditText.class);
        target.tvCurrencyAssignment = Utils.findRequiredViewAsType(source, R.id.tv_currency_assignment, "field 'tvCurrencyAssignment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_amount, "field 'llAmount' and method 'onViewClicked'");
        target.llAmount = Utils.castView(view, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        viewLlAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_amount, "field 'ivClearAmount' and method 'onViewClicked'");
        target.ivClearAmount = Utils.castView(view, R.id.iv_clear_amount, "field 'ivClearAmount'", ImageView.class);
        viewIvClearAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Like vBankDivider, vDivider is bound as a plain View with no type check.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
        target.ivPaymentRegularIcon = Utils.findRequiredViewAsType(source, R.id.iv_payment_regular_icon, "field 'ivPaymentRegularIcon'", ImageView.class);
        target.tvPaymentRegular = Utils.findRequiredViewAsType(source, R.id.tv_payment_regular, "field 'tvPaymentRegular'", TextView.class);
        target.rlSelectRegularPayment = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment, "field 'rlSelectRegularPayment'", RelativeLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvOferta = Utils.findRequiredViewAsType(source, R.id.tv_oferta, "field 'tvOferta'", TextView.class);
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        // The on-screen keyboard is the app's CustomKeyboard type; a view of any other class at
        // this id makes the cast fail.
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);

    }

    /**
     * Subclasses that override this must call super so that the fields and listeners here are
     * still released.
     */
    @CallSuper
    @Override
    public void unbind() {
        SbpMainFragment target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its fragment reference before clearing fields, so it no longer holds
        // the fragment even if a later step fails.
        this.target = null;

        // Every view field bound in the constructor is nulled so the fragment stops referencing
        // the old view hierarchy.
        target.ivSpbLogo = null;
        target.tvPhoneNumberTitle = null;
        target.tvPhoneNumber = null;
        target.llRecipientNumberContainer = null;
        target.tvChangeBank = null;
        target.sdvBankLogo = null;
        target.tvBankName = null;
        target.tvSelectBank = null;
        target.rlRecipientBank = null;
        target.pLoadBank = null;
        target.rlRecipientBankLoading = null;
        target.ivEmptyBank = null;
        target.rlRecipientBankEmpty = null;
        target.llRecipientBankContainer = null;
        target.vBankDivider = null;
        target.tvSelectBankError = null;
        target.tvChangeProduct = null;
        target.rlChooseProduct = null;
        target.vSourceProductNew = null;
        target.tvSelectProductError = null;
        target.llProductContainer = null;
        target.tvAmount = null;
        target.etAmount = null;
        target.tvCurrencyAssignment = null;
        target.llAmount = null;
        target.ivClearAmount = null;
        target.vDivider = null;
        target.tvAmountStatus = null;
        target.ivPaymentRegularIcon = null;
        target.tvPaymentRegular = null;
        target.rlSelectRegularPayment = null;
        target.llContent = null;
        target.btnNext = null;
        target.tvOferta = null;
        target.nsvContent = null;
        target.keyboard = null;

        // Removing the listeners matters because each anonymous listener captures the fragment; a
        // view that stayed alive would otherwise keep the fragment reachable and could call
        // onViewClicked after unbinding.
        viewTvChangeBank.setOnClickListener(null);
        viewTvChangeBank = null;
        viewRlRecipientBankEmpty.setOnClickListener(null);
        viewRlRecipientBankEmpty = null;
        viewTvChangeProduct.setOnClickListener(null);
        viewTvChangeProduct = null;
        viewSourceProductNew.setOnClickListener(null);
        viewSourceProductNew = null;
        viewLlAmount.setOnClickListener(null);
        viewLlAmount = null;
        viewIvClearAmount.setOnClickListener(null);
        viewIvClearAmount = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
