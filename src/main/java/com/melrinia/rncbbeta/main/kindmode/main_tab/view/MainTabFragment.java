/*
 * Renders the children's-mode main tab: a daily-spending figure capped by the card's available
 * amount, a horizontally paged offer carousel, a phone-refill entry and tappable blocks that lead
 * to card detail, money boxes and payments. Card limits and the card arrive as fragment arguments
 * and are handed to the presenter in onCreate. The presenter then drives the view through the
 * contract callbacks, such as initView, the news-loading states and the show… navigation methods.
 * getPresenter creates and attaches a presenter on demand, and tearDown detaches and drops it.
 * Child screens are started for a result, and onActivityResult maps their codes to a theme
 * refresh, logout, unAuthorized or installing a downloaded update package.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.base.screen.creator.ScreenCreator;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindTheme;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.kindmode.carddetail.view.KindCardDetailActivity;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.view.CreateChildDebitActivity;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.view.ChildDebitsActivity;
import com.melrinia.rncbbeta.main.kindmode.main.view.KindModeActivity;
import com.melrinia.rncbbeta.main.kindmode.main_tab.IMainTabContract;
import com.melrinia.rncbbeta.main.kindmode.main_tab.adapter.ChildNewsAdapter;
import com.melrinia.rncbbeta.main.kindmode.main_tab.dialog.ChildDebitDialog;
import com.melrinia.rncbbeta.main.kindmode.main_tab.dialog.UpdateChildAppDialog;
import com.melrinia.rncbbeta.main.kindmode.main_tab.presenter.MainTabPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.main.view.ChildPaymentActivity;
import com.melrinia.rncbbeta.main.update.view.UpdateAppActivity;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.pagescrollview.InfiniteScrollAdapter;
import com.melrinia.rncbbeta.view.pagescrollview.Orientation;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.transform.ScaleTransformer;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Фрагмент главной детсткого режима
 */
public class MainTabFragment extends BaseMvpFragment implements IMainTabContract.View {

    /**
     * Аргумент для объекта лимитов на карту.
     */
    public static final String CHILD_CARD_LIMITS = "MainTabFragment.CHILD_CARD_LIMITS";

    /**
     * Аргумент для объекта карты.
     */
    public static final String CARD = "MainTabFragment.CARD";

    /**
     * Filled by the members injector, but it may still be null or dropped by tearDown, so code
     * should reach it through getPresenter rather than read it directly.
     */
    @Inject
    IMainTabContract.Presenter presenter;

