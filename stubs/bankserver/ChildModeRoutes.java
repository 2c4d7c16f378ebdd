/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The children's money boxes (kopilka) and the kid's card statement.
 * <p>
 * A money box is kept in the client's "moneyBoxes" (id, deposit_id, parent_eid, the child's id
 * "child", target_sum, name, image, created_at, updated_at); its balance is the balance of its
 * deposit account, which the app reads from the accounts. The child of a box is the holder of one
 * of the client's kid's cards, known by the third part of the card's "cardFio": the parent asks
 * for a child's boxes by that id; the child's own device (header user-mod=child) works with the
 * boxes of the kid's card registered for the child app (is_register in "childrenCards"), else of
 * the client's first kid's card. The statement of a kid's card lists the card's "operations"
 * between the asked days. A box's fields come form-encoded or as multipart parts (an image part is
 * not kept). The seed (child-mode-data.json) gives the client two child accounts, one of them
 * with a money box.
 */
public final class ChildModeRoutes implements BankPart {

    static final String DATA_FILE = "stubs/bankserver/child-mode-data.json";
    static final String C = "api_v2/children/";
    static final long DAY = 86_400_000L;

    @Override
    public void register(BankServer server) {
        seed(server.state());
        server.route("GET", C + "kopilka", this::childBoxes)
                .route("POST", C + "kopilka", this::createBox)
                .route("POST", C + "kopilka/{id}", this::editBox)
                .route("DELETE", C + "kopilka/{id}", this::deleteBox)
                .route("GET", C + "{child_eid}/kopilka", this::parentBoxes)
                .route("POST", "api_v2/functionality/childrenCard/statement", this::kidCardStatement);
    }

    /**
     * Adds the child mode seed (child-mode-data.json) to the clients: child accounts and money boxes, and
     * fields of existing cards (the kid's card's open date). Runs after CardRoutes has added the kid's card.
     */
    private static void seed(BankState state) {
        JsonObject seed;
        try (java.io.Reader reader = java.nio.file.Files.newBufferedReader(
                java.nio.file.Paths.get(System.getProperty("bankserver.p10data", DATA_FILE)), java.nio.charset.StandardCharsets.UTF_8)) {
            seed = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(DATA_FILE, e);
        }
        for (java.util.Map.Entry<String, JsonElement> client : seed.getAsJsonObject("clients").entrySet()) {
            BankState.Client target = state.client(Long.parseLong(client.getKey()));
            for (java.util.Map.Entry<String, JsonElement> part : client.getValue().getAsJsonObject().entrySet()) {
                if (part.getKey().equals("cardFields")) {
                    for (java.util.Map.Entry<String, JsonElement> fields : part.getValue().getAsJsonObject().entrySet()) {
                        for (JsonElement card : target.array("cards")) {
                            if (text(card.getAsJsonObject(), "id").equals(fields.getKey())) {
                                for (java.util.Map.Entry<String, JsonElement> field : fields.getValue().getAsJsonObject().entrySet()) {
                                    card.getAsJsonObject().add(field.getKey(), field.getValue());
                                }
                            }
                        }
                    }
                } else {
                    target.array(part.getKey()).addAll(part.getValue().getAsJsonArray());
                }
            }
        }
    }

    private Reply childBoxes(Call call) {
        BankState.Client client = call.boundClient();
        return Reply.support(boxesOf(client, childOfDevice(client)));
    }

    private Reply parentBoxes(Call call) {
        BankState.Client client = call.boundClient();
        String child = call.path("child_eid");
        if (kidCardOf(client, child) == null) {
            throw new ReplyException(Reply.supportError(404, "Ребёнок не найден"));
        }
        return Reply.support(boxesOf(client, child));
    }

