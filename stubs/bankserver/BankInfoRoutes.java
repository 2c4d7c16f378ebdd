/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The bank's information on the helpdesk host: ATMs and offices nearest first, exchange
 * rates, news, product offers and the feedback on them, bank notifications, the client's payment
 * notifications (paged, deletable), the delivery status of pushes, help pages and messages to
 * support (the push subscription is ProfileRoutes'). The reference data is in bank-data.json ("atms", "rates", "news", "offers"); the rest
 * is seeded from bank-info-data.json beside it. What a request changes stays in the state.
 */
public final class BankInfoRoutes implements BankPart {

    @Override
    public void register(BankServer server) {
        seed(server.state());
        server.route("GET", "api_v2/informational/atms", this::atms)
                .route("GET", "api_v2/informational/courses", this::courses)
                .route("GET", "api_v2/informational/news", this::news)
                .route("GET", "api_v2/informational/products", this::products)
                .route("POST", "api_v2/functionality/crm/feedback/set", this::crmFeedback)
                .route("GET", "api_v2/informational/notifications/personal", this::personalNotification)
                .route("GET", "api_v2/informational/notifications/{id}", this::notification)
                .route("GET", "api_v2/functionality/notifications", this::paymentNotifications)
                .route("DELETE", "api_v2/functionality/notifications/{id}", this::deletePaymentNotification)
                .route("POST", "api_v2/functionality/notifications/{id}/setStatus", this::setPushStatus)
                .route("GET", "api_v2/informational/help", this::helpCategories)
                .route("GET", "api_v2/informational/help/{page_tag}", this::helpPage)
                .route("POST", "api_v2/functionality/message", this::message);
    }

    /**
     * Adds the keys of bank-info-data.json that the state does not hold yet; the payment notifications
     * and the personal notification go to their clients.
     */
    static void seed(BankState state) {
        Path file = Paths.get(System.getProperty("bankserver.data", BankServer.DEFAULT_DATA_FILE))
                .resolveSibling("bank-info-data.json");
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getKey().equals("paymentNotifications") || entry.getKey().equals("personalNotification")) {
                for (Map.Entry<String, JsonElement> forClient : entry.getValue().getAsJsonObject().entrySet()) {
                    BankState.Client client = state.client(Long.parseLong(forClient.getKey()));
                    if (client != null && client.json().get(entry.getKey()) == null) {
                        client.json().add(entry.getKey(), forClient.getValue().deepCopy());
                    }
                }
            } else if (!state.data().has(entry.getKey())) {
                state.data().add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * The client of the bound device when the request carries an api-token, else null.
     */
    private static BankState.Client boundOrNull(Call call) {
        return call.header("api-token") == null ? null
                : call.state().clientByApiToken(call.header("api-token"), call.header("device-id"));
    }

    // ---------- ATMs ----------

    /**
     * The kinds asked for (atm, department, terminal = 1; all when none is sent), nearest first:
     * from the client's position when sent, else from the map centre "[lat,lon,1]"; one=true keeps
     * only the nearest. Distance in metres, travel time in minutes on foot.
     */
    private Reply atms(Call call) {
        double lat;
        double lon;
        try {
            if (call.query("latitude") != null && call.query("longitude") != null) {
                lat = Double.parseDouble(call.query("latitude"));
                lon = Double.parseDouble(call.query("longitude"));
            } else if (call.query("centerCoordinate") != null) {
                String[] c = call.query("centerCoordinate").replace("[", "").replace("]", "").split(",");
                lat = Double.parseDouble(c[0].trim());
                lon = Double.parseDouble(c[1].trim());
            } else {
                return Reply.supportError(2, "Не указаны координаты");
            }
        } catch (RuntimeException e) {
            return Reply.supportError(2, "Неверные координаты");
        }
        boolean any = call.query("atm") != null || call.query("department") != null || call.query("terminal") != null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.state().array("atms")) {
            JsonObject point = e.getAsJsonObject();
            String type = text(point, "type");
            boolean wanted = !any
                    || "atm".equals(type) && "1".equals(call.query("atm"))
                    || "office".equals(type) && "1".equals(call.query("department"))
                    || "terminal".equals(type) && "1".equals(call.query("terminal"));
            if (!wanted) continue;
            double distance = distance(lat, lon, point.get("latitude").getAsDouble(), point.get("longitude").getAsDouble());
            found.add(atmJson(point, distance));
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        if ("true".equals(call.query("one")) && found.size() > 1) found = found.subList(0, 1);
        JsonArray data = new JsonArray();
        for (JsonObject o : found) data.add(o);
        return Reply.support(data);
    }

    private static JsonObject atmJson(JsonObject point, double distance) {
        String type = text(point, "type");
        JsonObject o = new JsonObject();
        o.add("id", point.get("id"));
        o.addProperty("department", "office".equals(type) ? 1 : 0);
        o.addProperty("atm", "atm".equals(type) ? 1 : 0);
        o.addProperty("terminal", "terminal".equals(type) ? 1 : 0);
        o.addProperty("latitude", point.get("latitude").getAsString());
        o.addProperty("longitude", point.get("longitude").getAsString());
        JsonObject ru = new JsonObject();
        ru.addProperty("name", text(point, "name"));
        ru.addProperty("description", text(point, "description"));
        ru.addProperty("address", text(point, "address"));
        ru.addProperty("work_time", text(point, "workTime"));
        ru.addProperty("phone", text(point, "phone"));
        JsonObject items = new JsonObject();
        items.add("ru", ru);
        o.add("bankAtmLocItems", items);
        o.addProperty("distance", (double) Math.round(distance));
        o.addProperty("travel_time", (int) Math.ceil(distance / 5000.0 * 60));
        return o;
    }

    /**
     * Metres between two points, on a sphere of the Earth's mean radius.
     */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------- rates ----------

    /**
     * The bank's buy and sale rates ("rncb") and the CBR rates by day ("cbr"), from "rates".
     */
    private Reply courses(Call call) {
        JsonObject rncb = new JsonObject();
        JsonObject cbr = new JsonObject();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(call.state().now()));
        for (JsonElement e : call.state().array("rates")) {
            JsonObject rate = e.getAsJsonObject();
            String iso = text(rate, "currency");
            JsonObject o = new JsonObject();
            o.addProperty("isoCode", iso);
            o.addProperty("currencyName", text(rate, "name"));
            o.add("buyRate", rate.get("buy"));
            o.add("saleRate", rate.get("sell"));
            o.add("cbrRate", rate.get("cbr"));
            o.addProperty("nominal", 1);
            o.addProperty("rateDate", today);
            rncb.add(iso, o);
            JsonArray history = new JsonArray();
            if (rate.has("cbrHistory")) {
                for (JsonElement h : rate.getAsJsonArray("cbrHistory")) {
                    String date = text(h.getAsJsonObject(), "date");
                    JsonObject day = new JsonObject();
                    day.addProperty("group_date", date);
                    day.addProperty("Value", h.getAsJsonObject().get("value").getAsString());
                    day.addProperty("Name", text(rate, "name"));
                    day.addProperty("CharCode", iso);
                    JsonObject created = new JsonObject();
                    created.addProperty("date", date + " 00:00:00.000000");
                    created.addProperty("timezone_type", 3);
                    created.addProperty("timezone", "Europe/Moscow");
                    day.add("created_at", created);
                    history.add(day);
                }
            }
            cbr.add(iso, history);
        }
        JsonObject data = new JsonObject();
        data.add("rncb", rncb);
        data.add("cbr", cbr);
        return Reply.support(data);
    }

    // ---------- news and offers ----------

    /**
     * The news, newest first, with their count.
     */
    private Reply news(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : call.state().array("news")) list.add(e.getAsJsonObject());
        list.sort((a, b) -> text(b, "created_at").compareTo(text(a, "created_at")));
        JsonArray data = new JsonArray();
        for (JsonObject o : list) data.add(o);
        JsonObject body = new JsonObject();
        body.addProperty("count", data.size());
        body.add("data", data);
        return Reply.supportBody(body);
    }

    /**
     * The offers. onlyMy=true needs a bound device and keeps the client's own ("personal")
     * offers; the CRM ids, which feedback refers to, go only to a bound device.
     */
    private Reply products(Call call) {
        BankState.Client client = boundOrNull(call);
        boolean onlyMy = "true".equals(call.query("onlyMy"));
        if (onlyMy && client == null) return Reply.supportUnauthorized();
        JsonArray data = new JsonArray();
        for (JsonElement e : call.state().array("offers")) {
            JsonObject offer = e.getAsJsonObject();
            if (onlyMy && !(offer.has("personal") && offer.get("personal").getAsBoolean())) continue;
            JsonObject o = new JsonObject();
            o.add("id", offer.get("id"));
            o.add("image", offer.get("image"));
            if (client != null) o.add("crm_id", offer.get("crm_id"));
            data.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("count", data.size());
        body.add("data", data);
        return Reply.supportBody(body);
    }

    /**
     * Records that the client of the bound device was shown (status 2) or opened (1) what a CRM id
     * names; kept in the client's "crmFeedback".
     */
    private Reply crmFeedback(Call call) {
        BankState.Client client = call.boundClient();
        String crmId = call.field("crm_id");
        String statusCode = call.field("status_code");
        if (crmId == null || crmId.isEmpty() || statusCode == null || statusCode.isEmpty()) {
            return Reply.supportError(2, "Не указано предложение");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("crm_id", crmId);
        feedback.addProperty("status_code", statusCode);
        feedback.addProperty("time", call.state().now());
        client.array("crmFeedback").add(feedback);
        return Reply.support(JsonNull.INSTANCE);
    }

    // ---------- notifications ----------

    /**
     * One notification of the bank.
     */
    private Reply notification(Call call) {
        for (JsonElement e : call.state().array("notifications")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(call.path("id"))) {
                return Reply.support(e);
            }
        }
        return Reply.supportError(4, "Уведомление не найдено");
    }

    /**
     * The personal notification of the bound device's client until the client has answered it;
     * none is an empty one (id 0, which the app skips).
     */
    private Reply personalNotification(Call call) {
        BankState.Client client = boundOrNull(call);
        JsonObject notification = client == null ? null : pendingNotification(client);
        return Reply.support(notification == null ? new JsonObject() : notification);
    }

    /**
     * The client's personal notification while the client has not answered it (CRM feedback on its
     * crm_id: 3 opened, 4 closed), else null.
     */
    public static JsonObject pendingNotification(BankState.Client client) {
        JsonElement notification = client.json().get("personalNotification");
        if (notification == null) return null;
        String crmId = text(notification.getAsJsonObject(), "crm_id");
        for (JsonElement e : client.array("crmFeedback")) {
            String status = text(e.getAsJsonObject(), "status_code");
            if (crmId.equals(text(e.getAsJsonObject(), "crm_id")) && ("3".equals(status) || "4".equals(status))) {
                return null;
            }
        }
        return notification.getAsJsonObject();
    }

    /**
     * A page (limit, offset) of the payment notifications of the bound device's client, newest
     * first, with the address of the next page (null on the last).
     */
    private Reply paymentNotifications(Call call) {
        BankState.Client client = call.boundClient();
        int limit;
        int offset;
        try {
            limit = call.query("limit") == null ? 10 : Integer.parseInt(call.query("limit"));
            offset = call.query("offset") == null ? 0 : Integer.parseInt(call.query("offset"));
        } catch (NumberFormatException e) {
            return Reply.supportError(2, "Неверная страница");
        }
        if (limit <= 0 || offset < 0) return Reply.supportError(2, "Неверная страница");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : client.array("paymentNotifications")) mine.add(e.getAsJsonObject());
        mine.sort((a, b) -> text(b, "created").compareTo(text(a, "created")));
        JsonArray results = new JsonArray();
        for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) results.add(paymentJson(mine.get(i)));
        JsonObject data = new JsonObject();
        data.add("next", JsonNull.INSTANCE);
        if (offset + limit < mine.size()) {
            data.addProperty("next", "http://" + call.header("Host") + "/api_v2/functionality/notifications?limit="
                    + limit + "&offset=" + (offset + limit));
        }
        data.add("results", results);
        return Reply.support(data);
    }

    /**
     * Removes one of the client's payment notifications and answers with it.
     */
    private Reply deletePaymentNotification(Call call) {
        BankState.Client client = call.boundClient();
        JsonArray list = client.array("paymentNotifications");
        for (int i = 0; i < list.size(); i++) {
            JsonObject n = list.get(i).getAsJsonObject();
            if (n.get("id").getAsString().equals(call.path("id"))) {
                list.remove(i);
                return Reply.support(paymentJson(n));
            }
        }
        return Reply.supportError(4, "Уведомление не найдено");
    }

    private static JsonObject paymentJson(JsonObject n) {
        JsonObject o = new JsonObject();
        o.add("id", n.get("id"));
        o.addProperty("notifications_id", n.get("id").getAsString());
        o.add("message_title", n.get("title"));
        o.add("message_body", n.get("body"));
        o.add("status", n.get("status"));
        o.add("created", n.get("created"));
        o.add("modified", n.get("created"));
        o.addProperty("push_hidden", false);
        o.addProperty("sender_channel", "push");
        return o;
    }

    // ---------- pushes ----------

    /**
     * Records a push the bank sends to the client (an SMS-like message without a type, as the
     * app's FCM service receives it) and returns its session id, which the device reports back.
     */
    public static String sendPush(BankState state, BankState.Client client, String body) {
        String sessionId = "push-" + state.randomDigits(8);
        JsonObject push = new JsonObject();
        push.addProperty("session_id", sessionId);
        push.addProperty("client", client.id());
        push.addProperty("message_body", body);
        push.addProperty("status", -1);
        state.array("sentPushes").add(push);
        return sessionId;
    }

    /**
     * The device reports what became of a push (status 0 in progress, 1 delivered, 2 failed) by
     * its session id.
     */
    private Reply setPushStatus(Call call) {
        JsonObject push = null;
        for (JsonElement e : call.state().array("sentPushes")) {
            if (e.getAsJsonObject().get("session_id").getAsString().equals(call.path("id"))) {
                push = e.getAsJsonObject();
            }
        }
        if (push == null) return Reply.supportError(4, "Сообщение не найдено");
        int status;
        try {
            status = Integer.parseInt(call.field("status"));
        } catch (RuntimeException e) {
            return Reply.supportError(2, "Неверный статус");
        }
        if (status < 0 || status > 2) return Reply.supportError(2, "Неверный статус");
        push.addProperty("status", status);
        push.addProperty("connection_type", call.field("connection_type"));
        push.addProperty("device_id", call.field("device_id"));
        return Reply.support(new JsonObject());
    }

    // ---------- help ----------

    /**
     * Help categories with their sub-categories, each with its questions and their slides.
     */
    private Reply helpCategories(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement e : call.state().array("helpCategories")) {
            JsonObject category = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", category.get("id"));
            o.add("title", category.get("title"));
            o.add("color", category.get("color"));
            JsonArray subs = new JsonArray();
            for (JsonElement s : category.getAsJsonArray("sub_categories")) {
                JsonObject sub = s.getAsJsonObject();
                JsonObject so = new JsonObject();
                so.add("id", sub.get("id"));
                so.add("parent_id", category.get("id"));
                so.add("title", sub.get("title"));
                JsonArray questions = new JsonArray();
                int position = 0;
                for (JsonElement p : call.state().array("helpPages")) {
                    JsonObject page = p.getAsJsonObject();
                    if (page.get("category").getAsInt() != sub.get("id").getAsInt()) continue;
                    JsonObject q = new JsonObject();
                    q.add("id", page.get("id"));
                    q.add("category_id", sub.get("id"));
                    q.addProperty("position", position++);
                    q.add("title", page.get("title"));
                    q.add("page_tag", page.get("tag"));
                    q.add("search_tags", page.get("search_tags"));
                    q.add("slides", slides(page));
                    questions.add(q);
                }
                so.add("questions", questions);
                subs.add(so);
            }
            o.add("sub_categories", subs);
            data.add(o);
        }
        return Reply.support(data);
    }

    /**
     * The slides of the help page with the tag.
     */
    private Reply helpPage(Call call) {
        for (JsonElement p : call.state().array("helpPages")) {
            if (text(p.getAsJsonObject(), "tag").equals(call.path("page_tag"))) {
                return Reply.support(slides(p.getAsJsonObject()));
            }
        }
        return Reply.supportError(4, "Справка не найдена");
    }

    private static JsonArray slides(JsonObject page) {
        JsonArray data = new JsonArray();
        int position = 0;
        for (JsonElement s : page.getAsJsonArray("slides")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", page.get("id").getAsInt() * 100 + position);
            o.add("question_id", page.get("id"));
            o.addProperty("position", position++);
            o.add("title", s.getAsJsonObject().get("title"));
            o.add("body", s.getAsJsonObject().get("body"));
            data.add(o);
        }
        return data;
    }

    // ---------- support ----------

    /**
     * A message to the bank's support: subject and text are both required; kept in
     * "supportMessages" with the device it came from.
     */
    private Reply message(Call call) {
        String title = call.field("title");
        String message = call.field("message");
        if (title == null || title.trim().isEmpty() || message == null || message.trim().isEmpty()) {
            return Reply.supportError(2, "Укажите тему и текст сообщения");
        }
        JsonObject record = new JsonObject();
        record.addProperty("title", title.trim());
        record.addProperty("message", message.trim());
        record.addProperty("device_id", call.header("device-id"));
        record.addProperty("time", call.state().now());
        call.state().array("supportMessages").add(record);
        return Reply.support(JsonNull.INSTANCE);
    }
}
