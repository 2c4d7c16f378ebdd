/*
 * Binds seven view fields of a CardBlockConfirmFragment to views found by id in a source view,
 * then clears them again. The constructor must run before unbind, and unbind works only once: a
 * second call finds the target already null and throws.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;

public class CardBlockConfirmFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; null afterwards marks the bindings
     * as cleared.
     */
    private CardBlockConfirmFragment target;

    @UiThread
    public CardBlockConfirmFragment_ViewBinding(CardBlockConfirmFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // has another type, so every one of these views must exist in the layout.
        target.tvBlockCardConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_card_confirm_title, "field 'tvBlockCardConfirmTitle'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
        target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
        target.tvSmsCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_time, "field 'tvSmsCodeTime'", TextView.class);
        target.rlTimerContainer = Utils.findRequiredViewAsType(source, R.id.rl_timer_container, "field 'rlTimerContainer'", RelativeLayout.class);
        target.btnCodeConfirm = Utils.findRequiredViewAsType(source, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardBlockConfirmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any repeated unbind stops at the
        // check above instead of touching the fragment again.
        this.target = null;

        target.tvBlockCardConfirmTitle = null;
        target.etCode = null;
        target.tvSmsCodeRequest = null;
        target.customProgressBar = null;
        target.tvSmsCodeTime = null;
        target.rlTimerContainer = null;
        target.btnCodeConfirm = null;
    }
}
