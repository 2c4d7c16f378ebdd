/*
 * Shows one operation's detail and sends the user on from it. Every call to the presenter goes
 * through getPresenter, which creates a presenter when injection left none and attaches this view.
 * onCreate passes the arguments, onViewCreated sets up the list and starts the presenter, and
 * onCreateOptionsMenu calls initOptionMenu. The presenter answers through the View methods:
 * loading states show or hide the list, initView fills the adapter, showRequisiteIcon sets the
 * share action, and the show...Screen methods open a payment or transfer form whose answer
 * onActivityResult reads.
 */
package com.melrinia.rncbbeta.main.operation.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.OperationDetailData;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientTypeContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferTypeContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.operation.detail.IOperationDetailContract;
import com.melrinia.rncbbeta.main.operation.detail.adapter.OperationDetailAdapter;
import com.melrinia.rncbbeta.main.operation.detail.presenter.OperationDetailPresenter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view.ClientTransferActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view.IndividualTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.view.LegalTransferActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Detail of one operation (or regular payment): status header, rows, and a footer that repeats
 * the operation or saves it as a template; the toolbar action shares the receipt as a PDF.
 */
public class OperationDetailFragment extends BaseMvpFragment
        implements IOperationDetailContract.View, OperationDetailAdapter.OnRepeatOperationListener {

    /**
     * These argument keys are filled by OperationDetailActivity.createBundle and read back in
     * onCreate.
     */
    public static final String OPERATION_DATA = "OperationDetailFragment.OPERATION_DATA";
    public static final String IS_REGULAR_PAYMENT = "OperationDetailFragment.IS_REGULAR_PAYMENT";

    @BindView(R.id.rv_operation_detail)
    RecyclerView rvOperationDetail;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Set by OperationDetailFragment_MembersInjector. tearDown clears it, and getPresenter
     * rebuilds it when it is null.
     */
    @Inject
    IOperationDetailContract.Presenter mPresenter;

    /**
     * Created in onViewCreated, so initView can only be used after the view exists.
     */
    private OperationDetailAdapter mOperationDetailAdapter;
    /**
     * Null until onCreateOptionsMenu runs, which is why showRequisiteIcon checks it.
     */
    private MenuItem shareItem;
    /**
     * The last visibility the presenter asked for, kept so that a menu built later starts in the
     * same state.
     */
    private boolean isShowShare;

    /**
     * Creates a presenter when none was injected or tearDown dropped it, and attaches this view
     * first if the presenter reports none attached. A presenter created here gets its operation
     * only if onCreate runs after it.
     */
    private IOperationDetailContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new OperationDetailPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
        // Without arguments, setArguments is skipped. A missing regular-payment flag reads as
        // false.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(OPERATION_DATA),
                    getArguments().getBoolean(IS_REGULAR_PAYMENT));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made for each view, so a recreated view starts with no rows. Footer
        // clicks come back to this fragment as onRepeatOperation and onCreateTemplate.
        mOperationDetailAdapter = new OperationDetailAdapter();
        mOperationDetailAdapter.setOnRepeatOperationListener(this);
        rvOperationDetail.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        rvOperationDetail.setAdapter(mOperationDetailAdapter);
        // This runs after the adapter is attached, because initView, which the presenter may call
        // from here, writes into it. savedInstanceState carries what saveInstanceState stored.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.payments_operation_detail_menu, menu);
        shareItem = menu.findItem(R.id.action_share);
        // Applies a visibility the presenter may have set before the menu existed.
        shareItem.setVisible(isShowShare);
        // The detail request waits for the menu, so the share action exists when the answer comes.
        getPresenter().initOptionMenu(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            getPresenter().share();
            // Returning true marks the click as handled, so it goes no further.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super stores the bundle. onViewCreated hands that
        // state back through the presenter's onCreate.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        getPresenter().loadOperationDetail();
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view when it creates a presenter or finds one
        // detached.
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches this view and then drops the presenter. The next getPresenter call builds a new
        // one.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.payments_fragment_operation_detail;
    }

    @Override
    public String getFragmentTag() {
        return OperationDetailFragment.class.getName();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The list stays hidden while loading and after either kind of error, and it is shown
        // again only by completeLoading.
        rvOperationDetail.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rvOperationDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        rvOperationDetail.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
        rvOperationDetail.setVisibility(View.GONE);
    }

    @Override
    public void initView(Operation operation, ArrayList<OperationDetailData> operationDetailData, boolean isRegularPayment) {
        // Replaces the adapter's rows, and the regular-payment flag goes along with the data.
        mOperationDetailAdapter.setData(operation, operationDetailData, isRegularPayment);
    }

    @Override
    public void showRequisiteIcon(boolean isShow) {
        // Stored even when the menu is not built yet, so that onCreateOptionsMenu can apply it.
        isShowShare = isShow;
        if (shareItem != null) {
            shareItem.setVisible(isShow);
        }
    }

    @Override
    public void onRepeatOperation() {
        // The flag tells repayment whether a template is wanted: false here, true from
        // onCreateTemplate.
        getPresenter().repayment(false);
    }

    @Override
    public void onCreateTemplate() {
        getPresenter().repayment(true);
    }

    @Override
    public void showPaymentScreen(PaymentTypeContent paymentTypeContent, boolean isCheckDraft) {
        // Each form below gets its content and the template-mode flag under that form's keys. Each
        // is started with its own request code, so onActivityResult can pair it with that form's
        // success code. These two literal keys equal PaymentExecuteActivity.PAYMENT_TYPE_CONTENT
        // and PaymentExecuteActivity.CREATE_TEMPLATE_MODE.
        Bundle bundle = new Bundle();
        bundle.putParcelable("PaymentExecuteActivity.PAYMENT_TYPE_CONTENT", paymentTypeContent);
        bundle.putBoolean("PaymentExecuteActivity.CREATE_TEMPLATE_MODE", isCheckDraft);
        getScreenCreator().startActivity(this, getBaseActivity(), PaymentExecuteActivity.class, bundle, Constants.START_PAYMENT_EXECUTE_SCREEN);
    }

    @Override
    public void showTransferOwnAccountScreen(TransferTypeContent transferTypeContent, boolean isCheckDraft) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TransferOwnAccountActivity.TRANSFER_TYPE_CONTENT", transferTypeContent);
        bundle.putBoolean("TransferOwnAccountActivity.CREATE_TEMPLATE_MODE", isCheckDraft);
        getScreenCreator().startActivity(this, getBaseActivity(), TransferOwnAccountActivity.class, bundle, Constants.START_TRANSFER_OWN_ACCOUNT_SCREEN);
    }

    @Override
    public void showTransferClientScreen(TransferClientTypeContent transferClientTypeContent, boolean isCheckDraft) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ClientTransferActivity.CLIENT_TRANSFER_TYPE_CONTENT", transferClientTypeContent);
        bundle.putBoolean("ClientTransferActivity.CREATE_TEMPLATE_MODE", isCheckDraft);
        getScreenCreator().startActivity(this, getBaseActivity(), ClientTransferActivity.class, bundle, Constants.START_CLIENT_TRANSFER_SCREEN);
    }

    @Override
    public void showBudgetTransferScreen(RubleTypeContent rubleTypeContent, boolean isCheckDraft) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BudgetTransferActivity.RUBLE_TYPE_CONTENT", rubleTypeContent);
        bundle.putBoolean("PaymentCategoryActivity.CREATE_TEMPLATE_MODE", isCheckDraft);
        getScreenCreator().startActivity(this, getBaseActivity(), BudgetTransferActivity.class, bundle, Constants.START_BUDGET_TRANSFER_SCREEN);
    }

    @Override
    public void showLegalTransferScreen(RubleTypeContent rubleTypeContent, boolean isCheckDraft) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("LegalTransferActivity.RUBLE_TYPE_CONTENT", rubleTypeContent);
        bundle.putBoolean("LegalTransferActivity.CREATE_TEMPLATE_MODE", isCheckDraft);
        getScreenCreator().startActivity(this, getBaseActivity(), LegalTransferActivity.class, bundle, Constants.START_LEGAL_TRANSFER_SCREEN);
    }

    @Override
    public void showIndividualTransferScreen(RubleTypeContent rubleTypeContent, boolean isCheckDraft) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("IndividualTransferActivity.RUBLE_TYPE_CONTENT", rubleTypeContent);
        bundle.putBoolean("IndividualTransferActivity.CREATE_TEMPLATE_MODE", isCheckDraft);
        getScreenCreator().startActivity(this, getBaseActivity(), IndividualTransferActivity.class, bundle, Constants.START_INDIVIDUAL_TRANSFER_SCREEN);
    }

    @Override
    public void shareToEmail(ShareEventObject shareEventObject) {
        // Sends the receipt PDF through any app that handles ACTION_SEND, and the chooser asks the
        // user which app every time.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("application/pdf");
        // The stream is a URI, and the read-permission flag below lets the chosen app open it.
        email.putExtra(Intent.EXTRA_STREAM, shareEventObject.getUri());
        email.putExtra(Intent.EXTRA_SUBJECT, FieldConverter.getString(R.string.operation_detail_share_title));
        email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(email, FieldConverter.getString(R.string.operation_detail_share_title)));
    }

    @Override
    public void successCreateTemplate() {
        Toast.makeText(resolveContext(), FieldConverter.getString(R.string.operation_detail_template_saved), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        Toast.makeText(resolveContext(), FieldConverter.getString(R.string.message_universal_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Each form answers its own success code. A form opened in template mode saved a template:
     * the detail stays open. A repeated operation closes the detail with 10016, which the list
     * passes on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Exit and logout are checked before the request code, so a form started with any of these
        // codes can end the session this way.
        if (resultCode == Constants.RESULT_EXIT) {
            logout();
            return;
        }
        if (resultCode == Constants.RESULT_LOGOUT) {
            unAuthorized();
            return;
        }
        // Only the success code that belongs to the form started with that request code counts.
        // For example, START_LEGAL_TRANSFER_SCREEN with RESULT_LEGAL_TRANSFER_SCREEN is a success,
        // while the same result after START_BUDGET_TRANSFER_SCREEN, or a cancel, changes nothing.
        boolean isSuccess = (requestCode == Constants.START_PAYMENT_EXECUTE_SCREEN && resultCode == Constants.RESULT_PAYMENT_EXECUTE_SCREEN)
                || (requestCode == Constants.START_TRANSFER_OWN_ACCOUNT_SCREEN && resultCode == Constants.RESULT_TRANSFER_OWN_ACCOUNT_SCREEN)
                || (requestCode == Constants.START_CLIENT_TRANSFER_SCREEN && resultCode == Constants.RESULT_CLIENT_TRANSFER_SCREEN)
                || (requestCode == Constants.START_INDIVIDUAL_TRANSFER_SCREEN && resultCode == Constants.RESULT_INDIVIDUAL_TRANSFER_SCREEN)
                || (requestCode == Constants.START_LEGAL_TRANSFER_SCREEN && resultCode == Constants.RESULT_LEGAL_TRANSFER_SCREEN)
                || (requestCode == Constants.START_BUDGET_TRANSFER_SCREEN && resultCode == Constants.RESULT_BUDGET_TRANSFER_SCREEN);
        if (isSuccess) {
            // No data, or the extra missing or false, is treated as a completed repeat.
            if (data != null && data.getBooleanExtra("create_template_mode_data", false)) {
                successCreateTemplate();
            } else {
                // The result is set before finish so that the caller receives it.
                getBaseActivity().setResult(Constants.RESULT_OPERATION_DETAIL_SCREEN);
                getBaseActivity().finish();
            }
        }
    }
}
