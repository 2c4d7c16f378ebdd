/*
 * Hosts the rename and close actions for an account and forwards each click to its presenter,
 * which calls back into this view to show dialogs or open screens. The product arrives as a
 * Parcelable argument and is handed to the presenter in onCreate. The presenter's state is written
 * in onSaveInstanceState and read in onViewCreated. When the close screen returns its success
 * code, the fragment asks the presenter to post an update, sets a result on its activity and
 * finishes it.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.view;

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
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.IAccountActionsManagementContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.presenter.AccountActionsManagementPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class AccountActionsManagementFragment extends BaseMvpFragment
                                              implements IAccountActionsManagementContract.View {

    /**
     * Filled by injectDependencies; getPresenter falls back to constructing one directly when the
     * field is null, as it is after tearDown.
     */
    @Inject
    IAccountActionsManagementContract.Presenter presenter;

    //region -------------- Constants ------------------------------------------
    public static final String BASE_PRODUCT = "AccountActionsManagementFragment.BASE_PRODUCT";
    //endregion

    //region -------------- BindViews -------------------------------------------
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
    //endregion

    //region -------------- Private methods -----------------------------------
    private void getArgs() {
        // Without arguments the presenter never receives a product; otherwise the Parcelable,
        // possibly null, becomes its product.
        if (getArguments() != null)
            getPresenter().setArguments(getArguments().getParcelable(BASE_PRODUCT));
    }

    /**
     * All presenter access goes through here so the view is attached before any call; a presenter
     * built here is created directly, not taken from injection.
     */
    private IAccountActionsManagementContract.Presenter getPresenter() {
        if(presenter == null)
            presenter = new AccountActionsManagementPresenter();

        if(!presenter.isViewAttached())
            presenter.attachView(this);

        return presenter;
    }
    //endregion

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    //region -------------- Overrides -----------------------------------------
    @Override
    public String getFragmentTag() {
        return AccountActionsManagementFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_detail_action_management;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void setUp() {
        if(!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Detaching clears the presenter's product, and nulling the field means the next
        // getPresenter builds a new presenter.
        if(presenter != null)
            presenter.detachView();
        presenter = null;
    }
    //endregion

    //region -------------- Base Lifecycle Methods -----------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only replies to the close-account request are acted on, and only these three result
        // codes; any other combination does nothing.
        switch (requestCode) {
            case Constants.START_CLOSE_ACCOUNT_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;

                    case Constants.RESULT_EXIT:
                        logout();
                        break;

                    case Constants.RESULT_CLOSE_ACCOUNT_SCREEN:
                        // On a successful close an UpdateProductEvent is posted, then the hosting
                        // activity returns RESULT_PRODUCT_ACTIONS_SCREEN to its caller and closes.
                        getPresenter().updateData();
                        getBaseActivity().setResult(Constants.RESULT_PRODUCT_ACTIONS_SCREEN);
                        getBaseActivity().finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments reach the presenter here, before onViewCreated lets it restore saved state
        // over them.
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before the superclass saves the Bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the saved Bundle on; the presenter restores state only when it is non-null.
        getPresenter().onCreate(savedInstanceState);
    }
    //endregion

    //region -------------- Implements ---------------------------------------
    @Override
    public void back() {
        getBaseActivity().finish();
    }

    @Override
    public void showRenameAccountScreen(BaseProduct baseProduct) {
        Bundle args = new Bundle();
        // The product goes under a literal key, and START_PRODUCT_RENAME_SCREEN is not a request
        // code onActivityResult acts on.
        args.putParcelable("ProductRenameActivity.BASE_PRODUCT", baseProduct);
        getScreenCreator().startActivity(this, getBaseActivity(),
                ProductRenameActivity.class, args,
                Constants.START_PRODUCT_RENAME_SCREEN);
    }

    @Override
    public void showCloseAccountScreen(Account account) {
        Bundle args = new Bundle();
        // Passes the account, possibly null, under a literal key; the request code lets
        // onActivityResult recognise the close screen's reply.
        args.putParcelable("CloseAccountActivity.ACCOUNT", account);
        getScreenCreator().startActivity(this, getBaseActivity(),
                CloseAccountActivity.class, args,
                Constants.START_CLOSE_ACCOUNT_SCREEN);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog dialog = InfoDialog.newInstance(message);
        // Either button just dismisses the dialog, and no further action follows.
        dialog.setOnResultListener(resultCode -> {
            if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "InfoDialog.TAG");
    }
    //endregion

    //region -------------- ClickListener -------------------------------------
    @OnClick({R.id.rl_rename, R.id.rl_blocked})
    public void onViewClicked(View view) {
        // Rename goes straight to the presenter, while the blocked row starts the close checks in
        // checkBalance.
        switch (view.getId()) {
            case R.id.rl_rename:
                getPresenter().openRenameAccountScreen();
                break;

            case R.id.rl_blocked:
                getPresenter().checkBalance();
                break;
        }
    }
    //endregion

}
