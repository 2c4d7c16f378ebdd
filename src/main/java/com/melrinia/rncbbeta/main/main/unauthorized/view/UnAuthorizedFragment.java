/*
 * Shows the signed-out home screen. It forwards lifecycle, refresh and click events to the
 * presenter and, as the presenter calls back, builds one view per block into a vertical container.
 * Block type numbers pick the block view class, and the same numbers route item and see-all
 * presses to web pages or list activities. Auth screens start with request codes, and
 * onActivityResult passes their results to the host DrawerMenuActivity. While resumed it listens
 * for local SMS broadcasts and EventBus GPS events; a GPS event goes through the presenter and
 * comes back to getLocation, which updates the ATM block.
 */
package com.melrinia.rncbbeta.main.main.unauthorized.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.block.BaseBlock;
import com.melrinia.rncbbeta.base.block.IBlockPressListener;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.news.News;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.location.CustomLocationListener;
import com.melrinia.rncbbeta.location.CustomLocationRequestBuilder;
import com.melrinia.rncbbeta.location.CustomMvpLocationFragment;
import com.melrinia.rncbbeta.main.atm.main.view.AtmActivity;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.view.AttachDeviceMainActivity;
import com.melrinia.rncbbeta.main.authorization.signin.view.SignInActivity;
import com.melrinia.rncbbeta.main.block.atm.callback.IAtmClickCallback;
import com.melrinia.rncbbeta.main.block.atm.view.AtmBlockView;
import com.melrinia.rncbbeta.main.block.auth.AuthBlockView;
import com.melrinia.rncbbeta.main.block.exhange.view.ExchangeBlockView;
import com.melrinia.rncbbeta.main.block.news.view.NewsBlockView;
import com.melrinia.rncbbeta.main.block.offers.view.OffersBlockView;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view.AttachChildDeviceMainActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.view.ChildSignInActivity;
import com.melrinia.rncbbeta.main.main.unauthorized.IUnAuthorizedContract;
import com.melrinia.rncbbeta.main.main.unauthorized.presenter.UnAuthorizedPresenter;
import com.melrinia.rncbbeta.main.news.list.view.NewsListActivity;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListActivity;
import com.melrinia.rncbbeta.main.tour_bonus.info.view.TourBonusInfoActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.gps.GpsOnEvent;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.gms.location.LocationRequest;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UnAuthorizedFragment extends CustomMvpLocationFragment implements IUnAuthorizedContract.View,
        SwipeRefreshLayout.OnRefreshListener, IBlockPressListener, IAtmClickCallback {

    /**
     * Set by the members injector; getPresenter builds one directly when injection has not run or
     * tearDown has cleared it.
     */
    @Inject
    IUnAuthorizedContract.Presenter presenter;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.srl_block)
    CustomSwipeToRefresh srlBlock;
    @BindView(R.id.ll_unauthorized_block_container)
    LinearLayout llUnauthorizedBlockContainer;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Acts only on the "intent_action_sms" action, only when extras are present, and only when the
     * push flag is true; it then shows the body as a snackbar on a DrawerMenuActivity host. Other
     * intents are ignored.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_sms")) {
                if (intent.getExtras() != null) {
                    String senderNum = intent.getStringExtra("key_sms_message");
                    String message = intent.getStringExtra("key_sms_body");
                    boolean isPush = intent.getBooleanExtra("key_sms_is_push", false);
                    if (isPush) {
                        if (getActivity() != null && getActivity() instanceof DrawerMenuActivity) {
                            ((DrawerMenuActivity) getActivity()).showSnackbar(message);
                        }
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unauthorized;
    }

    /**
     * Every caller gets a presenter with this fragment attached: one is created when the field is
     * null, then the view is attached if it is not yet.
     */
    private IUnAuthorizedContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new UnAuthorizedPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return UnAuthorizedFragment.class.getName();
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void setUp() {
        // getPresenter has already attached the view, so the inner check only repeats that
        // guarantee.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // The presenter is detached before views are removed, and the field is nulled so that the
        // next getPresenter builds and attaches a new presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        deleteAllViews();
        presenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both receivers are registered only while resumed and released in onPause. EventBus
        // rejects a second registration of the same subscriber, so this pairing must stay
        // balanced.
        registerReceiver();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterReceiver();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing the bundle through lets the presenter choose between a fresh load and a replay
        // of the saved list.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter saves its block list before the base class saves fragment state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The same accent color fills all four slots, so the refresh spinner does not cycle
        // colors.
        srlBlock.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);
        srlBlock.setOnRefreshListener(this);
    }

    @Override
    public void addBlock(Block block, int position) {
        // Unknown block types come back null and are skipped, with no placeholder added.
        RelativeLayout layout = getBlockByType(block);
        if (layout != null) {
            // The view is added before its params are read, because adding to a LinearLayout gives
            // it LinearLayout.LayoutParams, which the cast below depends on.
            llUnauthorizedBlockContainer.addView(layout);
            // Every block but the first gets a 6 dp top margin converted to pixels; on a display
            // with density 2.0 that is 12 px.
            if (position != 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                params.setMargins(0,
                        ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                6,
                                resolveContext().getResources().getDisplayMetrics())),
                        0,
                        0);
                layout.setLayoutParams(params);
            }
        }
    }

    @Override
    public void addOpenCredit() {
        // Inflating against the container without attaching gives the view layout params from the
        // container type; it is added right after. Clicks go through the presenter, which chooses
        // what to open.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_open_credit, llUnauthorizedBlockContainer, false);
        view.setOnClickListener(v -> getPresenter().openCreditClick());
        llUnauthorizedBlockContainer.addView(view);
    }

    @Override
    public void addTourBonus() {
        // Built the same way as the credit entry; a click reaches openTourBonusScreen through the
        // presenter.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tour_bonus, llUnauthorizedBlockContainer, false);
        view.setOnClickListener(v -> getPresenter().tourBonusClick());
        llUnauthorizedBlockContainer.addView(view);
    }

    // 1 offers, 2 news, 3 exchange, 4 ATM, 7 authorization
    private BaseBlock getBlockByType(Block block) {
        BaseBlock baseBlock;
        // Each block gets this fragment as its press listener, and the ATM block also gets it as
        // its ATM click callback. Any type outside 1, 2, 3, 4 and 7 returns null.
        switch (block.getBlockType()) {
            case 1:
                baseBlock = new OffersBlockView(resolveContext(), block);
                baseBlock.setBlockPressListener(this);
                return baseBlock;
            case 2:
                baseBlock = new NewsBlockView(resolveContext(), block);
                baseBlock.setBlockPressListener(this);
                return baseBlock;
            case 4:
                AtmBlockView atmBlockView = new AtmBlockView(resolveContext(), block);
                atmBlockView.setAtmClickCallback(this);
                atmBlockView.setBlockPressListener(this);
                return atmBlockView;
            case 3:
                baseBlock = new ExchangeBlockView(resolveContext(), block);
                baseBlock.setBlockPressListener(this);
                return baseBlock;
            case 7:
                baseBlock = new AuthBlockView(resolveContext(), block);
                baseBlock.setBlockPressListener(this);
                return baseBlock;
            default:
                return null;
        }
    }

    private AtmBlockView getAtmBlock() {
        // Returns the first ATM block among the container's direct children, or null when there is
        // none.
        int count = llUnauthorizedBlockContainer.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View view = llUnauthorizedBlockContainer.getChildAt(i);
                if (view instanceof AtmBlockView) {
                    return (AtmBlockView) view;
                }
            }
        }
        return null;
    }

    private AuthBlockView getAuthBlock() {
        // Returns the first authorization block among the container's direct children, or null
        // when there is none.
        int count = llUnauthorizedBlockContainer.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View view = llUnauthorizedBlockContainer.getChildAt(i);
                if (view instanceof AuthBlockView) {
                    return (AuthBlockView) view;
                }
            }
        }
        return null;
    }

    private void goneSrl() {
        // Posting defers the spinner stop until after pending layout work. The runnable may run
        // after the fragment has been removed, so isAdded and the null check guard it.
        srlBlock.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    if (srlBlock != null)
                        srlBlock.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Each block reloads its own data; the presenter does not reload the list, so a
        // pull-to-refresh never adds or removes blocks.
        int count = llUnauthorizedBlockContainer.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View view = llUnauthorizedBlockContainer.getChildAt(i);
                if (view instanceof BaseBlock) {
                    ((BaseBlock) view).refreshBlockData();
                }
            }
        }
        // The spinner is stopped right after the refresh calls start, not when the blocks finish
        // loading.
        goneSrl();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The list is hidden while the progress view is shown; completeLoading shows it again.
        srlBlock.setVisibility(View.GONE);
    }

    @Override
    public void showSettings() {
        locationDelegate.openLocationSettings();
    }

    @Override
    public void showPermissions() {
        requestPermissions();
    }

    @Override
    public void tryGetLocation(CustomLocationListener locationListener) {
        setLocationListener(locationListener);
        // Balanced-power updates every 5000 ms. The listener is stored before the request so that
        // results reach it.
        LocationRequest locationRequest = LocationRequest
                .create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(5000)
                .setFastestInterval(5000);
        // The builder is given 3000 as its fallback-to-last-location time.
        requestLocation(new CustomLocationRequestBuilder()
                .setLocationRequest(locationRequest)
                .setFallBackToLastLocationTime(3000)
                .build());
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // The list becomes visible again, and any refresh spinner left running is stopped.
        srlBlock.setVisibility(View.VISIBLE);
        goneSrl();
    }

    @Override
    public void errorLoading(RequestDataException requestDataException) {
        super.errorLoading(requestDataException);
        // On failure the list stays hidden while the base class shows the error, and the spinner
        // is stopped.
        srlBlock.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        // Same handling as the exception variant, for the plain message the presenter sends on
        // load failure.
        srlBlock.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void deleteAllViews() {
        // The null check is needed because tearDown calls this, and the bound container may
        // already be gone by then.
        if (llUnauthorizedBlockContainer != null && llUnauthorizedBlockContainer.getChildCount() > 0) {
            llUnauthorizedBlockContainer.removeAllViews();
        }
    }

    @Override
    protected void onRetry2() {
        // A retry from the error state repeats the full database load through the presenter.
        getPresenter().loadBlockData();
    }

    private void registerReceiver() {
        // A new local manager is fetched on each resume, so broadcasts are received only from
        // within the app's process.
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unRegisterReceiver() {
        // Depends on registerReceiver having run in onResume, which sets localBroadcastManager.
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    // request codes: 1005 sign in, 1000 attach device, 1132 child attach device, 1137 child sign in
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results act only when the host is a DrawerMenuActivity. Sign-in and child sign-in
        // success call authSuccess. Device and child device attachment call bindingSuccess(false).
        // The attach demo result also counts as authSuccess. The two attempt-count errors call
        // unBinding or unBindingChild. Other codes and results are ignored.
        switch (requestCode) {
            case Constants.START_SIGN_IN_ACTIVITY:
                if (resultCode == Constants.RESULT_SIGN_IN_ACTIVITY) {
                    if (getBaseActivity() instanceof DrawerMenuActivity) {
                        ((DrawerMenuActivity) getBaseActivity()).authSuccess();
                    }
                } else if (resultCode == Constants.RESULT_ATTACH_DEVICE_ERROR_ATTEMPT_COUNT) {
                    if (getBaseActivity() instanceof DrawerMenuActivity) {
                        ((DrawerMenuActivity) getBaseActivity()).unBinding();
                    }
                }
                break;
            case Constants.START_ATTACH_DEVICE_SCREEN:
                if (resultCode == Constants.RESULT_ATTACH_DEVICE_SCREEN) {
                    if (getBaseActivity() instanceof DrawerMenuActivity) {
                        ((DrawerMenuActivity) getBaseActivity()).bindingSuccess(false);
                    }
                }
                if (resultCode == Constants.RESULT_ATTACH_DEVICE_DEMO) {
                    if (getBaseActivity() instanceof DrawerMenuActivity) {
                        ((DrawerMenuActivity) getBaseActivity()).authSuccess();
                    }
                }
                break;
            case Constants.START_ATTACH_CHILD_DEVICE_SCREEN:
                if (resultCode == Constants.RESULT_ATTACH_CHILD_DEVICE_SCREEN) {
                    if (getBaseActivity() instanceof DrawerMenuActivity) {
                        ((DrawerMenuActivity) getBaseActivity()).bindingSuccess(false);
                    }
                }
                break;
            case Constants.START_CHILD_SIGN_IN_ACTIVITY:
                if (resultCode == Constants.RESULT_CHILD_SIGN_IN_ACTIVITY || resultCode == Constants.RESULT_CHILD_SIGN_IN_SUCCESS) {
                    if (getBaseActivity() instanceof DrawerMenuActivity) {
                        ((DrawerMenuActivity) getBaseActivity()).authSuccess();
                    }
                } else if (resultCode == Constants.RESULT_ATTACH_CHILD_DEVICE_ERROR_ATTEMPT_COUNT) {
                    if (getBaseActivity() instanceof DrawerMenuActivity) {
                        ((DrawerMenuActivity) getBaseActivity()).unBindingChild();
                    }
                }
        }
    }

    @Override
    public void getLocation() {
        // Nothing happens when no ATM block is in the container, for example when the list had no
        // type 4 block.
        AtmBlockView atmBlockView = getAtmBlock();
        if (atmBlockView != null) {
            atmBlockView.onGpsStatusChange();
        }
    }

    @Override
    public void showAuthScreen(boolean isUserSign) {
        // true opens sign-in with IS_NO_FIRST_AUTH set to false; false opens device attachment.
        // Both pass a request code so that the result comes back to onActivityResult.
        if (isUserSign) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SignInActivity.IS_NO_FIRST_AUTH", false);
            getScreenCreator().startActivity(this,
                    getBaseActivity(),
                    SignInActivity.class,
                    bundle,
                    Constants.START_SIGN_IN_ACTIVITY);
        } else {
            getScreenCreator().startActivity(this,
                    getBaseActivity(),
                    AttachDeviceMainActivity.class,
                    Constants.START_ATTACH_DEVICE_SCREEN);
        }
    }

    @Override
    public void showAuthChildScreen(boolean isUserSign) {
        // Mirrors showAuthScreen for the child flow, with the child sign-in and child attachment
        // request codes handled in onActivityResult.
        if (isUserSign) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ChildSignInActivity.IS_NO_FIRST_AUTH", false);
            getScreenCreator().startActivity(this,
                    getBaseActivity(),
                    ChildSignInActivity.class,
                    bundle,
                    Constants.START_CHILD_SIGN_IN_ACTIVITY);
        } else {

            getScreenCreator().startActivity(this,
                    getBaseActivity(),
                    AttachChildDeviceMainActivity.class,
                    Constants.START_ATTACH_CHILD_DEVICE_SCREEN);
        }
    }

    @Override
    public void openTourBonusScreen() {
        // Started without a request code, so onActivityResult has no case for it.
        getScreenCreator().startActivity(this, getBaseActivity(), TourBonusInfoActivity.class);
    }

    @Override
    public void openCreditWebViewScreen(String url) {
        Utils.openInCustomTabs(url, getContext());
    }

    @Override
    public void blockItemClickEvent(int blockType, Pair content) {
        // Type 7 opens the regular auth flow and type 8 the child auth flow. Types 1 and 2 cast
        // the pair value to Offer or News and open that item's page by id. Any other type does
        // nothing.
        switch (blockType) {
            case 7:
                getPresenter().openAuthScreen();
                break;
            case 1:
                Utils.openInCustomTabs(String.format("https://appweb.bank.example/web/product/%s", String.valueOf(((Offer) content.getValue()).getId())), resolveContext());
                break;
            case 2:
                Utils.openInCustomTabs(String.format("https://appweb.bank.example/web/news/%s", String.valueOf(((News) content.getValue()).getId())), resolveContext());
                break;
            case 8:
                getPresenter().openAuthChildScreen();
                break;
        }
    }

    @Override
    public void blockSeeAllPressEvent(int blockType) {
        // Opens the full list activity for offers, news, ATMs or exchange; other types, including
        // the authorization block, do nothing.
        switch (blockType) {
            case 1:
                getScreenCreator().startActivity(this, getBaseActivity(), OfferListActivity.class, Constants.START_OFFER_LIST_SCREEN);
                break;
            case 2:
                getScreenCreator().startActivity(this, getBaseActivity(), NewsListActivity.class, Constants.START_NEWS_LIST_SCREEN);

                break;
            case 4:
                getScreenCreator().startActivity(this, getBaseActivity(), AtmActivity.class, Constants.START_ATM_ACTIVITY);
                break;
            case 3:
                getScreenCreator().startActivity(this, getBaseActivity(), ExchangeActivity.class, Constants.START_EXCHANGE_ACTIVITY);
                break;
        }
    }

    @Override
    public void blockProductItemClickEvent(int blockType, int itemId, Pair content) {

    }

    @Override
    public void blockPressEvent(int blockType) {

    }

    @Subscribe
    public void onMessageEvent(GpsOnEvent event) {
        // GPS-on events arrive only while resumed. The presenter sends them straight back to
        // getLocation, which updates the ATM block.
        getPresenter().gpsEvent();
    }

}
