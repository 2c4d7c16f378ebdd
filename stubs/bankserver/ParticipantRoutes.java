/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The participants service (azbuka): registration status (public), sessions by city, the
 * client's participants (at most three; adding answers the ones added), their sessions and a PDF
 * of a participant's details; and, for the QR host (qr/ here), a PNG of the QR code of a
 * participant's qr. A participant is recorded on one session at a time, if the session
 * has a place left for the participant's age group (2-3, 4-6, 7-13 years); the record takes the
 * place and cancelling it gives the place back. Deleting a participant deleted before answers
 * success again (the app's detail screen deletes, then the personal office deletes the same one
 * on its event). The client is the one bound by the api-token and device-id headers. Every answer carries the status block
 * {"code": 0} that the module's ErrorHandler checks; a refusal carries its code and description.
 * Seed: participants-data.json beside it ({"regStatus", "sessions": [city with "dates"]}), kept as
 * "azbuka" in the state; each client's participants live in its "participants" array.
 */
public final class ParticipantRoutes implements BankPart {

    private static final int MAX_PARTICIPANTS = 3;
    static final String DATA_FILE = "stubs/bankserver/participants-data.json";

    @Override
    public void register(BankServer server) {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            server.state().data().add("azbuka", JsonParser.parseReader(reader));
        } catch (IOException e) {
            throw new IllegalStateException(DATA_FILE, e);
        }
        server.route("GET", "api/regStatus", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", azbuka(call).get("regStatus").getAsInt());
            return ok(data);
        });
        server.route("GET", "api/session", call -> {
            call.boundClient();
            return ok(azbuka(call).getAsJsonArray("sessions"));
        });
        server.route("GET", "api/participants", call -> ok(participants(call)));
        server.route("GET", "api/participants/{participant_id}", call -> ok(participant(call, call.path("participant_id"))));
        server.route("POST", "api/participants", call -> {
            JsonArray list = participants(call);
            JsonArray added = call.json().getAsJsonObject().getAsJsonArray("childrens");
            if (added == null || added.size() == 0) return refuse("Нет данных участника");
            if (list.size() + added.size() > MAX_PARTICIPANTS) return refuse("Можно добавить не больше трёх участников");
            JsonArray created = new JsonArray();
            for (JsonElement element : added) {
                JsonObject participant = element.getAsJsonObject().deepCopy();
                if (!participant.has("fullname") || participant.get("fullname").isJsonNull()
                        || participant.get("fullname").getAsString().trim().isEmpty()) {
                    return refuse("Укажите имя участника");
                }
                created.add(participant);
            }
            for (JsonElement element : created) {
                JsonObject participant = element.getAsJsonObject();
                participant.addProperty("id", nextId(call));
                participant.add("registered_session", new JsonArray());
                participant.add("past_sessions", new JsonArray());
                participant.add("current_session", new JsonArray());
                participant.addProperty("qr", "participant-" + participant.get("id").getAsLong());
                list.add(participant);
            }
            return ok(created);
        });
        server.route("DELETE", "api/participants/{participant_id}", call -> {
            JsonArray list = participants(call);
            JsonArray deleted = call.boundClient().array("deletedParticipants");
            JsonElement id = new com.google.gson.JsonPrimitive(call.path("participant_id"));
            if (deleted.contains(id)) return ok(new JsonObject());
            JsonObject participant = participant(call, call.path("participant_id"));
            JsonArray sessions = participant.getAsJsonArray("registered_session");
            for (JsonElement session : sessions) freePlace(call, session.getAsJsonObject(), participant);
            list.remove(participant);
            deleted.add(id);
            return ok(new JsonObject());
        });
        server.route("POST", "api/participants/edit/{participant_id}", call -> {
            JsonObject participant = participant(call, call.path("participant_id"));
            for (Map.Entry<String, String> field : call.form().entrySet()) {
                String value = field.getValue();
                if (value == null || value.isEmpty() || "null".equals(value)) continue;
                if ("age".equals(field.getKey()) || "gender".equals(field.getKey())) {
                    participant.addProperty(field.getKey(), Integer.parseInt(value));
                } else {
                    participant.addProperty(field.getKey(), value);
                }
            }
            return ok(participant);
        });
        server.route("POST", "api/record", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject session = sessionById(call, body.get("sessionId").getAsLong());
            if (session == null) return refuse("Сеанс не найден");
            JsonArray ids = body.getAsJsonArray("childrensIds");
            if (ids == null || ids.size() == 0) return refuse("Не выбран участник");
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject participant = participant(call, id.getAsString());
                if (participant.getAsJsonArray("registered_session").size() != 0) {
                    return refuse("Участник уже записан на сеанс");
                }
                String group = group(participant);
                JsonObject places = seedSession(call, session.get("id").getAsLong());
                if (group == null || !places.has(group) || places.get(group).getAsInt() <= 0) {
                    return refuse("На этот сеанс нет мест для возраста участника");
                }
                places.addProperty(group, places.get(group).getAsInt() - 1);
                chosen.add(participant);
            }
            for (JsonObject participant : chosen) participant.getAsJsonArray("registered_session").add(session);
            // the reply gives the session's date and time, as the schedule does (the kept record the time of day)
            JsonObject reply = chosen.get(chosen.size() - 1).deepCopy();
            JsonObject replied = reply.getAsJsonArray("registered_session").get(0).getAsJsonObject();
            JsonObject scheduled = seedSession(call, session.get("id").getAsLong());
            for (String time : new String[]{"start", "finish"}) replied.add(time, scheduled.get(time));
            return ok(reply);
        });
        server.route("DELETE", "api/record/{record_id}/participant/{participant_id}", call -> {
            JsonObject participant = participant(call, call.path("participant_id"));
            JsonArray sessions = participant.getAsJsonArray("registered_session");
            for (int i = 0; i < sessions.size(); i++) {
                if (sessions.get(i).getAsJsonObject().get("id").getAsString().equals(call.path("record_id"))) {
                    freePlace(call, sessions.remove(i).getAsJsonObject(), participant);
                    return ok(participant);
                }
            }
            return refuse("Запись не найдена");
        });
        server.route("GET", "api/participants/{record_id}/pdf", call -> {
            JsonObject participant = participant(call, call.path("record_id"));
            String text = "%PDF-1.4\n% " + participant.get("fullname").getAsString() + "\n%%EOF\n";
            return Reply.bytes(200, "application/pdf", text.getBytes(StandardCharsets.UTF_8));
        });
        server.route("GET", "qr/{qr}", call -> {
            BitMatrix matrix = new QRCodeWriter().encode(call.path("qr"), BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            return Reply.png(image);
        });
    }

    private static JsonObject azbuka(Call call) {
        return call.state().data().getAsJsonObject("azbuka");
    }

    private static JsonArray participants(Call call) {
        JsonObject client = call.boundClient().json();
        if (!client.has("participants")) client.add("participants", new JsonArray());
        return client.getAsJsonArray("participants");
    }

    /** The client's participant; another client's or an unknown one is not found (404). */
    private static JsonObject participant(Call call, String id) {
        for (JsonElement element : participants(call)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw new ReplyException(Reply.notFound());
    }

    private static JsonObject sessionById(Call call, long id) {
        for (JsonElement city : azbuka(call).getAsJsonArray("sessions")) {
            for (Map.Entry<String, JsonElement> day : city.getAsJsonObject().getAsJsonObject("dates").entrySet()) {
                for (JsonElement session : day.getValue().getAsJsonArray()) {
                    if (session.getAsJsonObject().get("id").getAsLong() == id) {
                        JsonObject record = session.getAsJsonObject().deepCopy();
                        // the schedule gives date and time, a participant's record the time of day
                        for (String time : new String[]{"start", "finish"}) {
                            String value = record.get(time).getAsString();
                            record.addProperty(time, value.substring(value.indexOf(' ') + 1));
                        }
                        JsonArray address = new JsonArray();
                        JsonObject cityName = new JsonObject();
                        cityName.addProperty("city", city.getAsJsonObject().get("city").getAsString());
                        address.add(cityName);
                        record.add("address", address);
                        return record;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The places of a session are counted by age group: 2-3, 4-6 and 7-13 years.
     */
    private static String group(JsonObject participant) {
        if (!participant.has("age") || participant.get("age").isJsonNull()) return null;
        int age = participant.get("age").getAsInt();
        if (age >= 2 && age <= 3) return "children-group1";
        if (age >= 4 && age <= 6) return "children-group2";
        if (age >= 7 && age <= 13) return "children-group3";
        return null;
    }

    /** The session of the seed itself, whose places a record takes. */
    private static JsonObject seedSession(Call call, long id) {
        for (JsonElement city : azbuka(call).getAsJsonArray("sessions")) {
            for (Map.Entry<String, JsonElement> day : city.getAsJsonObject().getAsJsonObject("dates").entrySet()) {
                for (JsonElement session : day.getValue().getAsJsonArray()) {
                    if (session.getAsJsonObject().get("id").getAsLong() == id) return session.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void freePlace(Call call, JsonObject record, JsonObject participant) {
        JsonObject places = seedSession(call, record.get("id").getAsLong());
        String group = group(participant);
        if (places != null && group != null && places.has(group)) {
            places.addProperty(group, places.get(group).getAsInt() + 1);
        }
    }

    private static long nextId(Call call) {
        JsonObject azbuka = azbuka(call);
        long id = azbuka.has("nextId") ? azbuka.get("nextId").getAsLong() : 1;
        azbuka.addProperty("nextId", id + 1);
        return id;
    }

    private static Reply ok(JsonElement data) {
        JsonObject body = status(0, "");
        body.add("data", data);
        return Reply.json(200, body);
    }

    private static Reply refuse(String description) {
        return Reply.json(200, status(1, description));
    }

    private static JsonObject status(int code, String description) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("description", description);
        JsonObject body = new JsonObject();
        body.add("status", status);
        return body;
    }
}
