/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Authorization, settings, profile: the client's profile and rights, password change
 * and reset by SMS, the devices bound to the client, the check of login and password before a PIN
 * change, sign-up of a client of the bank who has no login yet, binding by an internet-bank (KIB)
 * code, push settings, the helpdesk profile (avatar, document subscriptions), the GIS GMP
 * subscriptions of the client's documents and the app update package.
 */
public final class ProfileRoutes implements BankPart {

    static final int PASSWORD_MIN_LENGTH = 8;
    static final long SESSION_LIFETIME_SECONDS = 900;

    /**
     * A code sent by SMS for a password reset or a sign-up, with the attempts left.
     */
    static final class SmsCode {
        final BankState.Client client;
        String smsSession;
        String code;
        long expiresAt;
        int attemptsLeft;

        SmsCode(BankState.Client client) {
            this.client = client;
        }
    }

    /**
     * A sign-up in progress: the client found by a product, then the login and password chosen.
     */
    static final class Registration {
        final String id;
        final BankState.Client client;
        final long expiresAt;
        String login;
        String password;
        SmsCode sms;

        Registration(String id, BankState.Client client, long expiresAt) {
            this.id = id;
            this.client = client;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<BankState.Client, SmsCode> passwordResets = new HashMap<>();
    private final Map<String, Registration> registrations = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();

    @Override
    public void register(BankServer server) {
        server.route("GET", "prest-api/protected/client", call -> Reply.ok(call.client().json().get("profile")))
                .route("GET", "prest-api/protected/docs/permissions", this::permissions)
                .route("POST", "prest-api/protected/change_pass", this::changePassword)
                .route("GET", "prest-api/protected/confirm_reset_pass", this::sendResetCode)
                .route("POST", "prest-api/protected/reset_pass", this::resetPassword)
                .route("GET", "prest-api/protected/devices", this::devices)
                .route("POST", "prest-api/protected/devices/block/{device}", this::blockDevice)
                .route("POST", "prest-api/protected/devices/credentials/check", this::checkCredentials)
                .route("GET", "prest-api/registration/types", call -> Reply.ok(call.state().array("signUpTypes")))
                .route("GET", "prest-api/registration/check", this::checkRegistration)
                .route("POST", "prest-api/registration/{session}/submit_answers", this::submitAnswers)
                .route("POST", "prest-api/registration/{session}/login_data", this::loginData)
                .route("GET", "prest-api/registration/{session}/otp", this::registrationOtp)
                .route("GET", "prest-api/registration/{session}/resend_sms", this::resendRegistrationSms)
                .route("GET", "rest/public/kib/melrinia/auth", this::kibAuth)
                .route("GET", "api_v2/user/subscribe/settings", this::pushSettings)
                .route("POST", "api_v2/user/subscribe", this::subscribePush)
                .route("GET", "api_v2/user/subscribe/profile", call -> Reply.support(supportProfile(call.boundClient())))
                .route("POST", "api_v2/user/subscribe/profile", this::saveSupportProfile)
                .route("POST", "api_v2/user/subscribe/profile/avatar", this::deleteAvatar)
                .route("GET", "avatars/{file}", this::avatar)
                .route("GET", "update/app.apk", this::appPackage)
                .route("GET", "prest-api/protected/gmp/subscriptions", StatePaymentRoutes::subscriptions)
                .route("POST", "prest-api/protected/gmp/subscribe", this::subscribeDocument)
                .route("POST", "prest-api/protected/gmp/subscribe/{docId}", this::subscribeDocument)
                .route("GET", "prest-api/protected/gmp/unsubscribe/{docId}", this::unsubscribeDocument);
    }

    /**
     * A refusal in the gateway's registration/settings error shape, shown with its description.
     * (invalid_grant is not used here: with a token the app takes it as an ended session.)
     */
    private static ReplyException refused(String error, String description) {
        return new ReplyException(Reply.melriniaError(400, error, null, description, null));
    }

    private Reply permissions(Call call) {
        JsonArray permissions = call.client().json().getAsJsonArray("permissions");
        return Reply.ok(permissions == null ? new JsonArray() : permissions);
    }

    private static String password(BankState.Client client) {
        return client.json().get("password").getAsString();
    }

    private static void checkNewPassword(BankState.Client client, String login, String password) {
        if (password == null || password.isEmpty()) {
            throw refused("error_password_empty", "Введите пароль");
        }
        if (password.length() < PASSWORD_MIN_LENGTH) {
            throw refused("too_short_password", "Пароль короче " + PASSWORD_MIN_LENGTH + " символов");
        }
        if (!password.matches(".*\\d.*") || !password.matches(".*\\p{L}.*")) {
            throw refused("error_password_not_strong", "В пароле нужны буквы и цифры");
        }
        if (password.equalsIgnoreCase(login)) {
            throw refused("error_password_match_with_login", "Пароль совпадает с логином");
        }
    }

    /**
     * {oldPassword, password}: the old one must be the client's, the new one strong and new.
     */
    private Reply changePassword(Call call) {
        BankState.Client client = call.client();
        JsonObject body = call.json() == null ? new JsonObject() : call.json().getAsJsonObject();
        String oldPassword = body.has("oldPassword") ? body.get("oldPassword").getAsString() : null;
        String newPassword = body.has("password") ? body.get("password").getAsString() : null;
        if (!password(client).equals(oldPassword)) {
            throw refused("password_error", "Неверный текущий пароль");
        }
        if (password(client).equals(newPassword)) {
            throw refused("error_password_match_with_old", "Новый пароль совпадает с текущим");
        }
        checkNewPassword(client, client.login(), newPassword);
        client.json().addProperty("password", newPassword);
        return Reply.empty(200);
    }

    private static void sendCode(BankState state, SmsCode sms, String text) {
        sms.smsSession = state.randomDigits(4);
        sms.code = state.randomDigits(6);
        sms.expiresAt = state.now() + BankState.OTP_LIFETIME_SECONDS * 1000;
        sms.attemptsLeft = BankState.OTP_ATTEMPTS;
        state.sendSms(sms.client.phone(), String.format(text, sms.code));
    }

    /**
     * Checks a code; a wrong one counts, and the last allowed one makes the code unusable.
     */
    private static boolean codeMatches(BankState state, SmsCode sms, String code) {
        if (sms == null || sms.attemptsLeft <= 0) {
            throw refused("wrong_otp_code", "Код заблокирован, запросите новый");
        }
        if (sms.expiresAt <= state.now()) {
            throw refused("registration_session_expired", "Срок действия кода истёк");
        }
        if (!sms.code.equals(code)) {
            sms.attemptsLeft--;
            throw refused("wrong_otp_code", sms.attemptsLeft == 0
                    ? "Код заблокирован, запросите новый"
                    : "Неверный код, осталось попыток: " + sms.attemptsLeft);
        }
        return true;
    }

    /**
     * Sends a reset code to the client's phone; the answer names where it went.
     */
    private Reply sendResetCode(Call call) {
        BankState.Client client = call.client();
        SmsCode sms = new SmsCode(client);
        sendCode(call.state(), sms, "Kod: %s dlya sbrosa parolya.");
        passwordResets.put(client, sms);
        JsonArray answer = new JsonArray();
        answer.add(CoreRoutes.maskPhone(client.phone()));
        return Reply.ok(answer);
    }

    /**
     * {otp}: the right code gives the client a new password, sent by SMS.
     */
    private Reply resetPassword(Call call) {
        BankState.Client client = call.client();
        BankState state = call.state();
        JsonElement body = call.json();
        String otp = body != null && body.isJsonObject() && body.getAsJsonObject().has("otp")
                ? body.getAsJsonObject().get("otp").getAsString() : null;
        codeMatches(state, passwordResets.get(client), otp);
        passwordResets.remove(client);
        String newPassword = "Pw" + state.randomDigits(4) + state.randomToken().substring(0, 4);
        client.json().addProperty("password", newPassword);
        state.sendSms(client.phone(), "Novyj parol: " + newPassword);
        JsonArray answer = new JsonArray();
        answer.add(CoreRoutes.maskPhone(client.phone()));
        return Reply.ok(answer);
    }

    private static long deviceId(BankState.Device device) {
        return Long.parseLong(device.username.replaceAll("\\D", ""));
    }

    /**
     * The devices bound to the client, paged by fromIdx and blockSize.
     */
    private Reply devices(Call call) {
        BankState.Client client = call.client();
        int from = call.query("fromIdx") == null ? 0 : Integer.parseInt(call.query("fromIdx"));
        int size = call.query("blockSize") == null ? Integer.MAX_VALUE : Integer.parseInt(call.query("blockSize"));
        JsonArray list = new JsonArray();
        int index = 0;
        for (BankState.Device device : call.state().devicesOf(client)) {
            if (index >= from && list.size() < size) {
                JsonObject item = new JsonObject();
                item.addProperty("id", deviceId(device));
                item.addProperty("deviceName", device.deviceName);
                item.addProperty("login", client.login());
                list.add(item);
            }
            index++;
        }
        return Reply.ok(list);
    }

    /**
     * Unbinds one of the client's devices: its credentials no longer give a token.
     */
    private Reply blockDevice(Call call) {
        BankState.Client client = call.client();
        for (BankState.Device device : call.state().devicesOf(client)) {
            if (String.valueOf(deviceId(device)).equals(call.path("device"))) {
                call.state().unbindDevice(device);
                return Reply.empty(200);
            }
        }
        return Reply.notFound();
    }

    /**
     * {login, password} must be those of the signed-in client.
     */
    private Reply checkCredentials(Call call) {
        BankState.Client client = call.client();
        JsonElement body = call.json();
        JsonObject credential = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String login = credential.has("login") ? credential.get("login").getAsString() : null;
        String password = credential.has("password") ? credential.get("password").getAsString() : null;
        if (call.state().clientByLoginOrPhone(login) != client || !password(client).equals(password)) {
            throw refused("password_error", "Неверный логин или пароль");
        }
        return Reply.empty(200);
    }

    // ---- sign-up

    private Registration registration(Call call) {
        Registration registration = registrations.get(call.path("session"));
        if (registration == null || registration.expiresAt <= call.state().now()) {
            throw refused("registration_session_expired", "Сессия регистрации истекла, начните заново");
        }
        return registration;
    }

    private static boolean hasProduct(BankState.Client client, String products, String field, String value) {
        for (JsonElement product : client.array(products)) {
            JsonElement number = product.getAsJsonObject().get(field);
            if (number != null && number.getAsString().equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    /**
     * type (CARD, ACCOUNT, CREDIT_AGREEMENT) and data (its number) find the client, who must not
     * have a login yet; the answer opens a sign-up session.
     */
    private Reply checkRegistration(Call call) {
        String type = call.query("type");
        String data = call.query("data") == null ? "" : call.query("data").trim();
        String products;
        String field;
        String notFound;
        if ("CARD".equals(type)) {
            products = "cards"; field = "number"; notFound = "wrong_card_number";
        } else if ("ACCOUNT".equals(type)) {
            products = "accounts"; field = "number"; notFound = "wrong_account_number";
        } else if ("CREDIT_AGREEMENT".equals(type)) {
            products = "credits"; field = "contractNumber"; notFound = "wrong_credit_agreement_number";
        } else {
            throw refused("unavailable_registration_type", "Такой способ регистрации недоступен");
        }
        BankState.Client found = null;
        for (JsonElement element : call.state().array("clients")) {
            BankState.Client client = call.state().client(element.getAsJsonObject().get("id").getAsLong());
            if (client != null && hasProduct(client, products, field, data)) {
                found = client;
            }
        }
        if (found == null) {
            throw refused(notFound, "Клиент с такими данными не найден");
        }
        if (!found.login().isEmpty()) {
            throw refused("unknown_registration_error", "Вы уже зарегистрированы в мобильном банке");
        }
        Registration registration = new Registration(call.state().randomToken(), found,
                call.state().now() + SESSION_LIFETIME_SECONDS * 1000);
        registrations.put(registration.id, registration);
        JsonObject answer = new JsonObject();
        answer.addProperty("session", registration.id);
        answer.addProperty("needAccept", false);
        answer.addProperty("passwordLength", PASSWORD_MIN_LENGTH);
        return Reply.ok(answer);
    }

    /**
     * [{question, answer}]: every answer must match the client's; then a code goes by SMS.
     */
    private Reply submitAnswers(Call call) {
        Registration registration = registration(call);
        JsonObject known = registration.client.json().getAsJsonObject("securityAnswers");
        JsonElement body = call.json();
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            throw refused("missing_answer", "Ответьте на вопрос");
        }
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject answer = element.getAsJsonObject();
            String question = answer.has("question") ? answer.get("question").getAsString() : "";
            String text = answer.has("answer") ? answer.get("answer").getAsString().trim() : "";
            if (text.isEmpty()) {
                throw refused("missing_answer", "Ответьте на вопрос");
            }
            if (known == null || !known.has(question) || !known.get(question).getAsString().equalsIgnoreCase(text)) {
                throw refused("wrong_answer", "Неверный ответ");
            }
        }
        registration.sms = new SmsCode(registration.client);
        sendCode(call.state(), registration.sms, "Kod: %s dlya registracii.");
        return Reply.ok(registration.sms.smsSession);
    }

    /**
     * login and password for the new access; the code to confirm them goes by SMS.
     */
    private Reply loginData(Call call) {
        Registration registration = registration(call);
        String login = call.field("login") == null ? "" : call.field("login").trim();
        String password = call.field("password");
        if (login.length() < 3) {
            throw refused("wrong_login_length", "Логин короче 3 символов");
        }
        BankState.Client holder = call.state().clientByLoginOrPhone(login);
        if (holder != null && holder != registration.client) {
            throw refused("login_already_in_use", "Такой логин уже занят");
        }
        checkNewPassword(registration.client, login, password);
        registration.login = login;
        registration.password = password;
        registration.sms = new SmsCode(registration.client);
        sendCode(call.state(), registration.sms, "Kod: %s dlya registracii.");
        return Reply.ok(registration.sms.smsSession);
    }

    /**
     * The right code gives the client the chosen login and password.
     */
    private Reply registrationOtp(Call call) {
        Registration registration = registration(call);
        codeMatches(call.state(), registration.sms, call.query("code"));
        if (registration.login == null) {
            throw refused("unknown_registration_error", "Не заданы логин и пароль");
        }
        registration.client.json().addProperty("login", registration.login);
        registration.client.json().addProperty("password", registration.password);
        registrations.remove(registration.id);
        return Reply.empty(200);
    }

    private Reply resendRegistrationSms(Call call) {
        Registration registration = registration(call);
        if (registration.sms == null) {
            throw refused("unknown_registration_error", "Код ещё не отправлялся");
        }
        sendCode(call.state(), registration.sms, "Kod: %s dlya registracii.");
        return Reply.ok(registration.sms.smsSession);
    }

    // ---- binding by an internet-bank code

    /**
     * A one-time code shown in the internet bank ("kibCode" of the client) starts the same login
     * session as a login and password: a code goes by SMS. The KIB code is used up.
     */
    private Reply kibAuth(Call call) {
        String code = call.query("code");
        for (JsonElement element : call.state().array("clients")) {
            BankState.Client client = call.state().client(element.getAsJsonObject().get("id").getAsLong());
            JsonElement kibCode = client == null ? null : client.json().get("kibCode");
            if (code != null && kibCode != null && !kibCode.isJsonNull() && kibCode.getAsString().equals(code)) {
                client.json().add("kibCode", JsonNull.INSTANCE);
                BankState.LoginSession session = call.state().newLoginSession(client);
                JsonObject body = new JsonObject();
                body.addProperty("scope", "otp");
                JsonArray phones = new JsonArray();
                phones.add(CoreRoutes.maskPhone(client.phone()));
                body.add("phones", phones);
                body.addProperty("session", session.id);
                body.addProperty("expires_in", BankState.OTP_LIFETIME_SECONDS);
                return Reply.ok(body);
            }
        }
        // a code the internet bank did not give (or one used already): the app knows it by the 401
        return Reply.text(401, "invalid_or_expired_token");
    }

    // ---- GIS GMP subscriptions of the client's documents

    private static JsonObject gmpSubscription(BankState.Client client, String docId) {
        for (JsonElement element : client.array("gmpSubscriptions")) {
            JsonObject identifier = element.getAsJsonObject().getAsJsonObject("identifier");
            if (identifier.get("id").getAsString().equals(docId)) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * {alias, type, value}: a document whose bills the bank looks for; with a docId it replaces
     * that subscription's document.
     */
    private Reply subscribeDocument(Call call) {
        BankState.Client client = call.client();
        JsonElement body = call.json();
        JsonObject document = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (!document.has("type") || !document.has("value") || document.get("value").isJsonNull()
                || document.get("value").getAsString().trim().isEmpty()) {
            throw refused("incorrect_request", "Укажите тип и номер документа");
        }
        JsonObject subscription = call.path("docId") == null ? null : gmpSubscription(client, call.path("docId"));
        if (call.path("docId") != null && subscription == null) {
            return Reply.notFound();
        }
        if (subscription == null) {
            long id = 1;
            for (JsonElement element : client.array("gmpSubscriptions")) {
                id = Math.max(id, element.getAsJsonObject().getAsJsonObject("identifier").get("id").getAsLong() + 1);
            }
            subscription = new JsonObject();
            JsonObject identifier = new JsonObject();
            identifier.addProperty("id", id);
            identifier.addProperty("clientId", client.id());
            identifier.addProperty("gmp", true);
            subscription.add("identifier", identifier);
            subscription.add("bills", new JsonArray());
            client.array("gmpSubscriptions").add(subscription);
        }
        JsonObject identifier = subscription.getAsJsonObject("identifier");
        identifier.add("alias", document.get("alias"));
        identifier.add("type", document.get("type"));
        identifier.addProperty("value", document.get("value").getAsString().trim());
        return Reply.empty(200);
    }

    private Reply unsubscribeDocument(Call call) {
        BankState.Client client = call.client();
        JsonObject subscription = gmpSubscription(client, call.path("docId"));
        if (subscription == null) {
            return Reply.notFound();
        }
        client.array("gmpSubscriptions").remove(subscription);
        return Reply.empty(200);
    }

    /**
     * The package of the version the app info offers (a stand-in: the bytes only name it).
     */
    private Reply appPackage(Call call) {
        String version = call.state().data().getAsJsonObject("appInfo").get("appVersionAndroid").getAsString();
        return Reply.bytes(200, "application/vnd.android.package-archive",
                ("stand-in package of version " + version).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- helpdesk: push settings and profile

    /**
     * The push settings of the asking device (all on until changed).
     */
    private static JsonObject pushSettingsOf(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject all = client.json().getAsJsonObject("pushSettings");
        if (all == null) {
            all = new JsonObject();
            client.json().add("pushSettings", all);
        }
        String deviceId = call.header("device-id");
        JsonObject settings = all.getAsJsonObject(deviceId);
        if (settings == null) {
            settings = new JsonObject();
            for (String name : new String[]{"send_general", "send_news", "send_product", "send_course"}) {
                settings.addProperty(name, true);
            }
            all.add(deviceId, settings);
        }
        return settings;
    }

    private Reply pushSettings(Call call) {
        return Reply.support(pushSettingsOf(call));
    }

    /**
     * The push token and the send_* flags (1 on, 0 off) given are kept; others stay.
     */
    private Reply subscribePush(Call call) {
        JsonObject settings = pushSettingsOf(call);
        for (String name : new String[]{"send_general", "send_news", "send_product", "send_course"}) {
            String value = call.field(name);
            if (value != null) {
                settings.addProperty(name, "1".equals(value));
            }
        }
        if (call.field("push_token") != null) {
            settings.addProperty("push_token", call.field("push_token"));
        }
        return Reply.support(new JsonObject());
    }

    private static JsonObject supportProfile(BankState.Client client) {
        JsonObject profile = client.json().getAsJsonObject("supportProfile");
        if (profile == null) {
            profile = new JsonObject();
            profile.add("avatar", JsonNull.INSTANCE);
            profile.add("gis_subs", new JsonArray());
            client.json().add("supportProfile", profile);
        }
        return profile;
    }

    /**
     * A JSON body {gis_subs} replaces the document subscriptions; a multipart body is a new avatar.
     */
    private Reply saveSupportProfile(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject profile = supportProfile(client);
        JsonElement body = call.json();
        byte[] image = call.part("avatar");
        if (body != null && body.isJsonObject()) {
            JsonElement subscriptions = body.getAsJsonObject().get("gis_subs");
            profile.add("gis_subs", subscriptions == null || subscriptions.isJsonNull() ? new JsonArray() : subscriptions);
        } else if (image != null && image.length > 0) {
            String avatar = "avatars/" + client.id() + "-" + call.state().randomDigits(6) + ".jpg";
            avatars.put(avatar, image);
            profile.addProperty("avatar", avatar);
        } else {
            return Reply.supportError(1, "Пустой запрос");
        }
        return Reply.support(profile);
    }

    /**
     * An uploaded avatar, at the path the profile names (the app loads it from the bank.url.app
     * host, as a picture with no headers).
     */
    private Reply avatar(Call call) {
        byte[] image = avatars.get("avatars/" + call.path("file"));
        return image == null ? Reply.notFound() : Reply.bytes(200, "image/jpeg", image);
    }

    private Reply deleteAvatar(Call call) {
        JsonObject profile = supportProfile(call.boundClient());
        profile.add("avatar", JsonNull.INSTANCE);
        return Reply.support(profile);
    }
}
