package com.melrinia.rncbbeta.main.payment.paymentexecute.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.EnumItems;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentField;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.qr.QrCategory;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.dialogs.InfoDialogNew;
import com.melrinia.rncbbeta.main.payment.fields.PaymentBaseField;
import com.melrinia.rncbbeta.main.payment.fields.PaymentBooleanField;
import com.melrinia.rncbbeta.main.payment.fields.PaymentDateField;
import com.melrinia.rncbbeta.main.payment.fields.PaymentDigitField;
import com.melrinia.rncbbeta.main.payment.fields.PaymentFixedTextField;
import com.melrinia.rncbbeta.main.payment.fields.PaymentMultiLineTextField;
import com.melrinia.rncbbeta.main.payment.fields.PaymentPhoneNumberField;
import com.melrinia.rncbbeta.main.payment.fields.PaymentSelectionField;
import com.melrinia.rncbbeta.main.payment.fields.PaymentTextField;
import com.melrinia.rncbbeta.main.payment.paymentexecute.IPaymentExecuteContract;
import com.melrinia.rncbbeta.main.payment.paymentexecute.presenter.PaymentExecutePresenter;
import com.melrinia.rncbbeta.main.payment.paymentsms.view.PaymentSmsActivity;
import com.melrinia.rncbbeta.main.payment.selectenum.view.SelectEnumActivity;
import com.melrinia.rncbbeta.main.qr.qrscan.view.QrScanActivity;
import com.melrinia.rncbbeta.main.regular.payment.view.RegularPaymentActivity;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductViewNew;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * The fragment is the callback target for every field widget it creates (phone book button, date
 * field, selection field, info and remote-check clicks) and for the date picker dialog, so each of
 * these events arrives here and is forwarded to the presenter.
 */
