/*
 * Drives the child-mode PIN sign-in screen as the view half of IChildSignInContract, leaving
 * decisions to the presenter. A completed PIN from PinLockView goes to presenter.signIn, and the
 * presenter answers through view methods such as pinError, signInSuccess, signInKindModeSuccess,
 * unbind and the error dialogs. Each outcome branches on the host: under ChildSignInActivity it
 * sets a result code and finishes, and under DrawerMenuActivity it calls that activity's matching
 * method. The presenter gets the argument flag in onCreate and its saved state in onViewCreated,
 * before listeners are wired. tearDown detaches and drops the presenter, so a later getPresenter
 * builds a new ChildSignInPresenter.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.signin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.authorization.signin.dialog.FingerprintDialogCallback;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.IChildSignInContract;
import com.melrinia.rncbbeta.main.authorization.signin.dialog.ChangeUserDialog;
import com.melrinia.rncbbeta.main.authorization.signin.dialog.FingerPrintDialog;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.presenter.ChildSignInPresenter;
import com.melrinia.rncbbeta.main.kindmode.empty_card.view.EmptyChildCardActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.pinview.IndicatorDots;
import com.melrinia.rncbbeta.view.pinview.PinLockListener;
import com.melrinia.rncbbeta.view.pinview.PinLockView;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;

public class ChildSignInFragment extends BaseMvpFragment implements IChildSignInContract.View {

    public static final String IS_NO_FIRST_AUTH = "ChildSignInFragment.IS_NO_FIRST_AUTH";
    @BindView(R.id.tv_pin_text) TextView tvPinText;
    @BindView(R.id.indicator_dots) IndicatorDots indicatorDots;
    @BindView(R.id.pin_lock_view) PinLockView pinLockView;
    @BindView(R.id.rl_sign_content) RelativeLayout rlSignContent;
    @BindView(R.id.pv_load) ProgressView pvLoad;

    private GoogleApiAvailability mGoogleApiAvailability;

    @Inject
    IChildSignInContract.Presenter presenter;

    /**
     * Only onComplete and onFingerPrintClicked act; empty and intermediate PIN changes are
     * ignored.
     */
    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            // Fires once the PIN reaches the length set in initView (4 digits).
            getPresenter().signIn(pin);
        }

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

    private void getArgs() {
        if (getArguments() != null) {
            // Without arguments the presenter's own default for the flag stands.
            getPresenter().setArguments(getArguments().getBoolean(IS_NO_FIRST_AUTH));
        }
    }

    // Creates the presenter if it was not injected and attaches this view to it
    final IChildSignInContract.Presenter getPresenter() {
        // The field is null before injection or after tearDown; in either case a
        // ChildSignInPresenter is built directly instead of coming from the injector.
        if (presenter == null) {
            presenter = new ChildSignInPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void setListeners() {
        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(mPinLockListener);
    }

    private void showChangeUserDialog() {
        ChangeUserDialog dialog = ChangeUserDialog.newInstance();
        // OK dismisses and asks the presenter to removeEventList; any other result only dismisses.
        dialog.setOnResultListener(result -> {
            if (result == Activity.RESULT_OK) {
                dialog.dismiss();
                getPresenter().removeEventList();
            } else {
                dialog.dismiss();
            }
        });
        // getActivity() must be non-null here, so this may only run while the fragment is
        // attached.
        dialog.show(getActivity().getSupportFragmentManager(), "ChangeUserDialog.TAG");
    }

    private void showFingerPrintDialog() {
        FingerPrintDialog dialog = FingerPrintDialog.newInstance();
        // The callback is handed over only once the dialog reports it was created; success goes to
        // presenter.fingerPrintDetectSuccess, while cancel only logs.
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
        dialog.show(getActivity().getSupportFragmentManager(), "FingerPrintDialog.TAG");
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Retry reloads through the presenter, which also re-attaches this view if needed.
        getPresenter().loadData();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // The null check covers a fragment torn down before any presenter call; nulling the field
        // makes the next getPresenter build a fresh one.
        if (presenter != null) {
            presenter.detachView();
        }
        this.presenter = null;
    }

    @Override
    public void clearPinCodeView() {
        pinLockView.resetPinLockView();
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // Views can already be unbound when a late presenter callback arrives, hence the null
        // checks here and in the other loading methods.
        if (rlSignContent != null) rlSignContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(final String message) {
        super.errorLoading(message);
        if (rlSignContent != null) rlSignContent.setVisibility(View.GONE);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return ChildSignInFragment.class.getName();
    }

    @Override
    public void initPin(String pin) {
        if (pinLockView != null) {
            pinLockView.setPin(pin);
        }
    }

    @Override
    public void initView(boolean fingerPrintEnable) {
        pinLockView
                .setNumberButtonsBackground(FieldConverter.getDrawable(R.drawable.selector_pin_key_grey));
        // With fingerprint enabled the button shows and the dialog opens at once, without waiting
        // for a tap.
        if (fingerPrintEnable) {
            pinLockView.setShowFingerPrintButton(true);
            showFingerPrintDialog();
        } else {
            pinLockView.setShowFingerPrintButton(false);
        }
        // PIN length 4 sets when onComplete fires and how many dots the indicator shows.
        pinLockView.setPinLength(4);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Whatever the result code, coming back from the empty-card screen clears and unblocks PIN
        // entry; other request codes are ignored and super is not called.
        if (requestCode == Constants.START_CHILD_EMPTY_CARD_SCREEN) {
            clearPinCodeView();
            unBlockPinView();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments reach the presenter here, before the view exists, so the flag is set before
        // presenter.onCreate runs in onViewCreated.
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The presenter writes its state into the same bundle before super stores the fragment's
        // own state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.tv_change_user)
    public void onViewClicked() {
        Utils.hideKeyboard(getBaseActivity());
        showChangeUserDialog();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // savedInstanceState is null on first creation, so the presenter can tell a fresh start
        // from a restore.
        getPresenter().onCreate(savedInstanceState);
        setListeners();
        mGoogleApiAvailability = GoogleApiAvailability.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_sign_in;
    }

    @Override
    public void openEmptyChildCardScreen() {
        // The request code is the one onActivityResult matches to reset the PIN view.
        getScreenCreator().startActivity(this, getBaseActivity(), EmptyChildCardActivity.class,
                Constants.START_CHILD_EMPTY_CARD_SCREEN);
    }

    @Override
    public void pinError() {
        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The error text is set, shaken, marked on the pin view, and then the entered digits are
        // cleared so the next attempt starts empty.
        tvPinText.setText(FieldConverter.getString(R.string.sign_in_child_pin_code_incorrect));
        tvPinText.startAnimation(shakeAnimation);
        pinLockView.errorPin();
        clearPinCodeView();
    }

    @Override
    public void showAttemptErrorDialog() {
        ErrorDialog errorDialog =
                ErrorDialog.newInstance(FieldConverter.getString(R.string.attach_device_error_attempt_count));
        // Both branches only dismiss; the host then either sets
        // RESULT_ATTACH_CHILD_DEVICE_ERROR_ATTEMPT_COUNT and finishes, or unbinds the child in the
        // drawer. Under any other host the dialog just closes.
        errorDialog.setOnResultListener(result -> {
            if (result == Activity.RESULT_OK) {
                errorDialog.dismiss();
            } else {
                errorDialog.dismiss();
            }

            if (getBaseActivity() instanceof ChildSignInActivity) {
                getBaseActivity().setResult(Constants.RESULT_ATTACH_CHILD_DEVICE_ERROR_ATTEMPT_COUNT);
                getBaseActivity().finish();
            } else if (getBaseActivity() instanceof DrawerMenuActivity){
                ((DrawerMenuActivity) getBaseActivity()).unBindingChild();
            }

        });
        errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    @Override
    public void showEngineeringWorkDialog() {
        ErrorDialog errorDialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.engineering_works_title), FieldConverter.getString(R.string.message_error_engineering_works));
        // Unlike the attempt-error dialog, this one only dismisses and leaves the screen in place.
        errorDialog.setOnResultListener(result -> {
            if (result == Activity.RESULT_OK) {
                errorDialog.dismiss();
            } else {
                errorDialog.dismiss();
            }
        });
        errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    @Override
    public void signInKindModeSuccess() {
        // Kind-mode success clears the message, stores both session flags as false and unblocks
        // input. ChildSignInActivity then returns RESULT_CHILD_SIGN_IN_SUCCESS, or the drawer gets
        // authKindModeSuccess.
        tvPinText.setText("");
        AppStorage
                .setBooleanValue("is_session_over", false, getBaseActivity());
        AppStorage.setBooleanValue("is_demo", false, getBaseActivity());
        pinLockView.blockEnterPin(false);
        if (getBaseActivity() instanceof ChildSignInActivity) {
            getBaseActivity().setResult(Constants.RESULT_CHILD_SIGN_IN_SUCCESS);
            getBaseActivity().finish();
        } else if (getBaseActivity() instanceof  DrawerMenuActivity){
            ((DrawerMenuActivity)getBaseActivity()).authKindModeSuccess();
        }
    }

    @Override
    public void signInSuccess() {
        // Ordinary success leaves the message text and returns RESULT_CHILD_SIGN_IN_ACTIVITY, the
        // same code as a back press, so the caller cannot tell the two apart by code alone.
        AppStorage.setBooleanValue("is_session_over", false, getBaseActivity());
        AppStorage.setBooleanValue("is_demo", false, getBaseActivity());
        pinLockView.blockEnterPin(false);
        if (getBaseActivity() instanceof ChildSignInActivity) {
            getBaseActivity().setResult(Constants.RESULT_CHILD_SIGN_IN_ACTIVITY);
            getBaseActivity().finish();
        } else if (getBaseActivity() instanceof  DrawerMenuActivity){
            ((DrawerMenuActivity)getBaseActivity()).authSuccess();
        }
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Content is hidden while loading and shown again only in completeLoading; both
        // errorLoading variants keep it hidden.
        if (rlSignContent != null) rlSignContent.setVisibility(View.GONE);
    }

    @Override
    public void unBlockPinView() {
        pinLockView.blockEnterPin(false);
    }

    @Override
    public void unbind() {
        // The kind-mode flag and the child card id are removed from both stores before the host is
        // told, so the next launch starts unbound.
        AppStorage.removeDataByKey("is_enable_kind_mode", resolveContext());
        SecurePreferences.removeValue("child_card_id");
        AppStorage.removeDataByKey("child_card_id", resolveContext());
        if (getBaseActivity() instanceof ChildSignInActivity) {
            // The activity host gets RESULT_CHILD_SIGN_IN_CHANGE_PIN, while the drawer host
            // unbinds the child in place.
            getBaseActivity().setResult(Constants.RESULT_CHILD_SIGN_IN_CHANGE_PIN);
            getBaseActivity().finish();
        } else if (getBaseActivity() instanceof  DrawerMenuActivity){
            ((DrawerMenuActivity)getBaseActivity()).unBindingChild();
        }
    }

    @Override
    public void errorLoading(RequestDataException e) {
        super.errorLoading(e);
        if (rlSignContent != null) rlSignContent.setVisibility(View.GONE);
    }
}
