/*
 * Connects the sign-up step 2 fragment to its layout. The constructor looks up each required view
 * by id in the source view, casts it to the declared widget type and stores it in the fragment's
 * fields. It then wires the next button to the fragment's onViewClicked through a debouncing
 * listener. unbind reverses this by nulling the fragment's fields and removing the click listener,
 * and it can succeed only once per binding.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep2.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ShowHidePasswordEditText;

public class SignUpStep2Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private SignUpStep2Fragment target;

    /**
     * Kept so that unbind can detach the click listener without going through the fragment's
     * field.
     */
    private View btnSignUpNextView;

    @UiThread
    public SignUpStep2Fragment_ViewBinding(final SignUpStep2Fragment target, View source) {
        this.target = target;

        // Holds the button before the cast, so the same object both gets the listener and is
        // remembered in btnSignUpNextView.
        View view;
        // Each findRequiredViewAsType call throws, naming the field, if the id is missing from
        // source or the view is not of the given type. A layout that drops or retypes one of these
        // views therefore fails here, at construction.
        target.tvSignUpTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_title, "field 'tvSignUpTitle'", TextView.class);
        target.tvSignUpEmail = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_email, "field 'tvSignUpEmail'", TextView.class);
        target.etSignUpEmail = Utils.findRequiredViewAsType(source, R.id.et_sign_up_email, "field 'etSignUpEmail'", AppCompatEditText.class);
        target.elSignUpEmail = Utils.findRequiredViewAsType(source, R.id.el_sign_up_email, "field 'elSignUpEmail'", ErrorLabelContainer.class);
        target.tvSignUpPassword = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_password, "field 'tvSignUpPassword'", TextView.class);
        target.etSignUpPassword = Utils.findRequiredViewAsType(source, R.id.et_sign_up_password, "field 'etSignUpPassword'", ShowHidePasswordEditText.class);
        target.elSignUpPassword = Utils.findRequiredViewAsType(source, R.id.el_sign_up_password, "field 'elSignUpPassword'", ErrorLabelContainer.class);
        target.tvSignUpConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_confirm_password, "field 'tvSignUpConfirmPassword'", TextView.class);
        target.etSignUpConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_sign_up_confirm_password, "field 'etSignUpConfirmPassword'", ShowHidePasswordEditText.class);
        target.elSignUpConfirmPassword = Utils.findRequiredViewAsType(source, R.id.el_sign_up_confirm_password, "field 'elSignUpConfirmPassword'", ErrorLabelContainer.class);
        view = Utils.findRequiredView(source, R.id.btn_sign_up_next, "field 'btnSignUpNext' and method 'onViewClicked'");
        target.btnSignUpNext = Utils.castView(view, R.id.btn_sign_up_next, "field 'btnSignUpNext'", EnableButton.class);
        btnSignUpNextView = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives in the same
        // main-thread frame, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SignUpStep2Fragment target = this.target;
        // Reading the field into a local and nulling it first makes unbind single-use: a second
        // call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignUpTitle = null;
        target.tvSignUpEmail = null;
        target.etSignUpEmail = null;
        target.elSignUpEmail = null;
        target.tvSignUpPassword = null;
        target.etSignUpPassword = null;
        target.elSignUpPassword = null;
        target.tvSignUpConfirmPassword = null;
        target.etSignUpConfirmPassword = null;
        target.elSignUpConfirmPassword = null;
        target.btnSignUpNext = null;

        // Clearing the listener drops the anonymous listener's reference to the fragment, which
        // the button view would otherwise keep.
        btnSignUpNextView.setOnClickListener(null);
        btnSignUpNextView = null;
    }
}
