/*
 * Describes, through Retrofit annotations, the HTTP calls for browsing payment recipients and for
 * creating, checking, saving, confirming and exporting payment documents, along with gmp
 * subscriptions and sbp transfers; Retrofit builds the implementation at runtime. Each method
 * returns a cold RxJava Single, which sends its request only when subscribed and sends it again on
 * every resubscription. Because results are wrapped in Response, HTTP error statuses arrive as a
 * Response to check with isSuccessful and code, and the Single errors only on network or
 * conversion failures. Most calls take the Authorization value as one header argument, while the
 * sbp calls take a whole header map that must carry it. Many document calls share paths keyed by a
 * docType string and a docId, so one URL can serve several typed methods.
 */
package com.melrinia.rncbbeta.rest.service;

import com.melrinia.rncbbeta.dataclasses.gmp.AddSubscriptionContent;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitContent;
import com.melrinia.rncbbeta.dataclasses.operation.CreditRepaymentOperation;
import com.melrinia.rncbbeta.dataclasses.operation.CreditRepaymentOperationContent;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentContent;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.qr.BarcodeProvider;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpBankObject;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpConfirmDefaultBank;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.dataclasses.transfer.CrossObject;
import com.melrinia.rncbbeta.dataclasses.transfer.RurTransferContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferContent;
import com.melrinia.rncbbeta.rest.response.BicExtraInfoResponse;
import com.melrinia.rncbbeta.rest.response.ChargeResponse;
import com.melrinia.rncbbeta.rest.response.CreateDocResponse;
import com.melrinia.rncbbeta.rest.response.GmpBillDetailResponse;
import com.melrinia.rncbbeta.rest.response.RtcpBankDataResponse;
import com.melrinia.rncbbeta.rest.response.SaveClientTransferDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SaveCreditRepaymentResponse;
import com.melrinia.rncbbeta.rest.response.SaveOpenDebitDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SavePaymentDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SaveTransferDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SbpRequestResponse;
import com.melrinia.rncbbeta.rest.response.SbpSaveResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL and keeps
 * any path prefix that URL already has.
 */
public interface PaymentService {

    /**
     * The path is under public, yet an Authorization header is still sent; Retrofit leaves out a
     * header whose value is null.
     */
    @GET("prest-api/public/menu/barcode")
    Single<Response<List<BarcodeProvider>>> getBarcodeProviderList(@Header("Authorization") String SsuToken);

    //START OF GET PAYMENT PROVIDERS
    @GET("prest-api/protected/structpayment/categories")
    Single<Response<List<PaymentCategory>>> getPaymentCategoryList(@Header("Authorization") String SsuToken);

    /**
     * Retrofit percent-encodes categoryName, so the value stays one path segment; for example, "a
     * b/c" is sent as a%20b%2Fc.
     */
    @GET("prest-api/protected/structpayment/categories/{categoryName}")
    Single<Response<List<PaymentProvider>>> getPaymentProviderList(@Header("Authorization") String SsuToken,
                                                                   @Path("categoryName") String categoryName);

    /**
     * With encoded = true, recipientName is inserted exactly as given, so the caller must do any
     * escaping; "x/y" becomes recipients/x/y, not recipients/x%2Fy. Unlike its neighbours, this
     * method takes the token as its second argument.
     */
    @GET("prest-api/protected/structpayment/recipients/{recipientName}")
    Single<Response<PaymentProvider>> getProviderByRecipientNameAndCategory(@Path(value = "recipientName", encoded = true) String recipientName,
                                                                            @Header("Authorization") String authorization);

    /**
     * This is the recipient lookup under the insur segment with default encoding, so the whole
     * name is escaped into a single segment.
     */
    @GET("prest-api/protected/structpayment/recipients/insur/{recipientName}")
    Single<Response<PaymentProvider>> getProviderByRecipientName(@Path("recipientName") String recipientName,
                                                                 @Header("Authorization") String authorization);

    /**
     * The query value is encoded into the query string, and a null query drops the parameter
     * instead of sending it empty.
     */
    @GET("prest-api/protected/structpayment/recipients/search")
    Single<Response<List<PaymentProvider>>> searchPaymentProvider(@Header("Authorization") String SsuToken,
                                                                  @Query("query") String query);

