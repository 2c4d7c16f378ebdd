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
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Part P09: fast payments by phone (SBP), the default SBP bank, and money requests between
 * clients. The SBP member banks and other banks' SBP phones come from p09-data.json; this bank's
 * clients are found by their phone. An SBP transfer is a document ("doc/sbp_transfer" in the
 * client's "docs") confirmed with a code sent by SMS; it debits the client's card or account and,
 * for a client of this bank, credits the recipient's first card. Setting this bank as the default
 * one asks for an SMS code too and stays in the client's "sbpDefaultBank". Money requests are kept
 * in the server's "requestFunds": the sender sees them in his list, the client with the asked phone
 * in "forMe"; the latter can reject one, the sender can delete his. The card-to-card conditions
 * (issuers by BIN, commissions, limits) come from the seed; the card-to-card payment itself
 * (p2p/payment) is not answered yet; the saved recipient cards are kept in the client's
 * "p2pCards". The barcode menu lists the seed's providers whose
 * bills carry a barcode.
 */
public final class P09Routes implements BankPart {

    static final String DATA_FILE = "stubs/bankserver/p09-data.json";

    private static final String P = "prest-api/protected/";

    private static final class Code {
        final String code;
        final long sentAt;
        int attemptsLeft = BankState.OTP_ATTEMPTS;

        Code(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /**
     * Codes sent, by "bank:" + client id for the default bank and "doc:" + document id.
     */
    private final Map<String, Code> codes = new HashMap<>();
    private long nextDocId = 950001;
    private long nextRequestId = 1;

    @Override
    public void register(BankServer server) {
        seed(server.state());
        server.route("GET", P + "docs/create/sbp_transfer", this::create)
                .route("POST", P + "sbp/request", this::request)
                .route("POST", P + "sbp/next", this::next)
                .route("GET", P + "sbp/banks", this::banks)
                .route("GET", P + "sbp/is_default_bank", this::isDefaultBank)
                .route("GET", P + "sbp/code", this::defaultBankCode)
                .route("POST", P + "sbp/confirm", this::confirmDefaultBank)
                .route("POST", P + "docs/save/sbp_transfer", this::save)
                .route("GET", P + "docs/send/sms/sbp_transfer/{docId}", this::sendSms)
                .route("POST", P + "docs/confirm/{confirm_type}/sbp_transfer/{docId}", this::confirm)
                .route("POST", P + "docs/check/intrabank_transfer", this::checkPhone)
                .route("POST", "api_v2/functionality/requestFunds", this::addRequest)
                .route("GET", "api_v2/functionality/requestFunds", call -> requests(call, false))
                .route("GET", "api_v2/functionality/requestFunds/forMe", call -> requests(call, true))
                .route("GET", "api_v2/functionality/requestFunds/{id}", this::requestDetail)
                .route("POST", "api_v2/functionality/requestFunds/{id}/rejected", this::rejectRequest)
                .route("DELETE", "api_v2/functionality/requestFunds/{id}", this::deleteRequest)
                .route("GET", "api_v2/informational/p2p/banks", call -> Reply.support(call.state().data().get("p2pBanks")))
                .route("GET", "api_v2/informational/p2p/info", call -> Reply.support(call.state().data().get("p2pInfo")))
                .route("GET", "prest-api/public/menu/barcode", this::barcodeMenu)
                .route("POST", "api_v2/functionality/p2p/card/getList", this::p2pCards)
                .route("POST", "api_v2/functionality/p2p/card/save", this::p2pSaveCard)
                .route("POST", "api_v2/functionality/p2p/card/delete", this::p2pDeleteCard);
    }

    private static void seed(BankState state) {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("bankserver.p09data", DATA_FILE)),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(DATA_FILE, e);
        }
        for (String name : new String[]{"ownSbpMemberId", "sbpBanks", "sbpDirectory", "p2pBanks", "p2pInfo", "barcodeProviders"}) {
            state.data().add(name, seed.get(name));
        }
    }

    // ---------- helpers ----------

    private static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * The last ten digits of a phone, so "+7 (978) 123-45-67" and "79781234567" match.
     */
    private static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private static BankState.Client clientByPhone(BankState state, String phone) {
        for (JsonElement e : state.array("clients")) {
            BankState.Client c = state.client(e.getAsJsonObject().get("id").getAsLong());
            if (c != null && !digits(phone).isEmpty() && digits(c.phone()).equals(digits(phone))) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject bank(BankState state, String memberId) {
        for (JsonElement e : state.array("sbpBanks")) {
            if (e.getAsJsonObject().get("memberId").getAsString().equals(memberId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Reply fieldError(String field, String text) {
        JsonObject body = new JsonObject();
        body.addProperty(field, text);
        return Reply.json(409, body);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * Checks a code: none sent or expired, the attempts used up, wrong (attempts left told) or
     * right, which removes it and answers null.
     */
    private Reply checkCode(Call call, String key, String given) {
        Code sent = codes.get(key);
        if (sent == null || call.state().now() - sent.sentAt > BankState.OTP_LIFETIME_SECONDS * 1000) {
            codes.remove(key);
            return Reply.melriniaError(400, "invalid_grant", "expired_otp", "Код устарел, запросите новый", null);
        }
        if (sent.attemptsLeft <= 0) {
            return Reply.melriniaError(400, "invalid_grant", "blocked_otp", "Попытки исчерпаны", null);
        }
        if (!sent.code.equals(given)) {
            sent.attemptsLeft--;
            return Reply.melriniaError(400, "invalid_grant", "incorrect_otp", "Неверный код", sent.attemptsLeft);
        }
        codes.remove(key);
        return null;
    }

    private void sendCode(Call call, BankState.Client client, String key, String text) {
        String code = call.state().randomDigits(6);
        codes.put(key, new Code(code, call.state().now()));
        call.state().sendSms(client.phone(), text + code);
    }

    // ---------- SBP transfer ----------

    private Reply create(Call call) {
        call.client();
        JsonObject content = new JsonObject();
        content.addProperty("NUM_DOC", String.valueOf(nextDocId));
        content.addProperty("DATE_DOC", new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(call.state().now()));
        JsonObject doc = new JsonObject();
        doc.addProperty("id", 0);
        doc.addProperty("type", "doc/sbp_transfer");
        doc.addProperty("stateCode", "NEW");
        doc.add("content", content);
        return Reply.ok(doc);
    }

    /**
     * Finds the recipient by phone: a client of this bank, or one registered in another bank.
     * The answer carries his masked name and his default bank.
     */
    private Reply request(Call call) {
        BankState.Client client = call.client();
        JsonObject content = call.json().getAsJsonObject();
        String phone = text(content, "RCPT_ID");
        String name = null;
        String memberId = null;
        BankState.Client own = clientByPhone(call.state(), phone);
        if (own != null && own.id() != client.id()) {
            name = text(own.json().getAsJsonObject("profile"), "fullName");
            memberId = call.state().data().get("ownSbpMemberId").getAsString();
        } else if (own == null) {
            for (JsonElement e : call.state().array("sbpDirectory")) {
                if (digits(text(e.getAsJsonObject(), "phone")).equals(digits(phone))) {
                    name = text(e.getAsJsonObject(), "name");
                    memberId = text(e.getAsJsonObject(), "memberId");
                }
            }
        }
        if (name == null) {
            return Reply.melriniaError(400, "incorrect_request", null,
                    own != null ? "Нельзя перевести самому себе" : "Получатель не найден в СБП", null);
        }
        String[] parts = name.split(" ");
        String masked = parts.length > 1 ? parts[1] + " " + parts[0].charAt(0) + "." : name;
        JsonObject bank = bank(call.state(), memberId);
        content.addProperty("RCPT_NAME", masked);
        content.addProperty("RCPT_BANK_SBP_MEMBER_ID", memberId);
        content.addProperty("RCPT_BANK_SBP_NAME", bank == null ? null : text(bank, "name"));
        JsonObject body = new JsonObject();
        body.add("content", content);
        body.addProperty("defaultBankMemberId", memberId);
        return Reply.ok(body);
    }

    /**
     * The client's card (by CLIENT_CARD) or account (by CLIENT_ACCOUNT) the transfer is paid from.
     */
    private static JsonObject source(BankState.Client client, JsonObject content) {
        String card = text(content, "CLIENT_CARD");
        String account = text(content, "CLIENT_ACCOUNT");
        for (JsonElement e : client.array("cards")) {
            if (card != null && card.equals(text(e.getAsJsonObject(), "number"))) return e.getAsJsonObject();
        }
        for (JsonElement e : client.array("accounts")) {
            if (account != null && account.equals(text(e.getAsJsonObject(), "number"))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Checks the amount, the recipient's bank and the source's funds; gives the operation its id.
     */
    private Reply next(Call call) {
        BankState.Client client = call.client();
        JsonObject content = call.json().getAsJsonObject();
        double amount;
        try {
            amount = Double.parseDouble(text(content, "AMOUNT"));
        } catch (RuntimeException e) {
            return fieldError("AMOUNT", "Введите сумму");
        }
        if (amount <= 0) {
            return fieldError("AMOUNT", "Введите сумму");
        }
        if (bank(call.state(), text(content, "RCPT_BANK_SBP_MEMBER_ID")) == null) {
            return fieldError("RCPT_BANK_SBP_MEMBER_ID", "Выберите банк получателя");
        }
        JsonObject source = source(client, content);
        if (source == null) {
            return Reply.melriniaError(400, "incorrect_request", null, "Не выбран источник списания", null);
        }
        if (source.get("balance").getAsDouble() < amount) {
            return fieldError("AMOUNT", "Недостаточно средств");
        }
        content.addProperty("SBP_OPER_ID", "A" + call.state().randomDigits(12));
        content.addProperty("SBP_OPER_CONTROL_VALUE", call.state().randomDigits(8));
        content.addProperty("COMMISSION", "0.00");
        return Reply.ok(content);
    }

    private Reply save(Call call) {
        BankState.Client client = call.client();
        JsonObject content = call.json().getAsJsonObject();
        if (!"1".equals(text(content, "AGREEMENT"))) {
            return fieldError("AGREEMENT", "Примите условия перевода");
        }
        if (source(client, content) == null) {
            return Reply.melriniaError(400, "incorrect_request", null, "Не выбран источник списания", null);
        }
        JsonObject doc = new JsonObject();
        doc.addProperty("id", nextDocId++);
        doc.addProperty("type", "doc/sbp_transfer");
        doc.addProperty("stateCode", "NEW");
        doc.add("content", content);
        client.array("docs").add(doc);
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("id", doc.get("id").getAsLong());
        confirmation.addProperty("docType", "sbp_transfer");
        JsonArray types = new JsonArray();
        JsonObject sms = new JsonObject();
        sms.addProperty("type", "SMS");
        sms.addProperty("localized", "SMS");
        sms.addProperty("maxLength", 6);
        types.add(sms);
        confirmation.add("confirmTypes", types);
        JsonObject body = new JsonObject();
        body.add("document", doc);
        body.add("confirmation", confirmation);
        return Reply.ok(body);
    }

    private static JsonObject newDoc(Call call, BankState.Client client) {
        for (JsonElement e : client.array("docs")) {
            JsonObject doc = e.getAsJsonObject();
            if (String.valueOf(doc.get("id").getAsLong()).equals(call.path("docId"))
                    && "doc/sbp_transfer".equals(text(doc, "type")) && "NEW".equals(text(doc, "stateCode"))) {
                return doc;
            }
        }
        throw new ReplyException(Reply.melriniaError(404, "not_found", null, "Документ не найден", null));
    }

    private Reply sendSms(Call call) {
        BankState.Client client = call.client();
        JsonObject doc = newDoc(call, client);
        sendCode(call, client, "doc:" + doc.get("id").getAsLong(), "Код подтверждения перевода СБП: ");
        return Reply.empty(200);
    }

    /**
     * The right code moves the money: the source is debited and a recipient of this bank gets it
     * on his first card.
     */
    private Reply confirm(Call call) {
        BankState.Client client = call.client();
        JsonObject doc = newDoc(call, client);
        JsonElement body = call.json();
        String password = body != null && body.isJsonObject() ? text(body.getAsJsonObject(), "password") : null;
        Reply refused = checkCode(call, "doc:" + doc.get("id").getAsLong(), password);
        if (refused != null) {
            return refused;
        }
        JsonObject content = doc.getAsJsonObject("content");
        JsonObject source = source(client, content);
        double amount = Double.parseDouble(text(content, "AMOUNT"));
        doc.addProperty("stateTime", call.state().now());
        if (source == null || source.get("balance").getAsDouble() < amount) {
            doc.addProperty("stateCode", "REJECTED");
            doc.addProperty("statusMotive", "Недостаточно средств");
            return Reply.melriniaError(400, "incorrect_request", null, "Недостаточно средств", null);
        }
        move(source, -amount);
        BankState.Client recipient = clientByPhone(call.state(), text(content, "RCPT_ID"));
        if (recipient != null && call.state().data().get("ownSbpMemberId").getAsString()
                .equals(text(content, "RCPT_BANK_SBP_MEMBER_ID")) && recipient.array("cards").size() > 0) {
            move(recipient.array("cards").get(0).getAsJsonObject(), amount);
        }
        doc.addProperty("stateCode", "EXECUTED");
        return Reply.empty(200);
    }

    private static void move(JsonObject product, double amount) {
        product.addProperty("balance", round(product.get("balance").getAsDouble() + amount));
        if (product.has("availableAmount")) {
            product.addProperty("availableAmount", round(product.get("availableAmount").getAsDouble() + amount));
        }
        if (product.has("cardAccount")) {
            JsonObject account = product.getAsJsonObject("cardAccount");
            account.addProperty("balance", round(account.get("balance").getAsDouble() + amount));
        }
    }

    // ---------- default SBP bank ----------

    private Reply banks(Call call) {
        call.client();
        return Reply.ok(call.state().array("sbpBanks"));
    }

    private Reply isDefaultBank(Call call) {
        BankState.Client client = call.client();
        JsonElement flag = client.json().get("sbpDefaultBank");
        return Reply.ok(flag != null && flag.getAsBoolean());
    }

    private Reply defaultBankCode(Call call) {
        BankState.Client client = call.client();
        sendCode(call, client, "bank:" + client.id(), "Код для выбора банка по умолчанию в СБП: ");
        return Reply.empty(200);
    }

    private Reply confirmDefaultBank(Call call) {
        BankState.Client client = call.client();
        JsonElement body = call.json();
        String code = body != null && body.isJsonObject() ? text(body.getAsJsonObject(), "code") : null;
        Reply refused = checkCode(call, "bank:" + client.id(), code);
        if (refused != null) {
            return refused;
        }
        client.json().addProperty("sbpDefaultBank", true);
        return Reply.empty(200);
    }

    // ---------- card-to-card saved recipients ----------

    private long nextP2pCardId = 1;

    /**
     * The processing's answer: data."soapenv:Body"."slq:{kind}"."slq:body" with the result code
     * (SLR-0001 is success) and the body's other members.
     */
    private static Reply p2pReply(String kind, String code, String message, JsonObject body) {
        JsonObject response = new JsonObject();
        response.addProperty("slq:code", code);
        response.addProperty("slq:message", message);
        body.add("slq:response", response);
        JsonObject answer = new JsonObject();
        answer.add("slq:body", body);
        JsonObject soap = new JsonObject();
        soap.add("slq:" + kind, answer);
        JsonObject data = new JsonObject();
        data.add("soapenv:Body", soap);
        return Reply.support(data);
    }

    private Reply p2pCards(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject cards = new JsonObject();
        cards.add("slq:card", client.array("p2pCards"));
        JsonObject body = new JsonObject();
        body.add("slq:cards", cards);
        return p2pReply("getCardListResponse", "SLR-0001", "OK", body);
    }

    private Reply p2pSaveCard(Call call) {
        BankState.Client client = call.boundClient();
        String pan = call.form().get("card[pan]");
        String name = call.form().get("card[display_name]");
        if (pan == null || !pan.matches("\\d{16,19}")) {
            return p2pReply("saveCardResponse", "SLR-0102", "Неверный номер карты", new JsonObject());
        }
        if (name == null || name.trim().isEmpty()) {
            return p2pReply("saveCardResponse", "SLR-0103", "Укажите название карты", new JsonObject());
        }
        JsonObject card = new JsonObject();
        card.addProperty("slq:id", String.valueOf(nextP2pCardId++));
        card.addProperty("slq:displayName", name.trim());
        card.addProperty("slq:pan", pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4));
        card.addProperty("slq:bin", pan.substring(0, 6));
        card.addProperty("slq:securePerformed", false);
        card.addProperty("slq:hasExpiryDate", call.form().get("card[expiry_date][month]") != null);
        client.array("p2pCards").add(card);
        JsonObject body = new JsonObject();
        body.add("slq:card", card);
        return p2pReply("saveCardResponse", "SLR-0001", "OK", body);
    }

    private Reply p2pDeleteCard(Call call) {
        BankState.Client client = call.boundClient();
        String id = call.form().get("card_ref[id]");
        for (JsonElement e : client.array("p2pCards")) {
            if (e.getAsJsonObject().get("slq:id").getAsString().equals(id)) {
                client.array("p2pCards").remove(e);
                return p2pReply("deleteCardResponse", "SLR-0001", "OK", new JsonObject());
            }
        }
        return p2pReply("deleteCardResponse", "SLR-0104", "Карта не найдена", new JsonObject());
    }

    // ---------- QR / barcode bills ----------

    /**
     * The providers whose bills can be scanned: the seed provider (name, category, recipient)
     * with the barcode kinds it accepts and, for a QR bill, the payee it is recognised by.
     */
    private Reply barcodeMenu(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.state().array("barcodeProviders")) {
            JsonObject barcode = e.getAsJsonObject();
            for (JsonElement p : call.state().array("providers")) {
                JsonObject seed = p.getAsJsonObject();
                if (seed.get("id").getAsLong() != barcode.get("providerId").getAsLong()) continue;
                JsonObject provider = barcode.deepCopy();
                provider.remove("providerId");
                JsonObject name = new JsonObject();
                name.addProperty("ru", seed.get("name").getAsString());
                name.addProperty("en", seed.get("name").getAsString());
                provider.add("name", name);
                provider.addProperty("type", "provider");
                provider.addProperty("categoryId", seed.get("categoryId").getAsLong());
                provider.addProperty("categoryName", "c" + seed.get("categoryId").getAsLong());
                provider.addProperty("recipientName", "r" + seed.get("id").getAsLong());
                provider.add("childNodes", new JsonArray());
                list.add(provider);
            }
        }
        return Reply.ok(list);
    }

    // ---------- money requests ----------

    /**
     * The client of this bank with the given phone (RCPT_PHONE_NUMBER), for a money request or an
     * in-bank transfer; other checks of this document pass on to the next route.
     */
    private Reply checkPhone(Call call) {
        if (!"RCPT_PHONE_NUMBER".equals(call.query("initField"))) {
            throw ReplyException.pass();
        }
        BankState.Client client = call.client();
        JsonObject content = call.json().getAsJsonObject();
        BankState.Client recipient = clientByPhone(call.state(), text(content, "RCPT_PHONE_NUMBER"));
        if (recipient == null) {
            return fieldError("RCPT_PHONE_NUMBER", "Клиент с таким номером не найден");
        }
        if (recipient.id() == client.id()) {
            return fieldError("RCPT_PHONE_NUMBER", "Нельзя указать свой номер");
        }
        content.addProperty("RCPT_NAME", text(recipient.json().getAsJsonObject("profile"), "fullName"));
        return Reply.ok(content);
    }

    private Reply addRequest(Call call) {
        BankState.Client client = call.boundClient();
        Map<String, String> form = call.form();
        double amount;
        try {
            amount = Double.parseDouble(form.get("amount"));
        } catch (RuntimeException e) {
            return Reply.supportError(422, "Введите сумму");
        }
        if (amount <= 0 || digits(form.get("phone")).length() != 10 || form.get("card") == null) {
            return Reply.supportError(422, "Заполните телефон, карту и сумму");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(call.state().now());
        JsonObject request = new JsonObject();
        request.addProperty("id", nextRequestId++);
        request.addProperty("subscription_id", client.id());
        request.addProperty("phone", form.get("phone"));
        request.addProperty("card", form.get("card"));
        request.addProperty("comment", form.get("comment"));
        request.addProperty("amount", amount);
        request.addProperty("view", 0);
        request.addProperty("fullName", form.get("fullName"));
        request.addProperty("senderFullName", form.get("senderFullName"));
        request.addProperty("created_at", now);
        request.addProperty("updated_at", now);
        request.addProperty("rejected", 0);
        call.state().array("requestFunds").add(request);
        return Reply.support(request);
    }

    private static boolean forMe(BankState.Client client, JsonObject request) {
        return digits(text(request, "phone")).equals(digits(client.phone()));
    }

    private static boolean mine(BankState.Client client, JsonObject request) {
        return request.get("subscription_id").getAsLong() == client.id();
    }

    private Reply requests(Call call, boolean incoming) {
        BankState.Client client = call.boundClient();
        JsonArray list = new JsonArray();
        for (JsonElement e : call.state().array("requestFunds")) {
            JsonObject request = e.getAsJsonObject();
            if (incoming ? forMe(client, request) : mine(client, request)) {
                list.add(request);
            }
        }
        return Reply.support(list);
    }

    private static JsonObject request(Call call, BankState.Client client) {
        for (JsonElement e : call.state().array("requestFunds")) {
            JsonObject request = e.getAsJsonObject();
            if (String.valueOf(request.get("id").getAsLong()).equals(call.path("id"))
                    && (forMe(client, request) || mine(client, request))) {
                return request;
            }
        }
        throw new ReplyException(Reply.supportError(404, "Запрос не найден"));
    }

    /**
     * Opening an incoming request marks it read.
     */
    private Reply requestDetail(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject request = request(call, client);
        if (forMe(client, request)) {
            request.addProperty("view", 1);
        }
        return Reply.support(request);
    }

    private Reply rejectRequest(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject request = request(call, client);
        if (!forMe(client, request)) {
            return Reply.supportError(403, "Отклонить можно только запрос к вам");
        }
        request.addProperty("rejected", 1);
        request.addProperty("updated_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(call.state().now()));
        return Reply.support(request);
    }

    private Reply deleteRequest(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject request = request(call, client);
        if (!mine(client, request)) {
            return Reply.supportError(403, "Удалить можно только свой запрос");
        }
        call.state().array("requestFunds").remove(request);
        return Reply.support(new JsonObject());
    }
}
