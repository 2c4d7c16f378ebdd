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
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Credits and bank references. A credit is kept on a credit account (type PCREDIT, its
 * balance the debt left); its schedule is computed from the debt, the rate and the monthly
 * payment; an early repayment (credit_repayment) is created, saved (checked against the source's
 * funds and the credit's debt), sent by SMS and confirmed with the code on the payments' path, and
 * then moves the money: the source pays, the debt shrinks, a full repayment closes the credit.
 * References: the helpdesk lists the kinds the bank issues, an order makes the bank send a letter
 * with the reference attached, the letters are listed by date, read, downloaded as PDF and
 * removed from the list.
 */
public final class CreditRoutes implements BankPart {

    static final String DATA_FILE = "stubs/bankserver/credits-data.json";
    private static final String P = "prest-api/protected/";
    private static final String F = "api_v2/functionality/";
    private static final String REPAYMENT = "credit_repayment";
    private static final long DAY = 86_400_000L;

    /**
     * A repayment document: created (its number reserved), then saved with its content, then
     * confirmed by the code.
     */
    private static final class Document {
        final long id;
        final long clientId;
        JsonObject content;
        String code;
        long codeExpiresAt;
        int attemptsLeft;
        boolean done;

        Document(long id, long clientId) {
            this.id = id;
            this.clientId = clientId;
        }
    }

    private final Map<Long, Document> documents = new HashMap<>();
    private long nextDocumentId = 70001;
    private long nextLetterId = 9201;

    @Override
    public void register(BankServer server) {
        seed(server.state());
        server.route("GET", P + "credits", this::credits)
                .route("GET", P + "credits/{id}", call -> Reply.ok(credit(call, call.client(), call.path("id"))))
                .route("GET", P + "credits/{id}/payments", this::payments)
                .route("GET", P + "file/export/printForm/credit_acquittance_schedule", this::schedulePdf)
                .route("GET", P + "docs/create/" + REPAYMENT, this::create)
                .route("POST", P + "docs/save/" + REPAYMENT, this::save)
                .route("GET", P + "docs/send/sms/" + REPAYMENT + "/{docId}", call -> sendCode(call, false))
                .route("GET", P + "docs/send/sms/struct_payment/{docId}", call -> sendCode(call, true))
                .route("POST", P + "docs/confirm/{confirmType}/" + REPAYMENT + "/{docId}", call -> confirm(call, false))
                .route("POST", P + "docs/confirm/{confirmType}/struct_payment/{docId}", call -> confirm(call, true))
                .route("GET", P + "letters", this::letters)
                .route("GET", P + "letters/{letterId}", this::letter)
                .route("GET", P + "letters/attach/{letterId}/{attachId}", this::attachment)
                .route("GET", F + "inquiries", call -> Reply.support(call.state().array("inquiries")))
                .route("POST", F + "inquiries/ordering", this::order)
                .route("GET", F + "inquiries/delete", call -> Reply.support(call.boundClient().array("removedLetters")))
                .route("DELETE", F + "inquiries/delete/{id}", this::remove);
    }

    /**
     * Adds the credit seed (credits-data.json): the reference kinds; each client's credit accounts (among its
     * accounts, as the gateway lists them), its credits' details and the letters sent to it.
     */
    private void seed(BankState state) {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("bankserver.p06data", DATA_FILE)),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(DATA_FILE, e);
        }
        state.data().add("inquiries", seed.get("inquiries"));
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("clients").entrySet()) {
            BankState.Client client = state.client(Long.parseLong(entry.getKey()));
            if (client == null) continue;
            JsonObject part = entry.getValue().getAsJsonObject();
            client.array("accounts").addAll(part.getAsJsonArray("creditAccounts"));
            JsonObject details = part.getAsJsonObject("creditDetails");
            for (JsonElement element : client.array("credits")) {
                JsonObject credit = element.getAsJsonObject();
                JsonObject detail = details.getAsJsonObject(credit.get("id").getAsString());
                if (detail == null) continue;
                for (Map.Entry<String, JsonElement> member : detail.entrySet()) {
                    credit.add(member.getKey(), member.getValue());
                }
            }
            for (JsonElement element : part.getAsJsonArray("letters")) {
                JsonObject letter = element.getAsJsonObject();
                client.array("letters").add(newLetter(letter.get("id").getAsLong(), letter.get("subject").getAsString(),
                        state.now() - letter.get("daysAgo").getAsLong() * DAY, letter.get("readed").getAsInt()));
            }
        }
    }

    // ---- credits

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("id") && item.get("id").getAsString().equals(id)) return item;
        }
        return null;
    }

    /**
     * The client's card, account or credit account with this number, or null.
     */
    private static JsonObject productByNumber(BankState.Client client, String number) {
        if (number == null || number.isEmpty()) return null;
        for (String kind : new String[]{"cards", "accounts", "deposits"}) {
            for (JsonElement element : client.array(kind)) {
                JsonObject product = element.getAsJsonObject();
                if (number.equals(text(product, "number"))) return product;
            }
        }
        return null;
    }

    /**
     * The first payment day of the schedule that is not in the past: the credit's payment day
     * moved on by whole months.
     */
    private static long nextPaymentDate(BankState state, JsonObject credit) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(credit.get("paymentDate").getAsLong());
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(state.now());
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        while (calendar.before(today)) {
            calendar.add(Calendar.MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * The credit as the app reads it: the debt from its credit account, the next payment day and
     * the repayment account as it stands now.
     */
    private static JsonObject view(BankState state, BankState.Client client, JsonObject credit) {
        JsonObject result = credit.deepCopy();
        result.remove("repaymentAccountId");
        result.addProperty("paymentDate", nextPaymentDate(state, credit));
        if (!result.has("closeDate") && result.has("repaymentDate")) {
            result.addProperty("closeDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                    .format(new java.util.Date(result.get("repaymentDate").getAsLong())));
        }
        JsonObject account = credit.has("repaymentAccountId")
                ? byId(client.array("accounts"), credit.get("repaymentAccountId").getAsString()) : null;
        if (account != null) {
            result.add("repaymentAccount", account.deepCopy());
            result.addProperty("repaymentAccountNumber", text(account, "number"));
        }
        return result;
    }

    private Reply credits(Call call) {
        BankState.Client client = call.client();
        JsonArray result = new JsonArray();
        for (JsonElement element : client.array("credits")) {
            result.add(view(call.state(), client, element.getAsJsonObject()));
        }
        return Reply.ok(result);
    }

    private static JsonObject creditRecord(BankState.Client client, String id) {
        JsonObject credit = id == null ? null : byId(client.array("credits"), id);
        if (credit == null) {
            throw new ReplyException(Reply.melriniaError(400, "invalid_request", null, "Кредит не найден", null));
        }
        return credit;
    }

    private static JsonObject credit(Call call, BankState.Client client, String id) {
        return view(call.state(), client, creditRecord(client, id));
    }

    /**
     * The payments left: from the next payment day, a month apart, the fixed payment covering
     * the month's interest on the debt and part of the debt, the last one what remains.
     */
    private static JsonArray schedule(BankState state, JsonObject credit) {
        BigDecimal debt = credit.get("currentCreditDebts").getAsBigDecimal();
        BigDecimal monthlyRate = credit.get("rate").getAsBigDecimal().divide(BigDecimal.valueOf(1200), 10, RoundingMode.HALF_UP);
        BigDecimal payment = credit.get("paymentAmount").getAsBigDecimal();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(nextPaymentDate(state, credit));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        JsonArray payments = new JsonArray();
        for (int month = 0; debt.signum() > 0 && month < 600; month++) {
            BigDecimal percents = debt.multiply(monthlyRate).setScale(2, RoundingMode.HALF_UP);
            BigDecimal principal = payment.subtract(percents);
            if (principal.signum() <= 0 || principal.compareTo(debt) > 0) {
                principal = debt;
            }
            debt = debt.subtract(principal);
            JsonObject item = new JsonObject();
            item.addProperty("creditId", credit.get("id").getAsLong());
            item.addProperty("payDate", format.format(date.getTime()));
            item.addProperty("payDateYear", date.get(Calendar.YEAR));
            item.addProperty("payment", principal.add(percents));
            item.addProperty("debt", principal);
            item.addProperty("percents", percents);
            item.addProperty("commissions", 0);
            item.addProperty("remainder", debt);
            item.addProperty("repaymentSum", principal.add(percents));
            item.addProperty("status", month == 0 ? "NEXT" : "PLANNED");
            payments.add(item);
            date.add(Calendar.MONTH, 1);
        }
        return payments;
    }

    private Reply payments(Call call) {
        return Reply.ok(schedule(call.state(), creditRecord(call.client(), call.path("id"))));
    }

    private Reply schedulePdf(Call call) {
        JsonObject credit = creditRecord(call.client(), call.query("creditId"));
        List<String> lines = new ArrayList<>();
        lines.add("Payment schedule, contract " + text(credit, "contractNumber"));
        for (JsonElement element : schedule(call.state(), credit)) {
            JsonObject item = element.getAsJsonObject();
            lines.add(text(item, "payDate") + "  " + item.get("payment").getAsBigDecimal().toPlainString());
        }
        return Reply.pdf(lines);
    }

    // ---- early repayment

    private static Reply fieldError(String field, String text) {
        JsonObject body = new JsonObject();
        body.addProperty(field, text);
        return Reply.json(409, body);
    }

    /**
     * A new document: its id and number, and its date.
     */
    private Reply create(Call call) {
        BankState.Client client = call.client();
        Document document = new Document(nextDocumentId++, client.id());
        documents.put(document.id, document);
        JsonObject content = new JsonObject();
        content.addProperty("NUM_DOC", String.valueOf(document.id));
        content.addProperty("DATE_DOC", new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(new java.util.Date(call.state().now())));
        JsonObject result = new JsonObject();
        result.addProperty("id", document.id);
        result.addProperty("type", "doc/" + REPAYMENT);
        result.addProperty("stateCode", "NEW");
        result.add("content", content);
        return Reply.ok(result);
    }

    /**
     * The credit whose credit account the document names; the source that pays; the amount,
     * all of the debt for a full repayment, at least the minimum and less than the debt for a
     * partial one, and no more than the source holds.
     */
    private static JsonObject[] check(BankState.Client client, JsonObject content) {
        JsonObject creditAccount = productByNumber(client, text(content, "CREDIT_ACCOUNT_NUMBER"));
        JsonObject credit = null;
        if (creditAccount != null) {
            for (JsonElement element : client.array("credits")) {
                if (element.getAsJsonObject().get("accountId").getAsString().equals(text(creditAccount, "id"))) {
                    credit = element.getAsJsonObject();
                }
            }
        }
        if (credit == null) {
            throw new ReplyException(fieldError("CREDIT_ACCOUNT_NUMBER", "Кредит не найден"));
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(text(content, "AMOUNT"));
        } catch (RuntimeException e) {
            throw new ReplyException(fieldError("AMOUNT", "Введите сумму"));
        }
        if (amount.signum() <= 0) {
            throw new ReplyException(fieldError("AMOUNT", "Введите сумму"));
        }
        String card = text(content, "DEBIT_CARD_NUMBER");
        JsonObject source = productByNumber(client, card != null && !card.isEmpty() ? card : text(content, "DEBIT_ACCOUNT_NUMBER"));
        if (source == null || source == creditAccount) {
            throw new ReplyException(fieldError("DEBIT_ACCOUNT_NUMBER", "Выберите счёт или карту списания"));
        }
        BigDecimal debt = credit.get("currentCreditDebts").getAsBigDecimal();
        if ("Полное".equalsIgnoreCase(text(content, "CREDIT_REPAYMENT_TYPE"))) {
            if (amount.compareTo(debt) != 0) {
                throw new ReplyException(fieldError("AMOUNT", "Для полного погашения нужно " + debt.toPlainString()));
            }
        } else {
            BigDecimal min = credit.has("partialPrepaymentMinAmount")
                    ? credit.get("partialPrepaymentMinAmount").getAsBigDecimal() : BigDecimal.ZERO;
            if (amount.compareTo(min) < 0) {
                throw new ReplyException(fieldError("AMOUNT", "Сумма меньше " + min.toPlainString()));
            }
            if (amount.compareTo(debt) >= 0) {
                throw new ReplyException(fieldError("AMOUNT", "Сумма не меньше долга: выберите полное погашение"));
            }
        }
        if (amount.compareTo(source.get("balance").getAsBigDecimal()) > 0) {
            throw new ReplyException(fieldError("AMOUNT", "Недостаточно средств"));
        }
        return new JsonObject[]{credit, creditAccount, source};
    }

    private Reply save(Call call) {
        BankState.Client client = call.client();
        JsonObject content = call.json().getAsJsonObject();
        check(client, content);
        Document document = null;
        try {
            document = documents.get(Long.parseLong(text(content, "NUM_DOC")));
        } catch (RuntimeException e) {
            // a document not created first gets an id of its own
        }
        if (document == null || document.clientId != client.id() || document.done) {
            document = new Document(nextDocumentId++, client.id());
            documents.put(document.id, document);
        }
        document.content = content;

        JsonObject saved = new JsonObject();
        saved.addProperty("id", document.id);
        saved.addProperty("type", "doc/" + REPAYMENT);
        saved.addProperty("stateCode", "SAVED");
        saved.add("content", content);
        JsonObject sms = new JsonObject();
        sms.addProperty("type", "SMS");
        sms.addProperty("localized", "СМС");
        sms.addProperty("maxLength", 6);
        JsonArray types = new JsonArray();
        types.add(sms);
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("id", document.id);
        confirmation.addProperty("docType", REPAYMENT);
        confirmation.add("confirmTypes", types);
        JsonObject response = new JsonObject();
        response.add("document", saved);
        response.add("confirmation", confirmation);
        return Reply.ok(response);
    }

    /**
     * The client's saved repayment with this id; on the payments' shared paths (shared) a
     * document that is not a repayment goes on to the next route.
     */
    private Document document(Call call, boolean shared) {
        Document document;
        try {
            document = documents.get(Long.parseLong(call.path("docId")));
        } catch (NumberFormatException e) {
            document = null;
        }
        if (document == null || document.content == null) {
            if (shared) throw ReplyException.pass();
            throw new ReplyException(Reply.melriniaError(400, "invalid_request", null, "Документ не найден", null));
        }
        if (document.clientId != call.client().id()) {
            throw new ReplyException(Reply.melriniaError(400, "invalid_request", null, "Документ не найден", null));
        }
        if (document.done) {
            throw new ReplyException(Reply.melriniaError(400, "invalid_request", null, "Документ уже исполнен", null));
        }
        return document;
    }

    private Reply sendCode(Call call, boolean shared) {
        Document document = document(call, shared);
        document.code = call.state().randomDigits(6);
        document.codeExpiresAt = call.state().now() + BankState.OTP_LIFETIME_SECONDS * 1000;
        document.attemptsLeft = BankState.OTP_ATTEMPTS;
        call.state().sendSms(call.client().phone(), "Код подтверждения погашения кредита: " + document.code);
        return Reply.empty(200);
    }

    private Reply confirm(Call call, boolean shared) {
        Document document = document(call, shared);
        if (document.code == null || document.attemptsLeft <= 0) {
            return codeRefused("Код заблокирован, запросите новый");
        }
        if (document.codeExpiresAt <= call.state().now()) {
            return codeRefused("Срок действия кода истёк, запросите новый");
        }
        JsonElement password = call.json() == null ? null : call.json().getAsJsonObject().get("password");
        if (password == null || !document.code.equals(password.getAsString())) {
            document.attemptsLeft--;
            if (document.attemptsLeft == 0) {
                return codeRefused("Код заблокирован, запросите новый");
            }
            return codeRefused("Неверный код. Осталось попыток: " + document.attemptsLeft);
        }
        BankState.Client client = call.client();
        JsonObject[] parts = check(client, document.content);
        repay(call.state(), client, parts[0], parts[1], parts[2], document);
        document.done = true;
        return Reply.empty(200);
    }

    /**
     * A refused code: the app holds an access token here, so invalid_grant would end its session;
     * the refusal comes as the gateway's wrong_otp_code with the text to show.
     */
    private static Reply codeRefused(String text) {
        return Reply.melriniaError(400, "wrong_otp_code", null, text, null);
    }

    private static void addToBalance(JsonObject product, BigDecimal amount) {
        product.addProperty("balance", product.get("balance").getAsBigDecimal().add(amount));
        if (product.has("cardAccount")) {
            JsonObject cardAccount = product.getAsJsonObject("cardAccount");
            cardAccount.addProperty("balance", cardAccount.get("balance").getAsBigDecimal().add(amount));
        }
    }

    /**
     * The source pays, the debt and the credit account's balance shrink by the amount; a debt
     * paid off closes the credit account and the credit leaves the client's credits. The money
     * shows in the source's statement and the document in the history.
     */
    private static void repay(BankState state, BankState.Client client, JsonObject credit, JsonObject creditAccount,
                              JsonObject source, Document document) {
        BigDecimal amount = new BigDecimal(text(document.content, "AMOUNT"));
        long now = state.now();
        addToBalance(source, amount.negate());
        BigDecimal debt = credit.get("currentCreditDebts").getAsBigDecimal().subtract(amount);
        credit.addProperty("currentCreditDebts", debt);
        creditAccount.addProperty("balance", debt);
        if (debt.signum() <= 0) {
            creditAccount.addProperty("closed", true);
            creditAccount.addProperty("state", "CLOSED");
            client.array("credits").remove(credit);
        }
        addEntry(client, source, now, amount.negate(), "Досрочное погашение кредита " + text(credit, "contractNumber"));

        JsonObject doc = new JsonObject();
        doc.addProperty("id", document.id);
        doc.addProperty("type", "doc/" + REPAYMENT);
        doc.addProperty("stateCode", "EXECUTED");
        doc.addProperty("stateTime", now);
        doc.add("content", document.content);
        client.array("docs").add(doc);
    }

    /**
     * A line of the source's statement: a card keeps its entries itself, an account in the
     * client's "operations" (as the cards' and accounts' parts read them).
     */
    private static void addEntry(BankState.Client client, JsonObject product, long date, BigDecimal amount, String comment) {
        String value = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        if (client.array("cards").contains(product)) {
            JsonObject extract = new JsonObject();
            extract.addProperty("operId", String.valueOf(date / 1000) + Math.abs(value.hashCode()));
            extract.addProperty("operDate", date);
            extract.addProperty("paymentDate", date);
            extract.addProperty("amount", value);
            extract.addProperty("absAmount", amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString());
            extract.addProperty("amountPositive", amount.signum() > 0);
            extract.addProperty("credit", amount.signum() > 0);
            extract.addProperty("operState", 1);
            extract.addProperty("comment", comment);
            extract.addProperty("operLocation", comment);
            JsonArray operations = product.getAsJsonArray("operations");
            if (operations == null) {
                operations = new JsonArray();
                product.add("operations", operations);
            }
            operations.add(extract);
        } else {
            JsonObject entry = new JsonObject();
            entry.addProperty("account", text(product, "number"));
            entry.addProperty("operDate", date);
            entry.addProperty("amount", value);
            entry.addProperty("comment", comment);
            client.array("operations").add(entry);
        }
    }

    // ---- letters and references

    /**
     * A letter of the bank with its reference attached; the subject ends with the order's
     * number (16 characters, which the app cuts off).
     */
    private static JsonObject newLetter(long id, String subject, long date, int readed) {
        JsonObject content = new JsonObject();
        content.addProperty("SUBJ_LETTER", subject + String.format(Locale.ROOT, " (№ %011d)", id));
        content.addProperty("DATE_DOC", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(date)));
        content.addProperty("NUM_DOC", String.valueOf(id));
        content.addProperty("SENDER", "Банк");
        content.addProperty("LETTER_BODY", "Направляем запрошенный документ: " + subject + ".");
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", id * 10 + 1);
        JsonArray attachments = new JsonArray();
        attachments.add(attachment);
        JsonObject letter = new JsonObject();
        letter.addProperty("id", id);
        letter.addProperty("type", "letter");
        letter.addProperty("stateCode", "DELIVERED");
        letter.addProperty("stateTime", date);
        letter.addProperty("readed", readed);
        letter.addProperty("attachmentsCount", 1);
        letter.add("attachments", attachments);
        letter.add("content", content);
        return letter;
    }

    /**
     * The letters dated between begin and end (ddMMyyyy, both days included), newest first.
     */
    private Reply letters(Call call) {
        BankState.Client client = call.client();
        long from = Long.MIN_VALUE;
        long till = Long.MAX_VALUE;
        SimpleDateFormat query = new SimpleDateFormat("ddMMyyyy", Locale.ROOT);
        SimpleDateFormat dated = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        try {
            if (call.query("begin") != null) from = query.parse(call.query("begin")).getTime();
            if (call.query("end") != null) till = query.parse(call.query("end")).getTime() + DAY;
        } catch (ParseException e) {
            return Reply.melriniaError(400, "invalid_request", null, "Неверный период", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : client.array("letters")) {
            JsonObject letter = element.getAsJsonObject();
            long date;
            try {
                date = dated.parse(text(letter.getAsJsonObject("content"), "DATE_DOC")).getTime();
            } catch (ParseException e) {
                continue;
            }
            if (date >= from && date < till) found.add(letter);
        }
        found.sort((a, b) -> Long.compare(b.get("stateTime").getAsLong(), a.get("stateTime").getAsLong()));
        JsonArray result = new JsonArray();
        found.forEach(result::add);
        return Reply.ok(result);
    }

    private static JsonObject letterOf(BankState.Client client, String id) {
        JsonObject letter = id == null ? null : byId(client.array("letters"), id);
        if (letter == null) {
            throw new ReplyException(Reply.melriniaError(404, "not_found", null, "Письмо не найдено", null));
        }
        return letter;
    }

    /**
     * The letter, now read.
     */
    private Reply letter(Call call) {
        JsonObject letter = letterOf(call.client(), call.path("letterId"));
        letter.addProperty("readed", 1);
        JsonObject response = new JsonObject();
        response.add("letter", letter);
        return Reply.ok(response);
    }

    private Reply attachment(Call call) {
        JsonObject letter = letterOf(call.client(), call.path("letterId"));
        if (byId(letter.getAsJsonArray("attachments"), call.path("attachId")) == null) {
            return Reply.melriniaError(404, "not_found", null, "Вложение не найдено", null);
        }
        JsonObject content = letter.getAsJsonObject("content");
        List<String> lines = new ArrayList<>();
        lines.add("Reference No " + text(content, "NUM_DOC") + " of " + text(content, "DATE_DOC"));
        lines.add("Client " + call.client().login());
        return Reply.pdf(lines);
    }

    /**
     * An order of a reference kind for one of the client's products (its number) and a date or
     * period: the bank sends the reference as a letter.
     */
    private Reply order(Call call) {
        BankState.Client client = call.boundClient();
        JsonObject inquiry = null;
        for (JsonElement element : call.state().array("inquiries")) {
            if (element.getAsJsonObject().get("code").getAsString().equals(call.field("inquiry_type_code"))) {
                inquiry = element.getAsJsonObject();
            }
        }
        if (inquiry == null) {
            return Reply.supportError(400, "Такую справку заказать нельзя");
        }
        if (productByNumber(client, call.field("product_id")) == null) {
            return Reply.supportError(400, "Продукт не найден");
        }
        String begin = call.field("begin_date");
        if (begin == null || begin.isEmpty()) {
            return Reply.supportError(400, "Укажите дату");
        }
        client.array("letters").add(newLetter(nextLetterId++, inquiry.get("name").getAsString(), call.state().now(), 0));
        return Reply.support(new JsonObject());
    }

    /**
     * Removes a letter from the client's references: its id joins the removed ones.
     */
    private Reply remove(Call call) {
        BankState.Client client = call.boundClient();
        if (byId(client.array("letters"), call.path("id")) == null) {
            return Reply.supportError(404, "Справка не найдена");
        }
        JsonArray removed = client.array("removedLetters");
        if (!removed.contains(new com.google.gson.JsonPrimitive(call.path("id")))) {
            removed.add(call.path("id"));
        }
        return Reply.support(new JsonObject());
    }
}
