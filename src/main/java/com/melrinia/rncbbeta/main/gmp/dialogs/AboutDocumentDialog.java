/*
 * Shows a dialog with an image and a title for one kind of user document, chosen by a string
 * passed to newInstance. newInstance stores the string in the fragment arguments, onCreate reads
 * it back into the document field, and onActivityCreated then fills the bound image and text
 * views. initView uses those views, so they must already be bound when onActivityCreated runs.
 * Both close controls dismiss the dialog.
 */
package com.melrinia.rncbbeta.main.gmp.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class AboutDocumentDialog extends BaseDialogFragment {

    public static final String TAG = "AboutDocumentDialog.TAG";

    public static final String DOCUMENT = "AboutDocumentDialog.DOCUMENT";

    /**
     * Document key read in onCreate; it becomes "" when the fragment has no arguments.
     */
    private String document;

    @BindView(R.id.iv_document)
    ImageView ivDocument;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Matches the key without regard to case, so "STS" selects the sts image and name. Any other
     * value, including "", leaves the views as the layout set them. A null key throws here,
     * because equalsIgnoreCase is called on it.
     */
    private void initView() {
        if (document.equalsIgnoreCase("inn")) {
            ivDocument.setImageResource(R.drawable.ic_inn);
            tvName.setText(FieldConverter.getString(R.string.user_document_name_inn));
        } else if (document.equalsIgnoreCase("driver_license")) {
            ivDocument.setImageResource(R.drawable.ic_driver_license);
            tvName.setText(FieldConverter.getString(R.string.user_document_name_driver_license));
        } else if (document.equalsIgnoreCase("sts")) {
            ivDocument.setImageResource(R.drawable.ic_sts);
            tvName.setText(FieldConverter.getString(R.string.user_document_name_sts));
        }
    }

    /**
     * The key goes into the arguments Bundle rather than a field, so it is still there when
     * Android recreates the fragment.
     */
    public static AboutDocumentDialog newInstance(String document) {
        Bundle args = new Bundle();
        args.putString(DOCUMENT, document);
        AboutDocumentDialog fragment = new AboutDocumentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_about_document;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to "" when there are no arguments, which makes initView leave the views
        // unchanged.
        document = getArguments() != null ? getArguments().getString(DOCUMENT) : "";
    }

    @OnClick({R.id.btn_close, R.id.iv_close_dialog})
    public void onViewClicked(View view) {
        // Both ids lead to the same dismiss call, so the switch only limits handling to the two
        // close controls.
        switch (view.getId()) {
            case R.id.btn_close:
            case R.id.iv_close_dialog:
                dismiss();
                break;
        }
    }
}
