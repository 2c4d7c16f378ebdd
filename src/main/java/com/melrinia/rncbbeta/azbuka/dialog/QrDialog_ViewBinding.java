/*
 * Attaches a QrDialog to its layout. The constructor finds the image view and stores it in
 * ivQrIcon, then finds the close view and the share button and sends their clicks to
 * onViewClicked. unbind may run only once; it clears ivQrIcon and removes both click listeners.
 */
package com.melrinia.rncbbeta.azbuka.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class QrDialog_ViewBinding implements Unbinder {
    private QrDialog target;

    private View view7f0a06db;
    private View view7f0a00c4;

    @UiThread
    public QrDialog_ViewBinding(QrDialog target, View source) {
        this.target = target;

        View view;
        // The view is looked up and cast to SimpleDraweeView. A missing id or a view of another
        // type makes the lookup throw, and the error message names ivQrIcon.
        target.ivQrIcon = Utils.findRequiredViewAsType(source, R.id.iv_qr_icon, "field 'ivQrIcon'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.tv_close_dialog, "method 'onViewClicked'");
        view7f0a06db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        view7f0a00c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so its ivQrIcon field can
        // still be set to null below.
        QrDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQrIcon = null;

        view7f0a06db.setOnClickListener(null);
        view7f0a06db = null;
        view7f0a00c4.setOnClickListener(null);
        view7f0a00c4 = null;
    }
}
