/*
 * Provides two singletons: the Retrofit instance named logRetrofit and the LogService built from
 * it. The client is a default OkHttpClient, and Gson converts the bodies.
 * ErrorHandlingCallAdapterFactory adapts the calls, and the bank.url.log system property can
 * override the base URL.
 */
package com.melrinia.rncbbeta.di.module;

import com.melrinia.rncbbeta.rest.error.ErrorHandlingCallAdapterFactory;
import com.melrinia.rncbbeta.rest.service.LogService;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class LogNetModule {

    @Provides
    @Singleton
    LogService createService(@Named("logRetrofit") Retrofit logRetrofit) {
        return logRetrofit.create(LogService.class);
    }

    @Provides
    @Named("logRetrofit")
    @Singleton
    Retrofit getLogRetrofit() {

        // The interceptor is configured but not attached to the client
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        OkHttpClient client = httpClient.build();

        // Retrofit rejects a base URL whose path does not end in a slash, so any override through
        // the bank.url.log property must keep the trailing slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("bank.url.log", "https://203.0.113.10:443/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create()).build();
    }

}
