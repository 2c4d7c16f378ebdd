/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * The core every part rests on: sign-in by login and password with a one-time code sent by SMS,
 * which binds the device and gives it its own credentials; access tokens issued, refreshed,
 * checked and revoked; the helpdesk binding that gives the device its api-token; app info, the
 * onboarding slides and the main screen's banner; the server's time; the log upload.
 */
public final class CoreRoutes implements BankPart {

    @Override
    public void register(BankServer server) {
        server.route("POST", "auth-client/mobile/login", this::login)
                .route("POST", "auth-client/mobile/resend", this::resendOtp)
                .route("POST", "auth-client/mobile/otp", this::otp)
                .route("POST", "auth-client/token", this::token)
                .route("POST", "auth-client/revoke", this::revoke)
                .route("POST", "api_v2/user/subscribe/binding", this::binding)
                .route("GET", "api_v2/functionality/appInfo", this::appInfo)
                .route("GET", "api_v2/informational/onbording", this::onboarding)
                .route("GET", "api_v2/informational/banner", call -> Reply.support(call.state().data().get("banner")))
                .route("GET", "prest-api/public/current_time", call -> Reply.ok(call.state().now()))
                .route("POST", "api/logs", this::log);
    }

    /**
     * The app's OAuth client credentials must be those of the data file ("oauth").
     */
    private static void checkOAuthClient(Call call, String clientId, String clientSecret) {
        JsonObject oauth = call.state().data().getAsJsonObject("oauth");
        if (!oauth.get("client_id").getAsString().equals(clientId)
                || !oauth.get("client_secret").getAsString().equals(clientSecret)) {
            throw new ReplyException(Reply.melriniaError(401, "invalid_client", null, null, null));
        }
    }

    /**
     * Checks the client's password; each wrong one counts, and the last allowed one blocks the
     * client.
     */
    private static BankState.Client checkPassword(Call call, String username, String password) {
        BankState.Client client = call.state().clientByLoginOrPhone(username);
        if (client == null) {
            throw new ReplyException(Reply.melriniaError(400, "invalid_grant", "incorrect_password", null, null));
        }
        if (client.isBlocked()) {
            throw new ReplyException(Reply.melriniaError(400, "invalid_grant", "blocked_client", null, null));
        }
        if (!client.passwordMatches(password)) {
            client.failedPasswords++;
            if (client.isBlocked()) {
                throw new ReplyException(Reply.melriniaError(400, "invalid_grant", "blocked_client", null, null));
            }
            throw new ReplyException(Reply.melriniaError(400, "invalid_grant", "incorrect_password", null,
                    BankState.PASSWORD_ATTEMPTS - client.failedPasswords));
        }
        client.failedPasswords = 0;
        return client;
    }

    private Reply login(Call call) {
        checkOAuthClient(call, call.field("client_id"), call.field("client_secret"));
        BankState.Client client = checkPassword(call, call.field("username"), call.field("password"));
        return loginResponse(call.state().newLoginSession(client));
    }

    private Reply resendOtp(Call call) {
        checkOAuthClient(call, call.field("client_id"), call.field("client_secret"));
        BankState.LoginSession session = loginSession(call);
        call.state().sendOtp(session);
        return loginResponse(session);
    }

    private static BankState.LoginSession loginSession(Call call) {
        BankState.LoginSession session = call.state().loginSession(call.field("session"));
        if (session == null) {
            throw new ReplyException(Reply.melriniaError(400, "invalid_grant", "incorrect_request", null, null));
        }
        return session;
    }

    private static Reply loginResponse(BankState.LoginSession session) {
        JsonObject body = new JsonObject();
        body.addProperty("scope", "otp");
        JsonArray phones = new JsonArray();
        phones.add(maskPhone(session.client.phone()));
        body.add("phones", phones);
        body.addProperty("session", session.id);
        body.addProperty("expires_in", BankState.OTP_LIFETIME_SECONDS);
        return Reply.ok(body);
    }

