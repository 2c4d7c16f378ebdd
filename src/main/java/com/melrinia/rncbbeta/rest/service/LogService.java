/*
 * Posts a LoggerData body to api/logs with no Authorization header; the Void response carries only
 * the status.
 */
package com.melrinia.rncbbeta.rest.service;

import com.melrinia.rncbbeta.dataclasses.LoggerData;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogService {

    @POST("api/logs")
    Single<Response<Void>> sendLog(@Body LoggerData loggerData);
}
