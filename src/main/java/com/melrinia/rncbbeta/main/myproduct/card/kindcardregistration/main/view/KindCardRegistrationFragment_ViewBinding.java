/*
 * Binds the fragment's view fields to views found under the layout root and sends clicks on eight
 * views to onViewClicked, then undoes all of it in unbind. The constructor looks up each view by
 * id, casts it to the field's type, and keeps its own reference to every clickable view, so unbind
 * can clear listeners after the fragment's fields are nulled. etPhoneNumber and
 * tvPhoneOperatorName are bound without listeners, while iv_phone_book has a listener but no
 * field. unbind can run only once.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;
import com.facebook.drawee.view.SimpleDraweeView;

public class KindCardRegistrationFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the marker that bindings are already cleared.
     */
    private KindCardRegistrationFragment target;

    /**
     * Private references to the clickable views, independent of the fragment's fields, so their
     * listeners can still be removed during unbind.
     */
    private View clearPhoneNumberView;
    private View phoneOperatorImageView;
    private View selectOperatorView;
    private View phoneOperatorChangeView;
    private View changePhoneOperatorView;
    private View saveView;
    private View skipView;
    private View phoneBookView;

    @UiThread
    public KindCardRegistrationFragment_ViewBinding(final KindCardRegistrationFragment target, View source) {
        this.target = target;

        View view;
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_phone_number, "field 'ivClearPhoneNumber' and method 'onViewClicked'");
        target.ivClearPhoneNumber = Utils.castView(view, R.id.iv_clear_phone_number, "field 'ivClearPhoneNumber'", ImageView.class);
        this.clearPhoneNumberView = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables it, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_operator_image, "field 'ivPhoneOperatorImage' and method 'onViewClicked'");
        target.ivPhoneOperatorImage = Utils.castView(view, R.id.iv_phone_operator_image, "field 'ivPhoneOperatorImage'", SimpleDraweeView.class);
        this.phoneOperatorImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhoneOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_phone_operator_name, "field 'tvPhoneOperatorName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_operator, "field 'tvSelectOperator' and method 'onViewClicked'");
        target.tvSelectOperator = Utils.castView(view, R.id.tv_select_operator, "field 'tvSelectOperator'", TextView.class);
        this.selectOperatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_operator_change, "field 'tvPhoneOperatorChange' and method 'onViewClicked'");
        target.tvPhoneOperatorChange = Utils.castView(view, R.id.tv_phone_operator_change, "field 'tvPhoneOperatorChange'", TextView.class);
        this.phoneOperatorChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_phone_operator, "field 'rlChangePhoneOperator' and method 'onViewClicked'");
        target.rlChangePhoneOperator = Utils.castView(view, R.id.rl_change_phone_operator, "field 'rlChangePhoneOperator'", RelativeLayout.class);
        this.changePhoneOperatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", EnableButton.class);
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        this.skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone-book icon has no field; only its click is used, and it opens the contact
        // picker.
        view = Utils.findRequiredView(source, R.id.iv_phone_book, "method 'onViewClicked'");
        this.phoneBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KindCardRegistrationFragment target = this.target;
        // A second unbind throws instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's references so the detached view hierarchy is not held through
        // them.
        target.etPhoneNumber = null;
        target.ivClearPhoneNumber = null;
        target.ivPhoneOperatorImage = null;
        target.tvPhoneOperatorName = null;
        target.tvSelectOperator = null;
        target.tvPhoneOperatorChange = null;
        target.rlChangePhoneOperator = null;
        target.btnSave = null;
        target.tvSkip = null;

        // Removing each listener stops the views from calling back into the fragment after unbind.
        this.clearPhoneNumberView.setOnClickListener(null);
        this.clearPhoneNumberView = null;
        this.phoneOperatorImageView.setOnClickListener(null);
        this.phoneOperatorImageView = null;
        this.selectOperatorView.setOnClickListener(null);
        this.selectOperatorView = null;
        this.phoneOperatorChangeView.setOnClickListener(null);
        this.phoneOperatorChangeView = null;
        this.changePhoneOperatorView.setOnClickListener(null);
        this.changePhoneOperatorView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.skipView.setOnClickListener(null);
        this.skipView = null;
        this.phoneBookView.setOnClickListener(null);
        this.phoneBookView = null;
    }
}
