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
 * Fast payments by phone (SBP), the default SBP bank, and money requests between
 * clients. The SBP member banks and other banks' SBP phones come from fast-payments-data.json; this bank's
 * clients are found by their phone. An SBP transfer is a document ("doc/sbp_transfer" in the
 * client's "docs") confirmed with a code sent by SMS; it debits the client's card or account and,
 * for a client of this bank, credits the recipient's first card. Setting this bank as the default
 * one asks for an SMS code too and stays in the client's "sbpDefaultBank". Money requests are kept
 * in the server's "requestFunds": the sender sees them in his list, the client with the asked phone
 * in "forMe"; the latter can reject one, the sender can delete his. The card-to-card conditions
 * (issuers by BIN, commissions, limits) come from the seed. A card-to-card payment
 * (p2p/payment/formPayment) is checked against those limits and the funds of a debit card of this
 * bank; a payment from card data goes through the issuer's 3-D Secure page (api_v2/p2p/acs: a card
 * of this bank asks for a code sent by SMS to its holder) and continuePayment, a payment from an own
 * card by reference is confirmed with a code sent by SMS; either moves the money between the cards
 * of this bank it names. The saved recipient cards are kept in the client's "p2pCards", the app's
 * record of a done transfer in "p2pHistory". The barcode menu lists the seed's providers whose
 * bills carry a barcode; the SBP member banks' logos are drawn from the seed's colour and name.
 */
public final class FastPaymentRoutes implements BankPart {

