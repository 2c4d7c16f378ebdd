/*
 * Builds a title-less dialog whose content is the subclass layout, binds its views with
 * ButterKnife, and releases that binding when the view is destroyed.
 */
package com.melrinia.rncbbeta.base.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog built from a layout whose views are bound with ButterKnife before subclasses continue
 * in onCreateDialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // The title feature has to be requested before setContentView below, because the window
        // refuses feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(requireContext(), getLayoutId(), null);
        mUnbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset let onDestroyView run when no binding was made, or run
        // twice, without unbinding again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
