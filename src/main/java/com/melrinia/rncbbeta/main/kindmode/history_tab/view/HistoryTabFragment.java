/*
 * Shows the operation history of one child card in a tab that is themed from stored settings, and
 * passes the card view's events to a presenter. onCreate hands the card argument to the presenter.
 * onViewCreated applies the theme, installs the listeners and only then calls the presenter's
 * onCreate. The presenter then drives loading through the View methods below, from
 * startOperationLoading through setOperationData to completeOperationLoading or an error. Tapping
 * the filter asks the presenter to open the filter screen, and the chosen period and dates return
 * through onActivityResult to setOperationFilterData. getPresenter keeps an attached presenter
 * available until tearDown drops it.
 */
package com.melrinia.rncbbeta.main.kindmode.history_tab.view;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.kind_mode.ChildStatementData;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindTheme;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.kindmode.carddetail.block.ExtractChildCardView;
import com.melrinia.rncbbeta.main.kindmode.history_tab.IHistoryTabContract;
import com.melrinia.rncbbeta.main.kindmode.history_tab.presenter.HistoryTabPresenter;
import com.melrinia.rncbbeta.main.kindmode.main.view.KindModeActivity;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.ViewProgressView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class HistoryTabFragment extends BaseMvpFragment
        implements IHistoryTabContract.View, ExtractChildCardView.OnChangeDateFilterListener {

    /**
     * Argument key for the card. getArgs reads it as a Parcelable and passes it to the presenter
     * as it is.
     */
    public static final String CARD = "HistoryTabFragment.CARD";

    @BindView(R.id.v_extract_child_card_view)
    ExtractChildCardView vExtractCardView;
    @BindView(R.id.ll_history)
    RelativeLayout llHistory;
    @BindView(R.id.fl_header)
    FrameLayout flHeader;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    /**
     * The injector fills this field. tearDown sets it to null, so any later getPresenter call
     * builds a fresh HistoryTabPresenter that holds none of the earlier state.
     */
    @Inject
    IHistoryTabContract.Presenter presenter;

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * This runs from onCreate, before any view is bound. The presenter is therefore created and
     * attached here, and the card is set before presenter onCreate runs in onViewCreated. Without
     * arguments the presenter is never given a card.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(CARD));
        }
    }

    /**
     * Every call site goes through this method, so no call reaches a null or detached presenter.
     * attachView runs only when the presenter is not yet attached, which makes repeated calls do
     * nothing extra.
     */
    private IHistoryTabContract.Presenter getPresenter() {
        if (presenter == null)
            presenter = new HistoryTabPresenter();

        if (!presenter.isViewAttached())
            presenter.attachView(this);

        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_history;
    }

    @Override
    protected ProgressView createProgressView() {
        // No base progress view is made. Loading, errors and retry are shown by vExtractCardView
        // through startLoading, completeLoading and errorLoading.
        return null;
    }

    @Override
    protected void setUp() {
        // getPresenter has already attached the view, so this check is normally false. It does
        // guarantee that presenter is non-null for the direct field access.
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // The presenter detaches before the field is cleared, so it stops calling into this
        // fragment. The next getPresenter call builds a new one.
        if (presenter != null)
            presenter.detachView();
        presenter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The theme and the card view's listeners must be in place before presenter onCreate
        // starts loading. Otherwise the first callbacks would reach a view with no filter or retry
        // handlers.
        initTheme();
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    private void initTheme() {
        // The stored "KIND_THEME" int picks the KindTheme. Its gradient colours the header and its
        // tabs image becomes the background of llHistory.
        KindTheme kindTheme = new KindTheme(
                AppStorage.getIntValue(
                        "KIND_THEME", getContext()));

        flHeader.setBackground(FieldConverter.getDrawable(kindTheme.getThemeBackgroundGradient()));
        llHistory.setBackground(FieldConverter.getDrawable(kindTheme.getTabsHeaderImage()));

        // Only a KindModeActivity host is told to refresh its own theme. Any other host leaves the
        // activity untouched.
        if (getActivity() instanceof KindModeActivity)
            ((KindModeActivity) getActivity()).updateTheme();
    }

    private void setListeners() {
        // With FOCUS_BEFORE_DESCENDANTS and touch-mode focusability, the scroll container takes
        // focus ahead of its children.
        nsvContent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        nsvContent.setFocusable(true);
        nsvContent.setFocusableInTouchMode(true);

        vExtractCardView.hideHeaderText();
        vExtractCardView.setOnChangeDateFilterListener(this);
        // The list starts empty, so no rows appear until setOperationData delivers the presenter's
        // data.
        vExtractCardView.setData(new ArrayList<>());
        vExtractCardView.setOnProgressListener(new ViewProgressView.OnProgressListener() {
            @Override
            public void onRetry() {
                // A retry from the card view reloads the history, the same as onRetry2.
                getPresenter().loadCardOperationHistory();
            }

            @Override
            public void openSettings() {
                // This request code is local, and onActivityResult has no case for it. The return
                // from system settings falls to the default branch and is ignored.
                final int statementSettings = 11111;
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, statementSettings);
            }
        });
    }

    /////////////////////////////////////////////////////////////////////////////////
    //                                  VIEW
    //                                  IHistoryTabContract.View
    /////////////////////////////////////////////////////////////////////////////////

    @Override
    public void showOperationFilterScreen(Date startDate, Date endDate, Date currentTime) {
        // The three dates travel under StatementFilterActivity keys. The
        // START_STATEMENT_FILTER_SCREEN request code sends the filter result to the first case of
        // onActivityResult.
        Bundle data = new Bundle();

        data.putSerializable("StatementFilterActivity.START_DATE", startDate);
        data.putSerializable("StatementFilterActivity.END_DATE", endDate);
        data.putSerializable("StatementFilterActivity.OPEN_DATE", currentTime);

        getScreenCreator().startActivity(this, getBaseActivity(), StatementFilterActivity.class,
                data, Constants.START_STATEMENT_FILTER_SCREEN);
    }

    @Override
    public void startOperationLoading(String dateText) {
        // The filter label is set before loading starts, so the date text shows during the load.
        vExtractCardView.setFilterData(dateText);
        vExtractCardView.startLoading();
    }

    @Override
    public void setCurrentTime(Date serverTime) {
        vExtractCardView.setCurrentDate(serverTime);
    }

    @Override
    public void errorOperationLoading(ErrorData errorData) {
        // This overload is for error data returned by the server. The next one is for a failed
        // request.
        vExtractCardView.errorLoading(errorData);
    }

    @Override
    public void errorOperationLoading(RequestDataException exception) {
        vExtractCardView.errorLoading(exception);
    }

    @Override
    public void setOperationData(List<ChildStatementData> data) {
        vExtractCardView.initData(data);
    }

    @Override
    public void completeOperationLoading() {
        vExtractCardView.completeLoading();
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog dialog = LogoutDialog.
                newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                        FieldConverter.getString(R.string.message_logout_dialog_text));

        // Only a result of -1 closes the dialog and ends the session through unAuthorized. Any
        // other result leaves the dialog to handle itself.
        dialog.setOnResultListener(result -> {
            if (result == -1) {
                dialog.dismiss();
                unAuthorized();
            }
        });

        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A filter result counts only with RESULT_STATEMENT_FILTER_SCREEN and non-null extras. A
        // missing period reads as 0 through Bundle.getInt, and missing dates arrive as null. From
        // the detail screen, RESULT_EXIT calls logout and RESULT_LOGOUT calls unAuthorized. Every
        // other code is ignored.
        switch (requestCode) {
            case Constants.START_STATEMENT_FILTER_SCREEN:
                if (resultCode == Constants.RESULT_STATEMENT_FILTER_SCREEN && data != null && data.getExtras() != null) {
                    int period = data.getExtras().getInt("statement_filter_content");
                    Date startDate = (Date) data.getExtras().getSerializable("statement_filter_date_start");
                    Date endDate = (Date) data.getExtras().getSerializable("statement_filter_date_end");

                    getPresenter().setOperationFilterData(period, startDate, endDate);
                }
                break;
            case Constants.START_EXTRACT_DETAIL_SCREEN:
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
            default:
                break;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    //                                         ExtractChildCardView.OnChangeDateFilterListener
    /////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onFilterClick() {
        getPresenter().openOperationFilterScreen();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the base fragment saves its own.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRetry2() {
        // Reloads the history the same way as the card view's retry callback.
        getPresenter().loadCardOperationHistory();
    }

    @Override
    public void onFinishEvent() {
        // The finish event asks the presenter to destroy its object state.
        getPresenter().destroyObject();
    }

    @Override
    public String getFragmentTag() {
        // The fully qualified class name serves as the tag.
        return HistoryTabFragment.class.getName();
    }
}
