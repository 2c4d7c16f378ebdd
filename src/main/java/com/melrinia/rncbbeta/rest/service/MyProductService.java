/*
 * Declares the Retrofit endpoints for accounts, cards, bonus programs, credits and deposit
 * proposals, and for their statements. It also covers the document calls that create, save and
 * SMS-confirm orders such as closing an account or reporting a lost card. Every method emits a
 * Single of the full Response, so callers check the status themselves. Several document calls also
 * send an X-ApiVersion header whose value the caller supplies. Documents are addressed by a
 * docType and docId pair of path segments, which is shared by getOperationDetail, getSmsCode and
 * getConfirmSms.
 */
package com.melrinia.rncbbeta.rest.service;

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
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDetail;
import com.melrinia.rncbbeta.dataclasses.operation.CloseAccountOperation;
import com.melrinia.rncbbeta.dataclasses.operation.CloseAccountOperationContent;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.rest.response.CreateDocResponse;
import com.melrinia.rncbbeta.rest.response.ExtractResponse;
import com.melrinia.rncbbeta.rest.response.OperationDetailResponse;
import com.melrinia.rncbbeta.rest.response.SaveCloseAccountResponse;
import com.melrinia.rncbbeta.rest.response.SaveDocResponce;
import com.melrinia.rncbbeta.rest.response.SmsInfoResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MyProductService {

    @GET("prest-api/protected/accounts")
    Single<Response<List<Account>>>getAccounts(@Header("Authorization") String authorization);

    /**
     * The options map supplies the statement filters as query parameters. Account, card and bonus
     * statements all return the same ExtractResponse type.
     */
    @GET("prest-api/protected/accounts/{accountId}/statements")
    Single<Response<ExtractResponse>> getAccountOperation(@Header("Authorization")String authorization,
                                                          @Path("accountId") String id,
                                                          @QueryMap Map<String, String> options);

    @GET("prest-api/protected/cards")
    Single<Response<List<Card>>> getMyCards(@Header("Authorization")String authorization);

    @GET("prest-api/protected/cards/{cardId}/statements")
    Single<Response<ExtractResponse>> getCardOperation(@Header("Authorization")String authorization,
                                                       @Path("cardId") String id,
                                                       @QueryMap Map<String, String> options);

    @GET("prest-api/protected/bonuses")
    Single<Response<List<Bonus>>>getBonusAccount(@Header("Authorization")String authorization);

    /**
     * A bonus statement is identified by two path segments, the program id and the account number.
     * Both are URL-encoded.
     */
    @GET("prest-api/protected/bonuses/{bonusProgramId}/{accountNumber}/statements")
    Single<Response<ExtractResponse>> getBonusOperation(@Header("Authorization")String authorization,
                                                        @Path("bonusProgramId") String bonusId,
                                                        @Path("accountNumber") String number,
                                                        @QueryMap Map<String, String> params);

    /**
     * The path is under public/, but the Authorization header is still sent. If the caller passes
     * null, Retrofit omits the header.
     */
    @GET("prest-api/public/proposals/deposits/info")
    Single<Response<OpenDebit>>getProposalsInfoList(@Header("Authorization")String authorization);

    @GET("prest-api/public/proposals/deposits/{id}")
    Single<Response<OpenDebitDetail>>getProposalsDetail(@Header("Authorization")String authorization,
                                                        @Path("id") String id);

    /**
     * The docType and docId segments pick the document whose details are returned.
     */
    @GET("prest-api/protected/docs/load/{docType}/{docId}")
    Single<Response<OperationDetailResponse>> getOperationDetail(@Header("Authorization") String token,
                                                                 @Path("docType") String docType,
                                                                 @Path("docId") String docId);

    /**
     * The new name travels in the Alias body. The server answers with a Boolean in the response
     * body.
     */
    @POST("prest-api/protected/accounts/{accountId}/alias")
    Single<Response<Boolean>> accountRename(@Header("Authorization") String token,
                                            @Path("accountId") String accountId,
                                            @Body Alias alias);

    @POST("prest-api/protected/cards/{cardId}/alias")
    Single<Response<Boolean>> cardRename(@Header("Authorization") String token,
                                         @Path("cardId") String cardId,
                                         @Body Alias alias);

    @GET("prest-api/protected/credits")
    Single<Response<List<Credit>>> getCredits(@Header("Authorization") String token);

    /**
     * Retrofit binds parameters by their annotations, so putting the path before the header has no
     * effect on the request.
     */
    @GET("prest-api/protected/credits/{id}")
    Single<Response<CreditDetail>> getCreditDetail(@Path("id") String id,
                                                   @Header("Authorization") String token);

    @GET("prest-api/protected/credits/{id}/payments")
    Single<Response<List<Payment>>> getCreditPayments(@Path("id") String id,
                                                      @Header("Authorization") String token);

    @GET("prest-api/protected/file/export/printForm/credit_acquittance_schedule")
    Single<Response<ResponseBody>> getCreditGraphPdf(@Header("Authorization") String token,
                                                     @Query("creditId") String creditId);

    /**
     * This hits the same URL as getOperationWithoutFilterList. Each entry in params is added as a
     * filter in the query string.
     */
    @GET("prest-api/protected/docs")
    Single<Response<List<Operation>>> getOperationList(@Header("Authorization") String token,
                                                       @Header("X-ApiVersion") String header,
                                                       @QueryMap Map<String, String> params);

    /**
     * No query parameters are sent, so the server applies its own defaults for the list.
     */
    @GET("prest-api/protected/docs")
    Single<Response<List<Operation>>> getOperationWithoutFilterList(@Header("Authorization") String token,
                                                       @Header("X-ApiVersion") String header);

    /**
     * This fetches a new close-account document as a CloseAccountOperation. The caller fills in
     * its content and passes it to saveCloseAccountDocument.
     */
    @GET("prest-api/protected/docs/create/close_account_order")
    Single<Response<CloseAccountOperation>> createCloseAccountDocument(@Header("Authorization") String token,
                                                                       @Header("X-ApiVersion") String header);


    /**
     * The save response carries whatever the server returns for the stored document.
     */
    @POST("prest-api/protected/docs/save/close_account_order")
    Single<Response<SaveCloseAccountResponse>> saveCloseAccountDocument(@Header("Authorization") String token,
                                                                        @Header("X-ApiVersion") String header,
                                                                        @Body CloseAccountOperationContent content);

    /**
     * The SMS code the user entered goes in the SmsConfirm body. It is checked against the
     * document named by docType and docId.
     */
    @POST("prest-api/protected/docs/confirm/SMS/{docType}/{docId}")
    Single<Response<Void>> getConfirmSms(@Header("Authorization") String token,
                                         @Path("docType") String docType,
                                         @Path("docId") String docId,
                                         @Body SmsConfirm smsConfirm);

    /**
     * This GET asks the server to send an SMS code for the named document. Its Void result carries
     * only the status.
     */
    @GET("prest-api/protected/docs/send/sms/{docType}/{docId}")
    Single<Response<Void>> getSmsCode(@Header("Authorization") String token,
                                      @Path("docType") String docType,
                                      @Path("docId") String docId);

    /**
     * The lost-card order is saved from a SaveDocBody, and the call sends the caller's
     * X-ApiVersion header.
     */
    @POST("prest-api/protected/docs/save/lose_card_order")
    Single<Response<SaveDocResponce>> saveDoc(@Header("Authorization") String token,
                                              @Header("X-ApiVersion") String apiVersion,
                                              @Body SaveDocBody body);

    /**
     * This requests the SMS code for the lost-card order with the given id.
     */
    @GET("prest-api/protected/docs/send/sms/lose_card_order/{id}")
    Single<Response<CreateDocResponse>> saveDocOtp(@Path("id") String id,
                                                      @Header("Authorization") String token);

    /**
     * This POSTs the PasswordBody to the struct_payment confirmation path for the given id.
     */
    @POST("prest-api/protected/docs/confirm/SMS/struct_payment/{id}")
    Single<Response<CreateDocResponse>> saveDocOtpConfirm(@Path("id") String id,
                                                   @Header("Authorization") String token,
                                                   @Body PasswordBody body);

    /**
     * This creates a new lost-card order and returns it as a CreateDocResponse.
     */
    @GET("prest-api/protected/docs/create/lose_card_order")
    Single<Response<CreateDocResponse>> createDoc(@Header("Authorization") String token);

    /**
     * This shares its URL pattern with smsInfoActivation. Only the body type and the expected
     * response type differ, and the converter serializes each body by its declared parameter type.
     */
    @POST("prest-api/protected/docs/create/sp/{docType}")
    Single<Response<OperationDetailResponse>> getEnabled3dSecure(@Header("Authorization") String token,
                                                                 @Path("docType") String typeDoc,
                                                                 @Body MirAccept body);

    /**
     * The docType segment chooses the document kind, and the SmsInfoContent body is posted to
     * create it.
     */
    @POST("prest-api/protected/docs/create/sp/{docType}")
    Single<Response<SmsInfoResponse>> smsInfoActivation(@Path("docType") String docType,
                                                        @Header("Authorization") String token,
                                                        @Body SmsInfoContent content);
}