    /**
     * Each of the two path values is escaped on its own, so each stays exactly one segment.
     */
    @GET("prest-api/protected/structpayment/recipients/{categoryName}/{recipientName}/fields")
    Single<Response<List<ProviderField>>> getPaymentProviderFields(@Header("Authorization") String SsuToken,
                                                                   @Path("categoryName") String categoryName,
                                                                   @Path("recipientName") String recipientName);


    /**
     * Path values may not be null; a null id makes the Single fail with IllegalArgumentException
     * instead of sending a request.
     */
    @GET("prest-api/protected/structpayment/recipients/{cat_id}/{rcpt_id}")
    Single<Response<PaymentProvider>> getPaymentProvider(@Header("Authorization") String SsuToken,
                                                         @Path("cat_id") String categoryId,
                                                         @Path("rcpt_id") String recipientId);
//END OF GET PAYMENT PROVIDERS

//START OF SAVE DOCUMENTS FUNCTIONS
    @POST("prest-api/protected/docs/save/{docType}")
    Single<Response<SaveClientTransferDocumentResponse>> saveClientTransferDocument(@Header("Authorization")
                                                                                            String authorization,
                                                                                            @Header("X-ApiVersion")
                                                                                            String xApiVersion,
                                                                                            @Path("docType") String docType,
                                                                                            @Body TransferClientContent payment);


    /**
     * This method shares save/{docType} with the other save methods, and the reply is parsed into
     * SaveCreditRepaymentResponse whatever docType is sent, so the response type depends only on
     * which method is called.
     */
    @POST("prest-api/protected/docs/save/{docType}")
    Single<Response<SaveCreditRepaymentResponse>> saveCreditRepayment(@Header("Authorization")
                                                                                            String authorization,
                                                                                            @Header("X-ApiVersion")
                                                                                            String xApiVersion,
                                                                                            @Path("docType") String docType,
                                                                                            @Body CreditRepaymentOperationContent operation);

    /**
     * X-ApiVersion is sent next to Authorization, and like it, a null value leaves that header
     * off.
     */
    @POST("prest-api/protected/docs/save/{docType}")
    Single<Response<SaveOpenDebitDocumentResponse>> saveOpenDebitDocument(@Header("Authorization")
                                                                          String authorization,
                                                                          @Header("X-ApiVersion")
                                                                          String xApiVersion,
                                                                          @Path("docType") String docType,
                                                                          @Body OpenDebitContent operation);

    /**
     * The configured converter serializes the body; a null body makes the call fail with
     * IllegalArgumentException instead of posting nothing.
     */
    @POST("prest-api/protected/docs/save/{docType}")
    Single<Response<SavePaymentDocumentResponse>> savePaymentDocument(@Header("Authorization")
                                                                      String authorization,
                                                                      @Header("X-ApiVersion")
                                                                              String xApiVersion,
                                                                      @Path("docType") String docType,
                                                                      @Body PaymentContent payment);


    /**
     * This method differs from the other save calls only in its body and reply types; the path,
     * headers and HTTP method are the same.
     */
    @POST("prest-api/protected/docs/save/{docType}")
    Single<Response<SaveRurTransferDocumentResponse>> saveRurTransferDocument(@Header("Authorization")
                                                                                            String authorization,
                                                                                            @Header("X-ApiVersion")
                                                                                            String xApiVersion,
                                                                                            @Path("docType") String docType,
                                                                                            @Body RurTransferContent payment);



    /**
     * The arguments follow the same order as the other save methods: token, version, docType, then
     * body.
     */
    @POST("prest-api/protected/docs/save/{docType}")
    Single<Response<SaveTransferDocumentResponse>> saveTransferDocument(@Header("Authorization") String authorization,
                                                                                      @Header("X-ApiVersion")
                                                                                              String xApiVersion,
                                                                                      @Path("docType") String docType,
                                                                                      @Body TransferContent payment);
//END OF SAVE DOCUMENTS FUNCTIONS

    @GET("prest-api/public/rates/cross/401")
    Single<Response<List<CrossObject>>> getCrossData();

    /**
     * Both confirmType and docType fill path segments. The SMS code travels in the body, and a
     * Void reply leaves body() null, so success can be read only from the status.
     */
    @POST("prest-api/protected/docs/confirm/{confirm_type}/{docType}/{docId}")
    Single<Response<Void>> confirmPaymentSms(@Header("Authorization") String authorization,
                                             @Path("confirm_type") String confirmType,
                                             @Path("docType") String docType,
                                             @Path("docId") String docId,
                                             @Body PaymentSmsCode code);

