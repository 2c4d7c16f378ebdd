/*
 * Binds the adapter's header holder to its row view. The constructor finds the required title
 * TextView by id and stores it in the holder, throwing if it is absent or of another type. unbind
 * clears that field and nulls the stored target, so a second unbind throws.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signuptype.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SignUpTypeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private SignUpTypeAdapter.HeaderViewHolder target;

    @UiThread
    public SignUpTypeAdapter$HeaderViewHolder_ViewBinding(SignUpTypeAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.tvSignUpTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_title, "field 'tvSignUpTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SignUpTypeAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignUpTitle = null;
    }
}