    /**
     * A new box needs the child's deposit account, a name and a goal above zero.
     */
    private Reply createBox(Call call) {
        BankState.Client client = call.boundClient();
        String child = childOfDevice(client);
        if (child == null) {
            throw new ReplyException(Reply.supportError(404, "Детская карта не найдена"));
        }
        java.util.Map<String, String> fields = fields(call);
        String depositId = fields.get("deposit_id");
        if (depositId == null || account(client, depositId) == null) {
            throw new ReplyException(Reply.supportError(422, "Счёт копилки не найден"));
        }
        for (JsonElement element : client.array("moneyBoxes")) {
            if (text(element.getAsJsonObject(), "deposit_id").equals(depositId)) {
                throw new ReplyException(Reply.supportError(409, "На этом счёте уже есть копилка"));
            }
        }
        String name = checkedName(fields.get("name"));
        double target = checkedTarget(fields.get("target_sum"));

        long id = 1;
        for (JsonElement element : client.array("moneyBoxes")) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsLong() + 1);
        }
        String now = stamp(call.state().now());
        JsonObject box = new JsonObject();
        box.addProperty("id", id);
        box.addProperty("deposit_id", Long.parseLong(depositId));
        box.addProperty("parent_eid", client.id());
        box.addProperty("child", child);
        box.addProperty("target_sum", target);
        box.addProperty("name", name);
        box.add("image", JsonNull.INSTANCE);
        box.addProperty("created_at", now);
        box.addProperty("updated_at", now);
        client.array("moneyBoxes").add(box);
        return Reply.support(view(box));
    }

    /**
     * Name and goal may each be changed; a field not sent stays as it was.
     */
    private Reply editBox(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject box = box(client, call.path("id"));
        java.util.Map<String, String> fields = fields(call);
        String name = fields.get("name");
        String target = fields.get("target_sum");
        if (name != null) box.addProperty("name", checkedName(name));
        if (target != null) box.addProperty("target_sum", checkedTarget(target));
        box.addProperty("updated_at", stamp(call.state().now()));
        return Reply.support(view(box));
    }

    private Reply deleteBox(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject box = box(client, call.path("id"));
        client.array("moneyBoxes").remove(box);
        return Reply.support(new JsonObject());
    }

    /**
     * The card is found by its number (agreement_ref[parameters][pan]); days are yyyy-MM-dd, both
     * included; the newest operation comes first.
     */
    private Reply kidCardStatement(Call call) {
        BankState.Client client = call.boundClient();
        String pan = call.field("agreement_ref[parameters][pan]");
        JsonObject card = null;
        for (JsonElement element : client.array("cards")) {
            if (text(element.getAsJsonObject(), "number").equals(pan)) card = element.getAsJsonObject();
        }
        if (card == null) {
            throw new ReplyException(Reply.supportError(404, "Карта не найдена"));
        }
        long from = day(call.field("statement_ranges[date_from]"));
        long to = day(call.field("statement_ranges[date_to]")) + DAY;
        if (from >= to) {
            throw new ReplyException(Reply.supportError(422, "Неверный период"));
        }
        List<JsonObject> picked = new ArrayList<>();
        JsonArray operations = card.getAsJsonArray("operations");
        if (operations != null) {
            for (JsonElement element : operations) {
                long date = element.getAsJsonObject().get("operDate").getAsLong();
                if (date >= from && date < to) picked.add(element.getAsJsonObject());
            }
        }
        picked.sort(Comparator.comparingLong((JsonObject operation) -> operation.get("operDate").getAsLong()).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject operation : picked) {
            JsonObject entry = new JsonObject();
            entry.addProperty("transactionDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    .format(new Date(operation.get("operDate").getAsLong())));
            entry.addProperty("mcc", operation.has("mcc") ? text(operation, "mcc") : "0");
            entry.addProperty("comment", text(operation, "comment"));
            entry.addProperty("cardOperAmount", text(operation, "amount"));
            entry.addProperty("cardOperCurrency", card.has("currencyCode") ? text(card, "currencyCode") : "RUB");
            result.add(entry);
        }
        return Reply.support(result);
    }

    /**
     * The text fields of a form-encoded or a multipart body (the app sends a box's fields as
     * multipart parts, with or without an image; the image part is not kept).
     */
    private static java.util.Map<String, String> fields(Call call) {
        String type = call.header("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            return call.form();
        }
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : call.bodyText().split(java.util.regex.Pattern.quote(boundary))) {
            int blank = part.indexOf("\r\n\r\n");
            if (blank < 0 || part.contains("filename=")) continue;
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part.substring(0, blank));
            if (name.find()) {
                String value = part.substring(blank + 4);
                fields.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        return fields;
    }

    private static JsonArray boxesOf(BankState.Client client, String child) {
        JsonArray result = new JsonArray();
        for (JsonElement element : client.array("moneyBoxes")) {
            JsonObject box = element.getAsJsonObject();
            if (text(box, "child").equals(child)) result.add(view(box));
        }
        return result;
    }

    /**
     * The box as the app reads it: the child's id goes out as children_eid when it is a number.
     */
    private static JsonObject view(JsonObject box) {
        JsonObject view = box.deepCopy();
        String child = text(view, "child");
        view.remove("child");
        String digits = child.replaceAll("\\D", "");
        if (!digits.isEmpty()) view.addProperty("children_eid", Long.parseLong(digits));
        return view;
    }

    private static JsonObject box(BankState.Client client, String id) {
        for (JsonElement element : client.array("moneyBoxes")) {
            if (text(element.getAsJsonObject(), "id").equals(id)) return element.getAsJsonObject();
        }
        throw new ReplyException(Reply.supportError(404, "Копилка не найдена"));
    }

    private static String childOfDevice(BankState.Client client) {
        String first = null;
        for (JsonElement element : client.array("cards")) {
            JsonObject card = element.getAsJsonObject();
            String child = childId(card);
            if (child == null) continue;
            if (first == null) first = child;
            for (JsonElement registered : client.array("childrenCards")) {
                JsonObject childrenCard = registered.getAsJsonObject();
                if (text(childrenCard, "card_id").equals(text(card, "id"))
                        && childrenCard.has("is_register") && childrenCard.get("is_register").getAsBoolean()) {
                    return child;
                }
            }
        }
        return first;
    }

    private static JsonObject kidCardOf(BankState.Client client, String child) {
        for (JsonElement element : client.array("cards")) {
            if (child.equals(childId(element.getAsJsonObject()))) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * The child's id of a kid's card (third part of cardFio), or null for another card.
     */
    static String childId(JsonObject card) {
        String[] parts = text(card, "cardFio").split(";");
        return parts.length > 2 && !parts[2].trim().isEmpty() ? parts[2].trim() : null;
    }

    private static JsonObject account(BankState.Client client, String id) {
        for (String kind : new String[]{"accounts", "deposits"}) {
            for (JsonElement element : client.array(kind)) {
                if (text(element.getAsJsonObject(), "id").equals(id)) return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String checkedName(String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new ReplyException(Reply.supportError(422, "Введите название копилки"));
        }
        return name.trim();
    }

    private static double checkedTarget(String target) {
        double value;
        try {
            value = Double.parseDouble(target);
        } catch (NumberFormatException | NullPointerException e) {
            throw new ReplyException(Reply.supportError(422, "Неверная сумма цели"));
        }
        if (value <= 0) {
            throw new ReplyException(Reply.supportError(422, "Неверная сумма цели"));
        }
        return value;
    }

    private static long day(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new ReplyException(Reply.supportError(422, "Неверный период"));
        }
    }

    private static String stamp(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(new Date(millis));
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
