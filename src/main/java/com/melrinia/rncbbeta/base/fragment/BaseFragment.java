/*
 * Base for screens hosted in a BaseActivity: it inflates the subclass's layout, binds its views
 * with ButterKnife, and once the view exists asks the subclass for a ProgressView whose retry
 * button calls onRetry2. The IBaseProgressView methods take two routes: the dialog ones forward to
 * the shared ProgressDialogManager, while the inline loading ones drive this fragment's own
 * progressView and throw if none was created. The host activity is cached on attach, cleared on
 * destroy and looked up again on demand.
 */
package com.melrinia.rncbbeta.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseActivity;
import com.melrinia.rncbbeta.base.mvp.IBaseProgressView;
import com.melrinia.rncbbeta.base.screen.creator.ScreenCreator;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.progressdialog.ProgressDialogManager;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;

public abstract class BaseFragment extends Fragment implements IBaseProgressView {

    /**
     * Set in onCreateView and released in onDestroyView, so the bindings last only as long as the
     * view.
     */
    private Unbinder mUnbinder;
    /**
     * Cached host; null when the host is not a BaseActivity, and again after onDestroy.
     */
    private BaseActivity mActivity;

    /**
     * Whatever createProgressView returned; may be null, in which case the inline loading methods
     * throw.
     */
    protected ProgressView progressView;

    //==============================//
    //        ABSTRACT METHODS      //
    //==============================//



    protected abstract int getLayoutId();

    /**
     * Called by the retry listener that initProgressLayout installs on the progress view.
     */
    protected abstract void onRetry2();

    /**
     * Called from onViewCreated, after the layout is inflated and bound; returning null works only
     * if startLoading, errorLoading and completeLoading are never called.
     */
    protected abstract ProgressView createProgressView();

    public abstract String getFragmentTag();

    //==============================//
    //        LIFE CYCLE METHODS    //
    //==============================//

    public BaseFragment() {
    }

    /**
     * Caches the host only when it is a BaseActivity; other hosts leave the field null until
     * getBaseActivity looks it up.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            this.mActivity = activity;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity) {
            this.mActivity = (BaseActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * On event finish.
     */
    public void onFinishEvent() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the subclass can build its progress view from views already
        // bound.
        initProgressLayout();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cached host so the fragment keeps no reference to it after destruction.
        this.mActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) mUnbinder.unbind();
    }

    private void initProgressLayout() {
        progressView = createProgressView();
        if (progressView != null) {
            // The method reference calls the subclass's onRetry2 each time retry is pressed.
            progressView.setOnRetryListener(this::onRetry2);
        }
    }




    //==============================//
    //        HELPER METHODS        //
    //==============================//

    public BaseActivity getBaseActivity() {
        // Falls back to getActivity() when the field was never set or was cleared, and caches the
        // cast result.
        if (mActivity == null) {
            mActivity = (BaseActivity) getActivity();
        }
        return mActivity;
    }



    public ScreenCreator getScreenCreator() {
        return ScreenCreator.getInstance();
    }

    //==============================//
    //        PRIVATE EXCEPTIONS    //
    //==============================//

    private class ProgressViewNotAttachedException extends RuntimeException {

        ProgressViewNotAttachedException() {
            super("Please set progress view not null object");
        }
    }

    //==============================//
    //        IBaseProgressView     //
    //==============================//

    @Override
    public void startProgressDialog() {
        // Only the start call hands this fragment to the manager; the complete and error calls
        // pass none.
        ProgressDialogManager.getInstance().startLoading(this);
    }

    @Override
    public void completeProgressDialog() {
        ProgressDialogManager.getInstance().completeLoading();
    }

    @Override
    public void errorProgressDialog(String message) {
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
    public void startLoading() {
        // Returns quietly while the fragment is not added, so calls made while detached do
        // nothing; only an added fragment with no progress view throws.
        if (!isAdded()) return;

        if (progressView == null) {
            throw new ProgressViewNotAttachedException();
        }
        progressView.startLoading();
    }

    @Override
    public void errorLoading(String message) {
        if (!isAdded()) return;

        if (progressView == null) {
            throw new ProgressViewNotAttachedException();
        }
        progressView.errorLoading(message);
    }

    @Override
    public void completeLoading() {
        if (!isAdded()) return;

        if (progressView == null) {
            throw new ProgressViewNotAttachedException();
        }
        progressView.completeLoading();
    }

    @Override
    public void logout() {
        // Finishes the host with RESULT_EXIT for the activity that started it; requires an
        // attached activity, since getActivity() is used unchecked.
        getActivity().setResult(Constants.RESULT_EXIT);
        getActivity().finish();

    }

    @Override
    public void unAuthorized() {
        getActivity().setResult(Constants.RESULT_LOGOUT);
        getActivity().finish();
    }

    @Override
    public int getClassUniqueDeviceId() {
        // Identity hash of this instance, fixed for its lifetime and unaffected by any equals or
        // hashCode override.
        return System.identityHashCode(this);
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
    public void errorLoading(RequestDataException exception) {
        if (!isAdded()) return;

        if (progressView == null) {
            throw new ProgressViewNotAttachedException();
        }
        progressView.errorLoading(exception);
    }

    //==============================//
    //        GETTER - SETTER       //
    //==============================//

    /**
     * Returns the attached activity, or the application context if there is none.
     */
    public Context resolveContext() {
        // Tries the cached BaseActivity, then getActivity(), then the static App.mInstance, so a
        // context comes back even while detached as long as that instance is set.
        Context context = mActivity;

        if (context == null) {
            if (getActivity() != null) {
                context = getActivity();
            } else {
                context = App.mInstance;
            }
        }

        return context;
    }

}
