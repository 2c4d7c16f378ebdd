/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in knows, in memory: the bank's data seeded from the data file (clients
 * with their cards, accounts, deposits, credits, payees; providers, rates...) as a JSON tree the
 * parts read and change, and the sign-in state (login sessions with their one-time codes, bound
 * devices, tokens, api-tokens), the SMS each phone received and the uploaded logs.
 */
public final class BankState {

    public static final int PASSWORD_ATTEMPTS = 5;
    public static final int OTP_ATTEMPTS = 3;
    public static final long OTP_LIFETIME_SECONDS = 120;
    public static final long TOKEN_LIFETIME_SECONDS = 900;

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, LoginSession> sessions = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Binding> bindings = new HashMap<>();
    private final Map<String, List<String>> sms = new HashMap<>();
    private final List<JsonElement> logs = new ArrayList<>();
    private final Map<Long, Client> clients = new HashMap<>();
    private long clockOffset;

    BankState(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement element : data.getAsJsonArray("clients")) {
            Client client = new Client(element.getAsJsonObject());
            clients.put(client.id(), client);
        }
    }

    /**
     * The whole data tree of the data file, as changed since.
     */
    public JsonObject data() {
        return data;
    }

    public JsonArray array(String name) {
        JsonArray array = data.getAsJsonArray(name);
        if (array == null) {
            array = new JsonArray();
            data.add(name, array);
        }
        return array;
    }

    /**
     * Milliseconds since the epoch, as the server's clock shows it.
     */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /**
     * Moves the server's clock forward (a test waiting for a code or token to expire).
     */
    public void advanceClock(long millis) {
        clockOffset += millis;
    }

    public String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) digits.append(random.nextInt(10));
        return digits.toString();
    }

    public String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02x", b));
        return text.toString();
    }

    // ---- clients

    public Client client(long id) {
        return clients.get(id);
    }

    /**
     * By login, or by phone number (digits compared).
     */
    public Client clientByLoginOrPhone(String name) {
        if (name == null) return null;
        String digits = name.replaceAll("\\D", "");
        for (Client client : clients.values()) {
            if (name.equalsIgnoreCase(client.login())) return client;
            if (!digits.isEmpty() && digits.equals(client.phone().replaceAll("\\D", ""))) return client;
        }
        return null;
    }

    // ---- SMS

    public synchronized void sendSms(String phone, String text) {
        sms.computeIfAbsent(phone, k -> new ArrayList<>()).add(text);
    }

    /**
     * The SMS a phone received, oldest first.
     */
    public synchronized List<String> smsTo(String phone) {
        return new ArrayList<>(sms.getOrDefault(phone, Collections.emptyList()));
    }

    public synchronized String lastSmsTo(String phone) {
        List<String> inbox = smsTo(phone);
        return inbox.isEmpty() ? null : inbox.get(inbox.size() - 1);
    }

    // ---- login sessions and one-time codes

    public LoginSession newLoginSession(Client client) {
        LoginSession session = new LoginSession(randomToken(), client);
        sessions.put(session.id, session);
        sendOtp(session);
        return session;
    }

    public LoginSession loginSession(String id) {
        return id == null ? null : sessions.get(id);
    }

    /**
     * A new code for the session, sent to the client's phone; the attempts start over.
     */
    public void sendOtp(LoginSession session) {
        session.otp = randomDigits(6);
        session.expiresAt = now() + OTP_LIFETIME_SECONDS * 1000;
        session.attemptsLeft = OTP_ATTEMPTS;
        sendSms(session.client.phone(), "Kod: " + session.otp + " dlya vhoda v mobilnyj bank. Nikomu ego ne soobshchajte.");
    }

    public void closeLoginSession(LoginSession session) {
        sessions.remove(session.id);
    }

    // ---- devices, tokens, bindings

    public Device bindDevice(Client client, String deviceName) {
        Device device = new Device("dev" + randomDigits(10), randomToken(), client, deviceName);
        devices.put(device.username, device);
        return device;
    }

    /**
     * Unbinds a device: its credentials give no token any more.
     */
    public void unbindDevice(Device device) {
        devices.remove(device.username);
    }

    public Device device(String username) {
        return username == null ? null : devices.get(username);
    }

    public List<Device> devicesOf(Client client) {
        List<Device> list = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.client == client) list.add(device);
        }
        return list;
    }

    public Token issueToken(Client client) {
        Token token = new Token(randomToken(), randomToken(), client, now() + TOKEN_LIFETIME_SECONDS * 1000);
        accessTokens.put(token.accessToken, token);
        refreshTokens.put(token.refreshToken, token);
        return token;
    }

    public Token tokenByRefresh(String refreshToken) {
        return refreshToken == null ? null : refreshTokens.get(refreshToken);
    }

    /**
     * Drops the token whose access or refresh value this is; false if there was none.
     */
    public boolean revoke(String value) {
        Token token = value == null ? null : accessTokens.get(value);
        if (token == null && value != null) token = refreshTokens.get(value);
        if (token == null) return false;
        accessTokens.remove(token.accessToken);
        refreshTokens.remove(token.refreshToken);
        return true;
    }

    /**
     * The client of a live access token, or null.
     */
    public Client clientByAccessToken(String accessToken) {
        Token token = accessToken == null ? null : accessTokens.get(accessToken);
        if (token == null || token.expiresAt <= now()) return null;
        return token.client;
    }

    /**
     * The api-token of a device of the client, kept across bindings of the same device.
     */
    public Binding bind(Client client, String deviceId, String deviceName) {
        for (Binding binding : bindings.values()) {
            if (binding.client == client && binding.deviceId.equals(deviceId)) {
                binding.deviceName = deviceName;
                return binding;
            }
        }
        Binding binding = new Binding(randomToken(), deviceId, deviceName, client);
        bindings.put(binding.apiToken, binding);
        return binding;
    }

    public Client clientByApiToken(String apiToken, String deviceId) {
        Binding binding = apiToken == null ? null : bindings.get(apiToken);
        if (binding == null || deviceId == null || !binding.deviceId.equals(deviceId)) return null;
        return binding.client;
    }

    // ---- logs

    public synchronized void addLog(JsonElement log) {
        logs.add(log);
    }

    public synchronized List<JsonElement> logs() {
        return new ArrayList<>(logs);
    }

    // ---- records

    /**
     * A client of the bank: its record of the data file (login, password, phone, profile and its
     * products under "cards", "accounts", "deposits", "credits"...).
     */
    public static final class Client {
        private final JsonObject json;
        int failedPasswords;

        Client(JsonObject json) {
            this.json = json;
        }

        public JsonObject json() {
            return json;
        }

        public long id() {
            return json.get("id").getAsLong();
        }

        public String login() {
            return json.get("login").getAsString();
        }

        public String phone() {
            return json.get("phone").getAsString();
        }

        boolean passwordMatches(String password) {
            return password != null && password.equals(json.get("password").getAsString());
        }

        public boolean isBlocked() {
            return failedPasswords >= PASSWORD_ATTEMPTS;
        }

        public JsonArray array(String name) {
            JsonArray array = json.getAsJsonArray(name);
            if (array == null) {
                array = new JsonArray();
                json.add(name, array);
            }
            return array;
        }
    }

    public static final class LoginSession {
        public final String id;
        public final Client client;
        String otp;
        long expiresAt;
        int attemptsLeft;

        LoginSession(String id, Client client) {
            this.id = id;
            this.client = client;
        }
    }

    public static final class Device {
        public final String username;
        final String password;
        public final Client client;
        public final String deviceName;

        Device(String username, String password, Client client, String deviceName) {
            this.username = username;
            this.password = password;
            this.client = client;
            this.deviceName = deviceName;
        }
    }

    public static final class Token {
        public final String accessToken;
        public final String refreshToken;
        public final Client client;
        final long expiresAt;

        Token(String accessToken, String refreshToken, Client client, long expiresAt) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.client = client;
            this.expiresAt = expiresAt;
        }
    }

    public static final class Binding {
        public final String apiToken;
        public final String deviceId;
        String deviceName;
        public final Client client;

        Binding(String apiToken, String deviceId, String deviceName, Client client) {
            this.apiToken = apiToken;
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.client = client;
        }
    }
}
