/*
 * Builds and runs the signed-in home screen: a vertical stack of content blocks (offers, news,
 * exchange, ATM, products, shortcut functions) plus informational banners that the presenter adds
 * one by one. The presenter drives loading, errors, dialogs and location, and calls back into the
 * view methods here; the blocks report taps through the listener interfaces, which this class
 * turns into screen launches for result. Results from those screens come back to onActivityResult,
 * which can end the session, reload the products block, or move on to the next startup step.
 * Receivers, the event bus and the shake sensor are registered in onResume and released in
 * onPause, so they are only active while the screen is in the foreground.
 */
package com.melrinia.rncbbeta.main.main.authorized.view;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.block.BaseBlock;
import com.melrinia.rncbbeta.base.block.IBlockPressListener;
import com.melrinia.rncbbeta.base.block.IBlockUnAuthorizedListener;
import com.melrinia.rncbbeta.base.block.IBlockVisibleListener;
import com.melrinia.rncbbeta.base.block.IFunctionalBlockPressListener;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.informationalbanner.InformationalBanner;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.news.News;
import com.melrinia.rncbbeta.dataclasses.notification.PublicNotification;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.dataclasses.onboard.OnBoardItem;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.dialogs.PubNotificationDialog;
import com.melrinia.rncbbeta.dialogs.UpdateDialog;
import com.melrinia.rncbbeta.location.CustomLocationListener;
import com.melrinia.rncbbeta.location.CustomLocationRequestBuilder;
import com.melrinia.rncbbeta.location.CustomMvpLocationFragment;
import com.melrinia.rncbbeta.main.atm.main.view.AtmActivity;
import com.melrinia.rncbbeta.main.bankoffers.offers.view.BankOffersActivity;
import com.melrinia.rncbbeta.main.block.atm.callback.IAtmClickCallback;
import com.melrinia.rncbbeta.main.block.atm.view.AtmBlockView;
import com.melrinia.rncbbeta.main.block.exhange.view.ExchangeBlockView;
import com.melrinia.rncbbeta.main.block.news.view.NewsBlockView;
import com.melrinia.rncbbeta.main.block.offers.view.OffersBlockView;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeActivity;
import com.melrinia.rncbbeta.main.favoriteprovider.view.FavoriteProviderListActivity;
import com.melrinia.rncbbeta.main.gmp.myinvoices.view.MyInvoicesActivity;
import com.melrinia.rncbbeta.main.main.authorized.IAuthorizedContract;
import com.melrinia.rncbbeta.main.main.authorized.presenter.AuthorizedPresenter;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.view.FunctionBlockView;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.view.MyProductBlockView;
import com.melrinia.rncbbeta.main.myproduct.account.detail.view.AccountDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.card.detail.view.CardDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.view.CreditDetailActivity;
import com.melrinia.rncbbeta.main.news.list.view.NewsListActivity;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListActivity;
import com.melrinia.rncbbeta.main.onboarding.view.OnBoardingActivity;
import com.melrinia.rncbbeta.main.operation.list.view.OperationListActivity;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.view.PaymentCategoryNewActivity;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.main.qr.qrcategory.view.QrCategoryActivity;
import com.melrinia.rncbbeta.main.requestmoney.main.view.RequestMoneyMainActivity;
import com.melrinia.rncbbeta.main.templates.main.TemplatesActivity;
import com.melrinia.rncbbeta.main.transfer.client.main.ClientMainTransferActivity;
import com.melrinia.rncbbeta.main.update.view.UpdateAppActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.ShakeDetector;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.gps.GpsOnEvent;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.location.LocationRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthorizedFragment extends CustomMvpLocationFragment implements IAuthorizedContract.View,
        SwipeRefreshLayout.OnRefreshListener, IBlockPressListener, IAtmClickCallback, IBlockUnAuthorizedListener,
        IFunctionalBlockPressListener, IBlockVisibleListener, MyProductBlockView.OnTabSelectedListener {

    /**
     * Filled by injectDependencies, but tearDown sets it to null and getPresenter then builds a
     * plain AuthorizedPresenter, so code that can run after tearDown should go through
     * getPresenter rather than this field.
     */
    @Inject IAuthorizedContract.Presenter presenter;
    @BindView(R.id.srl_block) CustomSwipeToRefresh srlBlock;
    @BindView(R.id.pv_load) ProgressView pvLoad;
    @BindView(R.id.sv_block_content) ScrollView svBlockContent;
    @BindView(R.id.ll_authorized_block_container) LinearLayout llAuthorizedBlockContainer;
    /**
     * Set only in registerReceiver, which onResume calls, so unRegisterReceiver in onPause always
     * has an instance to use.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Set once the offers block has been seen on screen; the scroll listener checks it so the
     * show-offer event goes out at most once from scrolling for this fragment instance.
     */
    private boolean isVisibleOffer = false;

    /**
     * These three sensor fields are created in setListeners during onViewCreated, which comes
     * before onResume, so the register and unregister calls never find them null.
     */
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    private SensorManager mSensorManager;

    /**
     * Listens for the local "intent_action_sms" broadcast and shows the message body as a
     * snackbar, but only when the push flag extra is true and the host activity is a
     * DrawerMenuActivity.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_sms")) {
                if (intent.getExtras() != null) {
                    String iSmsSender = intent.getStringExtra("key_sms_message");
                    String iSmsBody = intent.getStringExtra("key_sms_body");
                    boolean isPush = intent.getBooleanExtra("key_sms_is_push", false);
                    // A broadcast without the push flag defaults to false and is dropped, as is
                    // any broadcast received while the fragment is detached.
                    if (isPush && getActivity() != null && getActivity() instanceof DrawerMenuActivity)
                        ((DrawerMenuActivity) getActivity()).showSnackbar(iSmsBody);
                }
            }
        }
    };

    @Override
    public void blockPressEvent(int blockType) {}

    /**
     * The block type picks how the tapped item's value is cast: type 1 is an Offer and type 2 a
     * News item, the same numbering getBlockByType uses; the item's id fills the path of the web
     * page opened in custom tabs. Other types do nothing.
     */
    @Override
    public void blockItemClickEvent(int blockType, Pair pair) {
        switch (blockType) {
            case 1:
                Utils.openInCustomTabs(String.format("https://appweb.bank.example/web/product/%s", String.valueOf(((Offer) pair.getValue()).getId())), resolveContext());
                break;
            case 2:
                Utils.openInCustomTabs(String.format("https://appweb.bank.example/web/news/%s", String.valueOf(((News) pair.getValue()).getId())), resolveContext());
                break;
        }
    }

    @Override
    public void blockSeeAllPressEvent(int blockType) {
        // Opens the full list screen for blocks 1 to 4 (offers, news, exchange rates, ATMs),
        // started for result so onActivityResult gets the request code back.
        switch (blockType) {
            case 1:
                getScreenCreator().startActivity(this, getBaseActivity(), OfferListActivity.class, Constants.START_OFFER_LIST_SCREEN);
                break;
            case 2:
                getScreenCreator().startActivity(this, getBaseActivity(), NewsListActivity.class, Constants.START_NEWS_LIST_SCREEN);
                break;
            case 3:
                getScreenCreator().startActivity(this, getBaseActivity(), ExchangeActivity.class, Constants.START_EXCHANGE_ACTIVITY);
                break;
            case 4:
                getScreenCreator().startActivity(this, getBaseActivity(), AtmActivity.class, Constants.START_ATM_ACTIVITY);
                break;
        }
    }

    @Override
    public void blockProductItemClickEvent(int blockType, int adapterPosition, Pair pair) {
        Bundle bundle = new Bundle();
        switch (blockType) {
            case 5:
                if (pair.getValue() instanceof Card) {
                    bundle.putInt("CardDetailActivity.CARD_POSITION", adapterPosition);
                    getScreenCreator().startActivity(this, getBaseActivity(), CardDetailActivity.class, bundle, Constants.START_CARD_DETAIL_SCREEN);
                } else if (pair.getValue() instanceof Account) {
                    bundle.putInt("AccountDetailActivity.CREDIT_POSITION", adapterPosition);
                    // Account details also receive a transition type of 0, which the card and
                    // credit screens are not given.
                    bundle.putInt("AccountDetailActivity.TRANSITION_TYPE", 0);
                    getScreenCreator().startActivity(this, getBaseActivity(), AccountDetailActivity.class, bundle, Constants.START_ACCOUNT_DETAIL_SCREEN);
                } else if (pair.getValue() instanceof Credit) {
                    bundle.putInt("CreditDetailActivity.CREDIT_POSITION", adapterPosition);
                    getScreenCreator().startActivity(this, getBaseActivity(), CreditDetailActivity.class, bundle, Constants.START_CREDIT_DETAIL_SCREEN);
                } else Utils.openInCustomTabs((String) pair.getValue(), resolveContext());
                break;
        }
    }

    @Override
    public void errorLoading(RequestDataException ex) {
        super.errorLoading(ex);
        srlBlock.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        srlBlock.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void logout() {
        if (getBaseActivity() instanceof DrawerMenuActivity)
            ((DrawerMenuActivity) getBaseActivity()).unBinding();

    }

    /**
     * Passes the GPS change on to the ATM block when one is on screen; with no ATM block it does
     * nothing.
     */
    @Override
    public void getLocation() {
        AtmBlockView atmBlockView = (AtmBlockView) getBlockByClass(AtmBlockView.class);
        if (atmBlockView != null) atmBlockView.onGpsStatusChange();
    }

    @Override
    public void showSettings() {
        locationDelegate.openLocationSettings();
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authorized;
    }

    /**
     * The retry action reloads only the informational banner through the presenter.
     */
    @Override
    protected void onRetry2() {
        getPresenter().loadInformationalBanner();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        srlBlock.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        srlBlock.setVisibility(View.VISIBLE);
        goneSrl();
    }

    @Override
    public String getFragmentTag() {
        return AuthorizedFragment.class.getName();
    }

    @Override
    protected void setUp() {
        // Attaches the current presenter only if it is not already attached, so repeated setUp
        // calls do not attach it twice.
        if (!getPresenter().isViewAttached()) presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        if (presenter != null) presenter.detachView();
        deleteAllViews();
        presenter = null;
    }

    public void checkPubNotification() {
        getPresenter().checkPubNotification();
    }

    @Override
    public void initView() {
        // The same accent colour is passed four times, so the spinner animates in one colour.
        srlBlock.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent,
                R.color.colorAccent);
        srlBlock.setOnRefreshListener(this);
    }

    @Override
    public void addInformationalBanner(InformationalBanner banner) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_infornmational_banner_block,
                llAuthorizedBlockContainer, false);
        ((SimpleDraweeView) view.findViewById(R.id.sdv_banner_image)).setImageURI("https://appweb.bank.example/" + banner.getImage());
        view.setOnClickListener(v -> Utils.openInCustomTabs(banner.getUrl(), resolveContext()));
        llAuthorizedBlockContainer.addView(view);
    }

    @Override
    public void addBlock(Block block, int position) {
        BaseBlock baseBlock = getBlockByType(block);
        if (baseBlock != null) {
            llAuthorizedBlockContainer.addView(baseBlock);
            // Every block except the one at position 0 gets a 6 dp top gap. The margin is set
            // after addView because the LinearLayout gives the child LinearLayout params there,
            // which makes the cast safe; for example, at a display density of 2.0, 6 dp becomes 12
            // px.
            if (position != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) baseBlock.getLayoutParams();
                layoutParams.setMargins(0, (int) TypedValue.
                                applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, resolveContext().getResources().getDisplayMetrics()),
                        0, 0);
                baseBlock.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onRefresh() {
        int count = llAuthorizedBlockContainer.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View child = llAuthorizedBlockContainer.getChildAt(i);
                if (child instanceof BaseBlock) ((BaseBlock) child).refreshBlockData();
            }
        }
        goneSrl();
    }

    @Override
    public void blockVisible(int blockType) {
        if (blockType == 1 && getBlockByClass(OffersBlockView.class) != null && isVisibleView(getBlockByClass(OffersBlockView.class))) {
            isVisibleOffer = true;
            getPresenter().sendShowOfferEvent();
        }
    }

    @Override
    public void itemPressEvent(int blockType, int itemId) {
        if (blockType == 6) {
            switch (itemId) {
                case R.id.ll_transfer_client:
                    getScreenCreator().startActivity(this, getBaseActivity(), ClientMainTransferActivity.class, Constants.START_CLIENT_TRANSFER_MAIN_SCREEN);
                    break;
                case R.id.ll_payments:
                    getScreenCreator().startActivity(this, getBaseActivity(), PaymentCategoryNewActivity.class, Constants.START_PAYMENT_CATEGORY_SCREEN);
                    break;
                case R.id.ll_history:
                    getScreenCreator().startActivity(this, getBaseActivity(), OperationListActivity.class, Constants.START_OPERATION_LIST_SCREEN);
                    break;
                case R.id.ll_favorite:
                    getScreenCreator().startActivity(this, getBaseActivity(), FavoriteProviderListActivity.class, Constants.START_FAVORITE_PROVIDER_LIST_SCREEN);
                    break;
                case R.id.ll_templates:
                    getScreenCreator().startActivity(this, getBaseActivity(), TemplatesActivity.class, Constants.START_TEMPLATE_SCREEN);
                    break;
                case R.id.ll_checklist:
                    getScreenCreator().startActivity(this, getBaseActivity(), QrCategoryActivity.class, Constants.START_QR_CATEGORY_SCREEN);
                    break;
                case R.id.ll_request_resources:
                    getScreenCreator().startActivity(this, getBaseActivity(), RequestMoneyMainActivity.class, Constants.START_REQUEST_MONEY_SCREEN);
                    break;
                case R.id.ll_bank_offers:
                    getScreenCreator().startActivity(this, getBaseActivity(), BankOffersActivity.class, Constants.START_BANK_OFFERS_SCREEN);
                    break;
                case R.id.ll_to_payment:
                    getScreenCreator().startActivity(this, getBaseActivity(), MyInvoicesActivity.class, Constants.START_GMP_SUBSCRIPTIONS_SCREEN);
                    break;
            }
        }
    }

    @Override
    public void openOffers() {
        getScreenCreator().startActivity(this, getBaseActivity(), BankOffersActivity.class, Constants.START_BANK_OFFERS_SCREEN);
    }

    @Override
    public void openOnBoarding(ArrayList<OnBoardItem> onBoardItems) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("OnBoardingActivity.ONBOARD_ITEMS", onBoardItems);
        getScreenCreator().startActivity(this, getBaseActivity(), OnBoardingActivity.class, bundle, Constants.START_ON_BOARDING_SCREEN);
    }

    @Override
    public void showLogoutDialog() {
        final LogoutDialog logoutDialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title)
                , FieldConverter.getString(R.string.message_logout_dialog_text));
        logoutDialog.setOnResultListener(dialogResultCode -> {
            if (dialogResultCode == Activity.RESULT_OK) {
                logoutDialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showPermissions() {
        requestPermissions();
    }

    @Override
    public void tryGetLocation(CustomLocationListener locationListener) {
        setLocationListener(locationListener);
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(5000)
                .setFastestInterval(5000);
        requestLocation(new CustomLocationRequestBuilder()
                .setLocationRequest(locationRequest)
                .setFallBackToLastLocationTime(3000L).build());
    }

    @Override
    public void showUpdateDialog(String downloadUrl) {
        final UpdateDialog updateDialog = UpdateDialog.newInstance(downloadUrl);
        updateDialog.setOnResultListener(dialogResultCode -> {
            if (dialogResultCode == Activity.RESULT_OK) {
                if (updateDialog != null && updateDialog.isResumed()) updateDialog.dismiss();
                // The runtime request is made only on Android 6.0 and later and only when neither
                // storage permission is granted; if one of them is already granted the download
                // screen opens straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {
                    Permission.with(resolveContext())
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("UpdateAppActivity.DOWNLOAD_APP_URL", downloadUrl);
                                    // The fragment is passed explicitly because inside the
                                    // anonymous listener "this" would be the listener, not the
                                    // fragment.
                                    getScreenCreator().startActivity(AuthorizedFragment.this, getBaseActivity(), UpdateAppActivity.class, bundle, Constants.START_UPDATE_APP_SCREEN);
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                    Toast.makeText(resolveContext(), FieldConverter.getString(R.string.file_download_error_permission), Toast.LENGTH_SHORT).show();
                                }
                            })
                            .check();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("UpdateAppActivity.DOWNLOAD_APP_URL", downloadUrl);
                    getScreenCreator().startActivity(this, getBaseActivity(), UpdateAppActivity.class, bundle, Constants.START_UPDATE_APP_SCREEN);
                }
            } else {
                if (updateDialog != null && updateDialog.isResumed()) updateDialog.dismiss();
                checkPubNotification();
            }
        });
        updateDialog.show(getActivity().getSupportFragmentManager(), "UpdateDialog.TAG");
    }

    @Override
    public void unAuthorized() {
        if (getBaseActivity() instanceof DrawerMenuActivity)
            ((DrawerMenuActivity) getBaseActivity()).sessionOver();
    }

    /**
     * Runs only while the fragment is registered on the default event bus, that is between
     * onResume and onPause.
     */
    @Subscribe
    public void onMessageEvent(final GpsOnEvent gpsOnEvent) {
        getPresenter().gpsEvent();
    }

    @Override
    public void showPubNotification(final PublicNotification pubNotification) {
        if (pubNotification != null && pubNotification.getId() != 0) {
            final PubNotificationDialog pubNotificationDialog = PubNotificationDialog.newInstance(pubNotification);
            pubNotificationDialog.setPubNotificationLinkListener(new PubNotificationDialog.IPubNotificationLinkListener() {
                @Override
                public void openLink(String link) {
                    if (link != null && !link.isEmpty()) {
                        getPresenter().setCrmFeedback("3", pubNotification);
                        Utils.openInCustomTabs(link, resolveContext());
                    }
                }

                @Override
                public void cancelClick() {
                    getPresenter().setCrmFeedback("4", pubNotification);
                }
            });
            pubNotificationDialog.show(getChildFragmentManager(), "PubNotificationDialog.TAG");
        }
    }

    @Override
    public void openPayment(PaymentProvider paymentProvider, BaseProduct selectedProduct, int sum) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PaymentExecuteActivity.PROVIDER", paymentProvider);
        bundle.putParcelable("PaymentExecuteActivity.SOURCE_PRODUCT", selectedProduct);
        bundle.putInt("PaymentExecuteActivity.SUM", sum);
        getScreenCreator().startActivity(this, getBaseActivity(), PaymentExecuteActivity.class, bundle, Constants.START_PAYMENT_EXECUTE_SCREEN);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver();
        EventBus.getDefault().register(this);
        mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterReceiver();
        EventBus.getDefault().unregister(this);
        mSensorManager.unregisterListener(mShakeDetector);
    }

    @Override
    public void onTabSelect(long delay) {
        scrollToTop(delay);
    }

    @Override
    public void openDeepLink(Map<String, String> deepLinkLink) {

    }

    // Result 11112 logs out, 11113 ends the session; some screens also ask to reload the products block
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each screen started from here is matched by its request code. Detail and list screens
        // can end the session, and screens that can change balances also send a result that
        // reloads the products block with initBlockData(true).
        switch (requestCode) {
            case Constants.START_ACCOUNT_DETAIL_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_DEBIT_DETAIL_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_CREDIT_DETAIL_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_CARD_DETAIL_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_OPERATION_LIST_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_OPERATION_LIST_SCREEN:
                        // The variable is declared again in each case; that compiles only because
                        // of the braces-free switch scoping rules in Java, so a shared declaration
                        // across cases would clash.
                        MyProductBlockView myProductBlockView = ((MyProductBlockView) getBlockByClass(MyProductBlockView.class));
                        if (myProductBlockView != null) myProductBlockView.initBlockData(true);
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_PAYMENT_CATEGORY_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_PAYMENT_CATEGORY_SCREEN:
                        MyProductBlockView myProductBlockView = ((MyProductBlockView) getBlockByClass(MyProductBlockView.class));
                        if (myProductBlockView != null) myProductBlockView.initBlockData(true);
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_QR_CATEGORY_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_QR_CATEGORY_SCREEN:
                        MyProductBlockView myProductBlockView = ((MyProductBlockView) getBlockByClass(MyProductBlockView.class));
                        if (myProductBlockView != null) myProductBlockView.initBlockData(true);
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_TEMPLATE_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_TEMPLATE_SCREEN:
                        MyProductBlockView myProductBlockView = ((MyProductBlockView) getBlockByClass(MyProductBlockView.class));
                        if (myProductBlockView != null) myProductBlockView.initBlockData(true);
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_FAVORITE_PROVIDER_LIST_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_FAVORITE_PROVIDER_LIST_SCREEN:
                        MyProductBlockView myProductBlockView = ((MyProductBlockView) getBlockByClass(MyProductBlockView.class));
                        if (myProductBlockView != null) myProductBlockView.initBlockData(true);
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_CLIENT_TRANSFER_MAIN_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_CLIENT_TRANSFER_MAIN_SCREEN:
                        MyProductBlockView myProductBlockView = ((MyProductBlockView) getBlockByClass(MyProductBlockView.class));
                        if (myProductBlockView != null) myProductBlockView.initBlockData(true);
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_REQUEST_MONEY_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_REQUEST_MONEY_SCREEN:
                        MyProductBlockView myProductBlockView = ((MyProductBlockView) getBlockByClass(MyProductBlockView.class));
                        if (myProductBlockView != null) myProductBlockView.initBlockData(true);
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_BANK_OFFERS_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case com.ralrarex.azbuka.app.Constants.START_PERSONAL_OFFICE_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            // Any result from onboarding, including a back press, continues startup with the
            // update check; the field is used directly, not through getPresenter.
            case Constants.START_ON_BOARDING_SCREEN:
                presenter.checkUpdate();
                break;
            case Constants.START_UPDATE_APP_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_UPDATE_APP_SUCCESS_SCREEN:
                        // Install the downloaded update package
                        if (data != null && data.getExtras() != null) {
                            String filePath = data.getExtras().getString("UPDATE_APP_FILE_PATH");
                            File file = new File(filePath);
                            if (file.exists()) {
                                Uri apkUri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    apkUri = FileProvider.getUriForFile(getContext(),
                                            FieldConverter.getString(R.string.file_provider_authority), file);
                                } else apkUri = Uri.fromFile(file);
                                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                if (getActivity() instanceof DrawerMenuActivity)
                                    ((DrawerMenuActivity) getActivity()).finishApp();
                            } else Toast.makeText(getContext(),
                                    FieldConverter.getString(R.string.update_app_file_not_exist), Toast.LENGTH_LONG).show();
                        } else
                            Toast.makeText(getContext(), FieldConverter.getString(R.string.message_universal_error), Toast.LENGTH_LONG).show();
                        break;
                    // Declining the update inside the download screen continues with the public
                    // notification check, the same step the update dialog's cancel path takes.
                    case Constants.RESULT_UPDATE_APP_CANCELED_SCREEN:
                        checkPubNotification();
                        break;
                }
                break;
        }
    }

    /**
     * Creates the view for a block type and wires only the listeners that block uses: offers also
     * report visibility, ATMs also send map clicks, products also get the child fragment manager,
     * session-end and tab listeners, and the function block reports through the functional
     * listener only. Unknown types return null.
     */
    private BaseBlock getBlockByType(Block block) {
        switch (block.getBlockType()) {
            case 1:
                BaseBlock baseOffersBlock = new OffersBlockView(resolveContext(), block);
                baseOffersBlock.setBlockPressListener(this);
                baseOffersBlock.setBlockVisibleListener(this);
                return baseOffersBlock;
            case 2:
                BaseBlock baseNewsBlock = new NewsBlockView(resolveContext(), block);
                baseNewsBlock.setBlockPressListener(this);
                return baseNewsBlock;
            case 3:
                BaseBlock baseExchangeBlock = new ExchangeBlockView(resolveContext(), block);
                baseExchangeBlock.setBlockPressListener(this);
                return baseExchangeBlock;
            case 4:
                AtmBlockView atmBlockView = new AtmBlockView(resolveContext(), block);
                atmBlockView.setAtmClickCallback(this);
                atmBlockView.setBlockPressListener(this);
                return atmBlockView;
            case 5:
                MyProductBlockView myProductBlockView = new MyProductBlockView(resolveContext(), block);
                myProductBlockView.setBlockPressListener(this);
                myProductBlockView.setFragmentManagerListener(getChildFragmentManager());
                myProductBlockView.setBlockUnAuthorizedListener(this);
                myProductBlockView.setOnTabSelectedListener(this);
                return myProductBlockView;
            case 6:
                BaseBlock baseFunctionBlock = new FunctionBlockView(resolveContext(), block);
                baseFunctionBlock.setFunctionalBlockPressListener(this);
                return baseFunctionBlock;
        }
        return null;
    }

    /**
     * Lazily creates and attaches a presenter, so every caller gets one that is attached to this
     * view even after tearDown cleared the field.
     */
    private IAuthorizedContract.Presenter getPresenter() {
        if (presenter == null) presenter = new AuthorizedPresenter();
        if (!presenter.isViewAttached()) presenter.attachView(this);
        return presenter;
    }

    private void setListeners() {
        // The shake listener reloads the products block each time the detector fires, if that
        // block is present.
        mSensorManager = (SensorManager) getBaseActivity().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        // Shaking the device reloads the products block
        mShakeDetector.setOnShakeListener(count -> {
            Log.i("Shake Event", "Shake event");
            MyProductBlockView blockView = (MyProductBlockView) getBlockByClass(MyProductBlockView.class);
            if (blockView != null) blockView.initBlockData(true);
        });
        // The first scroll away from the top while the offers block is partly visible sends the
        // show-offer event once; the null check covers callbacks that arrive after the view is
        // gone.
        svBlockContent.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!isVisibleOffer && svBlockContent != null) {
                if (svBlockContent.getScrollY() != 0 && getBlockByClass(OffersBlockView.class) != null
                        && isVisibleView(getBlockByClass(OffersBlockView.class))) {
                    isVisibleOffer = true;
                    getPresenter().sendShowOfferEvent();
                }
            }
        });
    }

    /**
     * Uses the in-process broadcast manager, so only broadcasts sent inside this app with the
     * "intent_action_sms" action reach the receiver.
     */
    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Posted to run after the current UI work; the isAdded and null checks stop it from touching
     * the layout once the fragment is detached.
     */
    private void goneSrl() {
        srlBlock.post(() -> {
            if (isAdded() && srlBlock != null) srlBlock.setRefreshing(false);
        });
    }

    @Override
    public void deleteAllViews() {
        if (llAuthorizedBlockContainer != null && llAuthorizedBlockContainer.getChildCount() > 0)
            llAuthorizedBlockContainer.removeAllViews();
    }

    /**
     * Returns the first child whose class is exactly the one given, so subclasses never match; it
     * returns null when the container is missing or holds no such block.
     */
    private View getBlockByClass(Class clazz) {
        if (llAuthorizedBlockContainer != null) {
            int count = llAuthorizedBlockContainer.getChildCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    View child = llAuthorizedBlockContainer.getChildAt(i);
                    if (child.getClass() == clazz) return child;
                }
            }
        }
        return null;
    }

    /**
     * True when any part of the view is on screen; getLocalVisibleRect fills r with that visible
     * part. A null view counts as not visible.
     */
    private boolean isVisibleView(View currentView) {
        if (currentView != null) {
            Rect r = new Rect();
            llAuthorizedBlockContainer.getHitRect(r);
            return currentView.getLocalVisibleRect(r);
        } else return false;
    }

    private void scrollToTop(long delay) {
        // A Handler created on the main thread posts the scroll there, after the delay in
        // milliseconds; the null check covers the view being destroyed before the delay ends.
        Handler mHandler = new Handler();
        mHandler.postDelayed(() -> {
            if (svBlockContent != null) svBlockContent.scrollTo(0, 0);
        }, delay);
    }
}
