/*
 * Shows a dialog whose title, description and confirm-button label arrive as fragment arguments,
 * along with a close icon. newInstance packs the three strings into a Bundle, onCreate reads them
 * back into fields, and onActivityCreated copies them into the bound views. The yes button
 * notifies an optional listener and then dismisses, while the close icon only dismisses.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class ChildDebitDialog extends BaseDialogFragment {
    public static final String TAG = "ChildDebitDialog.TAG";

    /**
     * newInstance writes the three strings under these Bundle keys and onCreate reads them back,
     * so both must keep using the same constants.
     */
    public static final String TITLE = "ChildDebitDialog.TITLE";
    public static final String DESCRIPTION = "ChildDebitDialog.DESCRIPTION";
    public static final String BUTTON_TITLE = "ChildDebitDialog.BUTTON_TITLE";

    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;
    @BindView(R.id.iv_dialog_image)
    ImageView ivDialogImage;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_description)
    TextView tvDialogDescription;
    @BindView(R.id.btn_yes)
    Button btnYes;

    private String title;
    private String description;
    private String buttonTitle;
    private ChildDebitDialog.OnDialogResultListener onDialogResultListener;

    /**
     * Passing the strings as arguments rather than setting fields lets them outlive fragment
     * recreation, because the system restores the argument Bundle.
     */
    public static ChildDebitDialog newInstance(String title, String description, String buttonTitle) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        args.putString(BUTTON_TITLE, buttonTitle);
        ChildDebitDialog fragment = new ChildDebitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnDialogResultListener {
        void onDialogResultYes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_child_purpose;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreate has already filled the string fields, since it runs earlier in the fragment
        // lifecycle.
        initView();
    }

    private void initView() {
        tvDialogTitle.setText(title);
        tvDialogDescription.setText(description);
        btnYes.setText(buttonTitle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example when the bare constructor is used, each text falls back
        // to an empty string. A key missing from a Bundle that is present yields null instead.
        title = getArguments() != null ? getArguments().getString(TITLE) : "";
        description = getArguments() != null ? getArguments().getString(DESCRIPTION) : "";
        buttonTitle = getArguments() != null ? getArguments().getString(BUTTON_TITLE) : "";
    }

    @OnClick({R.id.iv_close_dialog, R.id.btn_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            case R.id.btn_yes:
                // The callback fires before dismiss. With no listener set, the yes button acts
                // just like the close icon.
                if (onDialogResultListener != null) {
                    onDialogResultListener.onDialogResultYes();
                }
                dismiss();
                break;
        }
    }

    public void setOnDialogResultListener(ChildDebitDialog.OnDialogResultListener onDialogResultListener) {
        this.onDialogResultListener = onDialogResultListener;
    }
}