    @BindView(R.id.srl_limits)
    CustomSwipeToRefresh srlLimits;
    @BindView(R.id.fl_header)
    FrameLayout flHeader;
    @BindView(R.id.tv_day_limit)
    TextView tvDayLimit;
    @BindView(R.id.tv_day_limit_currency)
    TextView tvDayLimitCurrency;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.psv_news)
    PageScrollView psvNews;
    @BindView(R.id.pb_block_load)
    ProgressBar pbBlockLoad;
    @BindView(R.id.iv_block_reload)
    ImageView ivBlockReload;
    @BindView(R.id.tv_block_progress_text)
    TextView tvBlockProgressText;
    @BindView(R.id.rl_progress_container)
    RelativeLayout rlProgressContainer;
    @BindView(R.id.sv_block_content)
    ScrollView svBlockContent;
    @BindView(R.id.ll_refill_phone)
    LinearLayout llRefillPhone;
    @BindView(R.id.ll_my_payments)
    LinearLayout llMyPayments;
    @BindView(R.id.iv_refill_phone)
    SimpleDraweeView ivRefillPhone;
    @BindView(R.id.tv_refill_phone)
    TextView tvRefillPhone;
    /**
     * Адаптер для списка новостей.
     */
    private ChildNewsAdapter mChildNewsAdapter;

    /**
     * Wraps mChildNewsAdapter for the looping carousel; clicks read its real current position so
     * the presenter receives an index into the offer data rather than a wrapped carousel position.
     */
    private InfiniteScrollAdapter mInfiniteOffersBlockAdapter;

    /**
     * Получение аргументов.
     */
    private void getArgs() {
        // Both parcelables may be absent; the presenter receives whatever getParcelable returns,
        // including null, and initView accepts null limits.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(CHILD_CARD_LIMITS),
                    getArguments().getParcelable(CARD));
        }
    }

    /**
     * Конструктор.
     */
    public MainTabFragment() {
        // Required empty public constructor
    }

    /**
     * Получение экземпляра презентера
     *
     * @return экземпляр презентера.
     */
    private IMainTabContract.Presenter getPresenter() {
        // Covers the case where injection has not run yet and the case after tearDown has cleared
        // the field; the fallback presenter is built directly, not through the injector.
        if (presenter == null) {
            presenter = new MainTabPresenter();
        }
        // Re-attaching on every access means any caller gets a presenter bound to this view, even
        // after an earlier detach.
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    /**
     * Инициализация адаптеров.
     */
    private void initAdapters() {
        mChildNewsAdapter = new ChildNewsAdapter();
        // The row click ignores which view was tapped and uses the carousel's current page, so the
        // offer shown in the centre is the one opened.
        mChildNewsAdapter.setOnItemClickListener(() ->
                getPresenter().onItemOfferClick(mInfiniteOffersBlockAdapter.getRealCurrentPosition()));
        psvNews.setOrientation(Orientation.HORIZONTAL);
        mInfiniteOffersBlockAdapter = InfiniteScrollAdapter.wrap(mChildNewsAdapter);
        psvNews.setAdapter(mInfiniteOffersBlockAdapter);
        // Page changes animate over 400 ms, and the scale transformer shrinks non-centred items to
        // 80% of their size.
        psvNews.setItemTransitionTimeMillis(400);
        psvNews.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        // Pull-to-refresh reloads only the card limits; the spinner is stopped in
        // completeProgressDialog.
        srlLimits.setOnRefreshListener(() ->
                getPresenter().getLimits());
    }

    @Override
    protected void onRetry2() {
        // Retrying repeats the limits request, the same call that pull-to-refresh makes.
        getPresenter().getLimits();
    }

    /**
     * Инициализация темы.
     */
    private void initTheme() {
        // The theme id is stored as an int under "KIND_THEME"; the same method runs again when the
        // themes screen reports a change, so header and amount backgrounds follow the stored
        // value.
        KindTheme theme = new KindTheme(AppStorage.getIntValue("KIND_THEME", getContext()));
        flHeader.setBackground(FieldConverter.getDrawable(theme.getThemeBackgroundGradient()));
        llAmount.setBackground(FieldConverter.getDrawable(theme.getMainScreenBackground()));
        // The host activity repaints its own chrome only when it is a KindModeActivity; other
        // hosts keep their current look.
        if (getActivity() instanceof KindModeActivity) {
            ((KindModeActivity) getActivity()).updateTheme();
        }
    }

    @Override
    protected ProgressView createProgressView() {
        // No separate progress view is supplied for this fragment.
        return null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragComp) {
        fragComp.inject(this);
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view, so this check normally finds it attached; it
        // also ensures a presenter exists once setup runs.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Clearing the field makes the next getPresenter call build and attach a fresh
        // MainTabPresenter.
        presenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_mode_main_tab;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.START_UPDATE_APP_SCREEN: {
                if (resultCode == Constants.RESULT_UPDATE_APP_SUCCESS_SCREEN) {
                    // The update screen reports the downloaded package path under
                    // "UPDATE_APP_FILE_PATH"; without extras only a generic error toast is shown.
                    if (data != null && data.getExtras() != null) {
                        String fileUrl = data.getExtras().getString("UPDATE_APP_FILE_PATH");
                        File file = new File(fileUrl);
                        if (file.exists()) {
                            Uri fileUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                fileUri = FileProvider.getUriForFile(getContext(),
                                        FieldConverter.getString(R.string.file_provider_authority),
                                        file);
                            } else {
                                fileUri = Uri.fromFile(file);
                            }
                            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                            // setFlags replaces any earlier flags with the read grant so the
                            // installer can open the content URI; NEW_TASK is then added on top.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // After the installer is launched, the host activity is asked to exit
                            // so the app is not left running while the package is installed.
                            if (getActivity() instanceof KindModeActivity) {
                                ((KindModeActivity) getActivity()).exitFromApp();
                            }
                        } else {
                            Toast.makeText(getContext(), FieldConverter.getString(R.string.update_app_file_not_exist), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), FieldConverter.getString(R.string.message_universal_error), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case Constants.START_KIND_THEMES_SCREEN: {
                if (resultCode == Constants.RESULT_KIND_THEMES_SCREEN)
                    initTheme();
                break;
            }
            // The payment, card-detail and debits screens share one rule: RESULT_EXIT triggers
            // logout, RESULT_LOGOUT triggers unAuthorized, and any other code is ignored.
            case Constants.START_CHILD_PAYMENT_SCREEN: {
                if (resultCode == Constants.RESULT_EXIT)
                    logout();
                else if (resultCode == Constants.RESULT_LOGOUT)
                    unAuthorized();
                break;
            }
            case Constants.START_CHILD_CARD_DETAIL_SCREEN:
                if (resultCode == Constants.RESULT_EXIT)
                    logout();
                else if (resultCode == Constants.RESULT_LOGOUT)
                    unAuthorized();
                break;
            case Constants.START_CHILD_DEBITS_SCREEN:
                if (resultCode == Constants.RESULT_EXIT)
                    logout();
                else if (resultCode == Constants.RESULT_LOGOUT)
                    unAuthorized();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments reach the presenter before the view exists, so initView can later use them;
        // getPresenter creates a presenter here if injection has not yet provided one.
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the base fragment saves its own.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Theme and adapters are set up before presenter.onCreate, so any initView or setOfferData
        // call the presenter makes finds the bound views and an existing adapter.
        initTheme();
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void initView(@Nullable KindCardLimits cardLimits, Card card, PhoneOperator operator) {
        // The daily figure is cash plus retail usage for the day. Each value is parsed separately,
        // and one that fails to parse counts as 0. The total is then capped at the card's
        // available amount. Example: cash "150" and retail "200.5" give 350.5, which is shown as
        // 300 when 300 is available; a cash value of "abc" leaves only the retail part.
        Double usedAmount = 0d;
        if (cardLimits != null){
            Double retailAmount = 0d;
            Double cashAmount = 0d;
            // Without a day-period record, or with null limits, both parts stay 0 and the figure
            // shows 0.
            if (cardLimits.getKindCardLimitPeriodDay() != null){
                try {
                    cashAmount = Double.valueOf(cardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast());
                } catch (Exception e) {
                    // Nothing
                }
            }
            if (cardLimits.getKindCardLimitPeriodDay() != null){
                try {
                    retailAmount = Double.valueOf(cardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast());
                } catch (Exception e) {
                    // Nothing
                }
            }
            usedAmount = cashAmount + retailAmount;
        }
        if (usedAmount > card.getAvailableAmount()){
            usedAmount = card.getAvailableAmount();
        }
        tvDayLimit.setText(Utils.formatProductBalance(usedAmount, FieldConverter.getColor(R.color.white50)));
        tvDayLimitCurrency.setText(" " +FieldConverter.getCurrency(null));
        // The refill icon and label are set, and the payments block is shown, only when an
        // operator is known and the child phone is non-empty; otherwise the block is hidden.
        if (operator != null && !card.getChildPhone().isEmpty()){
            ivRefillPhone.setImageURI(operator.getImageTest());
            tvRefillPhone.setText(FieldConverter.getString(R.string.child_mode_main_tab_my_payments_pay_phone_number));
        }
        llMyPayments.setVisibility(operator != null && !card.getChildPhone().isEmpty()? View.VISIBLE: View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return MainTabFragment.class.getName();
    }

    @Override
    public void errorNewsLoading(String errorMessage) {
        // The given message is not shown; the block switches from spinner to reload icon, and
        // tapping that icon requests the offers again.
        pbBlockLoad.setVisibility(View.GONE);
        ivBlockReload.setVisibility(View.VISIBLE);
        rlProgressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorNewsLoading(RequestDataException error) {
        // A request exception is handled exactly like a message error, with an empty text.
        this.errorNewsLoading("");
    }

    @Override
    public void completeNewsLoading() {
        // On success, the whole progress container is hidden and the carousel becomes visible;
        // startNewsLoading does the reverse and shows the spinner.
        pbBlockLoad.setVisibility(View.GONE);
        ivBlockReload.setVisibility(View.GONE);
        rlProgressContainer.setVisibility(View.GONE);
        psvNews.setVisibility(View.VISIBLE);
    }

    @Override
    public void startNewsLoading() {
        pbBlockLoad.setVisibility(View.VISIBLE);
        ivBlockReload.setVisibility(View.GONE);
        rlProgressContainer.setVisibility(View.VISIBLE);
        psvNews.setVisibility(View.GONE);
    }

    @Override
    public void setOfferData(ArrayList<Offer> offers) {
        // Only the inner adapter gets the data; the infinite wrapper around it is what the
        // carousel displays.
        mChildNewsAdapter.setData(offers);
    }

    @Override
    public void completeProgressDialog() {
        super.completeProgressDialog();
        // Also stops the pull-to-refresh spinner; the check covers calls made when the view
        // binding is not set.
        if (srlLimits != null) {
            srlLimits.setRefreshing(false);
        }
    }

    @Override
    public void openOfferDetailScreen(Offer offer) {
        // The offer id is inserted into a fixed web address and opened in a custom tab rather than
        // a native screen.
        Utils.openInCustomTabs(String.format("https://web.bank.example/web/product/%s", String.valueOf(offer.getId())), resolveContext());
    }

    @Override
    public void showUpdateDialog(String fileUrl, boolean needHole) {
        final UpdateChildAppDialog dialog = UpdateChildAppDialog.newInstance();
        // Positive answer: dismiss, then start the update download screen if storage access is
        // available, or request it first. Any other answer: dismiss, and show the money-box dialog
        // only when needHole is true.
        dialog.setOnResultListener(result -> {
            if (result == DialogInterface.BUTTON_POSITIVE) {
                if (dialog != null && dialog.isResumed()) {
                    dialog.dismiss();
                }
                // Below Android M permissions are granted at install time, so the download starts
                // at once; on newer versions either the write or the read storage permission is
                // enough.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getBaseActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getBaseActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("UpdateAppActivity.DOWNLOAD_APP_URL", fileUrl);
                    getScreenCreator().startActivity(this, getBaseActivity(), UpdateAppActivity.class, bundle, Constants.START_UPDATE_APP_SCREEN);
                } else {
                    Permission.with(resolveContext())
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .setPermissionListener(new PermissionListener() {

                                // Captures the fragment explicitly because inside the anonymous
                                // listener this refers to the listener.
                                private final MainTabFragment fragment = MainTabFragment.this;

                                @Override
                                public void onPermissionGranted() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("UpdateAppActivity.DOWNLOAD_APP_URL", fileUrl);
                                    ScreenCreator screenCreator = fragment.getScreenCreator();
                                    screenCreator.startActivity(
                                            fragment, fragment.getBaseActivity(), UpdateAppActivity.class, bundle, Constants.START_UPDATE_APP_SCREEN);
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                    // Denial only shows a short toast; the update is not started
                                    // and the dialog is already dismissed.
                                    Toast.makeText(fragment.resolveContext(), FieldConverter.getString(R.string.file_download_error_permission), Toast.LENGTH_SHORT).show();
                                }
                            })
                            .check();
                }
            } else {
                if (dialog != null && dialog.isResumed()) {
                    dialog.dismiss();
                }
                if (needHole) {
                    showOpenChildDebitDialog();
                }
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "UpdateDialog.TAG");
    }

    @OnClick({R.id.rl_child_debit, R.id.fl_header, R.id.iv_block_reload, R.id.iv_refill_phone})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_child_debit: {
                getPresenter().openMyDebitScreen();
                break;
            }
            case R.id.fl_header: {
                getPresenter().openChildCardDetailScreen();
                break;
            }
            case R.id.iv_block_reload: {
                getPresenter().getOffers();
                break;
            }
            case R.id.iv_refill_phone:{
                getPresenter().initPaymentScreen();
                break;
            }
        }
    }

    @Override
    public void showHasDebitDialog() {
        ChildDebitDialog dialog = ChildDebitDialog.newInstance(
                FieldConverter.getString(R.string.child_mode_main_tab_dialog_title),
                FieldConverter.getString(R.string.child_mode_main_tab_dialog_description),
                FieldConverter.getString(R.string.child_mode_money_boxes_title));
        // Confirming this dialog opens the money-box flow through the presenter.
        dialog.setOnDialogResultListener(() -> getPresenter().openMyDebitScreen());
        dialog.show(getBaseActivity().getSupportFragmentManager(), "ChildDebitDialog.TAG");
    }

    @Override
    public void showOpenChildDebitDialog() {
        ChildDebitDialog dialog = ChildDebitDialog.newInstance(
                FieldConverter.getString(R.string.child_money_box_empty_accounts_dialog_title),
                FieldConverter.getString(R.string.child_money_box_empty_accounts_dialog_description),
                FieldConverter.getString(R.string.child_money_box_empty_accounts_dialog_button_title));
        // No listener is set, so this dialog only informs and its button triggers no navigation.
        dialog.setOnDialogResultListener(null);
        dialog.show(getBaseActivity().getSupportFragmentManager(), "ChildDebitDialog.TAG");
    }

    @Override
    public void showChildCardDetailScreen(@Nullable KindCardLimits mCardLimitData, Card card) {
        Bundle bundle = new Bundle();
        // Keys carry the target activity's name as prefix; the limits may be null and are passed
        // as they are.
        bundle.putParcelable("KindCardDetailActivity.CHILD_CARD_LIMITS", mCardLimitData);
        bundle.putParcelable("KindCardDetailActivity.CARD", card);

        getScreenCreator().startActivity(this, getBaseActivity(), KindCardDetailActivity.class, bundle, Constants.START_CHILD_CARD_DETAIL_SCREEN);
    }

    @Override
    public void showMyDebitScreen(List<ChildMoneyBox> moneyBoxes, Card card) {
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because the Bundle method accepts only that type.
        bundle.putParcelableArrayList("ChildDebitsActivity.MONEY_BOXES", new ArrayList<>(moneyBoxes));
        bundle.putParcelable("ChildDebitsActivity.CARD", card);

        getScreenCreator().startActivity(this, getBaseActivity(), ChildDebitsActivity.class, bundle, Constants.START_CHILD_DEBITS_SCREEN);
    }

    @Override
    public void showAddDebitScreen(Account account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CreateChildDebitActivity.ACCOUNT", account);
        // Unlike the other child screens, this request code has no branch in onActivityResult, so
        // its result is not acted on.
        getScreenCreator().startActivity(this, getBaseActivity(), CreateChildDebitActivity.class, bundle, Constants.START_CREATE_CHILD_DEBIT_SCREEN);
    }

    @Override
    public void showLogoutDialog() {
        final LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(result -> {
            // Only the positive button logs the user out; any other result leaves the dialog and
            // session unchanged.
            if (result == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
                unAuthorized();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showPaymentScreen(Card card, KindCardLimits kindCardLimits) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ChildPaymentActivity.CARD", card);
        bundle.putParcelable("ChildPaymentActivity.LIMITS", kindCardLimits);
        // Started for a result, so an exit or logout chosen on the payment screen is handled in
        // onActivityResult.
        getScreenCreator().startActivity(this, getBaseActivity(), ChildPaymentActivity.class, bundle, Constants.START_CHILD_PAYMENT_SCREEN);
    }
}
