/*
 * Shows a title, a description and a confirm button whose label the caller chooses, in the
 * dialog_subscription_delete layout. newInstance stores the three strings as fragment arguments,
 * onCreate reads them into fields, and onCreateDialog writes them into the bound views. The
 * confirm button notifies an optional listener and then closes the dialog, while the close icon
 * only closes it.
 */
package com.melrinia.rncbbeta.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class InfoDialogNew extends BaseDialogFragment {

    private final static String TITLE = "InfoDialogNew.TITLE";
    private final static String DESCRIPTION = "InfoDialogNew.DESCRIPTION";
    private final static String BTN_TEXT = "InfoDialogNew.BTN_TEXT";

    public final static String TAG = "InfoDialogNew.TAG";

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;

    @BindView(R.id.tv_dialog_message)
    TextView tvDialogMessage;

    @BindView(R.id.btn_yes)
    Button btnYes;

    private OnDialogResultListener onDialogResultListener;

    private String title;
    private String description;
    private String buttonText;

    /**
     * Missing arguments leave the strings null, which a TextView shows as empty text.
     */
    private void getArgs() {
        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            description = getArguments().getString(DESCRIPTION);
            buttonText = getArguments().getString(BTN_TEXT);
        }
    }

    public static InfoDialogNew newInstance(String title, String description, String btnText) {
        InfoDialogNew fragment = new InfoDialogNew();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        args.putString(BTN_TEXT, btnText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The views are used only after super.onCreateDialog, so they must be bound by the time it
        // returns.
        tvDialogTitle.setText(title);
        tvDialogMessage.setText(description);
        btnYes.setText(buttonText);
        return dialog;
    }

    @OnClick({R.id.btn_yes, R.id.iv_close_dialog})
    public void onViewClicked(View view) {
        // Both ids share this handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_yes:
                // The listener runs before dismiss, so it sees the dialog still shown; it is not
                // saved in the arguments, so after the fragment is recreated it stays null until
                // set again.
                if(onDialogResultListener != null)
                    onDialogResultListener.onDialogResultYes();
                dismiss();
                break;
            case R.id.iv_close_dialog:
                dismiss();
                break;
        }
    }

    public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
        this.onDialogResultListener = onDialogResultListener ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_subscription_delete;
    }

    public interface OnDialogResultListener{
        void onDialogResultYes();
    }
}
