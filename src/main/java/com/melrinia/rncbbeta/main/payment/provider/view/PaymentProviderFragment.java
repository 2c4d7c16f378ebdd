/*
 * Shows the payment providers of one category as a vertical list and opens the next payment screen
 * for the chosen one. The fragment passes its arguments to the presenter in onCreate, builds the
 * adapter in onViewCreated, then starts the presenter, which sends data back through
 * setPaymentProviderData and the loading callbacks. A tapped row becomes a position the presenter
 * resolves, and showPaymentScreen then opens either the payment-execution screen or the money-send
 * screen. Every presenter call goes through getPresenter, which creates and attaches a presenter
 * when needed, and results from the two child screens are handled in onActivityResult.
 */
package com.melrinia.rncbbeta.main.payment.provider.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.moneysendnew.main.view.MoneySendNewActivity;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.main.payment.provider.IPaymentProviderContract;
import com.melrinia.rncbbeta.main.payment.provider.adapter.PaymentProviderAdapter;
import com.melrinia.rncbbeta.main.payment.provider.presenter.PaymentProviderPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.List;

import javax.inject.Inject;

public class PaymentProviderFragment extends BaseMvpFragment implements IPaymentProviderContract.View, PaymentProviderAdapter.OnItemClickListener {
    /**
     * Категория
     */
    public static final String CATEGORY = "PaymentProviderFragment.CATEGORY";
    /**
     * Счет откуда отправляем
     */
    public static final String SOURCE_PRODUCT = "PaymentProviderFragment.SOURCE_PRODUCT";
    /**
     * Сумма
     */
    public static final String SUM = "PaymentProviderFragment.SUM";
    /**
     * Создание шаблона {@code boolean}
     */
    public static final String CREATE_TEMPLATE_MODE = "PaymentProviderFragment.CREATE_TEMPLATE_MODE";


    //UI//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @BindView(R.id.v_empty_list)
    View vEmptyList;
    /**
     * These fields are filled by view binding after the layout is inflated and are null before
     * that and after unbinding.
     */
    @BindView(R.id.rv_payment_provider)
    RecyclerView rvPaymentProvider;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    @BindView(R.id.rl_payment_provider_content)
    RelativeLayout rlPaymentProviderContent;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Injected presenter; it can still be null if injection has not run, or after tearDown, so it
     * is read through getPresenter.
     */
    @Inject
    IPaymentProviderContract.Presenter presenter;

    //Adapter/////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private PaymentProviderAdapter mPaymentProvideAdapter;

    //SetUp TearDown///////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void setUp() {
        presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Nulling the field after detaching makes the next getPresenter call build and attach a
        // fresh presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    //Layout//////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_provider;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    //OnViewCreated////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter is built before the presenter starts, so it exists if the presenter sends
        // the list while starting.
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {
        // Only the row position is passed; the presenter looks up the provider and calls
        // showPaymentScreen.
        getPresenter().openPaymentScreen(position);
    }

