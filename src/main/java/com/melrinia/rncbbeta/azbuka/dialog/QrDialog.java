/*
 * Shows a QR image loaded from a URL passed in the arguments, with a close control and a share
 * button whose presses go to an optional listener. newInstance stores the URL under QR_URL, and
 * onCreate copies it into mQRUrl. onCreateDialog parses it into a Uri for the SimpleDraweeView
 * once the base class has built the dialog. Neither button dismisses the dialog here: the listener
 * receives 0 for close and Dialog.BUTTON_POSITIVE for share.
 */
package com.melrinia.rncbbeta.azbuka.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;
import com.facebook.drawee.view.SimpleDraweeView;

public class QrDialog extends BaseDialogFragment {

    public static final String TAG = "QrDialog.TAG";

    public static final String QR_URL = "QrDialog.QR_URL";

    @BindView(R.id.iv_qr_icon)
    SimpleDraweeView ivQrIcon;

    private String mQRUrl;

    private OnDialogResultListener mListener;

    public interface OnDialogResultListener {
        void onResultDialog(int dialogResult);
    }

    /**
     * Leaves mQRUrl null when the fragment has no arguments, as when it is built with the plain
     * constructor instead of newInstance.
     */
    private void getArgs() {
        if (getArguments() != null) {
            mQRUrl = getArguments().getString(QR_URL);
        }
    }

    public static QrDialog newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(QR_URL, url);
        QrDialog fragment = new QrDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // SimpleDraweeView fetches the image from the Uri itself, so this returns without waiting
        // for the download.
        ivQrIcon.setImageURI(Uri.parse(mQRUrl));
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_qr;
    }

    @OnClick({R.id.tv_close_dialog, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close_dialog:
                if (mListener != null) mListener.onResultDialog(0);
                break;
            case R.id.btn_share:
                if (mListener != null) mListener.onResultDialog(Dialog.BUTTON_POSITIVE);
                break;
        }
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        this.mListener = listener;
    }
}
