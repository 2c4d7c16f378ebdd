/*
 * Declares the Retrofit endpoints for login, one-time codes, token issue and revocation,
 * registration, attached devices and password changes. Each method returns an RxJava Single that
 * emits the whole Response, so HTTP error statuses arrive as values the caller must inspect, while
 * network failures arrive through onError. Protected calls take the complete Authorization header
 * value from the caller. The registration calls are tied together by a session id that is sent as
 * a path segment.
 */
package com.melrinia.rncbbeta.rest.service;

import com.melrinia.rncbbeta.dataclasses.auth.AccessToken;
import com.melrinia.rncbbeta.dataclasses.auth.AnswerData;
import com.melrinia.rncbbeta.dataclasses.auth.Credential;
import com.melrinia.rncbbeta.dataclasses.auth.RegistrationData;
import com.melrinia.rncbbeta.dataclasses.auth.SignUpType;
import com.melrinia.rncbbeta.dataclasses.settings.AttachDevice;
import com.melrinia.rncbbeta.dataclasses.settings.ChangePasswordObject;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.rest.response.LoginResponse;
import com.melrinia.rncbbeta.rest.response.OtpResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AuthorizationService {

    /**
     * The password object is serialized by the Retrofit instance's converter. The Void result
     * means only the status code and headers carry meaning.
     */
    @POST("prest-api/protected/change_pass")
    Single<Response<Void>> changePassword(@Header("Authorization") String token,
                                          @Body ChangePasswordObject passwordObject);

    /**
     * Each map entry becomes one form field. Retrofit rejects a null key or value in a FieldMap
     * with an IllegalArgumentException before any request is sent.
     */
    @FormUrlEncoded
    @POST("auth-client/mobile/login")
    Single<Response<LoginResponse>>login(@FieldMap Map<String, String> loginPair);

    @FormUrlEncoded
    @POST("auth-client/mobile/resend")
    Single<Response<LoginResponse>> resendOtp(@FieldMap Map<String, String> loginPair);

    @FormUrlEncoded
    @POST("auth-client/mobile/otp")
    Single<Response<OtpResponse>> otp(@FieldMap Map<String, String> otpPair);

    /**
     * This hits the same URL as refreshToken, and both return an AccessToken. What the server does
     * depends only on the form fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("auth-client/token")
    Single<Response<AccessToken>> signIn(@FieldMap Map<String, String> signInPair);

    /**
     * This call needs both the current Authorization header and form fields describing what to
     * revoke.
     */
    @FormUrlEncoded
    @POST("auth-client/revoke")
    Single<Response<Void>> revokeToken(@Header("Authorization") String token,
                               @FieldMap Map<String, String> revokePair);

    @FormUrlEncoded
    @POST("auth-client/token")
    Single<Response<AccessToken>> refreshToken(@FieldMap Map<String, String> refreshPair);

    @GET("prest-api/protected/client")
    Single<Response<UserProfile>> getUserProfile(@Header("Authorization") String authHeader);

    /**
     * Paging values are sent as string query parameters. A null value makes Retrofit leave that
     * parameter out.
     */
    @GET("prest-api/protected/devices")
    Single<Response<List<AttachDevice>>> getAttachDeviceList(
            @Header("Authorization") String token,
            @Query("fromIdx") String fromIdx,
            @Query("blockSize") String blockSize);

    /**
     * This POSTs to the block path for one device. The device value is URL-encoded into the
     * segment, so a slash in it cannot split the path.
     */
    @POST("prest-api/protected/devices/block/{device}")
    Single<Response<Void>> deleteAttachDevice(@Header("Authorization") String token,
                                                    @Path("device") String device);


    @GET("prest-api/registration/types")
    Single<Response<List<SignUpType>>> getSignUpTypeList();

    /**
     * Each map entry becomes a query parameter. The returned RegistrationData is where the later
     * session-scoped calls get their session value.
     */
    @GET("prest-api/registration/check")
    Single<Response<RegistrationData>> checkRegistration
            (@QueryMap Map<String, String> queryParams);

    /**
     * The code goes in the query string of a GET, not in a body.
     */
    @GET("prest-api/registration/{session}/otp")
    Single<Response<Void>> signUpOtp(
            @Path("session") String session,
            @Query("code") String code
    );

    @POST("prest-api/registration/{session}/submit_answers")
    Single<Response<String>> submitAnswer(
            @Path("session") String session,
            @Body List<AnswerData> answers);

    /**
     * The login data is form-encoded under the registration session path.
     */
    @FormUrlEncoded
    @POST("prest-api/registration/{session}/login_data")
    Single<Response<String>> sendLoginData(
            @Path("session") String session,
            @FieldMap Map<String, String> loginData);

    @GET("prest-api/registration/{session}/resend_sms")
    Single<Response<String>> resendSignUpOtp(@Path("session") String session);

    @POST("prest-api/protected/devices/credentials/check")
    Single<Response<Void>> checkLoginAndPassword(@Header("Authorization") String token,
                                                 @Body Credential credential);

    @GET("prest-api/protected/confirm_reset_pass")
    Single<Response<ArrayList<String>>> confirmPassReset(@Header("Authorization") String token);

    @POST("prest-api/protected/reset_pass")
    Single<Response<ArrayList<String>>> passReset(@Header("Authorization") String token,
                                                  @Body Map<String, String> map);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments in the base URL, unlike the relative paths elsewhere in this interface.
     */
    @GET("/prest-api/protected/docs/permissions")
    Single<Response<ArrayList<String>>> getUserPermissions(@Header("Authorization") String token);

    /**
     * No Authorization header is sent. The code query parameter is exchanged for a LoginResponse,
     * the same type that login returns.
     */
    @GET("rest/public/kib/melrinia/auth")
    Single<Response<LoginResponse>> loginKib(@Query("code") String code);
}
