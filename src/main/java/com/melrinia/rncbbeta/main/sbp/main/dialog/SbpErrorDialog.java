/*
 * Generic error dialog whose texts travel through fragment arguments. The newInstance factories
 * pack the title and description, and onCreate reads them back into fields. onActivityCreated
 * writes them into the bound text views, with the universal error string in place of an empty
 * description. The close icon only dismisses. The yes button first notifies an optional listener,
 * then dismisses.
 */
package com.melrinia.rncbbeta.main.sbp.main.dialog;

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
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SbpErrorDialog extends BaseDialogFragment {

    /**
     * Argument keys shared by newInstance and onCreate; both sides must use the same constants.
     */
    public static final String TITLE = "OpenChildDebitDialog.TITLE";
    public static final String DESCRIPTION = "OpenChildDebitDialog.DESCRIPTION";
    public static final String TAG = "OpenChildDebitDialog.TAG";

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

    /**
     * Held only in this field, not in the arguments, so a dialog rebuilt by the system has no
     * listener until it is set again.
     */
    private OnDialogResultListener onDialogResultListener;

    private void initView() {
        // With an empty title the layout's own title text stays in place.
        if (!ObjectUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        if (!ObjectUtils.isEmpty(description)) {
            tvDialogDescription.setText(description);
        } else {
            // An empty or missing description still shows a message, the universal error string.
            tvDialogDescription.setText(FieldConverter.getString(R.string.message_universal_error));
        }

    }

    public static SbpErrorDialog newInstance(String title, String description) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(DESCRIPTION, description);
        SbpErrorDialog fragment = new SbpErrorDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Omits TITLE, so onCreate reads the title as null from the arguments.
     */
    public static SbpErrorDialog newInstance(String description) {
        Bundle bundle = new Bundle();
        bundle.putString(DESCRIPTION, description);
        SbpErrorDialog fragment = new SbpErrorDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sbp_error;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate, so title and description are already read when the views are
        // filled.
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both texts become empty, giving the layout title and the universal
        // error description.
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
                // The listener is optional; the dialog still dismisses when none is set.
                if (onDialogResultListener != null) {
                    onDialogResultListener.onDialogResultYes();
                }
                dismiss();
                break;
        }
    }

    public void setOnDialogResultListener(OnDialogResultListener listener) {
        this.onDialogResultListener = listener;
    }

    public interface OnDialogResultListener{
        void onDialogResultYes();
    }
}
