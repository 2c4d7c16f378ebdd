/*
 * Shows a reference document as a PDF and lets the user share it by email or remove it, acting as
 * the view side of IReferenceDetailContract. onCreate hands the Letter argument to the presenter,
 * and onViewCreated then starts the presenter with the saved state. The presenter answers through
 * startLoading, completeLoading, initView, shareToEmail, shareError and showLogoutDialog. The
 * presenter comes from injection or is created by getPresenter, and tearDown detaches and clears
 * it so the next access builds and attaches a new one.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.IReferenceDetailContract;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.presenter.ReferenceDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.dialog.RemoveReferenceDialog;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.github.barteksc.pdfviewer.PDFView;

import javax.inject.Inject;

public class ReferenceDetailFragment extends BaseMvpFragment
        implements IReferenceDetailContract.View {
    public static final String LETTER = "ReferenceDetailFragment.LETTER";

    @Inject
    IReferenceDetailContract.Presenter presenter;

    @BindView(R.id.cl_content)
    ConstraintLayout clContent;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Runs from onCreate, so the Letter reaches the presenter before presenter.onCreate is called
     * in onViewCreated; with no arguments the presenter is given nothing.
     */
    private void getArgs(){
        if(getArguments() != null)
            getPresenter().setArguments(getArguments().getParcelable(LETTER));
    }

    /**
     * All presenter use goes through here: a plain ReferenceDetailPresenter is made when the field
     * is null, as it is after tearDown, and this view is attached whenever the presenter reports
     * it is detached.
     */
    private IReferenceDetailContract.Presenter getPresenter(){
        if(presenter == null)
            presenter = new ReferenceDetailPresenter();

        if(!presenter.isViewAttached())
            presenter.attachView(this);

        return presenter;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * Retry asks the presenter to fetch the letter details again.
     */
    @Override
    protected void onRetry2() { getPresenter().getLetterDetails(); }

    @Override
    protected void setUp() {
        if(!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        if(presenter != null)
            presenter.detachView();

        // Clearing the field makes the next getPresenter call build a new presenter rather than
        // reuse the detached one.
        this.presenter = null;
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // completeLoading and startLoading swap the content layout and the progress view, so only
        // one of the two is visible at a time.
        clContent.setVisibility(View.VISIBLE);
        pvLoad.setVisibility(View.GONE);
    }

    @Override
    public void doBack() {
        // Gives the calling screen a result code that marks the detail screen as closed, with no
        // data intent, then closes the activity.
        getBaseActivity().setResult(Constants.RESULT_ORDERED_REFERENCES_DETAIL_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public void errorLoading(String errorMessage) {
        super.errorLoading(errorMessage);
    }

    @Override
    public String getFragmentTag() {
        return ReferenceDetailFragment.class.getName();
    }

    @Override
    public void initView(ShareEventObject eventObject) {
        // A null event or a null Uri leaves the PDF view empty; the PDF loads whether or not the
        // event is complete, but the downloaded toast shows only when it is.
        if(eventObject != null && eventObject.getUri() != null) {
            pdfView.fromUri(eventObject.getUri())
                    .enableDoubletap(true)
                    .load();
            if (eventObject.isComplete())
                Toast.makeText(getContext(), FieldConverter.getString(R.string.reference_ordered_detail_file_downloaded), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ordered_reference_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called and the delete action never appears.
        setHasOptionsMenu(true);

        getArgs();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_delete_blue, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_delete){
            RemoveReferenceDialog removeReferenceDialog = RemoveReferenceDialog.newInstance();
            // Removal waits for confirmation: removeReference runs only when the dialog's yes
            // button fires this listener, and the close icon just dismisses.
            removeReferenceDialog.setOnDialogBtnClick(() -> getPresenter().removeReference());
            removeReferenceDialog.show(getBaseActivity().getSupportFragmentManager(), RemoveReferenceDialog.TAG);
        }
        else
            return super.onOptionsItemSelected(item);

        // True marks the delete item as handled; any other item goes to the superclass instead.
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is written before super so it is inside the bundle that later reaches
        // presenter.onCreate in onViewCreated.
        getPresenter().saveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                getPresenter().share();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter starts only after the views exist, because its callbacks touch clContent,
        // pvLoad and pdfView.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void shareError() {
        Toast.makeText(resolveContext(), FieldConverter.getString(R.string.message_error_bad_request), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareToEmail(ShareEventObject shareEventObject) {
        Intent email = new Intent(Intent.ACTION_SEND);

        email.setType("vnd.android.cursor.dir/email");

        // The document Uri is sent as an attachment stream, and the read-grant flag lets the
        // chosen app open that Uri.
        email.putExtra(Intent.EXTRA_STREAM, shareEventObject.getUri());
        email.putExtra(Intent.EXTRA_SUBJECT, FieldConverter.getString(R.string.reference_ordered_detail_share_title));
        email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser lets the user pick which app receives the email intent.
        startActivity(Intent.createChooser(email, FieldConverter.getString(R.string.reference_ordered_detail_share_text)));
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title)
                , FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(result -> {
            // Only a result of -1 logs the user out: the dialog is dismissed, the stored
            // "push_token" entry is removed, and unAuthorized runs; any other result does nothing
            // here.
            if(result == -1){
                dialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void startLoading() {
        super.startLoading();
        clContent.setVisibility(View.GONE);
        pvLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(RequestDataException errorMessage) { super.errorLoading(errorMessage); }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
}
