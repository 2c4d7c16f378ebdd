/*
 * Shows the user profile screen, with the avatar or initials, name, masked phone and email, and
 * hands taps, menu actions and activity results to a presenter that holds the logic. The presenter
 * calls back through the IUserProfileContract.View methods to fill the views, open dialogs and
 * start other screens. Changing the avatar runs from the choice dialog through runtime permissions
 * to the camera or gallery, then to the UCrop screen, and onActivityResult passes the cropped file
 * back to the presenter. getPresenter creates and attaches the presenter on demand, and tearDown
 * detaches it and clears the reference. Every session-ending path goes through the host
 * DrawerMenuActivity.
 */
package com.melrinia.rncbbeta.main.userprofile.main.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileCategory;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.userprofile.dialogs.ChooseImageDialog;
import com.melrinia.rncbbeta.main.userprofile.documents.view.UserDocumentsActivity;
import com.melrinia.rncbbeta.main.userprofile.main.IUserProfileContract;
import com.melrinia.rncbbeta.main.userprofile.main.presenter.UserProfilePresenter;
import com.melrinia.rncbbeta.main.userprofile.security.view.SettingsSecurityActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import javax.inject.Inject;

public class UserProfileFragment extends BaseMvpFragment implements IUserProfileContract.View {

    /**
     * Used only as the log tag for gallery failures; getFragmentTag returns the class name
     * instead.
     */
    public static final String TAG = "UserProfileFragment.TAG";

    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    @BindView(R.id.ic_user_photo)
    SimpleDraweeView icUserPhoto;

    @BindView(R.id.tv_users_initials)
    TextView tvUsersInitials;

    @BindView(R.id.tv_user_fio)
    TextView tvUserFio;

    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;

    @BindView(R.id.ll_profile_fio)
    LinearLayout llProfileFio;

    @BindView(R.id.ll_user_email)
    LinearLayout llUserEmail;

    @BindView(R.id.ll_user_phone)
    LinearLayout llUserPhone;

    @BindView(R.id.ic_profile_address)
    ImageView icProfileAddress;

    @BindView(R.id.tv_profile_address)
    TextView tvProfileAddress;

    @BindView(R.id.tv_profile_address_description)
    TextView tvProfileAddressDescription;

    @BindView(R.id.rl_profile_address)
    RelativeLayout rlProfileAddress;

    @BindView(R.id.ic_profile_document)
    ImageView icProfileDocument;

    @BindView(R.id.tv_profile_document)
    TextView tvProfileDocument;

    @BindView(R.id.tv_profile_document_description)
    TextView tvProfileDocumentDescription;

    @BindView(R.id.rl_profile_document)
    RelativeLayout rlProfileDocument;

    @BindView(R.id.ic_profile_biometrics)
    ImageView icProfileBiometrics;

    @BindView(R.id.tv_profile_biometrics)
    TextView tvProfileBiometrics;

    @BindView(R.id.tv_profile_biometrics_description)
    TextView tvProfileBiometricsDescription;

    @BindView(R.id.rl_profile_biometrics)
    RelativeLayout rlProfileBiometrics;

    @BindView(R.id.ic_profile_transport)
    ImageView icProfileTransport;

    @BindView(R.id.tv_profile_transport)
    TextView tvProfileTransport;

    @BindView(R.id.tv_profile_transport_description)
    TextView tvProfileTransportDescription;

    @BindView(R.id.rl_profile_transport)
    RelativeLayout rlProfileTransport;

    @BindView(R.id.ll_header_block)
    LinearLayout llHeaderBlock;

    @BindView(R.id.ic_profile_security)
    ImageView icProfileSecurity;

    @BindView(R.id.tv_profile_security_title)
    TextView tvProfileSecurity;

    @BindView(R.id.tv_profile_security_description)
    TextView tvProfileSecurityDescription;

    @BindView(R.id.rl_security)
    RelativeLayout rlSecurity;

    /**
     * Kept from onCreateOptionsMenu so that a later showFaqPageMenuItem call from the presenter
     * can show or hide the help item; it stays null until the menu is created.
     */
    private MenuItem faqPageItem;

