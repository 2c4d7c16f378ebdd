/*
 * A bottom-sheet dialog lists the cards and accounts from which the user picks the product for an
 * open debit. newInstance packs currency, amount and the source flag into the fragment arguments,
 * and onCreate forwards them to the presenter. Once the view exists, the adapter is built before
 * the presenter is started, so the presenter's initView call can fill the list. A tap goes back to
 * the presenter, which calls setResult; that hands the product to an optional listener and
 * dismisses the dialog.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.product.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpBottomSheetDialogFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.ISelectProductForOpenDebitContract;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.adapter.SelectProductForOpenDebitAdapter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.presenter.SelectProductForOpenDebitPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectProductForOpenDebitDialog extends BaseMvpBottomSheetDialogFragment implements ISelectProductForOpenDebitContract.View, SelectProductForOpenDebitAdapter.OnItemClickListener {
    /**
     * Tag under which callers can show or find this dialog in the fragment manager.
     */
    public static final String TAG = "SelectProductDialog.TAG";

    private static final String IS_SOURCE_PRODUCT = "SelectProductForOpenDebitDialog.IS_SOURCE_PRODUCT";
    private static final String CURRENCY = "SelectProductForOpenDebitDialog.CURRENCY";
    private static final String AMOUNT = "SelectProductForOpenDebitDialog.AMOUNT";

    /*----- Presenter -----*/
    @Inject
    ISelectProductForOpenDebitContract.Presenter presenter;

    /*----- Views -----*/
    @BindView(R.id.rl_empty_list)
    RelativeLayout rlEmptyList;
    @BindView(R.id.rv_select_product)
    RecyclerView rvSelectProduct;


    /*----- Adapters -----*/
    private SelectProductForOpenDebitAdapter mSelectProductForOpenDebitAdapter;

    /**
     * May stay null; setResult then just closes the dialog without reporting a choice.
     */
    private OnSelectProductListener mOnSelectProductListener;
    private Unbinder mUnbinder;

    public interface OnSelectProductListener {
        void selectProduct(BaseProduct object);
    }


    /**
     * Runs in onCreate, before the view exists, so the presenter has its filter values before its
     * own onCreate is called from onViewCreated.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getStringArrayList(CURRENCY),
                    getArguments().getStringArrayList(AMOUNT),
                    getArguments().getBoolean(IS_SOURCE_PRODUCT));
        }
    }

    /**
     * Builds a plain presenter when none was injected or tearDown cleared it, and attaches this
     * view if needed, so every caller gets an attached presenter.
     */
    private ISelectProductForOpenDebitContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SelectProductForOpenDebitPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Must run before the presenter's onCreate: the presenter calls initView on this view, and
     * that method writes into this adapter.
     */
    private void initAdapters() {
        mSelectProductForOpenDebitAdapter = new SelectProductForOpenDebitAdapter(getActivity());
        mSelectProductForOpenDebitAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvSelectProduct.setLayoutManager(linearLayoutManager);
        rvSelectProduct.setAdapter(mSelectProductForOpenDebitAdapter);
    }

    /**
     * Callers should create the dialog through this method, since the arguments Bundle is what
     * survives fragment recreation.
     */
    public static SelectProductForOpenDebitDialog newInstance(ArrayList<String> currency, ArrayList<String> amount,
                                                              boolean isSourceProduct) {
        Bundle args = new Bundle();
        args.putBoolean(IS_SOURCE_PRODUCT, isSourceProduct);
        args.putStringArrayList(CURRENCY, currency);
        args.putStringArrayList(AMOUNT, amount);

        SelectProductForOpenDebitDialog fragment = new SelectProductForOpenDebitDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void logout() {

    }

    @Override
    public void unAuthorized() {

    }

    /**
     * Identity hash of this instance, so each dialog object reports its own id.
     */
    @Override
    public int getClassUniqueDeviceId() {
        return System.identityHashCode(this);
    }

    /**
     * The empty state appears only when both lists are null or empty. For example, an empty card
     * list plus two accounts still shows the list, with both lists passed to the adapter.
     */
    @Override
    public void initView(boolean isSourceProduct, ArrayList<Card> cardList, ArrayList<Account> accountList) {
        if ((cardList == null || cardList.isEmpty()) && (accountList == null || accountList.isEmpty())) {
            rvSelectProduct.setVisibility(View.GONE);
            rlEmptyList.setVisibility(View.VISIBLE);
        } else {
            rlEmptyList.setVisibility(View.GONE);
            rvSelectProduct.setVisibility(View.VISIBLE);
            mSelectProductForOpenDebitAdapter.setData(isSourceProduct, cardList, accountList);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills rlEmptyList and rvSelectProduct here, so neither field can be used
        // before this returns.
        View rootView = inflater.inflate(R.layout.dialog_select_product, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unbinding happens in onDestroy, and the null check covers a dialog destroyed before its view
     * was ever created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Position comes from the adapter's own click callback and is turned back into the
        // adapter's item for the presenter.
        getPresenter().cardOrAccountSelected(mSelectProductForOpenDebitAdapter.getItem(position));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its fields into the same Bundle before the superclass saves, so
        // they come back in the presenter's restoreInstanceState.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        // The saved-state Bundle is passed on unchanged; null tells the presenter this is a first
        // creation.
        getPresenter().onCreate(savedInstanceState);
    }

    public void setOnSelectProductListener(OnSelectProductListener listener) {
        this.mOnSelectProductListener = listener;
    }

    /**
     * The listener is notified before the dialog is dismissed, and the dismissal happens even when
     * no listener is set.
     */
    @Override
    public void setResult(BaseProduct object) {
        if (mOnSelectProductListener != null) {
            mOnSelectProductListener.selectProduct(object);
        }
        dismiss();
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view, so this branch only matters if that call returns
        // a detached presenter.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * View detached from Presenter here
     */
    @Override
    protected void tearDown() {
        // Clearing the field makes any later getPresenter call build and attach a new presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

}
