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
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * State payments: the charges of the state payment system (GIS GMP) found by UIN or by a
 * document (driver licence, vehicle certificate, INN), the client's subscriptions to such
 * documents with the bills found for each, and the documents served at the bank's offices (BBO).
 * Seed: state-payments-data.json beside it ({"charges": [state charge + identificationType/Number],
 * "subscriptions": {clientId: [subscription the client starts with]}, "bboDocs": [...]}), kept as
 * "gmp" in the state. The client's subscriptions are the
 * "gmpSubscriptions" ({identifier, bills}) that ProfileRoutes adds, changes and removes for
 * gmp/subscribe and gmp/unsubscribe; their list answers with the bills computed here. A charge
 * counts as paid once an executed document of the client's "docs" names its UIN (a draft, one
 * waiting for its code or a template pays nothing); paid charges are not offered again.
 */
public final class StatePaymentRoutes implements BankPart {

    private static final String P = "prest-api/protected/";
    static final String DATA_FILE = "stubs/bankserver/state-payments-data.json";

    @Override
    public void register(BankServer server) {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            server.state().data().add("gmp", JsonParser.parseReader(reader));
        } catch (IOException e) {
            throw new IllegalStateException(DATA_FILE, e);
        }
        addRecipientBanks(server.state());
        JsonObject subscriptions = server.state().data().getAsJsonObject("gmp").getAsJsonObject("subscriptions");
        for (String clientId : subscriptions.keySet()) {
            server.state().client(Long.parseLong(clientId)).array("gmpSubscriptions").addAll(subscriptions.getAsJsonArray(clientId).deepCopy());
        }
        server.route("GET", P + "gmp/check_uin", this::checkUin)
                .route("GET", P + "gmp/charges/v20", this::charges)
                .route("GET", P + "gmp/subscriptions/count", this::count)
                .route("GET", P + "gmp/subscriptions/{gmpId}/{billNum}", this::billDetail)
                .route("POST", "api_v2/functionality/bbo", this::bbo);
    }

    /**
     * The BIC lookup (the state's "banks", TransferRoutes) knows the treasury offices that the charges
     * are paid to.
     */
    private static void addRecipientBanks(BankState state) {
        for (JsonElement e : state.data().getAsJsonObject("gmp").getAsJsonArray("charges")) {
            JsonObject charge = e.getAsJsonObject();
            String bic = charge.get("recipientBankBic").getAsString();
            boolean known = false;
            for (JsonElement bank : state.array("banks")) {
                known |= bank.getAsJsonObject().get("bic").getAsString().equals(bic);
            }
            if (!known) {
                JsonObject bank = new JsonObject();
                bank.addProperty("bic", bic);
                bank.add("name", charge.get("recipientBankName"));
                bank.add("billCor", charge.get("recipientBankAccount"));
                bank.addProperty("state", "ACTIVE");
                state.array("banks").add(bank);
            }
        }
    }

    // ---------- charges ----------

    private static JsonObject gmp(Call call) {
        return call.state().data().getAsJsonObject("gmp");
    }

    /** A UIN has 20 or 25 digits. */
    private static boolean isUin(String uin) {
        return uin != null && uin.matches("\\d{20}|\\d{25}");
    }

    private Reply checkUin(Call call) {
        call.client();
        return Reply.ok(isUin(call.query("uin")));
    }

    private static boolean isPaid(BankState.Client client, String uin) {
        for (JsonElement e : client.array("docs")) {
            JsonObject doc = e.getAsJsonObject();
            String state = doc.has("stateCode") ? doc.get("stateCode").getAsString() : "";
            if ("EXECUTED".equals(state) && doc.toString().contains(uin)) return true;
        }
        return false;
    }

    /** The unpaid charges found by the given kind of identification (uin, driver_license, sts, inn). */
    private static JsonArray find(Call call, BankState.Client client, String type, String number) {
        JsonArray found = new JsonArray();
        if (type == null || number == null) return found;
        String value = number.replace(" ", "");
        for (JsonElement e : gmp(call).getAsJsonArray("charges")) {
            JsonObject charge = e.getAsJsonObject();
            boolean matches = "uin".equals(type)
                    ? charge.get("uin").getAsString().equals(value)
                    : charge.get("identificationType").getAsString().equals(type)
                      && charge.get("identificationNumber").getAsString().equalsIgnoreCase(value);
            if (matches && !isPaid(client, charge.get("uin").getAsString())) {
                JsonObject copy = charge.deepCopy();
                copy.remove("identificationType");
                copy.remove("identificationNumber");
                found.add(copy);
            }
        }
        return found;
    }

    private Reply charges(Call call) {
        BankState.Client client = call.client();
        String type = call.query("identificationType");
        String number = call.query("identificationNumber");
        if (number == null || number.trim().isEmpty()) {
            return Reply.melriniaError(400, "invalid_request", null, "Не указан номер документа", null);
        }
        if ("uin".equals(type) && !isUin(number)) {
            return Reply.melriniaError(400, "invalid_request", null, "Неверный УИН", null);
        }
        JsonObject body = new JsonObject();
        body.add("stateCharges", find(call, client, type, number));
        body.addProperty("beginDate", call.state().now() - 365L * 24 * 3600 * 1000);
        body.addProperty("endDate", call.state().now());
        return Reply.ok(body);
    }

    // ---------- subscriptions ----------

    private static JsonObject bill(JsonObject identifier, JsonObject charge) {
        JsonObject bill = new JsonObject();
        bill.addProperty("billIdentifierId", identifier.get("id").getAsLong());
        bill.addProperty("billNum", charge.get("uin").getAsString());
        bill.add("details", charge.get("description"));
        bill.add("rcptName", charge.get("recipientName"));
        bill.add("totalAmount", charge.get("amountTotal"));
        bill.add("amountToPay", charge.get("amountToPay"));
        bill.add("billDate", charge.get("date"));
        bill.add("validUntil", charge.get("validUntil"));
        if (charge.has("discountDate")) bill.add("discountDate", charge.get("discountDate"));
        if (charge.has("discountSize")) bill.add("discountSize", charge.get("discountSize"));
        return bill;
    }

    /** The client's subscriptions, each with the unpaid bills found now for its document. */
    static Reply subscriptions(Call call) {
        BankState.Client client = call.client();
        JsonArray list = new JsonArray();
        for (JsonElement e : client.array("gmpSubscriptions")) {
            JsonObject subscription = e.getAsJsonObject();
            JsonObject identifier = subscription.getAsJsonObject("identifier");
            JsonArray bills = new JsonArray();
            for (JsonElement c : find(call, client, identifier.get("type").getAsString(), identifier.get("value").getAsString())) {
                bills.add(bill(identifier, c.getAsJsonObject()));
            }
            subscription.add("bills", bills);
            list.add(subscription);
        }
        return Reply.ok(list);
    }

    /** The number of unpaid bills over all of the client's subscriptions. */
    private Reply count(Call call) {
        BankState.Client client = call.client();
        int count = 0;
        for (JsonElement e : client.array("gmpSubscriptions")) {
            JsonObject identifier = e.getAsJsonObject().getAsJsonObject("identifier");
            count += find(call, client, identifier.get("type").getAsString(), identifier.get("value").getAsString()).size();
        }
        return Reply.ok(count);
    }

    private static JsonObject identifier(BankState.Client client, String id) {
        for (JsonElement e : client.array("gmpSubscriptions")) {
            JsonObject identifier = e.getAsJsonObject().getAsJsonObject("identifier");
            if (identifier.get("id").getAsString().equals(id)) return identifier;
        }
        throw new ReplyException(Reply.notFound());
    }

    private Reply billDetail(Call call) {
        BankState.Client client = call.client();
        JsonObject identifier = identifier(client, call.path("gmpId"));
        JsonArray charges = new JsonArray();
        for (JsonElement c : find(call, client, identifier.get("type").getAsString(), identifier.get("value").getAsString())) {
            if (c.getAsJsonObject().get("uin").getAsString().equals(call.path("billNum"))) charges.add(c);
        }
        JsonObject body = new JsonObject();
        body.add("stateCharges", charges);
        return Reply.ok(body);
    }

    // ---------- BBO ----------

    /**
     * The office documents whose day falls between beginDate and endDate (yyyy-MM-dd, both
     * included); each seeded document was served "daysAgo" days before the server's today.
     */
    private Reply bbo(Call call) {
        call.boundClient();
        String begin = call.field("beginDate");
        String end = call.field("endDate");
        if (begin == null || end == null) return Reply.supportError(400, "Не указан период");
        JsonArray docs = new JsonArray();
        LocalDate today = Instant.ofEpochMilli(call.state().now()).atZone(ZoneId.systemDefault()).toLocalDate();
        for (JsonElement e : gmp(call).getAsJsonArray("bboDocs")) {
            JsonObject doc = e.getAsJsonObject().deepCopy();
            String day = today.minusDays(doc.remove("daysAgo").getAsLong()).toString();
            doc.addProperty("operDate", day);
            if (day.compareTo(begin) >= 0 && day.compareTo(end) <= 0) docs.add(doc);
        }
        JsonObject data = new JsonObject();
        data.add("BboDocsResponse", docs);
        return Reply.support(data);
    }
}
