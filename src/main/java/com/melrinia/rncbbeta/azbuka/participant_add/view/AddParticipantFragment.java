/*
 * Collects a participant's gender, full name, age, email and phone, either on empty fields or
 * prefilled from an AddParticipantData, and hands the checked values to the presenter. onCreate
 * passes the serialized arguments to the presenter. onViewCreated then sets up the consent link,
 * wires the gender and text-change observables into presenter validation, and calls
 * presenter.onCreate with any saved state. Pressing Next checks every field locally and calls
 * addParticipant only when all checks pass; setResult then returns the data to the host activity
 * and finishes it. The chosen gender is stored only as the text colours of the two gender views.
 */
package com.melrinia.rncbbeta.azbuka.participant_add.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.azbuka.participant_add.IAddParticipantContract;
import com.melrinia.rncbbeta.azbuka.participant_add.presenter.AddParticipantPresenter;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.month_picker.MonthPickerDialog;
import com.ralrarex.azbuka.app.Constants;
import com.ralrarex.azbuka.dataclasses.AddParticipantData;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class AddParticipantFragment extends BaseMvpFragment
        implements IAddParticipantContract.View {

    /**
     * Filled by injection. getPresenter creates an AddParticipantPresenter when this is null, and
     * tearDown sets it back to null.
     */
    @Inject
    IAddParticipantContract.Presenter presenter;

    @BindView(R.id.tv_gender_male)
    TextView tvGenderMale;
    @BindView(R.id.tv_gender_female)
    TextView tvGenderFemale;

    @BindView(R.id.et_participant_full_name)
    AppCompatEditText etParticipantFullName;
    @BindView(R.id.et_participant_age)
    AppCompatEditText etParticipantAge;
    @BindView(R.id.et_participant_email)
    AppCompatEditText etParticipantEmail;
    @BindView(R.id.et_participant_phone)
    AppCompatEditText etParticipantPhone;

    @BindView(R.id.btn_next)
    EnableButton btnNext;

    @BindView(R.id.tv_oferta)
    TextView tvOferta;

    @BindView(R.id.el_participant_full_name)
    ErrorLabelContainer elParticipantFullName;
    @BindView(R.id.el_participant_age)
    ErrorLabelContainer elParticipantAge;
    @BindView(R.id.el_participant_email)
    ErrorLabelContainer elParticipantEmail;
    @BindView(R.id.el_participant_phone)
    ErrorLabelContainer elParticipantPhone;

    /**
     * Key in the fragment's arguments Bundle under which getArgs looks for the serialized
     * AddParticipantData.
     */
    public static final String ADD_PARTICIPANT_DATA = "AddParticipantFragment.ADD_PARTICIPANT_DATA";

    /**
     * Inclusive age bounds in years, shared by the year picker's range and checkAge: ages 2 and 13
     * pass, while 1 and 14 are rejected.
     */
    public static final int MIN_YEAR = 2;
    public static final int MAX_YEAR = 13;


    /**
     * Returning "" drops the typed input and returning null accepts it unchanged.
     */
    private InputFilter filter = new InputFilter() { // запрет пробела в начале и после третьего слова
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit, so the checks apply to the result
            // and not only to the typed chunk.
            StringBuilder builder = new StringBuilder(dest);
            builder.insert(dstart, source);
            String text = builder.toString();
            if (text.startsWith(" ")) {
                return "";
            }
            // split drops trailing empty strings, so "Ivan Petrov Sergeevich " counts 3 words and
            // the space is refused, while "Ivan Petrov " counts 2 and the space is allowed.
            if (countWordsUsingSplit(text) == 3 && text.endsWith(" ")) {
                return "";
            }
            return null;
        }
    };

    /**
     * Type 0 or 3 starts with an empty masked phone field. Type 1 prefills every field from the
     * participant. Any other type, or a null data, leaves the fields as they are.
     */
    @Override
    public void initView(AddParticipantData data) {
        if (data != null) {
            switch (data.getType()) {
                case 0:
                case 3:
                    etParticipantPhone.setText("");
                    addPhoneMaskListener();
                    break;

                case 1:
                    if (data.getParticipant() != null) {
                        // A participant who already has a registered session cannot change the
                        // age; with no sessions the age field stays editable.
                        if (data.getParticipant().getRegisteredSession() != null && data.getParticipant().getRegisteredSession().size() != 0) {
                            etParticipantAge.setClickable(false);
                            etParticipantAge.setEnabled(false);
                        } else {
                            etParticipantAge.setClickable(true);
                            etParticipantAge.setEnabled(true);
                        }

                        // performClick goes through the shared listener from getGenderObservable,
                        // so the views are restyled and the presenter gets an event. Any gender
                        // other than 1 or 2 leaves both views unselected.
                        switch (data.getParticipant().getGender()) {
                            case 1:
                                tvGenderMale.performClick();
                                break;

                            case 2:
                                tvGenderFemale.performClick();
                                break;
                        }

                        etParticipantFullName.setText(data.getParticipant().getFullname());
                        // The int age is written as decimal text, which checkAge and the year
                        // picker later parse back.
                        etParticipantAge.setText(String.valueOf(data.getParticipant().getAge()));
                        etParticipantEmail.setText(data.getParticipant().getEmail());

                        // With a stored phone, the mask listener is attached before setText so the
                        // number is formatted through the mask. Otherwise the field is cleared
                        // first and the mask is attached afterwards.
                        if (data.getParticipant().getContactPhone() != null && !data.getParticipant().getContactPhone().isEmpty()) {
                            addPhoneMaskListener();
                            etParticipantPhone.setText(data.getParticipant().getContactPhone());
                        } else {
                            etParticipantPhone.setText("");
                            addPhoneMaskListener();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * btnNext becomes null once unbind clears the bindings, so calls that arrive after the view is
     * gone are ignored.
     */
    @Override
    public void updateEnableButton(Boolean data) {
        if (btnNext != null) {
            btnNext.enable(data);
        }
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(resolveContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the positive button acts: it dismisses the dialog, removes the stored "push_token"
     * entry and calls unAuthorized.
     */
    @Override
    public void showLogoutDialog() {
        LogoutDialog dialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(result -> {
            if (result == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();

            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    /**
     * The presenter writes its state into the Bundle before the base class saves.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The result Intent uses the key "add_participant_data", not ADD_PARTICIPANT_DATA, and the
     * result code Constants.RESULT_PARTICIPANT_ADD_SCREEN. Finishing the host activity closes this
     * screen.
     */
    @Override
    public void setResult(AddParticipantData data) {
        Intent intent = new Intent();
        intent.putExtra("add_participant_data", data);
        getBaseActivity().setResult(Constants.RESULT_PARTICIPANT_ADD_SCREEN, intent);
        getBaseActivity().finish();
    }

    /**
     * initUI and setListeners run before presenter.onCreate, so the text watchers and gender
     * listeners exist before the presenter starts with the saved state.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * Arguments reach the presenter here, before onViewCreated calls presenter.onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @OnClick({R.id.btn_next, R.id.et_participant_age})
    public void onViewClicked(View view) {
        Utils.hideKeyboard(getBaseActivity());
        switch (view.getId()) {
            case R.id.btn_next:
                // Each check is called once on its own so that every invalid field shows its error
                // label. The && chain below stops at the first failure and so would only flag one
                // field.
                checkFullName();
                checkAge();
                checkEmail();
                checkPhoneNumber();

                if (checkFullName() && checkAge() && checkPhoneNumber() && checkEmail()) {
                    // Normalised the same way as in checkFullName: "Ivan  Petrov " is sent as
                    // "Ivan Petrov".
                    String full_name = etParticipantFullName.getText().toString().replaceAll("\\s{2,}", " ").trim();
                    int age = Integer.parseInt(etParticipantAge.getText().toString());
                    // A disabled email or phone field is sent as null instead of its text.
                    String email = etParticipantEmail.isEnabled() ? etParticipantEmail.getText().toString() : null;
                    String phone = etParticipantPhone.isEnabled() ? Utils.formatPhoneNumber(etParticipantPhone.getText().toString()) : null;
                    getPresenter().addParticipant(full_name, age, email, phone, getGender());
                }
                break;

            // Opens a year-only picker limited to MIN_YEAR..MAX_YEAR, starting at the current age
            // or at MIN_YEAR when the field is empty. The chosen "year" value is written into the
            // field as the age.
            case R.id.et_participant_age:
                MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(resolveContext(),
                        new MonthPickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(int selectedMonth, int selectedYear) {
                                etParticipantAge.setText(Integer.toString(selectedYear));
                            }
                        },
                        etParticipantAge.getText().toString().isEmpty() ? MIN_YEAR : Integer.parseInt(etParticipantAge.getText().toString()),
                        0);

                builder.setTitle(FieldConverter.getString(R.string.azbuka_select_year_dialog_title))
                        .setActivatedMonth(0)
                        .setYearRange(MIN_YEAR, MAX_YEAR)
                        .showYearOnly()
                        .build()
                        .show();

                break;
        }
    }

    /**
     * LinkMovementMethod is needed for clicks on the link span to reach its handler. If starting
     * the browser activity throws, for example when no app can handle ACTION_VIEW, an ErrorDialog
     * is shown instead.
     */
    private void initUI() {
        tvOferta.setMovementMethod(new LinkMovementMethod());
        tvOferta.setText(Utils.makeHyperLinkEasy(R.string.azbuka_add_user_agreement, () -> {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/files/documents/Soglasie_Na_Obrabotku_Personalnyh.pdf"));
                startActivity(browserIntent);
            } catch (Exception e) {
                ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                // Any result from the dialog just dismisses it.
                dialog.setOnResultListener(result -> {
                    if (result != DialogInterface.BUTTON_POSITIVE) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                });
                dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
            }
        }));
    }

    /**
     * The presenter gets four observables: gender, plus emptiness for name, age and email. The
     * phone field is not among them, so its contents never feed this validation.
     */
    private void setListeners() {
        getPresenter().setValidationFields(
                getGenderObservable(),
                getEmptyFieldObservable(etParticipantFullName),
                getEmptyFieldObservable(etParticipantAge),
                getEmptyFieldObservable(etParticipantEmail)
        );


        // setFilters replaces any filters already on the field with only the leading-space and
        // third-word filter.
        etParticipantFullName.setFilters(new InputFilter[]{filter});

        // When the name field loses focus, its text is trimmed and the cursor moves to the end.
        // Empty or all-space text is left untouched.
        etParticipantFullName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (etParticipantFullName != null) {
                        String text = etParticipantFullName.getText().toString().trim();

                        if (text != null && !text.isEmpty()) {
                            etParticipantFullName.setText(text);
                            if (!etParticipantFullName.getText().toString().isEmpty()) {
                                etParticipantFullName.setSelection(text.length());
                            }
                        }
                    }
                }
            }
        });


        etParticipantFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Collapses any run of two or more whitespace characters into one space as soon as
                // it appears. The setText call triggers this watcher again, but the new text has
                // no such run, so it goes only one level deep.
                if (isInValidName(s.toString())) {
                    String text = s.toString().replaceAll("\\s{2,}", " ");
                    etParticipantFullName.setText(text);
                    if (!etParticipantFullName.getText().toString().isEmpty()) {
                        etParticipantFullName.setSelection(text.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Accepts two or three words separated by single spaces, each starting with an uppercase
     * Cyrillic or Latin letter followed by letters or hyphens. The first word may be one letter,
     * the others need at least two: "A Bo" and "Anna Li-Mar" match, while "Anna L" and "anna li"
     * do not.
     */
    private boolean isValidFullName(String fullname) {
        return Pattern.compile("^[А-ЯA-Z][а-яa-zА-ЯA-Z\\-]{0,}\\s[А-ЯA-Z][а-яa-zА-ЯA-Z\\-]{1,}(\\s[А-ЯA-Z][а-яa-zА-ЯA-Z\\-]{1,})?$")
                .matcher(fullname).matches();
    }

    /**
     * True when the text has any run of two or more whitespace characters anywhere.
     */
    private boolean isInValidName(String FullName) {
        return Pattern.compile("\\s{2,}").matcher(FullName).find();
    }

    /**
     * Adds a listener that formats typed digits into the "+7 (xxx) xxx xx xx" mask. Its value
     * callback does nothing, so the mask only shapes the displayed text. Each call adds one more
     * listener to the field.
     */
    private void addPhoneMaskListener() {
        final MaskedTextChangedListener listener = new MaskedTextChangedListener(
                "+7 ([000]) [000] [00] [00]",
                true,
                etParticipantPhone,
                null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, final String extractedValue) {
                    }
                }
        );
        etParticipantPhone.addTextChangedListener(listener);
    }

    /**
     * Gives 0 for null or empty input and splits on runs of whitespace. A leading space would add
     * an empty first word, which the input filter already prevents.
     */
    private int countWordsUsingSplit(String input) {
        if (input == null || input.isEmpty()) return 0;
        String[] words = input.split("\\s+");
        return words.length;
    }

    /**
     * Each call creates a new PublishSubject that emits on every text change, including setText
     * from code. Subscribers see only changes made after they subscribe, and no value is emitted
     * at first.
     */
    public Observable<Boolean> getEmptyFieldObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> emptyFieldObservable = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emptyFieldObservable.onNext(ValidFields.isNotEmptyField(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return emptyFieldObservable;
    }

    /**
     * One listener serves both gender views: it restyles them and emits true on every click. The
     * presenter therefore learns only that a gender was chosen, never which one.
     */
    public Observable<Boolean> getGenderObservable() {
        PublishSubject<Boolean> genderObservable = PublishSubject.create();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_gender_male:
                        initGenderView(1);
                        break;

                    case R.id.tv_gender_female:
                        initGenderView(2);
                        break;
                }
                genderObservable.onNext(true);
            }
        };

        tvGenderFemale.setOnClickListener(listener);
        tvGenderMale.setOnClickListener(listener);

        return genderObservable;
    };

    /**
     * getGender reads these text colours back, so the white colour must stay reserved for the
     * selected view.
     */
    private void initGenderView(int gender) {
        switch (gender) {
            case 1:
                tvGenderMale.setTextColor(FieldConverter.getColor(R.color.white));
                tvGenderMale.setBackground(FieldConverter.getDrawable(R.drawable.bg_azbuka_gender_selected));

                tvGenderFemale.setTextColor(FieldConverter.getColor(R.color.coolGreyThree));
                tvGenderFemale.setBackground(FieldConverter.getDrawable(R.drawable.bg_azbuka_gender_no_selected));
                break;

            case 2:
                tvGenderFemale.setTextColor(FieldConverter.getColor(R.color.white));
                tvGenderFemale.setBackground(FieldConverter.getDrawable(R.drawable.bg_azbuka_gender_selected));

                tvGenderMale.setTextColor(FieldConverter.getColor(R.color.coolGreyThree));
                tvGenderMale.setBackground(FieldConverter.getDrawable(R.drawable.bg_azbuka_gender_no_selected));
                break;
        }
    }

    // пол определяется по цвету текста выбранной кнопки
    private int getGender() {
        // Returns 1 when the male view is white, 2 when the female view is white, and 0 when
        // neither is, as before any selection.
        if (tvGenderMale.getCurrentTextColor() == FieldConverter.getColor(R.color.white)) {
            return 1;
        } else {
            if (tvGenderFemale.getCurrentTextColor() == FieldConverter.getColor(R.color.white)) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Sets or clears the email error label and returns the same verdict that
     * ValidFields.isValidEmail gives.
     */
    private boolean checkEmail() {
        String email = etParticipantEmail.getText().toString();
        if (!ValidFields.isValidEmail(email)) {
            elParticipantEmail.setError(FieldConverter.getString(R.string.azbuka_add_email_invalid));
            return false;
        } else {
            elParticipantEmail.clearError();
            return true;
        }
    }

    /**
     * The phone is optional: text that formats to empty clears the error and passes. Otherwise it
     * must pass isValidPhoneWithCode.
     */
    private boolean checkPhoneNumber() {
        String phone = Utils.formatPhoneNumber(etParticipantPhone.getText().toString());

        if (!phone.isEmpty()) {
            if (!ValidFields.isValidPhoneWithCode(phone)) {
                elParticipantPhone.setError(FieldConverter.getString(R.string.azbuka_add_phone_invalid));
                return false;
            } else {
                elParticipantPhone.clearError();
                return true;
            }
        } else {
            elParticipantPhone.clearError();
            return true;
        }
    }

    private boolean checkAge() {
        int age = Integer.parseInt(etParticipantAge.getText().toString());

        if (age < MIN_YEAR || age > MAX_YEAR) {
            elParticipantAge.setError(FieldConverter.getString(R.string.azbuka_add_age_invalid));
            return false;
        } else {
            elParticipantAge.clearError();
            return true;
        }
    }

    /**
     * Normalises whitespace like the submit path before matching, so "Ivan  Petrov " is checked as
     * "Ivan Petrov".
     */
    private boolean checkFullName() {
        String full_name = etParticipantFullName.getText().toString().replaceAll("\\s{2,}", " ").trim();
        if (!isValidFullName(full_name)) {
            elParticipantFullName.setError(FieldConverter.getString(R.string.azbuka_add_full_name_invalid));
            return false;
        } else {
            elParticipantFullName.clearError();
            return true;
        }
    }

    /**
     * Without arguments the presenter never gets setArguments.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getSerializable(ADD_PARTICIPANT_DATA));
        }
    }

    /**
     * Hands back a presenter that has this view attached, creating an AddParticipantPresenter
     * first when the field is null.
     */
    private IAddParticipantContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new AddParticipantPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * After this, the next getPresenter call creates a fresh AddParticipantPresenter instead of
     * using an injected one.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_participant;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * The tag is the class's fully qualified name.
     */
    @Override
    public String getFragmentTag() {
        return AddParticipantFragment.class.getName();
    }
}
