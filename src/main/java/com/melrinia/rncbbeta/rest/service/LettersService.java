/*
 * Declares the Retrofit endpoints for letters and their attachments and for ordering, removing and
 * listing references. Letter calls under prest-api take a single Authorization header value.
 * Reference calls under api_v2 take a header map the caller builds, and every entry in that map is
 * sent as a request header.
 */
package com.melrinia.rncbbeta.rest.service;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.letters.Letter;
import com.melrinia.rncbbeta.rest.response.LetterResponse;
import com.melrinia.rncbbeta.rest.response.ReferencesResponse;
import com.melrinia.rncbbeta.rest.response.RemovedReferencesResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface LettersService {
    /**
     * Despite the parameter name, every entry in the map becomes a query parameter.
     */
    @GET("prest-api/protected/letters")
    Single<Response<List<Letter>>> getLetters(@Header("Authorization") String token,
                                              @QueryMap Map<String, String> dateFrom);

    @GET("prest-api/protected/letters/{letterId}")
    Single<Response<LetterResponse>> getLetterById(@Header("Authorization") String token,
                                                    @Path("letterId") String letterId);

    @Streaming
    @GET("prest-api/protected/letters/attach/{letterId}/{attachId}")
    Observable<Response<ResponseBody>> downloadPdf(@Header("Authorization") String token,
                                                   @Path("letterId") String letterId,
                                                   @Path("attachId") String attachId);

    @GET("api_v2/functionality/inquiries")
    Single<Response<ReferencesResponse>> getReferencesTypes();

    /**
     * The caller-supplied headers and the form fields both come from maps. A null key or value in
     * either map makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("api_v2/functionality/inquiries/ordering")
    Single<Response<BaseSupportApiResponse>> orderReference(
            @HeaderMap Map<String, String> header,
            @FieldMap Map<String, String> paramsMap);

    @DELETE("api_v2/functionality/inquiries/delete/{id}")
    Single<Response<BaseSupportApiResponse>> removeReference(
            @HeaderMap Map<String, String> header,
            @Path("id") String id);

    /**
     * This is a GET on the delete path, and it returns the removed references rather than deleting
     * anything.
     */
    @GET("api_v2/functionality/inquiries/delete")
    Single<Response<RemovedReferencesResponse>> getRemovedReferences(@HeaderMap Map<String, String> header);
}
