/*
 * A bottom-sheet dialog with three photo actions: take a photo, pick from the gallery, and remove
 * the current photo. The remove row is shown only when the caller passed true to newInstance. That
 * flag travels in the fragment arguments and is read back in onCreate, before onCreateView uses
 * it. A click on any row goes to the listener set through setListener, if there is one, and the
 * dialog then dismisses itself.
 */
package com.melrinia.rncbbeta.main.userprofile.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpBottomSheetDialogFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ChooseImageDialog extends BaseMvpBottomSheetDialogFragment {

    public static final String IS_SHOW_REMOVE = "ChooseImageDialog.IS_SHOW_REMOVE";
    public static final String TAG = "ChooseImageDialog.TAG";

    /**
     * Callbacks for the three rows; each click calls at most one of them before the dialog closes.
     */
    public interface ChooseImageListener{
        void onRemovePhoto();
        void onGetFromGallery();
        void onTakePhoto();
    }

    Unbinder unbinder;
    @BindView(R.id.ll_make_photo)
    LinearLayout llMakePhoto;
    @BindView(R.id.ll_get_from_gallery)
    LinearLayout llGetFromGallery;
    @BindView(R.id.ll_remove_photo)
    LinearLayout llRemovePhoto;
    /**
     * Held only in this field, not in the arguments, so a dialog recreated by the system has no
     * listener until setListener is called again, and its clicks only dismiss it.
     */
    private ChooseImageListener listener;
    private boolean isShowRemove = false;

    /**
     * Without arguments, or without the key, the flag stays false and the remove row is hidden.
     */
    private void getArgs() {
        if (getArguments() != null) {
            isShowRemove = getArguments().getBoolean(IS_SHOW_REMOVE);
        }
    }

    public static ChooseImageDialog newInstance(boolean isShowRemove){
        Bundle args = new Bundle();
        args.putBoolean(IS_SHOW_REMOVE, isShowRemove);
        ChooseImageDialog chooseImageDialog = new ChooseImageDialog();
        chooseImageDialog.setArguments(args);
        return chooseImageDialog;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the flag here so it is ready before onCreateView decides the remove row's
        // visibility.
        getArgs();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_image_dialog, container, false);
        // Binding must come before the visibility call below, because llRemovePhoto is null until
        // bind assigns it.
        unbinder = ButterKnife.bind(this, view);

        llRemovePhoto.setVisibility(isShowRemove ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    protected void setUp() {

    }

    @Override
    protected void tearDown() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; a second unbind on the same binding throws,
        // so this must run once per created view.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_make_photo, R.id.ll_get_from_gallery, R.id.ll_remove_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_make_photo:
                if (listener != null) {
                    listener.onTakePhoto();
                }
                break;
            case R.id.ll_get_from_gallery:
                if (listener != null) {
                    listener.onGetFromGallery();
                }
                break;
            case R.id.ll_remove_photo:
                if (listener != null) {
                    listener.onRemovePhoto();
                }
                break;
        }
        // Runs on every click, whether or not a listener is set.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setListener(ChooseImageListener listener) {
        this.listener = listener;
    }
}
