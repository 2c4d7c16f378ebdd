/*
 * Shows a bottom sheet of cards and accounts and reports the one the user picks. newInstance packs
 * the product and three flags into the arguments; onCreate forwards them to the presenter, and
 * onViewCreated builds the adapter before asking the presenter to fill it, restoring from saved
 * state when present. A row click goes to the presenter, which calls back setResult to notify the
 * listener and close the sheet.
 */
package com.melrinia.rncbbeta.main.selectproduct.view;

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
import com.melrinia.rncbbeta.main.selectproduct.ISelectProductContract;
import com.melrinia.rncbbeta.main.selectproduct.adapter.SelectProductAdapter;
import com.melrinia.rncbbeta.main.selectproduct.presenter.SelectProductPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectProductDialog extends BaseMvpBottomSheetDialogFragment
        implements ISelectProductContract.View, SelectProductAdapter.OnItemClickListener {

    public static final String TAG = "SelectProductDialog.TAG";
    private static final String BASE_PRODUCT_DATA = "SelectProductDialog.BASE_PRODUCT_DATA";
    private static final String IS_TRANSFER = "SelectProductDialog.IS_TRANSFER";
    private static final String IS_CREDIT_CARD = "SelectProductDialog.IS_CREDIT_CARD";
    private static final String IS_ONLY_CARD = "SelectProductDialog.IS_ONLY_CARD";

    @Inject
    ISelectProductContract.Presenter presenter;

    @BindView(R.id.rl_empty_list)
    RelativeLayout rlEmptyList;

    @BindView(R.id.rv_select_product)
    RecyclerView rvSelectProduct;

    private SelectProductAdapter mSelectProductAdapter;
    /**
     * Not kept across recreation, so a recreated dialog reports picks to no one until a listener
     * is set again.
     */
    private OnSelectProductListener mOnSelectProductListener;
    private Unbinder mUnbinder;

    public SelectProductDialog() {
    }

    private void getArgs() {
        if (getArguments() != null) {
            // Runs on every onCreate, recreation included; with saved state the presenter later
            // overwrites these values.
            getPresenter().setArguments(getArguments().getParcelable(BASE_PRODUCT_DATA),
                    getArguments().getBoolean(IS_TRANSFER),
                    getArguments().getBoolean(IS_CREDIT_CARD),
                    getArguments().getBoolean(IS_ONLY_CARD));
        }
    }

    /**
     * Builds a presenter directly when none was injected or tearDown dropped it, and attaches this
     * fragment, so callers always get an attached presenter.
     */
    private ISelectProductContract.Presenter getPresenter() {
        if(presenter == null) {
            presenter = new SelectProductPresenter();
        }
        if(!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return this.presenter;
    }

    private void initAdapters() {
        mSelectProductAdapter = new SelectProductAdapter(getActivity());
        mSelectProductAdapter.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);

        rvSelectProduct.setLayoutManager(linearLayoutManager);
        rvSelectProduct.setAdapter(mSelectProductAdapter);
    }

    /**
     * Values go through the argument bundle so the platform can restore them when it recreates the
     * fragment through the empty constructor.
     */
    public static SelectProductDialog newInstance(BaseProduct baseProduct, boolean isTransfer,
                                                  boolean isCreditCard, boolean isOnlyCards) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_PRODUCT_DATA, baseProduct);
        bundle.putBoolean(IS_TRANSFER, isTransfer);
        bundle.putBoolean(IS_CREDIT_CARD, isCreditCard);
        bundle.putBoolean(IS_ONLY_CARD, isOnlyCards);
        SelectProductDialog selectProductDialog = new SelectProductDialog();
        selectProductDialog.setArguments(bundle);
        return selectProductDialog;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getClassUniqueDeviceId() {
        // An id tied to this object's identity, so a recreated dialog normally gets a different
        // one.
        return System.identityHashCode(this);
    }

    @Override
    public void initView(ArrayList<Card> cardArrayList, ArrayList<Account> accountArrayList) {
        // The list shows when either list has an entry: no cards and one account still shows it,
        // while null cards and an empty account list show the empty layout and leave the adapter's
        // earlier data as it was.
        if ((cardArrayList != null && !cardArrayList.isEmpty()) || (accountArrayList != null && !accountArrayList.isEmpty())) {
            rlEmptyList.setVisibility(View.GONE);
            rvSelectProduct.setVisibility(View.VISIBLE);
            mSelectProductAdapter.setData(cardArrayList, accountArrayList);
        } else {
            rvSelectProduct.setVisibility(View.GONE);
            rlEmptyList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_product, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran; the Unbinder throws if asked to unbind twice.
        if(mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The presenter decides from the item's type whether a card or an account is returned.
        getPresenter().cardOrAccountSelected(mSelectProductAdapter.getItem(position));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state goes into the bundle later passed to onViewCreated, where the presenter
        // restores from it.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come first: the presenter's onCreate ends in initView, which calls setData on this
        // adapter.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    public void setOnSelectProductListener(OnSelectProductListener onSelectProductListener) {
        this.mOnSelectProductListener = onSelectProductListener;
    }

    @Override
    public void setResult(BaseProduct baseProduct) {
        if(mOnSelectProductListener != null) {
            mOnSelectProductListener.selectProduct(baseProduct);
        }
        // Closes even when no listener is set, so every returned pick ends the dialog.
        this.dismiss();
    }

    @Override
    protected void setUp() {
        if(!getPresenter().isViewAttached()) {
            this.presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if(this.presenter != null) {
            // After this the presenter is gone; the next getPresenter call constructs a new one
            // holding none of the earlier product or flags.
            this.presenter.detachView();
        }
        this.presenter = null;
    }

    @Override
    public void logout() {
        //nothing
    }

    @Override
    public void unAuthorized() {
        //nothing
    }

    public interface OnSelectProductListener {
        void selectProduct(BaseProduct baseProduct);
    }
}
