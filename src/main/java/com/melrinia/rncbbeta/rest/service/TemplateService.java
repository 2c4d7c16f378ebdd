/*
 * Declares the Retrofit calls for saved payment templates: listing, saving under a document type
 * and name, renaming and deleting. Each call takes the Authorization value as a plain parameter
 * rather than a header map. Every write returns Response<Void>, so its outcome is judged from the
 * status code alone.
 */
package com.melrinia.rncbbeta.rest.service;

import com.melrinia.rncbbeta.dataclasses.operation.OperationContent;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentContent;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.dataclasses.template.TemplateItem;
import com.melrinia.rncbbeta.dataclasses.transfer.RurTransferContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferContent;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface TemplateService {

    /**
     * Only this call sends X-ApiVersion, and Retrofit drops the header when the value is null; the
     * body is parsed into a list of TemplateItem.
     */
    @GET("prest-api/protected/docs/templates")
    Single<Response<ArrayList<TemplateItem>>> getTemplate(@Header("Authorization") String token, @Header("X-ApiVersion") String apiVersion);

    /**
     * The operation and SBP saves take no query map, while the other four save calls share this
     * path and add one.
     */
    @POST("prest-api/protected/docs/templates/save/{docType}/{name}")
    Single<Response<Void>> saveOperationTemplate(@Header("Authorization") String token, @Path("docType") String docType, @Path("name") String newName, @Body OperationContent content);

    /**
     * Each isCloseCard entry is appended in insertion order as name=true or name=false, so a
     * single entry mapped to false yields ?name=false; an empty map adds nothing, and a null key
     * or value makes Retrofit throw.
     */
    @POST("prest-api/protected/docs/templates/save/{docType}/{name}")
    Single<Response<Void>> saveTransferTemplate(@Header("Authorization") String token, @Path("docType") String docType, @Path("name") String newName, @QueryMap LinkedHashMap<String, Boolean> isCloseCard, @Body TransferContent content);

    @POST("prest-api/protected/docs/templates/save/{docType}/{name}")
    Single<Response<Void>> savePaymentTemplate(@Header("Authorization") String token, @Path("docType") String docType, @Path("name") String newName, @QueryMap LinkedHashMap<String, Boolean> isCloseCard, @Body PaymentContent content);

    @POST("prest-api/protected/docs/templates/save/{docType}/{name}")
    Single<Response<Void>> saveRurTransferTemplate(@Header("Authorization") String token, @Path("docType") String docType, @Path("name") String newName, @QueryMap LinkedHashMap<String, Boolean> isCloseCard, @Body RurTransferContent content);

    @POST("prest-api/protected/docs/templates/save/{docType}/{name}")
    Single<Response<Void>> saveSbpTemplate(@Header("Authorization") String token, @Path("docType") String docType, @Path("name") String newName, @Body SbpRequestContent content);

    @POST("prest-api/protected/docs/templates/save/{docType}/{name}")
    Single<Response<Void>> saveClientTransferTemplate(@Header("Authorization") String token, @Path("docType") String docType, @Path("name") String newName, @QueryMap LinkedHashMap<String, Boolean> isCloseCard, @Body TransferClientContent content);

    /**
     * The rename data travels as a raw Gson JsonObject body, with docType and id filling the path.
     */
    @POST("prest-api/protected/docs/templates/rename/{docType}/{id}")
    Single<Response<Void>> renameTemplate(@Header("Authorization") String token, @Path("docType") String type, @Path("id") String id, @Body JsonObject body);

    /**
     * Deletion posts to docs/delete rather than under templates, addressing the entry by docType
     * and docId.
     */
    @POST("prest-api/protected/docs/delete/{docType}/{docId}")
    Single<Response<Void>> deleteTemplate(@Header("Authorization") String token, @Path("docType") String doctype, @Path("docId") String id);
}
