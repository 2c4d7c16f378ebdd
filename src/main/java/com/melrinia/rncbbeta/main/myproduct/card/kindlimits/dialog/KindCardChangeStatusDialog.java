/*
 * Shows a confirmation dialog whose title, message and button label come from the caller, and
 * reports a press of that button to a listener. The factory stores the three strings as fragment
 * arguments, onCreate copies them to fields, and onActivityCreated writes them into the views. The
 * close icon only dismisses; the confirm button notifies the listener, if one is set, and then
 * dismisses.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindlimits.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class KindCardChangeStatusDialog extends BaseDialogFragment {
    public static final String TAG = "KindCardChangeStatusDialog.TAG";
    public static final String TITLE = "KindCardChangeStatusDialog.TITLE";
    public static final String DESCRIPTION = "KindCardChangeStatusDialog.DESCRIPTION";
    public static final String BTN_NAME = "KindCardChangeStatusDialog.BTN_NAME";
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_message)
    TextView tvDialogMessage;
    @BindView(R.id.btn_yes)
    Button btnYes;
    private OnDialogResultListener onDialogResultListener;
    private String title;
    private String description;
    private String btnName;

    /**
     * The strings go into fragment arguments, which the framework restores when it recreates the
     * fragment, so a rebuilt dialog shows the same texts.
     */
    public static KindCardChangeStatusDialog newInstance(String title, String description, String btnName) {
        KindCardChangeStatusDialog interOffCardStatusDialog = new KindCardChangeStatusDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        args.putString(BTN_NAME, btnName);
        interOffCardStatusDialog.setArguments(args);
        return interOffCardStatusDialog;
    }

    private void getArgs() {
        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            description = getArguments().getString(DESCRIPTION);
            btnName = getArguments().getString(BTN_NAME);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_kind_card_change_status;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Reads the arguments before onActivityCreated calls initView, which relies on these fields
     * being set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    private void initView() {
        tvDialogTitle.setText(title);
        tvDialogMessage.setText(description);
        btnYes.setText(btnName);
    }

    @OnClick({R.id.iv_close_dialog, R.id.btn_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            // The dialog closes even when no listener is registered, so confirming never leaves it
            // open.
            case R.id.btn_yes:
                if (onDialogResultListener != null) {
                    onDialogResultListener.onDialogResultYes();
                }
                dismiss();
                break;
        }
    }

    public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
        this.onDialogResultListener = onDialogResultListener;
    }


    /**
     * Implemented by the host to act on the confirm button; the callback carries no data.
     */
    public interface OnDialogResultListener {
        void onDialogResultYes();
    }
}
