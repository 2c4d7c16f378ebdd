/*
 * Dialog that offers either to make a card the priority one or to remove that status, depending on
 * a flag passed in at creation. newInstance stores the flag in arguments and onCreate reads it
 * into isPriority. onViewCreated and onActivityCreated both pick the content text and the button
 * label from the flag, so the bound views must exist by then. The set button and the cancel text
 * each call the optional listener and then dismiss.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class PriorityCardDialog extends BaseDialogFragment {
    public static final String IS_PRIORITY = "PriorityCardDialog.IS_PRIORITY";
    public static final String TAG = "PriorityCardDialog.TAG";
    @BindView(R.id.tv_dialog_priority_card_content)
    TextView tvDialogPriorityCardContent;
    @BindView(R.id.btn_dialog_priority_card_set)
    AppCompatButton btnDialogPriorityCardSet;
    @BindView(R.id.tv_dialog_priority_card_cancel)
    TextView tvDialogPriorityCardCancel;
    private DialogPriorityCardInterface dialogPriorityCardInterface;
    /**
     * Stays false unless the arguments carry true; getBoolean also yields false when the key is
     * absent.
     */
    private boolean isPriority;

    public static PriorityCardDialog newInstance(boolean isPriority) {
        PriorityCardDialog dialog = new PriorityCardDialog();
        Bundle args = new Bundle();
        args.putBoolean(IS_PRIORITY, isPriority);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_priority_card;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For example, isPriority true selects the selected content text and the delete label,
        // while false selects the unselected text and the set label.
        tvDialogPriorityCardContent.setText(isPriority ? R.string.priority_card_dialog_selected_content : R.string.priority_card_dialog_unselected_content);
        btnDialogPriorityCardSet.setText(isPriority ? R.string.priority_card_dialog_btn_delete : R.string.priority_card_dialog_btn_set);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @OnClick({R.id.btn_dialog_priority_card_set, R.id.tv_dialog_priority_card_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_priority_card_set:
                if (dialogPriorityCardInterface != null) dialogPriorityCardInterface.onSetClick();
                dismiss();
                break;
            case R.id.tv_dialog_priority_card_cancel:
                if (dialogPriorityCardInterface != null) dialogPriorityCardInterface.onCancelClick();
                dismiss();
                break;
        }
    }

    private void getArgs() {
        if (getArguments() != null) {
            isPriority = getArguments().getBoolean(IS_PRIORITY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvDialogPriorityCardContent.setText(isPriority ? R.string.priority_card_dialog_selected_content : R.string.priority_card_dialog_unselected_content);
        btnDialogPriorityCardSet.setText(isPriority ? R.string.priority_card_dialog_btn_delete : R.string.priority_card_dialog_btn_set);
    }

    /**
     * Replaces any earlier listener; the listener lives only in this field, so it is lost if the
     * dialog is recreated from its arguments.
     */
    public void setDialogPriorityCardInterface(DialogPriorityCardInterface dialogPriorityCardInterface) {
        this.dialogPriorityCardInterface = dialogPriorityCardInterface;
    }

    public interface DialogPriorityCardInterface {
        void onSetClick();

        void onCancelClick();
    }
}
