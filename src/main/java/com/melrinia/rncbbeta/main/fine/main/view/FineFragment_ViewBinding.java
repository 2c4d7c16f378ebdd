/*
 * Looks up each view of the fine screen in the given root by resource id, casts it to its expected
 * type and stores it in the matching field of the FineFragment. It also wires the find button to
 * the fragment's onViewClicked. The constructor must run before the fragment touches these fields.
 * unbind reverses the work: it clears every field it set and removes the button's listener, so the
 * fragment holds no views afterwards. The binding keeps only the target and the button view as
 * state, and unbind may run just once.
 */
package com.melrinia.rncbbeta.main.fine.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.SelectionView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FineFragment_ViewBinding implements Unbinder {
    private FineFragment target;

    /**
     * Kept apart from the target's field so unbind can still remove the click listener after
     * btnFineFind has been nulled.
     */
    private View viewBtnFineFind;

    @UiThread
    public FineFragment_ViewBinding(final FineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted text names the field in that error message.
        target.bsvType = Utils.findRequiredViewAsType(source, R.id.bsv_type, "field 'bsvType'", SelectionView.class);
        target.elDocumentType = Utils.findRequiredViewAsType(source, R.id.el_document_type, "field 'elDocumentType'", ErrorLabelContainer.class);
        target.etTs = Utils.findRequiredViewAsType(source, R.id.et_ts, "field 'etTs'", AppCompatEditText.class);
        target.elTs = Utils.findRequiredViewAsType(source, R.id.el_ts, "field 'elTs'", ErrorLabelContainer.class);
        target.llTs = Utils.findRequiredViewAsType(source, R.id.ll_ts, "field 'llTs'", LinearLayout.class);
        target.etUin = Utils.findRequiredViewAsType(source, R.id.et_uin, "field 'etUin'", AppCompatEditText.class);
        target.elUin = Utils.findRequiredViewAsType(source, R.id.el_uin, "field 'elUin'", ErrorLabelContainer.class);
        target.llUin = Utils.findRequiredViewAsType(source, R.id.ll_uin, "field 'llUin'", LinearLayout.class);
        target.etDriverTs = Utils.findRequiredViewAsType(source, R.id.et_driver_ts, "field 'etDriverTs'", CustomIconEditText.class);
        target.elDriverTs = Utils.findRequiredViewAsType(source, R.id.el_driver_ts, "field 'elDriverTs'", ErrorLabelContainer.class);
        target.llDriverTs = Utils.findRequiredViewAsType(source, R.id.ll_driver_ts, "field 'llDriverTs'", LinearLayout.class);
        // The button is fetched as a plain View first so the same reference serves both the field
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.btn_fine_find, "field 'btnFineFind' and method 'onViewClicked'");
        target.btnFineFind = Utils.castView(view, R.id.btn_fine_find, "field 'btnFineFind'", Button.class);
        viewBtnFineFind = view;
        // The debouncing listener ignores further clicks until the main thread has finished
        // handling the current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.elFineFieldsContainer = Utils.findRequiredViewAsType(source, R.id.el_fine_fields_container, "field 'elFineFieldsContainer'", ExpandableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FineFragment target = this.target;
        // A second unbind fails here instead of doing nothing, because the first call nulls
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bsvType = null;
        target.elDocumentType = null;
        target.etTs = null;
        target.elTs = null;
        target.llTs = null;
        target.etUin = null;
        target.elUin = null;
        target.llUin = null;
        target.etDriverTs = null;
        target.elDriverTs = null;
        target.llDriverTs = null;
        target.btnFineFind = null;
        target.elFineFieldsContainer = null;

        // Clearing the listener drops the anonymous listener's reference to the fragment, which
        // the button would otherwise keep.
        viewBtnFineFind.setOnClickListener(null);
        viewBtnFineFind = null;
    }
}
