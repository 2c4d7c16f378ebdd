/*
 * ButterKnife binding that looks up each annotated view in the inflated layout, casts it to its
 * field type and assigns it to the fragment. The three clickable views also get listeners that
 * route to the fragment's onViewClicked. The constructor must run on the UI thread after
 * inflation. unbind clears every field and listener and may run only once per binding.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductView;

public class EarlyCreditRepaymentFullFragment_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind, which is how a second unbind is detected.
	 */
	private EarlyCreditRepaymentFullFragment target;

	/**
	 * The three clickable views are kept so unbind can remove their listeners after the fragment
	 * fields are cleared.
	 */
	private View view7f0a04f2;

	private View view7f0a094f;

	private View view7f0a00ad;

	@UiThread
	public EarlyCreditRepaymentFullFragment_ViewBinding(final EarlyCreditRepaymentFullFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent from the layout, naming the field in its
		// message. castView throws if the view has the wrong type.
		view = Utils.findRequiredView(source, R.id.sv_early_credit_repayment_full, "field 'svEarlyCreditRepaymentFull'");
		target.svEarlyCreditRepaymentFull = Utils.castView(view, R.id.sv_early_credit_repayment_full, "field 'svEarlyCreditRepaymentFull'", ScrollView.class);
		view = Utils.findRequiredView(source, R.id.rl_payment_select_product, "field 'rlPaymentSelectProduct' and method 'onViewClicked'");
		target.rlPaymentSelectProduct = Utils.castView(view, R.id.rl_payment_select_product, "field 'rlPaymentSelectProduct'", RelativeLayout.class);
		view7f0a04f2 = view;
		// DebouncingOnClickListener suppresses clicks that arrive in quick succession before
		// passing the click to the fragment.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.v_source_product, "field 'vSourceProduct' and method 'onViewClicked'");
		target.vSourceProduct = Utils.castView(view, R.id.v_source_product, "field 'vSourceProduct'", SourceProductView.class);
		view7f0a094f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.et_amount_assignment, "field 'etAmountAssignment'");
		target.etAmountAssignment = Utils.castView(view, R.id.et_amount_assignment, "field 'etAmountAssignment'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_amount_status, "field 'tvAmountStatus'");
		target.tvAmountStatus = Utils.castView(view, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_payment_next_step, "field 'btnPaymentNextStep' and method 'onViewClicked'");
		target.btnPaymentNextStep = Utils.castView(view, R.id.btn_payment_next_step, "field 'btnPaymentNextStep'", Button.class);
		view7f0a00ad = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_product_error, "field 'tvProductError'");
		target.tvProductError = Utils.castView(view, R.id.tv_product_error, "field 'tvProductError'", TextView.class);
		view = Utils.findRequiredView(source, R.id.keyboard, "field 'keyboard'");
		target.keyboard = Utils.castView(view, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);
		view = Utils.findRequiredView(source, R.id.pv_load, "field 'pvLoad'");
		target.pvLoad = Utils.castView(view, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EarlyCreditRepaymentFullFragment target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.svEarlyCreditRepaymentFull = null;
		target.rlPaymentSelectProduct = null;
		target.vSourceProduct = null;
		target.etAmountAssignment = null;
		target.tvAmountStatus = null;
		target.btnPaymentNextStep = null;
		target.tvProductError = null;
		target.keyboard = null;
		target.pvLoad = null;

		// Removes the listeners so the views no longer reference this binding or the fragment.
		view7f0a04f2.setOnClickListener(null);
		view7f0a04f2 = null;
		view7f0a094f.setOnClickListener(null);
		view7f0a094f = null;
		view7f0a00ad.setOnClickListener(null);
		view7f0a00ad = null;
	}
}