    /**
     * The call posts a PaymentContent and gets a PaymentContent back, so the reply can stand in
     * for the object that was sent. initField is a query parameter and is dropped when null.
     */
    @POST("prest-api/protected/docs/check/{docType}")
    Single<Response<PaymentContent>> checkPaymentField(@Header("Authorization") String authorization,
                                                       @Path("docType") String docType,
                                                       @Query("initField") String initField,
                                                       @Body PaymentContent payment);


    /**
     * This is the same check endpoint as checkPaymentField, but the body and reply are typed as
     * TransferClientContent.
     */
    @POST("prest-api/protected/docs/check/{docType}")
    Single<Response<TransferClientContent>> checkUser(@Header("Authorization") String authorization,
                                                      @Path("docType") String docType,
                                                      @Query("initField") String initField,
                                                      @Body TransferClientContent payment);

    /**
     * This GET has an effect on the server. Because the Single is cold, each retry or
     * resubscription sends the request again.
     */
    @GET("prest-api/protected/docs/send/sms/{docType}/{docId}")
    Single<Response<Void>> sendPaymentSms(@Header("Authorization") String authorization,
                                          @Path("docType") String docType,
                                          @Path("docId") String docId);

    /**
     * The reply is parsed as the general Operation type; createCreditRepayment calls the same URL
     * but reads the reply as CreditRepaymentOperation.
     */
    @GET("prest-api/protected/docs/create/{docType}")
    Single<Response<Operation>> createPaymentDocument(@Header("Authorization") String authorization,
                                                      @Path("docType") String docType);

    @GET("prest-api/protected/docs/create/{docType}")
    Single<Response<CreditRepaymentOperation>> createCreditRepayment(@Header("Authorization") String authorization,
                                                                     @Path("docType") String docType);


    @GET("prest-api/protected/file/export/{docType}/{docId}")
    Single<Response<ResponseBody>> getOperationPdf(@Header("Authorization") String authorization,
                                                   @Path("docType") String docType,
                                                   @Path("docId") String docId);

    /**
     * This calls the same URL as getRcptBankData but with encoded = true, so the bic is inserted
     * as given. A slash in the value adds a path segment here, while getRcptBankData would send it
     * as %2F.
     */
    @GET("prest-api/protected/docs/bank/{BANK_BIC}")
    Single<Response<BicExtraInfoResponse>> getBicExtraInfo(@Header("Authorization") String authorization,
                                                @Path(value = "BANK_BIC", encoded = true) String bic);

    /**
     * Default encoding applies, so the bic always stays a single escaped segment, and the reply is
     * parsed as RtcpBankDataResponse.
     */
    @GET("prest-api/protected/docs/bank/{BANK_BIC}")
    Single<Response<RtcpBankDataResponse>> getRcptBankData(@Header("Authorization") String authorization,
                                                            @Path("BANK_BIC") String bic);

    /**
     * The subscription details go in the body, and a null body fails the call instead of posting
     * empty.
     */
    @POST("prest-api/protected/gmp/subscribe/{docId}")
    Single<Response<Void>> addSubscription(@Header("Authorization") String authorization,
                                           @Path("docId") String docId,
                                           @Body AddSubscriptionContent addSubscriptionContent);


    /**
     * The unsubscribe is sent as a GET, and with a Void reply only the status code tells whether
     * it worked.
     */
    @GET("prest-api/protected/gmp/unsubscribe/{docId}")
    Single<Response<Void>> deleteSubscription(@Header("Authorization") String authorization,
                                  @Path("docId") String docId);

    /**
     * The converter reads the whole body as one Integer; a body that cannot be parsed that way
     * makes the Single error instead of emitting.
     */
    @GET("prest-api/protected/gmp/subscriptions/count")
    Single<Response<Integer>> getSubscriptionsCount(@Header("Authorization") String authorization);

    /**
     * Both gmpId and billNum are escaped into separate path segments, and neither may be null.
     */
    @GET("prest-api/protected/gmp/subscriptions/{gmpId}/{billNum}")
    Single<Response<GmpBillDetailResponse>> getBillDetail(@Header("Authorization") String authorization,
                                                          @Path("gmpId") String gmpId,
                                                          @Path("billNum") String billNum);

    /**
     * Each map entry becomes a query parameter; a null key or value fails the call, so an absent
     * filter has to be left out of the map, not mapped to null.
     */
    @GET("prest-api/protected/gmp/charges/v20")
    Single<Response<ChargeResponse>> getCharges(@Header("Authorization") String authorization,
                                 @QueryMap Map<String, String> params);