    /**
     * Set by the members injector and cleared in tearDown, after which getPresenter builds a
     * replacement on its next call.
     */
    @Inject
    IUserProfileContract.Presenter presenter;

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_profile;
    }

    @Nullable
    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * A retry after a load error asks the presenter for the profile support data again.
     */
    @Override
    protected void onRetry2() {
        getPresenter().getUserProfileSupport();
    }

    @Override
    protected void setUp() {
        if(!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * Detaching comes before dropping the reference, so the presenter no longer holds this
     * fragment; a presenter that is already null is skipped.
     */
    @Override
    protected void tearDown() {
        if(presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag, onCreateOptionsMenu is not called for this fragment and the help item
        // never appears.
        setHasOptionsMenu(true);

        getArgs();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.product_menu_white, menu);

        // The item is stored before initOptionMenu, so a showFaqPageMenuItem callback from the
        // presenter can reach it.
        faqPageItem = menu.findItem(R.id.action_help);

        getPresenter().initOptionMenu();

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the help item is handled here; any other item goes to the default handling.
        if(item.getItemId() == R.id.action_help){
            getPresenter().openFaqPageScreen();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void getArgs() {
        getArguments();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts after the views are bound, because its callbacks write to those
        // views.
        getPresenter().onCreate(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        // The presenter writes its state into the bundle before the superclass saves it.
        getPresenter().saveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void showProfileImage(String url) {
        // The url is a path on the avatar host (the bank.url.app setting, by default the bank's).
        icUserPhoto.setImageURI(System.getProperty("bank.url.app", "https://app.bank.example/") + url);

        // Clearing the initials keeps them from being drawn over the loaded photo.
        tvUsersInitials.setText("");
    }

    @Override
    public void removeProfileImage(String initials) {
        tvUsersInitials.setText(initials);
        // With no photo, the initials sit on a plain colour fill.
        icUserPhoto.setActualImageResource(R.color.turquoiseBlue);
    }

    /**
     * Taps on ids that no case below matches do nothing.
     */
    @OnClick({2131363063, 2131363061, 2131363065, 2131363062, 2131363090, 2131362261, 2131363003})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The photo and the initials share one action: the image choice dialog.
            case R.id.ic_user_photo:
            case R.id.tv_users_initials:
                getPresenter().openChooseImageDialog();
                break;
            case R.id.rl_profile_transport:
                getPresenter().openTransportScreen();
                break;
            case R.id.rl_profile_document:
                getPresenter().openDocumentsScreen();
                break;
            case R.id.rl_profile_address:
                getPresenter().openAddressesScreen();
                break;
            case R.id.rl_profile_biometrics:
                getPresenter().openBiometricsScreen();
                break;
            case R.id.rl_exit:
                // Exit sends the analytics event, revokes the token through the presenter, then
                // ends the session. The cast here is unchecked, so this branch needs the host to
                // be a DrawerMenuActivity.
                AnalyticEvents.getInstance().sendUserProfileCategoryEvent("exit");

                getPresenter().revokeToken();
                ((DrawerMenuActivity) getBaseActivity()).sessionOver();

                break;
            case R.id.rl_security:
                getPresenter().openSecurityScreen();
                break;
        }
    }

    @Override
    public void logout() {
        // With any host other than DrawerMenuActivity, logout does nothing.
        if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).unBinding();
        }
    }

    /**
     * Fills the header from the profile. Example: first name Anna and last name Smith give the
     * initials AS, and with only the last name set the initials are just S.
     */
    @Override
    public void initView(UserProfile userProfile, String profileImage) {

        // An empty or missing first or last name adds no letter.
        tvUsersInitials.setText((TextUtils.isEmpty(userProfile.getFirstName()) ? "" : userProfile.getFirstName().substring(0, 1))
                .concat(TextUtils.isEmpty(userProfile.getLastName()) ? "" : userProfile.getLastName().substring(0, 1)));
        tvUserFio.setText(ObjectUtils.isEmpty(userProfile.getFullName()) ? "" : userProfile.getFullName());
        // The phone row shows when either phone field is set, and the text below falls
        // back to whichever one is present.
        llUserPhone.setVisibility(ObjectUtils.isEmpty(userProfile.getPhone()) && ObjectUtils.isEmpty(userProfile.getPhoneMobile()) ? View.GONE : View.VISIBLE);
        // When both numbers are set, only the mobile one is shown, masked by formatPhoneNumber.
        tvUserPhone.setText(ObjectUtils.isEmpty(userProfile.getPhoneMobile()) ?
                (ObjectUtils.isEmpty(userProfile.getPhone()) ? "" : formatPhoneNumber(userProfile.getPhone()))
                : formatPhoneNumber(userProfile.getPhoneMobile()));
        // The email row is hidden when the address is empty, and its text is cleared so no old
        // value stays.
        llUserEmail.setVisibility(ObjectUtils.isEmpty(userProfile.getEmail()) ? View.GONE : View.VISIBLE);
        tvUserEmail.setText(ObjectUtils.isEmpty(userProfile.getEmail()) ? "" : userProfile.getEmail());
        // An empty image path leaves the current photo or initials as they are.
        if(!TextUtils.isEmpty(profileImage)) {
            showProfileImage(profileImage);
        }
    }

    /**
     * Formats the number with a +7 mask and hides its first three-digit group behind asterisks.
     * Example: 9161234567 formats to +7 (916) 123 45 67. The result is the first nine characters,
     * +7 (916) followed by a space, then " *** ", then 45 67.
     */
    private String formatPhoneNumber(String phoneNumber) {
        Mask maskPhone = new Mask("+7 ([000]) [000] [00] [00]");
        CaretString caret = new CaretString(phoneNumber, phoneNumber.length());
        // The second argument turns on autocompletion of the mask's fixed characters.
        Mask.Result formattedResult = maskPhone.apply(caret, true);

        String phoneAfterFormat =  formattedResult.getFormattedText().getString();

        // The formatted text must be at least 13 characters long, or substring throws; characters
        // 9 to 12, the first group and its space, are dropped.
        phoneAfterFormat = phoneAfterFormat.substring(0, 9) + " *** " + phoneAfterFormat.substring(13, phoneAfterFormat.length());

        return phoneAfterFormat;
    }

    /**
     * Maps the dialog's three choices to presenter calls, asking for runtime permissions first
     * where they are still missing.
     */
    @Override
    public void showChooseImageDialog() {
        ChooseImageDialog dialog = ChooseImageDialog.newInstance(true);
        dialog.setListener(new ChooseImageDialog.ChooseImageListener() {
            @Override
            public void onRemovePhoto() {
                getPresenter().removeProfilePhoto();
            }

            @Override
            public void onTakePhoto() {

                // From API 23 (M), camera and storage must both be granted at run time. Below that
                // level, or when both are already granted, the camera opens at once.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                        (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    Permission.with(resolveContext())
                            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    getPresenter().openCamera();
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                    // A refusal only shows a toast, and the camera is not opened.
                                    Toast.makeText(resolveContext(),
                                            FieldConverter.getString(R.string.permission_need),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            })
                            .check();
                } else {
                    getPresenter().openCamera();
                }
            }

            @Override
            public void onGetFromGallery() {
                // The gallery needs only the storage permission, under the same API 23 check.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                        ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Permission.with(resolveContext())
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    getPresenter().openGallery();
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                    Toast.makeText(resolveContext(),
                                            FieldConverter.getString(R.string.permission_need),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            })
                            .check();
                } else {
                    getPresenter().openGallery();
                }
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "ChooseImageDialog.TAG");
    }

    @Override
    public void showErrorDialog() {

        // OK only dismisses the dialog; unlike showLogoutDialog, the session is left as it is.
        LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.engineering_works_title),
                FieldConverter.getString(R.string.message_support_error_un_authorized));

        dialog.setOnResultListener((resultCode -> {
            if (resultCode == Activity.RESULT_OK) {
                dialog.dismiss();
            }
        }));

        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showCamera(Intent intent, int resultCode) {
        startActivityForResult(intent, resultCode);
    }

    @Override
    public void showGallery(Intent intent, int resultCode) {
        try {
            // The chooser has an empty title. If no app can handle the intent, the failure is only
            // logged and nothing opens.
            startActivityForResult(Intent.createChooser(intent, ""), resultCode);
        } catch (ActivityNotFoundException exception) {
            Log.e(TAG, exception.getMessage(), exception);
        }
    }

    @Override
    public void showCropScreen(Uri sourcePath, Uri destPath) {
        // Sets up the UCrop screen for the avatar: a circle overlay, no frame or bottom controls,
        // and JPEG-style compression quality 80.
        UCrop.Options uCropOptions = new UCrop.Options();
        uCropOptions.setCircleDimmedLayer(true);
        uCropOptions.setCompressionQuality(80);
        uCropOptions.setCropFrameColor(ContextCompat.getColor(resolveContext(), R.color.colorAccent));
        uCropOptions.setHideBottomControls(true);
        uCropOptions.setShowCropFrame(false);
        uCropOptions.setToolbarTitle("");
        // The 5:5 ratio gives a square crop, capped at 300 by 300. Starting from this fragment
        // sends the result to its onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(sourcePath, destPath)
                .withMaxResultSize(300, 300)
                .withAspectRatio(5, 5)
                .withOptions(uCropOptions)
                .start(resolveContext(), this); //this - UserProfileFragment
    }

    @Override
    public void showLogoutDialog() {

        LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));

        dialog.setOnResultListener((resultCode -> {
            // Anything other than OK leaves the dialog open and the session unchanged.
            if (resultCode == Activity.RESULT_OK) {

                dialog.dismiss();

                // The stored push token is removed before the session ends.
                AppStorage.removeDataByKey("push_token", resolveContext());

                unAuthorized();
            }
        }));

        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");

    }

    @Override
    public void showSecurityScreen() {
        // This request code has no case in onActivityResult, so any result from the security
        // screen is ignored.
        getScreenCreator().startActivity(this, getBaseActivity(), SettingsSecurityActivity.class, Constants.START_USER_PROFILE_SETTINGS_SECURITY_SCREEN);
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> faqSlides) {

        FaqQuestionsDialog dialog = FaqQuestionsDialog.newInstance(faqSlides);

        dialog.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }

    @Override
    public void showFaqPageMenuItem(boolean isShow) {
        // The presenter may call this before the menu exists, when faqPageItem is still null.
        if(faqPageItem != null) {
            faqPageItem.setVisible(isShow);
        }
    }

    @Override
    public void showDocumentsScreen(UserProfileCategory userProfileData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("UserDocumentsActivity.USER_DATA", userProfileData);
        // The request code sends the result to the documents branch of onActivityResult.
        getScreenCreator().startActivity(this, getBaseActivity(), UserDocumentsActivity.class, bundle, Constants.START_USER_PROFILE_DOCUMENTS_SCREEN);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Content and progress view swap places while loading, and completeLoading swaps them
        // back.
        nsvContent.setVisibility(View.GONE);
        pvLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        nsvContent.setVisibility(View.VISIBLE);
        pvLoad.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is routed by its request code; codes with no case are ignored.
        switch (requestCode) {

            case Constants.START_USER_PROFILE_DOCUMENTS_SCREEN:
                // После возврата с редактирования документов
                if(resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if(resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;

            case Constants.START_CAMERA_PICK_SCREEN:
                if (Activity.RESULT_OK == resultCode) {

                    // The photo's location comes from a static field of UserProfilePresenter, not
                    // from the returned intent.
                    Uri currentPhotoURI = Uri.parse(UserProfilePresenter.currentPhotoPath); // путь к снятому фото

                    // Using one uri as both source and destination makes the crop overwrite the
                    // taken photo.
                    showCropScreen(currentPhotoURI, currentPhotoURI); // из этого метода уже отправится на обрезку.
                }
                break;
            case Constants.START_GALLERY_PICK_SCREEN:
                // Both the gallery and crop branches need OK and a non-null intent, since the
                // image uri is read from it.
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    Uri uri = data.getData();
                    getPresenter().openCropScreen(uri);
                }
                break;
            case UCrop.REQUEST_CROP:
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    Uri resultUri = UCrop.getOutput(data);
                    // The cropped file's uri is handed to the presenter to be sent as the new
                    // avatar.
                    getPresenter().sendProfileAvatar(resultUri);
                }
                break;
        }
    }

    @Override
    public void unAuthorized() {
        // Like logout, this acts only when the host is a DrawerMenuActivity, but it ends the
        // session rather than unbinding.
        if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).sessionOver();
        }
    }

    @Override
    public void errorLoading(RequestDataException ex) {
        super.errorLoading(ex);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
    }

    @Override
    public String getFragmentTag() {
        // Returns the full class name, not the TAG constant.
        return UserProfileFragment.class.getName();
    }

    /**
     * Every presenter call in this class goes through here, so the presenter is created if needed
     * and this view is attached before use.
     */
    private IUserProfileContract.Presenter getPresenter() {
        if (presenter == null) {
            // Built with its no-argument constructor rather than through the presenter factory, so
            // the factory's context injection does not run for this instance.
            presenter = new UserProfilePresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }
}
