/*
 * Collects a name, a target amount and an optional picture for a child money box, and hands them
 * to an ICreateChildDebitContract.Presenter. The presenter answers through View methods such as
 * initView, fillImage, updateSaveButton and closeEditScreen. Arguments reach the presenter in
 * onCreate. onViewCreated wires the custom numeric keyboard and text watchers, then feeds two
 * Boolean streams into setValidationFields. The picture path runs from a chooser dialog through
 * runtime permissions to the camera or gallery, then the uCrop screen, with each result routed
 * back by request code in onActivityResult.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.create.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.ICreateChildDebitContract;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.presenter.CreateChildDebitPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.view.CreateChildDebitSuccessActivity;
import com.melrinia.rncbbeta.main.userprofile.dialogs.ChooseImageDialog;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ProgressView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.inject.Inject;

public class CreateChildDebitFragment extends BaseMvpFragment implements ICreateChildDebitContract.View {


    @BindView(R.id.iv_image)
    SimpleDraweeView ivImage;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.iv_edit_image)
    ImageView ivEditImage;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.tv_amount_currency)
    TextView tvAmountCurrency;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.iv_clear_amount)
    ImageView ivClearAmount;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.ll_amount_container)
    LinearLayout llAmountContainer;
    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;
    @BindView(R.id.btn_save)
    EnableButton btnSave;
    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;
    @BindView(R.id.tv_image_title)
    TextView tvImageTitle;
    @BindView(R.id.rl_image_container)
    RelativeLayout rlImageContainer;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    /**
     * Argument keys that CreateChildDebitActivity.createBundle fills.
     */
    public static final String BOX = "CreateChildDebitFragment.BOX";
    public static final String ACCOUNT = "CreateChildDebitFragment.ACCOUNT";

    /**
     * Set through CreateChildDebitFragment_MembersInjector, which is why the field is not private.
     * It can still be null before injection or after tearDown.
     */
    @Inject
    ICreateChildDebitContract.Presenter presenter;

    /**
     * Emits true on every edit that leaves the field non-empty and false when it becomes empty. A
     * PublishSubject has no initial value, so nothing is emitted until the first change after
     * subscription. The watcher is never removed.
     */
    public static Observable<Boolean> getNameObservable(@NonNull EditText editText) {
        final PublishSubject<Boolean> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subject.onNext(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return subject;
    }

    /**
     * Works the same way as getNameObservable, but for the amount field. Validity here only means
     * non-empty; the numeric check happens in the keyboard error listener.
     */
    public static Observable<Boolean> getAmountObservable(@NonNull EditText editText) {
        final PublishSubject<Boolean> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subject.onNext(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return subject;
    }

    /**
     * Creates a CreateChildDebitPresenter directly when injection has not run or tearDown has
     * cleared the field. The presenter is attached to this view on every access, so callers never
     * reach a detached presenter.
     */
    private ICreateChildDebitContract.Presenter getPresenter() {
        if (presenter == null)
            presenter = new CreateChildDebitPresenter();
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    private void getArgs() {
        if (getArguments() != null) {
            // Both values may be null when the hosting activity received no extras.
            getPresenter().setArguments((ChildMoneyBox) getArguments().getParcelable(BOX), (Account) getArguments().getParcelable(ACCOUNT));
        }
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_child_debit;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view, so this check only matters if the presenter
        // detached itself between the two calls.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Clearing the field makes the next getPresenter build a fresh CreateChildDebitPresenter
        // instead of reusing the injected one.
        if (presenter != null)
            presenter.detachView();
        presenter = null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists, so the presenter has its box and account before
        // onViewCreated calls presenter.onCreate.
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    private void setListeners() {
        // Binds the custom keyboard to etAmount. The system keyboard is still used for the name
        // field.
        keyboard.setEditableField(getActivity(), etAmount);
        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            @Override
            public void onShowKeyboard() {
                if (nsvContent != null) {
                    // Reserves 290 dp at the bottom so the scroll content stays above the custom
                    // keyboard. For example, density 3.0 gives a margin of 870 px.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    float scale = getContext().getResources().getDisplayMetrics().density;
                    lp.setMargins(0, 0, 0, Math.round(290 * scale));
                    nsvContent.setLayoutParams(lp);
                }
            }

            @Override
            public void onHideKeyboard() {
                if (nsvContent != null) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.setMargins(0, 0, 0, 0);
                    nsvContent.setLayoutParams(lp);
                }
            }
        });

        // Sets amount validity from the keyboard's check. An error text marks the amount invalid
        // and shows the message. Otherwise the amount must be above zero and the name non-empty.
        // For example, name "Bike" with amount "0" is invalid and shows the amount error, while
        // "Bike" with "50" is valid and hides the status.
        keyboard.setOnErrorCalculateListener((error, isErrorText) -> {
            if (tvAmountStatus != null) {
                boolean isEmpty = etName.getText().toString().isEmpty();
                if (isErrorText) {
                    getPresenter().setValidateAmount(false);
                    tvAmountStatus.setVisibility(View.VISIBLE);
                    tvAmountStatus.setText(error);
                } else {
                    if (Double.parseDouble(etAmount.getText().toString()) > 0) {
                        getPresenter().setValidateAmount(!isEmpty);
                        tvAmountStatus.setVisibility(View.INVISIBLE);
                    } else {
                        getPresenter().setValidateAmount(false);
                        tvAmountStatus.setVisibility(View.VISIBLE);
                        tvAmountStatus.setText(FieldConverter.getString(R.string.child_mode_debit_error_amount));
                    }
                }
            }
        });
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the clear icon and the currency label. Any other text is
                // passed to keyboard.checkAmount before both are shown.
                if (etAmount.getText().toString().isEmpty()) {
                    ivClearAmount.setVisibility(View.GONE);
                    tvAmountCurrency.setVisibility(View.GONE);
                } else {
                    keyboard.checkAmount();
                    ivClearAmount.setVisibility(View.VISIBLE);
                    tvAmountCurrency.setVisibility(View.VISIBLE);
                }
            }
        });
        // Registered last, after the other watchers on etAmount, so validation streams see the
        // same edits.
        getPresenter().setValidationFields(getNameObservable(etName), getAmountObservable(etAmount));
    }

    /**
     * Formats the target sum for the amount field. Whole values drop the fraction: 150.0 gives
     * "150". Otherwise String.valueOf decides between one or two decimals: 12.5 gives "12.5" and
     * 12.34 gives "12.34". The comma replace keeps a dot in locales whose DecimalFormat writes a
     * comma. A null sum yields "0".
     */
    public String formatResult(@Nullable Double value) {
        if (value != null) {
            if (value % 1 == 0)
                return new DecimalFormat("#0").format(value);
            else
                if (String.valueOf(value).split("\\.")[1].length() == 1) {
                    return new DecimalFormat("#0.0").format(value).replace(",", ".");
                } else {
                    return new DecimalFormat("#0.00").format(value).replace(",", ".");
                }
        } else return String.valueOf(0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set first so that text filled in afterwards, for example by initView,
        // passes through the watchers and validation streams.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets the presenter write its state into the same bundle that later reaches
        // presenter.onCreate in onViewCreated.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void fillImage(Uri uri) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The crop result is always written to the same cache file (see showFoto), so the URI is
        // evicted and the caches cleared. Otherwise the view could show the earlier cached picture
        // for an unchanged URI.
        imagePipeline.evictFromCache(uri);
        imagePipeline.clearCaches();
        ivImage.setImageURI(uri);
    }

    @Override
    public String getFragmentTag() {
        return CreateChildDebitFragment.class.getName();
    }

    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    @Override
    public void initView(ChildMoneyBox childMoneyBox) {
        // A null box means a new money box: the fields keep their defaults and the picture stays
        // as the layout sets it.
        if (childMoneyBox != null) {
            etName.setText(childMoneyBox.getName());
            etAmount.setText(formatResult(childMoneyBox.getTargetSum()));
            // With a stored image, the edit icon and the "change image" title are shown. Without
            // one, a placeholder and the "add image" title are used.
            if (!ObjectUtils.isEmpty(childMoneyBox.getImage())) {
                ivImage.setImageURI("https://appweb.bank.example/" + childMoneyBox.getImage());
                ivEditImage.setVisibility(View.VISIBLE);
                tvImageTitle.setText(FieldConverter.getString(R.string.child_money_box_change_image));
            } else {
                ivImage.setImageResource(R.drawable.ic_empty_money_box_image_purple);
                ivEditImage.setVisibility(View.GONE);
                tvImageTitle.setText(FieldConverter.getString(R.string.child_money_box_add_image));
            }
        }
    }

    public boolean isShowKeyboard() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    @OnClick({R.id.ll_image, R.id.ll_amount_container, R.id.iv_clear_amount, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both keyboards are hidden so neither covers the image dialog.
            case R.id.ll_image:
                showChooseImageDialog();
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                break;
            case R.id.ll_amount_container:
                // The custom keyboard is opened only if hidden; the cursor moves to the end in
                // both cases so typed digits are appended.
                if (!isShowKeyboard()) {
                    showCustomKeyboard();
                    etAmount.requestFocus();
                }
                etAmount.setSelection(etAmount.getText().length());
                break;
            case R.id.iv_clear_amount:
                // Setting empty text triggers afterTextChanged, which hides the clear icon and
                // currency label.
                etAmount.setText("");
                break;
            case R.id.btn_save:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // Raw field text is passed on, and parsing and saving are left to the presenter.
                getPresenter().onSaveMoneyBox(etName.getText().toString(), etAmount.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // photo taken with the camera
            case Constants.START_CAMERA_PICK_SCREEN:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result carries no data here; the presenter is told to continue
                    // with the photo it requested.
                    getPresenter().onChoosePhoto();
                }
                break;
            // image picked from the gallery
            case Constants.START_GALLERY_PICK_SCREEN:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri photoUri = data.getData();
                    // The picked image goes to cropping first, never straight to the view.
                    getPresenter().openCropScreen(photoUri);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The cropped file's URI is handed to the presenter, which decides whether to
                    // call fillImage.
                    Uri resultUri = UCrop.getOutput(data);
                    getPresenter().setImage(resultUri);
                }
                break;
            // returned from the success screen
            case Constants.START_CREATE_CHILD_DEBIT_SUCCESS_SCREEN:
                // Success is passed up to this activity's caller before finishing. The exit and
                // logout codes lead to logout() and unAuthorized() respectively, and any other
                // code is ignored.
                if (resultCode == Constants.RESULT_CREATE_CHILD_DEBIT_SUCCESS_SCREEN) {
                    getActivity().setResult(Constants.RESULT_CREATE_CHILD_DEBIT_SUCCESS_SCREEN);
                    getActivity().finish();
                } else if (resultCode == Constants.RESULT_EXIT) logout();
                else if (resultCode == Constants.RESULT_LOGOUT)
                    unAuthorized();
                break;
        }
    }

    @Override
    public void openCreateSuccessScreen() {
        // Started for result with START_CREATE_CHILD_DEBIT_SUCCESS_SCREEN, so its outcome returns
        // through onActivityResult.
        getScreenCreator().startActivity( this, getBaseActivity(), CreateChildDebitSuccessActivity.class, Constants.START_CREATE_CHILD_DEBIT_SUCCESS_SCREEN);
    }

    public void showCustomKeyboard() {
        keyboard.showCustomKeyboard();
    }

    private void showChooseImageDialog() {
        ChooseImageDialog chooseImageDialog = ChooseImageDialog.newInstance(false);
        chooseImageDialog.setListener(new ChooseImageDialog.ChooseImageListener() {
            @Override
            public void onTakePhoto() {
                // On API 23 and above, a missing CAMERA or storage permission triggers a request
                // for both. Below 23 permissions are granted at install, and the camera opens at
                // once.
                if (Build.VERSION.SDK_INT >= 23
                        && (ContextCompat.checkSelfPermission(getBaseActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getBaseActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    Permission.with(resolveContext())
                            .setPermissions(
                                    android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    getPresenter().openCamera();
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                    // A denial only shows a toast; the dialog choice is not
                                    // retried.
                                    Toast.makeText(resolveContext(), FieldConverter.getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                                }
                            }).check();
                } else getPresenter().openCamera();
            }

            @Override
            public void onGetFromGallery() {
                // Works the same way as onTakePhoto, but the gallery needs only the storage
                // permission.
                if (Build.VERSION.SDK_INT >= 23
                        && ContextCompat.checkSelfPermission(getBaseActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Permission.with(resolveContext())
                            .setPermissions(
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    getPresenter().openGallery();
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                    Toast.makeText(resolveContext(), FieldConverter.getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                                }
                            }).check();
                } else getPresenter().openGallery();
            }

            @Override
            public void onRemovePhoto() {
                // Removal is handled entirely by the presenter.
                getPresenter().removeProfilePhoto();
            }
        });
        chooseImageDialog.show(getBaseActivity().getSupportFragmentManager(), "ChooseImageDialog.TAG");
    }

    @Override
    public void showCamera(Intent intent, int request) {
        startActivityForResult(intent, request);
    }

    @Override
    public void showCropScreen(Uri sourceUri, Uri destinationUri) {
        UCrop.Options options = new UCrop.Options();
        // The crop area is a circle over a square frame: aspect 5:5 equals 1:1, the output is
        // capped at 300 x 300 px, and JPEG-style quality is 80.
        options.setCircleDimmedLayer(true);
        options.setCompressionQuality(80);
        options.setCropFrameColor(ContextCompat.getColor(resolveContext(), R.color.colorAccent));
        options.setHideBottomControls(true);
        options.setShowCropFrame(false);
        options.setToolbarTitle("");

        UCrop.of(sourceUri, destinationUri)
                .withMaxResultSize(300, 300)
                .withAspectRatio(5, 5)
                .withOptions(options)
                .start(resolveContext(), this);
    }

    @Override
    public void showFoto(String uri) {
        // Every crop overwrites the same file in the cache directory, which is why fillImage
        // evicts that URI.
        showCropScreen(Uri.parse(uri), Uri.fromFile(new File(getContext().getCacheDir(), "child_money_box_image")));
    }

    @Override
    public void showGallery(Intent intent, int request) {
        try {
            startActivityForResult(Intent.createChooser(intent, ""), request);
        } catch (ActivityNotFoundException ex) {
            // With no app able to pick an image, the error is only logged and the user sees
            // nothing.
            Log.e("UserProfileFragment.TAG", ex.getMessage(), ex);
        }
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog loDialog =
                LogoutDialog.newInstance(
                        FieldConverter.getString(R.string.message_logout_dialog_title),
                        FieldConverter.getString(R.string.message_logout_dialog_text));
        // Only RESULT_OK acts: the stored push token is removed before unAuthorized(). Other
        // result codes leave the dialog as is.
        loDialog.setOnResultListener((int resultCode) -> {
            if (resultCode == Activity.RESULT_OK) {
                loDialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        loDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void closeEditScreen(ChildMoneyBox childMoneyBox) {
        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra. The caller reads the edited box
        // under this key with RESULT_CHILD_MONEY_BOX_EDIT_SCREEN.
        intent.putExtra("ChildDebitDetailFragment.CHILD_MONEY_BOX", (Parcelable) childMoneyBox);
        getBaseActivity().setResult(Constants.RESULT_CHILD_MONEY_BOX_EDIT_SCREEN, intent);
        getBaseActivity().finish();
    }

    @Override
    public void updateSaveButton(boolean isEnable) {
        // EnableButton.enable sets the state, and the text colour is switched here so a disabled
        // button reads pale grey.
        btnSave.enable(isEnable);
        if (isEnable) {
            btnSave.setTextColor(FieldConverter.getColor(R.color.white));
        } else {
            btnSave.setTextColor(FieldConverter.getColor(R.color.paleGrey));
        }
    }
}
