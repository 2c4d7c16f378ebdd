/*
 * Shows the user's saved templates in a pull-to-refresh list and forwards every list action to the
 * presenter. The presenter calls back through the view contract to show the list, the empty state,
 * the rename or delete dialogs, or a screen that runs a template. Each of those screens is started
 * with its own request code. onActivityResult uses that code to reload the list, close the host
 * activity with a template result, or log the user out. The presenter field is filled by
 * injection, and getPresenter creates one directly whenever it is null, for example after tearDown
 * clears it.
 */
package com.melrinia.rncbbeta.main.templates.template.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.dataclasses.template.TemplateItem;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientTypeContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferTypeContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.view.PaymentCategoryNewActivity;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.dialog.CreateTemplateDialog;
import com.melrinia.rncbbeta.main.templates.dialog.DeleteDocsDialog;
import com.melrinia.rncbbeta.main.templates.template.ITemplatesListContract;
import com.melrinia.rncbbeta.main.templates.template.adapter.TemplatesListAdapter;
import com.melrinia.rncbbeta.main.templates.template.presenter.TemplatesListPresenter;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view.ClientTransferActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view.IndividualTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.view.LegalTransferActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class TemplatesListFragment extends BaseMvpFragment implements ITemplatesListContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    @BindView(R.id.rv_templates_list)
    RecyclerView mRvTemplatesList;
    @BindView(R.id.srl_templates)
    CustomSwipeToRefresh mSrlTemplates;
    @BindView(R.id.rl_empty_list)
    RelativeLayout mRlEmptyList;

    @BindView(R.id.btn_fragment_templates_list_create)
    AppCompatButton btnCreate;

    /**
     * Created in initAdapters, and used by showTemplate and deleteTemplate, so those callbacks
     * only work once onViewCreated has run.
     */
    private TemplatesListAdapter mTemplatesAdapter;

    /**
     * Set by the members injector during injectDependencies; tearDown sets it back to null, and
     * getPresenter may then replace it with a presenter it constructs itself.
     */
    @Inject ITemplatesListContract.Presenter presenter;

    @Override protected int getLayoutId() {
        return R.layout.fragment_templates_list;
    }

    @Override protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * Reloads with false, the same flag parseIntentResult uses; only the swipe gesture in
     * onRefresh passes true.
     */
    @Override protected void onRetry2() {
        getPresenter().getTemplateList(false);
    }

    @Override protected void injectDependencies(FragmentComponent fragmentComponent) {
        // Fills the presenter field; if this never runs, getPresenter still supplies a presenter
        // by constructing one.
        fragmentComponent.inject(this);
    }

    @Override protected void setUp() {
        // The check goes through getPresenter, so a null presenter is created before it is asked
        // whether a view is attached.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * Detaches before the reference is dropped so the presenter no longer holds this view; any
     * later getPresenter call builds a new presenter instead of reusing this one.
     */
    @Override protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * Registered as the swipe listener in initView, and the only caller that passes true to
     * getTemplateList.
     */
    @Override public void onRefresh() {
        getPresenter().getTemplateList(true);
    }

    /**
     * Hides the whole swipe container while the base class shows its progress view;
     * completeLoading makes it visible again.
     */
    @Override public void startLoading() {
        super.startLoading();
        mSrlTemplates.setVisibility(View.GONE);
    }

    /**
     * Also stops the refresh spinner, which stays running after a swipe until goneSrl clears it.
     */
    @Override public void completeLoading() {
        super.completeLoading();
        mSrlTemplates.setVisibility(View.VISIBLE);
        goneSrl();
    }

    /**
     * The list is hidden and the placeholder shown; the swipe container's visibility is left as
     * the loading calls set it.
     */
    public void emptyLoading() {
        mRvTemplatesList.setVisibility(View.GONE);
        mRlEmptyList.setVisibility(View.VISIBLE);
    }

    /**
     * Both error variants hide the list container and stop the spinner, leaving the base class to
     * show the error itself.
     */
    @Override public void errorLoading(String message) {
        super.errorLoading(message);
        mSrlTemplates.setVisibility(View.GONE);
        goneSrl();
    }

    @Override public void errorLoading(RequestDataException error) {
        super.errorLoading(error);
        mSrlTemplates.setVisibility(View.GONE);
        goneSrl();
    }

    /**
     * Every presenter call outside setUp and tearDown goes through here, so a callback that
     * arrives after tearDown gets a new presenter with this view attached instead of hitting a
     * null field.
     */
    private ITemplatesListContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new TemplatesListPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    public void initView() {
        // Four equal colours keep the spinner a single colour throughout its animation cycle.
        mSrlTemplates.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);
        mSrlTemplates.setOnRefreshListener(this);
        btnCreate.setOnClickListener(view -> openCreateTemplateScreen());
    }

    /**
     * The stop is posted to the view's queue and runs later; by then the fragment may be detached,
     * or unbound, which sets mSrlTemplates to null, so both are checked first.
     */
    private void goneSrl() {
        mSrlTemplates.post(new Runnable() {
            @Override public void run() {
                if (isAdded()) {
                    if (mSrlTemplates != null) {
                        mSrlTemplates.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * The four click callbacks pass adapter positions unchanged to the presenter, which holds the
     * data behind them.
     */
    public void initAdapters() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(resolveContext(), RecyclerView.VERTICAL, false);
        mTemplatesAdapter = new TemplatesListAdapter(resolveContext());
        mRvTemplatesList.setAdapter(mTemplatesAdapter);
        mRvTemplatesList.setLayoutManager(linearLayoutManager);

        mTemplatesAdapter.setOnItemViewClickListener(new TemplatesListAdapter.OnItemViewClickListener() {
            @Override public void onViewClick(int position) {
                getPresenter().templatesItemClicked(position);
            }

            @Override public void onRenameClick(int position) {
                getPresenter().templatesRenameClicked(position);
            }

            @Override public void onDeleteClick(int position) {
                getPresenter().templatesDeleteClicked(position);
            }

            @Override public void onEditClick(int position) {
                getPresenter().templatesEditClicked(position);
            }
        });
    }

    /**
     * The refresh control and adapter are set up before the presenter starts, so any showTemplate
     * or loading callback it makes during onCreate finds them ready.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * The presenter writes its state into the bundle before the base class saves it; onViewCreated
     * hands the same bundle back to the presenter's onCreate.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * A null list and an empty list both show the placeholder; otherwise the placeholder is
     * hidden, the list is shown and the adapter receives the data.
     */
    @Override public void showTemplate(ArrayList<TemplateItem> data) {
        if (data == null || data.size() == 0) {
            emptyLoading();
        } else {
            mRlEmptyList.setVisibility(View.GONE);
            mRvTemplatesList.setVisibility(View.VISIBLE);
            mTemplatesAdapter.setCurrencyData(data);
        }
    }

    /**
     * Deletion is requested only for result code -1, the value of Activity.RESULT_OK; any other
     * code just closes the dialog.
     */
    @Override public void showTemplateDeleteDialog() {
        DeleteDocsDialog dialog = DeleteDocsDialog.newInstance();
        dialog.setOnResultListener(new DeleteDocsDialog.OnDialogResultListener() {
            @Override public void onResultDialog(int resultCode) {
                if (resultCode == -1) {
                    dialog.dismiss();
                    getPresenter().deleteTemplateRequest();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "DeleteDocsDialog.TAG");
    }

    /**
     * The dialog opens with the current name filled in; on result -1 the entered text goes back to
     * the presenter with the same position, so that position must still be valid when the user
     * confirms.
     */
    @Override public void showRenameDialog(int itemPosition, String name) {
        CreateTemplateDialog dialog = CreateTemplateDialog.newInstance(name, true);
        dialog.setOnResultListener(new CreateTemplateDialog.OnDialogResultListener() {
            @Override public void onResultDialog(int resultCode, String result) {
                if (resultCode == -1) {
                    dialog.dismiss();
                    getPresenter().templatesRenameDone(itemPosition, result);
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "CreateTemplateDialog.TAG");
    }

    /**
     * Removes the row from the adapter; once the last row is gone the placeholder is shown, for
     * example deleting position 0 from a one-item list leaves a count of 0.
     */
    @Override public void deleteTemplate(int itemPosition) {
        mTemplatesAdapter.deleteItem(itemPosition);
        if (mTemplatesAdapter.getItemCount() == 0) {
            emptyLoading();
        }
    }

    @Override public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * The fully qualified class name serves as the tag.
     */
    @Override public String getFragmentTag() {
        return TemplatesListFragment.class.getName();
    }

    /**
     * The create-template flag is added only when true; a screen reading it with Bundle.getBoolean
     * gets false for a missing key. The request code tells onActivityResult which screen returned.
     */
    @Override public void showPaymentScreen(PaymentTypeContent paymentTypeContent, boolean isTemplateMode, String templateName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PaymentExecuteActivity.PAYMENT_TYPE_CONTENT", paymentTypeContent);
        bundle.putString("PaymentExecuteActivity.TEMPLATE_NAME", templateName);
        if (isTemplateMode) {
            bundle.putBoolean("PaymentExecuteActivity.CREATE_TEMPLATE_MODE", isTemplateMode);
        }

        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                PaymentExecuteActivity.class,
                bundle,
                Constants.START_PAYMENT_EXECUTE_SCREEN);
    }

    /**
     * Same layout as showPaymentScreen, using the client transfer keys and request code.
     */
    @Override public void showTransferClientScreen(TransferClientTypeContent transferClientTypeContent,
                                                   boolean isTemplateMode,
                                                   String templateName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ClientTransferActivity.CLIENT_TRANSFER_TYPE_CONTENT", transferClientTypeContent);
        bundle.putString("ClientTransferActivity.TEMPLATE_NAME", templateName);
        if (isTemplateMode) {
            bundle.putBoolean("ClientTransferActivity.CREATE_TEMPLATE_MODE", isTemplateMode);
        }

        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                ClientTransferActivity.class,
                bundle,
                Constants.START_CLIENT_TRANSFER_SCREEN);
    }

    @Override public void showLegalTransferScreen(RubleTypeContent rubleTypeContent,
                                                  boolean isTemplateMode,
                                                  String templateName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("LegalTransferActivity.RUBLE_TYPE_CONTENT", rubleTypeContent);
        bundle.putString("LegalTransferActivity.TEMPLATE_NAME", templateName);
        if (isTemplateMode) {
            bundle.putBoolean("LegalTransferActivity.CREATE_TEMPLATE_MODE", isTemplateMode);
        }

        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                LegalTransferActivity.class,
                bundle,
                Constants.START_LEGAL_TRANSFER_SCREEN);
    }

    @Override public void showIndividualTransferScreen(RubleTypeContent rubleTypeContent,
                                                       boolean isTemplateMode,
                                                       String templateName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("IndividualTransferActivity.RUBLE_TYPE_CONTENT", rubleTypeContent);
        bundle.putString("IndividualTransferActivity.TEMPLATE_NAME", templateName);
        if (isTemplateMode) {
            bundle.putBoolean("IndividualTransferActivity.CREATE_TEMPLATE_MODE", isTemplateMode);
        }

        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                IndividualTransferActivity.class,
                bundle,
                Constants.START_INDIVIDUAL_TRANSFER_SCREEN);
    }

    @Override public void showBudgetTransferScreen(RubleTypeContent rubleTypeContent,
                                                   boolean isTemplateMode,
                                                   String templateName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BudgetTransferActivity.RUBLE_TYPE_CONTENT", rubleTypeContent);
        bundle.putString("PaymentCategoryActivity.TEMPLATE_NAME", templateName);
        if (isTemplateMode) {
            bundle.putBoolean("PaymentCategoryActivity.CREATE_TEMPLATE_MODE", isTemplateMode);
        }

        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                BudgetTransferActivity.class,
                bundle,
                Constants.START_BUDGET_TRANSFER_SCREEN);
    }

    @Override public void showTransferOwnAccountScreen(TransferTypeContent transferTypeContent,
                                                       boolean isTemplateMode,
                                                       String templateName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TransferOwnAccountActivity.TRANSFER_TYPE_CONTENT", transferTypeContent);
        bundle.putString("TransferOwnAccountActivity.TEMPLATE_NAME", templateName);
        if (isTemplateMode) {
            bundle.putBoolean("TransferOwnAccountActivity.CREATE_TEMPLATE_MODE", isTemplateMode);
        }

        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                TransferOwnAccountActivity.class,
                bundle,
                Constants.START_TRANSFER_OWN_ACCOUNT_SCREEN);
    }

    /**
     * For each request code, only that screen's own success code leads to parseIntentResult;
     * RESULT_EXIT calls logout, RESULT_LOGOUT calls unAuthorized, and any other pair is ignored.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.START_PAYMENT_CATEGORY_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_PAYMENT_CATEGORY_SCREEN:
                        parseIntentResult(data);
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

            case Constants.START_PAYMENT_EXECUTE_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_PAYMENT_EXECUTE_SCREEN:
                        parseIntentResult(data);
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
                // no break: the result is also handled as for request 1022
            case Constants.START_TRANSFER_OWN_ACCOUNT_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_TRANSFER_OWN_ACCOUNT_SCREEN:
                        parseIntentResult(data);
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

            case Constants.START_INDIVIDUAL_TRANSFER_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_INDIVIDUAL_TRANSFER_SCREEN:
                        parseIntentResult(data);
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
                        parseIntentResult(data);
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
                        parseIntentResult(data);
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

            case Constants.START_CLIENT_TRANSFER_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_CLIENT_TRANSFER_SCREEN:
                        parseIntentResult(data);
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

    /**
     * Decides whether to stay or leave after a screen succeeds. Only a create_template_mode_data
     * extra set to true reloads the list here. A null intent, missing extras, or a false or absent
     * flag make the host activity finish with RESULT_TEMPLATE_SCREEN.
     */
    private void parseIntentResult(Intent data) {
        if (data != null && data.getExtras() != null) {
            if (data.getExtras().getBoolean("create_template_mode_data")) {
                getPresenter().getTemplateList(false);
            } else {
                getBaseActivity().setResult(Constants.RESULT_TEMPLATE_SCREEN);
                getBaseActivity().finish();
            }
        } else {
            getBaseActivity().setResult(Constants.RESULT_TEMPLATE_SCREEN);
            getBaseActivity().finish();
        }
    }

    /**
     * Opens the category picker in template mode; its result comes back under
     * START_PAYMENT_CATEGORY_SCREEN and, on success, goes through parseIntentResult like the other
     * screens.
     */
    @Override public void openCreateTemplateScreen() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("PaymentCategoryNewActivity.IS_TEMPLATE_MODE", true);
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                PaymentCategoryNewActivity.class,
                bundle,
                Constants.START_PAYMENT_CATEGORY_SCREEN);
    }
}
