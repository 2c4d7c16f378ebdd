/*
 * Bottom-sheet dialog that lets the user pick one credit image from a three-column grid. Callers
 * build it with newInstance, which stores the list and the current selection in the fragment
 * arguments, and onCreate reads them back. onViewCreated creates the adapter and fills it,
 * preferring saved-state values when the dialog is recreated. A tap passes the chosen CreditImage
 * to the OnSelectImageListener, if one was set, and then closes the dialog.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.selectimage.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditImage;
import com.melrinia.rncbbeta.main.myproduct.credit.selectimage.adapter.SelectCreditImageAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class SelectCreditImageDialog extends BottomSheetDialogFragment implements SelectCreditImageAdapter.OnItemClickListener {
    public static final String TAG = "SelectCreditImageDialog.TAG";
    /**
     * Argument keys read by getArgs; the SAVE_ keys are used only for the saved-state bundle.
     */
    private static final String CREDIT_IMAGE_LIST = "SelectCreditImageDialog.CREDIT_IMAGE_LIST";
    private static final String CREDIT_IMAGE = "SelectCreditImageDialog.CREDIT_IMAGE";
    private static final String SAVE_CREDIT_IMAGE_LIST = "SelectCreditImageDialog.SAVE_CREDIT_IMAGE_LIST";
    private static final String SAVE_CREDIT_IMAGE = "SelectCreditImageDialog.SAVE_CREDIT_IMAGE";

    @BindView(R.id.rv_credit_icon)
    RecyclerView rvCreditIcon;

    private CreditImage mCreditImage;
    private ArrayList<CreditImage> mCreditImageList;
    private OnSelectImageListener mOnSelectImageListener;
    private SelectCreditImageAdapter mSelectCreditImageAdapter;
    private Unbinder mUnbinder;

    public SelectCreditImageDialog() {
    }

    /**
     * Without arguments, both fields stay null and the grid shows no items.
     */
    private void getArgs() {
        if (getArguments() != null) {
            mCreditImage = getArguments().getParcelable(CREDIT_IMAGE);
            mCreditImageList = getArguments().getParcelableArrayList(CREDIT_IMAGE_LIST);
        }
    }

    /**
     * Must run before initCreditImageData, which uses the adapter created here; rvCreditIcon has
     * to be bound already, so this cannot run before onCreateView.
     */
    private void initAdapters() {
        mSelectCreditImageAdapter = new SelectCreditImageAdapter();
        mSelectCreditImageAdapter.setOnItemClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rvCreditIcon.setLayoutManager(gridLayoutManager);
        rvCreditIcon.setAdapter(mSelectCreditImageAdapter);
    }


    private void initCreditImageData(ArrayList<CreditImage> creditImageList, CreditImage creditImage) {
        mSelectCreditImageAdapter.setData(creditImageList, creditImage);
    }

    /**
     * The list and the selection travel through the arguments Bundle, so the framework can rebuild
     * the dialog through the empty constructor.
     */
    public static SelectCreditImageDialog newInstance(ArrayList<CreditImage> creditImageList, CreditImage creditImage) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CREDIT_IMAGE_LIST, creditImageList);
        bundle.putParcelable(CREDIT_IMAGE, creditImage);
        SelectCreditImageDialog fragment = new SelectCreditImageDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_credit_image, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Clears the bound RecyclerView field through the Unbinder returned in onCreateView; a second
     * unbind call would throw.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * The position comes from the adapter, whose list is mCreditImageList, so the index points at
     * the tapped image. The dialog closes even when no listener is set.
     */
    @Override
    public void onItemClick(int position) {
        if (mOnSelectImageListener != null) {
            mOnSelectImageListener.selectImage(mCreditImageList.get(position));
        }
        dismiss();
    }

    /**
     * Stores the current list and selection so that onViewCreated can restore them after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(SAVE_CREDIT_IMAGE_LIST, mCreditImageList);
        outState.putParcelable(SAVE_CREDIT_IMAGE, mCreditImage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        // Saved values replace those read from the arguments in onCreate, so a restored dialog
        // shows its saved state.
        if (savedInstanceState != null) {
            mCreditImageList = savedInstanceState.getParcelableArrayList(SAVE_CREDIT_IMAGE_LIST);
            mCreditImage = savedInstanceState.getParcelable(SAVE_CREDIT_IMAGE);
        }
        initCreditImageData(mCreditImageList, mCreditImage);
    }

    /**
     * Held only in a field, so it has to be set on every instance that should report a choice.
     */
    public void setOnSelectImageListener(OnSelectImageListener onSelectImageListener) {
        mOnSelectImageListener = onSelectImageListener;
    }

    public interface OnSelectImageListener {
        void selectImage(CreditImage creditImage);
    }
}
