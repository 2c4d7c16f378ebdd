/*
 * Wraps each REST endpoint the app calls as a Retrofit-backed RxJava source and, for most
 * endpoints, adds a callback overload that runs the request and reports back. Each factory method
 * picks one of the injected Retrofit instances, builds a service proxy through createService and
 * attaches the headers that endpoint needs, most of them built from the access token that
 * AppDataManager holds. A callback overload passes that Single through makeSingleIOMainSubscriber,
 * so the request runs on the io scheduler and its result arrives on the Android main thread. It
 * then subscribes through makeRxSingleRequest, which drives IRequestDataCallback in the order
 * onStartRequest, then onSuccessResponse or onErrorResponse, then onFinishRequest. The returned
 * Disposable is the caller's only handle for cancelling, because the class keeps no reference to
 * running requests.
 */
package com.melrinia.rncbbeta.managers;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.request.callback.IRequestDataCallback;
import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.dataclasses.auth.AccessToken;
import com.melrinia.rncbbeta.dataclasses.auth.AnswerData;
import com.melrinia.rncbbeta.dataclasses.auth.Credential;
import com.melrinia.rncbbeta.dataclasses.auth.RegistrationData;
import com.melrinia.rncbbeta.dataclasses.auth.SignUpType;
import com.melrinia.rncbbeta.dataclasses.gmp.AddSubscriptionContent;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.dataclasses.letters.Letter;
import com.melrinia.rncbbeta.dataclasses.miraccept.MirAccept;
import com.melrinia.rncbbeta.dataclasses.miraccept.SmsConfirm;
import com.melrinia.rncbbeta.dataclasses.myproduct.Alias;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.bonus.Bonus;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.cardblock.PasswordBody;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.cardblock.SaveDocBody;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.smsinfo.SmsInfoContent;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebit;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitContent;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDetail;
import com.melrinia.rncbbeta.dataclasses.operation.CloseAccountOperation;
import com.melrinia.rncbbeta.dataclasses.operation.CloseAccountOperationContent;
import com.melrinia.rncbbeta.dataclasses.operation.CreditRepaymentOperation;
import com.melrinia.rncbbeta.dataclasses.operation.CreditRepaymentOperationContent;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.OperationContent;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentContent;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.qr.BarcodeProvider;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpBankObject;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpConfirmDefaultBank;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.dataclasses.settings.AttachDevice;
import com.melrinia.rncbbeta.dataclasses.settings.ChangePasswordObject;
import com.melrinia.rncbbeta.dataclasses.template.TemplateItem;
import com.melrinia.rncbbeta.dataclasses.transfer.CrossObject;
import com.melrinia.rncbbeta.dataclasses.transfer.RurTransferContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferContent;
import com.melrinia.rncbbeta.dataclasses.userprofile.GisSubs;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.TurBonusConfirmBody;
import com.melrinia.rncbbeta.rest.RequestField;
import com.melrinia.rncbbeta.rest.error.ErrorConsumer;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.rest.response.AppInfoResponse;
import com.melrinia.rncbbeta.rest.response.AtmListResponse;
import com.melrinia.rncbbeta.rest.response.AtmResponse;
import com.melrinia.rncbbeta.rest.response.BankOffersResponse;
import com.melrinia.rncbbeta.rest.response.BboListResponse;
import com.melrinia.rncbbeta.rest.response.BicExtraInfoResponse;
import com.melrinia.rncbbeta.rest.response.BindingResponse;
import com.melrinia.rncbbeta.rest.response.ChangePinCheckBody;
import com.melrinia.rncbbeta.rest.response.ChangePinCheckResponse;
import com.melrinia.rncbbeta.rest.response.ChangePinResponse;
import com.melrinia.rncbbeta.rest.response.ChangePushStatusResponse;
import com.melrinia.rncbbeta.rest.response.ChargeResponse;
import com.melrinia.rncbbeta.rest.response.CreateDocResponse;
import com.melrinia.rncbbeta.rest.response.DebitListResponse;
import com.melrinia.rncbbeta.rest.response.ExchangeResponse;
import com.melrinia.rncbbeta.rest.response.ExtractResponse;
import com.melrinia.rncbbeta.rest.response.FaqCategoriesResponse;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.rest.response.FavoriteProviderResponse;
import com.melrinia.rncbbeta.rest.response.GmpBillDetailResponse;
import com.melrinia.rncbbeta.rest.response.InformationalBannerResponse;
import com.melrinia.rncbbeta.rest.response.InsuranceResponce;
import com.melrinia.rncbbeta.rest.response.KindCardLimitsResponse;
import com.melrinia.rncbbeta.rest.response.KindCardStatementResponse;
import com.melrinia.rncbbeta.rest.response.LegalSupportResponse;
import com.melrinia.rncbbeta.rest.response.LetterResponse;
import com.melrinia.rncbbeta.rest.response.LoginResponse;
import com.melrinia.rncbbeta.rest.response.MoneyBoxListResponse;
import com.melrinia.rncbbeta.rest.response.MoneyBoxResponse;
import com.melrinia.rncbbeta.rest.response.MoneySendNewBanksResponse;
import com.melrinia.rncbbeta.rest.response.MoneySendNewFormPaymentResponse;
import com.melrinia.rncbbeta.rest.response.MoneySendNewInfoResponse;
import com.melrinia.rncbbeta.rest.response.MoneySendNewOperationResponse;
import com.melrinia.rncbbeta.rest.response.MoneySendNewOtpResponse;
import com.melrinia.rncbbeta.rest.response.NewsDetailResponse;
import com.melrinia.rncbbeta.rest.response.NewsResponse;
import com.melrinia.rncbbeta.rest.response.NotificationDetailResponse;
import com.melrinia.rncbbeta.rest.response.NotificationPaymentDeleteResponce;
import com.melrinia.rncbbeta.rest.response.NotificationPaymentSupportRespose;
import com.melrinia.rncbbeta.rest.response.OfferDetailResponse;
import com.melrinia.rncbbeta.rest.response.OfferResponse;
import com.melrinia.rncbbeta.rest.response.OnBoardingResponse;
import com.melrinia.rncbbeta.rest.response.OpenVirtualCardResponse;
import com.melrinia.rncbbeta.rest.response.OperationDetailResponse;
import com.melrinia.rncbbeta.rest.response.OtpResponse;
import com.melrinia.rncbbeta.rest.response.PaymentCategoriesResponse;
import com.melrinia.rncbbeta.rest.response.PriorityCardResponce;
import com.melrinia.rncbbeta.rest.response.PublicNotificationResponse;
import com.melrinia.rncbbeta.rest.response.PushSettingsResponse;
import com.melrinia.rncbbeta.rest.response.ReferencesResponse;
import com.melrinia.rncbbeta.rest.response.RemovedReferencesResponse;
import com.melrinia.rncbbeta.rest.response.RequestMoneyDetailResponse;
import com.melrinia.rncbbeta.rest.response.RequestMoneyResponse;
import com.melrinia.rncbbeta.rest.response.RtcpBankDataResponse;
import com.melrinia.rncbbeta.rest.response.SaveClientTransferDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SaveCloseAccountResponse;
import com.melrinia.rncbbeta.rest.response.SaveCreditRepaymentResponse;
import com.melrinia.rncbbeta.rest.response.SaveDocResponce;
import com.melrinia.rncbbeta.rest.response.SaveOpenDebitDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SavePaymentDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SaveTransferDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SbpRequestResponse;
import com.melrinia.rncbbeta.rest.response.SbpSaveResponse;
import com.melrinia.rncbbeta.rest.response.SmsInfoResponse;
import com.melrinia.rncbbeta.rest.response.SupportOtpBody;
import com.melrinia.rncbbeta.rest.response.SupportToutBonusConfirmResponce;
import com.melrinia.rncbbeta.rest.response.TaxRecoupmentResponse;
import com.melrinia.rncbbeta.rest.response.UserProfileSupportResponse;
import com.melrinia.rncbbeta.rest.service.AuthorizationService;
import com.melrinia.rncbbeta.rest.service.LettersService;
import com.melrinia.rncbbeta.rest.service.MyProductService;
import com.melrinia.rncbbeta.rest.service.PaymentService;
import com.melrinia.rncbbeta.rest.service.SupportService;
import com.melrinia.rncbbeta.rest.service.TemplateService;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Dagger keeps one instance per component that owns the singleton scope. The class holds only its
 * injected collaborators and no per-request state, so concurrent requests share nothing here
 * except those references.
 */
@Singleton
public class RequestManager {

    /**
     * Supplies the access token for nearly every melrinia call and for several support calls.
     * Methods read it through getAppDataManager rather than this field, so the lazy fallback
     * applies.
     */
    private AppDataManager mAppDataManager;

    /**
     * The Retrofit instance a method hands to createService decides which host the request goes
     * to. Account, product, payment, template and letter calls mostly use melrinia, support-side
     * features use mSupportRetrofit, and only loginKib uses mISimpleRetrofit.
     */
    private Retrofit mMelriniaRetrofit;
    private Retrofit mSupportRetrofit;
    private Retrofit mISimpleRetrofit;
    private Retrofit mockerRetrofit;

    @Inject
    public RequestManager(AppDataManager appDataManager,
                          @Named("melrinia") Retrofit melriniaRetrofit,
                          @Named("support") Retrofit supportRetrofit,
                          @Named("isimple") Retrofit iSimpleRetrofit,
                          @Named("mocker") Retrofit mockerRetrofit) {
        mAppDataManager = appDataManager;
        mMelriniaRetrofit = melriniaRetrofit;
        mSupportRetrofit = supportRetrofit;
        mISimpleRetrofit = iSimpleRetrofit;
        this.mockerRetrofit = mockerRetrofit;
    }

    /**
     * Calls retrofit.create for the given interface on every request. No proxy is stored in a
     * field, so each factory method below gets a new proxy each time it runs.
     */
    private <S> S createService(final Retrofit retrofit, final Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    /**
     * Returns the stored AppDataManager. If the field is null, it fetches one from the application
     * component once and keeps it, so later token reads reuse that instance.
     */
    private AppDataManager getAppDataManager() {
        if (mAppDataManager == null) {
            // This line runs only when constructor injection left the field null; normally the
            // constructor has already set it.
            mAppDataManager = App.get(App.mInstance).getComponent().appDataManager();
        }
        return mAppDataManager;
    }

    /**
     * Sends one multipart file part and the GisSubs subscription object in the same request. It is
     * private and reached only through setUserProfileSupportFull, while
     * setUserProfileSupportAvatar and setUserProfileSupportSubscriptions each send just one of the
     * two.
     */
    private Single<Response<UserProfileSupportResponse>> setUserProfileSupport(MultipartBody.Part file, GisSubs gisSubs) {
        return createService(mSupportRetrofit, SupportService.class)
                .setUserProfileSupportFull(RequestField.getSupportComplexHeader(true), file, gisSubs);
    }

    /**
     * Builds the Single, applies the io-to-main schedulers and subscribes at once through
     * makeRxSingleRequest. onStartRequest therefore fires during this call, before the Disposable
     * is returned.
     */
    public Disposable addSubscription(String productId, AddSubscriptionContent body, IRequestDataCallback callback) {
        Single<Response<Void>> observable = addSubscription(productId, body);
        Single<Response<Void>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * getAccessToken() is read when this method runs, not when the Single is subscribed. A Single
     * built early and subscribed later carries whatever token that first read returned.
     */
    public Single<Response<Void>> addSubscription(String productId, AddSubscriptionContent body) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .addSubscription(RequestField.getHeader(getAppDataManager().getAccessToken()), productId, body);
    }

    /**
     * getBindingHeaders appears nowhere else in the class. It is still fed the current access
     * token, but the request goes to the support host rather than melrinia.
     */
    public Single<Response<BindingResponse>> binding(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .binding(RequestField.getBindingHeaders(getAppDataManager().getAccessToken()), body);
    }

    /**
     * The reply is a BindingResponse wrapped in a Retrofit Response, so the callback receives the
     * HTTP status and the parsed body together.
     */
    public Disposable binding(Map<String, String> body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(binding(body)), callback);
    }

    /**
     * Callback wrapper for blocking kind-card limits. Its isLocal flag is forwarded unchanged to
     * the Single overload below.
     */
    public Disposable blockedKindCardLimits(Map<String, String> body, boolean isLocal, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = blockedKindCardLimits(body, isLocal);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * isLocal only chooses the header set through getSupportKindModHeader; the body map and the
     * service method stay the same for both values.
     */
    public Single<Response<BaseSupportApiResponse>> blockedKindCardLimits(Map<String, String> body, boolean isLocal) {
        return createService(mSupportRetrofit, SupportService.class)
                .blockedKindCardLimits(RequestField.getSupportKindModHeader(isLocal), body);
    }

    /**
     * Response<Void> means a successful reply has a null body, so the callback can judge the
     * outcome only from the status code in the Response.
     */
    public Single<Response<Void>> changePassword(ChangePasswordObject body) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .changePassword(RequestField.getHeader(getAppDataManager().getAccessToken()), body);
    }

