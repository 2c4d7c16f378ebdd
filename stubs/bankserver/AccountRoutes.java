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
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Accounts and deposits, their statements, bonus accounts, the deposits the bank offers,
 * and the two documents of accounts: closing an account (close_account_order) and opening a
 * deposit or, for an offer on demand, a current account (open_account_order). A document is
 * created, saved (checked against the client's products), sent by SMS and confirmed with the
 * code; the confirmed document moves the money, so a closed account stays closed with its rest on
 * the receiving product, and an opened deposit or account stays among the client's products.
 * Every money movement is written into the statements.
 */
public final class AccountRoutes implements BankPart {

    static final String DATA_FILE = "stubs/bankserver/accounts-data.json";
    static final String CLOSE_ACCOUNT = "close_account_order";
    static final String OPEN_DEPOSIT = "open_account_order";
    private static final long DAY = 86_400_000L;

    /**
     * A saved document waiting for its code.
     */
    private static final class Document {
        final long id;
        final String type;
        final long clientId;
        final JsonObject content;
        String code;
        long codeExpiresAt;
        int attemptsLeft;
        boolean done;

        Document(long id, String type, long clientId, JsonObject content) {
            this.id = id;
            this.type = type;
            this.clientId = clientId;
            this.content = content;
        }
    }

    private final Map<Long, Document> documents = new HashMap<>();
    private long nextDocumentId = 50001;
    private long nextProductId = 6501;

    @Override
    public void register(BankServer server) {
        seed(server.state());
        server.route("GET", "prest-api/protected/accounts", this::accounts)
                .route("POST", "prest-api/protected/accounts/{accountId}/alias", this::renameAccount)
                .route("GET", "prest-api/protected/accounts/{accountId}/statements", this::accountStatements)
                .route("GET", "prest-api/protected/bonuses", this::bonuses)
                .route("GET", "prest-api/protected/bonuses/{bonusProgramId}/{accountNumber}/statements", this::bonusStatements)
                .route("GET", "prest-api/public/proposals/deposits/info", call -> Reply.ok(call.state().data().get("depositProposals")))
                .route("GET", "prest-api/public/proposals/deposits/{id}", this::depositDetail)
                .route("GET", "prest-api/public/rates/cross/401", this::crossRates)
                .route("GET", "api_v2/informational/deposits", call -> Reply.support(call.state().array("depositShowcase")));
        for (String type : new String[]{CLOSE_ACCOUNT, OPEN_DEPOSIT}) {
            server.route("GET", "prest-api/protected/docs/create/" + type, call -> create(call, type))
                    .route("POST", "prest-api/protected/docs/save/" + type, call -> save(call, type))
                    .route("GET", "prest-api/protected/docs/send/sms/" + type + "/{docId}", call -> sendCode(call, type))
                    .route("POST", "prest-api/protected/docs/confirm/{confirm_type}/" + type + "/{docId}", call -> confirm(call, type));
        }
    }

    /**
     * Adds the account seed (accounts-data.json) to the server's data: the bank's deposit offers and
     * each client's statement entries and bonus accounts.
     */
    private static void seed(BankState state) {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("bankserver.p05data", DATA_FILE)),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(DATA_FILE, e);
        }
        for (String name : new String[]{"depositProposals", "depositDetails", "depositShowcase"}) {
            state.data().add(name, seed.get(name));
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("clients").entrySet()) {
            BankState.Client client = state.client(Long.parseLong(entry.getKey()));
            if (client == null) continue;
            for (Map.Entry<String, JsonElement> member : entry.getValue().getAsJsonObject().entrySet()) {
                client.json().add(member.getKey(), member.getValue());
            }
            datePast(state, client.array("operations"));
            for (JsonElement bonus : client.array("bonuses")) {
                datePast(state, bonus.getAsJsonObject().getAsJsonArray("operations"));
            }
        }
    }

    /**
     * Seed entries say how many days before now they happened.
     */
    private static void datePast(BankState state, JsonArray entries) {
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.has("daysAgo")) {
                entry.addProperty("operDate", state.now() - entry.remove("daysAgo").getAsLong() * DAY);
            }
        }
    }

    // ---- products

    private Reply accounts(Call call) {
        BankState.Client client = call.client();
        JsonArray result = new JsonArray();
        result.addAll(client.array("accounts"));
        result.addAll(client.array("deposits"));
        return Reply.ok(result);
    }

    /**
     * The account or deposit of the client with this id; 400 when it is not the client's.
     */
    private static JsonObject product(BankState.Client client, String id) {
        for (String kind : new String[]{"accounts", "deposits"}) {
            for (JsonElement element : client.array(kind)) {
                if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        throw new ReplyException(Reply.melriniaError(400, "invalid_request", null, "Счёт не найден", null));
    }

    /**
     * The client's account, deposit or card with this number, or null.
     */
    private static JsonObject productByNumber(BankState.Client client, String number) {
        if (number == null || number.isEmpty()) return null;
        for (String kind : new String[]{"accounts", "deposits", "cards"}) {
            for (JsonElement element : client.array(kind)) {
                JsonObject product = element.getAsJsonObject();
                if (product.has("number") && number.equals(product.get("number").getAsString())) {
                    return product;
                }
            }
        }
        return null;
    }

    private Reply renameAccount(Call call) {
        JsonObject account = product(call.client(), call.path("accountId"));
        JsonElement alias = call.json().getAsJsonObject().get("alias");
        String name = alias == null || alias.isJsonNull() ? "" : alias.getAsString().trim();
        if (name.isEmpty()) {
            return Reply.melriniaError(400, "invalid_request", null, "Название не может быть пустым", null);
        }
        account.addProperty("alias", name);
        account.addProperty("hasAlias", true);
        return Reply.ok(true);
    }

    // ---- statements

    /**
     * The account's entries between beginDate and endDate (ddMMyyyy, both days included), newest
     * first unless sort=asc.
     */
    private Reply accountStatements(Call call) {
        BankState.Client client = call.client();
        JsonObject account = product(client, call.path("accountId"));
        String number = account.get("number").getAsString();
        JsonArray entries = new JsonArray();
        for (JsonElement element : client.array("operations")) {
            if (number.equals(element.getAsJsonObject().get("account").getAsString())) {
                entries.add(element);
            }
        }
        return Reply.ok(statement(call, entries, account.get("balance").getAsDouble()));
    }

    private Reply bonuses(Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement element : call.client().array("bonuses")) {
            JsonObject bonus = element.getAsJsonObject().deepCopy();
            bonus.remove("operations");
            result.add(bonus);
        }
        return Reply.ok(result);
    }

    private Reply bonusStatements(Call call) {
        for (JsonElement element : call.client().array("bonuses")) {
            JsonObject bonus = element.getAsJsonObject();
            if (bonus.get("bonusProgramId").getAsString().equals(call.path("bonusProgramId"))
                    && bonus.get("accountNumber").getAsString().equals(call.path("accountNumber"))) {
                return Reply.ok(statement(call, bonus.getAsJsonArray("operations"), bonus.get("balance").getAsDouble()));
            }
        }
        return Reply.melriniaError(400, "invalid_request", null, "Бонусный счёт не найден", null);
    }

    private static JsonObject statement(Call call, JsonArray entries, double balance) {
        long begin = day(call.query("beginDate"), Long.MIN_VALUE);
        long end = day(call.query("endDate"), Long.MAX_VALUE - DAY) + DAY;
        boolean ascending = "asc".equalsIgnoreCase(call.query("sort"));
        java.util.List<JsonObject> selected = new java.util.ArrayList<>();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            long date = entry.get("operDate").getAsLong();
            if (date >= begin && date < end) {
                selected.add(extract(entry));
            }
        }
        selected.sort((a, b) -> Long.compare(a.get("operDate").getAsLong(), b.get("operDate").getAsLong())
                * (ascending ? 1 : -1));
        JsonArray operations = new JsonArray();
        selected.forEach(operations::add);
        JsonObject response = new JsonObject();
        response.addProperty("beginDate", call.query("beginDate"));
        response.addProperty("endDate", call.query("endDate"));
        response.addProperty("balance", balance);
        response.addProperty("authorizationOperationsExist", false);
        response.add("operations", operations);
        return response;
    }

    /**
     * A statement entry in the gateway's form (Extract).
     */
    private static JsonObject extract(JsonObject entry) {
        BigDecimal amount = new BigDecimal(entry.get("amount").getAsString());
        JsonObject extract = new JsonObject();
        extract.addProperty("operId", String.valueOf(entry.get("operDate").getAsLong() / 1000) + Math.abs(amount.hashCode()));
        extract.addProperty("operDate", entry.get("operDate").getAsLong());
        extract.addProperty("paymentDate", entry.get("operDate").getAsLong());
        extract.addProperty("amount", amount.toPlainString());
        extract.addProperty("absAmount", amount.abs().toPlainString());
        extract.addProperty("amountPositive", amount.signum() > 0);
        extract.addProperty("credit", amount.signum() > 0);
        extract.addProperty("operState", 1);
        extract.addProperty("comment", entry.has("comment") ? entry.get("comment").getAsString() : "");
        extract.addProperty("operLocation", entry.has("comment") ? entry.get("comment").getAsString() : "");
        return extract;
    }

    private static long day(String text, long fallback) {
        if (text == null || text.isEmpty()) return fallback;
        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            throw new ReplyException(Reply.melriniaError(400, "invalid_request", null, "Неверная дата", null));
        }
    }

    /**
     * Writes a money movement into the product's statement: a card keeps its entries itself (as
     * the cards' part reads them), an account or deposit in the client's "operations".
     */
    private static void addEntry(BankState.Client client, JsonObject product, long date, BigDecimal amount, String comment) {
        JsonObject entry = new JsonObject();
        entry.addProperty("account", product.get("number").getAsString());
        entry.addProperty("operDate", date);
        entry.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        entry.addProperty("comment", comment);
        if (client.array("cards").contains(product)) {
            JsonArray operations = product.getAsJsonArray("operations");
            if (operations == null) {
                operations = new JsonArray();
                product.add("operations", operations);
            }
            operations.add(extract(entry));
        } else {
            client.array("operations").add(entry);
        }
    }

    // ---- deposit offers and rates

    private Reply depositDetail(Call call) {
        for (JsonElement element : call.state().array("depositDetails")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(call.path("id"))) {
                return Reply.ok(element);
            }
        }
        return Reply.melriniaError(404, "not_found", null, "Вклад не найден", null);
    }

    /**
     * The bank's rates (the data file's "rates") as currency pairs to roubles of branch 401.
     */
    private Reply crossRates(Call call) {
        JsonArray result = new JsonArray();
        long id = 1;
        for (JsonElement element : call.state().array("rates")) {
            JsonObject rate = element.getAsJsonObject();
            JsonObject pair = new JsonObject();
            pair.addProperty("id", id);
            pair.addProperty("branchId", 401);
            pair.addProperty("nominal", 1);
            pair.addProperty("baseCurrency", rate.get("currency").getAsString());
            pair.addProperty("counterCurrency", "RUR");
            JsonObject cross = new JsonObject();
            cross.addProperty("id", id++);
            cross.addProperty("startDate", call.state().now());
            cross.addProperty("buyRate", rate.get("buy").getAsDouble());
            cross.addProperty("sellRate", rate.get("sell").getAsDouble());
            cross.add("bankCurrencyPair", pair);
            result.add(cross);
        }
        return Reply.ok(result);
    }

    /**
     * Roubles for one unit of the currency when the bank sells it (1 for roubles).
     */
    private static BigDecimal sellRate(BankState state, String currency) {
        if (currency == null || currency.equalsIgnoreCase("RUR") || currency.equalsIgnoreCase("RUB")) {
            return BigDecimal.ONE;
        }
        for (JsonElement element : state.array("rates")) {
            JsonObject rate = element.getAsJsonObject();
            if (rate.get("currency").getAsString().equalsIgnoreCase(currency)) {
                return rate.get("sell").getAsBigDecimal();
            }
        }
        throw new ReplyException(Reply.melriniaError(400, "invalid_request", null, "Нет курса " + currency, null));
    }

    // ---- documents

    /**
     * A new, empty document of the type: its number and date.
     */
    private Reply create(Call call, String type) {
        call.client();
        JsonObject content = new JsonObject();
        content.addProperty("NUM_DOC", String.valueOf(nextDocumentId));
        content.addProperty("DATE_DOC", new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new java.util.Date(call.state().now())));
        JsonObject document = new JsonObject();
        document.addProperty("type", "doc/" + type);
        document.addProperty("stateCode", "NEW");
        document.add("content", content);
        return Reply.ok(document);
    }

    private static String field(JsonObject content, String name) {
        JsonElement value = content.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * A refused document field: 409 with the field's name and the text to show.
     */
    private static Reply fieldError(String field, String text) {
        JsonObject body = new JsonObject();
        body.addProperty(field, text);
        return Reply.json(409, body);
    }

    /**
     * Checks the filled document against the client's products and keeps it; the answer asks for
     * an SMS code.
     */
    private Reply save(Call call, String type) {
        BankState.Client client = call.client();
        JsonObject content = call.json().getAsJsonObject();
        if (CLOSE_ACCOUNT.equals(type)) {
            checkClose(client, content);
        } else {
            checkOpen(call.state(), client, content);
        }
        Document document = new Document(nextDocumentId++, type, client.id(), content);
        documents.put(document.id, document);

        JsonObject saved = new JsonObject();
        saved.addProperty("id", document.id);
        saved.addProperty("type", "doc/" + type);
        saved.addProperty("stateCode", "SAVED");
        saved.add("content", content);
        JsonObject confirmType = new JsonObject();
        confirmType.addProperty("type", "SMS");
        confirmType.addProperty("localized", "СМС");
        confirmType.addProperty("maxLength", 6);
        JsonArray confirmTypes = new JsonArray();
        confirmTypes.add(confirmType);
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("id", document.id);
        confirmation.addProperty("docType", type);
        confirmation.add("confirmTypes", confirmTypes);
        JsonObject response = new JsonObject();
        response.add("document", saved);
        response.add("confirmation", confirmation);
        return Reply.ok(response);
    }

    private static void checkClose(BankState.Client client, JsonObject content) {
        JsonObject account = productByNumber(client, field(content, "ACCOUNT"));
        if (account == null || account.has("cardAccount")) {
            throw new ReplyException(fieldError("ACCOUNT", "Счёт не найден"));
        }
        if (account.get("closed").getAsBoolean()) {
            throw new ReplyException(fieldError("ACCOUNT", "Счёт уже закрыт"));
        }
        if (account.has("allowClosing") && !account.get("allowClosing").getAsBoolean()) {
            throw new ReplyException(fieldError("ACCOUNT", "Счёт нельзя закрыть"));
        }
        if (account.get("balance").getAsDouble() > 0) {
            String receiver = field(content, "RECEIVE_CARD_NUMBER") != null
                    ? field(content, "RECEIVE_CARD_NUMBER") : field(content, "RECEIVE_ACCOUNT");
            JsonObject target = productByNumber(client, receiver);
            if (target == null || target == account) {
                throw new ReplyException(fieldError("RECEIVE_ACCOUNT", "Укажите, куда перевести остаток"));
            }
        }
    }

    private static JsonObject depositOffer(BankState state, String name) {
        for (JsonElement element : state.array("depositDetails")) {
            JsonObject detail = element.getAsJsonObject();
            if (detail.getAsJsonObject("name").get("ru").getAsString().equals(name)) {
                return detail;
            }
        }
        return null;
    }

    private static void checkOpen(BankState state, BankState.Client client, JsonObject content) {
        JsonObject offer = depositOffer(state, field(content, "DEPOSIT"));
        if (offer == null) {
            throw new ReplyException(fieldError("DEPOSIT", "Вклад не найден"));
        }
        String currency = field(content, "DEPOSIT_CURRENCY");
        BigDecimal amount;
        try {
            amount = new BigDecimal(field(content, "AMOUNT"));
        } catch (RuntimeException e) {
            throw new ReplyException(fieldError("AMOUNT", "Укажите сумму"));
        }
        boolean rateFound = false;
        for (JsonElement element : offer.getAsJsonArray("rates")) {
            JsonObject rate = element.getAsJsonObject();
            if (rate.get("currency").getAsString().equalsIgnoreCase(currency)) {
                rateFound = true;
                if (amount.compareTo(rate.get("minAmount").getAsBigDecimal()) < 0
                        || amount.compareTo(rate.get("maxAmount").getAsBigDecimal()) > 0) {
                    throw new ReplyException(fieldError("AMOUNT", "Сумма вне допустимых границ"));
                }
            }
        }
        if (!rateFound) {
            throw new ReplyException(fieldError("DEPOSIT_CURRENCY", "Валюта недоступна"));
        }
        if (amount.signum() == 0) {
            return; // an account opened empty: nothing is paid in
        }
        JsonObject source = source(client, content);
        if (source == null) {
            throw new ReplyException(fieldError("PAYER_ACC", "Укажите счёт списания"));
        }
        if (debitAmount(state, source, currency, amount).compareTo(source.get("balance").getAsBigDecimal()) > 0) {
            throw new ReplyException(fieldError("AMOUNT", "Недостаточно средств"));
        }
    }

    /**
     * An offer the bank lists among its demand deposits opens a current account, not a deposit.
     */
    private static boolean onDemand(BankState state, String name) {
        for (JsonElement element : state.data().getAsJsonObject("depositProposals").getAsJsonArray("demandDepositsName")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) return true;
        }
        return false;
    }

    private static JsonObject source(BankState.Client client, JsonObject content) {
        return productByNumber(client, field(content, "CARD_NUM") != null ? field(content, "CARD_NUM") : field(content, "PAYER_ACC"));
    }

    /**
     * What the source pays, in its own currency, for the deposit amount.
     */
    private static BigDecimal debitAmount(BankState state, JsonObject source, String depositCurrency, BigDecimal amount) {
        return amount.multiply(sellRate(state, depositCurrency))
                .divide(sellRate(state, source.get("currencyCode").getAsString()), 2, RoundingMode.HALF_UP);
    }

    private Document document(Call call, String type) {
        BankState.Client client = call.client();
        Document document;
        try {
            document = documents.get(Long.parseLong(call.path("docId")));
        } catch (NumberFormatException e) {
            document = null;
        }
        if (document == null || !document.type.equals(type) || document.clientId != client.id()) {
            throw new ReplyException(Reply.melriniaError(400, "invalid_request", null, "Документ не найден", null));
        }
        if (document.done) {
            throw new ReplyException(Reply.melriniaError(400, "invalid_request", null, "Документ уже исполнен", null));
        }
        return document;
    }

    /**
     * A new code for the document, sent to the client's phone.
     */
    private Reply sendCode(Call call, String type) {
        Document document = document(call, type);
        document.code = call.state().randomDigits(6);
        document.codeExpiresAt = call.state().now() + BankState.OTP_LIFETIME_SECONDS * 1000;
        document.attemptsLeft = BankState.OTP_ATTEMPTS;
        call.state().sendSms(call.client().phone(), "Код подтверждения: " + document.code);
        return Reply.empty(200);
    }

    /**
     * Checks the code (as the sign-in code is checked) and carries the document out.
     */
    private Reply confirm(Call call, String type) {
        Document document = document(call, type);
        if (document.code == null || document.attemptsLeft <= 0) {
            return codeRefused("Код заблокирован, запросите новый");
        }
        if (document.codeExpiresAt <= call.state().now()) {
            return codeRefused("Срок действия кода истёк, запросите новый");
        }
        JsonElement password = call.json().getAsJsonObject().get("password");
        if (password == null || !document.code.equals(password.getAsString())) {
            document.attemptsLeft--;
            if (document.attemptsLeft == 0) {
                return codeRefused("Код заблокирован, запросите новый");
            }
            return codeRefused("Неверный код. Осталось попыток: " + document.attemptsLeft);
        }
        BankState.Client client = call.client();
        if (CLOSE_ACCOUNT.equals(type)) {
            checkClose(client, document.content);
            closeAccount(call.state(), client, document.content);
        } else {
            checkOpen(call.state(), client, document.content);
            openDeposit(call.state(), client, document.content);
        }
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
     * The rest goes to the receiving product (converted at the bank's rates), the account is
     * closed.
     */
    private static void closeAccount(BankState state, BankState.Client client, JsonObject content) {
        JsonObject account = productByNumber(client, field(content, "ACCOUNT"));
        BigDecimal rest = account.get("balance").getAsBigDecimal();
        long now = state.now();
        if (rest.signum() > 0) {
            JsonObject target = productByNumber(client, field(content, "RECEIVE_CARD_NUMBER") != null
                    ? field(content, "RECEIVE_CARD_NUMBER") : field(content, "RECEIVE_ACCOUNT"));
            BigDecimal received = rest.multiply(sellRate(state, account.get("currencyCode").getAsString()))
                    .divide(sellRate(state, target.get("currencyCode").getAsString()), 2, RoundingMode.HALF_UP);
            addToBalance(target, received);
            addEntry(client, account, now, rest.negate(), "Перевод остатка при закрытии");
            addEntry(client, target, now, received, "Остаток закрытого счёта");
        }
        account.addProperty("balance", 0);
        account.addProperty("closed", true);
        account.addProperty("state", "CLOSED");
        account.addProperty("closeAccountDate", new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new java.util.Date(now)));
    }

    /**
     * The source pays the amount, and the deposit joins the client's deposits with it.
     */
    private void openDeposit(BankState state, BankState.Client client, JsonObject content) {
        JsonObject offer = depositOffer(state, field(content, "DEPOSIT"));
        JsonObject source = source(client, content);
        String currency = field(content, "DEPOSIT_CURRENCY");
        BigDecimal amount = new BigDecimal(field(content, "AMOUNT"));
        boolean onDemand = onDemand(state, field(content, "DEPOSIT"));
        long now = state.now();
        if (amount.signum() > 0) {
            BigDecimal paid = debitAmount(state, source, currency, amount);
            addToBalance(source, paid.negate());
            addEntry(client, source, now, paid.negate(), onDemand ? "Открытие счёта" : "Открытие вклада");
        }

        long id = nextProductId++;
        JsonObject deposit = new JsonObject();
        deposit.addProperty("id", id);
        deposit.addProperty("number", (onDemand ? "40817" : "42305") + ("RUR".equalsIgnoreCase(currency) ? "810" : "840")
                + String.format("%012d", id));
        deposit.addProperty("currencyCode", currency);
        deposit.addProperty("balance", amount);
        deposit.addProperty("hasAlias", false);
        deposit.addProperty("type", onDemand ? "PCURRENT" : "PDEPOSIT");
        deposit.addProperty("state", "OPEN");
        deposit.addProperty("deposit", !onDemand);
        deposit.addProperty("termDeposit", !onDemand);
        deposit.addProperty("closed", false);
        String description = field(content, "DESCRIPTION");
        // A child's deposit carries the child's tag ([EID_CHILD=...]) in its name, by which the
        // money boxes pick the child's accounts.
        deposit.addProperty("depositName", description != null && description.contains("EID_CHILD")
                ? field(content, "DEPOSIT") + " " + description : field(content, "DEPOSIT"));
        deposit.addProperty("depositTypeId", offer.get("id").getAsLong());
        if (field(content, "PERCENT") != null) {
            deposit.addProperty("depositPercent", Double.parseDouble(field(content, "PERCENT")));
        }
        if (field(content, "DAY") != null) {
            deposit.addProperty("days", Long.parseLong(field(content, "DAY")));
        }
        deposit.addProperty("openDate", now);
        deposit.addProperty("contractNumber", deposit.get("number").getAsString());
        deposit.addProperty("allowClosing", true);
        deposit.addProperty("canDebit", true);
        deposit.addProperty("canCredit", true);
        deposit.addProperty("bankName", "Банк");
        deposit.addProperty("bankBic", "043510607");
        client.array(onDemand ? "accounts" : "deposits").add(deposit);
        if (amount.signum() > 0) {
            addEntry(client, deposit, now, amount, onDemand ? "Взнос при открытии счёта" : "Взнос при открытии вклада");
        }
    }
}
