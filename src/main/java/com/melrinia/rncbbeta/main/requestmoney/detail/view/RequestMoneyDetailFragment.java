/*
 * Shows one transfer request and lets the user act on it, handing loading and actions to a
 * presenter that calls back through the view contract. In onCreate the bundle arguments go to the
 * presenter, and in onViewCreated the presenter's onCreate runs with the saved state. initView
 * fills the fields, and the resend and reject buttons go to the presenter's checkData and reject.
 * The presenter answers by opening the transfer or sign-in screen or by finishing with a result;
 * results from those screens come back through onActivityResult.
 */
package com.melrinia.rncbbeta.main.requestmoney.detail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoney;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientType;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.authorization.signin.view.SignInActivity;
import com.melrinia.rncbbeta.main.requestmoney.detail.IRequestMoneyDetailContract;
import com.melrinia.rncbbeta.main.requestmoney.detail.presenter.RequestMoneyDetailPresenter;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view.ClientTransferActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class RequestMoneyDetailFragment extends BaseMvpFragment implements IRequestMoneyDetailContract.View {

    public static final String REQUEST_MONEY_DATA = "RequestMoneyDetailFragment.REQUEST_MONEY_DATA";
    public static final String IS_INPUT_REQUEST = "RequestMoneyDetailFragment.IS_INPUT_REQUEST";
    public static final String REQUEST_MONEY_ID = "RequestMoneyDetailFragment.REQUEST_MONEY_ID";

    /**
     * Set by the member injector but may still be null; getPresenter creates one in that case, and
     * tearDown sets it back to null.
     */
    @Inject
    IRequestMoneyDetailContract.Presenter presenter; // Презентер для детального фрагмента.

    /**
     * Панель отображения времени входящего запроса на перевод.
     */
    @BindView(R.id.tv_request_money_time)
    TextView tvRequestMoneyTime;
    /**
     * Область отображения заголовка суммы запроса на перевод.
     */
    @BindView(R.id.tv_request_money_amount_title)
    TextView tvRequestMoneyAmountTitle;
    /**
     * Область отображения даты входящего запроса на перевод.
     */
    @BindView(R.id.tv_request_money_date)
    TextView tvRequestMoneyDate;
    /**
     * Макет панели даты входящего запроса на перевод.
     */
    @BindView(R.id.rl_request_money_date)
    RelativeLayout rlRequestMoneyDate;
    /**
     * Область отображения суммы входящего запроса на перевод.
     */
    @BindView(R.id.tv_request_money_amount_value)
    TextView tvRequestMoneyAmountValue;
    /**
     * Область отображения валюты входящего запроса на перевод.
     */
    @BindView(R.id.tv_request_money_amount_currency)
    TextView tvRequestMoneyAmountCurrency;
    /**
     * Макет панели даты и суммы входящего запроса на перевод.
     */
    @BindView(R.id.rl_request_money_header)
    RelativeLayout rlRequestMoneyHeader;
    /**
     * Область отображения комментария к запросу на перевод.
     */
    @BindView(R.id.tv_request_money_comment)
    TextView tvRequestMoneyComment;
    /**
     * Разделительная полоса между комментарием к запросу на перевод и отправителем запроса.
     */
    @BindView(R.id.v_divider)
    View vDivider;
    /**
     * Область отображения ФИО отправителя запроса на перевод.
     */
    @BindView(R.id.tv_request_money_fio)
    TextView tvRequestMoneyFio;
    /**
     * Макет ФИО отправителя запроса на перевод.
     */
    @BindView(R.id.ll_request_money_fio)
    LinearLayout llRequestMoneyFio;
    /**
     * Область отображения номера карты отправителя запроса на перевод.
     */
    @BindView(R.id.tv_request_money_card_number)
    TextView tvRequestMoneyCardNumber;
    /**
     * Макет номера карты отправителя запроса на перевод.
     */
    @BindView(R.id.ll_request_money_card_number)
    LinearLayout llRequestMoneyCardNumber;
    /**
     * Кнопка создания перевода по входящему запросу.
     */
    @BindView(R.id.btn_request_money_resend)
    Button btnRequestMoneyResend;
    /**
     * Кнопка отклонения входящего запроса на перевод.
     */
    @BindView(R.id.btn_request_money_reject)
    Button btnRequestMoneyReject;
    /**
     * Область метки реквизита входящего запроса на перевод.
     */
    @BindView(R.id.tv_request_money_fio_title)
    TextView tvRequestMoneyFioTitle;
    /**
     * Панель загрузки.
     */
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    /**
     * Макет скрола.
     */
    @BindView(R.id.sv_request_money_detail)
    ScrollView svRequestMoneyDetail;

    @Override
    public void initView(boolean isInputRequest, RequestMoney requestMoney) {
        // A null request leaves every view as the layout defined it.
        if (requestMoney != null) {
            // A null or empty comment hides both the comment and the divider, so no lone divider
            // is left above the sender block.
            if (requestMoney.getComment() != null && !requestMoney.getComment().isEmpty()) {
                tvRequestMoneyComment.setVisibility(View.VISIBLE);
                tvRequestMoneyComment.setText(requestMoney.getComment());
                vDivider.setVisibility(View.VISIBLE);
            } else {
                tvRequestMoneyComment.setVisibility(View.GONE);
                vDivider.setVisibility(View.GONE);
            }
            tvRequestMoneyCardNumber.setText(Utils.getMaskedPan(requestMoney.getCard()));
            tvRequestMoneyAmountValue.setText(Utils.formatMoneyValue(requestMoney.getAmount()));
            // The currency is fixed to the "RUR" code here, whatever the request holds.
            tvRequestMoneyAmountCurrency.setText(FieldConverter.getCurrency("RUR"));
            // Date and time both come from the same createdAt value, split by the two patterns.
            tvRequestMoneyDate.setText(DateTimeUtils.formatWithPattern(requestMoney.getCreatedAt(), "dd.MM.yyyy"));
            tvRequestMoneyTime.setText(DateTimeUtils.formatWithPattern(requestMoney.getCreatedAt(), "HH:mm"));
            // An incoming request shows the sender's full name and offers resend and reject only
            // while it is not rejected. An outgoing one never shows the buttons and shows
            // getFullName passed through maskLastName.
            if (isInputRequest) {
                tvRequestMoneyFioTitle.setText(FieldConverter.getString(R.string.request_money_request_input_requisites));
                tvRequestMoneyFio.setText(requestMoney.getSenderFullName());
                if (!requestMoney.isRejected()) {
                    btnRequestMoneyResend.setVisibility(View.VISIBLE);
                    btnRequestMoneyReject.setVisibility(View.VISIBLE);
                } else {
                    btnRequestMoneyResend.setVisibility(View.GONE);
                    btnRequestMoneyReject.setVisibility(View.GONE);
                }
            } else {
                btnRequestMoneyResend.setVisibility(View.GONE);
                btnRequestMoneyReject.setVisibility(View.GONE);
                tvRequestMoneyFioTitle.setText(FieldConverter.getString(R.string.request_money_request_output_requisites));
                tvRequestMoneyFio.setText(Utils.maskLastName(requestMoney.getFullName()));
            }
        }
    }

    /**
     * Событие при отклонении запроса на перевод.
     */
    @Override
    public void rejectRequestMoney() {
        // Ends the host activity with the reject result code, which its starter receives in its
        // own onActivityResult.
        getBaseActivity().setResult(Constants.RESULT_REQUEST_MONEY_REJECT);
        getBaseActivity().finish();
    }

    /**
     * Открывает экран перевода по запросу.
     */
    @Override
    public void openClientTransferScreen(TransferClientContent transferClientContent, String amount) {
        Bundle data = new Bundle();
        // The keys are literal strings that must match the ones ClientTransferActivity reads; the
        // transfer type is fixed to code 2 with "RCPT_CARD_NUMBER".
        data.putParcelable("ClientTransferActivity.CLIENT_TRANSFER_CONTENT", transferClientContent);
        data.putParcelable("ClientTransferActivity.TRANSFER_TYPE", new TransferClientType(2, "RCPT_CARD_NUMBER"));
        data.putString("ClientTransferActivity.AMOUNT", amount);
        // Started for a result under START_CLIENT_TRANSFER_SCREEN, which onActivityResult handles
        // below.
        getScreenCreator().startActivity(this, getBaseActivity(), ClientTransferActivity.class, data, Constants.START_CLIENT_TRANSFER_SCREEN);
    }

    /**
     * Открывает экран авторизации.
     */
    @Override
    public void openSignInScreen() {
        Bundle data = new Bundle();
        // IS_NO_FIRST_AUTH is set to true for this repeat sign-in; the result comes back under
        // START_SIGN_IN_ACTIVITY.
        data.putBoolean("SignInActivity.IS_NO_FIRST_AUTH", true);
        getScreenCreator().startActivity(this, getBaseActivity(), SignInActivity.class, data, Constants.START_SIGN_IN_ACTIVITY);
    }

    /**
     * Возвращает панель загрузки.
     */
    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Retry reloads through the presenter's initView, not through this fragment's initView.
        getPresenter().initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and result codes from the transfer screen not listed here, are
        // ignored, and the screen stays open.
        switch (requestCode){
            case Constants.START_SIGN_IN_ACTIVITY:
                // Only RESULT_SIGN_IN_ACTIVITY counts as success; any other result, a cancelled
                // sign-in included, closes this screen.
                if (resultCode == Constants.RESULT_SIGN_IN_ACTIVITY) {
                    getPresenter().authSuccess();
                } else {
                    getBaseActivity().finish();
                }
                break;
            case Constants.START_CLIENT_TRANSFER_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    // A finished transfer closes this screen as well, passing
                    // RESULT_REQUEST_MONEY_DETAIL_SCREEN up to its caller.
                    case Constants.RESULT_CLIENT_TRANSFER_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_REQUEST_MONEY_DETAIL_SCREEN);
                        getBaseActivity().finish();
                        break;

                }
                break;
        }
    }

    @Override
    public String getFragmentTag() {
        return RequestMoneyDetailFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so presenter callbacks triggered from here can reach the
        // bound views.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments reach the presenter here, before onViewCreated calls the presenter's onCreate.
        getArgs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_request_money_detail;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        // Attaches this view at set-up; getPresenter also creates the presenter if the field is
        // null.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter, so any later getPresenter call builds a new
        // RequestMoneyDetailPresenter instead of reusing this one.
        if(presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle first, then the base class saves the
        // fragment's own state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The content stays hidden from startLoading until completeLoading; both errorLoading
        // variants keep it hidden.
        svRequestMoneyDetail.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException e) {
        super.errorLoading(e);
        svRequestMoneyDetail.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        svRequestMoneyDetail.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        svRequestMoneyDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        logoutDialog.setOnResultListener(new LogoutDialog.OnDialogResultListener() {
            @Override
            public void onResultDialog(int dialogResult) {
                // Only an OK result acts: it dismisses the dialog, removes the stored push_token
                // entry and runs unAuthorized. Any other result does nothing here.
                if (dialogResult == Activity.RESULT_OK) {
                    logoutDialog.dismiss();
                    AppStorage.removeDataByKey("push_token", resolveContext());
                    unAuthorized();
                }
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    /**
     * Получает данные из бандла и передает их в презентер.
     */
    private void getArgs() {
        if (getArguments() != null) {
            // Missing arguments skip setArguments entirely; the direction, id and request are read
            // under the fragment keys that the activity wrote.
            getPresenter().setArguments(getArguments().getBoolean(IS_INPUT_REQUEST),
                    getArguments().getLong(REQUEST_MONEY_ID),
                    getArguments().getParcelable(REQUEST_MONEY_DATA));
        }
    }

    /**
     * Возвращает презентер для детального фрагмента.
     *
     * @return - презентер для детального фрагмента.
     */
    private IRequestMoneyDetailContract.Presenter getPresenter() {
        // Creates the presenter lazily when injection left the field null or tearDown cleared it.
        // It attaches this view whenever isViewAttached reports false.
        if (presenter == null) {
            presenter = new RequestMoneyDetailPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @OnClick({R.id.btn_request_money_resend, R.id.btn_request_money_reject})
    public void onViewClicked(View view) {
        // Both buttons hide the keyboard first; resend asks the presenter to checkData and reject
        // asks it to reject, and the outcome comes back through the contract callbacks.
        switch (view.getId()) {
            case R.id.btn_request_money_resend:
                Utils.hideKeyboard(getBaseActivity());
                getPresenter().checkData();
                break;
            case R.id.btn_request_money_reject:
                Utils.hideKeyboard(getBaseActivity());
                getPresenter().reject();
                break;
        }
    }
}
