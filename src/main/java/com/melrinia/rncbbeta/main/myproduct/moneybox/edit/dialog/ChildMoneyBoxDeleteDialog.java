/*
 * Shows a confirmation dialog for deleting a money box, using the dialog_subscription_delete
 * layout whose views are bound by annotation. The caller registers a listener with
 * setOnDialogResultListener. Tapping yes notifies that listener, if set, and closes the dialog,
 * while the close icon only closes it.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.edit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class ChildMoneyBoxDeleteDialog extends BaseDialogFragment {

	public static final String TAG = "ChildMoneyBoxDeleteDialog.TAG";

	@BindView(R.id.tv_dialog_title)
	TextView tvDialogTitle;
	@BindView(R.id.tv_dialog_message)
	TextView tvDialogMessage;
	@BindView(R.id.btn_yes)
	Button btnYes;

	public interface OnDialogResultListener {

		public void onDialogResultYes();
	}

	/**
	 * Optional. When it is never set, the yes button just closes the dialog without reporting.
	 */
	private OnDialogResultListener onDialogResultListener;

	/**
	 * Создание экземпляра диалога
	 *
	 * @return ChildMoneyBoxDeleteDialog
	 */
	public static ChildMoneyBoxDeleteDialog newInstance() {
		return new ChildMoneyBoxDeleteDialog();
	}

	@OnClick({R.id.btn_yes, R.id.iv_close_dialog})
	public void onViewClicked(View view) {
		// Ids other than the two bound ones fall through without any action.
		switch (view.getId()) {
			case R.id.btn_yes:
				if (onDialogResultListener != null) {
					onDialogResultListener.onDialogResultYes();
				}
				dismiss();
				break;
			case R.id.iv_close_dialog:
				dismiss();
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_subscription_delete;
	}

	/**
	 * Установка колбэков на взаимодействие с диалоговым окном
	 *
	 * @param onDialogResultListener - колбэк взаимодействия с диалоговым оконом
	 */
	public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
		this.onDialogResultListener = onDialogResultListener;
	}

}
