/*
 * Shows one child card: its masked number, a horizontal carousel of spending limits with a page
 * indicator, and an operation statement block, all coloured from the stored kind theme. The
 * fragment is the passive view of an MVP pair. onCreate hands its arguments to the presenter.
 * onViewCreated themes the views, wires the statement block and then starts the presenter, which
 * calls back into initView, the loading methods and the show methods. Results from the filter and
 * statement detail screens return through onActivityResult and go either to the presenter or to
 * logout handling.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.kind_mode.ChildStatementData;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindTheme;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.kindmode.carddetail.IKindCardDetailContract;
import com.melrinia.rncbbeta.main.kindmode.carddetail.adapter.LimitsAdapter;
import com.melrinia.rncbbeta.main.kindmode.carddetail.block.ExtractChildCardView;
import com.melrinia.rncbbeta.main.kindmode.carddetail.presenter.KindCardDetailPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.main.view.ChildPaymentActivity;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.ViewProgressView;
import com.melrinia.rncbbeta.view.pagescrollview.InfiniteScrollAdapter;
import com.melrinia.rncbbeta.view.pagescrollview.Orientation;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;
import com.melrinia.rncbbeta.view.pagescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class KindCardDetailFragment
        extends BaseMvpFragment
        implements
        ExtractChildCardView.OnChangeDateFilterListener,
        IKindCardDetailContract.View {

    /**
     * Argument keys read in getArgs; KindCardDetailActivity stores the card and limits under these
     * when it creates the fragment.
     */
    public final static String CHILD_CARD_LIMITS =
            "KindCardDetailFragment.CHILD_CARD_LIMITS";
    public final static String CARD =
            "KindCardDetailFragment.CARD";
    @BindView(R.id.ll_refill_phone)
    LinearLayout llRefillPhone;
    @BindView(R.id.v_extract_child_card_view)
    ExtractChildCardView vExtractCardView;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.ci_limits)
    CircleIndicator ciLimits;
    @BindView(R.id.psv_limits)
    PageScrollView psvLimits;
    @BindView(R.id.ll_footer)
    FrameLayout llFooter;
    @BindView(R.id.iv_card_brand)
    ImageView ivCardBrand;
    @BindView(R.id.rl_card_detail)
    RelativeLayout rlCardDetail;
    @BindView(R.id.iv_locked_card)
    ImageView ivLockedCard;
    @BindView(R.id.iv_closed_card)
    ImageView ivClosedCard;
    @BindView(R.id.rl_card_detail_container)
    RelativeLayout rlCardDetailContainer;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.ll_functions)
    LinearLayout llFunctions;
    @BindView(R.id.ll_header_container)
    RelativeLayout llHeaderContainer;
    @BindView(R.id.rl_payment_button)
    RelativeLayout rlPaymentButton;
    /**
     * Filled by the members injector. getPresenter builds a KindCardDetailPresenter when this is
     * null, and tearDown sets it back to null.
     */
    @Inject
    IKindCardDetailContract.Presenter presenter;
    /**
     * Wrapper around limitsAdapter, set in initView and handed to both the carousel and the page
     * indicator.
     */
    private InfiniteScrollAdapter infiniteCardAdapter;
    private LimitsAdapter limitsAdapter;

    @Override
    public String getFragmentTag() {
        return KindCardDetailFragment.class.getName();
    }

    /**
     * All presenter access goes through here, so the view is attached before any call. A presenter
     * created here has not received the fragment arguments, because only getArgs passes those on.
     */
    private IKindCardDetailContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new KindCardDetailPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Runs from onCreate, before the view exists, so the presenter already holds the card and
     * limits when onViewCreated starts it.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getParcelable(CHILD_CARD_LIMITS),
                    getArguments().getParcelable(CARD));
        }
    }

    private void initTheme() {
        KindTheme theme = new KindTheme(AppStorage.getIntValue("KIND_THEME", getContext()));
        llHeaderContainer.setBackground(
                FieldConverter.getDrawable(theme.getThemeBackgroundGradient()));
        rlHeader.setBackground(
                FieldConverter.getDrawable(theme.getKindCardDetailHeaderImage()));
        llFooter.setBackground(
                FieldConverter.getDrawable(theme.getKindCardDetailFooterImage()));
        rlPaymentButton.setBackground(
                FieldConverter.getDrawable(theme.getThemePaymentButtonBackground()));
        // Reapplies the toolbar and status bar colours through the host, but only when the host is
        // KindCardDetailActivity.
        if (getActivity() instanceof KindCardDetailActivity)
            ((KindCardDetailActivity) getActivity()).initToolbarAndStatusBar();
    }

    private void setListeners() {
        vExtractCardView.setOnChangeDateFilterListener(this);
        // Starts the statement block with an empty list; the presenter later delivers operations
        // through setOperationData.
        vExtractCardView.setData(new ArrayList<>());
        vExtractCardView.setOnProgressListener(new ViewProgressView.OnProgressListener() {
            @Override
            public void onRetry() {
                // Retry from the block's progress view reloads the operation history through the
                // presenter.
                getPresenter().loadCardOperationHistory();
            }

            @Override
            public void openSettings() {
                // Opens the system settings screen with START_SETTINGS as the request code.
                Intent intentSettings = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intentSettings, Constants.START_SETTINGS);
            }
        });
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kind_card;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void setUp() {
        // getPresenter creates the presenter if needed and attaches this view as a side effect.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // The view is detached before the reference is dropped, so the presenter stops calling
        // into this fragment. The next getPresenter call then builds a new presenter that has no
        // arguments set.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @OnClick({R.id.rl_payment_button})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_payment_button:
                getPresenter().initPaymentScreen();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTheme();
        setListeners();
        // The presenter starts last because its callbacks, such as initView and
        // startOperationLoading, touch views that initTheme and setListeners have just prepared.
        // It receives the saved bundle so it can restore what saveInstanceState stored.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the superclass saves the bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Return from the statement detail screen: RESULT_EXIT ends the session through
            // logout, RESULT_LOGOUT through unAuthorized, and any other result does nothing.
            case Constants.START_EXTRACT_DETAIL_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_STATEMENT_FILTER_SCREEN:
                // Filter results are applied only with the matching result code and non-null
                // extras. A missing key still yields 0 from getInt or null from getSerializable,
                // and those values reach the presenter unchanged.
                if (resultCode == Constants.RESULT_STATEMENT_FILTER_SCREEN
                        && data != null
                        && data.getExtras() != null) {
                    int content = data.getExtras().getInt("statement_filter_content");
                    Date dateStart = (Date) data.getExtras().getSerializable("statement_filter_date_start");
                    Date dateEnd = (Date) data.getExtras().getSerializable("statement_filter_date_end");
                    getPresenter().setOperationFilterData(content, dateStart, dateEnd);
                }
                break;
        }
    }

    @Override
    public void showLogoutDialog() {
        final LogoutDialog logoutDialog = LogoutDialog
                .newInstance(
                        FieldConverter.getString(R.string.message_logout_dialog_title),
                        FieldConverter.getString(R.string.message_logout_dialog_text));
        // Only RESULT_OK dismisses the dialog and ends the session; any other result leaves the
        // session as it is.
        logoutDialog.setOnResultListener(resultCode -> {
            if (resultCode == Activity.RESULT_OK) {
                logoutDialog.dismiss();
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void initView(KindCardLimits kindCardLimits, Card card) {

        // The refill-phone row is shown only when the card has a non-empty child phone.
        if (card.getChildPhone().isEmpty()) {
            llRefillPhone.setVisibility(View.GONE);
        } else llRefillPhone.setVisibility(View.VISIBLE);

        // Keeps only the last four characters, e.g. "1111222233334444" becomes "•• 4444". A number
        // shorter than four characters makes substring throw.
        String cardNumber = "•• " + card.getNumber()
                .substring(card.getNumber().length() - 4);
        tvCardNumber.setText(cardNumber);
        // The indicator is shown only when the limits hold today's period with both last usage
        // amounts present and neither equal to the string "0". For example, cash "150" with retail
        // "40" shows it, while cash "150" with retail "0" hides it.
        boolean visibleIndicator = (!(kindCardLimits == null
                || kindCardLimits.getKindCardLimitPeriodDay() == null
                || kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast() == null
                || kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast() == null
                || kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast().equals("0")
                || kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast().equals("0")));

        ciLimits.setVisibility(visibleIndicator ? View.VISIBLE : View.GONE);
        // The carousel is built only when limits exist; with null limits it gets no adapter here.
        if (kindCardLimits != null) {

            limitsAdapter = new LimitsAdapter();
            psvLimits.setOrientation(Orientation.HORIZONTAL);
            infiniteCardAdapter =
                    InfiniteScrollAdapter
                            .wrap(limitsAdapter);
            psvLimits.setAdapter(infiniteCardAdapter);
            psvLimits.setItemTransitionTimeMillis(100);
            psvLimits.setItemTransformer(new ScaleTransformer.Builder().build());
            // Data goes in after the wrapper is attached, and the indicator is then bound to the
            // same carousel and wrapper, so both views read one adapter.
            limitsAdapter.setData(kindCardLimits, card);
            ciLimits.setInfiniteScrollAdapter(psvLimits, infiniteCardAdapter);
        }
    }

    /**
     * The three dates go under StatementFilterActivity's keys. Its result arrives with
     * START_STATEMENT_FILTER_SCREEN and is read back in onActivityResult.
     */
    @Override
    public void showOperationFilterScreen(Date startDate, Date endDate, Date openDate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("StatementFilterActivity.START_DATE", startDate);
        bundle.putSerializable("StatementFilterActivity.END_DATE", endDate);
        bundle.putSerializable("StatementFilterActivity.OPEN_DATE", openDate);
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                StatementFilterActivity.class,
                bundle,
                Constants.START_STATEMENT_FILTER_SCREEN);
    }

    @Override
    public void setOperationData(List<ChildStatementData> operationList) {
        vExtractCardView.initData(operationList);
    }

    @Override
    public void setCurrentTime(Date currentDate) {
        vExtractCardView.setCurrentDate(currentDate);
    }

    @Override
    public void onFilterClick() {
        // Listener callback from ExtractChildCardView; the request is delegated to the presenter.
        getPresenter().openOperationFilterScreen();
    }

    @Override
    public void onFinishEvent() {
        // Second listener callback from ExtractChildCardView; it is forwarded to the presenter's
        // destroyObject.
        getPresenter().destroyObject();
    }

    @Override
    public void startOperationLoading(String statementFilterData) {
        // The block's filter text is set before the block is switched into its loading state.
        vExtractCardView.setFilterData(statementFilterData);
        vExtractCardView.startLoading();
    }

    @Override
    public void completeOperationLoading() {
        vExtractCardView.completeLoading();
    }

    @Override
    public void errorOperationLoading(RequestDataException requestDataException) {
        vExtractCardView.errorLoading(requestDataException);
    }

    @Override
    public void errorOperationLoading(ErrorData errorData) {
        vExtractCardView.errorLoading(errorData);
    }

    @Override
    public void showPaymentScreen(Card card, KindCardLimits budget) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ChildPaymentActivity.CARD", card);
        bundle.putParcelable("ChildPaymentActivity.LIMITS", budget);
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                ChildPaymentActivity.class,
                bundle,
                Constants.START_CHILD_PAYMENT_SCREEN);
    }
}
