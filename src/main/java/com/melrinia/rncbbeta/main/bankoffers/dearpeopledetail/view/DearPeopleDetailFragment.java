/*
 * Shows the offer's terms with three buttons: call the service, open its site, and pay. The
 * provider ID from the arguments is passed to the presenter in onCreate, before any click can
 * happen. The pay button and onRetry2 both go to confirmClicked, and the presenter answers through
 * openPayment, which starts the payment screen with the provider. The presenter is injected, but
 * getPresenter builds one and attaches this view when needed, and tearDown detaches it and drops
 * it.
 */
package com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.IDearPeopleDetailContract;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.presenter.DearPeopleDetailPresenter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.rest.Urls;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomTypefaceSpan;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * The offer's terms with a call to the service, its site, and the payment for it.
 */
public class DearPeopleDetailFragment extends BaseMvpFragment implements IDearPeopleDetailContract.View {

    /**
     * Must match the key DearPeopleDetailActivity writes the provider ID under.
     */
    public static final String PROVIDER_ID = "DearPeopleDetailFragment.PROVIDER_ID";

    @Inject
    IDearPeopleDetailContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter also attaches this view to the presenter here, before the layout exists.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getString(PROVIDER_ID));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_dear_people_description)).setText(Utils.makeSpan(new CustomTypefaceSpan("",
                Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf")), R.string.dear_people_description_1));
        // ACTION_DIAL only fills in the number in the dialer; the user still places the call.
        view.findViewById(R.id.btn_dear_people_call).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(Urls.DEAR_PEOPLE_PHONE))));
        view.findViewById(R.id.btn_dear_people_site).setOnClickListener(v ->
                Utils.openInCustomTabs(Urls.DEAR_PEOPLE_DETAILS, resolveContext()));
        view.findViewById(R.id.btn_dear_people_pay).setOnClickListener(v -> getPresenter().confirmClicked());
    }

    /**
     * Builds a presenter when injection has not set one or tearDown has cleared it, and attaches
     * this view whenever it is detached, so callers always get an attached presenter.
     */
    private IDearPeopleDetailContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new DearPeopleDetailPresenter();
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
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // The null check covers a teardown before any presenter was made; clearing the field makes
        // the next getPresenter build a new one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dear_people_detail_fragment;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
        // Retrying sends the same provider request again.
        getPresenter().confirmClicked();
    }

    @Override
    public String getFragmentTag() {
        // The full class name is used as the tag, so it also includes the package.
        return DearPeopleDetailFragment.class.getName();
    }

    @Override
    public void openPayment(PaymentProvider provider) {
        Bundle bundle = new Bundle();
        // The provider is passed as a parcelable, and the payment screen is started with
        // START_PAYMENT_EXECUTE_SCREEN as the request code.
        bundle.putParcelable("PaymentExecuteActivity.PROVIDER", provider);
        getScreenCreator().startActivity(this, getBaseActivity(), PaymentExecuteActivity.class, bundle, Constants.START_PAYMENT_EXECUTE_SCREEN);
    }
}
