/*
 * Binds ChildMoneyBoxDeleteDialog to its layout. It fills the title, message and yes-button fields
 * from the root view and routes clicks on the yes button and the close icon to the dialog's
 * onViewClicked. unbind() clears those fields and listeners and may run only once.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.edit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ChildMoneyBoxDeleteDialog_ViewBinding implements Unbinder {

	private ChildMoneyBoxDeleteDialog target;

	private View closeDialogView;
	private View btnYesView;

	@UiThread
	public ChildMoneyBoxDeleteDialog_ViewBinding(final ChildMoneyBoxDeleteDialog target, View source) {
		this.target = target;

		View view;
		target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
		target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
		target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
		btnYesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The close icon has no field in the dialog, so it is looked up only to attach the
		// listener and is kept here for unbind().
		view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
		closeDialogView = view;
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
		ChildMoneyBoxDeleteDialog target = this.target;
		// A null target means unbind() already ran, so a second call throws instead of passing
		// silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvDialogTitle = null;
		target.tvDialogMessage = null;
		target.btnYes = null;

		// Detaching the listeners drops the references from these views to the dialog that the
		// anonymous listeners hold.
		btnYesView.setOnClickListener(null);
		btnYesView = null;
		closeDialogView.setOnClickListener(null);
		closeDialogView = null;
	}
}
