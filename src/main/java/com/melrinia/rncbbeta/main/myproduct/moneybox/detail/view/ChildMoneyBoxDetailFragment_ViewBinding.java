/*
 * Connects ChildMoneyBoxDetailFragment to its inflated layout. The constructor looks up each view
 * by id in the given root, stores it in the fragment's fields and attaches click handlers, and
 * unbind() reverses all of this. The binding keeps the fragment and the two clickable views so
 * that unbind() can clear them later. The constructor must run on the UI thread once the layout
 * exists, and unbind() may be called only once per binding.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.block.ChildMoneyBoxExtractView;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChildMoneyBoxDetailFragment_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind(). A null value marks the binding as already cleared, which makes a
	 * second unbind() throw.
	 */
	private ChildMoneyBoxDetailFragment target;

	/**
	 * Kept only so unbind() can detach the click listeners, since the fragment's own button fields
	 * are nulled before that step.
	 */
	private View btnTransferView;
	private View btnReplenishView;

	@UiThread
	public ChildMoneyBoxDetailFragment_ViewBinding(final ChildMoneyBoxDetailFragment target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws, naming the field, when the id is missing from the layout or
		// the view has another type. A layout change therefore fails here rather than later as a
		// null field.
		target.cpMoneyBoxProgress = Utils.findRequiredViewAsType(source, R.id.cp_money_box_progress, "field 'cpMoneyBoxProgress'", CircleProgressBar.class);
		target.rlMoneyBoxProgressContainer = Utils.findRequiredViewAsType(source, R.id.rl_money_box_progress_container, "field 'rlMoneyBoxProgressContainer'", RelativeLayout.class);
		target.tvAmountNeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_need_title, "field 'tvAmountNeedTitle'", TextView.class);
		target.tvAmountNeed = Utils.findRequiredViewAsType(source, R.id.tv_amount_need, "field 'tvAmountNeed'", TextView.class);
		target.tvAmountNeedCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_need_currency, "field 'tvAmountNeedCurrency'", TextView.class);
		target.tvAmountRemainedTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_remained_title, "field 'tvAmountRemainedTitle'", TextView.class);
		target.tvAmountRemained = Utils.findRequiredViewAsType(source, R.id.tv_amount_remained, "field 'tvAmountRemained'", TextView.class);
		target.tvAmountRemainedCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_remained_currency, "field 'tvAmountRemainedCurrency'", TextView.class);
		target.tvAmountCollectedTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_collected_title, "field 'tvAmountCollectedTitle'", TextView.class);
		target.tvAmountCollected = Utils.findRequiredViewAsType(source, R.id.tv_amount_collected, "field 'tvAmountCollected'", TextView.class);
		target.tvAmountCollectedCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_collected_currency, "field 'tvAmountCollectedCurrency'", TextView.class);
		target.llMoneyBoxContainer = Utils.findRequiredViewAsType(source, R.id.ll_money_box_container, "field 'llMoneyBoxContainer'", LinearLayout.class);
		target.llMoneyBoxFullContainer = Utils.findRequiredViewAsType(source, R.id.ll_money_box_full_container, "field 'llMoneyBoxFullContainer'", LinearLayout.class);
		// The transfer button is fetched as a plain View first, so the same object can be cast
		// into the fragment's field and also given a click listener.
		view = Utils.findRequiredView(source, R.id.btn_transfer, "field 'btnTransfer' and method 'onViewClick'");
		target.btnTransfer = Utils.castView(view, R.id.btn_transfer, "field 'btnTransfer'", Button.class);
		btnTransferView = view;
		// Both buttons call the same onViewClick, so the fragment must tell them apart by the
		// clicked view's id. The debouncing listener filters out repeat clicks that arrive in
		// quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_replenish, "field 'btnReplenish' and method 'onViewClick'");
		target.btnReplenish = Utils.castView(view, R.id.btn_replenish, "field 'btnReplenish'", Button.class);
		btnReplenishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
		target.vExtractAccountView = Utils.findRequiredViewAsType(source, R.id.v_extract_account_view, "field 'vExtractAccountView'", ChildMoneyBoxExtractView.class);
		target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
		target.ivMoneyBoxImage = Utils.findRequiredViewAsType(source, R.id.iv_money_box_image, "field 'ivMoneyBoxImage'", SimpleDraweeView.class);
		target.ivMoneyBoxFullImage = Utils.findRequiredViewAsType(source, R.id.iv_money_box_full_image, "field 'ivMoneyBoxFullImage'", SimpleDraweeView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copying target into a local lets the field be cleared before any other step, so a
		// repeated call hits the null check.
		ChildMoneyBoxDetailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cpMoneyBoxProgress = null;
		target.rlMoneyBoxProgressContainer = null;
		target.tvAmountNeedTitle = null;
		target.tvAmountNeed = null;
		target.tvAmountNeedCurrency = null;
		target.tvAmountRemainedTitle = null;
		target.tvAmountRemained = null;
		target.tvAmountRemainedCurrency = null;
		target.tvAmountCollectedTitle = null;
		target.tvAmountCollected = null;
		target.tvAmountCollectedCurrency = null;
		target.llMoneyBoxContainer = null;
		target.llMoneyBoxFullContainer = null;
		target.btnTransfer = null;
		target.btnReplenish = null;
		target.vExtractAccountView = null;
		target.nsvContent = null;
		target.ivMoneyBoxImage = null;
		target.ivMoneyBoxFullImage = null;

		// Removing the listeners matters because each anonymous listener holds the fragment, which
		// would otherwise stay reachable from these views.
		btnTransferView.setOnClickListener(null);
		btnTransferView = null;
		btnReplenishView.setOnClickListener(null);
		btnReplenishView = null;
	}
}
