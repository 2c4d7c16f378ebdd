/*
 * Shows the debit list and forwards user actions to the presenter, which answers through the View
 * contract methods. On view creation the adapter is built and then presenter.onCreate loads or
 * restores the list, and setDebitList switches between the list and an empty placeholder. Item
 * taps open an info screen or an open-debit screen for a result. When either child screen reports
 * success, this activity closes with a list result, and exit and logout codes lead to logout or
 * the unauthorized flow.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.opendebit.DebitListData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.INewDebitListContract;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.adapter.NewDebitListAdapter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.presenter.NewDebitListPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.view.NewDebitInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.view.OpenDebitNewActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class NewDebitListFragment extends BaseMvpFragment
        implements INewDebitListContract.View, NewDebitListAdapter.OnItemClickListener {

    @BindView(R.id.rl_debit_list_container)
    RelativeLayout rlDebitListContainer;
    @BindView(R.id.v_empty_list)
    View vEmptyList;
    @BindView(R.id.rv_debit_list)
    RecyclerView rvDebitList;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Set by the members injector; tearDown clears it, and after that getPresenter builds a new
     * one directly.
     */
    @Inject
    INewDebitListContract.Presenter presenter;

    private NewDebitListAdapter mDebitListAdapter;

    /**
     * Makes sure a presenter exists and is attached to this fragment before returning it, so
     * callers work even after tearDown cleared the field.
     */
    private INewDebitListContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new NewDebitListPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_debit_list;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }


    @Override
    protected void onRetry2() {
        getPresenter().loadDebitList();
    }

    @Override
    protected void injectDependencies(FragmentComponent mFragmentComponent) {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        // Calling getPresenter here creates and attaches the presenter if needed.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public String getFragmentTag() {
        return NewDebitListFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each child screen reports success with its own result code, and this screen then passes
        // RESULT_NEW_DEBIT_LIST_SCREEN to its caller and closes; exit and logout codes are handled
        // the same way for both.
        switch (requestCode) {
            case Constants.START_NEW_DEBIT_INFO_SCREEN: {
                switch (resultCode) {
                    case Constants.RESULT_NEW_DEBIT_INFO_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_NEW_DEBIT_LIST_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            }
            case Constants.START_NEW_DEBIT_SCREEN: {
                switch (resultCode) {
                    case Constants.RESULT_NEW_DEBIT_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_NEW_DEBIT_LIST_SCREEN);
                        getBaseActivity().finish();
                        break;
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
    }

    @Override
    public void onFinishEvent() {
        // Makes the presenter delete the saved list from StateManager.
        getPresenter().destroyObject();
    }

    @Override
    public void onInfoClick(DebitListData data) {
        getPresenter().openOpenDebitInfoScreen(data);
    }

    @Override
    public void onItemClick(DebitListData data) {
        getPresenter().openOpenDebitScreen(data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its list before the base class saves the bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before onCreate, because a restored list is passed to
        // setDebitList at once.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);

    }

    private void initAdapters() {
        mDebitListAdapter = new NewDebitListAdapter(resolveContext());
        mDebitListAdapter.setOnItemClickListener(this);

        // Vertical list in normal order, not reversed.
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(resolveContext(), RecyclerView.VERTICAL, false);
        rvDebitList.setLayoutManager(linearLayoutManager);
        rvDebitList.setAdapter(mDebitListAdapter);
    }

    @Override
    public void setDebitList(ArrayList<DebitListData> list) {
        // A null or empty list shows the placeholder and hides the list; a list of 3 items hides
        // the placeholder and is given to the adapter.
        vEmptyList.setVisibility(list == null || list.size() == 0 ? View.VISIBLE : View.GONE);
        rvDebitList.setVisibility(list == null || list.size() == 0 ? View.GONE : View.VISIBLE);
        // For an empty list the adapter keeps its previous data, which is only hidden.
        if (list != null && list.size() != 0) {
            mDebitListAdapter.setData(list);
        }
    }

    @Override
    public void showInvalidAmountDialog() {
        ErrorDialog dialog = ErrorDialog.newInstance(
                FieldConverter.getString(R.string.open_debit_amount_invalid_title),
                FieldConverter.getString(R.string.open_debit_amount_invalid));
        // Both branches dismiss the dialog, so any result closes it.
        dialog.setOnResultListener(resultCode -> {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    dialog.dismiss();
                    break;
                default:
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    @Override
    public void showOpenDebitInfoScreen(DebitListData debitData) {
        Bundle bundle = new Bundle();
        // The item travels as a Parcelable, and the request code routes the result to the first
        // case of onActivityResult.
        bundle.putParcelable("NewDebitInfoActivity.DEBIT_DATA", debitData);
        getScreenCreator().startActivity(
                this, getBaseActivity(), NewDebitInfoActivity.class, bundle, Constants.START_NEW_DEBIT_INFO_SCREEN);
    }

    @Override
    public void showOpenDebitScreen(DebitListData debitData) {
        Bundle bundle = new Bundle();
        // The request code routes the result to the second case of onActivityResult.
        bundle.putParcelable("OpenDebitNewActivity.OPEN_DEBIT_LIST_DATA", debitData);
        getScreenCreator().startActivity(
                this, getBaseActivity(), OpenDebitNewActivity.class, bundle, Constants.START_NEW_DEBIT_SCREEN);
    }
}
