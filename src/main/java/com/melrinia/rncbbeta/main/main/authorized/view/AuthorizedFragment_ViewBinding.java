/*
 * Binds the four views of the authorized screen layout to fields of AuthorizedFragment, then
 * releases them. The constructor looks up each view by id and casts it to the field's type,
 * failing when a view is missing or of another type. unbind sets the fields to null so the
 * fragment stops referencing the views.
 */
package com.melrinia.rncbbeta.main.main.authorized.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

public class AuthorizedFragment_ViewBinding implements Unbinder {

    private AuthorizedFragment target;


    @UiThread
    public AuthorizedFragment_ViewBinding(AuthorizedFragment target, View source) {
        this.target = target;

        // The description strings name the target field and appear only in the failure message
        // when a lookup fails.
        target.srlBlock = Utils.findRequiredViewAsType(source, R.id.srl_block, "field 'srlBlock'", CustomSwipeToRefresh.class);
        target.llAuthorizedBlockContainer = Utils.findRequiredViewAsType(source, R.id.ll_authorized_block_container, "field 'llAuthorizedBlockContainer'", LinearLayout.class);
        target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
        target.svBlockContent = Utils.findRequiredViewAsType(source, R.id.sv_block_content, "field 'svBlockContent'", ScrollView.class);
  }

    @Override
    @CallSuper
    public void unbind() {
        AuthorizedFragment target = this.target;
        // A second call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlBlock = null;
        target.llAuthorizedBlockContainer = null;
        target.pvLoad = null;
        target.svBlockContent = null;
    }
}
