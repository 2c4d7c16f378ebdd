/*
 * Displays a product's payment requisites and a QR image, and shares them by email. onCreate
 * passes the fragment arguments to the presenter. onViewCreated wires the host activity's action
 * button and starts the presenter. The presenter then calls back into initView, initQrCode,
 * shareToEmail, shareError and the loading and error methods. getPresenter lazily creates and
 * attaches the presenter, while tearDown detaches and clears it. Loading and error states hide the
 * content and disable the share button; completion shows the content and enables it.
 */
package com.melrinia.rncbbeta.main.myproduct.requsites.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.requsites.IProductRequisitesContract;
import com.melrinia.rncbbeta.main.myproduct.requsites.presenter.ProductRequisitesPresenter;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProductRequisitesFragment extends BaseMvpFragment implements IProductRequisitesContract.View {

    /**
     * Argument keys. ProductRequisitesActivity.createBundle fills them from the activity's own
     * intent keys.
     */
    public static final String BASE_PRODUCT = "ProductRequisitesFragment.BASE_PRODUCT";
    public static final String CREDIT = "ProductRequisitesFragment.CREDIT";

    @BindView(R.id.srl_requisites_content)
    NestedScrollView srlRequisitesContent;
    @BindView(R.id.iv_req_qr)
    ImageView ivReqQr;
    @BindView(R.id.tv_req_name)
    TextView tvReqName;
    @BindView(R.id.ll_req_name)
    LinearLayout llReqName;
    @BindView(R.id.tv_req_inn)
    TextView tvReqInn;
    @BindView(R.id.ll_req_inn)
    LinearLayout llReqInn;
    @BindView(R.id.tv_req_kpp)
    TextView tvReqKpp;
    @BindView(R.id.ll_req_kpp)
    LinearLayout llReqKpp;
    @BindView(R.id.tv_req_bik)
    TextView tvReqBik;
    @BindView(R.id.ll_req_bik)
    LinearLayout llReqBik;
    @BindView(R.id.tv_req_korr_account)
    TextView tvReqKorrAccount;
    @BindView(R.id.ll_req_korr_account)
    LinearLayout llReqKorrAccount;
    @BindView(R.id.tv_req_recipient)
    TextView tvReqRecipient;
    @BindView(R.id.ll_req_recipient)
    LinearLayout llReqRecipient;
    @BindView(R.id.tv_req_recipient_account)
    TextView tvReqRecipientAccount;
    @BindView(R.id.ll_req_recipient_account)
    LinearLayout llReqRecipientAccount;
    @BindView(R.id.tv_req_payment_target)
    TextView tvReqPaymentTarget;
    @BindView(R.id.ll_req_payment_target)
    LinearLayout llReqPaymentTarget;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    /**
     * This divider is shown or hidden together with the payment-purpose row. Only Card products
     * show it.
     */
    @BindView(R.id.v_account_number_divider)
    View vAccountNumberDivider;

    /**
     * The presenter is set by injection. getPresenter replaces it with a new
     * ProductRequisitesPresenter whenever it is null, including after tearDown.
     */
    @Inject
    IProductRequisitesContract.Presenter presenter;

    /**
     * Runs from onCreate, before the view exists, so the presenter already holds the product and
     * credit when onViewCreated calls presenter.onCreate. Either value may be null.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(BASE_PRODUCT),
                    getArguments().getParcelable(CREDIT));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_requisites;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Any caller gets back a presenter with this view attached, so callers never need to check
     * attachment themselves.
     */
    final IProductRequisitesContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ProductRequisitesPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    /**
     * Casting the host to ProductRequisitesActivity ties this fragment to that activity; any other
     * host would throw ClassCastException here.
     */
    private void setListeners() {
        ((ProductRequisitesActivity) getBaseActivity()).initActionButtonOne(true);

        ((ProductRequisitesActivity) getBaseActivity())
                .setActionOneClickListener(() -> {
                    Utils.hideKeyboard(getBaseActivity());

                    // Asks for permission only on API 23 and up, and only when both storage
                    // permissions are missing. If either one is already granted, it shares
                    // straight away.
                    if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        Permission.with(resolveContext())
                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .setPermissionListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        // Sharing proceeds only after the user grants the
                                        // permission. A denial only shows a toast.
                                        getPresenter().share();
                                    }

                                    @Override
                                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                        Toast.makeText(resolveContext(), FieldConverter.getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .check();
                    } else {
                        getPresenter().share();
                    }
                });
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // The retry action reloads the screen through the presenter's initView.
        getPresenter().initView();
    }

    @Override
    public String getFragmentTag() {
        return ProductRequisitesFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The share button is enabled and given its listener before the presenter starts. The
        // later loading callbacks can then switch it off and on.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * The presenter writes its state into outState first, so the super call saves the bundle with
     * that state included.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setUp() {
        // Calling getPresenter attaches the view. It also builds a fresh presenter if tearDown had
        // cleared the field.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }

        // Clearing the field means the next getPresenter builds a new ProductRequisitesPresenter
        // instead of reusing the injected one.
        presenter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArgs();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initQrCode(Bitmap qrCode) {
        ivReqQr.setImageBitmap(qrCode);
    }

    /**
     * Bank name, INN, BIC and correspondent account always come from fixed string resources. Only
     * a Card shows the KPP row, the payment-purpose row and the divider; other products clear
     * those texts. The recipient is the profile's full name. The account number is chosen as
     * follows: a Card uses its card account number, any other non-null product uses its own
     * number, and a null product falls back to the credit's repayment account. So when account is
     * null, credit must be non-null, or this throws NullPointerException.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void initView(BaseProduct account, String paymentPurpose, UserProfile userProfile, Credit credit) {
        tvReqName.setText(FieldConverter.getString(R.string.requisites_name_default));
        tvReqInn.setText(FieldConverter.getString(R.string.requisites_inn_default));
        tvReqBik.setText(FieldConverter.getString(R.string.requisites_bic_default));
        // The fixed correspondent account is passed through formatKorrAccountNumber before it is
        // displayed.
        tvReqKorrAccount.setText(Utils.formatKorrAccountNumber(FieldConverter.getString(R.string.requisites_korr_account_default)));

        llReqKpp.setVisibility(account instanceof Card ? View.VISIBLE : View.GONE);
        tvReqKpp.setText(account instanceof Card ? FieldConverter.getString(R.string.requisites_kpp_default) : "");

        llReqPaymentTarget.setVisibility(account instanceof Card ? View.VISIBLE : View.GONE);
        vAccountNumberDivider.setVisibility(!(account instanceof Card) ? View.GONE : View.VISIBLE);
        tvReqPaymentTarget.setText(!(account instanceof Card) ? "" : paymentPurpose);

        tvReqRecipient.setText(userProfile.getFullName());

        if (account instanceof Card)
            tvReqRecipientAccount.setText(Utils.formatAccountNumber(((Card) account).getCardAccount().getNumber()));
        else
            tvReqRecipientAccount.setText(Utils.formatAccountNumber(account == null ? credit.getRepaymentAccount().getNumber() : account.getNumber()));
    }

    /**
     * Builds an ACTION_SEND intent with the email directory MIME type. It attaches uri as the
     * stream and puts paymentString in the body. The read-URI flag lets the chosen app open uri,
     * and the chooser lets the user pick that app.
     */
    @Override
    public void shareToEmail(String paymentString, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("vnd.android.cursor.dir/email");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, FieldConverter.getString(R.string.requisites_qr_share_title));
        intent.putExtra(Intent.EXTRA_TEXT, paymentString);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, FieldConverter.getString(R.string.requisites_share_intent_title)));
    }

    @Override
    public void shareError() {
        Toast.makeText(resolveContext(), FieldConverter.getString(R.string.message_error_bad_request), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the content and disables the share button while the presenter loads, so sharing cannot
     * start before the data arrives.
     */
    @Override
    public void startLoading() {
        super.startLoading();

        srlRequisitesContent.setVisibility(View.GONE);
        ((ProductRequisitesActivity) getBaseActivity()).initActionButtonOne(false);
    }

    /**
     * Shows the content and re-enables sharing, reversing startLoading.
     */
    @Override
    public void completeLoading() {
        super.completeLoading();

        srlRequisitesContent.setVisibility(View.VISIBLE);
        ((ProductRequisitesActivity) getBaseActivity()).initActionButtonOne(true);
    }

    /**
     * Both errorLoading overloads leave the screen as startLoading did: content hidden and share
     * disabled, while the base class shows the error.
     */
    @Override
    public void errorLoading(String errorMessage) {
        super.errorLoading(errorMessage);

        srlRequisitesContent.setVisibility(View.GONE);
        ((ProductRequisitesActivity) getBaseActivity()).initActionButtonOne(false);
    }

    @Override
    public void errorLoading(RequestDataException requestException) {
        super.errorLoading(requestException);

        srlRequisitesContent.setVisibility(View.GONE);
        ((ProductRequisitesActivity) getBaseActivity()).initActionButtonOne(false);
    }
}
