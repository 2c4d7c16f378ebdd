/*
 * Builds one shared Retrofit service for the API and hands it out through a lazily created
 * singleton. The instance initializer asks buildAzbukaService for the service while the field is
 * still null, which runs buildRetrofit. That joins a lenient Gson converter, an RxJava2 call
 * adapter, a base URL from a system property or the default, and an OkHttp client. The client pins
 * certificates for HOST, limits HTTPS to TLS 1.2, adds a peer-host check before the platform
 * hostname verifier, logs bodies, turns off redirects and adds form and JSON headers to each
 * request.
 */
package com.ralrarex.azbuka.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final String HOST = "service-host.example";

    /**
     * Pins for HOST; CertificatePinner accepts a connection when any one of these hashes matches a
     * certificate in the chain, so several can be listed side by side.
     */
    public static final String PUBLIC_KEY_HASH1 = "sha256/dSIx1ZOI7Ovq2yyWA4AzI8UDGvn4frZm+yHQpzpju8k=";
    public static final String PUBLIC_KEY_HASH2 = "sha256/IQBnNBEiFuhj+8x6X8XLgh01V9Ic5/V3IRQLNFFc7v4=";
    public static final String PUBLIC_KEY_HASH3 = "sha256/K87oWBWM9UZfyddvDfoxL+8lpNyoUB2ptGtn0fv6G2Q=";

    private static ApiClient instance;

    private IAzbukaService azbukaService;

    {
        // Runs before the constructor body while azbukaService is still null, so
        // buildAzbukaService builds a fresh Retrofit service here instead of returning a cached
        // one.
        azbukaService = buildAzbukaService();
    }

    private ApiClient() {
    }

    private Gson buildGson() {
        return new GsonBuilder()
                .setLenient()
                .serializeNulls()
                .create();
    }

    private OkHttpClient buildOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add(HOST, PUBLIC_KEY_HASH1)
                .add(HOST, PUBLIC_KEY_HASH2)
                .add(HOST, PUBLIC_KEY_HASH3)
                .build();

        ConnectionSpec.Builder connectionSpecBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
        ConnectionSpec connectionSpec = connectionSpecBuilder
                .tlsVersions(TlsVersion.TLS_1_2)
                .build();

        // If the custom socket factory cannot be created, the exception is only printed and the
        // builder keeps OkHttp's default SSL factory and hostname verifier, while pinning and
        // connection specs still apply.
        try {
            AzbukaSSLSocketFactory azbukaSSLSocketFactory = new AzbukaSSLSocketFactory();
            builder.sslSocketFactory(azbukaSSLSocketFactory, azbukaSSLSocketFactory.systemDefaultTrustManager());
            builder.hostnameVerifier(getHostnameVerifier());
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        builder.certificatePinner(certificatePinner);
        // CLEARTEXT serves only a plain-HTTP base URL (the bank.url.azbuka setting); HTTPS keeps
        // TLS 1.2 only.
        builder.connectionSpecs(Arrays.asList(connectionSpec, ConnectionSpec.CLEARTEXT));
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // Redirect responses reach the caller as they are instead of being followed.
        builder.followRedirects(false);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Every call, form or JSON, gets these two headers added on top of whatever
                // Retrofit has already set.
                Request request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Accept", "application/json")
                        .build();
                return chain.proceed(request);
            }
        });
        return builder.build();
    }

    private Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("bank.url.azbuka", Urls.BASE_URL))
                .client(buildOkHttpClient())
                .build();

    }

    private HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // A session whose peer host differs from the requested name, compared
                // case-insensitively, is refused before the platform check runs.
                if (!hostname.equalsIgnoreCase(session.getPeerHost())) {
                    return false;
                }
                // the certificate must also be valid for the host
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    /**
     * The first call creates the instance; later calls return the same object and so the same
     * service.
     */
    public static ApiClient newInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    public IAzbukaService buildAzbukaService() {
        // Once the initializer has set the field, the cached service is returned, so Retrofit and
        // OkHttp are built only once per ApiClient.
        return azbukaService == null ? buildRetrofit().create(IAzbukaService.class) : azbukaService;
    }

}
