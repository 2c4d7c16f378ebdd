/*
 * Shows a bottom sheet that lists the user's cards, accounts and credits in separate sections and
 * reports the one tapped. A `newInstance` factory packs the options into the fragment arguments.
 * `onCreate` reads them and hands them to the presenter. `onViewCreated` builds an empty sectioned
 * adapter before calling `presenter.onCreate`, so `initView` always finds an adapter to fill. A
 * tap goes through `onItemClick` to the `OnSelectProductListener` and closes the dialog.
 * `getPresenter` recreates and reattaches the presenter whenever it is missing or detached.
 */
package com.melrinia.rncbbeta.main.sbp.selectproduct.view;

import android.app.Dialog;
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
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.sbp.selectproduct.ISbpSelectProductContract;
import com.melrinia.rncbbeta.main.sbp.selectproduct.adapter.SbpSelectProductSections;
import com.melrinia.rncbbeta.main.sbp.selectproduct.presenter.SbpSelectProductPresenter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import javax.inject.Inject;

public class SbpSelectProductDialog extends BaseMvpBottomSheetDialogFragment implements ISbpSelectProductContract.View,
    SbpSelectProductSections.OnItemClickListener
{
  /**
   * Each key is prefixed with the class name, so these entries cannot clash with other keys in the
   * same Bundle.
   */
  private static final String BASE_PRODUCT_DATA="SbpSelectProductDialog.BASE_PRODUCT_DATA";
  private static final String IS_TRANSFER="SbpSelectProductDialog.IS_TRANSFER";
  private static final String IS_CREDIT_CARD="SbpSelectProductDialog.IS_CREDIT_CARD";
  private static final String IS_SHOW_CARD="SbpSelectProductDialog.IS_SHOW_CARD";
  private static final String IS_SHOW_ACCOUNT="SbpSelectProductDialog.IS_SHOW_ACCOUNT";
  private static final String IS_SHOW_CREDIT="SbpSelectProductDialog.IS_SHOW_CREDIT";
  private static final String MIN_AMOUNT="SbpSelectProductDialog.MIN_AMOUNT";
  private static final String CARDS="SbpSelectProductDialog.CARDS";
  private static final String ACCOUNTS="SbpSelectProductDialog.ACCOUNTS";
  private static final String CREDITS="SbpSelectProductDialog.CREDITS";
  private static final String IS_SHOW_CHILD_CARDS="SbpSelectProductDialog.IS_SHOW_CHILD_CARDS";

  public static final String TAG="SbpSelectProductDialog.TAG";

  /**
   * Set through `setOnSelectProductListener`; `onItemClick` calls it without a null check, so it
   * must be set before any item can be tapped.
   */
  private OnSelectProductListener mOnSelectProductListener;
  private SectionedRecyclerViewAdapter sectionAdapter;
  /**
   * Holds only the most recently built section; every non-empty list gets its own new instance in
   * `initView`.
   */
  private SbpSelectProductSections sbpSelectProductSections;
  private Unbinder mUnbinder;
  /**
   * Filled by `injectDependencies` through the members injector, replaced by a plain
   * `SbpSelectProductPresenter` in `getPresenter` when null, and cleared by `tearDown`.
   */
  @Inject
  ISbpSelectProductContract.Presenter presenter;

  @BindView(R.id.rv_select_product)
  RecyclerView rvSelectProduct;
  @BindView(R.id.rl_empty_list)
  RelativeLayout rlEmptyList;

  /**
   * Absent keys fall back to Bundle defaults: false for flags, 0.0 for `MIN_AMOUNT`, and null for
   * strings and the parcelable. With the list-based factory every flag is false and the base
   * product is null; with the other factory the three JSON strings are null.
   */
  private void getArgs()
  {
    if (getArguments() != null)
    {
      getPresenter().setArguments((BaseProduct) getArguments().getParcelable(BASE_PRODUCT_DATA),
          getArguments().getBoolean(IS_TRANSFER), getArguments().getBoolean(IS_CREDIT_CARD),
          getArguments().getBoolean(IS_SHOW_CARD), getArguments().getBoolean(IS_SHOW_ACCOUNT),
          getArguments().getBoolean(IS_SHOW_CREDIT), getArguments().getString(CARDS),
          getArguments().getString(ACCOUNTS), getArguments().getString(CREDITS),
          getArguments().getDouble(MIN_AMOUNT),getArguments().getBoolean(IS_SHOW_CHILD_CARDS));
    }
  }

  /**
   * Every caller gets a presenter attached to this view, even before injection or after `tearDown`
   * dropped it.
   */
  private ISbpSelectProductContract.Presenter getPresenter()
  {
    if (presenter == null)
    {
      presenter=new SbpSelectProductPresenter();
    }
    if (!presenter.isViewAttached())
    {
      presenter.attachView(this);
    }
    return presenter;
  }

  /**
   * Must run before `initView`, which adds sections to `sectionAdapter`; each call replaces the
   * adapter with a new, empty one.
   */
  private void initAdapters()
  {
    rvSelectProduct.setHasFixedSize(true);
    sectionAdapter=new SectionedRecyclerViewAdapter();
    rvSelectProduct.setLayoutManager(new LinearLayoutManager(getContext()));
    rvSelectProduct.setAdapter(sectionAdapter);
    rvSelectProduct.setNestedScrollingEnabled(false);
  }

  /**
   * Stores all flags and the base product, but no product lists.
   */
  public static SbpSelectProductDialog newInstance(BaseProduct baseProductData, boolean isTransfer,
      boolean isCreditCard, boolean isShowCard, boolean isShowAccount, boolean isShowCredit, Double minAmount,boolean isShowChildCards)
  {
    SbpSelectProductDialog fragment=new SbpSelectProductDialog();
    Bundle args=new Bundle();
    args.putParcelable(BASE_PRODUCT_DATA, baseProductData);
    args.putBoolean(IS_TRANSFER, isTransfer);
    args.putBoolean(IS_CREDIT_CARD, isCreditCard);
    args.putBoolean(IS_SHOW_CARD, isShowCard);
    args.putBoolean(IS_SHOW_ACCOUNT, isShowAccount);
    args.putBoolean(IS_SHOW_CREDIT, isShowCredit);
    // A null `minAmount` leaves the key out, so `getArgs` reads 0.0.
    if (minAmount != null)
    {
      args.putDouble(MIN_AMOUNT, minAmount);
    }
    args.putBoolean(IS_SHOW_CHILD_CARDS,isShowChildCards);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void injectDependencies(FragmentComponent fragmentComponent)
  {
    fragmentComponent.inject(this);
  }

  @Override
  public int getClassUniqueDeviceId()
  {
    // Distinct among live instances, but a recreated fragment gets a different value.
    return System.identityHashCode(this);
  }

  /**
   * Sections are always added in the order cards, accounts, credits, and each gets only its own
   * list, with the other two null. For example, cards empty, two accounts and credits null give
   * one accounts section and show the list. All three null or empty hide the list and show
   * `rlEmptyList` instead.
   */
  @Override
  public void initView(List<Card> cards, List<Account> accounts, List<Credit> credits)
  {
    // Clearing first keeps repeated calls from stacking duplicate sections.
    sectionAdapter.removeAllSections();
    sectionAdapter.notifyDataSetChanged();
    if ((cards != null && !cards.isEmpty()) || (accounts != null && !accounts.isEmpty())
        || (credits != null && !credits.isEmpty()))
    {
      if (cards != null && !cards.isEmpty())
      {
        sbpSelectProductSections=new SbpSelectProductSections();
        sbpSelectProductSections.setOnItemClickListener(this);
        sbpSelectProductSections.setData("\u041a\u0430\u0440\u0442\u044b", null, cards, null);
        sectionAdapter.addSection(sbpSelectProductSections);
      }
      if (accounts != null && !accounts.isEmpty())
      {
        sbpSelectProductSections=new SbpSelectProductSections();
        sbpSelectProductSections.setOnItemClickListener(this);
        sbpSelectProductSections.setData("\u0421\u0447\u0435\u0442\u0430/\u0412\u043a\u043b\u0430\u0434\u044b", accounts, null, null);
        sectionAdapter.addSection(sbpSelectProductSections);
      }
      if (credits != null && !credits.isEmpty())
      {
        sbpSelectProductSections=new SbpSelectProductSections();
        sbpSelectProductSections.setOnItemClickListener(this);
        sbpSelectProductSections.setData("\u041a\u0440\u0435\u0434\u0438\u0442\u044b", null, null, credits);
        sectionAdapter.addSection(sbpSelectProductSections);
      }
      rlEmptyList.setVisibility(View.GONE);
      rvSelectProduct.setVisibility(View.VISIBLE);
    }
    else
    {
      rvSelectProduct.setVisibility(View.GONE);
      rlEmptyList.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void logout()
  {
  }

  @Override
  public void unAuthorized()
  {
  }

  /**
   * Only closes the dialog; the chosen product reaches the caller through `onItemClick`, not here.
   */
  @Override
  public void setResult(Account account, Card card, Credit credit)
  {
    dismiss();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Arguments reach the presenter here, before `onViewCreated` calls `presenter.onCreate`.
    getArgs();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState)
  {

    View view=inflater.inflate(R.layout.dialog_sbp_select_product, container, false);
    // The `Unbinder` is kept so `onDestroy` can clear the bound view fields.
    mUnbinder=ButterKnife.bind(this,view);
    return view;
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (mUnbinder != null)
    {
      mUnbinder.unbind();
    }
  }

  /**
   * The listener is notified before `dismiss`, so it receives the selection while the dialog is
   * still attached.
   */
  @Override
  public void onItemClick(Account account, Card card, Credit credit)
  {
    mOnSelectProductListener.selectProduct(account, card, credit);
    dismiss();
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    // The presenter writes into the same Bundle before the superclass saves its own state.
    getPresenter().saveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // The adapter must exist before `presenter.onCreate`, which may lead to `initView`.
    initAdapters();
    getPresenter().onCreate(savedInstanceState);
  }

  public void setOnSelectProductListener(OnSelectProductListener onSelectProductListener)
  {
    mOnSelectProductListener=onSelectProductListener;
  }

  @Override
  protected void setUp()
  {
    if (!getPresenter().isViewAttached())
    {
      presenter.attachView(this);
    }
  }

  /**
   * After this, the next `getPresenter` builds a new `SbpSelectProductPresenter` rather than
   * reusing the injected one.
   */
  @Override
  protected void tearDown()
  {

    if (presenter != null)
    {
      presenter.detachView();
    }
    presenter=null;
  }

  public interface OnSelectProductListener
  {
    void selectProduct(Account account, Card card, Credit credit);
  }

  /**
   * Serializes each list to JSON with Gson, where a null list becomes the string "null". No flags
   * are stored, so `getArgs` reads them all as false.
   */
  public static SbpSelectProductDialog newInstance(List<Card> cards, List<Account> accounts,
                                                   List<Credit> credits)
  {
    SbpSelectProductDialog fragment=new SbpSelectProductDialog();
    Bundle args=new Bundle();
    String jsonCards=new Gson().toJson(cards);
    String jsonAccounts=new Gson().toJson(accounts);
    String jsonCredits=new Gson().toJson(credits);
    args.putString(CARDS, jsonCards);
    args.putString(ACCOUNTS, jsonAccounts);
    args.putString(CREDITS, jsonCredits);
    fragment.setArguments(args);
    return fragment;
  }

}