    /**
     * The reply is declared as the concrete ArrayList type, so the converter must produce an
     * ArrayList and not just any List.
     */
    @GET("prest-api/protected/gmp/subscriptions")
    Single<Response<ArrayList<GmpSubscription>>> getSubscriptionsList(@Header("Authorization") String authorization);

    /**
     * uin is sent as a query parameter, and the server's answer is parsed into a single Boolean.
     */
    @GET("prest-api/protected/gmp/check_uin")
    Single<Response<Boolean>> checkUin(@Header("Authorization") String authorization,
                            @Query("uin") String uin);

    /**
     * docType is fixed as sbp_transfer in the path, and the reply is read as CreateDocResponse,
     * not Operation.
     */
    @GET("prest-api/protected/docs/create/sbp_transfer")
    Single<Response<CreateDocResponse>> createSbpDoc(@Header("Authorization") String authorization);


    /**
     * The header map replaces the single Authorization argument, and Retrofit adds each entry as a
     * header, rejecting a null map, key or value. The request and the reply are both
     * SbpRequestContent, so one reply can be posted as the next request.
     */
    @POST("prest-api/protected/sbp/next")
    Single<Response<SbpRequestContent>> sbpNext(@HeaderMap Map<String, String> headers,
                                   @Body SbpRequestContent sbpRequestContent);
    /**
     * This GET has no body and a Void reply, so the outcome comes from the status code alone.
     */
    @GET("prest-api/protected/sbp/code")
    Single<Response<Void>> sbpSetDefaultBank(@HeaderMap Map<String, String> headers);

    /**
     * The server's answer is parsed into one Boolean, so a non-boolean body makes the Single
     * error.
     */
    @GET("prest-api/protected/sbp/is_default_bank")
    Single<Response<Boolean>> sbpIsDefaultBank(@HeaderMap Map<String, String> headers);

    @GET("prest-api/public/resources/spb/logo/{id}")
    Single<Response<ResponseBody>> sbpBankLogo(@HeaderMap Map<String, String> headers,
                                @Path("id") String bankId);

    /**
     * ignoreWarning is sent as a query parameter and left out when null, and the save path fixes
     * the document type as sbp_transfer.
     */
    @POST("prest-api/protected/docs/save/sbp_transfer")
    Single<Response<SbpSaveResponse>> sbpSave(@HeaderMap Map<String, String> headers,
                                @Query("ignoreWarning") String ignoreWarning,
                                @Body SbpRequestContent sbpRequestContent);

    /**
     * This works like sendPaymentSms but with the document type fixed in the path, so only docId
     * varies.
     */
    @GET("prest-api/protected/docs/send/sms/sbp_transfer/{docId}")
    Single<Response<Void>> sbpSms(@HeaderMap Map<String, String> headers,
                                  @Path("docId") String docId);

    /**
     * The document type is fixed as sbp_transfer while confirm_type still changes the path, and
     * the code is sent in the body as in confirmPaymentSms.
     */
    @POST("prest-api/protected/docs/confirm/{confirm_type}/sbp_transfer/{docId}")
    Single<Response<Void>> sbpConfirm(@HeaderMap Map<String, String> headers,
                                      @Path("confirm_type") String confirm_type,
                                      @Path("docId") String docId,
                                       @Body PaymentSmsCode code);

    /**
     * The needUpdateBank query parameter takes the value of sbpner and is left out when sbpner is
     * null.
     */
    @POST("prest-api/protected/sbp/request")
    Single<Response<SbpRequestResponse>> sbpRequest(@HeaderMap Map<String, String> headers,
                                    @Query("needUpdateBank")String sbpner,
                                    @Body SbpRequestContent sbpRequestContent);


    /**
     * The reply body is parsed into the list of SbpBankObject entries, and any headers needed come
     * only from the map.
     */
    @GET("prest-api/protected/sbp/banks")
    Single<Response<List<SbpBankObject>>> sbpBanks(@HeaderMap Map<String, String> headers);

    /**
     * The choice is sent as an SbpConfirmDefaultBank body; a Void reply means only the status code
     * reports whether it was accepted.
     */
    @POST("prest-api/protected/sbp/confirm")
    Single<Response<Void>> sbpConfirmDefaultBank(@HeaderMap Map<String, String> headers,
                                                 @Body SbpConfirmDefaultBank sbpConfirmDefaultBank);
}
