/*
 * Runs the management screen for a debit account, with rows for renaming the account and for the
 * blocking action, and hands the work to an MVP presenter. The product arrives in the fragment
 * arguments and is passed to the presenter in onCreate. The presenter is started in onViewCreated
 * once the view exists. Row clicks go to the presenter, which answers through the view methods
 * that open the rename screen, the close-account screen or an info dialog. Results from the
 * close-account screen come back through onActivityResult. Every presenter access goes through
 * getPresenter, which creates the presenter if the field is empty and attaches this view before
 * returning it.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.InfoDialog;
import com.melrinia.rncbbeta.main.myproduct.account.close.view.CloseAccountActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view.ProductRenameActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.IDebitActionsManagementContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.presenter.DebitActionsManagementPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class DebitActionsManagementFragment extends BaseMvpFragment implements IDebitActionsManagementContract.View {

    @BindView(R.id.iv_rename)
    ImageView ivRename;
    @BindView(R.id.tv_rename)
    TextView tvRename;
    @BindView(R.id.rl_rename)
    RelativeLayout rlRename;

    @BindView(R.id.iv_blocked)
    ImageView ivBlocked;
    @BindView(R.id.tv_blocked)
    TextView tvBlocked;
    @BindView(R.id.rl_blocked)
    RelativeLayout rlBlocked;
    @BindView(R.id.ll_account_management_container)
    LinearLayout llAccountManagementContainer;

    @Inject
    IDebitActionsManagementContract.Presenter presenter;

    /**
     * Argument key under which the caller puts the product Parcelable; getArgs reads it back.
     */
    public static final String BASE_PRODUCT = "DebitActionsManagementFragment.BASE_PRODUCT";

    /**
     * Bundle.getParcelable returns null when the key is absent, and that null is then passed to
     * setArguments; with no arguments at all, the presenter receives nothing.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(BASE_PRODUCT));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debit_detail_action_management;
    }

    @Override
    protected ProgressView createProgressView() {
        // This screen supplies no progress view to the base fragment.
        return null;
    }

    /**
     * Creates a presenter directly when injection has not filled the field or tearDown has cleared
     * it, and attaches this view if needed, so callers always get a non-null, attached presenter.
     */
    private IDebitActionsManagementContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new DebitActionsManagementPresenter();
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
        // Detaches first and then drops the reference, so the next getPresenter call builds and
        // attaches a fresh presenter.
        if (presenter != null) {
            presenter.detachView();
        }

        presenter = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the close-account request code is handled; other request codes, and result codes
        // not listed below, are ignored.
        if (requestCode == Constants.START_CLOSE_ACCOUNT_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_CLOSE_ACCOUNT_SCREEN:
                    // The account was closed: the presenter refreshes its data,
                    // RESULT_PRODUCT_ACTIONS_SCREEN is passed to whoever started the host
                    // activity, and the host activity closes.
                    getPresenter().updateData();
                    getBaseActivity().setResult(Constants.RESULT_PRODUCT_ACTIONS_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so that the presenter holds the product before onViewCreated starts it.
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forwards the saved state to the presenter, which needs the view in place before it
        // starts.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before the base class saves the fragment's own state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showRenameAccountScreen(BaseProduct account) {
        Bundle bundle = new Bundle();
        // The key string must match the one ProductRenameActivity reads. This request code is not
        // checked in onActivityResult, which only reacts to START_CLOSE_ACCOUNT_SCREEN.
        bundle.putParcelable("ProductRenameActivity.BASE_PRODUCT", account);
        getScreenCreator().startActivity(this, getBaseActivity(), ProductRenameActivity.class, bundle, Constants.START_PRODUCT_RENAME_SCREEN);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog dialog = InfoDialog.newInstance(message);
        // Both branches dismiss, so any button simply closes the dialog.
        dialog.setOnResultListener(which -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "InfoDialog.TAG");
    }

    @Override
    public void showCloseAccountScreen(Account account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CloseAccountActivity.ACCOUNT", account);
        // onActivityResult matches START_CLOSE_ACCOUNT_SCREEN to handle this screen's result.
        getScreenCreator().startActivity(this, getBaseActivity(), CloseAccountActivity.class, bundle, Constants.START_CLOSE_ACCOUNT_SCREEN);
    }

    /**
     * Both rows only notify the presenter; the presenter decides which screen or dialog follows.
     */
    @OnClick({R.id.rl_blocked, R.id.rl_rename})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_blocked:
                getPresenter().checkBalance();
                break;
            case R.id.rl_rename:
                getPresenter().openRenameAccountScreen();
                break;
        }
    }

    @Override
    public String getFragmentTag() {
        // The fully qualified class name serves as the tag.
        return DebitActionsManagementFragment.class.getName();
    }

    @Override
    public void back() {
        getBaseActivity().finish();
    }
}
