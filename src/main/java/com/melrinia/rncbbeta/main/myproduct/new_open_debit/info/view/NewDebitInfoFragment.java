/*
 * Shows one debit item as a list and passes user actions to a presenter. The item arrives as a
 * fragment argument in onCreate and is handed to the presenter through setArguments. Once the view
 * exists, the adapter is built and the presenter's onCreate runs; initData is the callback that
 * fills the adapter. A tap on open in the list asks the presenter to open the debit screen, and
 * showOpenDebitScreen starts it for a result. That result decides whether this screen closes too,
 * logs out or reports an unauthorized session.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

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
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.INewDebitInfoContract;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.adapter.NewDebitInfoListAdapter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.presenter.NewDebitInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.view.OpenDebitNewActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class NewDebitInfoFragment extends BaseMvpFragment implements INewDebitInfoContract.View, NewDebitInfoListAdapter.OnOpenClickListener {
    public static final String DEBIT_DATA = "NewDebitInfoFragment.DEBIT_DATA";

    @BindView(R.id.rv_debit_info_list)
    RecyclerView rvDebitInfoList;

    private NewDebitInfoListAdapter mNewDebitInfoListAdapter;

    /**
     * Filled by the DI component, but it can be null or cleared, so code reaches it through
     * getPresenter, which creates and attaches one on demand.
     */
    @Inject INewDebitInfoContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_debit_info;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return NewDebitInfoFragment.class.getName();
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, which runs before onViewCreated starts the presenter, so
        // the presenter already holds the item when it starts.
        getArgs();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built before the presenter starts, because initData writes into it and
        // would find no adapter if called first.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // With the reference cleared, a later getPresenter call builds a new NewDebitInfoPresenter
        // instead of reusing the injected one.
        presenter = null;
    }

    @Override
    public void initData(DebitListData debitListData) {
        // A null item leaves the list unchanged.
        if (debitListData != null) {
            mNewDebitInfoListAdapter.setData(debitListData);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for START_NEW_DEBIT_SCREEN, the request code used in showOpenDebitScreen,
        // are handled. Other request codes and any unlisted result code are ignored.
        if (requestCode == Constants.START_NEW_DEBIT_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_NEW_DEBIT_SCREEN:
                    // On success the open screen's outcome is passed up to this screen's caller,
                    // and this screen closes as well.
                    getBaseActivity().setResult(Constants.RESULT_NEW_DEBIT_INFO_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state first, then the superclass saves, so both go into the
        // same bundle that onViewCreated later hands back to the presenter's onCreate.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void openDebitClick() {
        getPresenter().openOpenDebitScreen();
    }

    @Override
    public void openUrl(String url) {
        // A null or empty url does nothing. Otherwise the keyboard is hidden before the browser
        // opens.
        if (url != null && !url.isEmpty()) {
            Utils.hideKeyboard(getBaseActivity());
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/fizicheskkim-litsam/vklady-i-scheta/")));
            } catch (ActivityNotFoundException e) {
                ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                dialog.setOnResultListener(which -> {
                    switch (which) {
                        case -1:
                            dialog.dismiss();
                            break;
                        default:
                            dialog.dismiss();
                            break;
                    }
                });
                dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
            }

        }
    }

    @Override
    public void showOpenDebitScreen(DebitListData debitListData) {
        Bundle bundle = new Bundle();
        // The opened activity finds the item only under this exact key string.
        bundle.putParcelable("OpenDebitNewActivity.OPEN_DEBIT_LIST_DATA", debitListData);
        // The screen starts for a result under START_NEW_DEBIT_SCREEN, which is the code
        // onActivityResult checks for.
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                OpenDebitNewActivity.class,
                bundle,
                Constants.START_NEW_DEBIT_SCREEN);
    }

    private void getArgs() {
        if (getArguments() != null) {
            DebitListData debitListData = getArguments().getParcelable(DEBIT_DATA);
            getPresenter().setArguments(debitListData);
        }
    }

    /**
     * Creates a presenter when none was injected or tearDown cleared it, and attaches this view
     * whenever it is detached, so every caller gets an attached presenter.
     */
    private INewDebitInfoContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new NewDebitInfoPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void initAdapters() {
        mNewDebitInfoListAdapter = new NewDebitInfoListAdapter(resolveContext());
        // Open clicks from list rows come back to this fragment through openDebitClick.
        mNewDebitInfoListAdapter.setOnOpenClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(resolveContext(), RecyclerView.VERTICAL, false);

        rvDebitInfoList.setLayoutManager(linearLayoutManager);
        rvDebitInfoList.setAdapter(mNewDebitInfoListAdapter);
    }
}
