/*
 * Lets the user enter a phone number and pick a phone operator for a kind card, then register or
 * skip, with the work done by a presenter in an MVP pairing. onCreate hands the card and
 * child-choice flag to the presenter. onViewCreated installs the phone mask and then calls the
 * presenter's onCreate, and the presenter drives the view through contract methods such as
 * initView, showPhoneOperator and updateSaveButton. The save button follows an observable of text
 * changes that needs a full 18-character masked number and a visible operator name. Results from
 * the contact picker, operator selection and success screens arrive in onActivityResult, and
 * tearDown detaches and drops the presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.view;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.IKindCardRegistrationContract;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.presenter.KindCardRegistrationPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.view.KindCardSelectOperatorActivity;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.view.KindCardRegistrationSuccessActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * Screen for kind card registration
 */
public class KindCardRegistrationFragment extends BaseMvpFragment
        implements IKindCardRegistrationContract.View {

    /**
     * Request code for the contact picker; onActivityResult matches it to read the chosen number.
     */
    private static final int RESULT_PICK_CONTACT = 1;

    /**
     * Argument keys; the host activity's createBundle writes the card and flag under these.
     */
    public static final String CARD = "KindCardRegistrationFragment.CARD";
    public static final String IS_FROM_CHILD_CHOOSE = "KindCardRegistrationFragment.IS_FROM_CHILD_CHOOSE";

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_clear_phone_number)
    ImageView ivClearPhoneNumber;
    @BindView(R.id.iv_phone_operator_image)
    SimpleDraweeView ivPhoneOperatorImage;
    @BindView(R.id.tv_phone_operator_name)
    TextView tvPhoneOperatorName;
    @BindView(R.id.tv_select_operator)
    TextView tvSelectOperator;
    @BindView(R.id.tv_phone_operator_change)
    TextView tvPhoneOperatorChange;
    @BindView(R.id.rl_change_phone_operator)
    RelativeLayout rlChangePhoneOperator;
    @BindView(R.id.btn_save)
    EnableButton btnSave;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Set by the members injector. getPresenter builds a new KindCardRegistrationPresenter if this
     * field is still null or tearDown has cleared it.
     */
    @Inject
    IKindCardRegistrationContract.Presenter presenter;

    /**
     * Returns null, so this screen hands the base fragment no progress view.
     */
    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * Missing arguments leave the presenter without a card or flag; only this method calls
     * setArguments.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(CARD),
                    getArguments().getBoolean(IS_FROM_CHILD_CHOOSE));
        }
    }

    /**
     * Lazily creates the presenter and makes sure this view is attached before returning, so
     * callers can rely on view callbacks. A presenter built here has not received setArguments
     * unless getArgs runs afterwards.
     */
    private IKindCardRegistrationContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new KindCardRegistrationPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return this.presenter;
    }

    private void setListeners() {
        // A fully filled mask such as "+7 (912) 345-67-89" is 18 characters long, which is the
        // length getPhoneWatcherObservable checks for.
        MaskedTextChangedListener listener = new MaskedTextChangedListener(
                "+7 ([000]) [000]-[00]-[00]",
                false,
                etPhoneNumber,
                null,
                new MaskedTextChangedListener.ValueListener() {
                    // The mask's value callback does nothing; save-button state comes from
                    // getPhoneWatcherObservable instead.
                    @Override
                    public void onTextChanged(
                            boolean maskFilled,
                            @NonNull String extractedValue) {
                    }
                }
        );
        etPhoneNumber.addTextChangedListener(listener);
    }

    /**
     * Opens the system picker over phone entries; the choice comes back to onActivityResult under
     * RESULT_PICK_CONTACT.
     */
    private void showContactBookScreen() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, RESULT_PICK_CONTACT);
        } catch (Exception e) {
            // When no app can handle the pick intent, a contact-book error is shown; any other
            // failure shows the universal error. In both dialogs every button just dismisses.
            if (e instanceof ActivityNotFoundException) {
                ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_contact_book));
                dialog.setOnResultListener(index -> {
                    if (index == DialogInterface.BUTTON_POSITIVE) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                });
                dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
            } else {
                ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_universal_error));
                dialog.setOnResultListener(index -> {
                    if (index == DialogInterface.BUTTON_POSITIVE) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                });
                dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
            }
        }
    }


    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kind_card_registration;
    }

    /**
     * Makes sure the presenter exists and has this view attached whenever the base fragment sets
     * up.
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    /**
     * The next getPresenter call after this creates a fresh presenter with no arguments.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) presenter.detachView();
        this.presenter = null;
    }

    @Override
    public String getFragmentTag() {
        return KindCardRegistrationFragment.class.getName();
    }

    /**
     * Emits on every text change whether the number is complete and an operator is chosen. For
     * example, "+7 (912) 345-67-89" with the operator name visible emits true, and "+7 (912" emits
     * false. Nothing is emitted until the first change after subscription, and each call adds
     * another watcher to the view.
     */
    public Observable<Boolean> getPhoneWatcherObservable(@NonNull final EditText view) {
        final PublishSubject<Boolean> subject = PublishSubject.create();
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The operator condition is read from tvPhoneOperatorName's visibility, which
                // showPhoneOperator sets to VISIBLE.
                subject.onNext(s.toString().length() == 18 && tvPhoneOperatorName.getVisibility() == View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return subject;
    }

    /**
     * Chooses purple and rose styling for the child-choice variant and turquoise for the default.
     */
    @Override
    public void initView(boolean isFromChildChoose) {
        // The prefix is set before the watcher is created in the next step, so this text change
        // emits nothing.
        etPhoneNumber.setText("+7 (");
        getPresenter().setEnableSaveButton(getPhoneWatcherObservable(etPhoneNumber));
        etPhoneNumber.setBackgroundResource(isFromChildChoose ? R.drawable.input_view_purple_background : R.drawable.input_view_background);
        ivPhoneOperatorImage.setImageResource(isFromChildChoose ? R.drawable.ic_phone_operator_empty_purple : R.drawable.ic_phone_operator_empty);
        tvSelectOperator.setTextColor(isFromChildChoose ? FieldConverter.getColor(R.color.roseBudCherry) : FieldConverter.getColor(R.color.turquoiseBlueTwo));
        tvPhoneOperatorChange.setTextColor(isFromChildChoose ? FieldConverter.getColor(R.color.roseBudCherry) : FieldConverter.getColor(R.color.turquoiseBlueTwo));
        tvSkip.setTextColor(isFromChildChoose ? FieldConverter.getColor(R.color.roseBudCherry) : FieldConverter.getColor(R.color.turquoiseBlueTwo));
        btnSave.setmEnableResId(FieldConverter.getDrawable(isFromChildChoose ? R.drawable.selector_purple_button : R.drawable.selector_turquoise_blue_button));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RESULT_PICK_CONTACT:
                // A cancelled pick (null data) or a failed query throws inside the try and is only
                // printed, leaving the field unchanged; finally closes the cursor if one was
                // opened.
                Cursor cursor = null;
                try {
                    Uri result = data.getData();
                    cursor = getBaseActivity().getContentResolver().query(result, null, null, null, null);
                    cursor.moveToFirst();

                    // Reads the NUMBER column of the picked phone row and reformats it through
                    // Utils before showing it.
                    String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (phoneNumber != null) {
                        etPhoneNumber.setText(Utils.formatContactBookPhoneNumber(phoneNumber));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                break;
            // Whatever result the pin-code screen returns, this activity passes
            // RESULT_CHILD_PIN_CODE_SCREEN up and finishes.
            case Constants.START_CHILD_PIN_CODE_SCREEN:
                getBaseActivity().setResult(Constants.RESULT_CHILD_PIN_CODE_SCREEN);
                getBaseActivity().finish();
                break;
            // phone operator selection screen
            case Constants.START_SELECT_PHONE_OPERATOR_SCREEN:
                // The operator chosen on the selection screen travels in the "PHONE_OPERATOR"
                // extra and is forwarded to the presenter.
                if (resultCode == Constants.RESULT_SELECT_PHONE_OPERATOR_SCREEN) {
                    if (data != null && data.getExtras() != null) {
                        PhoneOperator phoneOperator = data.getExtras().getParcelable("PHONE_OPERATOR");
                        getPresenter().setPhoneOperator(phoneOperator);
                    }
                }
                // RESULT_EXIT leads to logout and RESULT_LOGOUT to unAuthorized; both come from
                // the base fragment.
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                }
                if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
            // registration success screen
            case Constants.START_SUCCESS_KIND_REGISTRATION_SCREEN:
                // On success this activity returns RESULT_KIND_REGISTRATION_SCREEN to its caller
                // and closes.
                if (resultCode == Constants.RESULT_SUCCESS_KIND_REGISTRATION_SCREEN) {
                    getBaseActivity().setResult(Constants.RESULT_KIND_REGISTRATION_SCREEN);
                    getBaseActivity().finish();
                }
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                }
                if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are passed here so the presenter is configured before onViewCreated calls
        // presenter.onCreate.
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state first; on recreation that bundle reaches
        // presenter.onCreate through onViewCreated.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.iv_clear_phone_number, R.id.iv_phone_operator_image,
            R.id.tv_select_operator, R.id.tv_phone_operator_change, R.id.rl_change_phone_operator,
            R.id.btn_save, R.id.iv_phone_book, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_phone_number:
                etPhoneNumber.setText("");
                break;
            case R.id.iv_phone_operator_image:
                // The image opens the selector only while no operator is shown; once the name is
                // visible, the change link does this job.
                if (tvPhoneOperatorName.getVisibility() == View.GONE) {
                    getPresenter().openSelectPhoneOperatorScreen();
                }
                break;
            case R.id.tv_select_operator:
                getPresenter().openSelectPhoneOperatorScreen();
                break;
            case R.id.tv_phone_operator_change:
                getPresenter().openSelectPhoneOperatorScreen();
                break;
            case R.id.iv_phone_book:
                showContactBookScreen();
                break;
            case R.id.btn_save:
                // Sends the masked text as displayed, for example "+7 (912) 345-67-89".
                getPresenter().registerKindCard(etPhoneNumber.getText().toString());
                break;
            case R.id.tv_skip:
                getPresenter().skipRegister();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The mask is installed before presenter.onCreate, so text set through later view
        // callbacks is formatted.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showLogoutDialog() {
        // Only the positive button acts: it removes the stored push token and then runs
        // unAuthorized.
        LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title), FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(index -> {
            if (index == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showPhoneOperator(PhoneOperator phoneOperator) {
        // A null operator leaves the view unchanged.
        if (phoneOperator != null) {
            ivPhoneOperatorImage.setImageURI(phoneOperator.getImageTest());
            tvPhoneOperatorName.setText(phoneOperator.getOperatorNameWithoutComission());
            tvPhoneOperatorName.setVisibility(View.VISIBLE);
            tvPhoneOperatorChange.setVisibility(View.VISIBLE);
            tvSelectOperator.setVisibility(View.GONE);
            // Setting the same text again fires the text watchers, so the save button is
            // re-evaluated now that the operator name is visible.
            etPhoneNumber.setText(etPhoneNumber.getText().toString());
        }
    }

    @Override
    public void showRegisterSuccessScreen(boolean isAuth) {
        // An authorized user returns straight to the caller. Otherwise the success screen opens,
        // and its result comes back under START_SUCCESS_KIND_REGISTRATION_SCREEN.
        if (isAuth) {
            getBaseActivity().setResult(Constants.RESULT_KIND_REGISTRATION_SCREEN);
            getBaseActivity().finish();
        } else {
            getScreenCreator().startActivity(
                    this,
                    getBaseActivity(),
                    KindCardRegistrationSuccessActivity.class,
                    Constants.START_SUCCESS_KIND_REGISTRATION_SCREEN);
        }
    }

    @Override
    public void showSelectPhoneOperatorScreen() {
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                KindCardSelectOperatorActivity.class,
                Constants.START_SELECT_PHONE_OPERATOR_SCREEN);
    }

    /**
     * Text turns white when enabled and grey when disabled, next to EnableButton's own enabled
     * state.
     */
    @Override
    public void updateSaveButton(Boolean enabled) {
        btnSave.setTextColor(FieldConverter.getColor(enabled ? R.color.white : R.color.coolGrey50));
        btnSave.enable(enabled);
    }
}
