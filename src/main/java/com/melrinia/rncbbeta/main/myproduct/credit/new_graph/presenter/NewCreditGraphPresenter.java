/*
 * Shows a credit's payment schedule and shares it as a PDF. The schedule and the PDF are both
 * requested by credit id, and each result comes back as an event on the event bus. onEvent handles
 * only events tagged with this view's unique id, then reverses the payment list or writes the PDF
 * to Downloads and passes its Uri to the view. setArguments must supply the credit before onCreate
 * runs. saveInstanceState and restoreInstanceState carry the credit, the payments and the accounts
 * through StateManager, so a recreated screen is rebuilt without a new request.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.new_graph.presenter;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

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
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.INewCreditGraphContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ConfigPersistent
public class NewCreditGraphPresenter extends BaseEventBusPresenter<INewCreditGraphContract.View>
        implements INewCreditGraphContract.Presenter{

    /**
     * Keys under which saveInstanceState stores data and restoreInstanceState reads it back, so
     * both methods must use the same constant for each value.
     */
    private static final String SAVE_CREDIT = "NewCreditGraphPresenter.SAVE_CREDIT";
    private static final String SAVE_PAYMENT_LIST_DATA = "NewCreditGraphPresenter.SAVE_PAYMENT_LIST_DATA";
    private static final String SAVE_ALL_ACCOUNTS = "NewCreditGraphPresenter.SAVE_ALL_ACCOUNTS";

    /**
     * Set by setArguments; both requests and the PDF file name use its id.
     */
    private Credit mCredit;
    private ArrayList<Payment> mPaymentList;
    /**
     * Holds the latest request; it starts as an empty disposable so undisposable always receives a
     * non-null value, and each new request replaces it.
     */
    private Disposable mDisposable;

    private List<Account> allAccounts;

    @Inject
    public NewCreditGraphPresenter() {
        mDisposable = Disposables.empty();

        // Copies the data source's account list when the presenter is built; findPayAmount
        // searches this copy, and it is saved and restored with the screen state.
        allAccounts = new ArrayList<>(getDataManager().getDataSourceManager().getAllAccountList());
    }

    /**
     * Linear search that returns the balance of the first non-null account whose id matches; for
     * example, with accounts of ids 5 and 9 and payAccountId 9, it returns account 9's balance,
     * and it returns null for a null or empty list or when no id matches.
     */
    private Double findPayAmount(long payAccountId) {
        if (allAccounts != null && !allAccounts.isEmpty()) {
            for (Account account : allAccounts) {
                if (account != null
                        && account.getId() == payAccountId) {
                    return account.getBalance();
                }
            }
        }
        return null;
    }

    private void loadCreditGraphData(){
        // The controller posts the response to the event bus with GET_CREDIT_GRAPH_EVENT and this
        // view's id, which is how onEvent recognises the result.
        getMvpView().startLoading();
        // action code 246: credit payment schedule request
        mDisposable = getDataManager().getRequestManager().getCreditPayments(String.valueOf(mCredit.getId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.GET_CREDIT_GRAPH_EVENT,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Streams the response body into the public Downloads folder under a name built from the
     * credit id. It returns an object whose complete flag is true only when the whole copy
     * succeeded, together with a shareable Uri.
     */
    private ShareEventObject writeResponseBodyToDisk(ResponseBody body){
        ShareEventObject shareEventObject = new ShareEventObject();
        try{
            String NAME_FILE = "Details_of_credit_";
            String EXTENSION = ".pdf";
            String fileName = NAME_FILE + String.valueOf(mCredit.getId() + EXTENSION);
            File futureStudioIconFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);
                int read;
                // Each pass writes only the bytes actually read, so a short last chunk is not
                // padded, and read returning -1 ends the copy.
                while ((read = inputStream.read(fileReader)) != -1) {
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                // Reached only after the full copy and flush; any IOException before this point
                // leaves complete false.
                shareEventObject.setComplete(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    shareEventObject.setUri(FileProvider.getUriForFile(App.mInstance,
                            FieldConverter.getString(R.string.file_provider_authority), futureStudioIconFile));
                } else {
                    shareEventObject.setUri(Uri.fromFile(futureStudioIconFile));
                }
            } catch (IOException e) {
                shareEventObject.setComplete(false);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            shareEventObject.setComplete(false);
        }
        return shareEventObject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On recreation the saved data is reused, so the schedule is not requested again.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            loadCreditGraphData();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events from other screens carry a different id and are ignored.
        if(event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()){
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessObject = (EventSuccessRequestData) event;
                    switch (event.getActionCode()){
                        case Action.GET_CREDIT_GRAPH_EVENT: // credit payment schedule
                            // The request has produced its result, so its subscription is ended.
                            undisposable(mDisposable);
                            mPaymentList = (ArrayList<Payment>) eventSuccessObject.getData().getValue();
                            if(mPaymentList != null) {
                                // Reverses the order in which payments were received; for example,
                                // [p1, p2, p3] becomes [p3, p2, p1].
                                Collections.reverse(mPaymentList);
                            }
                            // The last argument is the balance of the account the credit is paid
                            // from, or null when that account is not in allAccounts.
                            getMvpView().initView(mCredit, mPaymentList, mCredit.getCurrency(), findPayAmount(mCredit.getAccountId()));
                            getMvpView().completeLoading();
                            break;
                        case Action.GET_CREDIT_GRAPH_PDF_EVENT: // credit schedule PDF
                            undisposable(mDisposable);
                            ResponseBody body = (ResponseBody)eventSuccessObject.getData().getValue();
                            // The credit is needed because the PDF file name is built from its id.
                            if(mCredit != null) {
                                ShareEventObject shareEventObject = writeResponseBodyToDisk(body);
                                if(shareEventObject.isComplete()) {
                                    // The progress dialog is closed before the share is started.
                                    getMvpView().completeProgressDialog();
                                    getMvpView().shareToEmail(shareEventObject);
                                } else {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                }
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                            }
                            break;
                        }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventObjectFail = (EventFailRequestData) event;
                    switch (event.getActionCode()){
                        case Action.GET_CREDIT_GRAPH_EVENT: // credit payment schedule
                            undisposable(mDisposable);
                            // A default error shows the server's message and a request error shows
                            // the throwable; unauthorized and logout errors first stop the loading
                            // indicator and then hand control to the view.
                            switch (eventObjectFail.getErrorKind()){
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventObjectFail.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventObjectFail.getThrowable());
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
                        case Action.GET_CREDIT_GRAPH_PDF_EVENT: // credit schedule PDF
                            undisposable(mDisposable);
                            // Uses the same mapping as the schedule request, but reports through
                            // the progress dialog that share opened.
                            switch (eventObjectFail.getErrorKind()){
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventObjectFail.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventObjectFail.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The values come from the StateManager singleton under the keys written by
        // saveInstanceState.
        mCredit = StateManager.getInstance().getData(SAVE_CREDIT, Credit.class);
        mPaymentList = StateManager.getInstance().getDataList(SAVE_PAYMENT_LIST_DATA, new TypeToken<ArrayList<Payment>>(){}.getType());
        allAccounts = StateManager.getInstance().getDataList(SAVE_ALL_ACCOUNTS, new TypeToken<ArrayList<Account>>(){}.getType());
        // Rebuilds the view directly from the restored data, with the same account-balance lookup
        // used after a fresh load.
        getMvpView().initView(mCredit, mPaymentList, mCredit.getCurrency(), findPayAmount(mCredit.getAccountId()));
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_CREDIT, mCredit);
        StateManager.getInstance().setDataList(SAVE_PAYMENT_LIST_DATA, mPaymentList);
        StateManager.getInstance().setDataList(SAVE_ALL_ACCOUNTS, allAccounts);
    }

    @Override
    public void setArguments(Object... args) {
        if(args != null)
            mCredit = (Credit)args[0];
    }

    @Override
    public void share() {
        // Without a credit there is no id to request, so an error is shown instead; otherwise the
        // PDF result arrives in onEvent as GET_CREDIT_GRAPH_PDF_EVENT.
        if(mCredit != null) {
            getMvpView().startProgressDialog();
            // action code 247: credit schedule PDF request
            mDisposable = getDataManager().getRequestManager().getCreditGraphPdf(String.valueOf(mCredit.getId()),
                    new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                            getEventBusController(), Action.GET_CREDIT_GRAPH_PDF_EVENT,
                            getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        } else {
            getMvpView().showError();
        }
    }
}
