/*
 * Runs RequestManager's calls against a BankServer that is started once for the whole class,
 * checking each reply both as the app reads it and in the server's own state. Before each test a
 * new RequestManager is wired from NetModule and LogNetModule providers, next to a new
 * AppDataManager. Each test request goes through run(), which passes a
 * BaseMelriniaRequestDataController reporting to an Outcome and then pumps the main looper until
 * the controller signals the end. The Outcome holds whichever result arrived: a success pair, an
 * error read by the response handler, or a RequestDataException from the network. The server must
 * be running and pointed at before buildRequestManager runs, because the unreachable-server test
 * shows that the base URL is taken when the Retrofit instances are built.
 */
package com.melrinia.rncbbeta.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.dataclasses.auth.AccessToken;
import com.melrinia.rncbbeta.di.module.LogNetModule;
import com.melrinia.rncbbeta.di.module.LogNetModule_CreateServiceFactory;
import com.melrinia.rncbbeta.di.module.LogNetModule_GetLogRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideGsonFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideISimpleApiServiceFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideISimpleRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMelriniaOkHttpClientFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMelriniaRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMockerOkHttpClientFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMockerRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideSupportOkHttpClientFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideSupportRetrofitFactory;
import com.melrinia.rncbbeta.eventbus.IEventObserver;
import com.melrinia.rncbbeta.eventbus.IEventSubject;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.rest.response.LoginResponse;
import com.melrinia.rncbbeta.rest.response.OtpResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.interceptor.LogSender;
import com.melrinia.rncbbeta.utils.interceptor.LogSender_Factory;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.bankserver.BankServer;