    static final String DATA_FILE = "stubs/bankserver/fast-payments-data.json";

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
                .route("POST", "api_v2/functionality/p2p/card/delete", this::p2pDeleteCard)
                .route("POST", "api_v2/functionality/p2p/payment/formPayment", this::p2pFormPayment)
                .route("POST", "api_v2/functionality/p2p/payment/continuePayment", this::p2pContinuePayment)
                .route("POST", "api_v2/p2p/acs", this::p2pAcs)
                .route("POST", "api_v2/informational/p2p/history", this::p2pSaveOperation)
                .route("GET", "prest-api/public/resources/spb/logo/{id}", this::bankLogo);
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
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("cards").entrySet()) {
            state.client(Long.parseLong(e.getKey())).array("cards").addAll(e.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("processingIds").entrySet()) {
            BankState.Client client = state.client(Long.parseLong(e.getKey()));
            if (client != null) client.json().getAsJsonObject("profile").add("externalId", e.getValue());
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
     * right, which removes it and answers null. The refusals carry their text in "description"
     * under codes other than invalid_grant: on a call made with an access token the app takes
     * invalid_grant for an ended session (MelriniaResponseHandler) and signs the client out.
     */
    private Reply checkCode(Call call, String key, String given) {
        Code sent = codes.get(key);
        if (sent == null || call.state().now() - sent.sentAt > BankState.OTP_LIFETIME_SECONDS * 1000) {
            codes.remove(key);
            return Reply.melriniaError(400, "expired_otp", null, "Код устарел, запросите новый", null);
        }
        if (sent.attemptsLeft <= 0) {
            return Reply.melriniaError(400, "blocked_otp", null, "Попытки исчерпаны, запросите новый код", null);
        }
        if (!sent.code.equals(given)) {
            sent.attemptsLeft--;
            return Reply.melriniaError(400, "wrong_otp_code", null, "Неверный код. Осталось попыток: " + sent.attemptsLeft,
                    sent.attemptsLeft);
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
            amount = Call.amount(text(content, "AMOUNT"));
        } catch (RuntimeException e) {
            return fieldError("AMOUNT", "Введите сумму");
        }
        if (amount <= 0) {
            return fieldError("AMOUNT", "Введите сумму");
        }
        // the bank answers the amount as it reads it ("1 111.00" comes back as "1111.00")
        content.addProperty("AMOUNT", String.format(Locale.ROOT, "%.2f", amount));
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
        double amount = Call.amount(text(content, "AMOUNT"));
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
        savedPans.put(card.get("slq:id").getAsString(), pan);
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

    // ---------- card-to-card payment ----------

    /**
     * Full card numbers of the saved recipient cards, by the saved card's id (the list keeps them
     * masked).
     */
    private final Map<String, String> savedPans = new HashMap<>();

    /**
     * The card number of one side ("debit" or "credit") of a card-to-card form: the typed card's,
     * or the saved card's that the side names by its cs_card_id.
     */
    private String cardNumber(Map<String, String> form, String side) {
        String typed = form.get(side + "[card_data][number]");
        return typed != null ? typed : savedPans.get(form.get(side + "[parameters][cs_card_id]"));
    }

    /**
     * Card-to-card payments in progress or done, by their reference id.
     */
    private final Map<String, P2pPayment> p2pPayments = new HashMap<>();
    private long nextP2pReference = 7001;

    private static final class P2pPayment {
        String id;
        String origRefNumber;
        String debitNumber;
        String creditNumber;
        double amount;
        double commission;
        String uuid;
        String paReq;
        String md;
        String paRes;
        boolean authenticated;
        String state = "NEW";
        long day;
    }

    /**
     * One endpoint, three steps, told apart by the form: "otp" confirms an own card's payment with
     * the code sent by SMS; an own card given by reference (debit[parameters][card_ref], the
     * processing id of the client followed by the card's last four digits) asks for that code;
     * card data (or a saved card, flagged by saved_debit_card_ref/saved_card_ref and named by its
     * side's cs_card_id) starts a payment that the issuer checks by 3-D Secure.
     */
    private Reply p2pFormPayment(Call call) {
        Map<String, String> form = call.form();
        if (form.get("otp") != null) {
            return p2pConfirmOtp(call, form);
        }
        BankState.Client client = call.state().clientByApiToken(call.header("api-token"), call.header("device-id"));
        if (form.get("debit[card_data][number]") == null && form.get("saved_debit_card_ref") == null
                && form.get("debit[parameters][card_ref]") != null) {
            return p2pAskOtp(call, client == null ? call.boundClient() : client, form);
        }
        P2pPayment payment = new P2pPayment();
        payment.debitNumber = cardNumber(form, "debit");
        payment.creditNumber = cardNumber(form, "credit");
        String[] refused = p2pCheck(call, payment, form);
        if (refused != null) {
            return p2pReply("performPaymentResponse", refused[0], refused[1], new JsonObject());
        }
        JsonObject debit = ownCard(call.state(), payment.debitNumber);
        if (debit != null && form.get("debit[card_data][expiry_date][month]") != null) {
            String expiry = form.get("debit[card_data][expiry_date][month]") + "/"
                    + form.get("debit[card_data][expiry_date][year]").substring(2);
            if (!expiry.equals(text(debit, "formattedExpireDate"))) {
                return p2pReply("performPaymentResponse", "SLR-0106", "Неверный срок действия карты", new JsonObject());
            }
        }
        payment.paReq = call.state().randomToken();
        payment.md = call.state().randomDigits(12);
        p2pPayments.put(payment.id, payment);
        if (debit != null) {
            BankState.Client holder = holderOf(call.state(), debit);
            sendCode(call, holder, "3ds:" + payment.id, "Код 3-D Secure для оплаты " + money(payment.amount + payment.commission)
                    + " RUB картой *" + last4(payment.debitNumber) + ": ");
        }
        JsonArray parameters = new JsonArray();
        parameters.add(parameter("PaReq", payment.paReq));
        parameters.add(parameter("MD", payment.md));
        JsonObject list = new JsonObject();
        list.add("slq:parameter", parameters);
        JsonObject secure = new JsonObject();
        secure.addProperty("slq:acsUrl", "http://" + call.header("Host") + "/api_v2/p2p/acs");
        secure.add("slq:parameters", list);
        JsonObject body = new JsonObject();
        body.add("slq:reference", reference(payment));
        body.add("slq:secureData", secure);
        return p2pReply("performPaymentResponse", "PHMPI-0001", "Требуется 3-D Secure", body);
    }

    /**
     * The amount (within the limits of the seed's p2pInfo, the day's total of the debit card
     * included), both card numbers, and the funds of a debit card of this bank; fills in the
     * payment's amount, commission and reference.
     */
    private String[] p2pCheck(Call call, P2pPayment payment, Map<String, String> form) {
        JsonObject limits = call.state().data().getAsJsonObject("p2pInfo").getAsJsonObject("limits");
        try {
            payment.amount = Double.parseDouble(form.get("amount"));
        } catch (RuntimeException e) {
            return new String[]{"SLR-0107", "Введите сумму перевода"};
        }
        if (payment.amount < limits.get("p2pLimitsMin").getAsDouble() || payment.amount > limits.get("p2pLimitsMax").getAsDouble()) {
            return new String[]{"SLR-0108", "Сумма перевода вне лимитов: от " + money(limits.get("p2pLimitsMin").getAsDouble())
                    + " до " + money(limits.get("p2pLimitsMax").getAsDouble()) + " RUB"};
        }
        if (payment.debitNumber == null || !payment.debitNumber.matches("\\d{16,19}")) {
            return new String[]{"SLR-0102", "Неверный номер карты отправителя"};
        }
        if (payment.creditNumber == null || !payment.creditNumber.matches("\\d{16,19}")) {
            return new String[]{"SLR-0102", "Неверный номер карты получателя"};
        }
        if (payment.debitNumber.equals(payment.creditNumber)) {
            return new String[]{"SLR-0109", "Карты отправителя и получателя совпадают"};
        }
        payment.day = call.state().now() / DAY;
        double today = payment.amount;
        for (P2pPayment done : p2pPayments.values()) {
            if ("DONE".equals(done.state) && done.day == payment.day && done.debitNumber.equals(payment.debitNumber)) {
                today += done.amount;
            }
        }
        if (today > limits.get("p2pLimitsDaily").getAsDouble()) {
            return new String[]{"SLR-0110", "Превышен дневной лимит переводов по карте"};
        }
        JsonObject debit = ownCard(call.state(), payment.debitNumber);
        // The kind of transfer, as the app names it: CARD for a card of this bank, EXD_CARD for another bank's.
        String kind = (debit != null ? "CARD" : "EXD_CARD")
                + "_2_" + (ownCard(call.state(), payment.creditNumber) != null ? "CARD" : "EXD_CARD");
        payment.commission = round(payment.amount * commissionPercent(call.state(), kind) / 100);
        if (debit != null && debit.get("balance").getAsDouble() < payment.amount + payment.commission) {
            return new String[]{"SLR-0111", "Недостаточно средств на карте"};
        }
        payment.id = String.valueOf(nextP2pReference++);
        payment.origRefNumber = form.get("reference[orig_ref_number]") + "-" + payment.id;
        return null;
    }

    /**
     * An own card's payment to another card: checked, kept under a uuid, and the code goes by SMS
     * to the client.
     */
    private Reply p2pAskOtp(Call call, BankState.Client client, Map<String, String> form) {
        String ref = form.get("debit[parameters][card_ref]");
        String processingId = text(client.json().getAsJsonObject("profile"), "externalId");
        JsonObject card = null;
        for (JsonElement e : client.array("cards")) {
            String number = text(e.getAsJsonObject(), "number");
            if (ref.equals(processingId + last4(number))) card = e.getAsJsonObject();
        }
        if (card == null) {
            return Reply.supportError(404, "Карта отправителя не найдена");
        }
        P2pPayment payment = new P2pPayment();
        payment.debitNumber = text(card, "number");
        payment.creditNumber = cardNumber(form, "credit");
        String[] refused = p2pCheck(call, payment, form);
        if (refused != null) {
            return Reply.supportError(422, refused[1]);
        }
        payment.uuid = java.util.UUID.randomUUID().toString();
        p2pPayments.put(payment.id, payment);
        sendCode(call, client, "p2p:" + payment.uuid, "Код подтверждения перевода " + money(payment.amount + payment.commission)
                + " RUB на карту *" + last4(payment.creditNumber) + ": ");
        JsonObject data = new JsonObject();
        data.addProperty("uuid", payment.uuid);
        return Reply.support(data);
    }

    private Reply p2pConfirmOtp(Call call, Map<String, String> form) {
        P2pPayment payment = null;
        for (P2pPayment p : p2pPayments.values()) {
            if (p.uuid != null && p.uuid.equals(form.get("uuid")) && "NEW".equals(p.state)) payment = p;
        }
        if (payment == null) {
            return p2pReply("performPaymentResponse", "SLR-0112", "Перевод не найден", new JsonObject());
        }
        Reply refused = checkCode(call, "p2p:" + payment.uuid, form.get("otp"));
        if (refused != null) {
            Code sent = codes.get("p2p:" + payment.uuid);
            return p2pReply("performPaymentResponse", "SLR-0105", sent == null ? "Код устарел, запросите новый"
                    : sent.attemptsLeft <= 0 ? "Попытки исчерпаны, запросите новый код" : "Неверный код. Осталось попыток: " + sent.attemptsLeft, new JsonObject());
        }
        return p2pExecute(call, payment, "performPaymentResponse");
    }

    /**
     * Moves the money: the debit card of this bank pays the amount and the commission, a credit
     * card of this bank receives the amount.
     */
    private Reply p2pExecute(Call call, P2pPayment payment, String kind) {
        JsonObject debit = ownCard(call.state(), payment.debitNumber);
        if (debit != null && debit.get("balance").getAsDouble() < payment.amount + payment.commission) {
            payment.state = "REJECTED";
            return p2pReply(kind, "SLR-0111", "Недостаточно средств на карте", new JsonObject());
        }
        if (debit != null) move(debit, -(payment.amount + payment.commission));
        JsonObject credit = ownCard(call.state(), payment.creditNumber);
        if (credit != null) move(credit, payment.amount);
        payment.state = "DONE";
        JsonObject body = new JsonObject();
        body.add("slq:reference", reference(payment));
        return p2pReply(kind, "SLR-0001", "OK", body);
    }

    /**
     * The issuer's 3-D Secure page (the form the app's web view posts): a card of this bank asks
     * for the code sent by SMS to its holder, another bank's card passes. The answer sends the
     * browser back to the TermUrl with the PaRes and the MD; a wrong code gives a PaRes that
     * continuePayment refuses.
     */
    private Reply p2pAcs(Call call) {
        Map<String, String> form = call.form();
        P2pPayment payment = null;
        for (P2pPayment p : p2pPayments.values()) {
            if (p.paReq != null && p.paReq.equals(form.get("PaReq")) && p.md.equals(form.get("MD"))) payment = p;
        }
        if (payment == null) {
            return Reply.text(404, "Платёж не найден");
        }
        String key = "3ds:" + payment.id;
        if (codes.containsKey(key) && form.get("code") == null) {
            return Reply.bytes(200, "text/html; charset=UTF-8", ("<html><body><form method=\"POST\">"
                    + "<input type=\"hidden\" name=\"PaReq\" value=\"" + payment.paReq + "\">"
                    + "<input type=\"hidden\" name=\"MD\" value=\"" + payment.md + "\">"
                    + "<input type=\"hidden\" name=\"TermUrl\" value=\"" + form.get("TermUrl") + "\">"
                    + "Код из SMS: <input name=\"code\"><input type=\"submit\"></form></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        payment.authenticated = !codes.containsKey(key) || checkCode(call, key, form.get("code")) == null;
        codes.remove(key);
        payment.paRes = (payment.authenticated ? "Y" : "N") + call.state().randomToken();
        String location = form.get("TermUrl") + "?PaRes=" + payment.paRes + "&MD=" + payment.md;
        return Reply.bytes(200, "text/html; charset=UTF-8", ("<html><body><script>location.href='" + location
                + "';</script><a href=\"" + location + "\">Вернуться в магазин</a></body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * The payment after the 3-D Secure page, found by its reference id; the PaRes and MD must be
     * those the page gave.
     */
    private Reply p2pContinuePayment(Call call) {
        Map<String, String> form = call.form();
        P2pPayment payment = p2pPayments.get(form.get("id"));
        if (payment == null || !"NEW".equals(payment.state) || payment.paRes == null) {
            return p2pReply("continuePaymentResponse", "SLR-0112", "Перевод не найден", new JsonObject());
        }
        if (!payment.paRes.equals(form.get("pa_res")) || !payment.md.equals(form.get("md")) || !payment.authenticated) {
            payment.state = "REJECTED";
            return p2pReply("continuePaymentResponse", "PHMPI-0002", "Перевод отклонён: не пройдена проверка 3-D Secure", new JsonObject());
        }
        return p2pExecute(call, payment, "continuePaymentResponse");
    }

    /**
     * The app's record of a card-to-card transfer for the client's history (read by PaymentRoutes'
     * p2p/history).
     */
    private Reply p2pSaveOperation(Call call) {
        BankState.Client client = call.boundClient();
        Map<String, String> form = call.form();
        JsonObject operation = new JsonObject();
        for (String name : new String[]{"card_number_sender", "card_number_recipient", "amount", "commission", "origRefNumber"}) {
            operation.addProperty(name, form.get(name));
        }
        operation.addProperty("title", "Перевод с карты на карту");
        operation.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(call.state().now()));
        client.array("p2pHistory").add(operation);
        return Reply.support(operation);
    }

    private static final long DAY = 86_400_000L;

    private static JsonObject parameter(String code, String value) {
        JsonObject parameter = new JsonObject();
        parameter.addProperty("@code", code);
        parameter.addProperty("#text", value);
        return parameter;
    }

    private static JsonObject reference(P2pPayment payment) {
        JsonObject reference = new JsonObject();
        reference.addProperty("slq:id", payment.id);
        reference.addProperty("slq:origRefNumber", payment.origRefNumber);
        return reference;
    }

    private static double commissionPercent(BankState state, String tag) {
        for (JsonElement e : state.data().getAsJsonObject("p2pInfo").getAsJsonArray("commissions")) {
            if (tag.equals(text(e.getAsJsonObject(), "tag"))) return e.getAsJsonObject().get("percent").getAsDouble();
        }
        return 0;
    }

    /**
     * A card of any client of this bank, by its number.
     */
    private static JsonObject ownCard(BankState state, String number) {
        for (JsonElement e : state.array("clients")) {
            BankState.Client c = state.client(e.getAsJsonObject().get("id").getAsLong());
            for (JsonElement card : c.array("cards")) {
                if (number != null && number.equals(text(card.getAsJsonObject(), "number"))) return card.getAsJsonObject();
            }
        }
        return null;
    }

    private static BankState.Client holderOf(BankState state, JsonObject card) {
        for (JsonElement e : state.array("clients")) {
            BankState.Client c = state.client(e.getAsJsonObject().get("id").getAsLong());
            for (JsonElement own : c.array("cards")) {
                if (own.getAsJsonObject() == card) return c;
            }
        }
        return null;
    }

    private static String last4(String number) {
        return number == null || number.length() < 4 ? "" : number.substring(number.length() - 4);
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    // ---------- SBP bank logos ----------

    /**
     * A member bank's logo: a PNG square in the bank's colour (the seed's "color") with the first
     * letter of its name; 404 for a bank that is not a member.
     */
    private Reply bankLogo(Call call) throws IOException {
        JsonObject bank = bank(call.state(), call.path("id"));
        if (bank == null) {
            return Reply.notFound();
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.decode(bank.has("color") ? text(bank, "color") : "#808080"));
        g.fillRect(0, 0, 64, 64);
        g.setColor(java.awt.Color.WHITE);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 40));
        g.drawString(text(bank, "name").substring(0, 1), 18, 46);
        g.dispose();
        return Reply.png(image);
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
        request.addProperty("view", false);
        request.addProperty("fullName", form.get("fullName"));
        request.addProperty("senderFullName", form.get("senderFullName"));
        request.addProperty("created_at", now);
        request.addProperty("updated_at", now);
        request.addProperty("rejected", false);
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
            request.addProperty("view", true);
        }
        return Reply.support(request);
    }

    private Reply rejectRequest(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject request = request(call, client);
        if (!forMe(client, request)) {
            return Reply.supportError(403, "Отклонить можно только запрос к вам");
        }
        request.addProperty("rejected", true);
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
