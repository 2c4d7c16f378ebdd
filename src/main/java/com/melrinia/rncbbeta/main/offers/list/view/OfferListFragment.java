/*
 * The view side of the offer list binds its views, shows the offers in a RecyclerView through the
 * injected adapter, and forwards clicks, item-loaded callbacks and retries to the presenter.
 * Arguments reach the presenter in onCreate, before onViewCreated calls presenter.onCreate, which
 * then loads, restores or redirects. getPresenter creates and attaches a presenter on demand when
 * none is held or it is detached, and tearDown detaches it and drops it. Loading hides the content
 * container, success shows it and any error hides it again.
 */
package com.melrinia.rncbbeta.main.offers.list.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.offers.list.IOfferListContract;
import com.melrinia.rncbbeta.main.offers.list.adapter.OfferListAdapter;
import com.melrinia.rncbbeta.main.offers.list.presenter.OfferListPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Контроллер фрагмента
 */

public class OfferListFragment extends BaseMvpFragment implements IOfferListContract.View {

    public static final String OFFER_ID = "OfferListFragment.OFFER_ID";
    public static final String IS_ONLY_MY = "OfferListFragment.IS_ONLY_MY";

    @BindView(R.id.v_empty_list)
    View vEmptyList;
    @BindView(R.id.rv_offer_list)
    RecyclerView rvOfferList;
    @BindView(R.id.rl_offer_content)
    RelativeLayout rlOfferContent;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @Inject
    IOfferListContract.Presenter presenter;
    @Inject
    OfferListAdapter offerListAdapter;

    private void getArgs() {
        if (getArguments() != null) {
            // The values travel as varargs and are unpacked by position in
            // OfferListPresenter.setArguments: the id first, then the flag.
            getPresenter().setArguments(getArguments().getLong(OFFER_ID),
                    getArguments().getBoolean(IS_ONLY_MY));
        }
    }

    private IOfferListContract.Presenter getPresenter() {
        // After tearDown has nulled the field, a new presenter is built directly here instead of
        // being injected.
        if (presenter == null) {
            presenter = new OfferListPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void initAdapters() {
        rvOfferList.setLayoutManager(
                new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        rvOfferList.setAdapter(offerListAdapter);
    }

    private void setListeners() {
        // Both callbacks go through getPresenter, so a detached presenter is reattached before it
        // is used.
        offerListAdapter.setOnItemClickListener(position -> getPresenter().showOfferDetailScreen(position));
        offerListAdapter.setOnItemLoadedListener((position) -> getPresenter().sendLoadedOfferItemAction(position));
    }

    @Override
    protected void injectDependencies(FragmentComponent frgComponent) {
        frgComponent.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rlOfferContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offer_list;
    }

    /**
     * A retry repeats the request variant chosen from the presenter's isOnlyMy flag and the
     * current token.
     */
    @Override
    protected void onRetry2() {
        getPresenter().loadOffers();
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
        // The field is nulled so that the next getPresenter call builds and attaches a fresh
        // presenter.
        presenter = null;
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        rlOfferContent.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException throwable) {
        super.errorLoading(throwable);
        rlOfferContent.setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return OfferListFragment.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void openOfferDetailScreen(long id) {
        // The offer id is put into a fixed web address, which opens in Custom Tabs.
        Utils.openInCustomTabs(String.format("https://appweb.bank.example/web/product/%s", String.valueOf(id)), resolveContext());
    }

    @Override
    public void setOfferData(ArrayList<Offer> offerList) {
        // Only a non-empty list reaches the adapter. A null or empty list leaves the adapter's
        // previous items in place, but hides the RecyclerView and shows the empty view.
        if (offerList != null && offerList.size() != 0) {
            offerListAdapter.setData(offerList);
        }
        vEmptyList.setVisibility(
                offerList != null && offerList.size() != 0 ? View.GONE : View.VISIBLE);
        rvOfferList.setVisibility(
                offerList != null && offerList.size() != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        logoutDialog.setOnResultListener(new LogoutDialog.OnDialogResultListener() {
            @Override
            public void onResultDialog(int resultCode) {
                // Only result code -1 is acted on: the dialog is dismissed, the stored
                // "push_token" is removed and then the inherited unAuthorized() runs.
                if (resultCode == -1) {
                    logoutDialog.dismiss();
                    AppStorage.removeDataByKey("push_token", resolveContext());
                    unAuthorized();
                }
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showOfferDetailScreen(long id) {
        // Used when the screen was opened for one offer: that offer opens and the host activity
        // finishes, so the list is never shown.
        openOfferDetailScreen(id);
        getBaseActivity().finish();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        rlOfferContent.setVisibility(View.GONE);
    }
}
