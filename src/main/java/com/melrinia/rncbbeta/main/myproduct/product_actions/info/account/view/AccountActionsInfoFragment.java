/*
 * Shows a product's action rows and opens either its info screen or its requisites screen. In
 * onCreate the product moves from the fragment arguments into the presenter. In onViewCreated the
 * presenter's onCreate calls back initView, which shows or hides the requisites row, so it must
 * run after the view exists. Clicks go through the presenter, which calls showInfoScreen or
 * showRequisitesScreen to start the matching activity with the product in a Bundle. On Android M
 * and later, the requisites path first checks storage permissions.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.IAccountActionsInfoContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.presenter.AccountActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_info.view.ProductInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.requsites.view.ProductRequisitesActivity;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class AccountActionsInfoFragment extends BaseMvpFragment implements IAccountActionsInfoContract.View {
    public static final String BASE_PRODUCT = "AccountActionsInfoFragment.BASE_PRODUCT";

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.fragment_account_detail_actions_info;
    }

    @BindView(R.id.iv_requisites)
    ImageView ivRequisites;
    @BindView(R.id.tv_requisites)
    TextView tvRequisites;
    @BindView(R.id.rl_requisites)
    RelativeLayout rlRequisites;

    @Inject
    IAccountActionsInfoContract.Presenter presenter;

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        // getPresenter creates a missing presenter and attaches this view when it is not attached,
        // so setup works even if injection left the field null.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Once the field is null, a later getPresenter call builds a new
        // AccountActionsInfoPresenter with no product instead of reusing the detached one.
        presenter = null;
    }

    private void getArgs() {
        // Without arguments, setArguments is never called and the presenter keeps whatever product
        // it already had; a missing BASE_PRODUCT entry makes getParcelable return null, which the
        // presenter stores.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(BASE_PRODUCT));
        }
    }

    private IAccountActionsInfoContract.Presenter getPresenter() {
        // Fallback for when injection did not set the field or tearDown cleared it; a presenter
        // made here has no product until setArguments runs.
        if (presenter == null) {
            presenter = new AccountActionsInfoPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public String getFragmentTag() {
        return AccountActionsInfoFragment.class.getName();
    }

    @Override
    public void initView(BaseProduct baseProduct) {
        // A null product leaves visibility as laid out. Only currency code RUR, in any letter
        // case, shows the requisites row: "rur" shows it and "USD" hides it.
        if (baseProduct != null) {
            if (!baseProduct.getCurrencyCode().equalsIgnoreCase("RUR")) {
                rlRequisites.setVisibility(View.GONE);
            } else {
                rlRequisites.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.rl_info, R.id.rl_requisites})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_info:
                getPresenter().openInfoScreen();
                break;
            case R.id.rl_requisites:
                // Before Android M there are no runtime permissions, so the requisites screen
                // opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // The request runs only when neither storage permission is granted; if
                        // either one is granted, the else branch opens the screen directly. On
                        // grant, the requisites screen opens; on denial, a short toast is shown
                        // and nothing opens.
                        Permission.with(resolveContext()).setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                getPresenter().openRequisitesScreen();
                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                Toast.makeText(resolveContext(), FieldConverter.getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                            }
                        }).check();
                    } else {
                        getPresenter().openRequisitesScreen();
                    }
                else {
                    getPresenter().openRequisitesScreen();
                }
                break;
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved state lets the presenter choose between restoring from StateManager and a
        // fresh initView; this runs here so that rlRequisites exists when initView sets its
        // visibility.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showInfoScreen(BaseProduct baseProduct) {
        Bundle bundle = new Bundle();
        // The product goes into the extras under a literal key, and the screen creator starts
        // ProductInfoActivity from this fragment with the info request constant.
        bundle.putParcelable("ProductInfoActivity.BASE_PRODUCT", baseProduct);

        getScreenCreator().startActivity(this, getBaseActivity(), ProductInfoActivity.class, bundle, Constants.START_PRODUCT_INFO_SCREEN);
    }

    @Override
    public void showRequisitesScreen(BaseProduct baseProduct) {
        Bundle bundle = new Bundle();
        // Same pattern as showInfoScreen, but it targets ProductRequisitesActivity with its own
        // key and request constant.
        bundle.putParcelable("ProductRequisitesActivity.BASE_PRODUCT", baseProduct);

        getScreenCreator().startActivity(this, getBaseActivity(), ProductRequisitesActivity.class, bundle, Constants.START_PRODUCT_REQUISITES_SCREEN);
    }
}
