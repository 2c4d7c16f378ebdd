/*
 * Runs the money box edit form: a name field, a target amount typed on an in-app numeric keyboard,
 * an image taken from the camera or gallery and then cropped, plus save and delete actions. The
 * fragment acts as a passive view. User input is forwarded to the presenter, which calls back
 * through contract methods such as initView, fillImage, updateSaveButton, closeEditScreen and
 * successMoneyBoxDelete. getPresenter is the single access point and attaches this view on demand.
 * The image flow moves through onActivityResult, from gallery or camera to the crop screen to the
 * presenter. Results leave through the host activity's result code followed by finish.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.IChildMoneyBoxEditContract;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.dialog.ChildMoneyBoxDeleteDialog;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.presenter.ChildMoneyBoxEditPresenter;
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

public class ChildMoneyBoxEditFragment extends BaseMvpFragment implements IChildMoneyBoxEditContract.View {

    /**
     * Argument key for the ChildMoneyBox; the host activity fills it in createBundle.
     */
    public static final String CHILD_MONEY_BOX = "ChildMoneyBoxEditFragment.CHILD_MONEY_BOX";
    @BindView(R.id.iv_image)
    SimpleDraweeView ivImage;
    @BindView(R.id.iv_edit_image)
    ImageView ivEditImage;
    @BindView(R.id.rl_image_container)
    RelativeLayout rlImageContainer;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    /**
     * Set by the fragment component; getPresenter creates one directly when it is null, and
     * tearDown sets it back to null.
     */
    @Inject
    IChildMoneyBoxEditContract.Presenter presenter;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.iv_clear_amount)
    ImageView ivClearAmount;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_amount_currency)
    TextView tvAmountCurrency;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;
    @BindView(R.id.ll_amount_container)
    LinearLayout llAmountContainer;
    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.btn_save)
    EnableButton btnSave;

    /**
     * Emits true whenever the amount text is non-empty and false once it is cleared, once per text
     * change. As a PublishSubject it emits nothing before the first edit and does not replay to
     * late subscribers. For example, typing "5" and then deleting it yields true, then false.
     */
    public static Observable<Boolean> getAmountObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> subject = PublishSubject.create();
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
     * Runs from onCreate, before any view exists, so the presenter already holds the box when
     * onViewCreated calls its onCreate.
     */
    private void getArgs() {
        if (getArguments() != null) {
            ChildMoneyBox childMoneyBox = getArguments().getParcelable(CHILD_MONEY_BOX);
            getPresenter().setArguments(childMoneyBox);
        }
    }

    /**
     * The same non-empty signal as getAmountObservable, for the name field; both streams are
     * handed together to setValidationFields.
     */
    public static Observable<Boolean> getNameObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> subject = PublishSubject.create();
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
     * Creates a presenter without injection if none exists and attaches this view if it is
     * detached, so every caller can use the result at once, including after tearDown has cleared
     * it.
     */
    private IChildMoneyBoxEditContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ChildMoneyBoxEditPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void setListeners() {
        // Binds the custom keyboard to the amount field so its keys edit etAmount.
        keyboard.setEditableField(getActivity(), etAmount);
        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            @Override
            public void onHideKeyboard() {
                if (nsvContent != null) {
                    // Restores the full-size scroll area with no bottom margin once the custom
                    // keyboard hides.
                    RelativeLayout.LayoutParams paramsClose = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    paramsClose.setMargins(0, 0, 0, 0);
                    nsvContent.setLayoutParams(paramsClose);
                }
            }

            @Override
            public void onShowKeyboard() {
                if (nsvContent != null) {
                    RelativeLayout.LayoutParams paramsOpen = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    // A bottom margin of 290 dp converted to pixels (density 2.0 gives 580 px), so
                    // the scroll area ends above the shown keyboard.
                    paramsOpen.setMargins(0, 0, 0, Math.round(290 * getContext().getResources().getDisplayMetrics().density));
                    nsvContent.setLayoutParams(paramsOpen);
                }
            }
        });
        // The keyboard reports its amount check here. An error blocks saving and shows the
        // message. A valid amount above zero is accepted only when the name is also non-empty. A
        // valid "0" shows the amount error instead.
        keyboard.setOnErrorCalculateListener((text, isError) -> {
            if (tvAmountStatus != null) {
                boolean isEmptyName = etName.getText().toString().isEmpty();
                if (isError) {
                    getPresenter().setValidateAmount(false);
                    tvAmountStatus.setVisibility(View.VISIBLE);
                    tvAmountStatus.setText(text);
                } else {
                    if (Double.parseDouble(etAmount.getText().toString()) > 0) {
                        getPresenter().setValidateAmount(!isEmptyName);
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty amount hides the clear icon and currency; otherwise the keyboard
                // rechecks the value, which reports back through the error listener above.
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
        // The presenter receives the name and amount non-empty streams only after the watchers
        // above are in place.
        getPresenter().setValidationFields(getNameObservable(etName), getAmountObservable(etAmount));
    }

    private void showChooseImageDialog() {
        final ChooseImageDialog dialog = ChooseImageDialog.newInstance(false);
        dialog.setListener(new ChooseImageDialog.ChooseImageListener() {
            @Override
            public void onTakePhoto() {
                // Runtime permissions exist only from API 23; on older versions the camera opens
                // without a check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Both camera and storage must be granted. If either is missing, both are
                    // requested together, and the camera opens only when they are granted; a
                    // denial just shows a toast.
                    if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        Permission.with(resolveContext())
                                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .setPermissionListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        getPresenter().openCamera();
                                    }

                                    @Override
                                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                        Toast.makeText(resolveContext(), FieldConverter
                                                .getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                                    }
                                }).check();

                    } else {
                        getPresenter().openCamera();
                    }
                } else {
                    getPresenter().openCamera();
                }
            }

            @Override
            public void onGetFromGallery() {
                getPresenter().openGallery();
            }

            @Override
            public void onRemovePhoto() {
                getPresenter().removeProfilePhoto();
            }

        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "ChooseImageDialog.TAG");
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_money_box_edit;
    }

    @Override
    protected ProgressView createProgressView() {
        // Returns null, so this screen gives the base fragment no progress view.
        return null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    protected void setUp() {
        // Calling getPresenter here also creates a presenter if tearDown cleared the previous one.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter so that a later getPresenter builds and attaches a new
        // one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void closeEditScreen(ChildMoneyBox childMoneyBox) {
        // The edited box goes back under a fixed extra key, paired with
        // RESULT_CHILD_MONEY_BOX_EDIT_SCREEN, and then the activity closes.
        Intent intent = new Intent();
        intent.putExtra("ChildMoneyBoxDetailFragment.CHILD_MONEY_BOX", childMoneyBox);
        getBaseActivity().setResult(Constants.RESULT_CHILD_MONEY_BOX_EDIT_SCREEN, intent);
        getBaseActivity().finish();
    }

    @Override
    public void fillImage(Uri imagePath) {
        // Cropped images are written to the same cache file each time, so the URI never changes.
        // Evicting it and clearing Fresco's caches makes the new picture load instead of the
        // cached old one.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromCache(imagePath);
        imagePipeline.clearCaches();
        ivImage.setImageURI(imagePath);
    }

    /**
     * Shows the target sum with no more decimals than needed and always with a dot. For example,
     * 5.0 gives "5", 12.5 gives "12.5", 12.25 gives "12.25" and null gives "0"; longer fractions
     * are rounded by the two-digit pattern.
     */
    public String formatResult(@Nullable Double amount) {
        String result;

        if (amount != null) {
            if (amount % 1 == 0) {
                result = new DecimalFormat("#0").format(amount);
            } else {
                // Counts the fractional digits in the double's string form to choose between one
                // and two decimal places.
                String part = String.valueOf(amount).split("\\.")[1];
                if (part.length() == 1) {
                    // DecimalFormat follows the default locale and may write a comma; replacing it
                    // keeps the dot that Double.parseDouble in the keyboard listener needs.
                    result = new DecimalFormat("#0.0").format(amount).replace(",", ".");
                } else {
                    result = new DecimalFormat("#0.00").format(amount).replace(",", ".");
                }
            }
        } else {
            result = String.valueOf(0);
        }
        return result;
    }

    @Override
    public String getFragmentTag() {
        return ChildMoneyBoxEditFragment.class.getName();
    }

    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    @Override
    public void initView(ChildMoneyBox childMoneyBox) {
        // A null box leaves the form as laid out.
        if (childMoneyBox != null) {
            etName.setText(childMoneyBox.getName());
            etAmount.setText(formatResult(childMoneyBox.getTargetSum()));

            // With a stored image, its path is appended to a base address and the edit badge is
            // shown; otherwise a placeholder appears and the badge is hidden.
            if (!ObjectUtils.isEmpty(childMoneyBox.getImage())) {
                ivImage.setImageURI("https://appweb.bank.example/" + childMoneyBox.getImage());
                ivEditImage.setVisibility(View.VISIBLE);
            } else {
                ivImage.setImageResource(R.drawable.ic_empty_money_box_image);
                ivEditImage.setVisibility(View.GONE);
            }
        }
    }

    public boolean isShowKeyboard() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes the results of the picker steps. A gallery pick goes to cropping, a camera shot
        // is reported to the presenter without reading data, and a finished crop hands its output
        // URI to the presenter. Cancelled results and other request codes are ignored.
        switch (requestCode) {
            case Constants.START_GALLERY_PICK_SCREEN:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    getPresenter().openCropScreen(selectedImage);
                }
                break;
            case Constants.START_CAMERA_PICK_SCREEN:
                if (resultCode == Activity.RESULT_OK) {
                    getPresenter().onChooseFoto();
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final Uri resultUri = UCrop.getOutput(data);
                    getPresenter().setImage(resultUri);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called and the delete action never appears.
        setHasOptionsMenu(true);
        getArgs();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_delete_blue, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onFinishEvent() {
        // Forwards the finish event to the presenter's destroyObject.
        getPresenter().destroyObject();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // Nothing is deleted here; the presenter decides the next step.
            getPresenter().onDeleteMoneyBoxClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is written into the same bundle before the superclass saves its own.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.iv_clear_amount, R.id.ll_amount_container, R.id.btn_save, R.id.ll_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_amount_container:
                // Opens the keyboard only if it is hidden. The cursor moves to the end of the
                // amount either way, so typed digits append.
                if (!isShowKeyboard()) {
                    showCustomKeyboard();
                    etAmount.requestFocus();
                }
                etAmount.setSelection(etAmount.getText().length());
                break;
            case R.id.iv_clear_amount:
                // Clearing fires the text watcher, which hides the clear icon and the currency.
                etAmount.setText("");
                break;
            case R.id.ll_image:
                // Both the system keyboard and the custom keyboard close before the dialog opens
                // or the save request is sent.
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                showChooseImageDialog();
                break;
            case R.id.btn_save:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().onSaveMoneyBox(etName.getText().toString(), etAmount.getText().toString());
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and validation streams are set before presenter.onCreate, so any text the
        // presenter fills in after that passes through the watchers.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showCamera(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showCropScreen(Uri selectedImage, Uri resultUri) {
        // A circular dimmed overlay with no frame or bottom controls, and compression quality 80.
        // Because this fragment starts the crop, the result returns to its onActivityResult as
        // UCrop.REQUEST_CROP.
        final UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        options.setCompressionQuality(80);
        options.setCropFrameColor(ContextCompat.getColor(resolveContext(), R.color.colorAccent));
        options.setHideBottomControls(true);
        options.setShowCropFrame(false);
        options.setToolbarTitle("");

        // Output is scaled to at most 300 by 300 pixels at a square 5:5 ratio.
        UCrop.of(selectedImage, resultUri)
                .withMaxResultSize(300, 300)
                .withAspectRatio(5, 5)
                .withOptions(options)
                .start(resolveContext(), this);
    }

    public void showCustomKeyboard() {
        keyboard.showCustomKeyboard();
    }

    @Override
    public void showDeleteMoneySendDialog() {
        ChildMoneyBoxDeleteDialog dialog = ChildMoneyBoxDeleteDialog.newInstance();
        // Confirming the dialog asks the presenter to delete the box.
        dialog.setOnDialogResultListener(() -> getPresenter().onChildMoneyBoxDelete());
        dialog.show(getActivity().getSupportFragmentManager(), "ChildMoneyBoxDeleteDialog.TAG");
    }

    @Override
    public void showFoto(String imagePath) {
        // The crop output always goes to one fixed file in the app cache directory, replacing the
        // previous crop; this is why fillImage evicts the cache.
        showCropScreen(Uri.parse(imagePath), Uri.fromFile(new File(getContext().getCacheDir(), "child_money_box_image")));
    }

    @Override
    public void showGallery(Intent intent, int requestCode) {
        try {
            // Shown through a chooser. If no app can handle the intent, the error is only logged
            // and no picker appears.
            startActivityForResult(Intent.createChooser(intent, ""), requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e("UserProfileFragment.TAG", e.getMessage(), e);
        }
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title), FieldConverter.getString(R.string.message_logout_dialog_text));
        logoutDialog.setOnResultListener(result -> {
            // Only a result of -1 logs out: the stored push token is removed before unAuthorized
            // runs.
            if (result == -1) {
                logoutDialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void successMoneyBoxDelete() {
        // Deletion reports its own result code with no data, then closes the activity.
        getBaseActivity().setResult(Constants.RESULT_CHILD_MONEY_BOX_DELETE_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public void updateSaveButton(boolean isCankTransfer) {
        // The enabled state and the text color follow the same flag: white when enabled, pale grey
        // when disabled.
        btnSave.enable(isCankTransfer);
        if (isCankTransfer) {
            btnSave.setTextColor(FieldConverter.getColor(R.color.white));
        } else {
            btnSave.setTextColor(FieldConverter.getColor(R.color.paleGrey));
        }
    }
}
