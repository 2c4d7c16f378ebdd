/*
 * Shows the transfer types in a vertical list and lets the presenter decide which transfer
 * activity to open for a tapped row. Arguments reach the presenter in onCreate, the adapter is
 * built and then filled by the presenter's onCreate in onViewCreated, and each show method starts
 * its activity with the product, flag and a request code. onActivityResult then relays a finished
 * transfer back to the hosting activity's caller, or logs out.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view.IndividualTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.view.LegalTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.ISelectTransferTypeContract;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.adapter.SelectTransferTypeAdapter;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.presenter.SelectTransferTypePresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.List;

import javax.inject.Inject;

public class SelectTransferTypeFragment extends BaseMvpFragment implements ISelectTransferTypeContract.View {
    public static final String SOURCE_PRODUCT = "SelectTransferTypeFragment.SOURCE_PRODUCT";
    public static final String CREATE_TEMPLATE_MODE = "SelectTransferTypeFragment.CREATE_TEMPLATE_MODE";

    @BindView(R.id.rv_transfers)
    RecyclerView rvTransfers;

    private SelectTransferTypeAdapter adapter;

    /**
     * Filled by the member injector; getPresenter falls back to a plain constructor when it is
     * null.
     */
    @Inject
    ISelectTransferTypeContract.Presenter presenter;

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()){
            presenter.attachView(this);
        }
    }

    private void getArgs() {
        if (getArguments() != null) {
            // Runs from onCreate, before onViewCreated, so product and flag are set before the
            // list is shown or tapped; a missing argument becomes null or false.
            getPresenter().setArguments(getArguments().getParcelable(SOURCE_PRODUCT), getArguments().getBoolean(CREATE_TEMPLATE_MODE));
        }
    }

    private void initAdapter() {
        adapter = new SelectTransferTypeAdapter();
        // The adapter reports the tapped row's index, which the presenter looks up in its type
        // list.
        adapter.setListener(position -> getPresenter().openNextScreen(position));

        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rvTransfers.setLayoutManager(manager);
        rvTransfers.setAdapter(adapter);
    }

    /**
     * Builds a presenter when injection did not supply one or tearDown cleared it, and attaches
     * this view on every call, so callers can use the result directly.
     */
    private ISelectTransferTypeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SelectTransferTypePresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void tearDown() {
        // Detaching and dropping the reference means the next getPresenter call starts with a new
        // presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return SelectTransferTypeFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_type_rur_transfer;
    }

    @Override
    public void onFinishEvent() {
        // Goes through getPresenter, so a presenter exists here even after tearDown has cleared
        // the field.
        getPresenter().destroyObject();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist first: the presenter's onCreate calls initPayments, which writes
        // into the adapter.
        initAdapter();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void initPayments(List<String> transfers) {
        adapter.setData(transfers);
    }

    // Request codes 1053/1054/1055 are the ones used in the show*TransferScreen methods below
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results from the three transfer screens alike: the screen's own success code
        // forwards data to whoever started this activity as RESULT_SELECT_TYPE_TRANSFER_SCREEN and
        // closes it, RESULT_EXIT logs out, RESULT_LOGOUT takes the unauthorized path, and any
        // other code or request is ignored. For example, the budget screen returning
        // RESULT_BUDGET_TRANSFER_SCREEN ends both screens and passes its data one step back.
        switch (requestCode) {
            case Constants.START_INDIVIDUAL_TRANSFER_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_INDIVIDUAL_TRANSFER_SCREEN:
                        // setResult comes before finish so the caller receives this result.
                        getBaseActivity().setResult(Constants.RESULT_SELECT_TYPE_TRANSFER_SCREEN, data);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    default:
                        break;
                }
                break;
            case Constants.START_LEGAL_TRANSFER_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_LEGAL_TRANSFER_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_SELECT_TYPE_TRANSFER_SCREEN, data);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    default:
                        break;
                }
                break;
            case Constants.START_BUDGET_TRANSFER_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_BUDGET_TRANSFER_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_SELECT_TYPE_TRANSFER_SCREEN, data);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void showIndividualTransferScreen(BaseProduct sourceProduct, boolean isTemplateMode) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("IndividualTransferActivity.SOURCE_PRODUCT", sourceProduct);
        arguments.putBoolean("IndividualTransferActivity.CREATE_TEMPLATE_MODE", isTemplateMode);
        // The request code passed here is the one onActivityResult checks to recognise this
        // screen's result.
        getScreenCreator().startActivity(this, getBaseActivity(),
                IndividualTransferActivity.class, arguments, Constants.START_INDIVIDUAL_TRANSFER_SCREEN);
    }

    @Override
    public void showLegalTransferScreen(BaseProduct sourceProduct, boolean isCreateTemplate) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("LegalTransferActivity.SOURCE_PRODUCT", sourceProduct);
        arguments.putBoolean("LegalTransferActivity.CREATE_TEMPLATE_MODE", isCreateTemplate);
        // Works like showIndividualTransferScreen, with the legal screen's keys and request code.
        getScreenCreator().startActivity(this, getBaseActivity(),
                LegalTransferActivity.class, arguments, Constants.START_LEGAL_TRANSFER_SCREEN);
    }

    @Override
    public void showBudgetTransferScreen(BaseProduct sourceProduct, boolean isCreateTemplate) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("BudgetTransferActivity.SOURCE_PRODUCT", sourceProduct);
        arguments.putBoolean("PaymentCategoryActivity.CREATE_TEMPLATE_MODE", isCreateTemplate);
        getScreenCreator().startActivity(this, getBaseActivity(),
                BudgetTransferActivity.class, arguments, Constants.START_BUDGET_TRANSFER_SCREEN);
    }


}
