/*
 * Finds the image and title views of AboutDocumentDialog in a layout root and wires its two close
 * controls to onViewClicked; unbind undoes all of it. The constructor writes straight into the
 * dialog's package-visible fields, so this class must stay in the same package. unbind may run
 * only once, because a second call throws.
 */
package com.melrinia.rncbbeta.main.gmp.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class AboutDocumentDialog_ViewBinding implements Unbinder {
    private AboutDocumentDialog target;

    /**
     * Close views kept so that unbind can remove their listeners.
     */
    private View btnCloseView;
    private View ivCloseDialogView;

    @UiThread
    public AboutDocumentDialog_ViewBinding(final AboutDocumentDialog dialog, View source) {
        this.target = dialog;

        View view;
        // The description string names the field in the error that ButterKnife raises when the
        // view is missing from the layout.
        dialog.ivDocument = Utils.findRequiredViewAsType(source, R.id.iv_document, "field 'ivDocument'", ImageView.class);
        dialog.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        btnCloseView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run again, so
        // a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dialog.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
        ivCloseDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dialog.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first marks the bindings as released, which is what makes a second
        // unbind call throw.
        AboutDocumentDialog target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivDocument = null;
            target.tvName = null;

            // Listeners are removed so the close views no longer reference the dialog after
            // unbinding.
            btnCloseView.setOnClickListener(null);
            this.btnCloseView = null;
            ivCloseDialogView.setOnClickListener(null);
            this.ivCloseDialogView = null;
        }
    }
}
