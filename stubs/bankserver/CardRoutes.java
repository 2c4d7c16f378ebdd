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
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Cards: the card list, rename, statement, the main (priority) card, the PIN change
 * check and temp id, blocking a card (lose_card_order), SMS-info and Mir Accept documents
 * confirmed by an SMS code, and the kid's card registration (with its phone's operators) and limits.
 *
 * State it keeps in the client's record: on a card "alias"/"hasAlias", "blocked", "deliveryPhones",
 * "has3dSecure", "pinSet", "operations" (seeded from cards-data.json), "kidLimits" (kid's card; not "limits", which the app reads
 * as the card's list of limits); on
 * the client "priorityCardId", "childrenCards" and "documents" (the card documents: id,
 * type, card, SMS code, attempts left, state). The statement also reads the client's ledger
 * ("operations").
 */
public final class CardRoutes implements BankPart {

    static final String DATA_FILE = "stubs/bankserver/cards-data.json";
    static final long DAY = 86_400_000L;
    static final String P = "prest-api/protected/";
    static final String F = "api_v2/functionality/";

    /**
     * Card document types created with docs/create/sp/{docType}.
     */
    static final String[] SP_DOC_TYPES = {
            "connect_sms_card_order", "disconnect_sms_card_order", "enable_3d_secure", "disable_3d_secure"};

    static final int CODE_ATTEMPTS = 3;
    static final String PIN_UPDATE_FEE = "100 ₽";

    /**
     * The day limits a kid's card starts with (cash, retail) and the month limits.
     */
    static final String[] DEFAULT_LIMITS = {"3000", "5000", "15000", "30000"};

    @Override
    public void register(BankServer server) {
        seed(server.state());
        server.route("GET", P + "cards", this::cards)
                .route("POST", P + "cards/{cardId}/alias", this::rename)
                .route("GET", P + "cards/{cardId}/statements", this::statements)
                .route("GET", F + "card/priority", this::priority)
                .route("POST", F + "card/priority", this::setPriority)
                .route("DELETE", F + "card/priority", this::deletePriority)
                .route("POST", F + "card/pinSetCheck", this::pinSetCheck)
                .route("POST", F + "card/pinSet", this::pinSet)
                .route("GET", P + "docs/create/lose_card_order", this::createLoseCardOrder)
                .route("POST", P + "docs/save/lose_card_order", this::saveLoseCardOrder)
                .route("GET", P + "docs/send/sms/lose_card_order/{docId}", this::sendCode)
                .route("POST", P + "docs/confirm/SMS/struct_payment/{docId}", this::confirm);
        for (String docType : SP_DOC_TYPES) {
            server.route("POST", P + "docs/create/sp/" + docType, call -> createSpDocument(call, docType))
                    .route("GET", P + "docs/send/sms/" + docType + "/{docId}", this::sendCode)
                    .route("POST", P + "docs/confirm/{confirmType}/" + docType + "/{docId}", this::confirm);
        }
        server.route("GET", P + "structpayment/categories/com_mob", this::mobileOperators)
                .route("POST", F + "childrenCard/register", this::registerKidCard)
                .route("POST", F + "childrenCard/limits", this::limits)
                .route("POST", F + "childrenCard/limits/set", this::setLimits)
                .route("POST", F + "childrenCard/limits/reset", this::resetLimits)
                .route("POST", F + "childrenCard/limits/blocked", this::blockKidCard);
    }

    /**
     * Adds the card seed (cards-data.json) to the clients: more cards (a kid's card) and the
     * cards' own operations, dated so many days before now.
     */
    private static void seed(BankState state) {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("bankserver.p04data", DATA_FILE)),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(DATA_FILE, e);
        }
        for (JsonElement client : state.array("clients")) {
            for (JsonElement card : array(client.getAsJsonObject(), "cards")) {
                // the gateway always says whether 3-D Secure (Mir Accept) is on and whether the card
                // is a credit one (kind 1; debit cards are kind 2); the app unboxes both
                if (!card.getAsJsonObject().has("has3dSecure")) card.getAsJsonObject().addProperty("has3dSecure", false);
                if (!card.getAsJsonObject().has("creditKind")) {
                    JsonElement kind = card.getAsJsonObject().get("kind");
                    card.getAsJsonObject().addProperty("creditKind", kind != null && kind.getAsLong() == 1);
                }
            }
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("clients").entrySet()) {
            BankState.Client client = state.client(Long.parseLong(entry.getKey()));
            if (client == null) continue;
            JsonObject part = entry.getValue().getAsJsonObject();
            if (part.has("cards")) {
                for (JsonElement card : part.getAsJsonArray("cards")) client.array("cards").add(card);
            }
            if (part.has("cardOperations")) {
                for (Map.Entry<String, JsonElement> operations : part.getAsJsonObject("cardOperations").entrySet()) {
                    JsonObject card = findCard(client, operations.getKey());
                    if (card == null) continue;
                    for (JsonElement element : operations.getValue().getAsJsonArray()) {
                        JsonObject operation = element.getAsJsonObject();
                        operation.addProperty("operDate", state.now() - operation.remove("daysAgo").getAsLong() * DAY);
                        array(card, "operations").add(operation);
                    }
                }
            }
        }
    }

    // ---- cards

    private Reply cards(Call call) {
        return Reply.ok(call.client().array("cards"));
    }

    private Reply rename(Call call) {
        JsonObject card = card(call.client(), call.path("cardId"));
        JsonElement body = call.json();
        String alias = body != null && body.isJsonObject() && body.getAsJsonObject().has("alias")
                && !body.getAsJsonObject().get("alias").isJsonNull()
                ? body.getAsJsonObject().get("alias").getAsString().trim() : "";
        if (alias.isEmpty()) {
            throw new ReplyException(Reply.melriniaError(400, "incorrect_alias", null, "Введите название", null));
        }
        card.addProperty("alias", alias);
        card.addProperty("hasAlias", true);
        return Reply.ok(true);
    }

    /**
     * The card's operations whose date falls within beginDate..endDate (ddMMyyyy, both days
     * included), newest first unless sort=asc: the card's own ("operations": seeded, and the
     * payments made from it) and the client's ledger entries on the card or its account.
     */
    private Reply statements(Call call) throws ParseException {
        BankState.Client client = call.client();
        JsonObject card = card(client, call.path("cardId"));
        String account = card.has("cardAccount") ? text(card.getAsJsonObject("cardAccount"), "number") : "";
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : array(card, "operations")) {
            entries.add(element.getAsJsonObject());
        }
        for (JsonElement element : client.array("operations")) {
            String on = text(element.getAsJsonObject(), "account");
            if (on.equals(text(card, "number")) || (!account.isEmpty() && on.equals(account))) {
                entries.add(element.getAsJsonObject());
            }
        }
        long from = day(call.query("beginDate"), 0);
        long to = day(call.query("endDate"), DAY) - 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : entries) {
            long date = entry.get("operDate").getAsLong();
            if (date >= from && date <= to) found.add(extract(entry));
        }
        Comparator<JsonObject> byDate = Comparator.comparingLong(o -> o.get("operDate").getAsLong());
        found.sort("asc".equalsIgnoreCase(call.query("sort")) ? byDate : byDate.reversed());
        JsonArray operations = new JsonArray();
        found.forEach(operations::add);
        JsonObject body = new JsonObject();
        body.addProperty("beginDate", call.query("beginDate"));
        body.addProperty("endDate", call.query("endDate"));
        body.addProperty("balance", String.valueOf(card.get("balance").getAsDouble()));
        body.addProperty("authorizationOperationsExist", false);
        body.add("operations", operations);
        return Reply.ok(body);
    }

    /**
     * A statement entry in the gateway's form (Extract).
     */
    private static JsonObject extract(JsonObject entry) {
        BigDecimal amount = new BigDecimal(entry.get("amount").getAsString());
        JsonObject extract = new JsonObject();
        extract.addProperty("operId", entry.get("operDate").getAsLong() / 1000 + "" + Math.abs(amount.hashCode()));
        extract.addProperty("operDate", entry.get("operDate").getAsLong());
        extract.addProperty("paymentDate", entry.get("operDate").getAsLong());
        extract.addProperty("amount", amount.toPlainString());
        extract.addProperty("absAmount", amount.abs().toPlainString());
        extract.addProperty("amountPositive", amount.signum() > 0);
        extract.addProperty("credit", amount.signum() > 0);
        extract.addProperty("operState", 1);
        extract.addProperty("comment", text(entry, "comment"));
        extract.addProperty("operLocation", text(entry, "comment"));
        if (entry.has("mcc")) extract.addProperty("mcc", text(entry, "mcc"));
        return extract;
    }

    // ---- main card

    private Reply priority(Call call) {
        return priorityAnswer(call.boundClient());
    }

    private Reply setPriority(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject card = findCard(client, call.field("card_id"));
        if (card == null) {
            throw new ReplyException(Reply.supportError(404, "Карта не найдена"));
        }
        if (flag(card, "blocked") || flag(card, "closed")) {
            throw new ReplyException(Reply.supportError(409, "Заблокированную карту нельзя сделать основной"));
        }
        client.json().addProperty("priorityCardId", card.get("id").getAsLong());
        return priorityAnswer(client);
    }

    private Reply deletePriority(Call call) {
        BankState.Client client = call.boundClient();
        client.json().remove("priorityCardId");
        return priorityAnswer(client);
    }

    private Reply priorityAnswer(BankState.Client client) {
        JsonObject data = new JsonObject();
        JsonElement id = client.json().get("priorityCardId");
        data.addProperty("card_id", id == null ? 0L : id.getAsLong());
        return Reply.support(data);
    }

    // ---- PIN

    /**
     * ACTIVE for a card with a PIN, NO_PIN for one without, DISABLED for a blocked or closed card.
     */
    private Reply pinSetCheck(Call call) {
        BankState.Client client = call.boundClient();
        JsonElement body = call.json();
        String digits = body != null && body.isJsonObject() && body.getAsJsonObject().has("CARD_DIGITS")
                ? body.getAsJsonObject().get("CARD_DIGITS").getAsString() : null;
        JsonObject card = cardByStarNumber(client, digits);
        JsonObject data = new JsonObject();
        if (flag(card, "blocked") || flag(card, "closed")) {
            data.addProperty("PIN_CHANGE_STATUS", "DISABLED");
        } else {
            data.addProperty("PIN_CHANGE_STATUS", card.has("pinSet") && !card.get("pinSet").getAsBoolean() ? "NO_PIN" : "ACTIVE");
            data.addProperty("PIN_UPDATE_FEE", card.has("pinSet") && !card.get("pinSet").getAsBoolean() ? "" : PIN_UPDATE_FEE);
        }
        return Reply.support(data);
    }

    /**
     * A temp id for the bank's PIN page; the page sets the PIN, so the card counts as having one.
     */
    private Reply pinSet(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject card = cardByStarNumber(client, call.field("CARD_DIGITS"));
        if (flag(card, "blocked") || flag(card, "closed")) {
            throw new ReplyException(Reply.supportError(409, "ПИН-код заблокированной карты не меняется"));
        }
        String tempId = call.state().randomToken();
        card.addProperty("pinTempId", tempId);
        card.addProperty("pinSet", true);
        JsonObject saBody = new JsonObject();
        saBody.addProperty("sa:tempId", tempId);
        JsonObject response = new JsonObject();
        response.add("sa:body", saBody);
        JsonObject soapBody = new JsonObject();
        soapBody.add("sa:generateTempIdResponse", response);
        JsonObject data = new JsonObject();
        data.add("soapenv:Body", soapBody);
        return Reply.support(data);
    }

    // ---- documents confirmed by SMS

    /**
     * A blank lose-card order: its number and date, to be filled in and saved.
     */
    private Reply createLoseCardOrder(Call call) {
        BankState.Client client = call.client();
        JsonObject content = new JsonObject();
        content.addProperty("NUM_DOC", String.valueOf(array(client.json(), "documents").size() + 1));
        content.addProperty("DATE_DOC", new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(call.state().now()));
        JsonObject body = new JsonObject();
        body.add("content", content);
        return Reply.ok(body);
    }

    private Reply saveLoseCardOrder(Call call) {
        BankState.Client client = call.client();
        JsonObject content = call.json() != null && call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject card = cardByNumber(client, text(content, "CARD_NUMBER"));
        if (text(content, "BLOCKING_REASON").isEmpty()) {
            throw new ReplyException(Reply.melriniaError(400, "incorrect_request", null, "Укажите причину блокировки", null));
        }
        if (flag(card, "blocked")) {
            throw new ReplyException(Reply.melriniaError(400, "card_blocked", null, "Карта уже заблокирована", null));
        }
        JsonObject document = newDocument(call, client, "lose_card_order", card);
        document.add("content", content);
        JsonObject confirmation = confirmation(document, "SMS");
        JsonObject body = new JsonObject();
        body.add("confirmation", confirmation);
        return Reply.ok(body);
    }

    /**
     * SMS-info on or off, Mir Accept (3-D Secure) on or off: a document for the card, confirmed by
     * an SMS code.
     */
    private Reply createSpDocument(Call call, String docType) {
        BankState.Client client = call.client();
        JsonObject content = call.json() != null && call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject card = cardByNumber(client, text(content, "CARD_NUMBER"));
        if (flag(card, "blocked") || flag(card, "closed")) {
            throw new ReplyException(Reply.melriniaError(400, "card_blocked", null, "Карта заблокирована", null));
        }
        boolean smsOn = array(card, "deliveryPhones").size() > 0;
        boolean secureOn = flag(card, "has3dSecure");
        if (("connect_sms_card_order".equals(docType) && smsOn) || ("disconnect_sms_card_order".equals(docType) && !smsOn)
                || ("enable_3d_secure".equals(docType) && secureOn) || ("disable_3d_secure".equals(docType) && !secureOn)) {
            throw new ReplyException(Reply.melriniaError(400, "incorrect_request", null, "Услуга уже в этом состоянии", null));
        }
        JsonObject document = newDocument(call, client, docType, card);
        document.add("content", content);
        JsonObject operation = new JsonObject();
        operation.addProperty("id", document.get("id").getAsLong());
        operation.addProperty("type", docType);
        operation.add("content", content);
        JsonObject body = new JsonObject();
        body.add("document", operation);
        body.add("confirmation", confirmation(document, "SMS"));
        return Reply.ok(body);
    }

    /**
     * A new code for the document, sent to the client's phone; the attempts start over.
     */
    private Reply sendCode(Call call) {
        BankState.Client client = call.client();
        JsonObject document = document(client, call.path("docId"));
        String code = call.state().randomDigits(6);
        document.addProperty("code", code);
        document.addProperty("attemptsLeft", CODE_ATTEMPTS);
        call.state().sendSms(client.phone(), "Kod: " + code + " dlya podtverzhdeniya operacii po karte.");
        JsonObject body = new JsonObject();
        body.addProperty("id", document.get("id").getAsLong());
        return Reply.ok(body);
    }

    /**
     * Checks the code (body "password") and carries the document out: a blocked card stays
     * blocked, SMS-info goes to the client's phone or off, Mir Accept on or off.
     */
    private Reply confirm(Call call) {
        BankState.Client client = call.client();
        if (!hasDocument(client, call.path("docId"))) throw ReplyException.pass();
        JsonObject document = document(client, call.path("docId"));
        if (!"NEW".equals(text(document, "state"))) {
            throw new ReplyException(Reply.melriniaError(400, "incorrect_request", null, "Документ уже исполнен", null));
        }
        String confirmType = call.path("confirmType");
        if (confirmType == null || !"NONE".equalsIgnoreCase(confirmType)) {
            JsonElement body = call.json();
            String password = body != null && body.isJsonObject() && body.getAsJsonObject().has("password")
                    && !body.getAsJsonObject().get("password").isJsonNull()
                    ? body.getAsJsonObject().get("password").getAsString() : null;
            if (!document.has("code")) {
                throw new ReplyException(Reply.melriniaError(400, "incorrect_request", null, "Код не запрошен", null));
            }
            if (password == null || !password.equals(document.get("code").getAsString())) {
                int left = document.get("attemptsLeft").getAsInt() - 1;
                document.addProperty("attemptsLeft", left);
                if (left <= 0) {
                    document.remove("code");
                    throw new ReplyException(Reply.melriniaError(400, "wrong_otp_code", null,
                            "Неверный код. Запросите новый код", null));
                }
                throw new ReplyException(Reply.melriniaError(400, "wrong_otp_code", null,
                        "Неверный код. Осталось попыток: " + left, null));
            }
        }
        JsonObject card = card(client, document.get("cardId").getAsString());
        switch (text(document, "type")) {
            case "lose_card_order":
                card.addProperty("blocked", true);
                if (client.json().has("priorityCardId") && client.json().get("priorityCardId").getAsLong() == card.get("id").getAsLong()) {
                    client.json().remove("priorityCardId");
                }
                break;
            case "connect_sms_card_order":
                JsonArray phones = new JsonArray();
                phones.add(client.phone());
                card.add("deliveryPhones", phones);
                break;
            case "disconnect_sms_card_order":
                card.add("deliveryPhones", new JsonArray());
                break;
            case "enable_3d_secure":
                card.addProperty("has3dSecure", true);
                break;
            case "disable_3d_secure":
                card.addProperty("has3dSecure", false);
                break;
        }
        document.addProperty("state", "DONE");
        document.remove("code");
        JsonObject body = new JsonObject();
        body.addProperty("id", document.get("id").getAsLong());
        return Reply.ok(body);
    }

    private JsonObject newDocument(Call call, BankState.Client client, String type, JsonObject card) {
        JsonObject document = new JsonObject();
        document.addProperty("id", Long.parseLong("7" + call.state().randomDigits(8)));
        document.addProperty("type", type);
        document.addProperty("cardId", card.get("id").getAsLong());
        document.addProperty("state", "NEW");
        array(client.json(), "documents").add(document);
        return document;
    }

    private static JsonObject confirmation(JsonObject document, String confirmType) {
        JsonObject type = new JsonObject();
        type.addProperty("type", confirmType);
        JsonArray types = new JsonArray();
        types.add(type);
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("id", document.get("id").getAsLong());
        confirmation.addProperty("docType", document.get("type").getAsString());
        confirmation.add("confirmTypes", types);
        return confirmation;
    }

    private static boolean hasDocument(BankState.Client client, String id) {
        for (JsonElement element : array(client.json(), "documents")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return true;
        }
        return false;
    }

    private static JsonObject document(BankState.Client client, String id) {
        for (JsonElement element : array(client.json(), "documents")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw new ReplyException(Reply.notFound());
    }

    // ---- kid's card

    /**
     * The mobile operators a kid's phone may belong to: the providers of the bank's "Мобильная
     * связь" category, under the code the app asks for them (com_mob) and with the recipient
     * names the payments use.
     */
    private Reply mobileOperators(Call call) {
        call.client();
        long category = PaymentRoutes.mobileCategory(call.state());
        JsonArray operators = new JsonArray();
        for (JsonElement element : call.state().array("providers")) {
            JsonObject provider = element.getAsJsonObject();
            if (provider.get("categoryId").getAsLong() == category) {
                JsonObject operator = new JsonObject();
                operator.addProperty("id", provider.get("id").getAsLong());
                operator.addProperty("name", text(provider, "name"));
                operator.addProperty("rcptName", text(provider, "name"));
                operator.addProperty("categoryName", "com_mob");
                operator.addProperty("recipientName", "r" + provider.get("id").getAsLong());
                operator.addProperty("active", true);
                // the order the bank shows its providers in (the app sorts by it)
                operator.addProperty("appearanceId", operators.size() + 1);
                operators.add(operator);
            }
        }
        return Reply.ok(operators);
    }

    /**
     * Binds a child card of the client to the child's phone; the next binding answer lists it as
     * registered.
     */
    private Reply registerKidCard(Call call) {
        BankState.Client client = call.boundClient();
        String cardId = call.field("children_card_id");
        String phone = call.field("phone");
        if (phone == null || phone.replaceAll("\\D", "").length() < 10) {
            throw new ReplyException(Reply.supportError(422, "Неверный номер телефона"));
        }
        JsonObject card = findCard(client, cardId);
        if (card == null) {
            throw new ReplyException(Reply.supportError(404, "Карта не найдена"));
        }
        JsonObject childrenCard = null;
        for (JsonElement element : array(client.json(), "childrenCards")) {
            if (element.getAsJsonObject().get("card_id").getAsString().equals(cardId)) childrenCard = element.getAsJsonObject();
        }
        if (childrenCard == null) {
            childrenCard = new JsonObject();
            childrenCard.addProperty("card_id", cardId);
            array(client.json(), "childrenCards").add(childrenCard);
        }
        childrenCard.addProperty("is_register", true);
        // a kid's card names the child as "phone;full name;child's id;birthday" (the app's Card getters)
        String[] fio = card.get("cardFio").getAsString().split(";", -1);
        fio[0] = phone;
        card.addProperty("cardFio", String.join(";", fio));
        if (call.field("operator") != null) card.addProperty("childOperator", call.field("operator"));
        return Reply.support(new JsonObject());
    }

    /**
     * The limits of the kid's card named by card[contract_number], with what was spent today and
     * this month.
     */
    private Reply limits(Call call) {
        JsonObject limits = limitsOf(kidCard(call));
        JsonObject data = new JsonObject();
        data.add("usagePeriodDay", period(limits, "day"));
        data.add("usagePeriodMonth", period(limits, "month"));
        return Reply.support(data);
    }

    /**
     * A day limit may not be above the month limit of its kind.
     */
    private Reply setLimits(Call call) {
        JsonObject card = kidCard(call);
        JsonObject limits = limitsOf(card);
        String[] next = {
                orKeep(call.field("limit[day][amount_cash]"), limits, "day", "amount_cash"),
                orKeep(call.field("limit[day][amount_retail]"), limits, "day", "amount_retail"),
                orKeep(call.field("limit[month][amount_cash]"), limits, "month", "amount_cash"),
                orKeep(call.field("limit[month][amount_retail]"), limits, "month", "amount_retail")};
        for (String value : next) {
            if (!value.matches("\\d+(\\.\\d+)?")) {
                throw new ReplyException(Reply.supportError(422, "Неверная сумма лимита"));
            }
        }
        if (Double.parseDouble(next[0]) > Double.parseDouble(next[2]) || Double.parseDouble(next[1]) > Double.parseDouble(next[3])) {
            throw new ReplyException(Reply.supportError(422, "Дневной лимит больше месячного"));
        }
        limits.getAsJsonObject("day").addProperty("amount_cash", next[0]);
        limits.getAsJsonObject("day").addProperty("amount_retail", next[1]);
        limits.getAsJsonObject("month").addProperty("amount_cash", next[2]);
        limits.getAsJsonObject("month").addProperty("amount_retail", next[3]);
        return Reply.support(new JsonObject());
    }

    private Reply resetLimits(Call call) {
        JsonObject card = kidCard(call);
        card.remove("kidLimits");
        limitsOf(card);
        return Reply.support(new JsonObject());
    }

    /**
     * A temporary block: every limit goes to zero, so the card spends nothing until the limits
     * are set or reset.
     */
    private Reply blockKidCard(Call call) {
        JsonObject limits = limitsOf(kidCard(call));
        for (String period : new String[]{"day", "month"}) {
            limits.getAsJsonObject(period).addProperty("amount_cash", "0");
            limits.getAsJsonObject(period).addProperty("amount_retail", "0");
        }
        return Reply.support(new JsonObject());
    }

    private JsonObject kidCard(Call call) {
        JsonObject card = cardByNumber(call.boundClient(), call.field("card[contract_number]"));
        if (flag(card, "closed")) {
            throw new ReplyException(Reply.supportError(409, "Карта закрыта"));
        }
        return card;
    }

    static JsonObject limitsOf(JsonObject card) {
        JsonObject limits = card.getAsJsonObject("kidLimits");
        if (limits == null) {
            limits = new JsonObject();
            JsonObject day = new JsonObject();
            day.addProperty("amount_cash", DEFAULT_LIMITS[0]);
            day.addProperty("amount_retail", DEFAULT_LIMITS[1]);
            JsonObject month = new JsonObject();
            month.addProperty("amount_cash", DEFAULT_LIMITS[2]);
            month.addProperty("amount_retail", DEFAULT_LIMITS[3]);
            limits.add("day", day);
            limits.add("month", month);
            card.add("kidLimits", limits);
        }
        return limits;
    }

    /**
     * The limit of a period and what is left of it ("spent" of the period, kept on the limits by
     * the parts that move money, taken off; none spent leaves the whole limit).
     */
    private static JsonObject period(JsonObject limits, String name) {
        JsonObject limit = limits.getAsJsonObject(name);
        JsonObject period = new JsonObject();
        period.addProperty("usageAmountCash", limit.get("amount_cash").getAsString());
        period.addProperty("usageAmountRetail", limit.get("amount_retail").getAsString());
        double spentCash = limit.has("spent_cash") ? limit.get("spent_cash").getAsDouble() : 0;
        double spentRetail = limit.has("spent_retail") ? limit.get("spent_retail").getAsDouble() : 0;
        period.addProperty("usageAmountCashLast", left(limit.get("amount_cash").getAsString(), spentCash));
        period.addProperty("usageAmountRetailLast", left(limit.get("amount_retail").getAsString(), spentRetail));
        return period;
    }

    private static String left(String limit, double spent) {
        double rest = Math.max(0, Double.parseDouble(limit) - spent);
        return rest == Math.floor(rest) ? String.valueOf((long) rest) : String.valueOf(rest);
    }

    private static String orKeep(String value, JsonObject limits, String period, String name) {
        return value != null && !value.isEmpty() ? value : limits.getAsJsonObject(period).get(name).getAsString();
    }

    // ---- helpers

    private static JsonObject card(BankState.Client client, String id) {
        JsonObject card = findCard(client, id);
        if (card == null) throw new ReplyException(Reply.notFound());
        return card;
    }

    static JsonObject findCard(BankState.Client client, String id) {
        if (id == null) return null;
        for (JsonElement element : client.array("cards")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject cardByNumber(BankState.Client client, String number) {
        for (JsonElement element : client.array("cards")) {
            if (text(element.getAsJsonObject(), "number").equals(number)) return element.getAsJsonObject();
        }
        throw new ReplyException(Reply.melriniaError(400, "incorrect_request", null, "Карта не найдена", null));
    }

    private static JsonObject cardByStarNumber(BankState.Client client, String starNumber) {
        for (JsonElement element : client.array("cards")) {
            if (text(element.getAsJsonObject(), "starCardNumber").equals(starNumber)) return element.getAsJsonObject();
        }
        throw new ReplyException(Reply.supportError(404, "Карта не найдена"));
    }

    private static JsonArray array(JsonObject owner, String name) {
        JsonArray array = owner.getAsJsonArray(name);
        if (array == null) {
            array = new JsonArray();
            owner.add(name, array);
        }
        return array;
    }

    private static boolean flag(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * A ddMMyyyy day as epoch milliseconds, plus the offset; none means no bound.
     */
    private static long day(String text, long offset) throws ParseException {
        if (text == null || text.isEmpty()) return offset == 0 ? Long.MIN_VALUE : Long.MAX_VALUE - DAY;
        return new SimpleDateFormat("ddMMyyyy", Locale.US).parse(text).getTime() + offset;
    }
}
