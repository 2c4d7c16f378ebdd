/*
 * Confirmation dialog that shows a price inside a formatted message and reports whether the user
 * chose to change the PIN or to cancel. The price travels through the fragment arguments:
 * newInstance stores it, onCreate reads it back, and onActivityCreated, which runs later, formats
 * it into the content text. Either button calls the optional listener first and then dismisses the
 * dialog.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ChangePinDialog extends BaseDialogFragment {
    public static final String TAG = "ChangePinDialog.TAG";
    public static final String PRICE = "ChangePinDialog.PRICE";
    @BindView(R.id.tv_change_pin_content)
    TextView tvChangePinContent;
    @BindView(R.id.btn_change_pin_set)
    AppCompatButton btnChangePinSet;
    @BindView(R.id.tv_change_pin_cancel)
    TextView tvChangePinCancel;

    private OnDialogResultListener onDialogResultListener;
    private String price;

    /**
     * Putting the price in arguments rather than in a field lets it survive the fragment being
     * recreated; the listener is held only in a field, so it does not survive.
     */
    public static ChangePinDialog newInstance(String price) {
        ChangePinDialog dialog = new ChangePinDialog();
        Bundle args = new Bundle();
        args.putString(PRICE, price);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_pin;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreate having already read price; if no arguments were set, price stays null
        // and the format shows the text null in its place.
        tvChangePinContent.setText(String.format(FieldConverter.getString(R.string.change_pin_dialog_change_pin_amount_content), price));
    }

    @OnClick({R.id.btn_change_pin_set, R.id.tv_change_pin_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_pin_set:
                if (onDialogResultListener != null) onDialogResultListener.onChangeClick();
                dismiss();
                break;
            case R.id.tv_change_pin_cancel:
                if (onDialogResultListener != null) onDialogResultListener.onCancelClick();
                dismiss();
                break;
        }
    }

    private void getArgs() {
        if (getArguments() != null) {
            price = getArguments().getString(PRICE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
        this.onDialogResultListener = onDialogResultListener;
    }

    public interface OnDialogResultListener {
        void onChangeClick();

        void onCancelClick();
    }
}
