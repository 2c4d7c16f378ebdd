/*
 * Shows the PIN pad and fingerprint entry for sign-in and passes what the user enters to the
 * presenter, which answers through the ISignInContract.View callbacks implemented here. The
 * presenter is either injected or created and attached lazily by getPresenter. It receives the
 * first-auth flag in onCreate and its saved state in onViewCreated. The success, attempt-limit and
 * unbind callbacks end in one of two hosts: SignInActivity is given a result code and finishes,
 * while DrawerMenuActivity is called directly. Dialogs for changing user, fingerprint, missing
 * permissions and errors are shown on the host's fragment manager.
 */
package com.melrinia.rncbbeta.main.authorization.signin.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.dialog.UserPermissionsDialog;
import com.melrinia.rncbbeta.main.authorization.signin.ISignInContract;
import com.melrinia.rncbbeta.main.authorization.signin.dialog.ChangeUserDialog;
import com.melrinia.rncbbeta.main.authorization.signin.dialog.FingerPrintDialog;
import com.melrinia.rncbbeta.main.authorization.signin.dialog.FingerprintDialogCallback;
import com.melrinia.rncbbeta.main.authorization.signin.presenter.SignInPresenter;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.pinview.IndicatorDots;
import com.melrinia.rncbbeta.view.pinview.PinLockListener;
import com.melrinia.rncbbeta.view.pinview.PinLockView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * <p>
 * Фрагмент для страницы авторизации
 * </p>
 */
public class SignInFragment extends BaseMvpFragment implements ISignInContract.View {
    /**
     * Ключ авторизации
     */
    public static final String IS_NO_FIRST_AUTH = "SignInFragment." + "IS_NO_FIRST_AUTH";
    /**
     * Filled by the injector. tearDown sets it to null, after which getPresenter builds a plain
     * SignInPresenter instead.
     */
    @Inject
    ISignInContract.Presenter presenter;