    public Disposable changePassword(ChangePasswordObject body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(changePassword(body)), callback);
    }

    /**
     * Nearly every support call here passes a literal true to getSupportComplexHeader. getOffers
     * is the only method that forwards a caller's flag into that header.
     */
    public Single<Response<ChangePinResponse>> changePin(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .changePin(RequestField.getSupportComplexHeader(true), body);
    }

    public Disposable changePin(Map<String, String> body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(changePin(body)), callback);
    }

    /**
     * Takes a typed ChangePinCheckBody instead of the string map changePin sends, so the request
     * fields come from that class rather than from map keys.
     */
    public Single<Response<ChangePinCheckResponse>> changePinCheck(ChangePinCheckBody body) {
        return createService(mSupportRetrofit, SupportService.class)
                .changePinCheck(RequestField.getSupportComplexHeader(true), body);
    }

    public Disposable changePinCheck(ChangePinCheckBody body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(changePinCheck(body)), callback);
    }

    /**
     * Sends the Credential together with the token header, unlike login and checkRegistration,
     * which send no header. This check therefore depends on AppDataManager holding a token.
     */
    public Single<Response<Void>> checkLoginAndPassword(Credential credential) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .checkLoginAndPassword(RequestField.getHeader(getAppDataManager().getAccessToken()), credential);
    }

    public Disposable checkLoginAndPassword(Credential credential, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(checkLoginAndPassword(credential)), callback);
    }

    /**
     * Passes both ids and the form content to PaymentService. The reply is typed as
     * PaymentContent, the same type that was sent.
     */
    public Single<Response<PaymentContent>> checkPaymentField(String paymentDocId, String paymentFieldId, PaymentContent content) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .checkPaymentField(RequestField.getHeader(getAppDataManager().getAccessToken()), paymentDocId, paymentFieldId, content);
    }

    public Disposable checkPaymentField(String paymentDocId, String paymentFieldId, PaymentContent content, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(checkPaymentField(paymentDocId, paymentFieldId, content)), callback);
    }

    /**
     * Passes no header and no token, so this call never touches AppDataManager and can be built
     * before any session exists.
     */
    public Single<Response<RegistrationData>> checkRegistration(Map<String, String> registrationData) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .checkRegistration(registrationData);
    }

    public Disposable checkRegistration(Map<String, String> registrationData, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(checkRegistration(registrationData)), callback);
    }

    /**
     * Response<Boolean>: on a non-2xx reply body() is null, so unboxing the body without first
     * checking the Response throws a NullPointerException.
     */
    public Single<Response<Boolean>> checkUin(String uin) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .checkUin(RequestField.getHeader(getAppDataManager().getAccessToken()), uin);
    }

    public Disposable checkUin(String uin, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(checkUin(uin)), callback);
    }

    /**
     * Passes the transfer document id, the target card id and the client content in that order.
     * The reply comes back as the same TransferClientContent type.
     */
    public Single<Response<TransferClientContent>> checkUser(String transferDocId, String targetCardId, TransferClientContent content) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .checkUser(RequestField.getHeader(getAppDataManager().getAccessToken()), transferDocId, targetCardId, content);
    }

    public Disposable checkUser(String transferDocId, String targetCardId, TransferClientContent content, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(checkUser(transferDocId, targetCardId, content)), callback);
    }

    /**
     * The product, document and operation ids and the SMS code reach PaymentService in the order
     * they arrive here. sendPaymentSms is the call that requests the code.
     */
    public Single<Response<Void>> confirmPaymentSms(String productId, String temDocId, String operId, PaymentSmsCode smsCode) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .confirmPaymentSms(RequestField.getHeader(getAppDataManager().getAccessToken()), productId, temDocId, operId, smsCode);
    }

    public Disposable confirmPaymentSms(String productId, String temDocId, String operId, PaymentSmsCode smsCode, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(confirmPaymentSms(productId, temDocId, operId, smsCode)), callback);
    }

    /**
     * Attaches no header, unlike most support calls, so nothing from AppDataManager reaches this
     * request; the body is the only input.
     */
    public Single<Response<SupportToutBonusConfirmResponce>> confirmTurBonus(final TurBonusConfirmBody body) {
        return createService(mSupportRetrofit, SupportService.class)
                .confirmTurBonus(body);
    }

    public Disposable confirmTurBonus(TurBonusConfirmBody body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(confirmTurBonus(body)), callback);
    }

    /**
     * Sends the map with no header. formPayment and the recipient calls, which return the same
     * MoneySendNewFormPaymentResponse type, all send getSupportComplexHeader(true).
     */
    public Single<Response<MoneySendNewFormPaymentResponse>> continuePayment(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .continuePayment(body);
    }

    public Disposable continuePayment(Map<String, String> body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(continuePayment(body)), callback);
    }

    /**
     * Multipart overload: text fields travel as RequestBody parts in params and the picture as a
     * separate file part. The Map<String, String> overload further down posts through a same-named
     * service method without a file.
     */
    public Disposable createChildMoneyBox(Map<String, RequestBody> params, MultipartBody.Part file, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = createChildMoneyBox(params, file);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Fixes the kind-mod header flag to true, while editChildMoneyBox forwards the caller's
     * isLocal.
     */
    private Single<Response<BaseSupportApiResponse>> createChildMoneyBox(Map<String, RequestBody> params, MultipartBody.Part file) {
        return createService(mSupportRetrofit, SupportService.class)
                .createChildMoneyBox(RequestField.getSupportKindModHeader(true), params, file);
    }

    /**
     * Passes the literal "25.0" as the second argument. getOperationList, getTemplate and the
     * save...Document calls pass the same literal, so changing it in one place leaves the others
     * sending the old value.
     */
    public Single<Response<CloseAccountOperation>> createCloseAccountDocument() {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .createCloseAccountDocument(RequestField.getHeader(getAppDataManager().getAccessToken()), "25.0");
    }

    public Disposable createCloseAccountDocument(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(createCloseAccountDocument()), callback);
    }

    /**
     * Needs only a product id. The follow-up save goes through saveCreditRepaymentDocument, and
     * this class carries nothing from one call to the other.
     */
    public Single<Response<CreditRepaymentOperation>> createCreditRepayment(String productId) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .createCreditRepayment(RequestField.getHeader(getAppDataManager().getAccessToken()), productId);
    }

    public Disposable createCreditRepayment(String productId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(createCreditRepayment(productId)), callback);
    }

    /**
     * Sends no input besides the token header. createSbpDoc returns the same CreateDocResponse
     * type, but through PaymentService.
     */
    public Single<Response<CreateDocResponse>> createDoc() {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .createDoc(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    public Disposable createDoc(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(createDoc()), callback);
    }

    /**
     * Returns an Operation built for the given product id. savePaymentDocument, which takes the
     * filled-in PaymentContent, is a separate call.
     */
    public Single<Response<Operation>> createPaymentDocument(String productId) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .createPaymentDocument(RequestField.getHeader(getAppDataManager().getAccessToken()), productId);
    }

    public Disposable createPaymentDocument(String productId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(createPaymentDocument(productId)), callback);
    }

    /**
     * Unlike the sbp* calls below, which use getSbpHeaders, this one sends the ordinary getHeader
     * set.
     */
    public Single<Response<CreateDocResponse>> createSbpDoc() {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .createSbpDoc(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    public Disposable createSbpDoc(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(createSbpDoc()), callback);
    }

    /**
     * Removes one attached device by id. getAttachDeviceList returns the devices and also needs
     * the current device's id and type.
     */
    public Single<Response<Void>> deleteAttachDevice(String deviceId) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .deleteAttachDevice(RequestField.getHeader(getAppDataManager().getAccessToken()), deviceId);
    }

    public Disposable deleteAttachDevice(String deviceId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(deleteAttachDevice(deviceId)), callback);
    }

    /**
     * The flag comes before the id here, while editChildMoneyBox takes the id first and isLocal
     * last.
     */
    public Disposable deleteMoneyBoxListChild(boolean isLocal, String id, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = deleteMoneyBoxListChild(isLocal, id);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * isLocal only chooses the kind-mod header; the id is passed on as the target of the delete.
     */
    private Single<Response<BaseSupportApiResponse>> deleteMoneyBoxListChild(boolean isLocal, String id) {
        return createService(mSupportRetrofit, SupportService.class)
                .deleteMoneyBoxListChild(RequestField.getSupportKindModHeader(isLocal), id);
    }

    /**
     * Uses the support host with the fixed-true complex header and returns a
     * NotificationPaymentDeleteResponce.
     */
    public Single<Response<NotificationPaymentDeleteResponce>> deletePaymentNotification(String id) {
        return createService(mSupportRetrofit, SupportService.class)
                .deletePaymentNotification(RequestField.getSupportComplexHeader(true), id);
    }

    /**
     * The callback overload is named in the plural, but it wraps the singular
     * deletePaymentNotification and deletes only the one id given.
     */
    public Disposable deletePaymentNotifications(String id, IRequestDataCallback callback) {
        Single<Response<NotificationPaymentDeleteResponce>> observable = deletePaymentNotification(id);
        Single<Response<NotificationPaymentDeleteResponce>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Takes no card id. setPriorityCard sets one by numeric id and getPriorityCard reads it back,
     * all with the same fixed-true complex header.
     */
    public Single<Response<PriorityCardResponce>> deletePriorityCard() {
        return createService(mSupportRetrofit, SupportService.class)
                .deletePriorityCard(RequestField.getSupportComplexHeader(true));
    }

    public Disposable deletePriorityCard(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(deletePriorityCard()), callback);
    }

    /**
     * Returns the same MoneySendNewFormPaymentResponse type as formPayment and saveRecipient, so
     * one response handler can serve all three.
     */
    public Single<Response<MoneySendNewFormPaymentResponse>> deleteRecipient(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .deleteRecipient(RequestField.getSupportComplexHeader(true), body);
    }

    public Disposable deleteRecipient(Map<String, String> body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(deleteRecipient(body)), callback);
    }

    /**
     * Deletes by request id. rejectRequestMoney takes a bill id instead and returns the same
     * BaseSupportApiResponse type.
     */
    public Single<Response<BaseSupportApiResponse>> deleteRequestMoney(String requestId) {
        return createService(mSupportRetrofit, SupportService.class)
                .deleteRequestMoney(RequestField.getSupportComplexHeader(true), requestId);
    }

    public Disposable deleteRequestMoney(String requestId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(deleteRequestMoney(requestId)), callback);
    }

    /**
     * Removes an auto-payment by id. Nothing is cached in this class, so any subscription list or
     * count the caller already holds is not updated by this call.
     */
    public Single<Response<Void>> deleteSubscription(String autoPayId) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .deleteSubscription(RequestField.getHeader(getAppDataManager().getAccessToken()), autoPayId);
    }

    /**
     * Callback overload: schedules the delete on io and reports the Void response on the main
     * thread.
     */
    public Disposable deleteSubscription(String autoPayId, IRequestDataCallback callback) {
        Single<Response<Void>> observable = deleteSubscription(autoPayId);
        Single<Response<Void>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * The client id and template id both go into the TemplateService call. renameTemplate and the
     * save...Template calls take the same pair.
     */
    public Single<Response<Void>> deleteTemplate(String clientId, String templateId) {
        return createService(mMelriniaRetrofit, TemplateService.class)
                .deleteTemplate(RequestField.getHeader(getAppDataManager().getAccessToken()), clientId, templateId);
    }

    public Disposable deleteTemplate(String clientId, String templateId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(deleteTemplate(clientId, templateId)), callback);
    }

    /**
     * Callback overload for removing the avatar; it still requires a multipart part from the
     * caller.
     */
    public Disposable deleteUserProfileSupportAvatar(MultipartBody.Part file, IRequestDataCallback callback) {
        Single<Response<UserProfileSupportResponse>> observable = deleteUserProfileSupportAvatar(file);
        Single<Response<UserProfileSupportResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Even the delete carries a multipart file part, which is passed through to the service
     * unchanged.
     */
    private Single<Response<UserProfileSupportResponse>> deleteUserProfileSupportAvatar(MultipartBody.Part file) {
        return createService(mSupportRetrofit, SupportService.class)
                .deleteUserProfileSupportAvatar(RequestField.getSupportComplexHeader(true), file);
    }

    /**
     * This is the only callback method here built on an Observable. The Retrofit Observable emits
     * one Response and then completes, so makeRxObservableRequest calls onSuccessResponse once.
     */
    public Disposable downloadPdf(String code, String number, IRequestDataCallback callback) {
        Observable<Response<ResponseBody>> observable = downloadPdf(code, number);
        Observable<Response<ResponseBody>> subscriber = makeObservableIOMainSubscriber(observable);
        return makeRxObservableRequest(subscriber, callback);
    }

    /**
     * The callback receives an OkHttp ResponseBody, which must be read and closed to release the
     * underlying connection.
     */
    private Observable<Response<ResponseBody>> downloadPdf(String code, String number) {
        return createService(mMelriniaRetrofit, LettersService.class)
                .downloadPdf(RequestField.getHeader(getAppDataManager().getAccessToken()), code, number);
    }

    /**
     * The multipart edit forwards the caller's isLocal, unlike createChildMoneyBox, which fixes it
     * to true.
     */
    public Disposable editChildMoneyBox(Map<String, RequestBody> params, MultipartBody.Part file, String id, boolean isLocal, IRequestDataCallback callback) {
        Single<Response<MoneyBoxResponse>> observable = editChildMoneyBox(params, file, id, isLocal);
        Single<Response<MoneyBoxResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Passes params, file and id to the service after the header, in that order.
     */
    private Single<Response<MoneyBoxResponse>> editChildMoneyBox(Map<String, RequestBody> params, MultipartBody.Part file, String id, boolean isLocal) {
        return createService(mSupportRetrofit, SupportService.class)
                .editChildMoneyBox(RequestField.getSupportKindModHeader(isLocal), params, file, id);
    }

    /**
     * Starts the money-send payment form with the fixed-true complex header. continuePayment, the
     * next step, sends its map with no header.
     */
    public Single<Response<MoneySendNewFormPaymentResponse>> formPayment(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .formPayment(RequestField.getSupportComplexHeader(true), body);
    }

    public Disposable formPayment(Map<String, String> body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(formPayment(body)), callback);
    }

    /**
     * The query map is forwarded as-is. getCardOperation and getBonusOperation return the same
     * ExtractResponse type, so their statement results share one model.
     */
    public Single<Response<ExtractResponse>> getAccountOperation(String id, Map<String, String> params) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getAccountOperation(RequestField.getHeader(getAppDataManager().getAccessToken()), id, params);
    }

    public Disposable getAccountOperation(String id, Map<String, String> params, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getAccountOperation(id, params)), callback);
    }

    /**
     * Has no callback overload and applies no scheduler. A caller has to add one, for example with
     * makeSingleIOMainSubscriber, before subscribing from the main thread.
     */
    public Single<Response<List<Account>>> getAccounts() {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getAccounts(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Passes mobile and key straight to the support service with no header or token.
     */
    public Single<Response<AppInfoResponse>> getAppInfo(String mobile, String key) {
        return createService(mSupportRetrofit, SupportService.class)
                .getAppInfo(mobile, key);
    }

    public Disposable getAppInfo(String mobile, String key, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getAppInfo(mobile, key)), callback);
    }

    /**
     * Has no header, no token and no callback overload; the caller subscribes to the bare Single
     * and chooses its own schedulers.
     */
    public Single<Response<AtmListResponse>> getAtmList(Map<String, String> params) {
        return createService(mSupportRetrofit, SupportService.class).getAtmList(params);
    }

    /**
     * Passes the current device's id and type with the token header. deleteAttachDevice then takes
     * one id from the returned list.
     */
    public Single<Response<List<AttachDevice>>> getAttachDeviceList(String deviceId, String deviceType) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .getAttachDeviceList(RequestField.getHeader(getAppDataManager().getAccessToken()), deviceId, deviceType);
    }

    public Disposable getAttachDeviceList(String deviceId, String deviceType, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getAttachDeviceList(deviceId, deviceType)), callback);
    }

    /**
     * Sends neither a header nor a token, so the reply can be requested before sign-in as far as
     * this class is concerned.
     */
    public Single<Response<MoneySendNewBanksResponse>> getBanksBins() {
        return createService(mSupportRetrofit, SupportService.class)
                .getBanksBins();
    }

    public Disposable getBanksBins(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getBanksBins()), callback);
    }

    /**
     * Has no callback overload; subscribers get an unscheduled Single.
     */
    public Single<Response<List<BarcodeProvider>>> getBarcodeProviderList() {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getBarcodeProviderList(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * The query map goes to the support host with the fixed-true complex header.
     */
    public Single<Response<BboListResponse>> getBboList(Map<String, String> params) {
        return createService(mSupportRetrofit, SupportService.class)
                .getBboList(RequestField.getSupportComplexHeader(true), params);
    }

    public Disposable getBboList(Map<String, String> params, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getBboList(params)), callback);
    }

    /**
     * Takes the bic as the only argument besides the token header.
     */
    public Single<Response<BicExtraInfoResponse>> getBicExtraInfo(String bic) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getBicExtraInfo(RequestField.getHeader(getAppDataManager().getAccessToken()), bic);
    }

    public Disposable getBicExtraInfo(String bic, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getBicExtraInfo(bic)), callback);
    }

    /**
     * Callback overload: it applies schedulers to getBillDetail and then subscribes.
     */
    public Disposable getBillDetail(String billId, String clientId, IRequestDataCallback callback) {
        Single<Response<GmpBillDetailResponse>> observable = getBillDetail(billId, clientId);
        Single<Response<GmpBillDetailResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Passes the bill id before the client id to PaymentService, with the token header first.
     */
    public Single<Response<GmpBillDetailResponse>> getBillDetail(String billId, String clientId) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getBillDetail(RequestField.getHeader(getAppDataManager().getAccessToken()), billId, clientId);
    }

    /**
     * Has no callback overload; the bonus list comes back as a List<Bonus> in a Response.
     */
    public Single<Response<List<Bonus>>> getBonusAccount() {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getBonusAccount(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Passes the product id, the type id and the query map after the header, in that order.
     */
    public Single<Response<ExtractResponse>> getBonusOperation(final String bonusProductId, final String typeId, Map<String, String> params) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getBonusOperation(RequestField.getHeader(getAppDataManager().getAccessToken()), bonusProductId, typeId, params);
    }

    public Disposable getBonusOperation(String bonusProductId, String typeId, Map<String, String> params, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getBonusOperation(bonusProductId, typeId, params)), callback);
    }

    /**
     * Same shape as getAccountOperation, but for a card id; the params map is forwarded untouched.
     */
    public Single<Response<ExtractResponse>> getCardOperation(String id, Map<String, String> params) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getCardOperation(RequestField.getHeader(getAppDataManager().getAccessToken()), id, params);
    }

    public Disposable getCardOperation(String id, Map<String, String> params, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getCardOperation(id, params)), callback);
    }

    /**
     * The map is handed to the service as its body argument with the token header. The
     * ChargeResponse type is used by no other method here.
     */
    public Single<Response<ChargeResponse>> getCharges(Map<String, String> body) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getCharges(RequestField.getHeader(getAppDataManager().getAccessToken()), body);
    }

    public Disposable getCharges(Map<String, String> body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getCharges(body)), callback);
    }

    /**
     * Callback overload for the password-reset confirmation, which takes no arguments of its own.
     */
    public Disposable getConfirmResetPass(IRequestDataCallback callback) {
        Single<Response<ArrayList<String>>> observable = getConfirmResetPass();
        Single<Response<ArrayList<String>>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Named getConfirmResetPass but calls AuthorizationService.confirmPassReset. It sends nothing
     * but the token header, while resetPass also sends a login map.
     */
    public Single<Response<ArrayList<String>>> getConfirmResetPass() {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .confirmPassReset(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Despite the get prefix, it sends an SmsConfirm body for an id and a type and expects no body
     * back, since the reply type is Void.
     */
    public Single<Response<Void>> getConfirmSms(String id, String type, SmsConfirm smsConfirm) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getConfirmSms(RequestField.getHeader(getAppDataManager().getAccessToken()), id, type, smsConfirm);
    }

    public Disposable getConfirmSms(String id, String type, SmsConfirm smsConfirm, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getConfirmSms(id, type, smsConfirm)), callback);
    }

    /**
     * The id comes before the header in this call, as in getCreditPayments, which is the reverse
     * of most melrinia calls.
     */
    public Single<Response<CreditDetail>> getCreditDetail(String id) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getCreditDetail(id, RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    public Disposable getCreditDetail(String id, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getCreditDetail(id)), callback);
    }

    /**
     * Returns the raw ResponseBody of the credit schedule PDF; the reader must consume and close
     * it.
     */
    public Single<Response<ResponseBody>> getCreditGraphPdf(String id) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getCreditGraphPdf(RequestField.getHeader(getAppDataManager().getAccessToken()), id);
    }

    public Disposable getCreditGraphPdf(String id, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getCreditGraphPdf(id)), callback);
    }

    /**
     * The argument order is id first, header second, matching getCreditDetail.
     */
    public Single<Response<List<Payment>>> getCreditPayments(String id) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getCreditPayments(id, RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    public Disposable getCreditPayments(String id, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getCreditPayments(id)), callback);
    }

    /**
     * Has no callback overload; callers schedule the Single themselves.
     */
    public Single<Response<List<Credit>>> getCredits() {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getCredits(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Sends no header even though it uses the melrinia host and PaymentService.
     */
    public Single<Response<List<CrossObject>>> getCrossData() {
        return createService(mMelriniaRetrofit, PaymentService.class).getCrossData();
    }

    public Disposable getCrossData(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getCrossData()), callback);
    }

    /**
     * The callback name differs from the Single it wraps, getServerTime. The server time arrives
     * as a Long inside the Response.
     */
    public Disposable getCurrentServerTime(final IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getServerTime()), callback);
    }

    /**
     * Has no header and no token; the debit list comes from the support host.
     */
    public Single<Response<DebitListResponse>> getDebitList() {
        return createService(mSupportRetrofit, SupportService.class)
                .getDebitList();
    }

    public Disposable getDebitList(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getDebitList()), callback);
    }

    /**
     * The event, news and offer detail calls all take only an id, with no header and no token from
     * AppDataManager.
     */
    public Single<Response<NotificationDetailResponse>> getDetailEvent(String id) {
        return createService(mSupportRetrofit, SupportService.class).getDetailEvent(id);
    }

    public Disposable getDetailEvent(String id, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getDetailEvent(id)), callback);
    }

    /**
     * Calls SupportService.getDetailNews with the bare id.
     */
    public Single<Response<NewsDetailResponse>> getDetailNews(String id) {
        return createService(mSupportRetrofit, SupportService.class).getDetailNews(id);
    }

    public Disposable getDetailNews(String id, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getDetailNews(id)), callback);
    }

    /**
     * The method name is plural, but it calls SupportService.getDetailOffer for a single id.
     */
    public Single<Response<OfferDetailResponse>> getDetailOffers(String id) {
        return createService(mSupportRetrofit, SupportService.class).getDetailOffer(id);
    }

    public Disposable getDetailOffers(String id, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getDetailOffers(id)), callback);
    }

    /**
     * Posts a MirAccept body for an operation type. It reuses OperationDetailResponse, the type
     * getOperationDetail returns.
     */
    public Single<Response<OperationDetailResponse>> getEnabled3dSecure(String operationType, MirAccept body) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getEnabled3dSecure(RequestField.getHeader(getAppDataManager().getAccessToken()), operationType, body);
    }

    public Disposable getEnabled3dSecure(String operationType, MirAccept body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getEnabled3dSecure(operationType, body)), callback);
    }

    /**
     * Has no header or token; the rates come from the support host.
     */
    public Single<Response<ExchangeResponse>> getExchange() {
        return createService(mSupportRetrofit, SupportService.class)
                .getExchange();
    }

    public Disposable getExchange(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getExchange()), callback);
    }

    /**
     * Reads one payment notification by id with the fixed-true complex header.
     */
    public Single<Response<NotificationPaymentSupportRespose>> getExtraPaymentNotification(String notificationId) {
        return createService(mSupportRetrofit, SupportService.class)
                .getExtraNotificationsPayment(RequestField.getSupportComplexHeader(true), notificationId);
    }

    /**
     * Plural callback name, singular wrapped method: it requests one notification id.
     */
    public Disposable getExtraPaymentNotifications(String notificationId, IRequestDataCallback callback) {
        Single<Response<NotificationPaymentSupportRespose>> observable = getExtraPaymentNotification(notificationId);
        Single<Response<NotificationPaymentSupportRespose>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Has no header; the FAQ categories are fetched without a token.
     */
    public Single<Response<FaqCategoriesResponse>> getFaqCategories() {
        return createService(mSupportRetrofit, SupportService.class)
                .getFaqCategories();

    }

    public Disposable getFaqCategories(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getFaqCategories()), callback);
    }

    /**
     * Fetches one FAQ page by id, also with no header.
     */
    public Single<Response<FaqPageResponse>> getFaqPage(final String id) {
        return createService(mSupportRetrofit, SupportService.class)
                .getFaqPage(id);
    }

    public Disposable getFaqPage(String id, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getFaqPage(id)), callback);
    }

    /**
     * Reads favourite providers from the support host. getPaymentProviderList instead reads them
     * by category from melrinia.
     */
    public Single<Response<FavoriteProviderResponse>> getFavoriteProviderList() {
        return createService(mSupportRetrofit, SupportService.class)
                .getFavoriteProviderList(RequestField.getSupportComplexHeader(true));
    }

    public Disposable getFavoriteProviderList(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getFavoriteProviderList()), callback);
    }

    /**
     * Callback overload for the informational banner; it schedules and subscribes immediately.
     */
    public Disposable getInformationalBanner(IRequestDataCallback callback) {
        Single<Response<InformationalBannerResponse>> observable = getInformationalBanner();
        Single<Response<InformationalBannerResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Uses the fixed-true complex header and takes no other input.
     */
    public Single<Response<InformationalBannerResponse>> getInformationalBanner() {
        return createService(mSupportRetrofit, SupportService.class)
                .getInformationalBanner(RequestField.getSupportComplexHeader(true));
    }

    /**
     * Has no header and no token.
     */
    public Single<Response<InsuranceResponce>> getInsurance() {
        return createService(mSupportRetrofit, SupportService.class)
                .getInsurance();
    }

    public Disposable getInsurance(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getInsurance()), callback);
    }

    /**
     * Callback wrapper; body and isLocal pass through unchanged.
     */
    public Disposable getKindCardLimits(Map<String, String> body, boolean isLocal, IRequestDataCallback callback) {
        Single<Response<KindCardLimitsResponse>> observable = getKindCardLimits(body, isLocal);
        Single<Response<KindCardLimitsResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * isLocal chooses the kind-mod header variant, as in the other kind-card limit calls.
     */
    public Single<Response<KindCardLimitsResponse>> getKindCardLimits(Map<String, String> body, boolean isLocal) {
        return createService(mSupportRetrofit, SupportService.class)
                .getKindCardLimits(RequestField.getSupportKindModHeader(isLocal), body);
    }

    /**
     * Callback overload; unlike the limit calls, it takes no isLocal flag.
     */
    public Disposable getKindCardStatement(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<KindCardStatementResponse>> observable = getKindCardStatement(body);
        Single<Response<KindCardStatementResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Fixes the kind-mod header flag to true, so a caller cannot choose the other header variant
     * for statements.
     */
    public Single<Response<KindCardStatementResponse>> getKindCardStatement(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .getKindCardStatement(RequestField.getSupportKindModHeader(true), body);
    }


    /**
     * Has no header and no token.
     */
    public Single<Response<LegalSupportResponse>> getLegalSupportList() {
        return createService(mSupportRetrofit, SupportService.class)
                .getLegalSupportList();
    }

    public Disposable getLegalSupportList(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getLegalSupportList()), callback);
    }

    /**
     * Public entry point for reading one letter; the Single itself is private.
     */
    public Disposable getLetterById(String letterId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getLetterById(letterId)), callback);
    }

    /**
     * Letters by id use melrinia with the token header, unlike the reference calls, which go
     * through the support Retrofit.
     */
    private Single<Response<LetterResponse>> getLetterById(String letterId) {
        return createService(mMelriniaRetrofit, LettersService.class)
                .getLetterById(RequestField.getHeader(getAppDataManager().getAccessToken()), letterId);
    }

    /**
     * Callback overload for the letter list; the params map is forwarded unchanged.
     */
    public Disposable getLetters(Map<String, String> params, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getLetters(params)), callback);
    }

    /**
     * Private, so it is reachable only through the callback overload above.
     */
    private Single<Response<List<Letter>>> getLetters(Map<String, String> params) {
        return createService(mMelriniaRetrofit, LettersService.class)
                .getLetters(RequestField.getHeader(getAppDataManager().getAccessToken()), params);
    }

    /**
     * The boolean selects the kind-mod header variant for the child money-box list.
     */
    public Disposable getMoneyBoxListChild(boolean isLocal, IRequestDataCallback callback) {
        Single<Response<MoneyBoxListResponse>> observable = getMoneyBoxListChild(isLocal);
        Single<Response<MoneyBoxListResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Sends no id; the header alone identifies what is listed.
     */
    private Single<Response<MoneyBoxListResponse>> getMoneyBoxListChild(boolean isLocal) {
        return createService(mSupportRetrofit, SupportService.class)
                .getMoneyBoxListChild(RequestField.getSupportKindModHeader(isLocal));
    }


    /**
     * Callback overload for the parent-side money-box list.
     */
    public Disposable getMoneyBoxListParent(String id, IRequestDataCallback callback) {
        Single<Response<MoneyBoxListResponse>> observable = getMoneyBoxListParent(id);
        Single<Response<MoneyBoxListResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Uses the complex header with a fixed true plus an id, while the child list uses the kind-mod
     * header driven by isLocal and no id.
     */
    private Single<Response<MoneyBoxListResponse>> getMoneyBoxListParent(String id) {
        return createService(mSupportRetrofit, SupportService.class)
                .getMoneyBoxListParent(RequestField.getSupportComplexHeader(true), id);
    }

    /**
     * Has no header and no token.
     */
    public Single<Response<MoneySendNewInfoResponse>> getMoneySendInfo() {
        return createService(mSupportRetrofit, SupportService.class)
                .getMoneySendInfo();
    }

    public Disposable getMoneySendInfo(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getMoneySendInfo()), callback);
    }

    /**
     * Callback overload for the money-send operation list.
     */
    public Disposable getMoneySendOperationList(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<MoneySendNewOperationResponse>> observable = getMoneySendOperationList(body);
        Single<Response<MoneySendNewOperationResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * The body map is sent with the fixed-true complex header.
     */
    public Single<Response<MoneySendNewOperationResponse>> getMoneySendOperationList(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .getMoneySendOperationList(RequestField.getSupportComplexHeader(true), body);
    }

    /**
     * Has no callback overload; the cards come back as a List<Card>.
     */
    public Single<Response<List<Card>>> getMyCards() {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getMyCards(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Sends the map with no header, unlike getAtmList, which also has none but lacks a callback
     * overload.
     */
    public Single<Response<AtmResponse>> getNearestAtm(final Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .getNearestAtm(body);
    }

    /**
     * Callback overload for the nearest ATM query.
     */
    public Disposable getNearestAtm(Map<String, String> body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getNearestAtm(body)), callback);
    }

    /**
     * Calls SupportService.getNews; the method name differs from the service name.
     */
    public Single<Response<NewsResponse>> getNewsList() {
        return createService(mSupportRetrofit, SupportService.class)
                .getNews();
    }

    /**
     * Callback overload for the news list.
     */
    public Disposable getNewsList(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getNewsList()), callback);
    }

    /**
     * The only support call that forwards a caller's flag into getSupportComplexHeader; every
     * other one passes true.
     */
    public Single<Response<OfferResponse>> getOffers(boolean isLocal, Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .getOffers(RequestField.getSupportComplexHeader(isLocal), body);
    }

    /**
     * The flag and the body pass through to the Single overload unchanged.
     */
    public Disposable getOffers(boolean isLocal, Map<String, String> body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getOffers(isLocal, body)), callback);
    }

    /**
     * Calls SupportService.getBankOffers with no header, unlike getOffers, which sends the complex
     * header and a body.
     */
    public Single<Response<BankOffersResponse>> getOffersNew() {
        return createService(mSupportRetrofit, SupportService.class)
                .getBankOffers();
    }

    public Disposable getOffersNew(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getOffersNew()), callback);
    }

    /**
     * osType is an int passed straight through with the type string; no header is sent.
     */
    public Single<Response<OnBoardingResponse>> getOnBoard(int osType, String type) {
        return createService(mSupportRetrofit, SupportService.class)
                .getOnBoard(osType, type);
    }

    public Disposable getOnBoard(int osType, String type, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getOnBoard(osType, type)), callback);
    }

    /**
     * Takes the operation type first and the document id second. getOperationsDetails calls this
     * once per id with a fixed type string.
     */
    public Single<Response<OperationDetailResponse>> getOperationDetail(String operationType, String docId) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getOperationDetail(RequestField.getHeader(getAppDataManager().getAccessToken()), operationType, docId);
    }

    /**
     * Callback overload; the type and id pass through unchanged.
     */
    public Disposable getOperationDetail(String operationType, String docId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getOperationDetail(operationType, docId)), callback);
    }


    /**
     * The filtered list sends "25.0" and the params map to getOperationList.
     */
    public Single<Response<List<Operation>>> getOperationList(Map<String, String> params) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getOperationList(RequestField.getHeader(getAppDataManager().getAccessToken()), "25.0", params);
    }

    /**
     * The unfiltered overload calls a different service method, getOperationWithoutFilterList, and
     * sends no params.
     */
    public Single<Response<List<Operation>>> getOperationList() {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getOperationWithoutFilterList(RequestField.getHeader(getAppDataManager().getAccessToken()), "25.0");
    }

    /**
     * Takes docId before operationType, the reverse of getOperationDetail, so mixing up the two
     * String arguments compiles but requests the wrong document.
     */
    public Single<Response<ResponseBody>> getOperationPdf(String docId, String operationType) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getOperationPdf(RequestField.getHeader(getAppDataManager().getAccessToken()), docId, operationType);
    }

    public Disposable getOperationPdf(String docId, String operationType, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getOperationPdf(docId, operationType)), callback);
    }

    /**
     * Wraps the combined detail Single in the io-to-main schedulers once more and reports the list
     * through makeRxSingleRequest.
     */
    public Disposable getOperationsDetail(List<String> ids, IRequestDataCallback callback) {
        Single<List<OperationContent>> observable = getOperationsDetails(ids);
        Single<List<OperationContent>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Fetches the detail of several operations in parallel and returns their contents in the same
     * order as the ids. Each request uses the operation type "rur_ext_fund_transfer", whatever the
     * ids refer to.
     */
    public Single<List<OperationContent>> getOperationsDetails(List<String> ids) {

        // Lightweight-Stream-API builds one scheduled detail Single per id. Each one reads the
        // token and builds its proxy now, but no request is sent until the combined Single is
        // subscribed.
        List<Observable<OperationContent>> oldRequests = Stream.of(ids)
                .map(id -> makeSingleIOMainSubscriber(getOperationDetail("rur_ext_fund_transfer", String.valueOf(id))))
                .map(it -> it.map(resp -> {
                    // A non-2xx reply has a null body, and a reply may lack an operation. Both
                    // cases fall through to an empty OperationContent instead of failing the whole
                    // batch.
                    if (resp.body() != null) {
                        if (resp.body().getOperation() != null)
                            return resp.body().getOperation().getContent();
                    }
                    // Keeps one entry per id. For example, with ids ["7", "9"], if the reply for
                    // "9" has no body the result is [content of 7, new OperationContent()].
                    return new OperationContent();
                }))
                .map(it -> it.toObservable())
                .toList();

        // zip waits for every request and emits one list in source order. Any single error fails
        // the whole list and disposes the rest. An empty id list makes zip complete without a
        // value, so singleOrError fails with NoSuchElementException.
        Single<List<OperationContent>> combinedRequests = makeSingleIOMainSubscriber(
                Observable.zip(oldRequests,
                        os -> Stream.of(os)
                                .map(o -> (OperationContent) o)
                                .toList()
                ).singleOrError());

        return combinedRequests;
    }

    /**
     * Callback overload for the support-side payment categories.
     */
    public Disposable getPaymentCategories(IRequestDataCallback callback) {
        Single<Response<PaymentCategoriesResponse>> observable = getPaymentCategories();
        Single<Response<PaymentCategoriesResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Support-host categories use getPaymentCategoriesSupport and return a
     * PaymentCategoriesResponse. getPaymentCategoryList below reads categories from melrinia as a
     * List<PaymentCategory>.
     */
    public Single<Response<PaymentCategoriesResponse>> getPaymentCategories() {
        return createService(mSupportRetrofit, SupportService.class)
                .getPaymentCategoriesSupport(RequestField.getSupportComplexHeader(true));
    }

    /**
     * Melrinia-side category list with the token header.
     */
    public Single<Response<List<PaymentCategory>>> getPaymentCategoryList() {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getPaymentCategoryList(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload for the melrinia category list.
     */
    public Disposable getPaymentCategoryList(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getPaymentCategoryList()), callback);
    }

    /**
     * Callback overload; the body map is forwarded to the Single below.
     */
    public Disposable getPaymentNotifications(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<NotificationPaymentSupportRespose>> observable = getPaymentNotifications(body);
        Single<Response<NotificationPaymentSupportRespose>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Reads payment notifications with the fixed-true complex header and a filter body.
     */
    public Single<Response<NotificationPaymentSupportRespose>> getPaymentNotifications(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .getPaymentNotifications(RequestField.getSupportComplexHeader(true), body);
    }

    /**
     * Passes the product id before the payment document id.
     */
    public Single<Response<PaymentProvider>> getPaymentProvider(String productId, String paymentDocId) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getPaymentProvider(RequestField.getHeader(getAppDataManager().getAccessToken()), productId, paymentDocId);
    }

    /**
     * Callback overload; both ids pass through in the same order.
     */
    public Disposable getPaymentProvider(String productId, String paymentDocId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getPaymentProvider(productId, paymentDocId)), callback);
    }

    /**
     * Same argument order as getPaymentProvider, but returns the provider's field list.
     */
    public Single<Response<List<ProviderField>>> getPaymentProviderFields(String productId, String paymentDocId) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getPaymentProviderFields(RequestField.getHeader(getAppDataManager().getAccessToken()), productId, paymentDocId);
    }

    /**
     * Callback overload for the provider fields.
     */
    public Disposable getPaymentProviderFields(String productId, String paymentDocId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getPaymentProviderFields(productId, paymentDocId)), callback);
    }

    /**
     * Has no callback overload; callers schedule it themselves.
     */
    public Single<Response<List<PaymentProvider>>> getPaymentProviderList(String categoryId) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getPaymentProviderList(RequestField.getHeader(getAppDataManager().getAccessToken()), categoryId);
    }

    /**
     * Callback overload for reading the priority card.
     */
    public Disposable getPriorityCard(final IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getPriorityCard()), callback);
    }

    /**
     * Reads the priority card with the fixed-true complex header and no other input.
     */
    public Single<Response<PriorityCardResponce>> getPriorityCard() {
        return createService(mSupportRetrofit, SupportService.class)
                .getPriorityCard(RequestField.getSupportComplexHeader(true));
    }

    /**
     * Returns an OpenDebitDetail for one proposal id.
     */
    public Single<Response<OpenDebitDetail>> getProposalsDetail(final String id) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getProposalsDetail(RequestField.getHeader(getAppDataManager().getAccessToken()), id);
    }

    /**
     * Callback overload for the proposal detail.
     */
    public Disposable getProposalsDetail(String id, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getProposalsDetail(id)), callback);
    }


    /**
     * Returns the OpenDebit proposal list with the token header only.
     */
    public Single<Response<OpenDebit>> getProposalsInfoList() {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getProposalsInfoList(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload for the proposal list.
     */
    public Disposable getProposalsInfoList(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getProposalsInfoList()), callback);
    }

    /**
     * The recipient name goes before the header, the reverse of most melrinia calls.
     */
    public Single<Response<PaymentProvider>> getProviderByRecipientName(String recipientName) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getProviderByRecipientName(recipientName, RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload; the name passes through unchanged.
     */
    public Disposable getProviderByRecipientName(String recipientName, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getProviderByRecipientName(recipientName)), callback);
    }

    /**
     * Despite the name, only the recipient name is passed; no category argument exists in this
     * method.
     */
    public Single<Response<PaymentProvider>> getProviderByRecipientNameAndCategory(String recipientName) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getProviderByRecipientNameAndCategory(recipientName, RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload for the name-and-category lookup.
     */
    public Disposable getProviderByRecipientNameAndCategory(String recipientName, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getProviderByRecipientNameAndCategory(recipientName)), callback);
    }

    /**
     * Reads public notifications with the fixed-true complex header.
     */
    public Single<Response<PublicNotificationResponse>> getPubNotification() {
        return createService(mSupportRetrofit, SupportService.class)
                .getPubNotification(RequestField.getSupportComplexHeader(true));
    }

    /**
     * Callback overload for public notifications.
     */
    public Disposable getPubNotification(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getPubNotification()), callback);
    }

    /**
     * Reads push settings with the fixed-true complex header.
     */
    public Single<Response<PushSettingsResponse>> getPushSettings() {
        return createService(mSupportRetrofit, SupportService.class)
                .getPushSettings(RequestField.getSupportComplexHeader(true));
    }

    /**
     * Callback overload for push settings.
     */
    public Disposable getPushSettings(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getPushSettings()), callback);
    }

    /**
     * Looks up bank data for an account string with the token header.
     */
    public Single<Response<RtcpBankDataResponse>> getRcptBankData(String account) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getRcptBankData(RequestField.getHeader(getAppDataManager().getAccessToken()), account);
    }

    /**
     * Callback overload; the account passes through unchanged.
     */
    public Disposable getRcptBankData(String account, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getRcptBankData(account)), callback);
    }

    /**
     * Returns the same response type as formPayment, so the recipient list shares that model.
     */
    public Single<Response<MoneySendNewFormPaymentResponse>> getRecipientList(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .getRecipientList(RequestField.getSupportComplexHeader(true), body);
    }

    /**
     * Callback overload for the recipient list.
     */
    public Disposable getRecipientList(Map<String, String> body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getRecipientList(body)), callback);
    }

    /**
     * Callback overload; the private Single it wraps goes through the support host.
     */
    public Disposable getRemovedReferences(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getRemovedReferences()), callback);
    }

    /**
     * LettersService is called through the support Retrofit here. removeReference,
     * getReferencesTypes and orderReference do the same, while the letter methods use melrinia.
     */
    private Single<Response<RemovedReferencesResponse>> getRemovedReferences() {
        return createService(mSupportRetrofit, LettersService.class)
                .getRemovedReferences(RequestField.getSupportComplexHeader(true));
    }

    /**
     * Callback overload for the reference types.
     */
    public Disposable getReferencesTypes(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getReferencesTypes()), callback);
    }

    /**
     * Sends no header at all, unlike the other LettersService calls on the support host, which use
     * the complex header.
     */
    private Single<Response<ReferencesResponse>> getReferencesTypes() {
        return createService(mSupportRetrofit, LettersService.class).getReferencesTypes();
    }


    /**
     * Reads one money request by id with the fixed-true complex header.
     */
    public Single<Response<RequestMoneyDetailResponse>> getRequestMoneyDetail(String id) {
        return createService(mSupportRetrofit, SupportService.class)
                .getRequestMoneyDetail(RequestField.getSupportComplexHeader(true), id);
    }

    /**
     * Callback overload for the money request detail.
     */
    public Disposable getRequestMoneyDetail(String id, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getRequestMoneyDetail(id)), callback);
    }

    /**
     * Takes an email as its only argument besides the header. The output list below takes the same
     * argument but calls a separate service method.
     */
    public Single<Response<RequestMoneyResponse>> getRequestMoneyInputList(String email) {
        return createService(mSupportRetrofit, SupportService.class)
                .getRequestMoneyInputList(RequestField.getSupportComplexHeader(true), email);
    }

    /**
     * Callback overload for incoming money requests.
     */
    public Disposable getRequestMoneyInputList(String email, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getRequestMoneyInputList(email)), callback);
    }

    /**
     * Mirrors the incoming list but calls getRequestMoneyOutputList.
     */
    public Single<Response<RequestMoneyResponse>> getRequestMoneyOutputList(String email) {
        return createService(mSupportRetrofit, SupportService.class)
                .getRequestMoneyOutputList(RequestField.getSupportComplexHeader(true), email);
    }

    /**
     * Callback overload for outgoing money requests.
     */
    public Disposable getRequestMoneyOutputList(String email, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getRequestMoneyOutputList(email)), callback);
    }

    /**
     * Uses the melrinia Retrofit even though the interface is SupportService, so the request goes to
     * the melrinia host.
     */
    public Single<Response<Long>> getServerTime() {
        return createService(mMelriniaRetrofit, SupportService.class).getServerTime();
    }

    /**
     * Sends no header, so sign-up types can be fetched without a token.
     */
    public Single<Response<List<SignUpType>>> getSignUpTypeList() {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .getSignUpTypeList();
    }

    /**
     * Callback overload for the sign-up types.
     */
    public Disposable getSignUpTypeList(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getSignUpTypeList()), callback);
    }

    /**
     * Passes the client id before the product id and expects a Void reply.
     */
    public Single<Response<Void>> getSmsCode(String clientId, String productId) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .getSmsCode(RequestField.getHeader(getAppDataManager().getAccessToken()), clientId, productId);
    }

    /**
     * Callback overload; both ids pass through in the same order.
     */
    public Disposable getSmsCode(String clientId, String productId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getSmsCode(clientId, productId)), callback);
    }

    /**
     * Response<Integer>: the count is null on a non-2xx reply, so unboxing it without checking the
     * Response throws.
     */
    public Single<Response<Integer>> getSubscriptionsCount() {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getSubscriptionsCount(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload for the subscription count.
     */
    public Disposable getSubscriptionsCount(IRequestDataCallback callback) {
        Single<Response<Integer>> observable = getSubscriptionsCount();
        Single<Response<Integer>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Returns the subscriptions as an ArrayList rather than a List, which is the type the callback
     * receives.
     */
    public Single<Response<ArrayList<GmpSubscription>>> getSubscriptionsList() {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .getSubscriptionsList(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload for the subscription list.
     */
    public Disposable getSubscriptionsList(IRequestDataCallback callback) {
        Single<Response<ArrayList<GmpSubscription>>> observable = getSubscriptionsList();
        Single<Response<ArrayList<GmpSubscription>>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Has no header and no token.
     */
    public Single<Response<TaxRecoupmentResponse>> getTaxRecoupmentList() {
        return createService(mSupportRetrofit, SupportService.class)
                .getTaxRecoupmentList();
    }

    /**
     * Callback overload for the tax recoupment list.
     */
    public Disposable getTaxRecoupmentList(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getTaxRecoupmentList()), callback);
    }

    /**
     * Passes the literal "25.0" with the token header, as the document calls do.
     */
    public Single<Response<ArrayList<TemplateItem>>> getTemplate() {
        return createService(mMelriniaRetrofit, TemplateService.class)
                .getTemplate(RequestField.getHeader(getAppDataManager().getAccessToken()), "25.0");
    }

    /**
     * Callback overload for the template list.
     */
    public Disposable getTemplate(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getTemplate()), callback);
    }

    /**
     * The permissions come back as an ArrayList of strings.
     */
    public Single<Response<ArrayList<String>>> getUserPermissions() {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .getUserPermissions(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload for the permissions.
     */
    public Disposable getUserPermissions(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getUserPermissions()), callback);
    }

    /**
     * The melrinia profile uses the token header. getUserProfileSupport below reads a separate
     * profile from the support host.
     */
    public Single<Response<UserProfile>> getUserProfile() {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .getUserProfile(RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload for the melrinia profile.
     */
    public Disposable getUserProfile(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getUserProfile()), callback);
    }

    /**
     * The support-side profile uses the fixed-true complex header.
     */
    public Single<Response<UserProfileSupportResponse>> getUserProfileSupport() {
        return createService(mSupportRetrofit, SupportService.class)
                .getUserProfileSupport(RequestField.getSupportComplexHeader(true));
    }

    /**
     * Callback overload for the support profile.
     */
    public Disposable getUserProfileSupport(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(getUserProfileSupport()), callback);
    }

    /**
     * Sends the form map with no header, so no token is needed to sign in.
     */
    public Single<Response<LoginResponse>> login(Map<String, String> loginData) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .login(loginData);
    }

    /**
     * The callback overload takes a LinkedHashMap, so the fields keep their insertion order; the
     * Single overload accepts any Map.
     */
    public Disposable login(LinkedHashMap<String, String> loginData, IRequestDataCallback callback) {
        Single<Response<LoginResponse>> observable = login(loginData);
        Single<Response<LoginResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * The only call through mISimpleRetrofit. It takes a bare token and no header.
     */
    private Single<Response<LoginResponse>> loginKib(String token) {
        return createService(mISimpleRetrofit, AuthorizationService.class)
                .loginKib(token);
    }

    /**
     * Callback overload for the iSimple login.
     */
    public Disposable loginKib(String token, IRequestDataCallback callback) {
        Single<Response<LoginResponse>> observable = loginKib(token);
        Single<Response<LoginResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Callback overload for confirming the money-send OTP.
     */
    public Disposable moneySendConfirmOtp(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<MoneySendNewFormPaymentResponse>> observable = moneySendConfirmOtp(body);
        Single<Response<MoneySendNewFormPaymentResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Uses getMoneySendNewOtpHeaders, which only this method and moneySendOtp use, and feeds it
     * the current access token.
     */
    public Single<Response<MoneySendNewFormPaymentResponse>> moneySendConfirmOtp(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .moneySendConfirmOtp(RequestField.getMoneySendNewOtpHeaders(getAppDataManager().getAccessToken()), body);
    }

    /**
     * Requests the money-send OTP with the same header set as moneySendConfirmOtp, but returns a
     * MoneySendNewOtpResponse.
     */
    public Single<Response<MoneySendNewOtpResponse>> moneySendOtp(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .moneySendOtp(RequestField.getMoneySendNewOtpHeaders(getAppDataManager().getAccessToken()), body);
    }

    /**
     * Callback overload for requesting the money-send OTP.
     */
    public Disposable moneySendOtp(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<MoneySendNewOtpResponse>> observable = moneySendOtp(body);
        Single<Response<MoneySendNewOtpResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Opens a virtual card from a body map with the fixed-true complex header.
     */
    public Single<Response<OpenVirtualCardResponse>> openVirtualCard(final Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .openVirtualCard(RequestField.getSupportComplexHeader(true), body);
    }

    /**
     * Callback overload for opening the virtual card.
     */
    public Disposable openVirtualCard(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<OpenVirtualCardResponse>> observable = openVirtualCard(body);
        Single<Response<OpenVirtualCardResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * The callback overload takes a LinkedHashMap, like login, so the form fields keep their
     * insertion order.
     */
    public Disposable otp(LinkedHashMap<String, String> otpData, IRequestDataCallback callback) {
        Single<Response<OtpResponse>> observable = otp(otpData);
        Single<Response<OtpResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Sends the OTP form with no header.
     */
    public Single<Response<OtpResponse>> otp(Map<String, String> otpData) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .otp(otpData);
    }

    /**
     * Has no header and no callback overload; the new AccessToken comes back in the Response for
     * the caller to store.
     */
    public Single<Response<AccessToken>> refreshToken(Map<String, String> refreshData) {
        return createService(mMelriniaRetrofit, AuthorizationService.class).refreshToken(refreshData);
    }

    /**
     * The only call that uses getSupportKindModComplexHeader, which combines the isLocal flag with
     * the access token.
     */
    public Single<Response<BaseSupportApiResponse>> registerKindCard(Map<String, String> body, boolean isLocal) {
        return createService(mSupportRetrofit, SupportService.class)
                .registerKindCard(RequestField.getSupportKindModComplexHeader(isLocal, getAppDataManager().getAccessToken()), body);
    }

    /**
     * Callback overload; body and flag pass through unchanged.
     */
    public Disposable registerKindCard(Map<String, String> body, boolean isLocal, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = registerKindCard(body, isLocal);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Rejects by bill id, while deleteRequestMoney removes by request id.
     */
    public Single<Response<BaseSupportApiResponse>> rejectRequestMoney(String billId) {
        return createService(mSupportRetrofit, SupportService.class)
                .rejectRequestMoney(RequestField.getSupportComplexHeader(true), billId);
    }

    /**
     * Callback overload for rejecting a money request.
     */
    public Disposable rejectRequestMoney(String billId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(rejectRequestMoney(billId)), callback);
    }

    /**
     * Public entry point for removing a reference; the Single is private.
     */
    public Disposable removeReference(String id, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(removeReference(id)), callback);
    }

    /**
     * Sends the id with the fixed-true complex header to the support host.
     */
    private Single<Response<BaseSupportApiResponse>> removeReference(String id) {
        return createService(mSupportRetrofit, LettersService.class)
                .removeReference(RequestField.getSupportComplexHeader(true), id);
    }


    /**
     * Renaming an account returns a Boolean in the Response; the call passes the client id and the
     * Alias body.
     */
    public Single<Response<Boolean>> renameAccount(String clientId, Alias alias) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .accountRename(RequestField.getHeader(getAppDataManager().getAccessToken()), clientId, alias);
    }

    /**
     * Callback overload for renaming an account.
     */
    public Disposable renameAccount(String clientId, Alias alias, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(renameAccount(clientId, alias)), callback);
    }


    /**
     * Same shape as renameAccount, but it takes a card id and calls cardRename.
     */
    public Single<Response<Boolean>> renameCard(String cardId, Alias alias) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .cardRename(RequestField.getHeader(getAppDataManager().getAccessToken()), cardId, alias);
    }

    /**
     * Callback overload for renaming a card.
     */
    public Disposable renameCard(String cardId, Alias alias, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(renameCard(cardId, alias)), callback);
    }

    /**
     * Takes a raw Gson JsonObject as the body, so the caller sets the field names itself.
     */
    public Single<Response<Void>> renameTemplate(String clientId, String templateId, final JsonObject body) {
        return createService(mMelriniaRetrofit, TemplateService.class)
                .renameTemplate(RequestField.getHeader(getAppDataManager().getAccessToken()), clientId, templateId, body);
    }

    /**
     * Callback overload; all three arguments pass through unchanged.
     */
    public Disposable renameTemplate(String clientId, String templateId, JsonObject body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(renameTemplate(clientId, templateId, body)), callback);
    }

    /**
     * Sends the funds request with the fixed-true complex header.
     */
    public Single<Response<BaseSupportApiResponse>> requestFunds(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .requestFunds(RequestField.getSupportComplexHeader(true), body);
    }

    /**
     * Callback overload for the funds request.
     */
    public Disposable requestFunds(Map<String, String> body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(requestFunds(body)), callback);
    }

    /**
     * Resending the OTP returns a LoginResponse, the same type login returns, and sends no header.
     */
    public Single<Response<LoginResponse>> resendOtp(Map<String, String> otpData) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .resendOtp(otpData);
    }

    /**
     * Callback overload for resending the OTP.
     */
    public Disposable resendOtp(Map<String, String> otpData, IRequestDataCallback callback) {
        Single<Response<LoginResponse>> observable = resendOtp(otpData);
        Single<Response<LoginResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Takes only the client id, sends no header and returns a String in the Response.
     */
    public Single<Response<String>> resendSignUpOtp(String clientId) {
        return createService(mMelriniaRetrofit, AuthorizationService.class).resendSignUpOtp(clientId);
    }

    /**
     * Callback overload for resending the sign-up OTP.
     */
    public Disposable resendSignUpOtp(String clientId, IRequestDataCallback callback) {
        Single<Response<String>> observable = resendSignUpOtp(clientId);
        Single<Response<String>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * isLocal chooses the kind-mod header, as in setKindCardLimits and blockedKindCardLimits.
     */
    public Single<Response<BaseSupportApiResponse>> resetKindCardLimits(Map<String, String> body, boolean isLocal) {
        return createService(mSupportRetrofit, SupportService.class)
                .resetKindCardLimits(RequestField.getSupportKindModHeader(isLocal), body);
    }

    /**
     * Callback overload; body and flag pass through unchanged.
     */
    public Disposable resetKindCardLimits(Map<String, String> body, boolean isLocal, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = resetKindCardLimits(body, isLocal);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Sends the login map with the token header to AuthorizationService.passReset; the reply is a
     * list of strings.
     */
    public Single<Response<ArrayList<String>>> resetPass(Map<String, String> login) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .passReset(RequestField.getHeader(getAppDataManager().getAccessToken()), login);
    }

    /**
     * Callback overload for the password reset.
     */
    public Disposable resetPass(Map<String, String> login, IRequestDataCallback callback) {
        Single<Response<ArrayList<String>>> observable = resetPass(login);
        Single<Response<ArrayList<String>>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * The only call that uses getRevokeHeader, which still takes the current access token.
     */
    public Single<Response<Void>> revokeToken(Map<String, String> login) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .revokeToken(RequestField.getRevokeHeader(getAppDataManager().getAccessToken()), login);
    }

    /**
     * Callback overload for revoking the token.
     */
    public Disposable revokeToken(Map<String, String> login, IRequestDataCallback callback) {
        Single<Response<Void>> observable = revokeToken(login);
        Single<Response<Void>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Passes "25.0", the operation mode and the content after the header, in that order.
     */
    public Single<Response<SaveClientTransferDocumentResponse>> saveClientTransferDocument(final String operationMode, final TransferClientContent content) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .saveClientTransferDocument(RequestField.getHeader(getAppDataManager().getAccessToken()), "25.0", operationMode, content);
    }

    /**
     * Callback overload; the mode and content pass through unchanged.
     */
    public Disposable saveClientTransferDocument(String operationMode, TransferClientContent content, IRequestDataCallback callback) {
        Single<Response<SaveClientTransferDocumentResponse>> observable = saveClientTransferDocument(operationMode, content);
        Single<Response<SaveClientTransferDocumentResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * The access map is a LinkedHashMap<String, Boolean>, so its entries keep their insertion
     * order. It is passed before the transfer content.
     */
    public Single<Response<Void>> saveClientTransferTemplate(String clientId, String templateId, LinkedHashMap<String, Boolean> access, TransferClientContent transfer) {
        return createService(mMelriniaRetrofit, TemplateService.class)
                .saveClientTransferTemplate(RequestField.getHeader(getAppDataManager().getAccessToken()), clientId, templateId, access, transfer);
    }

    /**
     * The callback overload keeps the same argument order as the Single.
     */
    public Disposable saveClientTransferTemplate(String clientId, String templateId, LinkedHashMap<String, Boolean> access, TransferClientContent transfer, IRequestDataCallback callback) {
        Single<Response<Void>> observable = saveClientTransferTemplate(clientId, templateId, access, transfer);
        Single<Response<Void>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Takes no operation mode, unlike the other save...Document calls; only "25.0" and the content
     * are sent.
     */
    public Single<Response<SaveCloseAccountResponse>> saveCloseAccountDocument(final CloseAccountOperationContent content) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .saveCloseAccountDocument(RequestField.getHeader(getAppDataManager().getAccessToken()), "25.0", content);
    }

    /**
     * Callback overload for saving the close-account document.
     */
    public Disposable saveCloseAccountDocument(CloseAccountOperationContent content, IRequestDataCallback callback) {
        Single<Response<SaveCloseAccountResponse>> observable = saveCloseAccountDocument(content);
        Single<Response<SaveCloseAccountResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Calls PaymentService.saveCreditRepayment with "25.0", the mode and the content.
     */
    public Single<Response<SaveCreditRepaymentResponse>> saveCreditRepaymentDocument(final String operationMode, final CreditRepaymentOperationContent content) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .saveCreditRepayment(RequestField.getHeader(getAppDataManager().getAccessToken()), "25.0", operationMode, content);
    }

    /**
     * Callback overload; the mode and content pass through unchanged.
     */
    public Disposable saveCreditRepaymentDocument(String operationMode, CreditRepaymentOperationContent content, IRequestDataCallback callback) {
        Single<Response<SaveCreditRepaymentResponse>> observable = saveCreditRepaymentDocument(operationMode, content);
        Single<Response<SaveCreditRepaymentResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }


    /**
     * Passes the literal "25", not the "25.0" the other document calls use, so copying a
     * neighbour's literal here changes what is sent.
     */
    public Single<Response<SaveDocResponce>> saveDoc(final SaveDocBody body) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .saveDoc(RequestField.getHeader(getAppDataManager().getAccessToken()), "25", body);
    }

    /**
     * Callback overload for saving the document body.
     */
    public Disposable saveDoc(final SaveDocBody body, IRequestDataCallback callback) {
        Single<Response<SaveDocResponce>> observable = saveDoc(body);
        Single<Response<SaveDocResponce>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }


    /**
     * The client id goes before the header in this call.
     */
    public Single<Response<CreateDocResponse>> saveDocOtp(String clientId) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .saveDocOtp(clientId, RequestField.getHeader(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload for requesting the save OTP.
     */
    public Disposable saveDocOtp(String clientId, IRequestDataCallback callback) {
        Single<Response<CreateDocResponse>> observable = saveDocOtp(clientId);
        Single<Response<CreateDocResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }


    /**
     * The client id, then the header, then the PasswordBody are passed in that order, and the
     * reply type is CreateDocResponse.
     */
    public Single<Response<CreateDocResponse>> saveDocOtpConfirm(String clientId, PasswordBody content) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .saveDocOtpConfirm(clientId, RequestField.getHeader(getAppDataManager().getAccessToken()), content);
    }

    /**
     * Callback overload for confirming the save OTP.
     */
    public Disposable saveDocOtpConfirm(String clientId, PasswordBody content, IRequestDataCallback callback) {
        Single<Response<CreateDocResponse>> observable = saveDocOtpConfirm(clientId, content);
        Single<Response<CreateDocResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Passes "25.0", the mode and the OpenDebitContent to PaymentService.
     */
    public Single<Response<SaveOpenDebitDocumentResponse>> saveOpenDebitDocument(final String operationMode, final OpenDebitContent content) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .saveOpenDebitDocument(RequestField.getHeader(getAppDataManager().getAccessToken()), "25.0", operationMode, content);
    }

    /**
     * Callback overload for saving the open-debit document.
     */
    public Disposable saveOpenDebitDocument(String operationMode, OpenDebitContent content, IRequestDataCallback callback) {
        Single<Response<SaveOpenDebitDocumentResponse>> observable = saveOpenDebitDocument(operationMode, content);
        Single<Response<SaveOpenDebitDocumentResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Saves a support-side operation from a map with the fixed-true complex header.
     */
    public Single<Response<BaseSupportApiResponse>> saveOperation(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .saveOperation(RequestField.getSupportComplexHeader(true), body);
    }

    /**
     * Callback overload for saving the operation.
     */
    public Disposable saveOperation(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = saveOperation(body);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Takes no access map, unlike the payment and transfer template saves.
     */
    public Single<Response<Void>> saveOperationTemplate(String clientId, String templateId, OperationContent operation) {
        return createService(mMelriniaRetrofit, TemplateService.class)
                .saveOperationTemplate(RequestField.getHeader(getAppDataManager().getAccessToken()), clientId, templateId, operation);
    }

    /**
     * Callback overload for saving the operation template.
     */
    public Disposable saveOperationTemplate(String clientId, String templateId, OperationContent operation, IRequestDataCallback callback) {
        Single<Response<Void>> observable = saveOperationTemplate(clientId, templateId, operation);
        Single<Response<Void>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Passes "25.0", the mode and the PaymentContent after the header.
     */
    public Single<Response<SavePaymentDocumentResponse>> savePaymentDocument(final String operationMode, final PaymentContent content) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .savePaymentDocument(RequestField.getHeader(getAppDataManager().getAccessToken()), "25.0", operationMode, content);
    }

    /**
     * Callback overload for saving the payment document.
     */
    public Disposable savePaymentDocument(String operationMode, PaymentContent content, IRequestDataCallback callback) {
        Single<Response<SavePaymentDocumentResponse>> observable = savePaymentDocument(operationMode, content);
        Single<Response<SavePaymentDocumentResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * The parameters arrive as payment then access but are passed to the service as access then
     * payment, so the service's order differs from this method's.
     */
    public Single<Response<Void>> savePaymentTemplate(String clientId, String templateId, PaymentContent payment, LinkedHashMap<String, Boolean> access) {
        return createService(mMelriniaRetrofit, TemplateService.class)
                .savePaymentTemplate(RequestField.getHeader(getAppDataManager().getAccessToken()), clientId, templateId, access, payment);
    }

    /**
     * Callback overload with the same payment-then-access order as the Single above.
     */
    public Disposable savePaymentTemplate(String clientId, String templateId, PaymentContent payment, LinkedHashMap<String, Boolean> access, IRequestDataCallback callback) {
        Single<Response<Void>> observable = savePaymentTemplate(clientId, templateId, payment, access);
        Single<Response<Void>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Saves a recipient and returns the form-payment response type.
     */
    public Single<Response<MoneySendNewFormPaymentResponse>> saveRecipient(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .saveRecipient(RequestField.getSupportComplexHeader(true), body);
    }

    /**
     * Callback overload for saving the recipient.
     */
    public Disposable saveRecipient(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<MoneySendNewFormPaymentResponse>> observable = saveRecipient(body);
        Single<Response<MoneySendNewFormPaymentResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Passes "25.0", the mode and the RurTransferContent to PaymentService.
     */
    public Single<Response<SaveRurTransferDocumentResponse>> saveRurTransferDocument(final String operationMode, final RurTransferContent content) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .saveRurTransferDocument(RequestField.getHeader(getAppDataManager().getAccessToken()), "25.0", operationMode, content);
    }

    /**
     * Callback overload for saving the rouble transfer document.
     */
    public Disposable saveRurTransferDocument(String operationMode, RurTransferContent content, IRequestDataCallback callback) {
        Single<Response<SaveRurTransferDocumentResponse>> observable = saveRurTransferDocument(operationMode, content);
        Single<Response<SaveRurTransferDocumentResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * The Single takes access before transfer, matching the service call.
     */
    public Single<Response<Void>> saveRurTransferTemplate(String clientId, String templateId, LinkedHashMap<String, Boolean> access, RurTransferContent transfer) {
        return createService(mMelriniaRetrofit, TemplateService.class)
                .saveRurTransferTemplate(RequestField.getHeader(getAppDataManager().getAccessToken()), clientId, templateId, access, transfer);
    }

    /**
     * This overload takes transfer before access and swaps them back when calling the Single, so
     * the two overloads differ in parameter order.
     */
    public Disposable saveRurTransferTemplate(String clientId, String templateId, RurTransferContent transfer, LinkedHashMap<String, Boolean> access, IRequestDataCallback callback) {
        Single<Response<Void>> observable = saveRurTransferTemplate(clientId, templateId, access, transfer);
        Single<Response<Void>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Takes no access map; the SbpRequestContent body is sent as is.
     */
    public Single<Response<Void>> saveSbpTemplate(String clientId, String templateId, SbpRequestContent body) {
        return createService(mMelriniaRetrofit, TemplateService.class)
                .saveSbpTemplate(RequestField.getHeader(getAppDataManager().getAccessToken()), clientId, templateId, body);
    }

    /**
     * Callback overload for saving the SBP template.
     */
    public Disposable saveSbpTemplate(String clientId, String templateId, SbpRequestContent body, IRequestDataCallback callback) {
        Single<Response<Void>> observable = saveSbpTemplate(clientId, templateId, body);
        Single<Response<Void>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Passes "25.0", the mode and the TransferContent to PaymentService.
     */
    public Single<Response<SaveTransferDocumentResponse>> saveTransferDocument(final String operationMode, final TransferContent content) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .saveTransferDocument(RequestField.getHeader(getAppDataManager().getAccessToken()), "25.0", operationMode, content);
    }

    /**
     * Callback overload for saving the transfer document.
     */
    public Disposable saveTransferDocument(String operationMode, TransferContent content, IRequestDataCallback callback) {
        Single<Response<SaveTransferDocumentResponse>> observable = saveTransferDocument(operationMode, content);
        Single<Response<SaveTransferDocumentResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Passes access before content, in the same order as this method's parameters.
     */
    public Single<Response<Void>> saveTransferTemplate(String clientId, String templateId, LinkedHashMap<String, Boolean> access, TransferContent content) {
        return createService(mMelriniaRetrofit, TemplateService.class)
                .saveTransferTemplate(RequestField.getHeader(getAppDataManager().getAccessToken()), clientId, templateId, access, content);
    }

    /**
     * Callback overload; the arguments keep the Single's order.
     */
    public Disposable saveTransferTemplate(String clientId, String templateId, LinkedHashMap<String, Boolean> access, TransferContent content, IRequestDataCallback callback) {
        Single<Response<Void>> observable = saveTransferTemplate(clientId, templateId, access, content);
        Single<Response<Void>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Public entry point for the bank logo. The sbp* Singles are all private, so these callback
     * methods are the only way in.
     */
    public Disposable sbpBankLogo(String bankId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(sbpBankLogo(bankId)), callback);
    }

    /**
     * Returns the logo as a raw ResponseBody, which the callback must read and close; the request
     * uses getSbpHeaders.
     */
    private Single<Response<ResponseBody>> sbpBankLogo(String bankId) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .sbpBankLogo(RequestField.getSbpHeaders(getAppDataManager().getAccessToken()), bankId);
    }

    /**
     * Callback overload for the SBP bank list.
     */
    public Disposable sbpBanks(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(sbpBanks()), callback);
    }

    /**
     * Returns the banks as a List<SbpBankObject> with the SBP header set.
     */
    private Single<Response<List<SbpBankObject>>> sbpBanks() {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .sbpBanks(RequestField.getSbpHeaders(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload for confirming an SBP operation with a code.
     */
    public Disposable sbpConfirm(String docId, String operationId, PaymentSmsCode smsCode, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(sbpConfirm(docId, operationId, smsCode)), callback);
    }

    /**
     * Passes the document id, the operation id and the code in that order, and expects a Void
     * reply.
     */
    private Single<Response<Void>> sbpConfirm(String docId, String operationId, PaymentSmsCode smsCode) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .sbpConfirm(RequestField.getSbpHeaders(getAppDataManager().getAccessToken()), docId, operationId, smsCode);
    }

    /**
     * Callback overload for confirming the default bank.
     */
    public Disposable sbpConfirmDefaultBank(SbpConfirmDefaultBank body, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(sbpConfirmDefaultBank(body)), callback);
    }

    /**
     * Posts the SbpConfirmDefaultBank body with the SBP header set.
     */
    private Single<Response<Void>> sbpConfirmDefaultBank(SbpConfirmDefaultBank body) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .sbpConfirmDefaultBank(RequestField.getSbpHeaders(getAppDataManager().getAccessToken()), body);
    }

    /**
     * Callback overload for the default-bank check.
     */
    public Disposable sbpIsDefaultBank(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(sbpIsDefaultBank()), callback);
    }

    /**
     * Response<Boolean>: on a non-2xx reply the body is null.
     */
    private Single<Response<Boolean>> sbpIsDefaultBank() {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .sbpIsDefaultBank(RequestField.getSbpHeaders(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload for the next SBP step.
     */
    public Disposable sbpNext(SbpRequestContent content, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(sbpNext(content)), callback);
    }

    /**
     * Sends an SbpRequestContent and receives the same type back.
     */
    private Single<Response<SbpRequestContent>> sbpNext(SbpRequestContent content) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .sbpNext(RequestField.getSbpHeaders(getAppDataManager().getAccessToken()), content);
    }

    /**
     * Callback overload; the mode and content pass through unchanged.
     */
    public Disposable sbpRequest(String operationMode, SbpRequestContent content, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(sbpRequest(operationMode, content)), callback);
    }

    /**
     * Passes the mode before the content and returns an SbpRequestResponse.
     */
    private Single<Response<SbpRequestResponse>> sbpRequest(String operationMode, SbpRequestContent content) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .sbpRequest(RequestField.getSbpHeaders(getAppDataManager().getAccessToken()), operationMode, content);
    }

    /**
     * Callback overload for saving the SBP operation.
     */
    public Disposable sbpSave(String operationMode, SbpRequestContent content, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(sbpSave(operationMode, content)), callback);
    }

    /**
     * Same arguments as sbpRequest, but calls sbpSave and returns an SbpSaveResponse.
     */
    private Single<Response<SbpSaveResponse>> sbpSave(String operationMode, SbpRequestContent content) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .sbpSave(RequestField.getSbpHeaders(getAppDataManager().getAccessToken()), operationMode, content);
    }

    /**
     * Callback overload for setting the default bank.
     */
    public Disposable sbpSetDefaultBank(IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(sbpSetDefaultBank()), callback);
    }

    /**
     * Takes no body; only the SBP header set is sent.
     */
    private Single<Response<Void>> sbpSetDefaultBank() {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .sbpSetDefaultBank(RequestField.getSbpHeaders(getAppDataManager().getAccessToken()));
    }

    /**
     * Callback overload for sending the SBP SMS.
     */
    public Disposable sbpSms(String docId, IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(sbpSms(docId)), callback);
    }

    /**
     * Sends the document id with the SBP header set and expects a Void reply.
     */
    private Single<Response<Void>> sbpSms(String docId) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .sbpSms(RequestField.getSbpHeaders(getAppDataManager().getAccessToken()), docId);
    }

    /**
     * Has no callback overload; the query string is passed after the token header.
     */
    public Single<Response<List<PaymentProvider>>> searchPaymentProvider(String query) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .searchPaymentProvider(RequestField.getHeader(getAppDataManager().getAccessToken()), query);
    }

    /**
     * Callback overload for the bank message.
     */
    public Disposable sendBankMessage(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = sendBankMessage(body);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Sends the message map with no header.
     */
    public Single<Response<BaseSupportApiResponse>> sendBankMessage(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .sendBankMessage(body);
    }

    /**
     * sendTo is passed as its own argument ahead of the body, and no header is sent.
     */
    public Single<Response<String>> sendLoginData(String sendTo, Map<String, String> body) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .sendLoginData(sendTo, body);
    }

    /**
     * Callback overload; sendTo and body pass through unchanged.
     */
    public Disposable sendLoginData(String sendTo, Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<String>> observable = sendLoginData(sendTo, body);
        Single<Response<String>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Passes the id and the document id with the token header. confirmPaymentSms later sends the
     * code back.
     */
    public Single<Response<Void>> sendPaymentSms(String id, String temDocId) {
        return createService(mMelriniaRetrofit, PaymentService.class)
                .sendPaymentSms(RequestField.getHeader(getAppDataManager().getAccessToken()), id, temDocId);
    }

    /**
     * Callback overload for requesting the payment SMS.
     */
    public Disposable sendPaymentSms(String id, String temDocId, IRequestDataCallback callback) {
        Single<Response<Void>> observable = sendPaymentSms(id, temDocId);
        Single<Response<Void>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Sends a typed SupportOtpBody with no header.
     */
    public Single<Response<BaseSupportApiResponse>> sendSupportOtp(final SupportOtpBody body) {
        return createService(mSupportRetrofit, SupportService.class)
                .sendSupportOtp(body);
    }

    /**
     * Callback overload for the support OTP.
     */
    public Disposable sendSupportOtp(final SupportOtpBody body, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = sendSupportOtp(body);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Sends the feedback map with the fixed-true complex header.
     */
    public Single<Response<BaseSupportApiResponse>> setCrmFeedback(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .setCrmFeedback(RequestField.getSupportComplexHeader(true), body);
    }

    /**
     * Callback overload for the feedback.
     */
    public Disposable setCrmFeedback(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = setCrmFeedback(body);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * isLocal selects the kind-mod header variant.
     */
    public Single<Response<BaseSupportApiResponse>> setKindCardLimits(Map<String, String> body, boolean isLocal) {
        return createService(mSupportRetrofit, SupportService.class)
                .setKindCardLimits(RequestField.getSupportKindModHeader(isLocal), body);
    }

    /**
     * Callback overload; body and flag pass through unchanged.
     */
    public Disposable setKindCardLimits(Map<String, String> body, boolean isLocal, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = setKindCardLimits(body, isLocal);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * The card id is a long, passed unchanged to the Single.
     */
    public Disposable setPriorityCard(final long cardId, final IRequestDataCallback callback) {
        return makeRxSingleRequest(makeSingleIOMainSubscriber(setPriorityCard(cardId)), callback);
    }

    /**
     * Sends the numeric card id with the fixed-true complex header.
     */
    public Single<Response<PriorityCardResponce>> setPriorityCard(final long mCardId) {
        return createService(mSupportRetrofit, SupportService.class)
                .setPriorityCard(RequestField.getSupportComplexHeader(true), mCardId);
    }

    /**
     * Callback overload for uploading only the avatar.
     */
    public Disposable setUserProfileSupportAvatar(MultipartBody.Part file, IRequestDataCallback callback) {
        Single<Response<UserProfileSupportResponse>> observable = setUserProfileSupportAvatar(file);
        Single<Response<UserProfileSupportResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Sends the file part with the fixed-true complex header.
     */
    private Single<Response<UserProfileSupportResponse>> setUserProfileSupportAvatar(MultipartBody.Part file) {
        return createService(mSupportRetrofit, SupportService.class)
                .setUserProfileSupportAvatar(RequestField.getSupportComplexHeader(true), file);
    }

    /**
     * Wraps the private setUserProfileSupport, which sends the avatar and the subscriptions
     * together.
     */
    public Disposable setUserProfileSupportFull(MultipartBody.Part file, GisSubs gisSubs, IRequestDataCallback callback) {
        Single<Response<UserProfileSupportResponse>> observable = setUserProfileSupport(file, gisSubs);
        Single<Response<UserProfileSupportResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Callback overload for sending only the subscriptions.
     */
    public Disposable setUserProfileSupportSubscriptions(GisSubs subs, IRequestDataCallback callback) {
        Single<Response<UserProfileSupportResponse>> observable = setUserProfileSupportSubscriptions(subs);
        Single<Response<UserProfileSupportResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Sends the GisSubs object with the fixed-true complex header and no file.
     */
    private Single<Response<UserProfileSupportResponse>> setUserProfileSupportSubscriptions(GisSubs subs) {
        return createService(mSupportRetrofit, SupportService.class)
                .setUserProfileSupportSubscriptions(RequestField.getSupportComplexHeader(true), subs);
    }

    /**
     * Sends the auth map with no header and returns an AccessToken for the caller to store.
     */
    public Single<Response<AccessToken>> signIn(Map<String, String> authData) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .signIn(authData);
    }

    /**
     * Callback overload for sign-in.
     */
    public Disposable signIn(Map<String, String> authData, IRequestDataCallback callback) {
        Single<Response<AccessToken>> observable = signIn(authData);
        Single<Response<AccessToken>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Passes the client id and OTP with no header.
     */
    public Single<Response<Void>> signUpOtp(String clientId, String otp) {
        return createService(mMelriniaRetrofit, AuthorizationService.class).signUpOtp(clientId, otp);
    }

    /**
     * Callback overload for the sign-up OTP.
     */
    public Disposable signUpOtp(String clientId, String otp, IRequestDataCallback callback) {
        Single<Response<Void>> observable = signUpOtp(clientId, otp);
        Single<Response<Void>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * The activation type code goes before the header, and the content follows it.
     */
    public Single<Response<SmsInfoResponse>> smsInfoActivation(String activationDocClientTypeCode, SmsInfoContent content) {
        return createService(mMelriniaRetrofit, MyProductService.class)
                .smsInfoActivation(activationDocClientTypeCode, RequestField.getHeader(getAppDataManager().getAccessToken()), content);
    }

    /**
     * Callback overload for the SMS-info activation.
     */
    public Disposable smsInfoActivation(String activationDocClientTypeCode, SmsInfoContent content, IRequestDataCallback callback) {
        Single<Response<SmsInfoResponse>> observable = smsInfoActivation(activationDocClientTypeCode, content);
        Single<Response<SmsInfoResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Callback overload for ordering a reference.
     */
    public Disposable orderReference(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = orderReference(body);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Sends the body map with the fixed-true complex header to the support host through
     * LettersService.
     */
    private Single<Response<BaseSupportApiResponse>> orderReference(Map<String, String> body) {
        return createService(mSupportRetrofit, LettersService.class)
                .orderReference(RequestField.getSupportComplexHeader(true), body);
    }

    /**
     * Passes the user login and the answer list with no header; the reply is a String.
     */
    public Single<Response<String>> submitAnswer(String userLogin, List<AnswerData> content) {
        return createService(mMelriniaRetrofit, AuthorizationService.class)
                .submitAnswer(userLogin, content);
    }

    /**
     * Callback overload for submitting answers.
     */
    public Disposable submitAnswer(String userLogin, List<AnswerData> content, IRequestDataCallback callback) {
        Single<Response<String>> observable = submitAnswer(userLogin, content);
        Single<Response<String>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Sends the subscription map with the fixed-true complex header.
     */
    public Single<Response<BaseSupportApiResponse>> subscribePush(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .subscribePush(RequestField.getSupportComplexHeader(true), body);
    }

    /**
     * Callback overload for the push subscription.
     */
    public Disposable subscribePush(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = subscribePush(body);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * Has no header and no callback overload; the status is passed as its own argument ahead of
     * the body.
     */
    public Single<Response<ChangePushStatusResponse>> updatePushStatus(String status, Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .updatePushStatus(status, body);
    }

    /**
     * The map-body overload of the money-box creation. It takes no file part and shares its name
     * with the multipart overload above.
     */
    public Disposable createChildMoneyBox(Map<String, String> body, IRequestDataCallback callback) {
        Single<Response<BaseSupportApiResponse>> observable = createChildMoneyBox(body);
        Single<Response<BaseSupportApiResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }


    /**
     * Fixes the kind-mod header flag to true, as the multipart overload does.
     */
    private Single<Response<BaseSupportApiResponse>> createChildMoneyBox(Map<String, String> body) {
        return createService(mSupportRetrofit, SupportService.class)
                .createChildMoneyBox(RequestField.getSupportKindModHeader(true), body);
    }

    /**
     * The map-body edit; the id and isLocal follow the body, as in the multipart version.
     */
    public Disposable editChildMoneyBox(Map<String, String> body, String id, boolean isLocal, IRequestDataCallback callback) {
        Single<Response<MoneyBoxResponse>> observable = editChildMoneyBox(body, id, isLocal);
        Single<Response<MoneyBoxResponse>> subscriber = makeSingleIOMainSubscriber(observable);
        return makeRxSingleRequest(subscriber, callback);
    }

    /**
     * isLocal chooses the kind-mod header, and the id goes after the body.
     */
    private Single<Response<MoneyBoxResponse>> editChildMoneyBox(Map<String, String> body, String id, boolean isLocal) {
        return createService(mSupportRetrofit, SupportService.class)
                .editChildMoneyBox(RequestField.getSupportKindModHeader(isLocal), body, id);
    }

    /**
     * The Completable counterpart of makeSingleIOMainSubscriber: work starts on the io pool and
     * completion is delivered on the Android main thread.
     */
    public Completable makeCompletableIOMainSubscriber(Completable observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Flowable counterpart: every item, not just one, is delivered on the main thread.
     */
    public <T> Flowable<T> makeFlowableIOMainSubscriber(Flowable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maybe counterpart of the io-to-main scheduler wrapper.
     */
    public <T> Maybe<T> makeMaybeIOMainSubscriber(Maybe<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Observable counterpart, used here only by downloadPdf.
     */
    public <T> Observable<T> makeObservableIOMainSubscriber(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Tagged variant: a failure goes only to RequestDataException.unexpectedError with the tag,
     * and callback.onErrorResponse is not called, so onFinishRequest is the only signal the
     * callback gets after an error.
     */
    public <T> Disposable makeRxCompletableRequest(final Completable requestObservable, final String tag, final IRequestDataCallback callback) {
        return requestObservable.doOnSubscribe(disposable -> callback.onStartRequest())
                .doOnComplete(() -> callback.onSuccessResponse(null))
                .doOnError(e -> RequestDataException.unexpectedError(e, tag))
                .doFinally(() -> callback.onFinishRequest())
                .subscribe(() -> {}, e -> {});
    }

    /**
     * Tagged Flowable variant: onSuccessResponse runs once per emitted item, each wrapped in a new
     * Pair, and errors reach only unexpectedError with the tag.
     */
    public <T> Disposable makeRxFlowableRequest(final Flowable<T> requestObservable, final String tag, final IRequestDataCallback callback) {
        return requestObservable.doOnSubscribe(subscription -> callback.onStartRequest())
                .doOnNext(response -> callback.onSuccessResponse(new Pair<>(response)))
                .doOnError(e -> RequestDataException.unexpectedError(e, tag))
                .doFinally(() -> callback.onFinishRequest())
                .subscribe(r -> {}, e -> {});
    }

    /**
     * Tagged Maybe variant: onSuccessResponse is tied to completion without a value and is then
     * called with null.
     */
    public <T> Disposable makeRxMaybeRequest(final Maybe<T> requestObservable, final String tag, final IRequestDataCallback callback) {
        return requestObservable.doOnSubscribe(disposable -> callback.onStartRequest())
                .doOnComplete(() -> callback.onSuccessResponse(null))
                .doOnError(e -> RequestDataException.unexpectedError(e, tag))
                .doFinally(() -> callback.onFinishRequest())
                .subscribe(r -> {}, e -> {});
    }

    /**
     * Tagged Observable variant: one onSuccessResponse per item; errors are passed with the tag to
     * unexpectedError only.
     */
    public <T> Disposable makeRxObservableRequest(final Observable<T> requestObservable, final String tag, final IRequestDataCallback callback) {
        return requestObservable.doOnSubscribe(disposable -> callback.onStartRequest())
                .doOnNext(response -> callback.onSuccessResponse(new Pair<>(response)))
                .doOnError(e -> RequestDataException.unexpectedError(e, tag))
                .doFinally(() -> callback.onFinishRequest())
                .subscribe(r -> {}, e -> {});
    }

    /**
     * Tagged Single variant: success reaches the callback wrapped in a Pair, while a failure
     * reaches only unexpectedError with the tag.
     */
    public <T> Disposable makeRxSingleRequest(final Single<T> requestObservable, final String tag, final IRequestDataCallback callback) {
        return requestObservable.doOnSubscribe(disposable -> callback.onStartRequest())
                .doOnSuccess(response -> callback.onSuccessResponse(new Pair<>(response)))
                .doOnError(e -> RequestDataException.unexpectedError(e, tag))
                .doFinally(() -> callback.onFinishRequest())
                .subscribe(r -> {}, e -> {});
    }

    /**
     * Completable variant: completion calls onSuccessResponse(null), and a failure goes through
     * ErrorConsumer to onErrorResponse as a RequestDataException.
     */
    public Disposable makeRxCompletableRequest(final Completable requestObservable, final IRequestDataCallback callback) {
        return requestObservable.doOnSubscribe(disposable -> callback.onStartRequest())
                .doOnComplete(() -> callback.onSuccessResponse(null))
                .doOnError(ErrorConsumer.consume(requestDataException -> callback.onErrorResponse(requestDataException)))
                .doFinally(() -> callback.onFinishRequest())
                .subscribe(() -> {}, e -> {});
    }

    /**
     * Flowable variant: each item triggers its own onSuccessResponse, so a Flowable emitting three
     * items produces three success calls before onFinishRequest.
     */
    public <T> Disposable makeRxFlowableRequest(final Flowable<T> requestObservable, final IRequestDataCallback callback) {
        return requestObservable.doOnSubscribe(subscription -> callback.onStartRequest())
                .doOnNext(response -> callback.onSuccessResponse(new Pair<>(response)))
                .doOnError(ErrorConsumer.consume(new ErrorConsumer.OnErrorHandler() {
                    @Override
                    public void onHandleError(RequestDataException requestDataException) {
                        callback.onErrorResponse(requestDataException);
                    }
                }))
                .doFinally(() -> callback.onFinishRequest())
                .subscribe(r -> {}, e -> {});
    }

    /**
     * T is bounded by Response. Only completion without a value reaches onSuccessResponse, and it
     * passes null.
     */
    public <T extends Response> Disposable makeRxMaybeRequest(final Maybe<T> requestObservable, final IRequestDataCallback callback) {
        return requestObservable.doOnSubscribe(disposable -> callback.onStartRequest())
                .doOnComplete(() -> callback.onSuccessResponse(null))
                .doOnError(ErrorConsumer.consume(new ErrorConsumer.OnErrorHandler() {
                    @Override
                    public void onHandleError(RequestDataException requestDataException) {
                        callback.onErrorResponse(requestDataException);
                    }
                }))
                .doFinally(() -> callback.onFinishRequest())
                .subscribe(r -> {}, e -> {});
    }

    /**
     * Observable variant used by downloadPdf: one success call per emitted item, and errors are
     * converted by ErrorConsumer.
     */
    public <T> Disposable makeRxObservableRequest(final Observable<T> requestObservable, final IRequestDataCallback callback) {
        return requestObservable.doOnSubscribe(disposable -> callback.onStartRequest())
                .doOnNext(response -> callback.onSuccessResponse(new Pair<>(response)))
                .doOnError(ErrorConsumer.consume(new ErrorConsumer.OnErrorHandler() {
                    @Override
                    public void onHandleError(RequestDataException requestDataException) {
                        callback.onErrorResponse(requestDataException);
                    }
                }))
                .doFinally(() -> callback.onFinishRequest())
                .subscribe(r -> {}, e -> {});
    }

    /**
     * For the Singles built here, onStartRequest runs on the subscribing thread during this call.
     * Success or error then arrives, followed by onFinishRequest from doFinally, which also runs
     * if the Disposable is disposed first. A Retrofit Response with a non-2xx status counts as
     * success, so onSuccessResponse must check it. The empty error consumer keeps an error already
     * handled in doOnError away from RxJava's global error handler.
     */
    public <T> Disposable makeRxSingleRequest(final Single<T> requestObservable, final IRequestDataCallback callback) {
        return requestObservable.doOnSubscribe(disposable -> callback.onStartRequest())
                .doOnSuccess(response -> callback.onSuccessResponse(new Pair<>(response)))
                .doOnError(ErrorConsumer.consume(requestDataException -> callback.onErrorResponse(requestDataException)))
                .doFinally(() -> callback.onFinishRequest())
                .subscribe(r -> {}, e -> {});
    }

    /**
     * subscribeOn moves the subscription, and so the Retrofit call, to the io pool, and observeOn
     * delivers the result on the Android main thread. If this is applied more than once, the
     * subscribeOn nearest the source decides where the request runs.
     */
    public <T> Single<T> makeSingleIOMainSubscriber(Single<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like makeSingleIOMainSubscriber, but newThread starts a fresh thread for every subscription
     * instead of reusing the io pool.
     */
    public <T> Single<T> makeSingleNewThreadMainSubscriber(Single<T> observable) {
        return observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
