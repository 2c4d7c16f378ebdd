/*
 * Declares the HTTP calls Retrofit turns into the API service. Each returns an RxJava Single of
 * the full Retrofit Response, so callers can read the status code and pass the result to
 * ErrorHandler.parseResponse. Paths come from Urls and resolve against the base URL; header maps
 * carry per-call headers, and @Path values fill the braces in those paths.
 */
package com.ralrarex.azbuka.api;

import com.ralrarex.azbuka.api.response.ParticipantDetailResponse;
import com.ralrarex.azbuka.api.response.ParticipantListResponse;
import com.ralrarex.azbuka.api.response.RegStatusResponse;
import com.ralrarex.azbuka.api.response.SessionListResponse;
import com.ralrarex.azbuka.api.response.base.BaseResponse;
import com.ralrarex.azbuka.dataclasses.AddRecordDataObject;
import com.ralrarex.azbuka.dataclasses.ParticipantDataObject;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IAzbukaService {

    /**
     * The only call without a header map, so it carries just the headers the client's interceptor
     * adds.
     */
    @GET(Urls.GET_REG_STATUS)
    Single<Response<RegStatusResponse>> getRegStatus();

    @GET(Urls.GET_SESSION_LIST)
    Single<Response<SessionListResponse>> getSessionList(@HeaderMap Map<String, String> headers);

    @GET(Urls.GET_PARTICIPANTS)
    Single<Response<ParticipantListResponse>> getParticipantList(@HeaderMap Map<String, String> headers);

    @GET(Urls.GET_PARTICIPANT_DETAIL)
    Single<Response<ParticipantDetailResponse>> getParticipantDetail(@HeaderMap Map<String, String> headers, @Path("participant_id") String participantId);

    @GET(Urls.DOWNLOAD_PDF)
    Single<Response<ResponseBody>> downloadPdf(@HeaderMap Map<String, String> headers, @Path("record_id") String recordId);

    /**
     * The participant object is written to JSON by the Gson converter, nulls included.
     */
    @POST(Urls.ADD_PARTICIPANT)
    Single<Response<ParticipantListResponse>> addParticipant(@HeaderMap Map<String, String> headers, @Body ParticipantDataObject participant);

    @DELETE(Urls.DELETE_PARTICIPANT)
    Single<Response<BaseResponse>> deleteParticipant(@HeaderMap Map<String, String> headers, @Path("participant_id") String participantId);

    /**
     * Unlike the add calls, edits go out as a form body built from the map, for example one from
     * RequestParams.getEditParticipantParams.
     */
    @FormUrlEncoded
    @POST(Urls.PARTICIPANT_EDIT)
    Single<Response<ParticipantDetailResponse>> editParticipant(@HeaderMap Map<String, String> headers, @Path("participant_id") String participantId, @FieldMap Map<String, String> body);

    @POST(Urls.ADD_RECORD)
    Single<Response<ParticipantDetailResponse>> addRecord(@HeaderMap Map<String, String> headers, @Body AddRecordDataObject recordDataObject);

    @DELETE(Urls.DELETE_RECORD)
    Single<Response<ParticipantDetailResponse>> deleteRecord(@HeaderMap Map<String, String> headers, @Path("record_id") String recordId, @Path("participant_id") String participantId);

}
