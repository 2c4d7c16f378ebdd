/*
 * Shows a bonus account and its operation list in a pull-to-refresh list and acts as the view side
 * of a presenter contract. The presenter does all loading and calls back here, which drives the
 * screen's visible state. onViewCreated wires the refresh control, adapter and item listener
 * before handing saved state to the presenter, and tearDown detaches and clears it. The
 * startLoading, completeLoading and errorLoading callbacks show or hide the refresh container
 * around a whole load, while the operation callbacks only change the adapter's status row. Filter
 * choices and detail-screen results come back through onActivityResult and go to the presenter,
 * which then requests the operations again.
 */
package com.melrinia.rncbbeta.main.myproduct.bonus.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractType;
import com.melrinia.rncbbeta.dataclasses.extract.OperationStatus;
import com.melrinia.rncbbeta.dataclasses.myproduct.bonus.Bonus;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.bonus.IMyBonusContract;
import com.melrinia.rncbbeta.main.myproduct.bonus.adapter.ExtractBonusAdapter;
import com.melrinia.rncbbeta.main.myproduct.bonus.presenter.MyBonusPresenter;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.view.ExtractDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MyBonusFragment extends BaseMvpFragment implements IMyBonusContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        ExtractBonusAdapter.OnFunctionClickListener {

    /**
     * Created in initAdapters and holds the bonus, filter and operation data, so every callback
     * that touches it must arrive after onViewCreated.
     */
    private ExtractBonusAdapter mExtractTestBonusAdapter;

    /**
     * Filled by the fragment component in injectDependencies, but tearDown sets it to null, so
     * other code reaches it through getPresenter.
     */
    @Inject
    IMyBonusContract.Presenter presenter;

    @BindView(R.id.srl_bonus)
    CustomSwipeToRefresh srlBonus;

    @BindView(R.id.v_empty_list)
    View vEmptyList;

    @BindView(R.id.rv_bonus_operation)
    RecyclerView rvBonusOperation;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Builds a MyBonusPresenter when injection left the field empty or tearDown cleared it, then
     * attaches this view if needed, so each caller gets a presenter bound to this fragment.
     */
    private IMyBonusContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new MyBonusPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Posts the spinner stop to the view's queue so it runs after the current pass, and the
     * isAdded check skips it if the fragment was removed before the post runs.
     */
    private void goneSrl() {
        srlBonus.post(() -> {
            if (isAdded() && srlBonus != null) {
                srlBonus.setRefreshing(false);
           }
        });
    }

    /**
     * Must run before setListeners, which registers its listener on the adapter created here.
     */
    private void initAdapters() {
        mExtractTestBonusAdapter = new ExtractBonusAdapter();
        mExtractTestBonusAdapter.setOnFunctionClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvBonusOperation.setLayoutManager(layoutManager);
        rvBonusOperation.setAdapter(mExtractTestBonusAdapter);
    }

    private void openPlayMarket() {
        try {
            startActivity( new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=ru.rncb.app.yourbonus")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=ru.rncb.app.yourbonus")));
        }
    }

    private void setListeners() {
        // Item taps go to the presenter, which answers by calling showExtractDetailScreen.
        mExtractTestBonusAdapter.setOnItemClickListener(
                extract -> getPresenter().openExtractDetailScreen(extract));
    }

    @Override
    protected ProgressView createProgressView() {
        // The base fragment shows its loading state in pvLoad, which is bound from the layout.
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Reloads with the second flag false, unlike onRefresh, which passes true.
        getPresenter().loadBonus(true, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bonus;
    }

    @Override
    protected void setUp() {
        // The getPresenter call creates the presenter if needed and attaches this view.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches and then drops the reference, so the next getPresenter call builds a new
        // MyBonusPresenter instead of reusing the injected one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // Shows the container that startLoading hid and stops any pull-to-refresh spinner.
        srlBonus.setVisibility(View.VISIBLE);
        goneSrl();
    }

    @Override
    public void completeOperationLoading() {
        // The adapter gets status 1 when operations start loading, 2 here when they finish and 3
        // with the error on failure.
        mExtractTestBonusAdapter.setOperationStatus(new OperationStatus(2));
    }

    @Override
    public void enableSwipeToRefresh(boolean enable) {
        srlBonus.setEnabled(enable);
    }

    @Override
    public void errorLoading(String errorMessage) {
        super.errorLoading(errorMessage);
        // Hides the list container so only the base fragment's error state stays visible, and
        // stops the spinner.
        srlBonus.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void errorOperationLoading(ErrorData errorData) {
        mExtractTestBonusAdapter.setOperationStatus(new OperationStatus(3, errorData));
    }

    @Override
    public void filterClick() {
        getPresenter().openOperationFilterScreen();
    }

    @Override
    public String getFragmentTag() {
        return MyBonusFragment.class.getName();
    }

    public void initView() {
        // All four spinner colors use the accent color, and registering this fragment as the
        // listener routes a pull to onRefresh.
        srlBonus.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        srlBonus.setOnRefreshListener(this);
    }

    @Override
    public void logout() {
        // Only acts when the host is a DrawerMenuActivity and does nothing under any other host.
        if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).unBinding();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // result of the operation filter screen
            case Constants.START_STATEMENT_FILTER_SCREEN:
                // Acts only on the filter result code with extras present, so a cancelled screen
                // leaves the filter as it was. A missing kind reads as 0 and a missing date as
                // null.
                if (resultCode == Constants.RESULT_STATEMENT_FILTER_SCREEN
                        && data != null && data.getExtras() != null) {
                            int kind = data.getExtras()
                                    .getInt("statement_filter_content");
                            Date startDate = (Date) data.getExtras()
                                    .getSerializable("statement_filter_date_start");
                            Date endDate = (Date) data.getExtras()
                                    .getSerializable("statement_filter_date_end");
                            // The filter is stored before the request so that the new operation
                            // list uses it.
                            getPresenter().setOperationFilterData(kind, startDate, endDate);
                            getPresenter().requestMyBonusOperation(false);
                }
                break;
            // result of the extract detail screen
            case Constants.START_EXTRACT_DETAIL_SCREEN:
                // RESULT_EXIT unbinds through logout, RESULT_LOGOUT ends the session, and any
                // other code is ignored.
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        getPresenter().loadBonus(true, true);
    }

    @Override
    public void onRetry() {
        // Reloads only the operation list, not the bonus itself.
        getPresenter().requestMyBonusOperation(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle that it later reads back through
        // onCreate in onViewCreated.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View, adapter and listener setup come first because the presenter's onCreate may call
        // back at once into methods that use the adapter.
        initView();
        initAdapters();
        setListeners();
        getPresenter().onCreate(savedInstanceState);

    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivityForResult(intent, Constants.START_SETTINGS);
    }

    @Override
    public void openVashBonus() {
        openVashBonusApp();
    }

    public void openVashBonusApp() {
        PackageManager pm = getBaseActivity().getPackageManager();
        try {
            // The launch intent is null when no installed package by that id has a launcher entry,
            // and then the web page opens in custom tabs instead.
            Intent LaunchIntent= pm.getLaunchIntentForPackage("ru.rncb.app.yourbonus");
            // open the web page when the app is not installed
            if(LaunchIntent == null) {
                Utils.openInCustomTabs("https://www.bank.example/apps/",resolveContext());
            } else {
                LaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                getBaseActivity().startActivity(LaunchIntent);
            }
        } catch(ActivityNotFoundException ignored) {
            // If starting the found launch intent fails, the same web page opens instead.
            Utils.openInCustomTabs("https://www.bank.example/apps/",resolveContext());
        }
    }

    @Override
    public void setBonusData(Bonus bonus) {
        mExtractTestBonusAdapter.setBonus(bonus);
    }

    @Override
    public void setEnrolmentFilter(boolean enable) {
        // Kinds 9 and 10 exclude each other: turning one on turns the other off, and turning one
        // off leaves the other unchanged. For example, enrolment on sets 9 to true and 10 to
        // false, then the list is requested again.
        getPresenter().setOperationsFilterKind(9, enable);
        if (enable) {
            getPresenter().setOperationsFilterKind(10, false);
        }
        getPresenter().requestMyBonusOperation(false);
    }

    @Override
    public void setFilterData(String data) {
        mExtractTestBonusAdapter.setFilterData(data);
    }

    @Override
    public void setNoFilter() {
        // Kind -1 with true is passed to clear the kind filter before the list is requested again.
        getPresenter().setOperationsFilterKind(-1, true);
        getPresenter().requestMyBonusOperation(false);
    }

    @Override
    public void setOperationData(List<Extract> data) {
        mExtractTestBonusAdapter.setData(data);
    }

    @Override
    public void setOperationFilterData(OperationFilterData operationFilterData) {
        mExtractTestBonusAdapter.setOperationFilterData(operationFilterData);
    }

    @Override
    public void setWriteOffFilter(boolean enable) {
        getPresenter().setOperationsFilterKind(10, enable);
        if (enable) {
            getPresenter().setOperationsFilterKind(9, false);
        }
        getPresenter().requestMyBonusOperation(false);
    }

    @Override
    public void showExtractDetailScreen(Extract extract) {
        // The extract and type 3 go under the keys the detail screen reads, and the request code
        // sends its result back to onActivityResult.
        ExtractType extractType = new ExtractType(3);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ExtractDetailActivity.EXTRACT", extract);
        bundle.putParcelable("ExtractDetailActivity.TYPE", extractType);
        getScreenCreator().startActivity(this, getBaseActivity(), ExtractDetailActivity.class, bundle,
                Constants.START_EXTRACT_DETAIL_SCREEN);
    }

    @Override
    public void showOperationFilterScreen(Date startDate, Date endDate) {
        // The current filter dates are passed so the filter screen opens with them, and its choice
        // returns through onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putSerializable("StatementFilterActivity.START_DATE",
                startDate);
        bundle.putSerializable("StatementFilterActivity.END_DATE",
                endDate);
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                StatementFilterActivity.class,
                bundle,
                Constants.START_STATEMENT_FILTER_SCREEN);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The list container stays hidden until completeLoading or an error callback.
        srlBonus.setVisibility(View.GONE);
    }

    @Override
    public void startOperationLoading() {
        // The list is cleared before the loading status is set, so old rows do not stay visible
        // during a reload.
        mExtractTestBonusAdapter.clearOperationList();
        mExtractTestBonusAdapter.setOperationStatus(new OperationStatus(1));
    }

    @Override
    public void unAuthorized() {
        // Like logout, this only reaches a DrawerMenuActivity host.
        if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).sessionOver();
        }
    }

    @Override
    public void errorOperationLoading(RequestDataException errorData) {
        // Same status 3 as the ErrorData overload, carrying the request exception instead.
        mExtractTestBonusAdapter.setOperationStatus(
                new OperationStatus(3, errorData));
    }

    @Override
    public void errorLoading(RequestDataException errorData) {
        // Mirrors the string overload: it hides the container and stops the spinner.
        super.errorLoading(errorData);
        srlBonus.setVisibility(View.GONE);
        goneSrl();
    }
}
