/*
 * Declares the Retrofit endpoints the app calls on its support backend: informational content
 * (banners, news, offers, ATMs, FAQ, exchange rates), the subscriber profile and push settings,
 * card PIN and priority-card actions, person-to-person transfers, money requests, child-card
 * limits and money boxes. Retrofit generates the implementation at runtime, and each method maps
 * to one HTTP call whose path is resolved against the client's base URL. Every method returns a
 * Single that emits the whole Response, so a non-2xx status arrives as a normal value the caller
 * must check, while only transport or conversion failures error the Single. Most calls take a
 * caller-built header map; methods without a header parameter add no headers of their own.
 */
package com.melrinia.rncbbeta.rest.service;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.userprofile.GisSubs;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.TurBonusConfirmBody;
import com.melrinia.rncbbeta.rest.response.AppInfoResponse;
import com.melrinia.rncbbeta.rest.response.AtmListResponse;
import com.melrinia.rncbbeta.rest.response.AtmResponse;
import com.melrinia.rncbbeta.rest.response.BankOffersResponse;
import com.melrinia.rncbbeta.rest.response.BboListResponse;
import com.melrinia.rncbbeta.rest.response.BindingResponse;
import com.melrinia.rncbbeta.rest.response.ChangePinCheckBody;
import com.melrinia.rncbbeta.rest.response.ChangePinCheckResponse;
import com.melrinia.rncbbeta.rest.response.ChangePinResponse;
import com.melrinia.rncbbeta.rest.response.ChangePushStatusResponse;
import com.melrinia.rncbbeta.rest.response.DebitListResponse;
import com.melrinia.rncbbeta.rest.response.ExchangeResponse;
import com.melrinia.rncbbeta.rest.response.FaqCategoriesResponse;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.rest.response.FavoriteProviderResponse;
import com.melrinia.rncbbeta.rest.response.InformationalBannerResponse;
import com.melrinia.rncbbeta.rest.response.InsuranceResponce;
import com.melrinia.rncbbeta.rest.response.KindCardLimitsResponse;
import com.melrinia.rncbbeta.rest.response.KindCardStatementResponse;
import com.melrinia.rncbbeta.rest.response.LegalSupportResponse;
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
import com.melrinia.rncbbeta.rest.response.PaymentCategoriesResponse;
import com.melrinia.rncbbeta.rest.response.PriorityCardResponce;
import com.melrinia.rncbbeta.rest.response.PublicNotificationResponse;
import com.melrinia.rncbbeta.rest.response.PushSettingsResponse;
import com.melrinia.rncbbeta.rest.response.RequestMoneyDetailResponse;
import com.melrinia.rncbbeta.rest.response.RequestMoneyResponse;
import com.melrinia.rncbbeta.rest.response.SupportOtpBody;
import com.melrinia.rncbbeta.rest.response.SupportToutBonusConfirmResponce;
import com.melrinia.rncbbeta.rest.response.TaxRecoupmentResponse;
import com.melrinia.rncbbeta.rest.response.UserProfileSupportResponse;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SupportService {

    /**
     * Headers are copied from the caller's map as given; Retrofit throws on a null map or a null
     * key or value, so pass an empty map when no extra headers are needed.
     */
    @GET("api_v2/informational/banner")
    Single<Response<InformationalBannerResponse>> getInformationalBanner(@HeaderMap Map<String, String> headers);

    /**
     * Form-encoded POST: each FieldMap entry becomes one name=value pair of the body, and Retrofit
     * rejects a null map or a null key or value with an exception.
     */
    @FormUrlEncoded
    @POST("api_v2/functionality/bbo")
    Single<Response<BboListResponse>> getBboList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Sent with no headers or parameters, as are the bank offers, deposits, news, rates and FAQ
     * category lists below.
     */
    @GET("api_v2/informational/insurance")
    Single<Response<InsuranceResponce>> getInsurance();

    @GET("api_v2/informational/bank-offers")
    Single<Response<BankOffersResponse>> getBankOffers();

    /**
     * Reads the profile from the same path that the three POST variants below write to; they
     * differ only in how the body is encoded.
     */
    @GET("api_v2/user/subscribe/profile")
    Single<Response<UserProfileSupportResponse>> getUserProfileSupport(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("api_v2/user/subscribe/binding")
    Single<Response<BindingResponse>> binding(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Sends only the image part; the Part carries its own form name and file name, set by the code
     * that builds it, and a null part is skipped by Retrofit.
     */
    @Multipart
    @POST("api_v2/user/subscribe/profile")
    Single<Response<UserProfileSupportResponse>> setUserProfileSupportAvatar(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part file);

    /**
     * Adds the subscription data as a second multipart part named body, serialized by the
     * registered converter, next to the image part.
     */
    @Multipart
    @POST("api_v2/user/subscribe/profile")
    Single<Response<UserProfileSupportResponse>> setUserProfileSupportFull(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part file, @Part("body") GisSubs body);

    /**
     * Non-multipart variant: the whole GisSubs object is the request body, encoded by the
     * converter, with no file part.
     */
    @POST("api_v2/user/subscribe/profile")
    Single<Response<UserProfileSupportResponse>> setUserProfileSupportSubscriptions(@HeaderMap Map<String, String> headers, @Body GisSubs body);

    /**
     * Issued as a multipart POST to the avatar sub-path rather than as a DELETE, so it still takes
     * a file part.
     */
    @Multipart
    @POST("api_v2/user/subscribe/profile/avatar")
    Single<Response<UserProfileSupportResponse>> deleteUserProfileSupportAvatar(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part file);

    /**
     * Same atms URL as getAtmList; the two differ only in the type the response body is parsed
     * into.
     */
    @GET("api_v2/informational/atms")
    Single<Response<AtmResponse>> getNearestAtm (@QueryMap Map<String, String> params);

    /**
     * Retrofit leaves out a null device-id header or a null client_version query value rather than
     * sending an empty one.
     */
    @GET("api_v2/functionality/appInfo")
    Single<Response<AppInfoResponse>> getAppInfo (@Header("device-id") String deviceId,
                                                  @Query("client_version") String version);
    @GET("api_v2/informational/deposits")
    Single<Response<DebitListResponse>> getDebitList();

    /**
     * The tag is percent-encoded into the path segment, so characters such as spaces cannot break
     * the URL.
     */
    @GET("api_v2/informational/help/{page_tag}")
    Single<Response<FaqPageResponse>> getFaqPage(@Path("page_tag") String tag);

    @GET("api_v2/informational/help")
    Single<Response<FaqCategoriesResponse>> getFaqCategories();

    /**
     * Carries no header parameter, so the message goes out with only the form fields in the map.
     */
    @FormUrlEncoded
    @POST("api_v2/functionality/message")
    Single<Response<BaseSupportApiResponse>> sendBankMessage(@FieldMap Map<String, String> params);

    /**
     * Combines caller headers with filter values from the query map; each map entry becomes one
     * query parameter.
     */
    @GET("api_v2/informational/products")
    Single<Response<OfferResponse>> getOffers(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("api_v2/informational/products/{id}")
    Single<Response<OfferDetailResponse>> getDetailOffer(@Path("id") String id);

    @GET("api_v2/informational/news")
    Single<Response<NewsResponse>> getNews();

    @GET("api_v2/informational/news/{id}")
    Single<Response<NewsDetailResponse>> getDetailNews(@Path("id") String id);

    @GET("api_v2/informational/notifications/personal")
    Single<Response<PublicNotificationResponse>> getPubNotification(@HeaderMap Map<String, String> headers);

    @GET("api_v2/informational/atms")
    Single<Response<AtmListResponse>> getAtmList(@QueryMap Map<String, String> params);

    @GET("api_v2/informational/notifications/{id}")
    Single<Response<NotificationDetailResponse>> getDetailEvent(@Path("id") String id);

    @GET("api_v2/informational/courses")
    Single<Response<ExchangeResponse>> getExchange();

    @GET("api_v2/informational/tax-deduction")
    Single<Response<TaxRecoupmentResponse>> getTaxRecoupmentList();

    @GET("api_v2/informational/legalSupport")
    Single<Response<LegalSupportResponse>> getLegalSupportList();

    @GET("api_v2/user/subscribe/settings")
    Single<Response<PushSettingsResponse>> getPushSettings(@HeaderMap Map<String, String> headers);

    /**
     * version is a primitive int and so always appears in the query; platform is dropped when
     * null.
     */
    @GET("api_v2/informational/onbording")
    Single<Response<OnBoardingResponse>> getOnBoard(@Query("version") int version, @Query("platform") String platform);

    /**
     * Posts to the same p2p/history path that getMoneySendOperationList reads with GET.
     */
    @FormUrlEncoded
    @POST("api_v2/informational/p2p/history")
    Single<Response<BaseSupportApiResponse>> saveOperation(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api_v2/user/subscribe")
    Single<Response<BaseSupportApiResponse>> subscribePush(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);

    /**
     * Same response type as getExtraNotificationsPayment, which fetches from a URL given at call
     * time instead of this fixed path.
     */
    @GET("api_v2/functionality/notifications")
    Single<Response<NotificationPaymentSupportRespose>> getPaymentNotifications(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("api_v2/functionality/card/priority")
    Single<Response<PriorityCardResponce>> getPriorityCard(@HeaderMap Map<String, String> headers);

    /**
     * The long is sent as its decimal text, for example 42 becomes card_id=42 in the form body.
     */
    @FormUrlEncoded
    @POST("api_v2/functionality/card/priority")
    Single<Response<PriorityCardResponce>> setPriorityCard(@HeaderMap Map<String, String> headers, @Field("card_id") long id);

    /**
     * Same path as the GET and POST above; only the DELETE verb tells them apart.
     */
    @DELETE("api_v2/functionality/card/priority")
    Single<Response<PriorityCardResponce>> deletePriorityCard(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("api_v2/functionality/crm/feedback/set")
    Single<Response<BaseSupportApiResponse>> setCrmFeedback(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @GET
    Single<Response<NotificationPaymentSupportRespose>> getExtraNotificationsPayment(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * Takes no header map; the notification id goes in the path and the new status data in the
     * form fields.
     */
    @FormUrlEncoded
    @POST("api_v2/functionality/notifications/{id}/setStatus")
    Single<Response<ChangePushStatusResponse>> updatePushStatus(@Path("id") String id, @FieldMap Map<String, String> params);

    /**
     * The OTP request is serialized as a JSON body by the converter and sent without caller
     * headers.
     */
    @POST("api_v2/functionality/otp")
    Single<Response<BaseSupportApiResponse>> sendSupportOtp(@Body SupportOtpBody body);

    @FormUrlEncoded
    @POST("api_v2/functionality/card/pinSet")
    Single<Response<ChangePinResponse>> changePin(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    /**
     * Unlike changePin, which posts form fields, the check sends a typed JSON body.
     */
    @POST("api_v2/functionality/card/pinSetCheck")
    Single<Response<ChangePinCheckResponse>> changePinCheck(@HeaderMap Map<String, String> headers, @Body ChangePinCheckBody body);

    @DELETE("api_v2/functionality/notifications/{id}")
    Single<Response<NotificationPaymentDeleteResponce>> deletePaymentNotification(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("api_v2/informational/payment/categories")
    Single<Response<PaymentCategoriesResponse>> getPaymentCategoriesSupport(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("api_v2/functionality/p2p/card/save")
    Single<Response<MoneySendNewFormPaymentResponse>> saveRecipient(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    /**
     * Posts without a header map, unlike the recipient and formPayment calls around it.
     */
    @FormUrlEncoded
    @POST("api_v2/functionality/p2p/payment/continuePayment")
    Single<Response<MoneySendNewFormPaymentResponse>> continuePayment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api_v2/functionality/p2p/card/delete")
    Single<Response<MoneySendNewFormPaymentResponse>> deleteRecipient(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api_v2/functionality/p2p/card/getList")
    Single<Response<MoneySendNewFormPaymentResponse>> getRecipientList(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    /**
     * formPayment, moneySendConfirmOtp and moneySendOtp all post to this same URL; the requests
     * differ only in the fields the caller puts in the map, and only moneySendOtp parses the reply
     * as MoneySendNewOtpResponse.
     */
    @FormUrlEncoded
    @POST("api_v2/functionality/p2p/payment/formPayment")
    Single<Response<MoneySendNewFormPaymentResponse>> formPayment(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api_v2/functionality/p2p/payment/formPayment")
    Single<Response<MoneySendNewFormPaymentResponse>> moneySendConfirmOtp(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api_v2/functionality/p2p/payment/formPayment")
    Single<Response<MoneySendNewOtpResponse>> moneySendOtp(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    @GET("api_v2/informational/p2p/banks")
    Single<Response<MoneySendNewBanksResponse>> getBanksBins();

    @GET("api_v2/informational/p2p/info")
    Single<Response<MoneySendNewInfoResponse>> getMoneySendInfo();

    /**
     * The query map supplies the filters or paging for the history list; the matching POST at
     * saveOperation writes to it.
     */
    @GET("api_v2/informational/p2p/history")
    Single<Response<MoneySendNewOperationResponse>> getMoneySendOperationList(@HeaderMap Map<String, String> headers,@QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST("api_v2/functionality/childrenCard/register")
    Single<Response<BaseSupportApiResponse>> registerKindCard(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api_v2/functionality/requestFunds")
    Single<Response<BaseSupportApiResponse>> requestFunds(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    /**
     * Outgoing and incoming lists share the type query parameter but use different paths,
     * requestFunds versus requestFunds/forMe.
     */
    @GET("api_v2/functionality/requestFunds")
    Single<Response<RequestMoneyResponse>> getRequestMoneyOutputList(@HeaderMap Map<String, String> headers,@Query("type") String type);

    @GET("api_v2/functionality/requestFunds/forMe")
    Single<Response<RequestMoneyResponse>> getRequestMoneyInputList(@HeaderMap Map<String, String> headers,@Query("type") String type);

    @GET("api_v2/functionality/requestFunds/{id}")
    Single<Response<RequestMoneyDetailResponse>> getRequestMoneyDetail(@HeaderMap Map<String, String> headers,@Path("id") String id);

    @DELETE("api_v2/functionality/requestFunds/{id}")
    Single<Response<BaseSupportApiResponse>> deleteRequestMoney(@HeaderMap Map<String, String> headers,@Path("id") String id);

    /**
     * A POST with no body or fields; the request carries only the headers and the id in the path.
     */
    @POST("api_v2/functionality/requestFunds/{id}/rejected")
    Single<Response<BaseSupportApiResponse>> rejectRequestMoney(@HeaderMap Map<String, String> headers,@Path("id") String id);

    /**
     * Statement and the limit calls below all post form fields to childrenCard paths; only
     * statement and limits return typed data, the others a base response.
     */
    @FormUrlEncoded
    @POST("api_v2/functionality/childrenCard/statement")
    Single<Response<KindCardStatementResponse>> getKindCardStatement(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api_v2/functionality/childrenCard/limits")
    Single<Response<KindCardLimitsResponse>> getKindCardLimits(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api_v2/functionality/childrenCard/limits/set")
    Single<Response<BaseSupportApiResponse>> setKindCardLimits(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api_v2/functionality/childrenCard/limits/reset")
    Single<Response<BaseSupportApiResponse>> resetKindCardLimits(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api_v2/functionality/childrenCard/limits/blocked")
    Single<Response<BaseSupportApiResponse>> blockedKindCardLimits(@HeaderMap Map<String, String> headers,@FieldMap Map<String, String> params);

    /**
     * The child's own list has no id in the path, while getMoneyBoxListParent selects the child
     * through child_eid.
     */
    @GET("api_v2/children/kopilka")
    Single<Response<MoneyBoxListResponse>> getMoneyBoxListChild(@HeaderMap Map<String, String> headers);

    /**
     * Uses the prest-api/public prefix instead of api_v2, sends no headers, and the body is
     * converted straight to a Long.
     */
    @GET("prest-api/public/current_time")
    Single<Response<Long>> getServerTime ();

    @DELETE("api_v2/children/kopilka/{id}")
    Single<Response<BaseSupportApiResponse>> deleteMoneyBoxListChild(@HeaderMap Map<String, String> headers,@Path("id") String id);

    @GET("api_v2/children/{child_eid}/kopilka")
    Single<Response<MoneyBoxListResponse>> getMoneyBoxListParent(@HeaderMap Map<String, String> headers,@Path("child_eid") String id);

    /**
     * Multipart overload: text fields go as RequestBody parts keyed by name beside the image part;
     * a null file part is skipped by Retrofit.
     */
    @Multipart
    @POST("api_v2/children/kopilka")
    Single<Response<BaseSupportApiResponse>> createChildMoneyBox(@HeaderMap Map<String, String> headers,
                                                                @PartMap Map<String, RequestBody> params,
                                                                @Part MultipartBody.Part file);
    /**
     * Form-encoded overload on the same path, for creating a money box without any file part.
     */
    @FormUrlEncoded
    @POST("api_v2/children/kopilka")
    Single<Response<BaseSupportApiResponse>> createChildMoneyBox(@HeaderMap Map<String, String> headers,
                                                                 @FieldMap Map<String, String> params);

    /**
     * The id is the last parameter here but still fills the path; text fields and the image travel
     * as multipart parts.
     */
    @Multipart
    @POST("api_v2/children/kopilka/{id}")
    Single<Response<MoneyBoxResponse>> editChildMoneyBox(@HeaderMap Map<String, String> headers,
                                                               @PartMap Map<String, RequestBody> params,
                                                               @Part MultipartBody.Part file,
                                                                @Path("id") String id);

    /**
     * Form-encoded edit on the same path, with no file part.
     */
    @FormUrlEncoded
    @POST("api_v2/children/kopilka/{id}")
    Single<Response<MoneyBoxResponse>> editChildMoneyBox(@HeaderMap Map<String, String> headers,
                                                               @FieldMap Map<String, String> params,
                                                               @Path("id") String id);

    /**
     * The confirmation is sent as a JSON body with no caller headers.
     */
    @POST("api_v2/functionality/turBonus/client")
    Single<Response<SupportToutBonusConfirmResponce>> confirmTurBonus(
            @Body TurBonusConfirmBody body
    );

    /**
     * The issue request takes caller headers and form fields and is parsed into
     * OpenVirtualCardResponse.
     */
    @FormUrlEncoded
    @POST("api_v2/functionality/card/virtual/issueCard")
    Single<Response<OpenVirtualCardResponse>> openVirtualCard(
            @HeaderMap Map<String, String> headers,
            @FieldMap Map<String, String> params
    );

    @GET("api_v2/functionality/providers")
    Single<Response<FavoriteProviderResponse>> getFavoriteProviderList(@HeaderMap Map<String, String> headers);
}
