/*
 * Base for the app's activities: onCreate sets the layout from getLayoutId, binds the views and
 * then asks the subclass for a ProgressView, whose retry button calls onRetry. Inline loading
 * calls go to that view and do nothing when the subclass returns null. Progress dialog calls
 * always go to the shared ProgressDialogManager. logout and unAuthorized close the activity with a
 * result code that the opening screen reads.
 */
package com.melrinia.rncbbeta.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.mvp.IBaseProgressView;
import com.melrinia.rncbbeta.base.screen.creator.ScreenCreator;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.progressdialog.ProgressDialogManager;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;

/**
 * Base activity: sets the layout, binds views with ButterKnife and routes loading state to an
 * optional ProgressView or the shared progress dialog, as BaseFragment does.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseProgressView {

    /**
     * The unbinder is kept from onCreate so that onDestroy can release the ButterKnife bindings.
     */
    private Unbinder mUnbinder;

    /**
     * This is null when the subclass has no inline loading view, as the container activities
     * return.
     */
    protected ProgressView progressView;

    //==============================//
    //        ABSTRACT METHODS      //
    //==============================//

    protected abstract int getLayoutId();

    /**
     * This is called after binding, so a subclass may return a ButterKnife-bound field; returning
     * null turns the inline loading calls into no-ops.
     */
    protected abstract ProgressView createProgressView();

    //==============================//
    //        LIFE CYCLE METHODS    //
    //==============================//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initProgressLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder stays null if onCreate never reached the bind call.
        if (mUnbinder != null) mUnbinder.unbind();
    }

    private void initProgressLayout() {
        progressView = createProgressView();
        if (progressView != null) {
            // The retry listener is set only here, so a view assigned to progressView later has no
            // retry listener.
            progressView.setOnRetryListener(this::onRetry);
        }
    }

    /**
     * Called by the retry button of the progress view after an error.
     */
    protected void onRetry() {

    }

    //==============================//
    //        HELPER METHODS        //
    //==============================//

    public ScreenCreator getScreenCreator() {
        return ScreenCreator.getInstance();
    }

    //==============================//
    //        IBaseProgressView     //
    //==============================//

    @Override
    public void startLoading() {
        if (progressView != null) progressView.startLoading();
    }

    @Override
    public void completeLoading() {
        if (progressView != null) progressView.completeLoading();
    }

    @Override
    public void errorLoading(String message) {
        if (progressView != null) progressView.errorLoading(message);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        if (progressView != null) progressView.errorLoading(exception);
    }

    @Override
    public void startProgressDialog() {
        // This activity is passed as the context for the shared dialog.
        ProgressDialogManager.getInstance().startLoading(this);
    }

    @Override
    public void completeProgressDialog() {
        ProgressDialogManager.getInstance().completeLoading();
    }

    @Override
    public void errorProgressDialog(String message) {
        // Overloads without a callback or an action code pass null and hand off to the fuller
        // overloads, all of which end in ProgressDialogManager.
        errorProgressDialog(null, message);
    }

    @Override
    public void errorProgressDialog(ProgressDialog.OnOkButtonClickCallbackListener okButtonClickCallbackListener, String message) {
        ProgressDialogManager.getInstance().errorLoading(okButtonClickCallbackListener, message);
    }

    @Override
    public void errorProgressDialog(int actionCode, ProgressDialog.OnOkButtonClickCallbackListener okButtonClickCallbackListener, String message) {
        ProgressDialogManager.getInstance().errorLoading(actionCode, okButtonClickCallbackListener, message);
    }

    @Override
    public void errorProgressDialog(RequestDataException exception) {
        errorProgressDialog(null, exception);
    }

    @Override
    public void errorProgressDialog(ProgressDialog.OnOkButtonClickCallbackListener okButtonClickCallbackListener, RequestDataException exception) {
        ProgressDialogManager.getInstance().errorLoading(okButtonClickCallbackListener, exception);
    }

    @Override
    public void errorProgressDialog(int actionCode, ProgressDialog.OnOkButtonClickCallbackListener okButtonClickCallbackListener, RequestDataException exception) {
        ProgressDialogManager.getInstance().errorLoading(actionCode, okButtonClickCallbackListener, exception);
    }

    @Override
    public void logout() {
        // Result code 11112 tells the caller that the user logged out.
        setResult(Constants.RESULT_EXIT);
        // setResult runs before finish so that the code reaches the caller's onActivityResult,
        // where ParticipantDetailFragment, for example, handles it.
        finish();
    }

    @Override
    public void unAuthorized() {
        // Result code 11113 tells the caller that the session is no longer authorized.
        setResult(Constants.RESULT_LOGOUT);
        finish();
    }

    @Override
    public int getClassUniqueDeviceId() {
        // Returns the identity hash of this instance. It differs between live activities in
        // practice, but it is not guaranteed to be unique and it changes when the activity is
        // recreated.
        return System.identityHashCode(this);
    }
}
