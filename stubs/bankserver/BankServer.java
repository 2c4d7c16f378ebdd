/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in bank server: plain HTTP on loopback, on a free port, in the JVM that starts it.
 * It answers the endpoints of every host the app calls (the paths of the hosts do not overlap,
 * so one server serves them all), computing each answer from its BankState.
 *
 * <pre>
 * BankServer server = BankServer.start();   // data from stubs/bankserver/bank-data.json
 * server.pointAppHere();                    // the app's bank.url.* settings -> this server
 * ...
 * server.stop();
 * </pre>
 *
 * Routes: route("POST", "auth-client/token", handler); "{name}" in a path matches one segment
 * (Call.path("name")). A handler returns a Reply or throws ReplyException. Requests are served one
 * at a time, so handlers change the state without further locking.
 */
public final class BankServer {

    /**
     * The system properties the app reads for its hosts (NetModule, LogNetModule, azbuka ApiClient,
     * the event list's next-page address, the letters' attachment host, the profile's avatar host).
     */
    public static final String[] HOST_SETTINGS = {
            "bank.url.melrinia", "bank.url.support", "bank.url.isimple", "bank.url.mocker",
            "bank.url.log", "bank.url.azbuka", "bank.url.appweb", "bank.url.mobile", "bank.url.app"};

    public static final String DEFAULT_DATA_FILE = "stubs/bankserver/bank-data.json";

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = split(path);
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equalsIgnoreCase(method) || path.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final BankState state;
    private final HttpServer http;
    private final ExecutorService executor;

    private BankServer(BankState state) throws IOException {
        this.state = state;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "bank-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    public static BankServer start() throws IOException {
        return start(Paths.get(System.getProperty("bankserver.data", DEFAULT_DATA_FILE)));
    }

    /**
     * Seeds the state from the data file, registers the core and every part's routes and starts
     * serving.
     */
    public static BankServer start(Path dataFile) throws IOException {
        BankServer server = new BankServer(new BankState(dataFile));
        new CoreRoutes().register(server);
        BankPart[] parts = {new ProfileRoutes(), new CardRoutes(), new AccountRoutes(), new CreditRoutes(),
                new TransferRoutes(), new PaymentRoutes(), new FastPaymentRoutes(), new ChildModeRoutes(),
                new BankOfferRoutes(), new BankInfoRoutes(), new ParticipantRoutes(), new StatePaymentRoutes()};
        for (BankPart part : parts) {
            part.register(server);
        }
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public BankState state() {
        return state;
    }

    /**
     * http://127.0.0.1:port/
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Sets every host setting of the app to this server, and the QR images' host to its qr/ path.
     */
    public void pointAppHere() {
        for (String setting : HOST_SETTINGS) {
            System.setProperty(setting, baseUrl());
        }
        System.setProperty("bank.url.qr", baseUrl() + "qr/");
    }

    /**
     * Registers a handler. Routes are tried in the order registered (the core first, then the
     * parts in the order start lists them); the first one matching the request answers it, unless
     * it passes the request on (ReplyException.pass()).
     */
    public BankServer route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
        return this;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (ReplyException e) {
            reply = e.reply;
        } catch (Exception e) {
            reply = Reply.text(500, "stand-in error: " + e);
        }
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String[] path = split(exchange.getRequestURI().getRawPath());
        for (int i = 0; i < path.length; i++) {
            path[i] = java.net.URLDecoder.decode(path[i].replace("+", "%2B"), StandardCharsets.UTF_8.name());
        }
        Call request = null;
        for (Route route : routes) {
            Map<String, String> params = route.match(exchange.getRequestMethod(), path);
            if (params != null) {
                Call call = request == null ? new Call(exchange, state, params) : new Call(request, params);
                request = call;
                synchronized (state) {
                    try {
                        return route.handler.handle(call);
                    } catch (ReplyException e) {
                        if (e.reply != null) throw e;
                    }
                }
            }
        }
        return Reply.notFound();
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
