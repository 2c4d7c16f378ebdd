/*
 * Builds the app's networking objects for Dagger: one shared Gson plus four named pairs of
 * OkHttpClient and Retrofit, keyed "melrinia", "mocker", "support" and "isimple". Each Retrofit
 * provider takes the OkHttpClient with the same @Named qualifier and the single Gson. A request
 * made through a Retrofit service therefore passes that client's interceptors and goes to its base
 * URL, which a bank.url.* system property of the matching name can override. The melrinia and
 * support clients try to load a pinned SSL context through App.mInstance and keep default TLS when
 * that fails. The melrinia, support and isimple clients hand every answer with code 400 or higher
 * to the injected LogSender.
 */
package com.melrinia.rncbbeta.di.module;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitContent;
import com.melrinia.rncbbeta.dataclasses.operation.CloseAccountOperationContent;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentContent;
import com.melrinia.rncbbeta.dataclasses.transfer.ClientTransferUserData;
import com.melrinia.rncbbeta.dataclasses.transfer.RurTransferContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferContent;
import com.melrinia.rncbbeta.rest.TLSSocketFactory;
import com.melrinia.rncbbeta.rest.converter.NullOnEmptyConverterFactory;
import com.melrinia.rncbbeta.rest.converter.PrimitiveConverterFactory;
import com.melrinia.rncbbeta.rest.converter.StringConverterFactory;
import com.melrinia.rncbbeta.rest.error.ErrorHandlingCallAdapterFactory;
import com.melrinia.rncbbeta.rest.ssl.MelriniaSSLContactFactory;
import com.melrinia.rncbbeta.rest.ssl.support.SupportSSLContactFactory;
import com.melrinia.rncbbeta.rest.typeadapter.ClientTransferTypeAdapter;
import com.melrinia.rncbbeta.rest.typeadapter.CloseAccountTypeAdapter;
import com.melrinia.rncbbeta.rest.typeadapter.OpenDebitContentTypeAdapter;
import com.melrinia.rncbbeta.rest.typeadapter.PaymentContentTypeAdapter;
import com.melrinia.rncbbeta.rest.typeadapter.RubleTransferContentTypeAdapter;
import com.melrinia.rncbbeta.rest.typeadapter.TransferClientContentTypeAdapter;
import com.melrinia.rncbbeta.rest.typeadapter.TransferContentTypeAdapter;
import com.melrinia.rncbbeta.utils.interceptor.LogSender;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The provider methods are instance methods, so each generated factory holds a NetModule and calls
 * through it.
 */
@dagger.Module
public class NetModule {
    /**
     * These are default base URLs, used only when the matching bank.url.* system property is
     * unset; each ends in a slash, as Retrofit's baseUrl requires.
     */
    private static final String SUPPORT_URL = "https://helpdesk.bank.example/";
    private static final String MELRINIA_URL = "https://gateway.bank.example/";
    private static final String MOCKER_URL = "http://192.168.1.17:3000/";
    private static final String ISIMPLE_URL = "https://partner.service.example/";

    /**
     * This single Gson serves all four Retrofit instances, so the adapters and settings below
     * apply to every API alike.
     */
    @Singleton
    @Provides
    Gson createGson() {
        // registerTypeAdapter binds each adapter to that exact class, not to its subclasses.
        // Lenient mode accepts malformed JSON, serializeNulls writes null fields instead of
        // dropping them, and complex map keys are written as arrays of key-value pairs.
        // setVersion(1.0) skips fields whose @Since is above 1.0 or whose @Until is 1.0 or below.
        return new GsonBuilder()
                .registerTypeAdapter(PaymentContent.class, new PaymentContentTypeAdapter())
                .registerTypeAdapter(TransferContent.class, new TransferContentTypeAdapter())
                .registerTypeAdapter(RurTransferContent.class, new RubleTransferContentTypeAdapter())
                .registerTypeAdapter(ClientTransferUserData.class, new ClientTransferTypeAdapter())
                .registerTypeAdapter(TransferClientContent.class, new TransferClientContentTypeAdapter())
                .registerTypeAdapter(OpenDebitContent.class, new OpenDebitContentTypeAdapter())
                .registerTypeAdapter(CloseAccountOperationContent.class, new CloseAccountTypeAdapter())
                .setLenient()
                .enableComplexMapKeySerialization()
                .serializeNulls()
                .setPrettyPrinting()
                .setVersion(1.0)
                .create();
    }

