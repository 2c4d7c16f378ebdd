/*
 * Binds the views of the fragment's layout into its fields and routes taps on the confirm button
 * to onViewClicked; unbind reverses both. Each lookup throws when the id is missing or the view
 * has another type, and the error message names the field concerned.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;

public class ChildSmsCodeFragment_ViewBinding implements Unbinder {
    private ChildSmsCodeFragment target;
    private View btnCodeConfirmView;

    @UiThread
    public ChildSmsCodeFragment_ViewBinding(final ChildSmsCodeFragment fragment, View source) {
        target = fragment;

        fragment.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        fragment.llTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'llTitleContent'", LinearLayout.class);
        fragment.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
        fragment.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
        fragment.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
        fragment.tvSmsCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_time, "field 'tvSmsCodeTime'", TextView.class);
        fragment.rlTimerContainer = Utils.findRequiredViewAsType(source, R.id.rl_timer_container, "field 'rlTimerContainer'", RelativeLayout.class);
        // Looked up once and then cast, because the same view serves both as the btnCodeConfirm
        // field and as the click target.
        View view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
        fragment.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
        // Kept so unbind can remove the listener after the fragment field is nulled.
        btnCodeConfirmView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not submit the
        // code twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildSmsCodeFragment fragment = target;
        // A second unbind throws, because target is nulled on the first call.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.tvPhoneNumber = null;
        fragment.llTitleContent = null;
        fragment.etCode = null;
        fragment.tvSmsCodeRequest = null;
        fragment.customProgressBar = null;
        fragment.tvSmsCodeTime = null;
        fragment.rlTimerContainer = null;
        fragment.btnCodeConfirm = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        btnCodeConfirmView.setOnClickListener(null);
        btnCodeConfirmView = null;
    }
}