    /**
     * +79781234567 -> +7 978 ***-**-67
     */
    static String maskPhone(String phone) {
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() != 11) return phone;
        return "+" + digits.charAt(0) + " " + digits.substring(1, 4) + " ***-**-" + digits.substring(9);
    }

    /**
     * The code of the session: expired, wrong (the attempts left are told; the last wrong one
     * blocks the session) or right, which binds the device and answers with its credentials.
     */
    private Reply otp(Call call) {
        checkOAuthClient(call, call.field("client_id"), call.field("client_secret"));
        BankState.LoginSession session = loginSession(call);
        if (session.attemptsLeft <= 0) {
            return Reply.melriniaError(400, "invalid_grant", "blocked_otp", null, null);
        }
        if (session.expiresAt <= call.state().now()) {
            return Reply.melriniaError(400, "invalid_grant", "expired_otp", null, null);
        }
        if (!session.otp.equals(call.field("otp"))) {
            session.attemptsLeft--;
            if (session.attemptsLeft == 0) {
                return Reply.melriniaError(400, "invalid_grant", "blocked_otp", null, null);
            }
            return Reply.melriniaError(400, "invalid_grant", "incorrect_otp", null, session.attemptsLeft);
        }
        call.state().closeLoginSession(session);
        BankState.Device device = call.state().bindDevice(session.client, call.field("device_name"));
        JsonObject body = new JsonObject();
        body.addProperty("username", device.username);
        body.addProperty("password", device.password);
        return Reply.ok(body);
    }

    /**
     * grant_type=password takes a bound device's credentials or the client's own login and
     * password; grant_type=refresh_token trades a refresh token for a new pair, the old pair
     * revoked.
     */
    private Reply token(Call call) {
        checkOAuthClient(call, call.field("client_id"), call.field("client_secret"));
        BankState state = call.state();
        String grantType = call.field("grant_type");
        BankState.Client client;
        if ("password".equals(grantType)) {
            BankState.Device device = state.device(call.field("username"));
            if (device != null) {
                if (!device.password.equals(call.field("password"))) {
                    return Reply.melriniaError(400, "invalid_grant", "incorrect_password", null, null);
                }
                client = device.client;
            } else {
                client = checkPassword(call, call.field("username"), call.field("password"));
            }
        } else if ("refresh_token".equals(grantType)) {
            BankState.Token old = state.tokenByRefresh(call.field("refresh_token"));
            if (old == null) {
                return Reply.melriniaError(400, "invalid_grant", "Expired", null, null);
            }
            state.revoke(old.accessToken);
            client = old.client;
        } else {
            return Reply.melriniaError(400, "unsupported_grant_type", null, null, null);
        }
        BankState.Token token = state.issueToken(client);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", token.accessToken);
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", BankState.TOKEN_LIFETIME_SECONDS);
        body.addProperty("refresh_token", token.refreshToken);
        return Reply.ok(body);
    }

    /**
     * Authorization: Basic base64(client_id:client_secret); the form's token is revoked.
     */
    private Reply revoke(Call call) {
        String authorization = call.header("Authorization");
        String[] credentials = {"", ""};
        if (authorization != null && authorization.startsWith("Basic ")) {
            String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            credentials = decoded.split(":", 2);
        }
        checkOAuthClient(call, credentials[0], credentials.length > 1 ? credentials[1] : "");
        if (!call.state().revoke(call.field("token"))) {
            return Reply.melriniaError(400, "invalid_request", null, null, null);
        }
        return Reply.empty(200);
    }

    /**
     * Binds the signed-in client's device to the helpdesk API: the api-token that later helpdesk
     * calls send with the device-id.
     */
    private Reply binding(Call call) {
        BankState.Client client = call.client();
        String deviceId = call.field("device_id");
        if (deviceId == null || deviceId.isEmpty()) {
            return Reply.supportError(1, "Не указан идентификатор устройства");
        }
        BankState.Binding binding = call.state().bind(client, deviceId, call.field("client_device_name"));
        JsonObject data = new JsonObject();
        data.addProperty("api-token", binding.apiToken);
        JsonArray childrenCards = client.json().getAsJsonArray("childrenCards");
        data.add("children_cards", childrenCards == null ? new JsonArray() : childrenCards);
        JsonElement operator = client.json().get("operator");
        // a child's device is bound for a kid's card: the operator is its phone's (kept by the kid's card registration)
        JsonObject kidCard = CardRoutes.findCard(client, call.field("children_card_id"));
        if (kidCard != null) operator = kidCard.get("childOperator");
        if (operator != null) data.add("operator", operator);
        data.addProperty("is_register", true);
        return Reply.support(data);
    }

    /**
     * The app info of the data file, with the version the asking app reported.
     */
    private Reply appInfo(Call call) {
        JsonObject appInfo = call.state().data().getAsJsonObject("appInfo").deepCopy();
        String clientVersion = call.query("client_version");
        if (clientVersion != null && clientVersion.matches("\\d+")) {
            appInfo.addProperty("user_app_version", Integer.parseInt(clientVersion));
        }
        return Reply.support(appInfo);
    }

    /**
     * The onboarding slides of the data file for the caller's platform, up to its version, in their
     * order.
     */
    private Reply onboarding(Call call) {
        String version = call.query("version");
        int upTo = version != null && version.matches("\\d+") ? Integer.parseInt(version) : 0;
        List<JsonObject> slides = new ArrayList<>();
        for (JsonElement slide : call.state().array("onboarding")) {
            JsonObject item = slide.getAsJsonObject();
            if (item.get("platform").getAsString().equals(call.query("platform"))
                    && item.get("version").getAsInt() <= upTo) {
                slides.add(item);
            }
        }
        slides.sort(Comparator.comparingInt(item -> item.get("position").getAsInt()));
        return Reply.support(slides);
    }

    private Reply log(Call call) {
        JsonElement log = call.json();
        if (log == null || !log.isJsonObject()) {
            return Reply.empty(400);
        }
        call.state().addLog(log);
        return Reply.empty(200);
    }
}
