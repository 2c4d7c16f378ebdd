/*
 * Shows a bottom sheet with two rows: one picks from the user's own cards, the other from saved
 * cards. Each tap is reported to a listener that the caller sets with setListener. onCreateDialog
 * builds a BottomSheetDialog with a custom style, onCreateView inflates the layout and binds
 * clicks with ButterKnife, and onDestroy releases that binding. The listener is optional; with
 * none set, a tap only dismisses the sheet.
 */
package com.melrinia.rncbbeta.main.moneysendnew.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpBottomSheetDialogFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MoneySendSelectProductDialog extends BaseMvpBottomSheetDialogFragment {

    public static final String TAG = "MoneySendSelectProductDialog.TAG";

    /**
     * May stay null; onViewClicked checks it before each call.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Null until onCreateView runs, which is why onDestroy checks it before unbinding.
     */
    private Unbinder mUnbinder;

    /**
     * Takes no arguments and puts nothing in a Bundle; the only input is the listener set
     * afterwards.
     */
    public static MoneySendSelectProductDialog newInstance() {
        return new MoneySendSelectProductDialog();
    }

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
        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.dialog_money_send_select_product, container, false);
        mUnbinder = ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) mUnbinder.unbind();
    }

    @OnClick({R.id.rl_select_from_cards, R.id.rl_select_from_saved})
    public void onViewClicked(View view) {
        // Each branch calls the listener first and then dismisses. The second case has no break,
        // but it is the last one, so nothing falls through.
        switch (view.getId()) {
            case R.id.rl_select_from_cards: {
                if (onItemClickListener != null) {
                    onItemClickListener.selectFromMyCards();
                }
                dismiss();
            }
            break;
            case R.id.rl_select_from_saved: {
                if (onItemClickListener != null) {
                    onItemClickListener.selectFromSavedCards();
                }
                dismiss();
            }
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * Call before the sheet is shown to receive taps. Replacing the listener later takes effect on
     * the next tap.
     */
    public void setListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void selectFromMyCards();
        void selectFromSavedCards();
    }
}
