/*
 * Shows a fixed information layout in a bottom sheet styled with R.style.BottomSheetDialog.
 * onCreateDialog supplies the BottomSheetDialog and onCreateView inflates dialog_about_uin into
 * it. setUp and tearDown do nothing, and the only dependency step is injection through the
 * fragment component. No arguments are read, so newInstance takes none.
 */
package com.melrinia.rncbbeta.main.gmp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpBottomSheetDialogFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AboutUinDialog extends BaseMvpBottomSheetDialogFragment {

    public static final String TAG = "AboutUinDialog.TAG";

    public static AboutUinDialog newInstance() {
        return new AboutUinDialog();
    }

    /**
     * Left empty: the inflated layout is shown as it is, with no data bound to it.
     */
    @Override
    protected void setUp() {

    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void tearDown() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replacing the default dialog with a BottomSheetDialog gives the content sheet behaviour,
        // so it slides up from the bottom of the screen.
        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_about_uin, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
