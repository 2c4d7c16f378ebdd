/*
 * Shows the in-app update download and returns its outcome to the caller. The download URL comes
 * from the DOWNLOAD_APP_URL intent extra and is handed to the presenter before the presenter's
 * onCreate starts the download. The presenter then calls back into the waiting, progress, error
 * and complete views. Success finishes with RESULT_UPDATE_APP_SUCCESS_SCREEN and the file path; a
 * confirmed cancel finishes with RESULT_UPDATE_APP_CANCELED_SCREEN. Back presses are ignored, so
 * the cancel button and its dialog are the only in-screen way out.
 */
package com.melrinia.rncbbeta.main.update.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseMvpActivity;
import com.melrinia.rncbbeta.di.component.ActivityComponent;
import com.melrinia.rncbbeta.main.update.IUpdateAppContract;
import com.melrinia.rncbbeta.main.update.dialog.CancelDownLoadDialog;
import com.melrinia.rncbbeta.main.update.presenter.UpdateAppPresenter;
import com.melrinia.rncbbeta.rest.downloader.data.DownloadProgress;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class UpdateAppActivity extends BaseMvpActivity implements IUpdateAppContract.View {

    /**
     * Intent extra key holding the download URL, read in getExtras.
     */
    public static final String DOWNLOAD_APP_URL = "UpdateAppActivity.DOWNLOAD_APP_URL";

    @BindView(R.id.iv_load_update)
    ImageView ivLoadUpdate;
    @BindView(R.id.tv_load_update_title)
    TextView tvLoadUpdateTitle;
    @BindView(R.id.tv_load_wait)
    TextView tvLoadWait;
    @BindView(R.id.rl_content_container)
    RelativeLayout rlContentContainer;
    @BindView(R.id.tv_load_percent)
    TextView tvLoadPercent;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    @BindView(R.id.tv_load_size)
    TextView tvLoadSize;
    @BindView(R.id.tv_load_all_size)
    TextView tvLoadAllSize;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Inject
    IUpdateAppContract.Presenter presenter;


    /**
     * Creates a plain, non-injected presenter whenever the field is null, for example after
     * releasePresenter has cleared it.
     */
    private IUpdateAppContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new UpdateAppPresenter();
        }
        return presenter;
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_app;
    }

    @Override
    protected ProgressView createProgressView() {
        // No ProgressView is used; the layout's own percent, size and bar views show progress.
        return null;
    }

    @Override
    protected void initViews() {
        if (!getPresenter().isViewAttached()) {
            // getPresenter() on the line above guarantees the field is non-null here.
            presenter.attachView(this);
        }
    }


    @Override
    protected void releasePresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Cleared so that a later getPresenter() builds a new instance instead of reusing the
        // detached one.
        presenter = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter's onCreate, because that call starts the download with
        // whatever URL is set by then.
        getExtras();
        getPresenter().onCreate(savedInstanceState);
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // If the extra is missing, a null URL is passed and mDownloadUrl becomes null.
            getPresenter().setArguments(getIntent().getExtras().getString(DOWNLOAD_APP_URL));
        }
    }


    /**
     * Wired through the generated view binding, which debounces rapid repeated clicks.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                getPresenter().onClickCancel();
                break;
            case R.id.tv_try_again:
                getPresenter().onClickTryAgain();
                break;
        }
    }


    @Override
    public void downloadComplete(String filePath) {
        Intent intent = new Intent();
        // The caller reads the downloaded file path under this key; the result code tells success
        // apart from cancel.
        intent.putExtra("UPDATE_APP_FILE_PATH", filePath);
        setResult(Constants.RESULT_UPDATE_APP_SUCCESS_SCREEN, intent);
        finish();
    }

    @Override
    public void downloadStart() {

        rlContentContainer.setVisibility(View.VISIBLE);
        tvLoadWait.setVisibility(View.VISIBLE);
        // The bar stays hidden and the wait text stays visible until updateProgress receives a
        // non-zero percentage.
        pbLoad.setVisibility(View.INVISIBLE);
        tvTryAgain.setVisibility(View.INVISIBLE);
        ivLoadUpdate.setImageDrawable(FieldConverter.getDrawable(R.drawable.ic_bank_logo));
        tvLoadUpdateTitle.setText(FieldConverter.getString(R.string.update_app_is_loading));

    }

    @Override
    public void closeScreen() {
        setResult(Constants.RESULT_UPDATE_APP_CANCELED_SCREEN);
        finish();
    }

    @Override
    public void downloadError(String errorMessage) {

        // The error state is applied after 200 ms. The null check skips it if unbind has already
        // cleared the views by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (rlContentContainer != null) {
                    rlContentContainer.setVisibility(View.INVISIBLE);
                    tvLoadPercent.setText("");
                    tvLoadAllSize.setText("");
                    tvLoadSize.setText("");
                    tvTryAgain.setVisibility(View.VISIBLE);
                    ivLoadUpdate.setImageDrawable(FieldConverter.getDrawable(R.drawable.ic_update_app_error));
                    tvLoadUpdateTitle.setText(errorMessage);
                }

            }
        }, 200);
    }

    @Override
    public void updateProgress(DownloadProgress progress) {
        // Zero is skipped so the wait label stays up; for example, 0 changes nothing, while 42
        // hides the label and shows "42 %" with the bar at 42.
        if (progress != null && progress.getProgress() != 0) {
            tvLoadWait.setVisibility(View.GONE);
            pbLoad.setVisibility(View.VISIBLE);
            tvLoadPercent.setText(String.valueOf(progress.getProgress()) + " %");
            // The raw content size and bytes-read values are passed into the resource format
            // strings unchanged.
            tvLoadAllSize.setText(String.format(FieldConverter.getString(R.string.update_app_load_all), progress.getContentSize()));
            tvLoadSize.setText(String.format(FieldConverter.getString(R.string.update_app_load), progress.getTotalByteRead()));
            pbLoad.setProgress(progress.getProgress());
        }
    }

    /**
     * Left empty so the system back button does not close the screen during the download.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void showCancelDownLoadDialog() {

        CancelDownLoadDialog dialog = CancelDownLoadDialog.newInstance();
        dialog.setOnResultListener(new CancelDownLoadDialog.OnDialogResultListener() {
            @Override
            public void onResultDialog(int result) {

                // -1 confirms the cancel, which deletes the file and closes the screen; any other
                // result only dismisses the dialog.
                if (result == -1) {
                    dialog.dismiss();
                    getPresenter().cancelDownLoad();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "DeleteAttachDeviceDialog.TAG");

    }
}
