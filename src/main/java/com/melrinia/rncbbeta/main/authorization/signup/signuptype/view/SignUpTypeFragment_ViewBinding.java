/*
 * Binds the four views that SignUpTypeFragment reads to their layout ids and clears them again.
 * The constructor looks up each id in the given root view and casts it to the field's type; a
 * missing or mismatched view fails there. unbind nulls the same four fields so the fragment holds
 * no views after its layout is gone.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signuptype.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class SignUpTypeFragment_ViewBinding implements Unbinder {
  private SignUpTypeFragment target;

  @UiThread
  public SignUpTypeFragment_ViewBinding(SignUpTypeFragment target, View source) {
    this.target = target;

    target.rvSignUpTypeList = Utils.findRequiredViewAsType(source, R.id.rv_sign_up_type_list, "field 'rvSignUpTypeList'", RecyclerView.class);
    target.rlEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_empty_list, "field 'rlEmptyList'", RelativeLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.rlSignUpTypeContent = Utils.findRequiredViewAsType(source, R.id.rl_sign_up_type_content, "field 'rlSignUpTypeContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpTypeFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSignUpTypeList = null;
    target.rlEmptyList = null;
    target.pvLoad = null;
    target.rlSignUpTypeContent = null;
  }
}
