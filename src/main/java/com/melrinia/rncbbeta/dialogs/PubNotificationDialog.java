/*
 * Builds a dialog from a PublicNotification passed in its arguments Bundle and reports the user's
 * choice to an optional listener. newInstance puts the notification into the arguments, and
 * onCreate reads it back into mNotification. onCreateDialog then fills the title, message and
 * optional image into the layout from getLayoutId and wires the two buttons. onCreateDialog runs
 * after onCreate and reads mNotification without a null check, so the dialog has to be created
 * through newInstance.
 */
package com.melrinia.rncbbeta.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;
import com.melrinia.rncbbeta.dataclasses.notification.PublicNotification;

/**
 * Shows a public notification of the bank (title, text, picture); "more" opens its link and
 * "close" dismisses it, each reported to the listener.
 */
public class PubNotificationDialog extends BaseDialogFragment {

    private static final String NOTIFICATION = "PubNotificationDialog.NOTIFICATION";

    private PublicNotification mNotification;
    private IPubNotificationLinkListener mListener;

    public static PubNotificationDialog newInstance(PublicNotification notification) {
        Bundle args = new Bundle();
        // The notification is kept in the arguments rather than only in a field, so it is still
        // there when the platform recreates the fragment with its arguments.
        args.putParcelable(NOTIFICATION, notification);
        PubNotificationDialog dialog = new PubNotificationDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) mNotification = getArguments().getParcelable(NOTIFICATION);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_pub_notification;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ((TextView) dialog.findViewById(R.id.base_tv_dialog_title)).setText(mNotification.getTitle());
        ((TextView) dialog.findViewById(R.id.base_tv_dialog_message)).setText(mNotification.getBody());
        // The image view is made visible only when there is a non-empty image address. Otherwise
        // it keeps whatever visibility the layout gives it.
        if (mNotification.getImage() != null && !mNotification.getImage().isEmpty()) {
            SimpleDraweeView image = dialog.findViewById(R.id.base_iv_dialog_image);
            image.setImageURI(mNotification.getImage());
            image.setVisibility(View.VISIBLE);
        }
        Button more = dialog.findViewById(R.id.base_btn_dialog_positive);
        Button close = dialog.findViewById(R.id.base_btn_dialog_negative);
        more.setText(R.string.base_more);
        close.setText(R.string.base_close);
        // With a null or empty link the "more" button is hidden, so only "close" remains.
        boolean hasLink = mNotification.getLink() != null && !mNotification.getLink().isEmpty();
        more.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        more.setOnClickListener(v -> {
            // Both buttons dismiss the dialog first and then tell the listener. Without a
            // listener, a tap only closes the dialog.
            dismiss();
            if (mListener != null) mListener.openLink(mNotification.getLink());
        });
        close.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.cancelClick();
        });
        return dialog;
    }

    public void setPubNotificationLinkListener(IPubNotificationLinkListener listener) {
        mListener = listener;
    }

    public interface IPubNotificationLinkListener {
        void openLink(String link);

        void cancelClick();
    }
}
