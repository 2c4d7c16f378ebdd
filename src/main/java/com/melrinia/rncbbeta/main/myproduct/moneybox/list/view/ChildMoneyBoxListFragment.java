/*
 * Shows a child's money boxes and accounts in two RecyclerViews, driven by a presenter that
 * reports back through the contract's view callbacks. The presenter is injected, or created on
 * demand, and attached lazily by getPresenter, so call sites go through that method rather than
 * the field; tearDown detaches and clears it. startLoading shows a shimmer placeholder, the error
 * callbacks expand a panel holding a retry view, and initView picks between the populated lists
 * and an empty state that turns the host activity's action button into an open-account trigger.
 * Screens opened from here return results that can end the session.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view.ChildMoneyBoxDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.IChildMoneyBoxListContract;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.adapter.ChildAccountListAdapter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.adapter.ChildMoneyBoxListAdapter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.presenter.ChildMoneyBoxListPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view.OpenDebitActivity;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.ViewProgressView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ChildMoneyBoxListFragment extends BaseMvpFragment
    implements IChildMoneyBoxListContract.View {

  /**
   * Argument key under which the host activity passes the child id; getArgs reads it.
   */
  public static final String CHILD_EID = "ChildMoneyBoxListFragment.CHILD_EID";

  @Inject
  IChildMoneyBoxListContract.Presenter presenter;

  /**
   * Set in onCreateOptionsMenu so showFaqPageMenuItem can toggle it; it stays null until the menu
   * is built, hence the null check there.
   */
  private MenuItem faqPageItem;

  private ChildMoneyBoxListAdapter childMoneyBoxListAdapter;
  private ChildAccountListAdapter childAccountListAdapter;

  @BindView(R.id.rv_money_box)
  RecyclerView rvMoneyBox;
  @BindView(R.id.rv_my_accounts)
  RecyclerView rvMyAccounts;
  @BindView(R.id.ll_money_box)
  LinearLayout llMoneyBox;
  @BindView(R.id.shimmer_view_container)
  ShimmerFrameLayout shimmerViewContainer;
  @BindView(R.id.progress_view)
  ViewProgressView progressView;
  @BindView(R.id.el_bills_error)
  ExpandableLayout elBillsError;
  @BindView(R.id.rl_empty_account_container)
  RelativeLayout rlEmptyAccountContainer;
  @BindView(R.id.rl_money_box_list)
  RelativeLayout rlMoneyBoxList;
  @BindView(R.id.nsv_content)
  NestedScrollView nsvContent;

  /**
   * Runs from onCreate, before the view exists, so the child id reaches the presenter before
   * onViewCreated starts loading; without arguments the presenter receives nothing.
   */
  private void getArgs() {
    if (getArguments() != null) {
      getPresenter().setArguments(getArguments().getString(CHILD_EID));
    }
  }

  /**
   * Builds a fresh presenter if injection has not filled the field or tearDown cleared it, and
   * reattaches this view whenever it is detached, so it can be called at any point of the
   * lifecycle.
   */
  private IChildMoneyBoxListContract.Presenter getPresenter() {
    if (presenter == null) {
      presenter = new ChildMoneyBoxListPresenter();
    }

    if (!presenter.isViewAttached()) {
      presenter.attachView(this);
    }

    return presenter;
  }

  /**
   * Must run before the presenter's onCreate in onViewCreated, because initView calls setData on
   * these adapters. Nested scrolling is turned off on both lists so the enclosing NestedScrollView
   * does the scrolling.
   */
  private void initAdapters() {
    childMoneyBoxListAdapter = new ChildMoneyBoxListAdapter();
    childMoneyBoxListAdapter.setOnItemClickListener(position -> getPresenter().openMoneyBoxDetail(position));
    rvMoneyBox.setLayoutManager(new LinearLayoutManager(getContext()));
    rvMoneyBox.setAdapter(childMoneyBoxListAdapter);
    rvMoneyBox.setNestedScrollingEnabled(false);
    rvMoneyBox.setHasFixedSize(true);

    childAccountListAdapter = new ChildAccountListAdapter();
    // Only the header click does anything: it logs an analytics event, then asks the presenter to
    // start opening an account.
    childAccountListAdapter.setOnItemClickListener(new ChildAccountListAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {

      }

      @Override
      public void onHeaderClick() {
        AnalyticEvents.getInstance()
                      .sendOpenMoneyBoxAccountEvent();
        getPresenter().openAccountClick();
      }
    });

    rvMyAccounts.setLayoutManager(new LinearLayoutManager(getContext()));
    rvMyAccounts.setAdapter(childAccountListAdapter);
    rvMyAccounts.setNestedScrollingEnabled(false);
    rvMyAccounts.setHasFixedSize(true);

    // Retry reloads the account list; openSettings launches system settings with the
    // START_SETTINGS request code.
    progressView.setOnProgressListener(new ViewProgressView.OnProgressListener() {
      @Override
      public void onRetry() {
        getPresenter().loadAccountList();
      }

      @Override
      public void openSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        startActivityForResult(intent, Constants.START_SETTINGS);
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_child_money_box_list;
  }

  @Override
  protected ProgressView createProgressView() {
    return null;
  }

  @Override
  protected void injectDependencies(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  /**
   * Base-class retry hook, doing the same reload as the progress view's retry.
   */
  @Override
  protected void onRetry2() {
    getPresenter().loadAccountList();
  }

  @Override
  protected void setUp() {
    if (!getPresenter().isViewAttached()) {
      this.presenter.attachView(this);
    }
  }

  @Override
  protected void tearDown() {
    // Clearing the field makes the next getPresenter build a new presenter instead of reusing this
    // detached one.
    if (this.presenter != null) {
      this.presenter.detachView();
    }
    this.presenter = null;
  }

  @Override
  public void completeLoading() {
    shimmerViewContainer.stopShimmer();
    shimmerViewContainer.setVisibility(View.GONE);
  }

  @Override
  public void errorLoading(RequestDataException ex) {
    // Expands only when collapsed, so repeated errors do not replay the animation; the shimmer is
    // stopped and hidden so the error panel is what remains on screen.
    if (!elBillsError.isExpanded()) {
      elBillsError.expand(true);
    }
    progressView.errorLoading(ex);
    shimmerViewContainer.stopShimmer();
    shimmerViewContainer.setVisibility(View.GONE);
  }

  @Override
  public void errorLoading(String message) {
    if (!elBillsError.isExpanded()) {
      elBillsError.expand(true);
    }
    progressView.errorLoading(message);
    shimmerViewContainer.stopShimmer();
    shimmerViewContainer.setVisibility(View.GONE);
  }

  @Override
  public String getFragmentTag() {
    return ChildMoneyBoxListFragment.class.getName();
  }

  @Override
  public void initView(List<ChildMoneyBox> moneyBoxes, ArrayList<Account> accountList) {
    // Assumes the host is ChildMoneyBoxListActivity, since the casts below throw otherwise.
    // Example: no accounts and no boxes shows the empty state with the button enabled; one account
    // and no boxes shows the lists, hides rvMoneyBox and shows the rlMoneyBoxList placeholder
    // instead.
    if (ObjectUtils.isEmpty(accountList) && ObjectUtils.isEmpty(moneyBoxes)) {
      llMoneyBox.setVisibility(View.GONE);
      rlEmptyAccountContainer.setVisibility(View.VISIBLE);
      ((ChildMoneyBoxListActivity) getBaseActivity()).initActionButtonOne(true);
      ((ChildMoneyBoxListActivity) getBaseActivity()).customiseBtnOne(R.drawable.shape_rounded_turquoise_blue_two_button,
                                                                      R.color.white,
                                                                      FieldConverter.getString(R.string.child_money_box_open_account));
      ((ChildMoneyBoxListActivity) getBaseActivity()).setActionOneClickListener(() -> {
        // Runs only when the empty-state action button is pressed.
        AnalyticEvents.getInstance()
                      .sendOpenFirstMoneyBoxAccountEvent();
        getPresenter().openAccountClick();
      });
    } else {
      llMoneyBox.setVisibility(View.VISIBLE);
      rlEmptyAccountContainer.setVisibility(View.GONE);
      if (!ObjectUtils.isEmpty(moneyBoxes)) {
        rvMoneyBox.setVisibility(View.VISIBLE);
        rlMoneyBoxList.setVisibility(View.GONE);
        childMoneyBoxListAdapter.setData(moneyBoxes);
      } else {
        rvMoneyBox.setVisibility(View.GONE);
        rlMoneyBoxList.setVisibility(View.VISIBLE);
      }

      // The account adapter is filled in both sub-cases, including an empty account list when only
      // boxes exist.
      childAccountListAdapter.setData(accountList);
      ((ChildMoneyBoxListActivity) getBaseActivity()).initActionButtonOne(false);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Both child screens are handled alike: RESULT_EXIT goes through logout() and RESULT_LOGOUT
    // through unAuthorized(); any other request or result code is ignored.
    switch (requestCode) {
      case Constants.START_OPEN_DEBIT_SCREEN:
        switch (resultCode) {
          case Constants.RESULT_EXIT:
            logout();
            break;
          case Constants.RESULT_LOGOUT:
            unAuthorized();
            break;
        }
        break;
      case Constants.START_CHILD_MONEY_BOX_DETAIL_SCREEN:
        switch (resultCode) {
          case Constants.RESULT_EXIT:
            logout();
            break;
          case Constants.RESULT_LOGOUT:
            unAuthorized();
            break;
        }
        break;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this flag onCreateOptionsMenu is never called, so the help item would not appear.
    setHasOptionsMenu(true);
    getArgs();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.product_menu_blue, menu);
    faqPageItem = menu.findItem(R.id.action_help);
    // Called after faqPageItem is assigned, so the presenter's showFaqPageMenuItem callback finds
    // the item.
    getPresenter().initOptionMenu();
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onFinishEvent() {
    getPresenter().destroyObject();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The help item is consumed here and returns true; other items go to the superclass.
    switch (item.getItemId()) {
      case R.id.action_help:
        getPresenter().openFaqPageScreen();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }

    return true;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The presenter writes its state first; it gets that Bundle back through
    // getPresenter().onCreate in onViewCreated.
    getPresenter().saveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initAdapters();
    // Adapters exist by now, so data the presenter delivers to initView has somewhere to go.
    getPresenter().onCreate(savedInstanceState);
  }

  @Override
  public void showFaqPageDialog(ArrayList<FaqSlide> faqList) {
    FaqQuestionsDialog.newInstance(faqList)
                      .show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
  }

  @Override
  public void showFaqPageMenuItem(boolean accessGranted) {
    if (faqPageItem != null) faqPageItem.setVisible((accessGranted));
  }

  @Override
  public void showLogoutDialog() {
    LogoutDialog logoutDialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                                                         FieldConverter.getString(R.string.message_logout_dialog_text));
    logoutDialog.setOnResultListener(new LogoutDialog.OnDialogResultListener() {
      @Override
      public void onResultDialog(int buttonType) {
        // Only the positive button acts: it dismisses the dialog, removes the stored push_token,
        // then ends the session through unAuthorized.
        if (buttonType == DialogInterface.BUTTON_POSITIVE) {
          logoutDialog.dismiss();
          AppStorage.removeDataByKey("push_token", resolveContext());
          unAuthorized();
        }
      }
    });
    logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
  }

  @Override
  public void showMoneyBoxDetailScreen(ChildMoneyBox moneyBoxItem) {
    Bundle bundle = new Bundle();
    // The literal key must match what the detail activity reads; the request code routes its
    // result into onActivityResult.
    bundle.putParcelable("ChildMoneyBoxDetailActivity.CHILD_MONEY_BOX", moneyBoxItem);
    getScreenCreator().startActivity(this, getBaseActivity(), ChildMoneyBoxDetailActivity.class, bundle, Constants.START_CHILD_MONEY_BOX_DETAIL_SCREEN);
  }

  @Override
  public void showOpenDebitScreen(OpenDebitDataObject data, String childEid) {
    Bundle bundle = new Bundle();
    // Marks the debit screen as opened for a child and passes that child's id under its own key.
    bundle.putParcelable("OpenDebitActivity.OPEN_DEBIT_DATA_OBJECT", data);
    bundle.putBoolean("OpenDebitActivity.OPEN_CHILD_DEBIT", true);
    bundle.putString("OpenDebitActivity.EID_CHILD", childEid);
    getScreenCreator().startActivity(this, getBaseActivity(), OpenDebitActivity.class, bundle, Constants.START_OPEN_DEBIT_SCREEN);
  }

  @Override
  public void startLoading() {
    // Collapses any earlier error, shows the shimmer and hides both content containers until
    // initView or an error callback runs.
    if (elBillsError.isExpanded()) {
      elBillsError.collapse(true);
    }
    shimmerViewContainer.startShimmer();
    shimmerViewContainer.setVisibility(View.VISIBLE);

    llMoneyBox.setVisibility(View.GONE);
    rlEmptyAccountContainer.setVisibility(View.GONE);
  }
}
