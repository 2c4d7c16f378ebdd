/*
 * Binds the adapter's item holder to its row view. The constructor finds the required type-title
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

public class SignUpTypeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SignUpTypeAdapter.ItemViewHolder target;

    @UiThread
    public SignUpTypeAdapter$ItemViewHolder_ViewBinding(SignUpTypeAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.tvSignUpTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_type_title, "field 'tvSignUpTypeTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SignUpTypeAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignUpTypeTitle = null;
    }
}
