/*
 * Shows the money box list and forwards user actions to the presenter, which calls back through
 * the view interface. Arguments go to the presenter in onCreate; the adapter and the activity's
 * create button are set up in onViewCreated before presenter.onCreate shows the list; results from
 * the create and detail screens either reload the boxes or end the session. getPresenter attaches
 * this fragment whenever the presenter is detached, so a presenter created later is attached
 * before any call.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.main.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.view.CreateChildDebitActivity;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.IChildDebitsContract;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.adapter.ChildDebitsAdapter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.presenter.ChildDebitsPresenter;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.view.ChildDebitDetailActivity;
import com.melrinia.rncbbeta.main.kindmode.main_tab.dialog.ChildDebitDialog;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.List;

import javax.inject.Inject;

public class ChildDebitsFragment extends BaseMvpFragment implements IChildDebitsContract.View {

    public static final String MONEY_BOXES = "ChildDebitsFragment.MONEY_BOXES";
    public static final String CARD = "ChildDebitsFragment.CARD";

    /**
     * Injected through the fragment component; tearDown clears it, and getPresenter then builds a
     * plain ChildDebitsPresenter outside injection.
     */
    @Inject
    IChildDebitsContract.Presenter presenter;

    ChildDebitsAdapter adapter;

    @BindView(R.id.rv_boxes)
    RecyclerView rvBoxes;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    private void getArgs() {
        if (getArguments() != null) {
            // Passes the boxes first and the card second, matching the indices setArguments reads.
            getPresenter().setArguments(getArguments().getParcelableArrayList(MONEY_BOXES),
                    getArguments().getParcelable(CARD));
        }
    }

    private IChildDebitsContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ChildDebitsPresenter();
        }
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    /**
     * Requires the host to be ChildDebitsActivity, since its action button is cast to and reused
     * as the create button.
     */
    private void initAdapters() {
        ((ChildDebitsActivity) getBaseActivity()).initActionButtonOne(true);
        ((ChildDebitsActivity) getBaseActivity()).customiseBtnOne(R.drawable.selector_purple_button, R.color.white, FieldConverter.getString(R.string.child_money_box_create_purpose));
        ((ChildDebitsActivity) getBaseActivity()).setActionOneClickListener(() -> {
            getPresenter().createMoneyBoxClick();
        });
        adapter = new ChildDebitsAdapter();
        // Click positions index the presenter's moneyBoxes list.
        adapter.setOnItemClickListener(position -> {
            getPresenter().openMoneyBoxDetail(position);
        });
        rvBoxes.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBoxes.setAdapter(adapter);
        rvBoxes.setNestedScrollingEnabled(false);
        rvBoxes.setHasFixedSize(true);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Retry restarts the full refresh from the account list.
        getPresenter().loadAccountList();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaching and dropping the presenter stops callbacks to this fragment's views after
        // teardown.
        if (presenter != null)
            presenter.detachView();
        presenter = null;
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // The list is visible only after loading completes; startLoading and both errorLoading
        // overloads hide it.
        rvBoxes.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        rvBoxes.setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return ChildDebitsFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_debits;
    }

    @Override
    public void initView(List<ChildMoneyBox> moneyBoxes) {
        // A null or empty list closes the host activity, including after a refresh that filters
        // every box away.
        if (!ObjectUtils.isEmpty(moneyBoxes)) {
            adapter.setData(moneyBoxes);
        } else
            getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Create and edit results reload only the box list, not accounts; on both screens
        // RESULT_EXIT leads to logout and RESULT_LOGOUT to unAuthorized, and other codes do
        // nothing.
        switch (requestCode) {
            case Constants.START_CREATE_CHILD_DEBIT_SCREEN: {
                switch (resultCode) {
                    case Constants.RESULT_CHILD_MONEY_BOX_EDIT_SCREEN:
                    case Constants.RESULT_CREATE_CHILD_DEBIT_SCREEN: {
                        getPresenter().loadMoneyBoxList();
                        break;
                    }
                    case Constants.RESULT_EXIT: {
                        logout();
                        break;
                    }
                    case Constants.RESULT_LOGOUT: {
                        unAuthorized();
                        break;
                    }
                }
                break;
            }
            case Constants.START_CHILD_DEBIT_DETAIL_SCREEN: {
                switch (resultCode) {
                    case Constants.RESULT_EXIT: {
                        logout();
                        break;
                    }
                    case Constants.RESULT_LOGOUT: {
                        unAuthorized();
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter keeps its list in StateManager, not in outState.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        // The adapter must exist before this call, because presenter.onCreate calls initView and
        // so adapter.setData.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showBoxDetailScreen(ChildMoneyBox moneyBox) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ChildDebitDetailActivity.CHILD_MONEY_BOX", moneyBox);
        // The request code routes the detail screen's result back to onActivityResult.
        getScreenCreator().startActivity(this, getBaseActivity(), ChildDebitDetailActivity.class, bundle, Constants.START_CHILD_DEBIT_DETAIL_SCREEN);
    }

    @Override
    public void showCreateMoneyBoxScreen(Account account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CreateChildDebitActivity.ACCOUNT", account);
        getScreenCreator().startActivity(this, getBaseActivity(), CreateChildDebitActivity.class, bundle, Constants.START_CREATE_CHILD_DEBIT_SCREEN);
    }

    @Override
    public void showLogoutDialog() {
        final LogoutDialog logoutDialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        logoutDialog.setOnResultListener(resultCode -> {
            // Only the positive button acts: it dismisses, removes the stored push token and then
            // runs unAuthorized.
            if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                logoutDialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showOpenChildDebitDialog() {
        final ChildDebitDialog dialog =
                ChildDebitDialog.newInstance(FieldConverter.getString(R.string.child_money_box_empty_accounts_dialog_title),
                        FieldConverter.getString(R.string.child_money_box_empty_accounts_dialog_description),
                        FieldConverter.getString(R.string.child_money_box_empty_accounts_dialog_button_title));
        dialog.setOnDialogResultListener(null);
        dialog.show(getBaseActivity().getSupportFragmentManager(), "ChildDebitDialog.TAG");
    }

    @Override
    public void startLoading() {
        super.startLoading();
        rvBoxes.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException error) {
        super.errorLoading(error);
        rvBoxes.setVisibility(View.GONE);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
}
