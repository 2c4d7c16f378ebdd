/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Provider payments and their documents. Categories and providers come from
 * bank-data.json ("paymentCategories", "providers"; a category's code is "c" + id unless the seed
 * gives one, as the fine and tax searches' "gibdd" and "tax"; the helpdesk lists the categories of
 * one "group" under one name; a provider's recipient name is "r" + id, its fields keep their names
 * and masks, and the one a QR bill fills names the bill's key, matrixBarcodeFieldName; its fee
 * terms are the seed's "commission", "no" when it has none). A payment
 * is created, checked (field by field and on save: required fields, masks, the provider's limits,
 * the source's balance), confirmed with a code sent by SMS, and then moves the amount and the
 * provider's fee (ENROLL_AMOUNT, worked out here from the seed) from the card or
 * account (a line in the card's or account's statement); a payment with a schedule is kept as a
 * regular payment instead. Every document stays in the client's "docs" (the operation history;
 * other parts' documents may be kept there too), templates in the client's "templates"; the
 * favourite providers are the ones the client has paid, most paid first.
 */
public final class PaymentRoutes implements BankPart {

    private static final String P = "prest-api/protected/";

    /**
     * The code sent for a document and the attempts left.
     */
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
    private long nextId = 900001;

    @Override
    public void register(BankServer server) {
        server.route("GET", P + "structpayment/categories", this::categories)
                .route("GET", P + "structpayment/categories/{categoryName}", this::providersOfCategory)
                .route("GET", P + "structpayment/recipients/search", this::search)
                .route("GET", P + "structpayment/recipients/{recipientName}", this::providerByRecipient)
                .route("GET", P + "structpayment/recipients/{categoryName}/{recipientName}", this::provider)
                .route("GET", P + "structpayment/recipients/{categoryName}/{recipientName}/fields", this::fields)
                .route("GET", P + "docs/create/struct_payment", this::create)
                .route("POST", P + "docs/check/struct_payment", this::check)
                .route("POST", P + "docs/save/struct_payment", this::save)
                .route("GET", P + "docs/send/sms/struct_payment/{docId}", this::sendSms)
                .route("POST", P + "docs/confirm/{confirmType}/struct_payment/{docId}", this::confirm)
                .route("GET", P + "docs", this::history)
                .route("GET", P + "docs/load/{docType}/{docId}", this::load)
                .route("POST", P + "docs/delete/{docType}/{docId}", this::delete)
                .route("GET", P + "file/export/{docType}/{docId}", this::export)
                .route("GET", P + "docs/templates", this::templates)
                .route("POST", P + "docs/templates/save/{docType}/{name}", this::saveTemplate)
                .route("POST", P + "docs/templates/rename/{docType}/{id}", this::renameTemplate)
                .route("GET", "api_v2/functionality/providers", this::favourites)
                .route("GET", "api_v2/informational/payment/categories", this::supportCategories)
                .route("GET", "api_v2/informational/p2p/history", this::p2pHistory);
    }

    // ---------- reference data ----------

    private static JsonObject category(JsonObject seed) {
        JsonObject c = new JsonObject();
        c.addProperty("id", seed.get("id").getAsLong());
        c.addProperty("name", seed.get("name").getAsString());
        c.addProperty("categoryName", code(seed));
        c.addProperty("appearanceId", seed.get("id").getAsInt());
        return c;
    }

    private static String code(JsonObject category) {
        return category.has("code") ? category.get("code").getAsString() : "c" + category.get("id").getAsLong();
    }

    private static JsonObject provider(JsonObject seed) {
        JsonObject p = new JsonObject();
        p.addProperty("id", seed.get("id").getAsLong());
        p.addProperty("name", seed.get("name").getAsString());
        p.addProperty("rcptName", seed.get("name").getAsString());
        p.addProperty("appearanceId", seed.get("id").getAsInt());
        p.addProperty("categoryName", "c" + seed.get("categoryId").getAsLong());
        p.addProperty("recipientName", "r" + seed.get("id").getAsLong());
        p.addProperty("minSum", seed.get("minAmount").getAsDouble());
        p.addProperty("maxSum", seed.get("maxAmount").getAsDouble());
        p.addProperty("commission", seed.has("commission") ? seed.get("commission").getAsString() : "no");
        for (String key : new String[]{"commissionPercent", "commissionMinSum", "commissionSum"}) {
            if (seed.has(key)) p.add(key, seed.get(key));
        }
        p.addProperty("active", true);
        p.addProperty("allowLinearBarcode", false);
        p.addProperty("allowMatrixBarcode", false);
        return p;
    }

    /**
     * A mask "+7 (###) ###-##-##" becomes the app's template "+7(999)999-99-99".
     */
    private static JsonArray fieldsOf(JsonObject seed) {
        JsonArray fields = new JsonArray();
        long id = 1;
        for (JsonElement e : seed.getAsJsonArray("fields")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("id", seed.get("id").getAsLong() * 100 + id++);
            f.addProperty("fieldName", s.get("name").getAsString());
            f.addProperty("name", s.get("title").getAsString());
            f.addProperty("required", 1);
            f.addProperty("formatter", "fixed-text");
            String template = s.get("mask").getAsString().replace(" ", "").replace('#', '9');
            f.addProperty("template", template);
            f.addProperty("appearanceId", id - 1);
            f.addProperty("maxLength", template.replaceAll("[^9]", "").length());
            f.addProperty("maxLengthWithTemplate", template.length());
            f.addProperty("hintType", 0);
            f.addProperty("scale", 0);
            f.addProperty("base", 0);
            // 2: the app checks the field with docs/check when it loses the focus
            f.addProperty("remoteCallTypeValue", 2);
            f.addProperty("editNotAllowed", false);
            f.addProperty("clearOnCopy", false);
            f.addProperty("showCheckButton", false);
            if (s.has("matrixBarcodeFieldName")) f.add("matrixBarcodeFieldName", s.get("matrixBarcodeFieldName"));
            fields.add(f);
        }
        return fields;
    }

    private static JsonObject seedProvider(Call call, String categoryName, String recipientName) {
        for (JsonElement e : call.state().array("providers")) {
            JsonObject seed = e.getAsJsonObject();
            boolean sameRecipient = ("r" + seed.get("id").getAsLong()).equals(recipientName);
            if (sameRecipient && (categoryName == null || ("c" + seed.get("categoryId").getAsLong()).equals(categoryName))) {
                return seed;
            }
        }
        throw new ReplyException(Reply.notFound());
    }

    private Reply categories(Call call) {
        call.client();
        JsonArray list = new JsonArray();
        for (JsonElement e : call.state().array("paymentCategories")) {
            list.add(category(e.getAsJsonObject()));
        }
        return Reply.ok(list);
    }

    private Reply providersOfCategory(Call call) {
        call.client();
        JsonArray list = new JsonArray();
        for (JsonElement e : call.state().array("providers")) {
            if (("c" + e.getAsJsonObject().get("categoryId").getAsLong()).equals(call.path("categoryName"))) {
                list.add(provider(e.getAsJsonObject()));
            }
        }
        return Reply.ok(list);
    }

    private Reply search(Call call) {
        call.client();
        String query = call.query("query") == null ? "" : call.query("query").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        if (!query.isEmpty()) {
            for (JsonElement e : call.state().array("providers")) {
                if (e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                    list.add(provider(e.getAsJsonObject()));
                }
            }
        }
        return Reply.ok(list);
    }

    private Reply providerByRecipient(Call call) {
        call.client();
        return Reply.ok(provider(seedProvider(call, null, call.path("recipientName"))));
    }

    private Reply provider(Call call) {
        call.client();
        // recipients/insur/{name} is the insurers' lookup, answered by BankOfferRoutes
        if ("insur".equals(call.path("categoryName"))) throw ReplyException.pass();
        return Reply.ok(provider(seedProvider(call, categoryCode(call), call.path("recipientName"))));
    }

    private Reply fields(Call call) {
        call.client();
        return Reply.ok(fieldsOf(seedProvider(call, categoryCode(call), call.path("recipientName"))));
    }

    /**
     * The category of the path: "com_mob", the code the kid's phone operators go by (the kid's card registration), is the
     * "Мобильная связь" category.
     */
    private static String categoryCode(Call call) {
        return "com_mob".equals(call.path("categoryName")) ? "c" + mobileCategory(call.state()) : call.path("categoryName");
    }

    /**
     * The id of the "Мобильная связь" category, whose providers are the mobile operators, or -1.
     */
    static long mobileCategory(BankState state) {
        for (JsonElement e : state.array("paymentCategories")) {
            if ("Мобильная связь".equals(text(e.getAsJsonObject(), "name"))) {
                return e.getAsJsonObject().get("id").getAsLong();
            }
        }
        return -1;
    }

    /**
     * A kid's card (its cardFio names the child): the child's app pays from it with no code, within
     * the limits the parent set.
     */
    private static boolean kidCard(JsonObject source) {
        return source != null && text(source, "cardFio") != null && ChildModeRoutes.childId(source) != null;
    }

    private Reply supportCategories(Call call) {
        call.boundClient();
        Map<String, JsonObject> named = new LinkedHashMap<>();
        for (JsonElement e : call.state().array("paymentCategories")) {
            JsonObject seed = e.getAsJsonObject();
            String name = text(seed, seed.has("group") ? "group" : "name");
            JsonObject c = named.get(name);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("name", name);
                // the app draws a category of the helpdesk by its icon (only its own kinds have none)
                c.addProperty("icon", "images/payments/" + code(seed) + ".png");
                c.add("paymentsCategories", new JsonArray());
                named.put(name, c);
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("name", code(seed));
            c.getAsJsonArray("paymentsCategories").add(sub);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : named.values()) list.add(c);
        return Reply.support(list);
    }

    // ---------- payment documents ----------

    private static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Reply fieldError(String key, String message) {
        JsonObject body = new JsonObject();
        body.addProperty(key, message);
        return Reply.json(409, body);
    }

    private static String prop(JsonObject content, String fieldName) {
        JsonArray props = content.getAsJsonArray("PROPS");
        if (props == null) return null;
        for (JsonElement e : props) {
            if (fieldName.equalsIgnoreCase(text(e.getAsJsonObject(), "FIELD_NAME"))) {
                return text(e.getAsJsonObject(), "FIELD_VALUE");
            }
        }
        return null;
    }

    /**
     * The value has as many digits as the field's mask has places, or the field's error.
     */
    private static String checkFieldValue(JsonObject seedField, String value) {
        String title = seedField.get("title").getAsString();
        if (value == null || value.trim().isEmpty()) {
            return "Заполните поле «" + title + "»";
        }
        String mask = seedField.get("mask").getAsString();
        int places = mask.length() - mask.replace("#", "").length();
        String digits = value.replaceAll("\\D", "");
        if (mask.startsWith("+7") && digits.length() == 11 && digits.startsWith("7")) {
            digits = digits.substring(1);
        }
        return digits.length() == places ? null : "Неверный формат поля «" + title + "»";
    }

    private Reply create(Call call) {
        call.client();
        JsonObject content = new JsonObject();
        content.addProperty("NUM_DOC", String.valueOf(nextId));
        content.addProperty("DATE_DOC", new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(call.state().now()));
        JsonObject doc = new JsonObject();
        doc.addProperty("id", 0);
        doc.addProperty("type", "doc/struct_payment");
        doc.addProperty("stateCode", "NEW");
        doc.add("content", content);
        return Reply.ok(doc);
    }

    /**
     * Checks the one field named by initField and answers the content unchanged.
     */
    private Reply check(Call call) {
        call.client();
        JsonObject content = call.json().getAsJsonObject();
        JsonObject seed = seedProvider(call, text(content, "PAYMENT_CATEGORY"), text(content, "PAYMENT_RCPT"));
        String initField = call.query("initField");
        for (JsonElement e : seed.getAsJsonArray("fields")) {
            JsonObject field = e.getAsJsonObject();
            if (field.get("name").getAsString().equalsIgnoreCase(initField)) {
                String error = checkFieldValue(field, prop(content, initField));
                if (error != null) {
                    return fieldError("PROPS." + field.get("name").getAsString(), error);
                }
            }
        }
        return Reply.ok(content);
    }

    /**
     * The card or account of the client the payment is made from, or null.
     */
    private static JsonObject source(BankState.Client client, JsonObject content) {
        String card = text(content, "CARD_NUMBER");
        String account = text(content, "ACCOUNT_NUMBER");
        for (String kind : new String[]{"cards", "accounts"}) {
            for (JsonElement e : client.array(kind)) {
                String number = text(e.getAsJsonObject(), "number");
                if (number != null && (number.equals(card) || (card == null && number.equals(account)))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static double total(JsonObject content) {
        String enroll = text(content, "ENROLL_AMOUNT");
        return Double.parseDouble(enroll != null && !enroll.isEmpty() ? enroll : text(content, "AMOUNT"));
    }

    /**
     * The provider's fee on the amount, by the terms the app reads: a percent of the amount but at
     * least commissionMinSum ("percent"), commissionSum ("fixed"), or none.
     */
    private static double fee(JsonObject seed, double amount) {
        String commission = text(seed, "commission");
        if ("percent".equals(commission)) {
            double min = seed.has("commissionMinSum") ? seed.get("commissionMinSum").getAsDouble() : 0;
            return round(Math.max(amount / 100 * seed.get("commissionPercent").getAsDouble(), min));
        }
        return "fixed".equals(commission) ? seed.get("commissionSum").getAsDouble() : 0;
    }

    /**
     * Checks the whole document (fields, amount within the provider's limits, a source with
     * enough money) and keeps it as a new document waiting for its code.
     */
    private Reply save(Call call) {
        BankState.Client client = call.client();
        JsonObject content = call.json().getAsJsonObject();
        JsonObject seed = seedProvider(call, text(content, "PAYMENT_CATEGORY"), text(content, "PAYMENT_RCPT"));
        for (JsonElement e : seed.getAsJsonArray("fields")) {
            JsonObject field = e.getAsJsonObject();
            String error = checkFieldValue(field, prop(content, field.get("name").getAsString()));
            if (error != null) {
                return fieldError("PROPS." + field.get("name").getAsString(), error);
            }
        }
        double amount;
        try {
            amount = Double.parseDouble(text(content, "AMOUNT"));
        } catch (RuntimeException e) {
            return fieldError("AMOUNT", "Введите сумму");
        }
        if (amount < seed.get("minAmount").getAsDouble() || amount > seed.get("maxAmount").getAsDouble()) {
            return fieldError("AMOUNT", String.format(Locale.ROOT, "Сумма должна быть от %.0f до %.0f",
                    seed.get("minAmount").getAsDouble(), seed.get("maxAmount").getAsDouble()));
        }
        JsonObject source = source(client, content);
        if (source == null) {
            return Reply.melriniaError(400, "incorrect_request", null, "Не выбран источник списания", null);
        }
        // the bank charges the amount and the provider's fee that it works out itself
        content.addProperty("ENROLL_AMOUNT", String.format(Locale.ROOT, "%.2f", amount + fee(seed, amount)));
        if (!"1".equals(text(content, "SCHEDULE")) && source.get("balance").getAsDouble() < total(content)) {
            return fieldError("AMOUNT", "Недостаточно средств");
        }
        content.addProperty("RCPT_NAME", seed.get("name").getAsString());
        JsonObject doc = new JsonObject();
        doc.addProperty("id", nextId++);
        doc.addProperty("type", "doc/struct_payment");
        doc.addProperty("stateCode", "NEW");
        doc.add("content", content);
        client.array("docs").add(doc);

        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("id", doc.get("id").getAsLong());
        confirmation.addProperty("docType", "doc/struct_payment");
        JsonArray types = new JsonArray();
        JsonObject sms = new JsonObject();
        sms.addProperty("type", kidCard(source) ? "NONE" : "SMS");
        sms.addProperty("localized", "SMS");
        sms.addProperty("maxLength", 6);
        types.add(sms);
        confirmation.add("confirmTypes", types);
        JsonObject body = new JsonObject();
        body.add("document", doc);
        body.add("confirmation", confirmation);
        return Reply.ok(body);
    }

    private static JsonObject find(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (String.valueOf(e.getAsJsonObject().get("id").getAsLong()).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject newDoc(Call call, BankState.Client client) {
        JsonObject doc = find(client.array("docs"), call.path("docId"));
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
        call.state().sendSms(client.phone(), "Код подтверждения платежа: " + code);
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
     * or right, which executes the payment (or schedules it).
     */
    private Reply confirm(Call call) {
        BankState.Client client = call.client();
        JsonObject doc = newDoc(call, client);
        JsonObject content = doc.getAsJsonObject("content");
        Reply refused = "NONE".equals(call.path("confirmType")) && kidCard(source(client, content)) ? null : codeRefusal(call, doc);
        if (refused != null) {
            return refused;
        }
        doc.addProperty("stateTime", call.state().now());
        if ("1".equals(text(content, "SCHEDULE"))) {
            doc.addProperty("stateCode", "SCHEDULED");
            return Reply.empty(200);
        }
        JsonObject source = source(client, content);
        double total = total(content);
        if (source == null || source.get("balance").getAsDouble() < total) {
            doc.addProperty("stateCode", "REJECTED");
            doc.addProperty("statusMotive", "Недостаточно средств");
            return Reply.empty(200);
        }
        debit(source, total);
        if (kidCard(source)) {
            for (String period : new String[]{"day", "month"}) {
                JsonObject limit = CardRoutes.limitsOf(source).getAsJsonObject(period);
                limit.addProperty("spent_retail", round((limit.has("spent_retail") ? limit.get("spent_retail").getAsDouble() : 0) + total));
            }
        }
        statementEntry(client, source, total, "Оплата: " + text(content, "RCPT_NAME"), call.state().now());
        content.addProperty(source.has("cardAccount") ? "CARD_TYPE" : "ACCOUNT_TYPE", text(source, "type"));
        doc.addProperty("stateCode", "EXECUTED");
        return Reply.empty(200);
    }

    /**
     * The refusal of the document's code (expired, wrong with the attempts left told, the last
     * wrong one locking it), or null for the right code.
     */
    private Reply codeRefusal(Call call, JsonObject doc) {
        DocCode sent = codes.get(doc.get("id").getAsLong());
        if (sent == null) {
            return codeRefused("Срок действия кода истёк. Запросите новый код");
        }
        if (sent.attemptsLeft <= 0) {
            return codeRefused("Попытки ввода кода исчерпаны. Запросите новый код");
        }
        if (call.state().now() - sent.sentAt > BankState.OTP_LIFETIME_SECONDS * 1000) {
            codes.remove(doc.get("id").getAsLong());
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
        codes.remove(doc.get("id").getAsLong());
        return null;
    }

    private static void debit(JsonObject source, double amount) {
        source.addProperty("balance", round(source.get("balance").getAsDouble() - amount));
        if (source.has("availableAmount")) {
            source.addProperty("availableAmount", round(source.get("availableAmount").getAsDouble() - amount));
        }
        if (source.has("cardAccount")) {
            JsonObject account = source.getAsJsonObject("cardAccount");
            account.addProperty("balance", round(account.get("balance").getAsDouble() - amount));
        }
    }

    /**
     * The debit as a statement line: a card's in its "operations" (the card statement), an account's
     * in the client's "operations" (the account statement).
     */
    private static void statementEntry(BankState.Client client, JsonObject source, double amount, String comment, long time) {
        JsonObject entry = new JsonObject();
        entry.addProperty("operDate", time);
        entry.addProperty("amount", String.format(Locale.ROOT, "%.2f", -amount));
        entry.addProperty("comment", comment);
        if (source.has("cardAccount")) {
            if (source.get("operations") == null) source.add("operations", new JsonArray());
            source.getAsJsonArray("operations").add(entry);
        } else {
            entry.addProperty("account", text(source, "number"));
            client.array("operations").add(entry);
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // ---------- history, detail, receipt ----------

    /**
     * All documents (the regular payments' list asks without dates), or those of the days from
     * begin to end (ddMMyyyy) by their time; newest first.
     */
    private Reply history(Call call) {
        BankState.Client client = call.client();
        long from = Long.MIN_VALUE;
        long till = Long.MAX_VALUE;
        try {
            SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy", Locale.ROOT);
            if (call.query("begin") != null) from = format.parse(call.query("begin")).getTime();
            if (call.query("end") != null) till = format.parse(call.query("end")).getTime() + 24L * 3600 * 1000;
        } catch (ParseException e) {
            return Reply.melriniaError(400, "incorrect_request", null, "Неверный период", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : client.array("docs")) {
            JsonObject doc = e.getAsJsonObject();
            if (doc.get("stateTime") == null) continue;
            long time = doc.get("stateTime").getAsLong();
            if ("SCHEDULED".equals(text(doc, "stateCode")) || (time >= from && time < till)) {
                found.add(doc);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("stateTime").getAsLong(), a.get("stateTime").getAsLong()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return Reply.ok(list);
    }

    private Reply load(Call call) {
        BankState.Client client = call.client();
        JsonObject doc = find(client.array("docs"), call.path("docId"));
        if (doc == null) {
            JsonObject template = find(client.array("templates"), call.path("docId"));
            doc = template == null ? null : template.getAsJsonObject("document");
        }
        if (doc == null || !("doc/" + call.path("docType")).equals(text(doc, "type"))) {
            return Reply.melriniaError(404, "not_found", null, "Документ не найден", null);
        }
        JsonObject body = new JsonObject();
        body.add("document", doc);
        if (doc.get("statusMotive") != null) body.add("statusMotive", doc.get("statusMotive"));
        return Reply.ok(body);
    }

    /**
     * Deletes a template, or a regular payment (a scheduled document); an executed one stays.
     */
    private Reply delete(Call call) {
        BankState.Client client = call.client();
        JsonArray templates = client.array("templates");
        JsonObject template = find(templates, call.path("docId"));
        if (template != null) {
            templates.remove(template);
            return Reply.empty(200);
        }
        JsonObject doc = find(client.array("docs"), call.path("docId"));
        if (doc != null && "SCHEDULED".equals(text(doc, "stateCode"))) {
            client.array("docs").remove(doc);
            return Reply.empty(200);
        }
        return Reply.melriniaError(400, "incorrect_request", null, "Документ нельзя удалить", null);
    }

    /**
     * The receipt of an executed document as a one-page PDF of its requisites.
     */
    private Reply export(Call call) {
        BankState.Client client = call.client();
        JsonObject doc = find(client.array("docs"), call.path("docId"));
        if (doc == null || !"EXECUTED".equals(text(doc, "stateCode"))) {
            return Reply.melriniaError(404, "not_found", null, "Квитанция недоступна", null);
        }
        JsonObject content = doc.getAsJsonObject("content");
        List<String> lines = new ArrayList<>();
        lines.add("Receipt No " + doc.get("id").getAsLong());
        for (String key : new String[]{"RCPT_NAME", "AMOUNT", "CURRENCY", "CARD_NUMBER", "ACCOUNT_NUMBER"}) {
            if (text(content, key) != null) lines.add(key + ": " + text(content, key));
        }
        return Reply.pdf(lines);
    }

    // ---------- templates ----------

    private Reply templates(Call call) {
        BankState.Client client = call.client();
        JsonArray list = new JsonArray();
        for (JsonElement e : client.array("templates")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "name", "docType", "rcptName"}) item.add(key, t.get(key));
            list.add(item);
        }
        return Reply.ok(list);
    }

    /**
     * Keeps the document's content under the name; a template of the same name is replaced only
     * with overwrite=true.
     */
    private Reply saveTemplate(Call call) {
        BankState.Client client = call.client();
        String name = call.path("name").trim();
        if (name.isEmpty()) {
            return Reply.melriniaError(400, "incorrect_request", null, "Введите название шаблона", null);
        }
        JsonElement body = call.json();
        if (body == null || !body.isJsonObject()) {
            return Reply.melriniaError(400, "incorrect_request", null, "Нет данных шаблона", null);
        }
        JsonArray templates = client.array("templates");
        for (JsonElement e : templates) {
            JsonObject t = e.getAsJsonObject();
            if (name.equalsIgnoreCase(text(t, "name")) && call.path("docType").equals(text(t, "docType"))) {
                if (!"true".equalsIgnoreCase(call.query("overwrite"))) {
                    return Reply.melriniaError(400, "incorrect_request", null, "Шаблон с таким названием уже есть", null);
                }
                templates.remove(t);
                break;
            }
        }
        long id = nextId++;
        JsonObject document = new JsonObject();
        document.addProperty("id", id);
        document.addProperty("type", "doc/" + call.path("docType"));
        document.addProperty("stateCode", "TEMPLATE");
        document.add("content", body);
        JsonObject template = new JsonObject();
        template.addProperty("id", id);
        template.addProperty("name", name);
        template.addProperty("docType", call.path("docType"));
        String rcpt = text(body.getAsJsonObject(), "RCPT_NAME");
        if (rcpt == null && "struct_payment".equals(call.path("docType"))) {
            try {
                rcpt = seedProvider(call, text(body.getAsJsonObject(), "PAYMENT_CATEGORY"),
                        text(body.getAsJsonObject(), "PAYMENT_RCPT")).get("name").getAsString();
            } catch (ReplyException ignored) {
            }
        }
        template.addProperty("rcptName", rcpt);
        template.add("document", document);
        templates.add(template);
        return Reply.empty(200);
    }

    private Reply renameTemplate(Call call) {
        BankState.Client client = call.client();
        JsonObject template = find(client.array("templates"), call.path("id"));
        if (template == null) {
            return Reply.melriniaError(404, "not_found", null, "Шаблон не найден", null);
        }
        JsonElement body = call.json();
        String name = body != null && body.isJsonObject() ? text(body.getAsJsonObject(), "name") : null;
        if (name == null || name.trim().isEmpty()) {
            return Reply.melriniaError(400, "incorrect_request", null, "Введите название шаблона", null);
        }
        template.addProperty("name", name.trim());
        return Reply.empty(200);
    }

    // ---------- helpdesk: favourites, card-to-card history ----------

    /**
     * The providers of the client's executed payments, the most paid first.
     */
    private Reply favourites(Call call) {
        BankState.Client client = call.boundClient();
        Map<String, Integer> count = new LinkedHashMap<>();
        Map<String, String[]> keys = new HashMap<>();
        for (JsonElement e : client.array("docs")) {
            JsonObject doc = e.getAsJsonObject();
            if (!"doc/struct_payment".equals(text(doc, "type")) || !"EXECUTED".equals(text(doc, "stateCode"))) continue;
            JsonObject content = doc.getAsJsonObject("content");
            String key = text(content, "PAYMENT_CATEGORY") + "/" + text(content, "PAYMENT_RCPT");
            count.merge(key, 1, Integer::sum);
            keys.put(key, new String[]{text(content, "PAYMENT_CATEGORY"), text(content, "PAYMENT_RCPT")});
        }
        List<String> order = new ArrayList<>(count.keySet());
        order.sort((a, b) -> count.get(b) - count.get(a));
        JsonArray list = new JsonArray();
        for (String key : order) {
            list.add(provider(seedProvider(call, keys.get(key)[0], keys.get(key)[1])));
        }
        return Reply.support(list);
    }

    /**
     * The client's card-to-card transfers ("p2pHistory", kept by the transfer's part) whose
     * created_at falls in start_date..final_date (yyyy-MM-dd).
     */
    private Reply p2pHistory(Call call) {
        BankState.Client client = call.boundClient();
        String from = call.query("start_date");
        String till = call.query("final_date");
        JsonArray list = new JsonArray();
        for (JsonElement e : client.array("p2pHistory")) {
            String day = text(e.getAsJsonObject(), "created_at");
            day = day == null ? "" : day.substring(0, Math.min(10, day.length()));
            if ((from == null || day.compareTo(from) >= 0) && (till == null || day.compareTo(till) <= 0)) {
                // the app lists them beside the bank's documents, by their type and state
                JsonObject operation = e.getAsJsonObject().deepCopy();
                if (!operation.has("type")) operation.addProperty("type", "doc/p2p_transfer");
                if (!operation.has("stateCode")) operation.addProperty("stateCode", "EXECUTED");
                list.add(operation);
            }
        }
        return Reply.support(list);
    }
}