    /**
     * Converter order matters: Retrofit asks factories in the order added and uses the first that
     * accepts the type. NullOnEmpty comes first: it gives null for an empty body and hands any
     * other body to the next factory, Gson. Gson accepts almost any type, so the later factories
     * are reached only for types it declines.
     */
    @Singleton
    @Provides
    @Named("melrinia")
    Retrofit buildMelriniaRetrofit(@Named("melrinia") OkHttpClient okHttpClient, Gson gson) {
        // The base URL comes from the bank.url.melrinia property when it is set; a value without a
        // trailing slash makes baseUrl throw IllegalArgumentException while the Retrofit is being
        // built.
        return new Retrofit.Builder()
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(PrimitiveConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .baseUrl(System.getProperty("bank.url.melrinia", MELRINIA_URL))
                .client(okHttpClient)
                .build();
    }

    /**
     * Uses the same converter and call adapter chain as the melrinia Retrofit, but is bound to the
     * "mocker" client, which has no LogSender and no pinned TLS.
     */
    @Singleton
    @Provides
    @Named("mocker")
    Retrofit buildMockerRetrofit(@Named("mocker") OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(PrimitiveConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .baseUrl(System.getProperty("bank.url.mocker", MOCKER_URL))
                .client(okHttpClient)
                .build();
    }

    /**
     * Uses the same chain as the other Retrofit builders, bound to the "support" client;
     * bank.url.support overrides the base URL.
     */
    @Singleton
    @Provides
    @Named("support")
    Retrofit buildSupportRetrofit(@Named("support") OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(PrimitiveConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .baseUrl(System.getProperty("bank.url.support", SUPPORT_URL))
                .client(okHttpClient)
                .build();
    }

    /**
     * Uses the same chain again, bound to the "isimple" client, which uses plain default TLS;
     * bank.url.isimple overrides the base URL.
     */
    @Singleton
    @Provides
    @Named("isimple")
    Retrofit buildISimpleRetrofit(@Named("isimple") OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(PrimitiveConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .baseUrl(System.getProperty("bank.url.isimple", ISIMPLE_URL))
                .client(okHttpClient)
                .build();
    }

    /**
     * Hands a failed answer (code 400 and up) to the LogSender and returns it unchanged.
     */
    private static Response logFailed(Response response, LogSender sender) {
        // Only the status code is checked, so a 3xx answer passes through unlogged. If sendLog
        // reads the body it should peek, because the caller still gets this same Response and an
        // OkHttp body can be read only once.
        if (response.code() >= 400) {
            sender.sendLog(response);
        }
        return response;
    }

    /**
     * Any exception from building the context is printed and swallowed, and the null result tells
     * the caller to keep OkHttp's default TLS. App.mInstance is read when the provider runs, not
     * when the module is created.
     */
    private static SSLSocketFactory initMelriniaSocketFactory() {
        try {
            SSLContext sslContext = MelriniaSSLContactFactory.getInstance().makeContext(App.mInstance);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like the melrinia helper, except that the context's socket factory is wrapped in
     * TLSSocketFactory before it is returned.
     */
    private SSLSocketFactory initSupportSocketFactory() {
        try {
            SSLContext sslContext = SupportSSLContactFactory.getInstance().makeContext(App.mInstance);
            return new TLSSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the client for the main gateway. Every failed answer (code 400 and up) goes to the
     * LogSender.
     */
    @Singleton
    @Provides
    @Named("melrinia")
    OkHttpClient buildMelriniaOkHttpClient(LogSender sender) {
        // The logging interceptor is configured but never added to the client
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Pinning is all or nothing: the socket factory, its trust manager and the host verifier
        // are set together, or none of them is and the default checks apply.
        SSLSocketFactory socketFactory = initMelriniaSocketFactory();
        if(socketFactory != null) {
            builder.sslSocketFactory(socketFactory, MelriniaSSLContactFactory.trustManager);
            builder.hostnameVerifier(MelriniaSSLContactFactory.MELRINIA_HOST_VERIFIER);
        }

        // Allows 30 s to connect and 60 s for each single write or read, not for the whole call.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // With redirects off, a 3xx answer reaches Retrofit as is; because logFailed acts only
        // from 400, a 302, for example, is returned without being logged.
        builder.followRedirects(false);

        // This interceptor is added first, so the logging interceptor below runs inside it and
        // sees the request with these headers already on it.
        builder.addInterceptor(chain -> {
            Request original = chain.request();

            Request.Builder requestBuilder;

            // A GET gets only Accept; any other method also gets a form-urlencoded Content-Type,
            // so a POST ends up with both headers. addHeader appends, so a header already on the
            // request stays next to the new one.
            if (original.method().equalsIgnoreCase("GET"))
                requestBuilder = original.newBuilder()
                        .addHeader("Accept", "application/json");
            else
                requestBuilder = original.newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Accept", "application/json");

            return chain.proceed(requestBuilder.build());
        });
        // Runs after the header interceptor; for example, a 401 answer is passed to the LogSender
        // and is still returned to Retrofit.
        builder.addInterceptor(chain -> logFailed(chain.proceed(chain.request()), sender));

        return builder.build();
    }

    /**
     * Builds a client with plain default TLS, no LogSender and OkHttp's default redirect handling.
     * Unlike the melrinia client, it adds the form Content-Type to GET requests as well.
     */
    @Singleton
    @Provides
    @Named("mocker")
    OkHttpClient buildMockerOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // Both headers go on every method, GET included.
        builder.addInterceptor(chain -> {
            Request original = chain.request();

            Request request = original.newBuilder()
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Accept", "application/json")
                    .build();

            return chain.proceed(request);
        });

        return builder.build();
    }

    /**
     * Pinned TLS only when the socket factory was built; otherwise default trust and hostname
     * checks apply. Failed answers go to the LogSender.
     */
    @Singleton
    @Provides
    @Named("support")
    OkHttpClient buildSupportOkHttpClient(LogSender sender) {
        // The interceptor created here is never attached to the builder.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // When initSupportSocketFactory returns null, the trust manager and host verifier are
        // skipped together with the socket factory.
        SSLSocketFactory socketFactory = initSupportSocketFactory();
        if(socketFactory != null) {
            builder.sslSocketFactory(socketFactory, SupportSSLContactFactory.trustManager);
            builder.hostnameVerifier(SupportSSLContactFactory.SUPPORT_HOST_VERIFIER);
        }

        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // Adds both headers to every method, GET included, which differs from the melrinia client.
        builder.addInterceptor(chain -> {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Accept", "application/json")
                    .build();

            return chain.proceed(request);
        });
        // Redirects follow OkHttp's default here, so logFailed sees only the final answer of a
        // redirect chain.
        builder.addInterceptor(chain -> logFailed(chain.proceed(chain.request()), sender));

        return builder.build();
    }

    /**
     * Plain default TLS; failed answers go to the LogSender.
     */
    @Singleton
    @Provides
    @Named("isimple")
    OkHttpClient buildISimpleOkHttpClient(LogSender sender) {
        // Builds a client with no SSL setup, so OkHttp's default trust store and hostname checks
        // apply.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // Adds the same header pair to every request regardless of method.
        builder.addInterceptor(chain -> {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Accept", "application/json")
                    .build();

            return chain.proceed(request);
        });
        // Redirects are followed by default, so a chain ending in, say, 404 is logged once, with
        // that final answer.
        builder.addInterceptor(chain -> logFailed(chain.proceed(chain.request()), sender));

        return builder.build();
    }
}
