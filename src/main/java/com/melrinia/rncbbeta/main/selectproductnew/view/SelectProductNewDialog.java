/*
 * Shows a bottom-sheet dialog where the user picks one card, account or credit from grouped
 * sections. A factory packs the options into the fragment arguments, and onCreate passes them
 * unpacked to the presenter. Once the view is bound, onViewCreated starts the presenter, and
 * initView then builds one section per non-empty list. A tap in a section comes back through
 * onItemClick, which forwards the choice to whichever listener is set and closes the dialog.
 * getPresenter attaches the presenter lazily, and tearDown detaches and drops it.
 */
package com.melrinia.rncbbeta.main.selectproductnew.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.selectproductnew.ISelectProductNewContract;
import com.melrinia.rncbbeta.main.selectproductnew.adapter.SelectProductNewSections;
import com.melrinia.rncbbeta.main.selectproductnew.presenter.SelectProductNewPresenter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import javax.inject.Inject;

public class SelectProductNewDialog extends BaseMvpBottomSheetDialogFragment
        implements ISelectProductNewContract.View, SelectProductNewSections.OnItemClickListener {

    public static final String TAG = "SelectProductNewDialog.TAG";
    private static final String BASE_PRODUCT_DATA = "SelectProductNewDialog.BASE_PRODUCT_DATA";
    // Флаг для кредитной карты.
    private static final String IS_CREDIT_CARD = "SelectProductNewDialog.IS_CREDIT_CARD";

    // флаг для отображения карт
    private static final String IS_SHOW_CARD = "SelectProductNewDialog.IS_SHOW_CARD";

    // флаг для отображения счетов
    private static final String IS_SHOW_ACCOUNT = "SelectProductNewDialog.IS_SHOW_ACCOUNT";

    // флаг для отображения кредитов
    private static final String IS_SHOW_CREDIT = "SelectProductNewDialog.IS_SHOW_CREDIT";

    /**
     * Keys for the JSON strings stored by the list-based factory; getArgs reads them back as plain
     * strings and passes them to the presenter without decoding them.
     */
    private static final String ACCOUNTS = "SelectProductNewDialog.ACCOUNTS";
    private static final String CARDS = "SelectProductNewDialog.CARDS";
    private static final String CREDITS = "SelectProductNewDialog.CREDITS";
    /**
     * Stored only when a non-null minimum is given; otherwise getDouble in getArgs returns the
     * Bundle default of 0.0.
     */
    private static final String MIN_AMOUNT = "SelectProductNewDialog.MIN_AMOUNT";
    private static final String IS_SHOW_CHILD_CARDS = "SelectProductNewDialog.IS_SHOW_CHILD_CARDS";
    /**
     * When both listeners are set, onItemClick uses this one and ignores baseProductListener.
     */
    private OnSelectProductListener mOnSelectProductListener;
    private OnSelectBaseProductListener baseProductListener;

    /**
     * Filled by the members injector; getPresenter builds a SelectProductNewPresenter itself if
     * this is null, either because injection left it unset or because tearDown cleared it.
     */
    @Inject
    ISelectProductNewContract.Presenter presenter;

    @BindView(R.id.rl_empty_list)
    RelativeLayout rlEmptyList;
    @BindView(R.id.rv_select_product)
    RecyclerView rvSelectProduct;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;


    /**
     * Takes focus in onViewCreated so that the list, made non-focusable there, does not grab it.
     */
    @BindView(R.id.temp)
    LinearLayout llTemp;

    private Unbinder mUnbinder;

    /**
     * Created anew each time initAdapters runs; initView uses it, so initView must not run before
     * onViewCreated.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * Holds only the most recently built section; earlier sections stay reachable only through
     * sectionAdapter.
     */
    private SelectProductNewSections selectProductNewSections;


    /**
     * Reads every key either factory may store and passes them all to the presenter in one call.
     * Keys a factory did not set come back as null, false or 0.0, so the list-based factory yields
     * no product, all flags false and a minimum of 0.0.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getParcelable(BASE_PRODUCT_DATA),
                    getArguments().getBoolean(IS_CREDIT_CARD),
                    getArguments().getBoolean(IS_SHOW_CARD),
                    getArguments().getBoolean(IS_SHOW_ACCOUNT),
                    getArguments().getBoolean(IS_SHOW_CREDIT),
                    getArguments().getString(CARDS),
                    getArguments().getString(ACCOUNTS),
                    getArguments().getString(CREDITS),
                    getArguments().getDouble(MIN_AMOUNT),
                    getArguments().getBoolean(IS_SHOW_CHILD_CARDS));
        }
    }

    /**
     * Every caller gets an attached presenter: one is created when none exists, and this view is
     * attached if it is not yet attached, including after tearDown has nulled the field.
     */
    private ISelectProductNewContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SelectProductNewPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Sets up an empty sectioned adapter with a vertical linear layout; initView adds the sections
     * later.
     */
    private void initAdapters(){
        rvSelectProduct.setHasFixedSize(true);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        rvSelectProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelectProduct.setAdapter(sectionAdapter);
        rvSelectProduct.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the dialog for one preselected product plus display flags; the card, account and
     * credit lists are not stored here, so getArgs passes null for all three.
     */
    public static SelectProductNewDialog newInstance(BaseProduct product, boolean isCreditCard,
                                                     boolean isShowCard, boolean isShowAccount,
                                                     boolean isShowCredit, Double minAmount,
                                                     boolean isShowChildCards) {
        Bundle args = new Bundle();
        args.putParcelable(BASE_PRODUCT_DATA, product);
        args.putBoolean(IS_CREDIT_CARD, isCreditCard);
        args.putBoolean(IS_SHOW_CARD, isShowCard);
        args.putBoolean(IS_SHOW_ACCOUNT, isShowAccount);
        args.putBoolean(IS_SHOW_CREDIT, isShowCredit);
        // A Bundle cannot hold a null double, so a missing minimum is left out and getArgs reads
        // 0.0.
        if (minAmount != null) {
            args.putDouble(MIN_AMOUNT, minAmount);
        }
        args.putBoolean(IS_SHOW_CHILD_CARDS, isShowChildCards);

        SelectProductNewDialog fragment = new SelectProductNewDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getClassUniqueDeviceId() {
        // Identity hash of this instance, so two dialogs usually get different ids, although the
        // value is not guaranteed to be unique.
        return System.identityHashCode(this);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaching before dropping the reference stops the presenter from calling into this view;
        // a later getPresenter call creates and attaches a fresh one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void initView(List<Card> mCards, List<Account> mAccounts, List<Credit> mCredits) {
        // Clears the old sections first, so a repeated call replaces the list instead of appending
        // to it.
        sectionAdapter.removeAllSections();

        // Null and empty lists count the same; only when all three are null or empty is the list
        // hidden and the empty-state layout shown.
        if((mCards == null || mCards.isEmpty()) && (mAccounts == null || mAccounts.isEmpty()) && (mCredits == null || mCredits.isEmpty())){
            rvSelectProduct.setVisibility(View.GONE);
            rlEmptyList.setVisibility(View.VISIBLE);
        } else {

            // Each non-empty list gets its own section, in the order cards, accounts, credits,
            // with only the matching slot filled in setData. For example, no cards and two
            // accounts produce a single accounts section.
            if (mCards != null && !mCards.isEmpty()){
                selectProductNewSections = new SelectProductNewSections();
                selectProductNewSections.setOnItemClickListener(this);
                selectProductNewSections.setData("Карты", null, mCards, null);
                sectionAdapter.addSection(selectProductNewSections);
            }

            if (mAccounts != null && !mAccounts.isEmpty()){
                selectProductNewSections = new SelectProductNewSections();
                selectProductNewSections.setOnItemClickListener(this);
                selectProductNewSections.setData("Счета/Вклады", mAccounts, null, null);
                sectionAdapter.addSection(selectProductNewSections);
            }
            if (mCredits != null && !mCredits.isEmpty()){
                selectProductNewSections = new SelectProductNewSections();
                selectProductNewSections.setOnItemClickListener(this);
                selectProductNewSections.setData("Кредиты", null, null, mCredits);
                sectionAdapter.addSection(selectProductNewSections);
            }

            // One full refresh after all sections are added, then the list replaces the empty
            // state.
            sectionAdapter.notifyDataSetChanged();
            rlEmptyList.setVisibility(View.GONE);
            rvSelectProduct.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments reach the presenter here, before onViewCreated starts it.
        getArgs();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_product, container, false);
        // The unbinder is kept so onDestroy can clear the bound view fields.
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unbinding when onCreateView never ran and so no binding exists.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onItemClick(Account account, Card card, Credit credit) {
        // The base-product listener receives the account if there is one, otherwise the card, so a
        // tap that carries only a credit sends it null.
        if(mOnSelectProductListener != null){
            mOnSelectProductListener.selectProduct(account, card, credit);
        } else if(baseProductListener != null){
            baseProductListener.selectBaseProduct(account != null ? account : card);
        }

        // Closes after every tap, even when no listener is set.
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle before the superclass saves it; the
        // state returns through presenter.onCreate(savedInstanceState) in onViewCreated.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the presenter starts, because initView writes into
        // sectionAdapter.
        initAdapters();

        rvSelectProduct.setFocusable(false);
        llTemp.requestFocus();

        getPresenter().onCreate(savedInstanceState);
    }

    public void setBaseProductListener(OnSelectBaseProductListener baseProductListener) {
        this.baseProductListener = baseProductListener;
    }
    public void setOnSelectProductListener(OnSelectProductListener mOnSelectProductListener){
        this.mOnSelectProductListener = mOnSelectProductListener;
    }
    /**
     * Closes without using the given products; callers receive a choice only through onItemClick.
     */
    @Override
    public void setResult(Account mAccount, Card mCard, Credit mCredit) {
        dismiss();
    }

    @Override
    public void logout() {
    }

    @Override
    public void unAuthorized() {
    }

    /**
     * Receives the choice as a single BaseProduct, which onItemClick sets to the account or else
     * the card.
     */
    public interface OnSelectBaseProductListener {
        void selectBaseProduct(BaseProduct data);
    }

    public interface OnSelectProductListener {
        void selectProduct(Account account, Card card, Credit credit);
    }

    /**
     * Builds the dialog from ready lists, turned into JSON strings with Gson so they fit in the
     * Bundle. No product or flags are stored, so getArgs reads null, false and 0.0 for them.
     */
    public static SelectProductNewDialog newInstance(List<Card> cards, List<Account> accounts, List<Credit> credits) {
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String cardsJson = gson.toJson(cards);
        String accountsJson = gson.toJson(accounts);
        String creditsJson = gson.toJson(credits);
        args.putString(CARDS, cardsJson);
        args.putString(ACCOUNTS, accountsJson);
        args.putString(CREDITS, creditsJson);
        SelectProductNewDialog fragment = new SelectProductNewDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
