/*
 * Shows the bank offers as a vertical list and carries out the navigation the presenter asks for.
 * Once the view exists, the adapter is built first and then the presenter's onCreate runs, so data
 * from a restore or a load has somewhere to land; adapter clicks go back to the presenter, which
 * picks one of the open methods here. The list is hidden while loading and after an error, and
 * shown on completion. Screens started with a request code report back through onActivityResult,
 * where an exit or logout result ends the session.
 */
package com.melrinia.rncbbeta.main.bankoffers.offers.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.azbuka.personal_office.view.PersonalOfficeActivity;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.bankoffer.BankOfferDataObject;
import com.melrinia.rncbbeta.dataclasses.bankoffer.BankOfferNew;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.view.CardPrivilegeActivity;
import com.melrinia.rncbbeta.main.bankoffers.dearpeople.view.DearPeopleActivity;
import com.melrinia.rncbbeta.main.bankoffers.insurrance.view.InsuranceActivity;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.view.LegalSupportInfoActivity;
import com.melrinia.rncbbeta.main.bankoffers.offers.IBankOffersContract;
import com.melrinia.rncbbeta.main.bankoffers.offers.adapter.BankOffersAdapter;
import com.melrinia.rncbbeta.main.bankoffers.offers.presenter.BankOffersPresenter;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.view.OpenAccountBankOfferActivity;
import com.melrinia.rncbbeta.main.bankoffers.privileges.view.PrivilegesActivity;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.view.TaxRecoupmentnfoActivity;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.view.OpenVirtualCardActivity;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.view.NewDebitListActivity;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListActivity;
import com.melrinia.rncbbeta.main.tour_bonus.info.view.TourBonusInfoActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class BankOffersFragment extends BaseMvpFragment implements IBankOffersContract.View, BankOffersAdapter.OnOfferClickListener {
    /**
     * Also returned from createProgressView, so the base class's loading and error states are
     * drawn in it.
     */
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Filled by injection; getPresenter covers the case where injection has not set it.
     */
    @Inject
    IBankOffersContract.Presenter presenter;
    /**
     * Returns a presenter with this fragment attached, building one directly when the field is
     * null and attaching only when no view is attached yet, so any callback can use it.
     */
    private IBankOffersContract.Presenter getPresenter(){
        if (presenter==null){
            presenter =new BankOffersPresenter();
        }
        if (!presenter.isViewAttached()){
            presenter.attachView(this);
        }
        return presenter;
    }


    @BindView(R.id.rv_bank_offers)
    RecyclerView rvBankOffers;
    /**
     * Null until initAdapter runs; initView drops data that arrives before then.
     */
    private BankOffersAdapter bankOffersAdapter;

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Retrying from the error state simply reruns the offers request.
        getPresenter().getOffers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_offers;
    }

    @Override
    protected void setUp() {
        // Paired with tearDown, which detaches the view again.
        getPresenter().attachView(this);

    }

    @Override
    protected void tearDown() {
        getPresenter().detachView();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }


    @Override
    public void openDebitScreen() {
        // Started with a request code so that exit and logout results come back to
        // onActivityResult.
        getScreenCreator().startActivity(this, getBaseActivity(), NewDebitListActivity.class, Constants.START_NEW_DEBIT_LIST_SCREEN);
    }

    @Override
    public void openCardScreen() {
        getScreenCreator().startActivity(this, getActivity(), OpenVirtualCardActivity.class, Constants.START_OPEN_VIRTUAL_CARD_SCREEN);
    }


    @Override
    public void openCardPrivilegeScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), CardPrivilegeActivity.class);

    }


    @Override
    public void openInsuranceScreen() {
        getScreenCreator().startActivity(getBaseActivity(), InsuranceActivity.class);

    }

    @Override
    public void openLegalSupportScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), LegalSupportInfoActivity.class, Constants.START_LEGAL_SUPPORT_INFO_SCREEN);
    }

    @Override
    public void openAzbukaScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), PersonalOfficeActivity.class, com.ralrarex.azbuka.app.Constants.START_PERSONAL_OFFICE_SCREEN);
    }

    @Override
    public void completeLoading() {
        // After the base class finishes loading, the list is shown again; startLoading and both
        // errorLoading overloads hide it.
        super.completeLoading();
        rvBankOffers.setVisibility(View.VISIBLE);
    }

    @Override
    public void openTaxRecoupmentScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), TaxRecoupmentnfoActivity.class, Constants.START_TAX_RECOUPMENT_INFO_SCREEN);

    }

    @Override
    public void openTourBonusScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), TourBonusInfoActivity.class, Constants.START_TOUR_BONUS_INFO_SCREEN);

    }


    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        rvBankOffers.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter's onCreate, because a restore may call
        // initView at once and initView ignores data while the adapter is null.
        initAdapter();
        getPresenter().onCreate(savedInstanceState);


    }

    @Override
    public String getFragmentTag() {
        return BankOffersFragment.class.getName();
    }


    @Override
    public void initView(BankOfferDataObject offers) {
        // Offers delivered before initAdapter are dropped, not queued.
        if (bankOffersAdapter != null){
            bankOffersAdapter.setData(offers);
        }

    }

    private void initAdapter() {
        // This fragment becomes the adapter's click listener, forwarding taps to the presenter.
        bankOffersAdapter = new BankOffersAdapter(resolveContext());
        LinearLayoutManager llManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvBankOffers.setLayoutManager(llManager);
        rvBankOffers.setAdapter(bankOffersAdapter);
        bankOffersAdapter.setOnOfferClickListener(this);
    }


    @Override
    public void offerClicked(BankOfferNew offer) {
        getPresenter().offerClicked(offer);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter saves first; it writes to StateManager, not to outState.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every handled request code reacts the same way: RESULT_EXIT logs out, RESULT_LOGOUT
        // calls unAuthorized; other results and unlisted codes do nothing.
        switch (requestCode) {
            case Constants.START_NEW_DEBIT_LIST_SCREEN:
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;

            case com.ralrarex.azbuka.app.Constants.START_PERSONAL_OFFICE_SCREEN:
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
            case Constants.START_OPEN_VIRTUAL_CARD_SCREEN:
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
	    	 case Constants.START_LEGAL_SUPPORT_INFO_SCREEN:
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
             break;
            case Constants.START_OFFER_LIST_SCREEN:
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
            case Constants.START_TAX_RECOUPMENT_INFO_SCREEN:
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
            case Constants.START_TOUR_BONUS_INFO_SCREEN:
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;

        }
    }

    @Override
    public void skroll() {
        // Nudges the list down by 30 pixels without touching its data.
        rvBankOffers.scrollBy(0, 30);

    }
    private void openPlayMarket(String packageName) {
        // Tries the store app's own scheme first; if no activity can handle it, the same store
        // page is opened over https instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
        catch ( ActivityNotFoundException e ) {
            startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void openMirPay() {
        // A null launch intent means no launchable package is installed, so the store page is
        // opened; an ActivityNotFoundException while starting it leads to the store page too.
        PackageManager packageManager = getBaseActivity().getPackageManager();
        try{
            @Nullable Intent intentVashBonus = packageManager.getLaunchIntentForPackage("ru.nspk.mirpay");
            if (intentVashBonus == null) {
                openPlayMarket("ru.nspk.mirpay");
            } else {
                intentVashBonus.addCategory(Intent.CATEGORY_LAUNCHER);
                getBaseActivity().startActivity(intentVashBonus);
            }
        } catch ( ActivityNotFoundException ex ) {
            openPlayMarket("ru.nspk.mirpay");
        }

    }

    @Override
    public void openVashBonusApp() {
        // Same launch-or-fallback pattern as openMirPay, but the fallback is a fixed web page in a
        // custom tab rather than the store.
        PackageManager packageManager = getBaseActivity().getPackageManager();
        try{
            @Nullable Intent intentVashBonus = packageManager.getLaunchIntentForPackage("ru.rncb.app.yourbonus");
            if (intentVashBonus == null) {
                openWebScreen("https://www.bank.example/apps/");
            } else {
                intentVashBonus.addCategory(Intent.CATEGORY_LAUNCHER);
                getBaseActivity().startActivity(intentVashBonus);
            }
        } catch ( ActivityNotFoundException ex ) {
            openWebScreen("https://www.bank.example/apps/");
        }
    }

    @Override
    public void openRncbCoinApp() {
        // Same pattern again, falling back to a fixed web page when the package cannot be
        // launched.
        PackageManager packageManager = getBaseActivity().getPackageManager();
        try{
            @Nullable Intent intentVashBonus = packageManager.getLaunchIntentForPackage("ru.rncb.app.coins");
            if (intentVashBonus == null) {
                openWebScreen("https://www.bank.example/fizicheskkim-litsam/monety-iz-dragotsennykh-metallov/");
            } else {
                intentVashBonus.addCategory(Intent.CATEGORY_LAUNCHER);
                getBaseActivity().startActivity(intentVashBonus);
            }
        } catch ( ActivityNotFoundException ex ) {
            openWebScreen("https://www.bank.example/fizicheskkim-litsam/monety-iz-dragotsennykh-metallov/");
        }
    }

    @Override
    public void openWebScreen(String url) {
        // Every web destination of this screen, including the prefilled loan form, opens through
        // custom tabs with resolveContext().
        Utils.openInCustomTabs(url, resolveContext());
    }

    @Override
    public void openOpenAccountBankOfferScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), OpenAccountBankOfferActivity.class);

    }

    @Override
    public void openPrivilegesScreen(String id) {
        Bundle args = new Bundle();
        // The category name from the offer is passed under this key.
        args.putString("PrivilegesActivity.PROVIDER_ID", id);
        getScreenCreator().startActivity(this, getBaseActivity(), PrivilegesActivity.class, args);
    }

    @Override
    public void openDearPeopleScreen(String id) {
        Bundle args = new Bundle();
        args.putString("DearPeopleActivity.PROVIDER_ID", id);
        getScreenCreator().startActivity(this, getBaseActivity(), DearPeopleActivity.class, args);

    }

    @Override
    public void openOfferListScreen() {
        Bundle args = new Bundle();
        // The list is opened filtered to the user's own offers, with a request code so that exit
        // and logout results come back here.
        args.putBoolean("OfferListActivity.IS_ONLY_MY",true);
        getScreenCreator().startActivity(this, getBaseActivity(), OfferListActivity.class,args,Constants.START_OFFER_LIST_SCREEN);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The list stays hidden until completeLoading shows it.
        rvBankOffers.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException throwable) {
        super.errorLoading(throwable);
        // Like the message overload, a request failure hides the list behind the error state.
        rvBankOffers.setVisibility(View.GONE);
    }

}
