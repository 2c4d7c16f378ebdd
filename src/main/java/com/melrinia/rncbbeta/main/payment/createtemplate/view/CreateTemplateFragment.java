/*
 * Lets the user type a template name and asks the presenter to save it, then closes the activity
 * with a result code on success. The presenter is injected, but getPresenter builds and attaches
 * one whenever the field is null or detached, so calls keep working before injection and after
 * tearDown. onCreate passes the operation-type argument to the presenter, onViewCreated lets it
 * load the saved documents, and onSaveInstanceState hands it the Bundle.
 */
package com.melrinia.rncbbeta.main.payment.createtemplate.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.payment.createtemplate.ICreateTemplateContract;
import com.melrinia.rncbbeta.main.payment.createtemplate.presenter.CreateTemplatePresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class CreateTemplateFragment extends BaseMvpFragment implements ICreateTemplateContract.View {

    public static final String OPERATION_TYPE = "CreateTemplateFragment.OPERATION_TYPE";
    @Inject
    ICreateTemplateContract.Presenter presenter;
    @BindView (R.id.et_template_name)
    AppCompatEditText etTemplateName;
    @BindView(R.id.el_template_name)
    ErrorLabelContainer elTemplateName;
    @BindView(R.id.btn_template_save)
    EnableButton btnTemplateSave;

    /**
     * Every presenter call in this class goes through here, which makes sure a presenter exists
     * and this view is attached to it.
     */
    private ICreateTemplateContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CreateTemplatePresenter();
        }
        if(!presenter.isViewAttached()){
            presenter.attachView(this);
        }
        return presenter;
    }

    private void setListeners() {
        btnTemplateSave.setOnClickListener(view -> {
            Utils.hideKeyboard(getActivity());
            checkName();
                    // The request is sent only for a name that is non-blank after trimming. The
                    // untrimmed text is what gets sent.
                    if (checkName()) {
                        getPresenter().createTemplate(etTemplateName.getText().toString());
                    }
                }
        );
    }

    private boolean checkName() {
        // Trimming makes an all-space name count as empty, which shows the invalid-name error.
        String s = etTemplateName.getText().toString().trim();
        if (s != null && !s.isEmpty()) {
            elTemplateName.clearError();
            return true;
        } else {
            elTemplateName.setError(FieldConverter.getString(R.string.payment_template_name_invalid));
            return false;
        }
    }

    private void getArgs(){
        if(getArguments() != null){
            // This has to run in onCreate, before the save button can be tapped, because
            // createTemplate switches on this value.
            getPresenter().setArguments(getArguments().getString(OPERATION_TYPE));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_template;
    }

    @Override
    protected ProgressView createProgressView() {
        // Returns no ProgressView to the base fragment.
        return null;
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches when needed, so this check only matters if the presenter
        // was attached elsewhere in between.
        if(!getPresenter().isViewAttached()){
            presenter.attachView(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
        // After a 100 ms delay, disables scrolling in the host activity. This casts the activity,
        // so the fragment must be hosted by CreateTemplateActivity.
        new Handler().postDelayed(() -> ( (CreateTemplateActivity) getActivity() ).disableScroll(), 100 );
        setListeners();
    }

    @Override
    protected void tearDown() {
        if(presenter != null){
            // Detaches the view and drops the presenter. A later getPresenter call then builds a
            // new, unscoped instance.
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void paymentSuccess() {
        // Hands the result code to whichever screen started this activity before closing it.
        getBaseActivity().setResult(Constants.RESULT_CREATE_TEMPLATE_SCREEN);

        getBaseActivity().finish();
    }

    @Override
    public void createTemplateError (){
        final ErrorDialog errorDialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_universal_error));
        // The dialog's only action is to dismiss itself. The screen stays open so the user can
        // retry.
        errorDialog.setOnResultListener(result -> errorDialog.dismiss());
        errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    @Override
    public String getFragmentTag() {
        return CreateTemplateFragment.class.getName();
    }

}
