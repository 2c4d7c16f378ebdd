/*
 * Shows the card action rows (requisites, analytics, terms, info) and forwards each tap to the
 * presenter, which calls back into a show method that starts the next screen or opens a web
 * address. onCreate hands the arguments to the presenter, and onViewCreated later lets it restore
 * or draw the rows. In demo mode the requisites and analytics rows are greyed and disabled.
 * Results coming back from the requisites and analytics screens are mapped to logout or
 * unauthorized handling.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.view.ExtractCardAnalyticsActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.ICardActionsInfoContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.presenter.CardActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_info.view.ProductInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.requsites.view.ProductRequisitesActivity;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class CardActionsInfoFragment extends BaseMvpFragment implements ICardActionsInfoContract.View {

    /**
     * Argument keys under which getArgs reads the Parcelable product and filter data.
     */
    public static final String BASE_PRODUCT = "CardActionsInfoFragment.BASE_PRODUCT";
    public static final String OPERATION_FILTER_DATA = "CardActionsInfoFragment.OPERATION_FILTER_DATA";

    @Inject
    ICardActionsInfoContract.Presenter presenter;

    @BindView(R.id.iv_requisites)
    ImageView ivRequisites;
    @BindView(R.id.tv_requisites)
    TextView tvRequisites;
    @BindView(R.id.rl_requisites)
    RelativeLayout rlRequisites;
    @BindView(R.id.iv_analysis)
    ImageView ivAnalysis;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.rl_analysis)
    RelativeLayout rlAnalysis;
    @BindView(R.id.iv_terms)
    ImageView ivTerms;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.rl_terms)
    RelativeLayout rlTerms;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;

    /**
     * Without arguments nothing is passed on, and the presenter keeps a null product and filter
     * unless it restores them.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(BASE_PRODUCT), getArguments().getParcelable(OPERATION_FILTER_DATA));
        }
    }

    /**
     * Falls back to a directly constructed presenter when injection has not filled the field or
     * tearDown has cleared it. It also attaches this view whenever needed, so callers can use the
     * result right away.
     */
    private ICardActionsInfoContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CardActionsInfoPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void setUp() {
        // Attaches this fragment as the presenter's view, creating a presenter first if none
        // exists.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * Detaching clears the presenter's in-memory product and filter; after the field is nulled, a
     * later getPresenter call builds a fresh presenter.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public String getFragmentTag() {
        return CardActionsInfoFragment.class.getName();
    }

    @Override
    public void initView(BaseProduct baseProduct) {
        // The is_demo flag from AppStorage greys the analytics and requisites labels and disables
        // both rows, while the terms and info rows stay active.
        tvAnalysis.setTextColor(AppStorage.getBooleanValue("is_demo", resolveContext()) ? FieldConverter.getColor(R.color.light_cool_grey) : FieldConverter.getColor(R.color.black));
        tvRequisites.setTextColor(AppStorage.getBooleanValue("is_demo", resolveContext()) ? FieldConverter.getColor(R.color.light_cool_grey) : FieldConverter.getColor(R.color.black));
        rlAnalysis.setEnabled(!AppStorage.getBooleanValue("is_demo", resolveContext()));
        rlRequisites.setEnabled(!AppStorage.getBooleanValue("is_demo", resolveContext()));
        // The product must be a Card here; the info row shows only when getCreditKind is true.
        rlInfo.setVisibility(((Card) baseProduct).getCreditKind() ? View.VISIBLE : View.GONE);
    }

    // The requisites and analytics screens report a logout or a lost authorization.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes are handled alike: RESULT_EXIT leads to logout and RESULT_LOGOUT to
        // unAuthorized. Other result codes, and results from the info screen, are ignored.
        if (requestCode == Constants.START_PRODUCT_REQUISITES_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
            }
        } else if (requestCode == Constants.START_CARD_ANALYTICS_SCREEN){
            switch (resultCode) {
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
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state to StateManager before the base class saves the bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.rl_requisites, R.id.rl_terms, R.id.rl_analysis, R.id.rl_info})
    void onViewClicked(View view) {
        // Each row id maps to one presenter call; only the requisites row goes through a
        // storage-permission check first.
        switch (view.getId()) {
            case R.id.rl_requisites:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The permission prompt runs only when neither storage permission is granted.
                    // If either one is already held, or the platform is below API level 23, the
                    // requisites screen opens directly.
                    if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Permission.with(resolveContext())
                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .setPermissionListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        getPresenter().openRequisitesScreen();
                                    }

                                    @Override
                                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                        // On denial the requisites screen stays closed, and a
                                        // short toast says the permission is needed.
                                        Toast.makeText(resolveContext(), FieldConverter.getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .check();
                    } else {
                        getPresenter().openRequisitesScreen();
                    }
                } else {
                    getPresenter().openRequisitesScreen();
                }
                break;
            case R.id.rl_analysis:
                getPresenter().openExtractAnalyticsScreen();
                break;
            case R.id.rl_info:
                getPresenter().openInfoScreen();
                break;
            case R.id.rl_terms:
                getPresenter().openCardLimitScreen();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either path of the presenter's onCreate (restore from StateManager or render from
        // arguments) ends in initView, which writes to the row widgets, so this call waits until
        // the view exists.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showExtractAnalyticsScreen(OperationFilterData operationFilterData) {
        // Each show method wraps its payload in a Bundle under the target activity's key and
        // starts it with a request code that onActivityResult compares.
        Bundle bundle = new Bundle();
        bundle.putParcelable("ExtractCardAnalyticsActivity.FILTER_DATA", operationFilterData);
        getScreenCreator().startActivity(this, getBaseActivity(), ExtractCardAnalyticsActivity.class, bundle, Constants.START_CARD_ANALYTICS_SCREEN);
    }

    @Override
    public void showInfoScreen(BaseProduct baseProduct) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ProductInfoActivity.BASE_PRODUCT", baseProduct);
        getScreenCreator().startActivity(this, getBaseActivity(), ProductInfoActivity.class, bundle, Constants.START_PRODUCT_INFO_SCREEN);
    }

    @Override
    public void showOpenCardLimit(String url) {
        // The terms row opens the presenter-built address through Utils.openInCustomTabs instead
        // of starting an activity, so no request code is involved.
        Utils.openInCustomTabs(url, resolveContext());
    }

    @Override
    public void showRequisitesScreen(BaseProduct baseProduct) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ProductRequisitesActivity.BASE_PRODUCT", baseProduct);
        getScreenCreator().startActivity(this, getBaseActivity(), ProductRequisitesActivity.class, bundle, Constants.START_PRODUCT_REQUISITES_SCREEN);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        // Fills the presenter field from the fragment component; getPresenter covers the case
        // where it is still null.
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_detail_action_info;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }
}
