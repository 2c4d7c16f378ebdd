/*
 * Dialog that shows a title and a description passed in through arguments, with a close icon and a
 * yes button. onCreate reads both strings from the arguments. onActivityCreated, which runs after
 * the views are bound, puts them into the text views through initView. Only the yes button reaches
 * the listener; the close icon just dismisses the dialog.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.dialog;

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

public class OpenChildDebitDialog extends BaseDialogFragment {
    public static final String TAG = "OpenChildDebitDialog.TAG";
    public static final String DESCRIPTION = "OpenChildDebitDialog.DESCRIPTION";
    public static final String TITLE = "OpenChildDebitDialog.TITLE";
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

    private OnDialogResultListener onDialogResultListener;

    private String title;
    private String description;

    /**
     * Must run after view binding, because it writes to the bound text views.
     */
    private void initView() {
        tvDialogTitle.setText(title);
        tvDialogDescription.setText(description);
    }

    public static OpenChildDebitDialog newInstance(String title, String description) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        OpenChildDebitDialog dialog = new OpenChildDebitDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_child_debit;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty string only when there are no arguments at all; arguments that
        // lack a key give null, which a TextView shows as empty text.
        title = getArguments() != null ? getArguments().getString(TITLE) : "";
        description = getArguments() != null ? getArguments().getString(DESCRIPTION) : "";
    }

    @OnClick({R.id.iv_close_dialog, R.id.btn_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            case R.id.btn_yes:
                if (onDialogResultListener != null) onDialogResultListener.onDialogResultYes();
                dismiss();
                break;
        }
    }

    public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
        this.onDialogResultListener = onDialogResultListener;
    }

    public interface OnDialogResultListener {
        void onDialogResultYes();
    }
}