    //OnCreate////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are handed over in onCreate, before onViewCreated starts the presenter, so it
        // has them when it loads.
        getArgs();
    }
    /**
     * Получение аргументов
     */
    private void getArgs() {
        if (getArguments() != null) {
            // Missing keys reach the presenter as null category and product, sum 0 and template
            // mode false.
            getPresenter().setArguments(getArguments().getParcelable(CATEGORY), getArguments().getParcelable(SOURCE_PRODUCT), getArguments().getInt(SUM), getArguments().getBoolean(CREATE_TEMPLATE_MODE));
        }
    }

    /**
     * Получение презентера
     *
     * @return взаимодействия фрагемента с бизнес логикой
     */
    private IPaymentProviderContract.Presenter getPresenter() {
        // A presenter is created directly when injection has not supplied one or tearDown has
        // cleared it, and it is attached each time it is not, so callers never get a detached
        // presenter.
        if (presenter == null) {
            presenter = new PaymentProviderPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    //OnEvents////////////////////////////////////////////////////////////////////////////////////////////////////////////////////


    @Override
    protected void onRetry2() {
        getPresenter().loadPaymentProviders();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    //OnActivityResult///////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the execution and money-send screens are handled; any other result
        // code from them is ignored.
        if (requestCode == Constants.START_PAYMENT_EXECUTE_SCREEN || requestCode == Constants.START_MONEY_SEND_NEW_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_PAYMENT_EXECUTE_SCREEN:
                    // A completed payment is passed up to this screen's caller under the
                    // provider-screen result code with the same data, and the host activity
                    // closes.
                    getBaseActivity().setResult(Constants.RESULT_PAYMENT_PROVIDER_SCREEN, data);
                    getBaseActivity().finish();
            }
        }
    }

    //OnSaveState////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the superclass saves the rest.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    //Adapter Init///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Инициализация адаптеров
     */
    private void initAdapters() {
        mPaymentProvideAdapter = new PaymentProviderAdapter(getBaseActivity());
        mPaymentProvideAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        rvPaymentProvider.setLayoutManager(layoutManager);
        rvPaymentProvider.setAdapter(mPaymentProvideAdapter);
    }

    //OverrideMethod//////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setPaymentProviderData(List<PaymentProvider> paymentProviderList) {
        // On a null or empty list the adapter is not updated, so rows it already holds stay in it,
        // only hidden.
        if (paymentProviderList != null && paymentProviderList.size() != 0) {
            mPaymentProvideAdapter.setData(paymentProviderList);
        }
        // Example: an empty list makes vEmptyList VISIBLE and the RecyclerView GONE; a list of
        // three providers gives the opposite.
        vEmptyList.setVisibility((paymentProviderList != null && paymentProviderList.size() != 0) ? View.GONE : View.VISIBLE);
        rvPaymentProvider.setVisibility((paymentProviderList != null && paymentProviderList.size() != 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPaymentScreen(PaymentProvider paymentProvider, BaseProduct sourceProduct, int sum, boolean createTemplate) {
        // The execution screen opens unless the provider name equals "p2p" ignoring case and the
        // source is null or a Card; for example, a "P2P" provider with a card source goes to the
        // money-send screen, and the same provider with a non-card source goes to execution.
        if (sourceProduct != null && (sourceProduct != null && !(sourceProduct instanceof Card)) || paymentProvider.getProviderName() == null || !paymentProvider.getProviderName().equalsIgnoreCase("p2p")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("PaymentExecuteActivity.PROVIDER", paymentProvider);
            bundle.putParcelable("PaymentExecuteActivity.SOURCE_PRODUCT", sourceProduct);
            bundle.putInt("PaymentExecuteActivity.SUM", sum);
            bundle.putBoolean("PaymentExecuteActivity.CREATE_TEMPLATE_MODE", createTemplate);
            // The request code lets onActivityResult recognize this screen's result.
            getScreenCreator().startActivity(this, getBaseActivity(), PaymentExecuteActivity.class, bundle, Constants.START_PAYMENT_EXECUTE_SCREEN);
        } else {
            Bundle bundle = new Bundle();
            // In this branch a non-null source is always a Card, so the cast holds; with no source
            // the money-send screen opens without a sender card number.
            if(sourceProduct != null){
                bundle.putString("MoneySendNewActivity.SENDER_CARD_NUMBER", ((Card)sourceProduct).getNumber());
            }
            getScreenCreator().startActivity(this, getBaseActivity(), MoneySendNewActivity.class, bundle, Constants.START_MONEY_SEND_NEW_SCREEN);
        }
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // The list container is shown only after loading completes; starting or failing to load
        // hides it, while the base class drives the progress view returned by createProgressView.
        rlPaymentProviderContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        rlPaymentProviderContent.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String error) {
        super.errorLoading(error);
        rlPaymentProviderContent.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
        rlPaymentProviderContent.setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        // The tag is the fully qualified class name, so it is the same for every instance of this
        // fragment.
        return PaymentProviderFragment.class.getName();
    }
}