public class PaymentExecuteFragment extends BaseMvpFragment implements
        IPaymentExecuteContract.View,
        PaymentPhoneNumberField.OnPhoneBookClickListener,
        PaymentDateField.OnDateChangeListener,
        DatePickerDialog.OnDateSetListener,
        PaymentSelectionField.OnSelectClickListener,
        PaymentBaseField.OnClickListener {

    /**
     * Keys for the launch arguments that getArgs reads. paymentSuccess reads CREATE_TEMPLATE_MODE
     * a second time so it can report that mode back to the caller.
     */
    public static final String PROVIDER = "PaymentExecuteFragment.PROVIDER";
    public static final String PAYMENT_TYPE_CONTENT = "PaymentExecuteFragment.PAYMENT_TYPE_CONTENT";
    public static final String SOURCE_PRODUCT = "PaymentExecuteFragment.SOURCE_PRODUCT";
    public static final String SUM = "PaymentExecuteFragment.SUM";
    public static final String CREATE_TEMPLATE_MODE = "PaymentExecuteFragment.CREATE_TEMPLATE_MODE";
    public static final String TEMPLATE_NAME = "PaymentExecuteFragment.TEMPLATE_NAME";
    /**
     * Read with getInt, so a missing entry reaches the presenter as 0, the same as SUM.
     */
    public static final String AGES = "PaymentExecuteFragment.AGES";

    /**
     * Request code for the system contact picker started in showContactBookScreen. It is matched
     * in the same switch in onActivityResult as the Constants request codes of the app's own
     * screens.
     */
    private static final int RESULT_PICK_CONTACT = 1;
    /**
     * Fragment manager tag used when showing the date picker in showSelectDateScreen.
     */
    private static final String DATE_PICKER_DIALOG = "PaymentExecuteFragment.DATE_PICKER_DIALOG";

    /**
     * Filled by injectDependencies, but getPresenter replaces it with a new
     * PaymentExecutePresenter whenever it is null, which includes the time after tearDown.
     */
    @Inject
    IPaymentExecuteContract.Presenter presenter;

    /**
     * ButterKnife binds these views from the layout returned by getLayoutId, so they exist only
     * while the fragment's view exists.
     */
    @BindView(R.id.btn_payment_next_step)
    EnableButton btnPaymentNextStep;
    @BindView(R.id.et_amount_assignment)
    EditText etAmountAssignment;
    @BindView(R.id.iv_empty_card)
    ImageView ivEmptyCard;
    @BindView(R.id.iv_payment_regular_icon)
    ImageView ivPaymentRegularIcon;
    @BindView(R.id.iv_provider_icon)
    SimpleDraweeView ivProviderIcon;
    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;
    @BindView(R.id.ll_fields_container)
    LinearLayout llFieldsContainer;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.rl_amount_assignment)
    RelativeLayout rlAmountAssignment;
    @BindView(R.id.rl_choose_product)
    RelativeLayout rlChooseProduct;
    @BindView(R.id.rl_empty_card_block)
    RelativeLayout rlEmptyCardBlock;
    @BindView(R.id.rl_provider_data)
    RelativeLayout rlProviderData;
    @BindView(R.id.sv_payment_container)
    ScrollView svPaymentContainer;
    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;
    @BindView(R.id.tv_change_base_product)
    TextView tvChangeBaseProduct;
    @BindView(R.id.tv_currency_assignment)
    TextView tvCurrencyAssignment;
    @BindView(R.id.tv_oferta)
    TextView tvOferta;
    @BindView(R.id.tv_regular_payment_period)
    TextView tvRegularPaymentPeriod;
    @BindView(R.id.tv_product_error)
    TextView tvProductError;
    @BindView(R.id.tv_provider_title)
    TextView tvProviderTitle;
    @BindView(R.id.v_source_product_new)
    SourceProductViewNew vSourceProductNew;
    @BindView(R.id.ll_regular_payment)
    LinearLayout llRegularPayment;
    @BindView(R.id.rl_select_regular_payment)
    RelativeLayout rlSelectRegularPayment;
    @BindView(R.id.rl_select_regular_payment_content)
    RelativeLayout rlSelectRegularPaymentContent;
    @BindView(R.id.rl_select_regular_payment_title)
    RelativeLayout rlSelectRegularPaymentTitle;
    @BindView(R.id.tv_payment_regular)
    TextView tvPaymentRegular;
    @BindView(R.id.tv_period_title)
    TextView tvPeriodTitle;
    @BindView(R.id.ic_regular_payment_remove)
    ImageView icRegularPaymentRemove;
    @BindView(R.id.v_divider)
    View vDivider;

    /**
     * Placeholder shown with a shimmer animation instead of the form while data loads (see
     * startLoading and completeLoading).
     */
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerFrameLayout;

    /**
     * True after the last amount check passed, or after an empty amount was accepted during
     * typing. The calculator error listener reads it to decide whether to restore the neutral grey
     * colour of the status line.
     */
    private boolean isCheckAmount = false;
    // The provider's fee, shown under the amount while it has no error
    private String commissionValue = "";
    /**
     * Stays null until onCreateOptionsMenu runs, so enableQrButton and enableQrScan do nothing if
     * the presenter calls them earlier.
     */
    private MenuItem qrItem;
    // Matches input made of zeros only
    private Pattern pattern = Pattern.compile("^[0]+$");

    /**
     * Every presenter call in the fragment goes through here. A missing presenter is created on
     * demand and the view is attached if needed, so callbacks that arrive after tearDown still
     * reach an attached presenter.
     */
    private IPaymentExecuteContract.Presenter getPresenter() {
        if (presenter == null) presenter = new PaymentExecutePresenter();
        if (!presenter.isViewAttached()) presenter.attachView(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which is where the QR menu item is created.
        setHasOptionsMenu(true);
        // The arguments go to the presenter before any view exists. The presenter only starts
        // working with the view later, in onViewCreated.
        getArgs();
    }

    private void getArgs() {
        if (getArguments() != null) {
            // Missing entries reach the presenter as null for parcelables and the template name, 0
            // for SUM and AGES, and false for the template-mode flag.
            getPresenter().setArguments(
                    getArguments().getParcelable(PaymentExecuteFragment.PROVIDER),
                    getArguments().getParcelable(PaymentExecuteFragment.PAYMENT_TYPE_CONTENT),
                    getArguments().getParcelable(PaymentExecuteFragment.SOURCE_PRODUCT),
                    getArguments().getInt(PaymentExecuteFragment.SUM),
                    getArguments().getBoolean(PaymentExecuteFragment.CREATE_TEMPLATE_MODE),
                    getArguments().getString(PaymentExecuteFragment.TEMPLATE_NAME),
                    getArguments().getInt(PaymentExecuteFragment.AGES)
            );
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The typed amount lives only in the EditText, so it is pushed into the presenter first so
        // that saveInstanceState can include it.
        getPresenter().setAmount(etAmountAssignment.getText().toString());
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners are installed before presenter.onCreate. Any amount the presenter writes
        // during creation, through initView or setAmount, then goes through the text watcher,
        // which updates the currency label.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.qr_menu_blue, menu);
        qrItem = menu.findItem(R.id.action_qr);
        // Tells the presenter that the menu now exists, so its later enableQrButton and
        // enableQrScan calls find a non-null qrItem.
        getPresenter().initOptionMenu(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_qr) {
            // Runtime permission checks exist only from API 23 (M). Below that the camera
            // permission is granted at install, so the barcode providers load straight away.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                getPresenter().loadBarcodeProviders();
            } else {
                // When the camera permission is missing, the Permission helper asks for it. A
                // grant continues to loadBarcodeProviders exactly as if it had already been
                // granted; a denial only shows a toast.
                Permission.with(resolveContext())
                        .setPermissions(Manifest.permission.CAMERA)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                getPresenter().loadBarcodeProviders();
                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                Toast.makeText(resolveContext(), FieldConverter.getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .check();
            }
            // The QR item is reported as handled whichever branch ran. Other items go to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code has its own success result code. For the app's own screens,
        // RESULT_EXIT leads to logout and RESULT_LOGOUT leads to unAuthorized, and any other
        // result code is ignored.
        switch (requestCode) {
            case RESULT_PICK_CONTACT:
                Cursor cursor = null;
                try {
                    // A cancelled pick, a missing row or a missing column throws inside the try
                    // block. The exception is only printed, and the cursor is closed in finally
                    // whether or not the read succeeded.
                    Uri uri = data.getData();
                    cursor = getBaseActivity().getContentResolver().query(uri, null, null, null, null);
                    cursor.moveToFirst();
                    // The picker was started on the phone content URI, so the returned row has a
                    // NUMBER column. The first row's number is reformatted by Utils before the
                    // presenter receives it.
                    String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (phoneNumber != null) getPresenter().setPhoneNumber(Utils.formatContactBookPhoneNumber(phoneNumber));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) cursor.close();
                }
                break;
            case Constants.START_SELECT_ENUM_SCREEN:
                // The selection is applied only when the enum screen returned its success code and
                // put a parcelable under "selected_enum_data". Otherwise the result code is
                // checked for exit or logout.
                if (resultCode == Constants.RESULT_SELECT_ENUM_SCREEN && data.getExtras() != null && data.getExtras().getParcelable("selected_enum_data") != null) {
                    EnumItems item = data.getExtras().getParcelable("selected_enum_data");
                    getPresenter().setSelectEnum(item);
                } else {
                    switch (resultCode) {
                        case Constants.RESULT_EXIT:
                            logout();
                            break;
                        case Constants.RESULT_LOGOUT:
                            unAuthorized();
                            break;
                    }
                }
                break;
            case Constants.START_REGULAR_PAYMENT_SCREEN:
                // The parcelable under "regular_payment_data" goes to the presenter unchecked.
                // setRegularPaymentData also accepts null, which the remove icon uses to clear the
                // schedule.
                if (resultCode == Constants.RESULT_REGULAR_PAYMENT_SCREEN && data != null && data.getExtras() != null) {
                    RegularPaymentData regularPaymentData = data.getExtras().getParcelable("regular_payment_data");
                    getPresenter().setRegularPaymentData(regularPaymentData);
                } else {
                    switch (resultCode) {
                        case Constants.RESULT_EXIT:
                            logout();
                            break;
                        case Constants.RESULT_LOGOUT:
                            unAuthorized();
                            break;
                    }
                }
                break;
            case Constants.START_QR_SCAN_SCREEN:
                // The scan result is read from "result_qr_scan" and passed to the presenter only
                // for the QR screen's success code.
                if (resultCode == Constants.RESULT_QR_SCAN_SCREEN && data != null && data.getExtras() != null) {
                    QrScanResult qrScanResult = data.getExtras().getParcelable("result_qr_scan");
                    getPresenter().setQrScanResult(qrScanResult);
                } else {
                    switch (resultCode) {
                        case Constants.RESULT_EXIT:
                            logout();
                            break;
                        case Constants.RESULT_LOGOUT:
                            unAuthorized();
                            break;
                    }
                }
                break;
            case Constants.START_PAYMENT_SMS_SCREEN:
                // Success from the SMS confirmation screen means the payment is complete, so this
                // screen also closes through paymentSuccess.
                if (resultCode == Constants.RESULT_PAYMENT_SMS_SCREEN) {
                    paymentSuccess();
                } else {
                    switch (resultCode) {
                        case Constants.RESULT_EXIT:
                            logout();
                            break;
                        case Constants.RESULT_LOGOUT:
                            unAuthorized();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // The retry action of the base fragment's progress view reloads the payment data from the
        // start.
        getPresenter().loadPaymentData();
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view when it is accessed. Afterwards the field refers
        // to the same presenter that was returned.
        if (!getPresenter().isViewAttached()) presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Detaches the view and drops the reference, so the next getPresenter call builds a fresh
        // PaymentExecutePresenter instead of reusing the injected one.
        if (presenter != null) presenter.detachView();
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_execute;
    }

    @OnClick({
            R.id.ll_amount,
            R.id.rl_empty_card_block,
            R.id.btn_payment_next_step,
            R.id.tv_change_base_product,
            R.id.v_source_product_new,
            R.id.tv_oferta,
            R.id.ll_regular_payment,
            R.id.ic_regular_payment_remove
    })
    public void onViewClicked(View view) {
        // Actions that open another screen, dialog or request first hide both the system keyboard
        // and the custom keyboard, so neither stays open over what comes next.
        switch (view.getId()) {
            case R.id.btn_payment_next_step:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().payment();
                break;
            case R.id.ll_amount:
                Utils.hideKeyboard(getBaseActivity());
                // The custom keyboard is opened and focus moved only if it is hidden. The caret is
                // moved to the end in either case, so newly typed characters are appended to the
                // amount.
                if (!isShowKeyboard()) {
                    keyboard.showCustomKeyboard();
                    etAmountAssignment.requestFocus();
                }
                etAmountAssignment.setSelection(etAmountAssignment.getText().length());
                break;
            case R.id.rl_empty_card_block:
            case R.id.tv_change_base_product:
            case R.id.v_source_product_new:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().openSelectProductView();
                break;
            case R.id.tv_oferta:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                try {
                    // Opens the tariffs page in a browser. If no activity can handle the intent,
                    // or anything else throws, an error dialog is shown instead and the dialog's
                    // buttons only dismiss it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/tarify/tarify-dlya-fizicheskikh-lits/"));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    ErrorDialog errorDialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                    errorDialog.setOnResultListener(new ErrorDialog.OnDialogResultListener() {
                        @Override
                        public void onResultDialog(int typeDialog) {
                            if (typeDialog == DialogInterface.BUTTON_POSITIVE) errorDialog.dismiss();
                            else errorDialog.dismiss();
                        }
                    });
                    errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
                }
                break;
            case R.id.ll_regular_payment:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // The presenter decides what to pass to openRegularPaymentScreen, which starts
                // RegularPaymentActivity for a result.
                getPresenter().showRegularPaymentScreen();
                break;
            case R.id.ic_regular_payment_remove:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // Passing null clears the schedule. showRegularPaymentData renders null as the
                // empty title state with no period text.
                getPresenter().setRegularPaymentData(null);
                break;
        }
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // While data loads, the base progress view and the form are both hidden and only the
        // shimmer placeholder is visible.
        pvLoad.gone();
        svPaymentContainer.setVisibility(View.GONE);
        mShimmerFrameLayout.startShimmer();
        mShimmerFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // The form returns and the shimmer stops. This is the only loading method here that makes
        // the form visible.
        svPaymentContainer.setVisibility(View.VISIBLE);
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String messageError) {
        super.errorLoading(messageError);
        // Both error variants hide the form and the shimmer, which leaves the display of the error
        // to the base fragment.
        svPaymentContainer.setVisibility(View.GONE);
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException ex) {
        super.errorLoading(ex);
        svPaymentContainer.setVisibility(View.GONE);
        mShimmerFrameLayout.stopShimmer();
        mShimmerFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void errorAmount(boolean enable, String message) {
        // enable=true shows the given message in coral and marks the amount as failing. false
        // restores the cached commission text in grey and marks it as passing.
        if (enable) {
            isCheckAmount = false;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
            tvAmountStatus.setText(message);
        } else {
            isCheckAmount = true;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
            tvAmountStatus.setText(commissionValue);
        }
    }

    @Override
    public void setErrorField(int key, String error) {
        // The key is a child index in llFieldsContainer. It points at the intended field only if
        // fields were added in key order, and an out-of-range index gives null from getChildAt, so
        // nothing happens.
        if (llFieldsContainer != null && llFieldsContainer.getChildCount() > 0) {
            PaymentBaseField baseField = (PaymentBaseField) llFieldsContainer.getChildAt(key);
            if (baseField != null) {
                baseField.setError(error);
            }
        }
    }

    @Override
    public void paymentSuccess() {
        // Tells the caller whether this run was in template creation mode, reading the flag
        // straight from the launch arguments, and closes the host activity with
        // RESULT_PAYMENT_EXECUTE_SCREEN.
        Intent intent = new Intent();
        intent.putExtra("create_template_mode_data", getArguments().getBoolean(PaymentExecuteFragment.CREATE_TEMPLATE_MODE));
        getBaseActivity().setResult(Constants.RESULT_PAYMENT_EXECUTE_SCREEN, intent);
        getBaseActivity().finish();
    }

    @Override
    public void setAmount(String amount) {
        // A null or empty amount leaves the current text untouched, so it cannot clear an amount
        // the user has typed.
        if (amount != null && !amount.isEmpty()) {
            etAmountAssignment.setText(amount);
        }
    }

    @Override
    public void onRemoteCheckClick(String fieldValue, Prop prop) {
        getPresenter().checkField(fieldValue, prop);
    }


    private void scrollToTop() {
        // Used after a failed form check, so the user is taken back to the start of the form.
        svPaymentContainer.scrollTo(0, svPaymentContainer.getTop());
    }

    private void setListeners() {
        // Connects the custom keyboard to the amount field so its keys edit that field.
        keyboard.setEditableField(getActivity(), etAmountAssignment);
        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            @Override
            public void onShowKeyboard() {
                if (svPaymentContainer != null) {
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    );
                    // Adds a bottom margin of 290 dp converted to pixels so the form stays above
                    // the custom keyboard. At density 2.0 this is Math.round(580.0) = 580 px, and
                    // at 2.75 it is 797.5, which rounds to 798 px.
                    param.setMargins(0, 0, 0, Math.round(getContext().getResources().getDisplayMetrics().density * 290.0F));
                    svPaymentContainer.setLayoutParams(param);
                }
            }

            @Override
            public void onHideKeyboard() {
                if (svPaymentContainer != null) {
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    );
                    // When the keyboard hides, the margin goes back to zero so the form fills the
                    // screen again.
                    param.setMargins(0, 0, 0, 0);
                    svPaymentContainer.setLayoutParams(param);
                }
            }
        });
        // Calculator errors are shown in coral. On success only the colour is restored, and only
        // if the last amount check passed, so a failing check's message stays red.
        keyboard.setOnErrorCalculateListener((message, isError) -> {
            if (tvAmountStatus != null) {
                if (isError) {
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(message);
                } else {
                    if (isCheckAmount) {
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                    }
                }
            }
        });

        // DigitsKeyListener with sign and decimal set to false, but getAcceptedChars widens the
        // allowed characters to digits, the dot and the four arithmetic operators, so entries such
        // as "100+50" can be typed. Every other character is dropped.
        etAmountAssignment.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.FALSE) {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // Delegates unchanged; all filtering comes from the accepted characters below.
                return super.filter(charSequence, i, i1, spanned, i2, i3);
            }

            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', '+', '-', '*', '/'};
            }
        }});
        etAmountAssignment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit runs a live check (isByButton=false), so an empty field counts as
                // valid while typing and is rejected only when the button is pressed.
                getPresenter().checkAmount(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input made only of several zeros, such as "00", is cleared. A single "0" is
                // kept. Setting the text here runs this watcher again, but the empty string fails
                // the pattern, so it stops after one pass.
                if (pattern.matcher(etAmountAssignment.getText().toString()).matches()) {
                    if (etAmountAssignment.getText().toString().length() > 1) {
                        etAmountAssignment.setText("");
                        etAmountAssignment.setSelection(etAmountAssignment.getText().toString().length());
                    }
                }
                // The currency label is shown only while the field has text.
                if (etAmountAssignment.getText().toString().isEmpty()) {
                    tvCurrencyAssignment.setVisibility(View.GONE);
                } else {
                    tvCurrencyAssignment.setVisibility(View.VISIBLE);
                }
            }
        });
        // Adding a product from the source view opens the same product selection as the
        // choose-product clicks.
        vSourceProductNew.setAddProductListener(() -> {
            Utils.hideKeyboard(getBaseActivity());
            hideCustomKeyboard();
            getPresenter().openSelectProductView();
        });
    }

    private void amountValid() {
        // Marks the amount as passing and puts the cached commission text back in grey. It is used
        // by every successful path of checkProviderAmount.
        isCheckAmount = true;
        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
        tvAmountStatus.setText(commissionValue);
    }

    /**
     * Validates a typed amount against the source product, then the provider. Text that does not
     * parse, such as "100+50", returns false without changing the status line. Accounts with a
     * partial-payment amount are checked against that amount, or against the balance for one
     * deposit type; other products with a balance are checked against it; a missing product or
     * balance skips straight to the provider limits.
     */
    private boolean checkAmountField(PaymentProvider provider, String amount, BaseProduct baseProduct) {
        try {
            Double payAmount = Double.parseDouble(amount);
            if (baseProduct instanceof Account && ((Account) baseProduct).getPartialPaymentAmount() != null) {
                // For this one deposit type id the full balance is the limit, and the
                // partial-payment amount is not used.
                if (((Account) baseProduct).getDepositTypeId() == 1825102L) {
                    if (baseProduct.getBalance() >= payAmount) {
                        return checkProviderAmount(payAmount, provider);
                    } else {
                        isCheckAmount = false;
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                        tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_more_in_the_product));
                        return false;
                    }
                } else {
                    // Example: partial-payment amount 500 and an entry of 600 fail here, and the
                    // message is filled with 500 followed by the currency of the product's code.
                    // An entry of 500 passes, because the comparison is >=.
                    if (((Account) baseProduct).getPartialPaymentAmount() >= payAmount) {
                        return checkProviderAmount(payAmount, provider);
                    } else {
                        isCheckAmount = false;
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                        tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.payment_amount_percents_error),
                                ((Account) baseProduct).getPartialPaymentAmount()) + " " + FieldConverter.getCurrency(baseProduct.getCurrencyCode()));
                        return false;
                    }
                }
            } else {
                // Any product that is not an account with a partial-payment amount, cards
                // included, is limited by its balance when the balance is known.
                if (baseProduct != null && baseProduct.getBalance() != null) {
                    if (baseProduct.getBalance() >= payAmount) {
                        return checkProviderAmount(payAmount, provider);
                    } else {
                        isCheckAmount = false;
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                        tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_more_in_the_product_card));
                        return false;
                    }
                } else {
                    // Reached with a null product, which checkAmount passes in QR mode, or when no
                    // balance is known. Only the provider limits then apply.
                    return checkProviderAmount(payAmount, provider);
                }
            }
        } catch (NumberFormatException e) {
            isCheckAmount = false;
            return false;
        }
    }

    /**
     * A non-zero minimum is checked first, and a non-zero maximum is checked as well, whether or
     * not a minimum is set. A limit of 0 counts as "no limit".
     */
    private boolean checkProviderAmount(Double amount, PaymentProvider provider) {
        // With minSum 10 and maxSum 1000, an amount of 5000 is rejected by the maximum check.
        if (provider != null && provider.getMinSum() != null && provider.getMinSum() != 0) {
            // The comparison is strict. With minSum 10, an entry of 10 passes and 9.99 fails with
            // the minimum-sum message.
            if (amount < provider.getMinSum()) {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.payment_amount_min_sum), provider.getMinSum() + " " + FieldConverter.getCurrency(null)));
                return false;
            } else if (provider.getMaxSum() != null && provider.getMaxSum() != 0 && amount > provider.getMaxSum()) {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.payment_amount_max_sum), provider.getMaxSum() + FieldConverter.getCurrency(null)));
                return false;
            } else {
                amountValid();
                return true;
            }
        } else if (provider != null && provider.getMaxSum() != null && provider.getMaxSum() != 0) {
            if (amount > provider.getMaxSum()) {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.payment_amount_max_sum), provider.getMaxSum() + FieldConverter.getCurrency(null)));
                return false;
            } else {
                amountValid();
                return true;
            }
        } else {
            // A null provider, or one whose limits are null or 0, accepts any amount that passed
            // the product checks.
            amountValid();
            return true;
        }
    }

    @Override
    public void openConfirmScreen() {
        // Starts the SMS confirmation screen for a result. Its success code is handled in
        // onActivityResult and finishes this screen.
        getScreenCreator().startActivity(this, getBaseActivity(), PaymentSmsActivity.class, Constants.START_PAYMENT_SMS_SCREEN);
    }

    @Override
    public void initProductData(BaseProduct baseProduct) {
        // With a product, the empty-product error is hidden and the change link shown. With null,
        // only the change link is hidden, and the instanceof tests give null for both the account
        // and the card.
        if (baseProduct != null) {
            tvProductError.setVisibility(View.GONE);
            tvChangeBaseProduct.setVisibility(View.VISIBLE);
            vSourceProductNew.initProductData(
                    baseProduct instanceof Account ? (Account) baseProduct : null,
                    baseProduct instanceof Card ? (Card) baseProduct : null,
                    null);
        } else {
            tvChangeBaseProduct.setVisibility(View.GONE);
            vSourceProductNew.initProductData(
                    baseProduct instanceof Account ? (Account) baseProduct : null,
                    baseProduct instanceof Card ? (Card) baseProduct : null,
                    null);
        }
    }

    @Override
    public void clearFields() {
        // Removes all field views. Field keys are child indexes, so the container must be emptied
        // before the fields are built again.
        if (llFieldsContainer != null && llFieldsContainer.getChildCount() > 0) {
            llFieldsContainer.removeAllViews();
        }
    }

    @Override
    public void initView(int amount, boolean isCreateRegularMode, String templateText) {
        // The final 14 characters of the offer text are underlined and tinted, so the string
        // resource must be at least 14 characters long.
        SpannableString buttonText = new SpannableString(FieldConverter.getString(R.string.payment_oferta));
        buttonText.setSpan(new UnderlineSpan(), buttonText.length() - 14, buttonText.length(), 0);
        buttonText.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.turquoiseBlueTwo)), buttonText.length() - 14, buttonText.length(), 0);
        // 0 means no preset amount, so the field is left as it is.
        if (amount != 0) {
            etAmountAssignment.setText(String.valueOf(amount));
        }
        tvOferta.setText(buttonText);
        // In this mode the button reads as a save action, and the offer link and the regular
        // payment row are hidden.
        if (isCreateRegularMode) {
            btnPaymentNextStep.setText(FieldConverter.getString(R.string.template_save));
            tvOferta.setVisibility(View.GONE);
            llRegularPayment.setVisibility(View.GONE);
        }
    }

    @Override
    public void initCommissionValue(String value) {
        // Cached so that errorAmount, amountValid and the live checks can restore this text after
        // an error message has replaced it.
        commissionValue = value;
        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
        tvAmountStatus.setText(value);
    }

    @Override
    public void showProductEmptyError(boolean enable) {
        if (enable) {
            tvProductError.setVisibility(View.VISIBLE);
        } else {
            tvProductError.setVisibility(View.GONE);
        }
    }

    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    @Override
    public ArrayList<Prop> getAllSaveStateFields() {
        // Collects the saved-state prop of each field view in container order. Fields that return
        // null are skipped, so the list can be shorter than the field count.
        ArrayList<Prop> propArrayList = new ArrayList<>();
        if (llFieldsContainer != null && llFieldsContainer.getChildCount() > 0) {
            for (int i = 0; i < llFieldsContainer.getChildCount(); i++) {
                PaymentBaseField baseField = (PaymentBaseField) llFieldsContainer.getChildAt(i);
                if (baseField != null) {
                    Prop prop = baseField.getSaveInstanceStateProp();
                    if (prop != null) {
                        propArrayList.add(prop);
                    }
                }
            }
        }
        return propArrayList;
    }

    @Override
    public PaymentBaseField getBaseFieldByKey(int key) {
        // -1 is treated as "no field" and returns null. Other indexes outside the container also
        // give null through getChildAt.
        if (llFieldsContainer != null && llFieldsContainer.getChildCount() > 0 && key != -1)
            return (PaymentBaseField) llFieldsContainer.getChildAt(key);
        else
            return null;
    }

    public boolean isShowKeyboard() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean checkAmount(PaymentProvider provider, BaseProduct baseProduct, boolean isByButton, boolean isQr) {
        // In QR mode the product is replaced with null, so only provider limits apply. An empty
        // amount fails with the empty-amount message on a button press but passes with the
        // commission text while typing.
        if (isByButton) {
            String amount = etAmountAssignment.getText().toString();
            if (!amount.isEmpty()) {
                return checkAmountField(provider, amount, isQr ? null : baseProduct);
            } else {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_empty));
                return false;
            }
        } else {
            String amount = etAmountAssignment.getText().toString();
            if (!amount.isEmpty()) {
                return checkAmountField(provider, amount, isQr ? null : baseProduct);
            } else {
                isCheckAmount = true;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                tvAmountStatus.setText(commissionValue);
                return true;
            }
        }
    }

    @Override
    public void checkPaymentProps(ArrayList<PaymentField> paymentFields) {
        // The presenter's check of the other fields runs first, and its result is combined with
        // the props check at the end.
        boolean isRightPaymentField = getPresenter().checkOtherField();
        // No field list means no parameters at all; otherwise props are added in field order.
        ArrayList<Prop> params = (paymentFields == null || paymentFields.size() == 0) ? null : new ArrayList<>();
        if (paymentFields != null && paymentFields.size() != 0) {
            for (int i = 0; i < paymentFields.size(); i++) {
                // Field i is taken as container child i. A selection field may add an extra prop
                // right after its main one, and any field whose prop is null aborts collection
                // with params set to null.
                PaymentBaseField field = getBaseFieldByKey(i);
                if (field.getProp() != null) {
                    params.add(field.getProp());
                    if (field instanceof PaymentSelectionField) {
                        if (((PaymentSelectionField) field).getAdditionalProp() != null) {
                            params.add(((PaymentSelectionField) field).getAdditionalProp());
                        }
                    }
                } else {
                    params = null;
                    break;
                }
            }
        } else {
            // An empty or missing field list is treated as a loading error, which hides the form.
            errorLoading(FieldConverter.getString(R.string.message_universal_error));
        }
        // The request goes out only when every field produced a prop and the other-field check
        // passed. Otherwise the form scrolls back to its top while it is visible.
        if (params != null && isRightPaymentField) {
            getPresenter().paymentRequest(etAmountAssignment.getText().toString(), params);
        } else {
            if (svPaymentContainer.getVisibility() == View.VISIBLE) {
                scrollToTop();
            }
        }
    }

    @Override
    public void addField(PaymentBaseField baseField) {
        ((ViewManager) baseField.getParent()).removeView(baseField);
        llFieldsContainer.addView(baseField);
    }

    @Override
    public void initPaymentProvider(PaymentProvider provider) {
        // Without a recipient name a local placeholder icon is used. Otherwise the icon is loaded
        // from a remote address built from the category name and the recipient name.
        if (provider != null) {
            if (provider.getRecipientName() == null || provider.getRecipientName().isEmpty()) {
                ivProviderIcon.setImageResource(R.drawable.ic_payment_no_image_new);
            } else {
                ivProviderIcon.setImageURI(String.format("https://appmobile.bank.example/prest-api/public/i/struct_payment/%s/%s",
                        provider.getCategoryName(), provider.getRecipientName()));
            }
            tvProviderTitle.setText(provider.getName());
        }
    }

    @Override
    public void initPaymentField(UserProfile user, ProviderField field, Prop prop, int key, int paymentType) {
        // Picks the widget from the form field type or, when that is null or empty, from the
        // formatter. Each branch registers the field name under its key before adding the view,
        // and an unmatched value adds no view and registers nothing.
        if (field.getFormFieldType() == null || field.getFormFieldType().isEmpty()) {
            switch (field.getFormatter()) {
                case "date":
                    PaymentDateField dateField;
                    // When paymentType is 0, date and text fields are built without the user
                    // profile. Every other widget is always given the profile.
                    if (paymentType == 0) dateField = new PaymentDateField(getBaseActivity(), field, null, prop, this);
                    else dateField = new PaymentDateField(getBaseActivity(), field, user, prop, this);
                    dateField.setOnDateChangeListener(this);
                    getPresenter().addField(field.getFieldName(), key);
                    llFieldsContainer.addView(dateField);
                    break;
                case "text":
                    PaymentTextField textField;
                    if (paymentType == 0) textField = new PaymentTextField(getBaseActivity(), field, null, prop, this);
                    else textField = new PaymentTextField(getBaseActivity(), field, user, prop, this);
                    getPresenter().addField(field.getFieldName(), key);
                    llFieldsContainer.addView(textField);
                    break;
                case "number":
                    PaymentDigitField digitField = new PaymentDigitField(getBaseActivity(), field, user, prop, this);
                    getPresenter().addField(field.getFieldName(), key);
                    llFieldsContainer.addView(digitField);
                    break;
                case "fixed-text":
                    if (field.getRule() != null && !field.getRule().isEmpty()) {
                        // Only this exact rule, compared without regard to case, gives a boolean
                        // field. Any other non-empty rule, or no rule, falls through to the
                        // template check.
                        if (field.getRule().equalsIgnoreCase("1;!01")) {
                            PaymentBooleanField booleanField = new PaymentBooleanField(getBaseActivity(), field, user, prop, this);
                            getPresenter().addField(field.getFieldName(), key);
                            llFieldsContainer.addView(booleanField);
                        } else {
                            checkTemplate(field, user, prop, key);
                        }
                    } else {
                        checkTemplate(field, user, prop, key);
                    }
                    break;
            }
        } else {
            switch (field.getFormFieldType()) {
                case "textarea":
                    PaymentMultiLineTextField multiLineTextField = new PaymentMultiLineTextField(getBaseActivity(), field, user, prop, this);
                    getPresenter().addField(field.getFieldName(), key);
                    llFieldsContainer.addView(multiLineTextField);
                    break;
                case "select":
                case "ref":
                    PaymentSelectionField selectionField = new PaymentSelectionField(getBaseActivity(), field, user, prop, this);
                    // The fragment receives the selection click and forwards the list to the
                    // presenter, which opens the enum screen.
                    selectionField.setOnSelectClickListener(this);
                    getPresenter().addField(field.getFieldName(), key);
                    llFieldsContainer.addView(selectionField);
                    break;
                case "phone":
                    PaymentPhoneNumberField phoneNumberField = new PaymentPhoneNumberField(getBaseActivity(), field, user, prop, this);
                    // The phone field's contact-book button reaches onBookClickListener, which
                    // leads to the system contact picker.
                    phoneNumberField.setOnPhoneBookClickListener(this);
                    getPresenter().addField(field.getFieldName(), key);
                    llFieldsContainer.addView(phoneNumberField);
                    break;
            }
        }
    }

    @Override
    public void onSelectClick(String title, String subTitle, List<EnumItems> items) {
        getPresenter().openSelectScreen(title, subTitle, items);
    }

    @Override
    public void onBookClickListener(String title) {
        getPresenter().openContactBookScreen(title);
    }

    @Override
    public void onDateCheckEvent(String title) {
        getPresenter().openSelectDateScreen(title);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based, matching Calendar. Only the date is set, so the time
        // of day stays at the current time.
        calendar.set(year, monthOfYear, dayOfMonth);
        getPresenter().setSelectedDate(calendar.getTime());
    }

    private void checkTemplate(ProviderField field, UserProfile user, Prop prop, int key) {
        if (field.getTemplate() != null && !field.getTemplate().isEmpty()) {
            // Any template that contains this phone mask gets a phone field with a contact-book
            // button. Any other template, or no template, gets a fixed-text field.
            if (field.getTemplate().contains("(999)999-99-99")) {
                PaymentPhoneNumberField phoneNumberField = new PaymentPhoneNumberField(getBaseActivity(), field, user, prop, this);
                phoneNumberField.setOnPhoneBookClickListener(this);
                getPresenter().addField(field.getFieldName(), key);
                llFieldsContainer.addView(phoneNumberField);
            } else {
                PaymentFixedTextField fixedTextField = new PaymentFixedTextField(getBaseActivity(), field, user, prop, this);
                getPresenter().addField(field.getFieldName(), key);
                llFieldsContainer.addView(fixedTextField);
            }
        } else {
            PaymentFixedTextField fixedTextField = new PaymentFixedTextField(getBaseActivity(), field, user, prop, this);
            getPresenter().addField(field.getFieldName(), key);
            llFieldsContainer.addView(fixedTextField);
        }
    }

    @Override
    public void onInfoClick(String message) {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        InfoDialogNew infoDialogNew = InfoDialogNew.newInstance(FieldConverter.getString(R.string.information),
                message, FieldConverter.getString(R.string.well));
        // The dialog's result only dismisses it, and it is shown only while the fragment has an
        // activity.
        infoDialogNew.setOnDialogResultListener(infoDialogNew::dismiss);
        FragmentManager manager = getBaseActivity() != null ? getBaseActivity().getSupportFragmentManager() : null;
        if (manager != null) {
            infoDialogNew.show(manager, "InfoDialogNew.TAG");
        }
    }

    @Override
    public void enablePaymentButton(boolean enable) {
        btnPaymentNextStep.enable(enable);
    }

    @Override
    public void showQrScanScreen(boolean isLinearBarcodeAllow) {
        QrCategory qrCategory = new QrCategory();
        // The scan screen always receives a category of type 4 from here. Only the linear-barcode
        // flag varies between calls.
        qrCategory.setType(4);
        Bundle bundle = new Bundle();
        bundle.putParcelable("QrScanActivity.QR_CATEGORY", qrCategory);
        bundle.putBoolean("QrScanActivity.IS_ALLOW_LINEAR_BARCODE", isLinearBarcodeAllow);
        getScreenCreator().startActivity(this, getBaseActivity(), QrScanActivity.class, bundle, Constants.START_QR_SCAN_SCREEN);
    }

    @Override
    public void enableQrButton(boolean enable) {
        if (qrItem != null) qrItem.setEnabled(enable);
    }

    @Override
    public void enableQrScan(boolean enable) {
        // Controls whether the QR item is visible, while enableQrButton only toggles whether it is
        // enabled.
        if (qrItem != null) qrItem.setVisible(enable);
    }

    @Override
    public void openRegularPaymentScreen(RegularPaymentData data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("RegularPaymentActivity.REGULAR_PAYMENT_DATA", data);
        getScreenCreator().startActivity(this, getBaseActivity(), RegularPaymentActivity.class, bundle, Constants.START_REGULAR_PAYMENT_SCREEN);
    }

    @Override
    public void showRegularPaymentData(RegularPaymentData regularPaymentData) {
        // Null shows the title row with an empty period. Otherwise the period runs from the
        // selected date to that date shifted by the repeat count through
        // formatDateWithMonthPeriod, both written as dd.MM.yyyy.
        if (regularPaymentData == null) {
            rlSelectRegularPaymentContent.setVisibility(View.GONE);
            rlSelectRegularPaymentTitle.setVisibility(View.VISIBLE);
            tvRegularPaymentPeriod.setText("");
        } else {
            rlSelectRegularPaymentTitle.setVisibility(View.GONE);
            rlSelectRegularPaymentContent.setVisibility(View.VISIBLE);
            tvRegularPaymentPeriod.setText(String.format(FieldConverter.getString(R.string.regular_payment_period_text),
                    DateTimeUtils.formatWithPattern(regularPaymentData.getSelectData(), "dd.MM.yyyy"),
                    DateTimeUtils.formatWithPattern(DateTimeUtils.formatDateWithMonthPeriod(regularPaymentData.getSelectData(), regularPaymentData.getRepeatCount()), "dd.MM.yyyy")));
        }
    }

    @Override
    public void onFinishEvent() {
        // Lets the presenter release its objects when the host signals that it is finishing.
        getPresenter().destroyObject();
    }

    @Override
    public void showSelectDateScreen() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date, and dismissOnPause closes it if the fragment pauses.
        // The chosen date returns through onDateSet.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setOkText(FieldConverter.getString(R.string.ok));
        datePickerDialog.setCancelText(FieldConverter.getString(R.string.cancel));
        datePickerDialog.setAccentColor(FieldConverter.getColor(R.color.colorAccent));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.dismissOnPause(true);
        FragmentManager manager = getBaseActivity() != null ? getBaseActivity().getSupportFragmentManager() : null;
        if (manager != null) {
            datePickerDialog.show(manager, DATE_PICKER_DIALOG);
        }
    }

    @Override
    public void showSelectEnumScreen(String screenTitle) {
        Bundle bundle = new Bundle();
        // Only the title is passed here. The chosen item comes back under "selected_enum_data"
        // with request code START_SELECT_ENUM_SCREEN.
        bundle.putString("SelectEnumActivity.SCREEN_TITLE", screenTitle);
        getScreenCreator().startActivity(this, getBaseActivity(), SelectEnumActivity.class, bundle, Constants.START_SELECT_ENUM_SCREEN);
    }

    @Override
    public void showContactBookScreen() {
        try {
            // Picking from the phone content URI returns a phone row, which onActivityResult reads
            // for NUMBER. A device with no picker gets the contact-book error, and any other
            // failure gets the generic error.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, RESULT_PICK_CONTACT);
        } catch (Exception e) {
            if (e instanceof ActivityNotFoundException) {
                ErrorDialog errorDialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_contact_book));
                errorDialog.setOnResultListener(new ErrorDialog.OnDialogResultListener() {
                    @Override
                    public void onResultDialog(int typeDialog) {
                        if (typeDialog == DialogInterface.BUTTON_POSITIVE) errorDialog.dismiss();
                        else errorDialog.dismiss();
                    }
                });
                errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
            } else {
                ErrorDialog errorDialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_universal_error));
                errorDialog.setOnResultListener(new ErrorDialog.OnDialogResultListener() {
                    @Override
                    public void onResultDialog(int typeDialog) {
                        if (typeDialog == DialogInterface.BUTTON_POSITIVE) errorDialog.dismiss();
                        else errorDialog.dismiss();
                    }
                });
                errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
            }
        }
    }

    @Override
    public void showSelectProductView(BaseProduct baseProduct) {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        Double transactionAmount;
        try {
            // The amount is passed to the product dialog. Empty or unparsable text, such as
            // "100+50", falls back to 0.01.
            transactionAmount = Double.parseDouble(etAmountAssignment.getText().toString());
        } catch (Exception e) {
            transactionAmount = 0.01d;
        }
        SelectProductNewDialog selectCardDialog = SelectProductNewDialog
                .newInstance(baseProduct, false, true,
                        true, false, transactionAmount, false);
        // The chosen product goes to the presenter, which then decides what to pass to
        // initProductData.
        selectCardDialog.setBaseProductListener(product -> getPresenter().setSelectedProduct(product));
        selectCardDialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductNewDialog.TAG");
    }

    @Override
    public String getFragmentTag() {
        // The fully qualified class name serves as this fragment's tag.
        return PaymentExecuteFragment.class.getName();
    }
}
