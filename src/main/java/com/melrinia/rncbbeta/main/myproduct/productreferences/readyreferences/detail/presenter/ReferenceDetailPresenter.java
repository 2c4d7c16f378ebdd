/*
 * Drives the reference-detail screen. It takes a letter from the arguments and requests its
 * details, then makes its PDF ready for sharing, either by finding a file in the public Downloads
 * folder whose name contains the letter's full name or by downloading the first attachment. The
 * resulting share object is kept in shareEvent for share(), and removeReference() deletes the
 * reference and sends the view back. Request results arrive as bus events filtered by the view's
 * id, and both requests reuse one disposable field. letter and shareEvent are saved to and
 * restored from StateManager under fixed keys.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.presenter;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.letters.Letter;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.IReferenceDetailContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.downloader.DownloadFileInstance;
import com.melrinia.rncbbeta.rest.response.LetterResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;

import javax.inject.Inject;

@ConfigPersistent
public class ReferenceDetailPresenter extends BaseEventBusPresenter<IReferenceDetailContract.View>
                                      implements IReferenceDetailContract.Presenter {

    /**
     * Set by setArguments or a restore, then replaced by the merged detail response. Both
     * requests, hasFile and download read it, so it must be non-null whenever they run.
     */
    private Letter letter;
    /**
     * Set only as a side effect of hasFile, and read right after hasFile returns true.
     */
    private File pdf;
    private ShareEventObject shareEvent;

    /**
     * Keys into StateManager, not into the Bundle, so saved values live outside the saved-state
     * bundle; destroyObject deletes only the letter key.
     */
    private final String SAVE_LETTER = "ReferenceDetailPresenter.SAVE_LETTER";
    private final String SAVE_SHARE_EVENT = "ReferenceDetailPresenter.SAVE_SHARE_EVENT";

    /**
     * Holds the current request; each request method passes it to undisposable before starting a
     * new request and registers the new one with addDisposable afterwards.
     */
    private Disposable disposable = Disposables.empty();

    @Inject
    public ReferenceDetailPresenter() {
    }

    private void download(){
        // The URL is the base taken from the bank.url.mobile system property (or its default) plus
        // the letter id and the first attachment's id; letter 12 with attachment 5 ends in
        // attach/12/5, and a letter with no attachments fails at get(0).
        String url = System.getProperty("bank.url.mobile", "https://mobile.bank.example/") + "prest-api/protected/letters/attach/" + letter.getId() +
                "/" + letter.getAttachments().get(0).getId();
        // The file is named after the letter's full name with a .pdf suffix. The Handler is
        // created without a Looper, so it binds to the looper of the thread that calls download()
        // and its messages are handled there.
        DownloadFileInstance.getInstance().downloadFile(url,
                letter.getContent().getFullName(), ".pdf", new Handler(){

            @Override
            public void handleMessage(Message msg) {
                // 2: download finished (obj is the file path), 3: download failed (obj is the error text)
                switch (msg.what){
                    case 2:
                        String filepath = (String) msg.obj;

                        // A download can finish after the view has detached; in that case the
                        // check skips the view calls, and shareEvent is not set either.
                        if (isViewAttached()) {
                            ShareEventObject shareEventObject = new ShareEventObject();
                            shareEventObject.setComplete(true);
                            // From API 24 a FileProvider content URI is used, because file URIs
                            // can no longer be handed to other apps there; older versions get a
                            // plain file URI.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                shareEventObject.setUri(FileProvider.getUriForFile(App.mInstance,
                                        FieldConverter.getString(R.string.file_provider_authority), new File(filepath)));
                            }else{
                                shareEventObject.setUri(Uri.fromFile(new File(filepath)));
                            }
                            // The share object is kept in shareEvent so share() can use it.
                            shareEvent = shareEventObject;
                            getMvpView().initView(shareEventObject);
                            getMvpView().completeLoading();
                        }
                        break;
                    case 3:
                        String error = (String) msg.obj;
                        if (isViewAttached()) getMvpView().errorLoading(error);
                        break;

                }
            }
        }, getDataManager().getAccessToken(),
                true);
    }

    /**
     * Scans the public Downloads directory and takes the first entry whose name contains the
     * letter's full name, so for a name Ref both Ref.pdf and Ref (1).pdf match and whichever
     * listFiles returns first wins.
     */
    private boolean hasFile(){
        File sdcard = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString());
        Log.i("testFile", "Path: "+sdcard.getAbsolutePath());
        // Get all files in Download directory
        File[] files = sdcard.listFiles();
        // listFiles returns null when the directory cannot be read, which counts the same as
        // finding no file.
        if(files != null){
            for(File file : files){
                if(file.getName().contains(letter.getContent().getFullName())){
                    pdf = file;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void destroyObject() {
        // Only the letter key is removed; the share-event entry stays in StateManager.
        StateManager.getInstance().deleteState(SAVE_LETTER);
    }

    @Override
    public void detachView() {
        // With letter cleared, any later request method needs setArguments or a restore before it
        // runs.
        letter = null;
        disposable = null;
        super.detachView();
    }

    @Override
    public void getLetterDetails() {
        getMvpView().startLoading();
        undisposable(disposable);
        // The letter's numeric id is sent as a string, and the controller tags the reply with
        // GET_LETTER_DETAIL and the view's id so onEvent can match it.
        disposable = getDataManager().getRequestManager()
                .getLetterById(String.valueOf(letter.getId()),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_LETTER_DETAIL,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
        // A restore runs first, so a recreated screen asks for details of the saved letter;
        // details are fetched on every create, including after a restore.
        AnalyticEvents.getInstance().sendOrderedReferenceDetailEvent();
        getLetterDetails();
    }

    @Override
    public void onEvent(Event event) {
        // Only events carrying this view's unique id are handled; replies meant for other screens
        // pass through untouched.
        if (event.getClassUniqueId() == this.getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData dataSuccessEvent = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // letter details loaded
                        case Action.GET_LETTER_DETAIL:
                            undisposable(disposable);
                            // The response letter's content is replaced by mergeLettersContent
                            // applied to the old and new letter, and that letter then becomes the
                            // current one, which hasFile and download read next.
                            LetterResponse response = (LetterResponse) dataSuccessEvent.getData().getValue();
                            response.getLetter().setContent(response.getLetter()
                                    .mergeLettersContent(letter, response.getLetter()));
                            letter = response.getLetter();
                            // A matching file in Downloads skips the network and becomes
                            // shareEvent at once through FileProvider, whatever the API level;
                            // otherwise download() sets shareEvent only when the download
                            // succeeds.
                            if(hasFile()){
                                shareEvent = new ShareEventObject();
                                shareEvent.setUri(FileProvider.getUriForFile(App.mInstance,
                                        FieldConverter.getString(R.string.file_provider_authority), pdf));
                                getMvpView().initView(shareEvent);
                                getMvpView().completeLoading();
                            }else{
                                download();
                            }
                            break;
                        // reference removed
                        case Action.REMOVE_REFERENCE:
                            // After removal the view goes back before the progress dialog is
                            // completed; the case then continues into default, which only breaks.
                            undisposable(disposable);
                            AnalyticEvents.getInstance().sendOrderedReferenceDeleteEvent();
                            getMvpView().doBack();
                            getMvpView().completeProgressDialog();
                        default:
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData dataFailEvent = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_LETTER_DETAIL:
                            undisposable(disposable);
                            // DEFAULT errors show the server message, REQUEST errors show the
                            // throwable, and unauthorized or logout errors end loading before the
                            // view reacts; any other kind does nothing here.
                            switch (dataFailEvent.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(dataFailEvent.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(dataFailEvent.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                        case Action.REMOVE_REFERENCE:
                            undisposable(disposable);
                            switch (dataFailEvent.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(dataFailEvent.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(dataFailEvent.getThrowable());
                                    break;
                                // An unauthorized reply from the support API leads to the logout
                                // prompt only when a non-empty api_key is stored; with a null or
                                // empty key the progress dialog shows the unauthorized message
                                // instead.
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    String token = AppStorage.getStringValue("api_key", App.mInstance);
                                    if(token != null && !token.isEmpty()) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    }else{
                                        getMvpView().errorProgressDialog(FieldConverter
                                                .getString(R.string.message_support_error_un_authorized));
                                    }
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Values come from StateManager rather than from the Bundle; onCreate calls this before it
        // requests details, so the restored letter is the one fetched.
        letter = StateManager.getInstance().getData(SAVE_LETTER, Letter.class);
        shareEvent = StateManager.getInstance().getData(SAVE_SHARE_EVENT, ShareEventObject.class);
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // Both fields are written to StateManager under fixed keys; nothing is put into the
        // Bundle.
        StateManager.getInstance().setData(SAVE_LETTER, letter);
        StateManager.getInstance().setData(SAVE_SHARE_EVENT, shareEvent);
    }

    @Override
    public void setArguments(Object... args) {
        if(args != null){
            // Only the first element is read and cast to Letter, so a non-null array must start
            // with one.
            letter = (Letter) args[0];
        }
    }

    @Override
    public void share() {
        // Sharing needs a share object from a restore, from finding an existing file or from a
        // finished download; otherwise an error is shown.
        if(shareEvent != null){
            AnalyticEvents.getInstance().sendOrderedReferenceShareEvent();
            getMvpView().shareToEmail(shareEvent);
        }else{
            getMvpView().shareError();
        }
    }

    @Override
    public void removeReference() {
        // Removal goes through a support-API controller built without the app data manager, and
        // its reply comes back to onEvent as REMOVE_REFERENCE, where a success sends the view
        // back.
        getMvpView().startProgressDialog();
        undisposable(disposable);
        disposable = getDataManager().getRequestManager()
                .removeReference(String.valueOf(letter.getId()),
                        new BaseSupportApiRequestDataController(getEventBusController(),
                                Action.REMOVE_REFERENCE,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }
}