/**
 * RequestManager against the stand-in bank server, built as the Dagger component builds it (from
 * NetModule's providers), with its replies read by the app's own controller and response handler.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /**
     * The number whose last SMS holds the binding code; lastSmsTo reads the server's record for
     * this exact string.
     */
    private static final String PHONE = "+79781234567";
    /**
     * Static and started once, so anything a test changes on the server (bound devices, replaced
     * tokens) stays for the tests that run after it in this class.
     */
    private static BankServer server;
    /**
     * Rebuilt before every test; run() gives appDataManager to each controller, so the controller
     * and the manager share one instance.
     */
    private RequestManager requestManager;
    private AppDataManager appDataManager;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BankServer.start();
        server.pointAppHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Wires the four Retrofit instances in the order of RequestManager's constructor (main,
     * support, ISimple, mocker), each from its own OkHttp client and the one Gson; only the mocker
     * client is built without the LogSender.
     */
    @Before
    public void buildRequestManager() {
        NetModule net = new NetModule();
        Gson gson = NetModule_ProvideGsonFactory.provideGson(net);
        LogNetModule logNet = new LogNetModule();
        // LogSender_Factory takes a provider, and get() runs it here, so the log service and its
        // Retrofit are built at this point.
        LogSender logSender = LogSender_Factory.create(() -> LogNetModule_CreateServiceFactory.createService(logNet,
                LogNetModule_GetLogRetrofitFactory.getLogRetrofit(logNet))).get();
        // A fresh AppDataManager for each test, so nothing a controller stores carries over to the
        // next test through this object.
        appDataManager = AppDataManager_Factory.newInstance(null);
        requestManager = RequestManager_Factory.newInstance(appDataManager,
                NetModule_ProvideMelriniaRetrofitFactory.provideMelriniaRetrofit(net,
                        NetModule_ProvideMelriniaOkHttpClientFactory.provideMelriniaOkHttpClient(net, logSender), gson),
                NetModule_ProvideSupportRetrofitFactory.provideSupportRetrofit(net,
                        NetModule_ProvideSupportOkHttpClientFactory.provideSupportOkHttpClient(net, logSender), gson),
                NetModule_ProvideISimpleRetrofitFactory.provideISimpleRetrofit(net,
                        NetModule_ProvideISimpleApiServiceFactory.provideISimpleApiService(net, logSender), gson),
                NetModule_ProvideMockerRetrofitFactory.provideMockerRetrofit(net,
                        NetModule_ProvideMockerOkHttpClientFactory.provideMockerOkHttpClient(net), gson));
    }

    /**
     * A correct password must give a Bearer token, and the server must map that token back to the
     * login that signed in.
     */
    @Test
    public void signInWithTheRightPasswordGetsAToken() {
        Outcome outcome = run(callback -> requestManager.signIn(
                RequestParams.getSignInParams("password", "ivanov", "Qwerty123"), callback));

        AccessToken token = (AccessToken) outcome.value();
        assertEquals("Bearer", token.getTokenType());
        assertEquals("ivanov", server.state().clientByAccessToken(token.getAccessToken()).login());
    }

    /**
     * The handler turns the refusal into DEFAULT_ERROR with the app's own string resource. The
     * message matches only when the server's reply makes the handler format 4 into it as the
     * attempts left.
     */
    @Test
    public void aWrongPasswordComesBackAsTheHandlersErrorWithTheAttemptsLeft() {
        Outcome outcome = run(callback -> requestManager.signIn(
                RequestParams.getSignInParams("password", "ivanov", "wrong"), callback));

        assertEquals(ErrorKind.DEFAULT_ERROR, outcome.errorKind);
        assertEquals(String.format(FieldConverter.getString(R.string.message_incorrect_password_with_count), "4"),
                outcome.error.getErrorMessage());
    }

    /**
     * Device binding: login, the code from the SMS (a wrong one first), then a token for the
     * device's own credentials.
     */
    @Test
    public void theSmsCodeBindsTheDeviceWhoseCredentialsGetAToken() {
        // login makes the server send an SMS; the code is the first run of six digits in that
        // message.
        LoginResponse login = (LoginResponse) run(callback -> requestManager.login(
                RequestParams.getLoginParams("ivanov", "Qwerty123"), callback)).value();
        // sms is used again below: group(1) keeps the code found by this find().
        Matcher sms = Pattern.compile("(\\d{6})").matcher(server.state().lastSmsTo(PHONE));
        assertTrue(sms.find());

        // The wrong code is always different from the real one: 000000, or 111111 when the real
        // code happens to be 000000.
        Outcome wrong = run(callback -> requestManager.otp(
                RequestParams.getOtpParams("000000".equals(sms.group(1)) ? "111111" : "000000", login.getSession(), "Pixel"), callback));
        // A wrong code is reported as ATTEMPT_COUNT_ERROR, not DEFAULT_ERROR, and the attempts
        // left come as a string.
        assertEquals(ErrorKind.ATTEMPT_COUNT_ERROR, wrong.errorKind);
        assertEquals("2", wrong.error.getRemainingAttemptsCount());

        // The correct code returns the device's own username and password, which then sign in
        // through the same password grant as a person's login.
        OtpResponse device = (OtpResponse) run(callback -> requestManager.otp(
                RequestParams.getOtpParams(sms.group(1), login.getSession(), "Pixel"), callback)).value();
        AccessToken token = (AccessToken) run(callback -> requestManager.signIn(
                RequestParams.getSignInParams("password", device.getUsername(), device.getPassword()), callback)).value();
        assertNotNull(server.state().clientByAccessToken(token.getAccessToken()));
    }

    /**
     * The session refresh (SessionControlPresenter): the refresh token buys a new pair and the
     * old access token stops working.
     */
    @Test
    public void aRefreshTokenReplacesTheSessionsToken() {
        // The refresh token comes from a normal sign-in through the controller.
        AccessToken first = (AccessToken) run(callback -> requestManager.signIn(
                RequestParams.getSignInParams("password", "ivanov", "Qwerty123"), callback)).value();

        // refreshToken is called directly and blockingGet waits on the test thread, so the raw
        // Retrofit Response is checked without the controller or handler.
        Response<AccessToken> refreshed = requestManager.refreshToken(
                RequestParams.getRefreshTokenParams("refresh_token", first.getRefreshToken())).blockingGet();

        assertTrue(refreshed.isSuccessful());
        assertNotNull(server.state().clientByAccessToken(refreshed.body().getAccessToken()));
        // The old access token no longer resolves to any client once the refresh has issued a new
        // one.
        assertNull(server.state().clientByAccessToken(first.getAccessToken()));
    }

    /**
     * Nothing is expected to listen on port 1 of the loopback address, so the call fails to
     * connect and goes through the RequestDataException overload of notifyFailed.
     */
    @Test
    public void anUnreachableServerIsANetworkError() {
        String url = System.getProperty("bank.url.melrinia");
        // The property only takes effect once buildRequestManager runs again, because the URL is
        // read when the Retrofit instances are built.
        System.setProperty("bank.url.melrinia", "http://127.0.0.1:1/");
        try {
            buildRequestManager();
            Outcome outcome = run(callback -> requestManager.signIn(
                    RequestParams.getSignInParams("password", "ivanov", "Qwerty123"), callback));
            assertEquals(RequestDataException.KIND_NETWORK, outcome.requestError.getKind());
        } finally {
            // The finally block puts the old address back even if an assertion fails, so later
            // tests in the class still reach the server.
            System.setProperty("bank.url.melrinia", url);
        }
    }

    /**
     * The failed request ends in the handler's error only: nothing reaches the thread's
     * uncaught-exception handler, which on a device ends the app.
     */
    @Test
    public void anUnreachableServerLeavesTheAppRunning() {
        // A one-element array so the lambda can store the throwable it receives.
        Throwable[] uncaught = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        // The whole network-error test runs inside this one, so its assertions must also pass
        // here.
        anUnreachableServerIsANetworkError();
        // The handler is cleared before the assertion, so a failure here does not leave this
        // test's handler on the runner's thread.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(uncaught[0]);
    }

    /**
     * Runs one request through BaseMelriniaRequestDataController (so MelriniaResponseHandler reads
     * the reply) and waits for its end on the main looper.
     */
    private Outcome run(Function<BaseMelriniaRequestDataController, ?> request) {
        // One Outcome per request, so the results of earlier requests cannot leak into this one.
        Outcome outcome = new Outcome();
        request.apply(new BaseMelriniaRequestDataController(appDataManager, outcome, 1, 1));
        long deadline = System.currentTimeMillis() + 10000;
        // Replies are delivered through the main looper, so idling it is what lets the callbacks
        // run; the loop stops after 10 seconds at most.
        while (!outcome.finished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Fails the test on timeout instead of returning an Outcome whose fields are all still
        // empty.
        assertTrue("request finished", outcome.finished);
        return outcome;
    }

    /**
     * Takes the controller's callbacks in place of a presenter. The four callbacks that carry a
     * result fill its fields; the observer and event methods do nothing.
     */
    private static final class Outcome implements IEventSubject {
        Pair success;
        ErrorKind errorKind;
        ErrorData error;
        RequestDataException requestError;
        /**
         * volatile, so the wait loop in run() sees the write even if it is made on another thread.
         */
        volatile boolean finished;

        /**
         * A network failure is thrown again here, so a test that expects success fails with the
         * real cause; RequestDataException must be unchecked, since value() declares no exception.
         */
        Object value() {
            if (requestError != null) throw requestError;
            return success.getValue();
        }

        @Override public void notifySuccess(int eventID, Pair dataPair, int actionCode) { success = dataPair; }
        /**
         * The overload used when the response handler has read an error reply: its kind and
         * ErrorData.
         */
        @Override public void notifyFailed(ErrorKind kind, int eventID, ErrorData data, int actionCode) { errorKind = kind; error = data; }
        /**
         * The overload used when the request itself failed, for example when the connection is
         * refused.
         */
        @Override public void notifyFailed(ErrorKind kind, int eventID, RequestDataException e, int actionCode) { requestError = e; }
        /**
         * The only place that sets finished, so run() waits until the controller reports the end,
         * whether the request succeeded or failed.
         */
        @Override public void notifyFinishWithAction(int eventID, int actionCode) { finished = true; }
        @Override public void notifyStartedWithAction(int eventID, int actionCode) { }
        @Override public void notifyEvent(Event event) { }
        @Override public void addObserver(IEventObserver obs) { }
        @Override public void removeObserver(IEventObserver obs) { }
        @Override public boolean containObserver(IEventObserver obs) { return false; }
        @Override public void removeAllObservers() { }
    }
}
