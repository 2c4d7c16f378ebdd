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
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Transfers. Three kinds of document: between the client's own cards and accounts
 * (int_fund_transfer, with a currency exchange at the bank's rates), to another client of the
 * bank found by phone, card or account (intrabank_transfer), and by requisites to any bank
 * (rur_ext_fund_transfer: individual, legal entity or budget). A document is created (number and
 * date), checked and saved (source, amount, balance, recipient), confirmed with a code sent by
 * SMS, and then moves the money: the source is debited and, when the recipient's card or account
 * is in this bank, that one is credited; both show a line in their statement. Documents stay in
 * the client's "docs" beside the payments', so the operation history shows them. A refused save or
 * code changes nothing; a document whose source lacks the money at confirmation is REJECTED. The
 * BIC lookup answers from transfers-data.json's "banks".
 */
public final class TransferRoutes implements BankPart {

    private static final String P = "prest-api/protected/";
    private static final String OWN = "int_fund_transfer";
    private static final String CLIENT = "intrabank_transfer";
    private static final String RUR = "rur_ext_fund_transfer";
    private static final String[] TYPES = {OWN, CLIENT, RUR};

    private static final class DocCode {
        final String code;
        final long sentAt;
        int attemptsLeft = BankState.OTP_ATTEMPTS;

        DocCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private final Map<Long, DocCode> codes = new HashMap<>();
    private long nextId = 700001;

    @Override
    public void register(BankServer server) {
        seed(server.state());
        server.route("GET", P + "docs/bank/{bic}", this::bank)
                .route("POST", P + "docs/check/" + CLIENT, this::checkRecipient);
        for (String type : TYPES) {
            server.route("GET", P + "docs/create/" + type, call -> create(call, type))
                    .route("POST", P + "docs/save/" + type, call -> save(call, type))
                    .route("GET", P + "docs/send/sms/" + type + "/{docId}", this::sendSms)
                    .route("POST", P + "docs/confirm/{confirmType}/" + type + "/{docId}", this::confirm);
        }
    }

    /**
     * Adds transfers-data.json's keys that the state does not hold yet.
     */
    static void seed(BankState state) {
        Path file = Paths.get(System.getProperty("bankserver.data", BankServer.DEFAULT_DATA_FILE))
                .resolveSibling("transfers-data.json");
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (!state.data().has(entry.getKey())) {
                state.data().add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Reply fieldError(String key, String message) {
        JsonObject body = new JsonObject();
        body.addProperty(key, message);
        return Reply.json(409, body);
    }

    private static Reply error(int status, String description) {
        return Reply.melriniaError(status, "incorrect_request", null, description, null);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // ---------- banks and recipients ----------

    private static JsonObject bankByBic(BankState state, String bic) {
        for (JsonElement e : state.array("banks")) {
            if (e.getAsJsonObject().get("bic").getAsString().equals(bic)) return e.getAsJsonObject();
        }
        return null;
    }

    private Reply bank(Call call) {
        call.client();
        JsonObject bank = bankByBic(call.state(), call.path("bic"));
        if (bank == null) {
            return Reply.melriniaError(404, "not_found", null, "Банк с таким БИК не найден", null);
        }
        return Reply.ok(bank);
    }

    /**
     * The card or account of the client whose number (or a card's account number) is the given one.
     */
    private static JsonObject productOf(JsonObject client, String number) {
        if (empty(number)) return null;
        String digits = number.replaceAll("\\D", "");
        for (String kind : new String[]{"cards", "accounts"}) {
            JsonArray products = client.getAsJsonArray(kind);
            if (products == null) continue;
            for (JsonElement p : products) {
                JsonObject product = p.getAsJsonObject();
                JsonObject cardAccount = product.getAsJsonObject("cardAccount");
                if (digits.equals(text(product, "number"))
                        || (cardAccount != null && digits.equals(text(cardAccount, "number")))) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * The client other than the sender, and its card or account, with the given number.
     */
    private static JsonObject[] productByNumber(BankState state, String number, long sender) {
        for (JsonElement c : state.array("clients")) {
            JsonObject client = c.getAsJsonObject();
            JsonObject product = client.get("id").getAsLong() == sender ? null : productOf(client, number);
            if (product != null) return new JsonObject[]{client, product};
        }
        return null;
    }

    /**
     * The client (and the card or account that receives) named by phone, card or account number.
     */
    private static JsonObject[] recipient(BankState state, JsonObject content, long sender) {
        String phone = text(content, "RCPT_PHONE_NUMBER");
        if (!empty(phone)) {
            String digits = phone.replaceAll("\\D", "");
            for (JsonElement c : state.array("clients")) {
                JsonObject client = c.getAsJsonObject();
                String own = text(client, "phone").replaceAll("\\D", "");
                if (client.get("id").getAsLong() != sender && own.endsWith(digits) && digits.length() >= 10) {
                    for (String kind : new String[]{"cards", "accounts"}) {
                        JsonArray products = client.getAsJsonArray(kind);
                        if (products != null && products.size() > 0) {
                            return new JsonObject[]{client, products.get(0).getAsJsonObject()};
                        }
                    }
                }
            }
            return null;
        }
        JsonObject[] found = productByNumber(state, text(content, "RCPT_CARD_NUMBER"), sender);
        return found != null ? found : productByNumber(state, text(content, "RCPT_ACCOUNT_NUMBER"), sender);
    }

    /**
     * Checks the recipient named by initField and answers the document with the recipient's name.
     */
    private Reply checkRecipient(Call call) {
        BankState.Client client = call.client();
        JsonObject content = call.json().getAsJsonObject();
        String field = call.query("initField") != null ? call.query("initField") : "RCPT_PHONE_NUMBER";
        JsonObject[] found = recipient(call.state(), content, client.id());
        if (found == null) {
            return fieldError(field, "Получатель не найден среди клиентов банка");
        }
        JsonObject profile = found[0].getAsJsonObject("profile");
        content.addProperty("RCPT_NAME", text(profile, "firstName") + " " + text(profile, "middleName") + " "
                + text(profile, "lastName").charAt(0) + ".");
        return Reply.ok(content);
    }

    // ---------- documents ----------

    private Reply create(Call call, String type) {
        call.client();
        JsonObject content = new JsonObject();
        content.addProperty("NUM_DOC", String.valueOf(nextId));
        content.addProperty("DATE_DOC", new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(call.state().now()));
        JsonObject doc = new JsonObject();
        doc.addProperty("id", 0);
        doc.addProperty("type", "doc/" + type);
        doc.addProperty("stateCode", "NEW");
        doc.add("content", content);
        return Reply.ok(doc);
    }

    /**
     * The client's own card or account with this number.
     */
    private static JsonObject ownProduct(BankState.Client client, String number) {
        if (empty(number)) return null;
        for (String kind : new String[]{"cards", "accounts"}) {
            for (JsonElement e : client.array(kind)) {
                if (number.equals(text(e.getAsJsonObject(), "number"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String currency(JsonObject product) {
        String code = text(product, "currencyCode");
        return code == null || code.equals("RUR") ? "RUB" : code;
    }

    private static JsonObject rate(BankState state, String currency) {
        for (JsonElement e : state.array("rates")) {
            if (currency.equals(text(e.getAsJsonObject(), "currency"))) return e.getAsJsonObject();
        }
        throw new ReplyException(error(400, "Обмен этой валюты недоступен"));
    }

    /**
     * An amount in one currency bought with another at the bank's rates: the bank buys the
     * client's foreign currency at "buy" and sells it at "sell".
     */
    private static double convert(BankState state, double amount, String from, String to) {
        if (from.equals(to)) return amount;
        double rub = from.equals("RUB") ? amount : amount * rate(state, from).get("buy").getAsDouble();
        return round(to.equals("RUB") ? rub : rub / rate(state, to).get("sell").getAsDouble());
    }

    private static double amountOf(JsonObject content, String key) {
        String value = text(content, key);
        if (empty(value)) return Double.NaN;
        try {
            return Double.parseDouble(value.replace(',', '.'));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Checks a document and keeps it, with what it debits and credits, as a new document waiting
     * for its code. A refusal names the field at fault and keeps nothing.
     */
    private Reply save(Call call, String type) {
        BankState.Client client = call.client();
        JsonObject content = call.json().getAsJsonObject();
        JsonObject source;
        JsonObject[] target = null;
        double debit;
        double credit;
        if (type.equals(OWN)) {
            source = ownProduct(client, !empty(text(content, "DEBIT_CARD_NUMBER"))
                    ? text(content, "DEBIT_CARD_NUMBER") : text(content, "DEBIT_ACCOUNT_NUMBER"));
            JsonObject credited = ownProduct(client, !empty(text(content, "CREDIT_CARD_NUMBER"))
                    ? text(content, "CREDIT_CARD_NUMBER") : text(content, "CREDIT_ACCOUNT_NUMBER"));
            if (source == null) return error(400, "Не выбран источник списания");
            if (credited == null) return error(400, "Не выбран продукт зачисления");
            if (credited == source) return error(400, "Выберите разные продукты");
            target = new JsonObject[]{client.json(), credited};
            String from = currency(source);
            String to = currency(credited);
            double debitAmount = amountOf(content, "DEBIT_AMOUNT");
            double entryAmount = amountOf(content, "ENTRY_AMOUNT");
            double amount = amountOf(content, "AMOUNT");
            String amountCurrency = text(content, "AMOUNT_CURRENCY");
            if (Double.isNaN(debitAmount) && Double.isNaN(entryAmount) && !Double.isNaN(amount)) {
                if (amountCurrency == null || to.equals(amountCurrency.equals("RUR") ? "RUB" : amountCurrency)) {
                    entryAmount = from.equals(to) ? amount : Double.NaN;
                }
                if (Double.isNaN(entryAmount)) debitAmount = amount;
            }
            if (!Double.isNaN(debitAmount)) {
                debit = debitAmount;
                credit = convert(call.state(), debit, from, to);
            } else if (!Double.isNaN(entryAmount)) {
                credit = entryAmount;
                double rub = to.equals("RUB") ? credit : credit * rate(call.state(), to).get("sell").getAsDouble();
                debit = round(from.equals("RUB") ? rub : rub / rate(call.state(), from).get("buy").getAsDouble());
            } else {
                return fieldError("AMOUNT", "Введите сумму");
            }
            content.addProperty("DEBIT_AMOUNT", String.format(Locale.ROOT, "%.2f", debit));
            content.addProperty("ENTRY_AMOUNT", String.format(Locale.ROOT, "%.2f", credit));
        } else if (type.equals(CLIENT)) {
            source = ownProduct(client, !empty(text(content, "CLIENT_CARD_NUMBER"))
                    ? text(content, "CLIENT_CARD_NUMBER") : text(content, "CLIENT_ACCOUNT_NUMBER"));
            if (source == null) return error(400, "Не выбран источник списания");
            target = recipient(call.state(), content, client.id());
            if (target == null) {
                return fieldError("RCPT_NAME", "Получатель не найден среди клиентов банка");
            }
            debit = amountOf(content, "AMOUNT");
            credit = debit;
        } else {
            source = ownProduct(client, !empty(text(content, "PAYER_CARD_NUMBER"))
                    ? text(content, "PAYER_CARD_NUMBER") : text(content, "PAYER_ACCOUNT"));
            if (source == null) return error(400, "Не выбран источник списания");
            if (empty(text(content, "RCPT_NAME"))) return fieldError("RCPT_NAME", "Укажите получателя");
            String account = text(content, "RCPT_ACCOUNT") == null ? "" : text(content, "RCPT_ACCOUNT").replaceAll("\\s", "");
            if (!account.matches("\\d{20}")) return fieldError("RCPT_ACCOUNT", "Счёт получателя — 20 цифр");
            String inn = text(content, "RCPT_INN");
            if (!empty(inn) && !inn.matches("\\d{10}|\\d{12}")) return fieldError("RCPT_INN", "ИНН — 10 или 12 цифр");
            if ("1".equals(text(content, "IS_CHARGE"))) {
                if (empty(inn)) return fieldError("RCPT_INN", "Укажите ИНН получателя");
                if (empty(text(content, "CHARGE_KBK")) || !text(content, "CHARGE_KBK").matches("\\d{20}")) {
                    return fieldError("CHARGE_KBK", "КБК — 20 цифр");
                }
                if (empty(text(content, "CHARGE_OKATO")) || !text(content, "CHARGE_OKATO").matches("\\d{8}|\\d{11}")) {
                    return fieldError("CHARGE_OKATO", "ОКТМО — 8 или 11 цифр");
                }
            }
            JsonObject bank = bankByBic(call.state(), text(content, "RCPT_BANK_BIC"));
            if (bank == null) return fieldError("RCPT_BANK_BIC", "Банк с таким БИК не найден");
            if (!"ACTIVE".equals(text(bank, "state"))) return fieldError("RCPT_BANK_BIC", "Банк получателя не принимает переводы");
            if (bank == call.state().array("banks").get(0).getAsJsonObject()) {
                JsonObject own = productOf(client.json(), account);
                target = own != null ? new JsonObject[]{client.json(), own} : productByNumber(call.state(), account, client.id());
            }
            debit = amountOf(content, "AMOUNT");
            credit = debit;
        }
        if (Double.isNaN(debit) || debit <= 0) return fieldError("AMOUNT", "Введите сумму");
        if (target != null && target[1] == source) return error(400, "Выберите разные продукты");
        if (!"1".equals(text(content, "SCHEDULE")) && source.get("balance").getAsDouble() < debit) {
            return fieldError("AMOUNT", "Недостаточно средств");
        }
        JsonObject doc = new JsonObject();
        long id = Long.parseLong(text(content, "NUM_DOC") != null && text(content, "NUM_DOC").matches("\\d+")
                && find(client, text(content, "NUM_DOC")) == null ? text(content, "NUM_DOC") : String.valueOf(nextId));
        nextId = Math.max(nextId, id) + 1;
        content.addProperty("NUM_DOC", String.valueOf(id));
        if (empty(text(content, "AMOUNT"))) content.addProperty("AMOUNT", String.format(Locale.ROOT, "%.2f", debit));
        doc.addProperty("id", id);
        doc.addProperty("type", "doc/" + type);
        doc.addProperty("stateCode", "NEW");
        doc.add("content", content);
        JsonObject moves = new JsonObject();
        moves.addProperty("source", text(source, "number"));
        moves.addProperty("debit", debit);
        if (target != null) {
            moves.addProperty("targetClient", target[0].get("id").getAsLong());
            moves.addProperty("target", text(target[1], "number"));
            moves.addProperty("credit", credit);
        }
        doc.add("moves", moves);
        client.array("docs").add(doc);

        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("id", id);
        confirmation.addProperty("docType", "doc/" + type);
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

    /**
     * A transfer document of the client by its id, which is also its number.
     */
    private static JsonObject find(BankState.Client client, String id) {
        for (JsonElement e : client.array("docs")) {
            JsonObject doc = e.getAsJsonObject();
            if (String.valueOf(doc.get("id").getAsLong()).equals(id) && doc.has("moves")) return doc;
        }
        return null;
    }

    private static JsonObject newDoc(Call call, BankState.Client client) {
        JsonObject doc = find(client, call.path("docId"));
        if (doc == null || !"NEW".equals(text(doc, "stateCode"))) {
            throw new ReplyException(Reply.melriniaError(404, "not_found", null, "Документ не найден", null));
        }
        return doc;
    }

    private Reply sendSms(Call call) {
        BankState.Client client = call.client();
        JsonObject doc = newDoc(call, client);
        String code = call.state().randomDigits(6);
        codes.put(doc.get("id").getAsLong(), new DocCode(code, call.state().now()));
        call.state().sendSms(client.phone(), "Код подтверждения перевода: " + code);
        return Reply.empty(200);
    }

    /**
     * A refused code of a signed-in client: the app reads invalid_grant as an ended session once
     * it holds a token, so document codes are refused as wrong_otp_code with the text to show.
     */
    private static Reply codeRefused(String description) {
        return Reply.melriniaError(400, "wrong_otp_code", null, description, null);
    }

    /**
     * The code of the document: expired, wrong (attempts left told; the last wrong one locks it)
     * or right, which moves the money (or schedules the transfer).
     */
    private Reply confirm(Call call) {
        BankState.Client client = call.client();
        JsonObject doc = newDoc(call, client);
        long id = doc.get("id").getAsLong();
        DocCode sent = codes.get(id);
        if (sent == null) {
            return codeRefused("Срок действия кода истёк. Запросите новый код");
        }
        if (sent.attemptsLeft <= 0) {
            return codeRefused("Попытки ввода кода исчерпаны. Запросите новый код");
        }
        if (call.state().now() - sent.sentAt > BankState.OTP_LIFETIME_SECONDS * 1000) {
            codes.remove(id);
            return codeRefused("Срок действия кода истёк. Запросите новый код");
        }
        JsonElement body = call.json();
        String password = body != null && body.isJsonObject() ? text(body.getAsJsonObject(), "password") : null;
        if (!sent.code.equals(password)) {
            sent.attemptsLeft--;
            if (sent.attemptsLeft <= 0) {
                return codeRefused("Попытки ввода кода исчерпаны. Запросите новый код");
            }
            return codeRefused("Неверный код. Осталось попыток: " + sent.attemptsLeft);
        }
        codes.remove(id);
        doc.addProperty("stateTime", call.state().now());
        JsonObject content = doc.getAsJsonObject("content");
        if ("1".equals(text(content, "SCHEDULE"))) {
            doc.addProperty("stateCode", "SCHEDULED");
            return Reply.empty(200);
        }
        JsonObject moves = doc.getAsJsonObject("moves");
        JsonObject source = ownProduct(client, text(moves, "source"));
        double debit = moves.get("debit").getAsDouble();
        if (source == null || source.get("balance").getAsDouble() < debit) {
            doc.addProperty("stateCode", "REJECTED");
            doc.addProperty("statusMotive", "Недостаточно средств");
            return Reply.empty(200);
        }
        String recipient = text(content, "RCPT_NAME") != null ? text(content, "RCPT_NAME") : text(moves, "target");
        change(source, -debit);
        statementEntry(client.json(), source, -debit, "Перевод: " + recipient, call.state().now());
        if (moves.has("target")) {
            BankState.Client targetClient = call.state().client(moves.get("targetClient").getAsLong());
            JsonObject target = targetClient == null ? null : productOf(targetClient.json(), text(moves, "target"));
            if (target != null) {
                double credit = moves.get("credit").getAsDouble();
                change(target, credit);
                statementEntry(targetClient.json(), target, credit, "Зачисление перевода", call.state().now());
            }
        }
        doc.addProperty("stateCode", "EXECUTED");
        return Reply.empty(200);
    }

    private static void change(JsonObject product, double amount) {
        product.addProperty("balance", round(product.get("balance").getAsDouble() + amount));
        if (product.has("availableAmount")) {
            product.addProperty("availableAmount", round(product.get("availableAmount").getAsDouble() + amount));
        }
        if (product.has("cardAccount")) {
            JsonObject account = product.getAsJsonObject("cardAccount");
            account.addProperty("balance", round(account.get("balance").getAsDouble() + amount));
        }
    }

    /**
     * A line in the statement: a card's in its "operations" (the card statement), an account's in
     * its client's "operations" (the account statement).
     */
    private static void statementEntry(JsonObject client, JsonObject product, double amount, String comment, long time) {
        JsonObject entry = new JsonObject();
        entry.addProperty("operDate", time);
        entry.addProperty("amount", String.format(Locale.ROOT, "%.2f", amount));
        entry.addProperty("comment", comment);
        if (product.has("cardAccount")) {
            if (product.get("operations") == null) product.add("operations", new JsonArray());
            product.getAsJsonArray("operations").add(entry);
        } else {
            entry.addProperty("account", text(product, "number"));
            if (client.get("operations") == null) client.add("operations", new JsonArray());
            client.getAsJsonArray("operations").add(entry);
        }
    }
}
