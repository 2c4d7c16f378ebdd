/*
 * Shows one profile document, either read-only or as an edit form, and routes input through an
 * IDocumentDetailContract presenter. onCreate passes the fragment arguments to the presenter and
 * onViewCreated calls the presenter's onCreate. The presenter then drives the screen through
 * initView, updateSaveButton, showInputError, doBack and the dialog methods. In edit mode
 * setDocumentListener attaches a mask and a validating watcher chosen by document type. Most
 * presenter calls go through getPresenter, which creates a presenter if none was injected or
 * tearDown cleared it, and attaches this view on demand.
 */
package com.melrinia.rncbbeta.main.userprofile.documentdetail.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileDocument;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.InfoDialogNew;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.gmp.dialogs.AboutDocumentDialog;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.IDocumentDetailContract;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.presenter.DocumentDetailPresenter;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.ProgressView;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class DocumentDetailFragment extends BaseMvpFragment implements IDocumentDetailContract.View {

    /**
     * DocumentDetailActivity fills these argument keys from its own intent extras.
     */
    public static final String USER_DOCUMENT = "DocumentDetailFragment.USER_DOCUMENT";
    public static final String IS_EDIT = "DocumentDetailFragment.IS_EDIT";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_document_number)
    CustomIconEditText etDocumentNumber;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.tv_document_name)
    TextView tvDocumentName;

    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_show_content)
    LinearLayout llShowContent;

    @BindView(R.id.tv_showing_document_name)
    TextView tvShowingDocumentName;
    @BindView(R.id.tv_showing_document_number)
    TextView tvShowingDocumentNumber;
    @BindView(R.id.tv_showing_document_issue)
    TextView tvShowingDocumentIssue;
    @BindView(R.id.tv_showing_document_issue_date)
    TextView tvShowingDocumentIssueDate;
    @BindView(R.id.ll_issue_date)
    LinearLayout llIssueDate;
    @BindView(R.id.ll_name)
    LinearLayout llName;

    /**
     * Filled by injectDependencies. tearDown sets it back to null, after which getPresenter builds
     * a plain DocumentDetailPresenter instead.
     */
    @Inject
    IDocumentDetailContract.Presenter presenter;

    /**
     * Both menu items stay null until onCreateOptionsMenu runs, so code that touches them earlier
     * must check for null.
     */
    private MenuItem mImDelete;
    private MenuItem mImShare;

    //Passes the fragment arguments to the presenter
    private void getArgs() {
        // Runs from onCreate, so the presenter has the document and edit flag before onViewCreated
        // calls its onCreate. Without arguments, setArguments is never called.
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getParcelable(USER_DOCUMENT),
                    getArguments().getBoolean(IS_EDIT));
        }
    }

    //проверка правильно ли введены символы в поле внн. Если да, то  разблокируем кнопку "сохранить"
    private TextWatcher getInnWatcherTextWatcher(){
       return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Utils.isValidInn decides the save state on every change. The share item is shown
                // whenever the field has any text, since hideShareBtn's argument is the visibility
                // itself.
                updateSaveButton(Utils.isValidInn(s.toString()));
                hideShareBtn(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

    }

    //проверка введен ли номер ВУ. Если да, то  разблокируем кнопку "сохранить"
    private TextWatcher getDriverLicenseNumberTextWatcher(){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts the whole field text, including characters the mask inserts. A
                // full entry such as 1234 567890 is 11 characters, counting the space.
                updateSaveButton(s.toString().length() == 11);
                hideShareBtn(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

    }


    //проверка номера СТС в презентере
    private TextWatcher getStsNumberTextWatcher(){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the INN and licence watchers, this one leaves the save-button decision to
                // the presenter's validateSts.
                getPresenter().validateSts(s.toString());
                hideShareBtn(!s.toString().isEmpty());



            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

    }
    //проверка введено ли имя транспорта
    private TextWatcher getNameTextWatcher(){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single space, counts as a valid name.
                if (!s.toString().isEmpty()) {
                    getPresenter().setIsNameValid(true);
                } else {
                    getPresenter().setIsNameValid(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

    }

    //проапдейтить состояние кнопки "сохранить"
    @Override
    public void updateSaveButton(Boolean enabled) {
        // Both states are set from the same flag, so the button's look and its clickability stay
        // in step.
        btnAction.setActivated(enabled);
        btnAction.setEnabled(enabled);
    }


    //Кнопка "поделиться" в документе
    private void hideShareBtn(boolean needHide){
        // etDocumentNumber.setText in initView runs after the watchers are attached, so it can
        // reach here before onCreateOptionsMenu has set mImShare.
        if(mImShare != null){
            mImShare.setVisible(needHide);
        }
    }

    private IDocumentDetailContract.Presenter getPresenter() {
        // This is the fallback when injection did not run or tearDown cleared the field. Attaching
        // here means callers never get a presenter that lacks this view.
        if (presenter == null) {
            presenter = new DocumentDetailPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, after onCreate has already passed the arguments through
        // getArgs.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, so the share and delete items
        // would not appear.
        setHasOptionsMenu(true);
        getArgs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_document_detail;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaching and dropping the reference lets the next getPresenter call start from a new
        // presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return DocumentDetailFragment.class.getName();
    }

    @Override
    public void doBack(UserProfileDocument document) {
        // The result is set on the host activity rather than on the fragment, because the activity
        // is what finishes and returns to its caller.
        Intent result = new Intent();
        result.putExtra("UserDocumentsFragment.USER_DATA", document);
        getBaseActivity().setResult(Constants.RESULT_USER_PROFILE_DOCUMENTS_DETAIL_SCREEN, result);
        getBaseActivity().finish();
    }

    @Override
    public void shareToEmail(String subject, String text) {
        // Sends plain text with ACTION_SEND, carrying a subject and a body. The chooser title is
        // "Отправить" joined directly to the subject, with no space between them.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, "Отправить" + subject));
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        // The presenter writes its state into the bundle before super saves the fragment's own
        // state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView(UserProfileDocument document, boolean isEdit) {
        // The save button is set up before the null check, so it follows isEdit even when document
        // is null.
        initBtn(isEdit);
        if(document != null) {
            // The title depends on mode and type. When the document is editable and the screen is
            // in edit mode, type 1 uses the INN label, type 3 the driver-licence label, and any
            // other type the lower-cased transport label. An empty number gives "Указать"
            // ("Добавить" for transport), otherwise "Изменить". In every other case the title is
            // the document name. Example: type 3, editable, edit mode and an empty number give
            // "Указать " plus the driver-licence string.
            tvTitle.setText(document.isEditable() && isEdit ?
                    document.getType() == 1 ? ObjectUtils.isEmpty(document.getNumber()) ? "Указать " + FieldConverter.getString(R.string.profile_document_inn) : "Изменить " + FieldConverter.getString(R.string.profile_document_inn) :
                            document.getType() == 3 ? ObjectUtils.isEmpty(document.getNumber()) ? "Указать " + FieldConverter.getString(R.string.profile_document_driver_license) : "Изменить " + FieldConverter.getString(R.string.profile_document_driver_license):
                                    ObjectUtils.isEmpty(document.getNumber()) ? "Добавить " + FieldConverter.getString(R.string.profile_document_transport).toLowerCase() : "Изменить " + FieldConverter.getString(R.string.profile_document_transport).toLowerCase()
                    : document.getName());

            if (isEdit){
                // Listeners are attached before the setText calls below, so filling in the stored
                // number already runs the mask and the validation.
                setDocumentListener(document);
            }

            llEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            llShowContent.setVisibility(!isEdit ? View.VISIBLE : View.GONE);
            // Only type 5 has a separate name field. For every other type etName is cleared.
            llName.setVisibility(document.getType() == 5 ? View.VISIBLE : View.GONE);
            etName.setText(document.getType() == 5 && !ObjectUtils.isEmpty(document.getName()) ? document.getName() : "");
            // Types 1 and 3 get their own labels. Every other type, including 0 and 5, falls back
            // to the STS label.
            tvDocumentName.setText(document.getType() == 1 ? FieldConverter.getString(R.string.profile_document_inn):
                    document.getType() == 3 ?FieldConverter.getString(R.string.profile_document_driver_license) :FieldConverter.getString(R.string.profile_document_transport_sts));
            etDocumentNumber.setText(document.getNumber() != null ? document.getNumber() : "");

            if(!isEdit) {
                // Type 0 shows a fixed passport label and the issue-date row. Other types show
                // their stored name and hide the date row.
                tvShowingDocumentName.setText(document.getType() == 0 ?
                        FieldConverter.getString(R.string.profile_document_passport_serial_and_number) : document.getName());
                tvShowingDocumentNumber.setText(document.getNumber());
                llIssueDate.setVisibility(document.getType() == 0 ? View.VISIBLE : View.GONE);
                // A missing issue date leaves the text empty rather than formatting null.
                tvShowingDocumentIssueDate.setText(document.getIssueDate() != null ? DateTimeUtils.formatWithPattern(document.getIssueDate(), "dd.MM.yyyy") : "");
            }

        }
    }

    //Кнопка "Сохранить"
    private void initBtn(boolean needShow) {
        // The save button exists only in edit mode. Its click sends the current number and name
        // text to the presenter's createSubscription.
        btnAction.setVisibility(needShow ? View.VISIBLE : View.GONE);
        if(needShow) {
            btnAction.setBackground(FieldConverter.getDrawable(R.drawable.selector_rounded_blue_to_grey));
            btnAction.setTextColor(FieldConverter.getColor(R.color.white));
            btnAction.setText(FieldConverter.getString(R.string.save));
            btnAction.setOnClickListener(view -> saveClick());
        }
    }

    private void saveClick() {
        // Reads both fields even for types with no visible name field, where initView set etName
        // to empty text.
        getPresenter().createSubscription(etDocumentNumber.getText().toString(), etName.getText().toString());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.new_share_menu_with_delete, menu);

        mImShare = menu.findItem(R.id.action_share);
        mImShare.setIcon(FieldConverter.getDrawable(R.drawable.ic_share_blue));

        mImDelete = menu.findItem(R.id.action_delete);
        mImDelete.setIcon(FieldConverter.getDrawable(R.drawable.ic_gmp_identifier_delete));

        // Delete visibility comes from the presenter. Share starts hidden when the number field is
        // empty, and the text watchers then toggle it.
        boolean needShow = getPresenter().isShowDeleteBtn();
        mImDelete.setVisible(needShow);
        if(etDocumentNumber.getText().toString().isEmpty()) mImShare.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_delete: {
                getPresenter().onDeleteClick();
                return true;
            }
            case R.id.action_share: {
                // Permission is requested only on API 23 and above, and only when neither storage
                // permission is held. If either one is granted, sharing proceeds directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Permission.with(resolveContext())
                            .setPermissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .setPermissionListener(new PermissionListener() {


                                @Override
                                public void onPermissionGranted() {
                                    // Sharing starts only after the user grants permission. A
                                    // denial shows a short toast instead.
                                    getPresenter().share();
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                    Toast.makeText(resolveContext(), FieldConverter.getString(R.string.permission_need),
                                            Toast.LENGTH_SHORT).show();
                                }
                            })
                            .check();
                }
                else {
                    getPresenter().share();                }
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void showInputError(boolean isShow, String error) {
        // Passing null clears any error previously shown on the number field.
        etDocumentNumber.setError(isShow ? error : null);
    }

    @Override
    public void showSubscriptionDeleteDialog() {
        InfoDialogNew dialog = InfoDialogNew.newInstance(
                FieldConverter.getString(R.string.my_subscriptions_delete_dialog_title),
                FieldConverter.getString(R.string.my_subscriptions_delete_dialog_description),
                FieldConverter.getString(R.string.yes));

        // Only a confirmed dialog reaches removeSubscription.
        dialog.setOnDialogResultListener(() -> getPresenter().removeSubscription());
        dialog.show(getBaseActivity().getSupportFragmentManager(), "InfoDialogNew.TAG");
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog dialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));

        dialog.setOnResultListener(result -> {
            // Any result other than RESULT_OK leaves the user signed in. On OK the stored push
            // token is removed before unAuthorized runs.
            if (result == Activity.RESULT_OK) {
                dialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    private void setDocumentListener(UserProfileDocument document){
        // Every edit-mode type gets the help icon on the right. Tapping it opens
        // AboutDocumentDialog with a key for the document type.
        etDocumentNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, FieldConverter.getDrawable(R.drawable.ic_help_blue), null);
        // addTextChangedListener appends, so each call to this method registers another set of
        // watchers on the same fields.
        if(document.getType() == 1){
            etDocumentNumber.setDrawableClickListener(position -> {
                if(position ==  CustomIconEditText.DrawableClickListener.DrawablePosition.RIGHT){
                    AboutDocumentDialog dialog = AboutDocumentDialog.newInstance("inn");
                    dialog.show(getBaseActivity().getSupportFragmentManager(), "AboutDocumentDialog.TAG");

                }
            });
            etDocumentNumber.addTextChangedListener(getInnWatcherTextWatcher());


            // Ten required digits and two optional ones accept an INN of 10 to 12 digits. The
            // extracted digits, without formatting, go to validateIdentifierNumber, alongside the
            // isValidInn check in the watcher above.
            MaskedTextChangedListener listener = new MaskedTextChangedListener("[000000000099]", true, etDocumentNumber, null, (maskFilled, extractedValue) -> {
                getPresenter().validateIdentifierNumber(extractedValue);

            });
            etDocumentNumber.addTextChangedListener(listener);

        }else
            if(document.getType() == 3){
                etDocumentNumber.setDrawableClickListener(position -> {
                    if(position ==  CustomIconEditText.DrawableClickListener.DrawablePosition.RIGHT){
                        AboutDocumentDialog dialog = AboutDocumentDialog.newInstance("driver_license");
                        dialog.show(getBaseActivity().getSupportFragmentManager(), "AboutDocumentDialog.TAG");
                    }
                });
                etDocumentNumber.addTextChangedListener(getDriverLicenseNumberTextWatcher());
                // There is no value callback here, so for a driver licence only the length check
                // in its watcher decides the save state.
                MaskedTextChangedListener listener = new MaskedTextChangedListener("[00--] [000000]", true, etDocumentNumber, null, null);
                etDocumentNumber.addTextChangedListener(listener);

            }
            else {
                etDocumentNumber.setDrawableClickListener(position -> {
                    if(position ==  CustomIconEditText.DrawableClickListener.DrawablePosition.RIGHT){
                        AboutDocumentDialog dialog = AboutDocumentDialog.newInstance("sts");
                        dialog.show(getBaseActivity().getSupportFragmentManager(), "AboutDocumentDialog.TAG");

                    }
                });
                etDocumentNumber.addTextChangedListener(getStsNumberTextWatcher());
                // The mask takes two digits, up to two further characters and six digits,
                // separated by spaces. The presenter validates the value through the STS watcher.
                MaskedTextChangedListener listener = new MaskedTextChangedListener("[00] [--] [000000]", true, etDocumentNumber, null, null);
                etDocumentNumber.addTextChangedListener(listener);

            }
        // The name watcher is attached for every type, although the name row is visible only for
        // type 5.
        etName.addTextChangedListener(getNameTextWatcher());
    }
}