    @BindView(R.id.indicator_dots)
    IndicatorDots indicatorDots;
    @BindView(R.id.tv_pin_text)
    TextView tvPinText;
    @BindView(R.id.pin_lock_view)
    PinLockView pinLockView;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.ll_sign_content)
    LinearLayout llSignContent;

    /**
     * Assigned in onViewCreated. isGoogleServiceAvailable dereferences it, so that method must be
     * called only after the view is created.
     */
    private GoogleApiAvailability mGoogleApiAvailability;

    /**
     * Opens the dialer with a fixed number through the given dialog. When no activity handles
     * ACTION_DIAL, an error dialog is shown, and either of its results only closes it.
     */
    private void call(UserPermissionsDialog userPermissionsDialog) {
        try {
            userPermissionsDialog.startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + "88001234567")));
        } catch (ActivityNotFoundException e) {
            ErrorDialog errorDialog = ErrorDialog.newInstance(
                    FieldConverter.getString(R.string.message_error_open_browser));
            errorDialog.setOnResultListener(resultCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    errorDialog.dismiss();
                } else {
                    errorDialog.dismiss();
                }
            });
            errorDialog.show(getActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
        }
    }

    /**
     * Разбор аргументов, переданных фрагменту.
     */
    private void getArgs() {
        // Without arguments, the presenter is given no flag at all.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments()
                    .getBoolean(IS_NO_FIRST_AUTH));
        }
    }

    /**
     * Инициализация и получение ссылки на {@link ISignInContract.Presenter Presenter}
     *
     * @return {@link ISignInContract.Presenter Presenter}
     * @see ISignInContract.Presenter
     */
    final ISignInContract.Presenter getPresenter() {
        // A presenter is built here only when injection has not run or tearDown has cleared the
        // field.
        if (presenter == null) {
            presenter = new SignInPresenter();
        }

        // Attaching on access means callers receive a presenter already bound to this view and
        // never attach it themselves.
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Слушатель ввода PIN-кода
     */
    private PinLockListener mPinLockListener = new PinLockListener() {

        // Sign-in starts only when the PIN is complete. The null check skips it once the views
        // have been unbound.
        @Override
        public void onComplete(String pin) {
            if (pinLockView != null) {
                getPresenter().signIn(pin);
            }
        }

        // Clearing and partial input need no action here; the presenter sees only the finished
        // PIN.
        @Override
        public void onEmpty() {

        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {

        }

        @Override
        public void onFingerPrintClicked() {
            showFingerPrintDialog();
        }
    };

    /**
     * Установка слушателей для ввода PIN-кода
     */
    private void setListeners() {
        // Links the dot indicator to the pad so it reflects the digits entered, then routes pad
        // events to mPinLockListener.
        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(mPinLockListener);
    }

    /**
     * Отображение диалогового окна смены пользователя
     */
    private void showChangeUserDialog() {

        ChangeUserDialog dialog = ChangeUserDialog.newInstance();
        // Confirming clears the presenter's event list via removeEventList; any other result only
        // closes the dialog.
        dialog.setOnResultListener(resultCode -> {
            if (resultCode == Activity.RESULT_OK) {
                dialog.dismiss();
                getPresenter().removeEventList();
            } else {
                dialog.dismiss();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(),
                "ChangeUserDialog.TAG");
    }

    /**
     * Отображение диалогового окна сканирования отпечатка пальца
     */
    private void showFingerPrintDialog() {

        FingerPrintDialog dialog = FingerPrintDialog.newInstance();
        // The callback is attached only once the dialog reports that it has been created. A
        // cancelled scan is only logged, while a successful one goes to the presenter.
        dialog.setDialogIsCreate(() -> dialog.callback(new FingerprintDialogCallback() {
            @Override
            public void onAuthenticationCancel() {
                Log.i("ErrorFinger", "ErrorFinger");
            }

            @Override
            public void onAuthenticationSucceeded() {
                Log.i("SuccessFingerPrint", "SuccessFingerPrint");
                getPresenter().fingerPrintDetectSuccess();
            }
        }));
        dialog.show(getActivity().getSupportFragmentManager(),
                "FingerPrintDialog.TAG");
    }

    /**
     * Shown when the user's permission list is empty. Confirming closes the dialog and then dials;
     * any other result only closes it.
     */
    private void showUserPermissionsDialog() {

        UserPermissionsDialog userPermissionsDialog = UserPermissionsDialog.newInstance();
        userPermissionsDialog.setOnResultListener(resultCode -> {
            if (resultCode == Activity.RESULT_OK) {
                userPermissionsDialog.dismiss();
                call(userPermissionsDialog);
            } else {
                userPermissionsDialog.dismiss();
            }
        });
        userPermissionsDialog.show(getActivity().getSupportFragmentManager(), "UserPermissionsDialog.TAG");
    }

    @Override
    protected ProgressView createProgressView() {
        // Returns the bound progress view, which is null before binding and after unbinding.
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Retrying repeats the presenter's data load.
        getPresenter().loadData();
    }

    @Override
    protected void setUp() {
        // getPresenter creates the presenter if it is missing and attaches this view.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detach before clearing the field, since afterwards the presenter can no longer be
        // reached; the next getPresenter call creates a fresh SignInPresenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void clearPinCodeView() {
        if (pinLockView != null) {
            pinLockView.resetPinLockView();
        }
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // The null checks here and in startLoading and errorLoading skip updates while the views
        // are unbound. Content is hidden during loading or on error and shown once loading
        // completes.
        if (llSignContent != null) {
            llSignContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void errorLoading(String err) {
        super.errorLoading(err);
        if (llSignContent != null) {
            llSignContent.setVisibility(View.GONE);
        }
    }

    @Override
    public String getFragmentTag() {
        return SignInFragment.class.getName();
    }

    @Override
    public void initPin(String pin) {
        if (pinLockView != null) {
            pinLockView.setPin(pin);
        }
    }

    @Override
    public void initView(boolean showFingerPrint) {
        // The fingerprint button is shown, and the scan dialog opened immediately, only when
        // showFingerPrint is true; false hides the button and opens no dialog.
        pinLockView.setNumberButtonsBackground(FieldConverter.getDrawable(R.drawable.selector_pin_key_grey));
        pinLockView.setShowFingerPrintButton(showFingerPrint);
        if (showFingerPrint) {
            showFingerPrintDialog();
        } else {
            pinLockView.setShowFingerPrintButton(false);
        }
    }

    @Override
    public boolean isGoogleServiceAvailable() {
        // Any status other than SUCCESS, such as Play services being missing or out of date,
        // yields false.
        int result = mGoogleApiAvailability.isGooglePlayServicesAvailable(getBaseActivity());
        if (result != ConnectionResult.SUCCESS) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments reach the presenter here, before onViewCreated calls the presenter's
        // onCreate.
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the base class saves it, and it
        // receives that state back through onCreate in onViewCreated.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Invoked by the change-user text through the view binding. The keyboard is hidden before the
     * dialog opens.
     */
    @OnClick(R.id.tv_change_user)
    public void onViewClicked() {
        Utils.hideKeyboard(getBaseActivity());
        showChangeUserDialog();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
        setListeners();

        mGoogleApiAvailability = GoogleApiAvailability.getInstance();
    }

    @Override
    public void pinError() {
        // The entered digits are cleared first, so the dots stay red until the next digit.
        clearPinCodeView();
        pinLockView.errorPin();
    }

    @Override
    public void setUserPermissions(ArrayList<String> userPermissions) {
        // Only a non-null empty list shows the dialog; null, or a list with entries, does nothing.
        if (userPermissions != null && userPermissions.isEmpty()) {
            showUserPermissionsDialog();
        }
    }

    @Override
    public void showAttemptErrorDialog() {

        ErrorDialog dialog = ErrorDialog.newInstance(
                FieldConverter.getString(R.string.attach_device_error_attempt_count));
        // Whatever the result, the dialog closes. SignInActivity then returns the attempt-count
        // result and finishes, and DrawerMenuActivity unbinds; any other host only loses the
        // dialog.
        dialog.setOnResultListener(resultCode -> {
            if (resultCode == Activity.RESULT_OK) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
            if (getBaseActivity() instanceof SignInActivity) {
                getBaseActivity().setResult(Constants.RESULT_ATTACH_DEVICE_ERROR_ATTEMPT_COUNT);
                getBaseActivity().finish();
            } else if (getBaseActivity() instanceof DrawerMenuActivity) {
                ((DrawerMenuActivity) getBaseActivity()).unBinding();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(),
                "ErrorDialog.TAG");
    }

    @Override
    public void showEngineeringWorkDialog() {
        ErrorDialog dialog = ErrorDialog.newInstance(
                FieldConverter.getString(R.string.engineering_works_title),
                FieldConverter.getString(R.string.message_error_engineering_works)
        );
        // Both results only close the dialog, and the screen stays as it was.
        dialog.setOnResultListener(resultCode -> {
            if (resultCode == Activity.RESULT_OK) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(),
                "ErrorDialog.TAG");
    }

    @Override
    public void signInKindModeSuccess() {
        // Both stored flags are cleared and PIN entry is unblocked before the host is told, as in
        // signInSuccess; the only difference is the drawer callback, authKindModeSuccess here.
        AppStorage.setBooleanValue("is_session_over", false, getBaseActivity());
        AppStorage.setBooleanValue("is_demo", false, getBaseActivity());
        pinLockView.blockEnterPin(false);

        if (getBaseActivity() instanceof SignInActivity) {
            getBaseActivity().setResult(Constants.RESULT_SIGN_IN_ACTIVITY);
            getBaseActivity().finish();
        } else if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).authKindModeSuccess();
        }
    }

    @Override
    public void signInSuccess() {
        AppStorage.setBooleanValue("is_session_over", false, getBaseActivity());
        AppStorage.setBooleanValue("is_demo", false, getBaseActivity());
        pinLockView.blockEnterPin(false);

        // SignInActivity returns RESULT_SIGN_IN_ACTIVITY to its caller and finishes, while
        // DrawerMenuActivity is notified through authSuccess.
        if (getBaseActivity() instanceof SignInActivity) {
            getBaseActivity().setResult(Constants.RESULT_SIGN_IN_ACTIVITY);
            getBaseActivity().finish();
        } else if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).authSuccess();
        }
    }

    @Override
    public void startLoading() {
        super.startLoading();
        if (llSignContent != null) {
            llSignContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void unBlockPinView() {
        if (pinLockView != null) {
            pinLockView.blockEnterPin(false);
        }
    }

    @Override
    public void unbind() {
        // Uses the same host handling as the attempt-limit dialog, but without showing any dialog.
        if (getBaseActivity() instanceof SignInActivity) {
            getBaseActivity().setResult(Constants.RESULT_ATTACH_DEVICE_ERROR_ATTEMPT_COUNT);
            getBaseActivity().finish();
        } else if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).unBinding();
        }
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        // Sets presenter from the component's graph; if this never runs, getPresenter creates a
        // presenter itself.
        fragmentComponent.inject(this);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
        if (llSignContent != null) {
            llSignContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_in;
    }
}
