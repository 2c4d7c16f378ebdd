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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The tour bonus on the helpdesk host: an SMS code sent to the applicant's phone, then
 * the application with that code, the card's mask and hash and the first name. Codes and
 * applications are kept in the state ("tourBonusOtps", "tourBonusClients"); a card applies once.
 * Also the issue of a virtual card to the bound client, one open virtual card per client.
 * The offers' informational pages come from bank-offers-data.json beside it: the offers (shown ones by
 * position, the rest greyed out), the express insurance price table, the legal-support and
 * tax-deduction certificates, and the partner providers they are paid to, which join the bank's
 * "providers" (PaymentRoutes serves them; the insurer is looked up on recipients/insur/{name} here).
 */
public final class BankOfferRoutes implements BankPart {

    static final String DATA_FILE = "stubs/bankserver/bank-offers-data.json";

    @Override
    public void register(BankServer server) {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            for (String name : new String[]{"bankOffers", "insurance", "legalSupport", "taxDeduction"}) {
                server.state().data().add(name, seed.get(name));
            }
            server.state().array("providers").addAll(seed.getAsJsonArray("partnerProviders"));
        } catch (IOException e) {
            throw new IllegalStateException(DATA_FILE, e);
        }
        server.route("POST", "api_v2/functionality/otp", this::otp)
                .route("POST", "api_v2/functionality/turBonus/client", this::tourBonusClient)
                .route("POST", "api_v2/functionality/card/virtual/issueCard", this::issueVirtualCard)
                .route("GET", "api_v2/informational/bank-offers", this::bankOffers)
                .route("GET", "api_v2/informational/insurance", call -> Reply.support(call.state().array("insurance")))
                .route("GET", "api_v2/informational/legalSupport", call -> Reply.support(call.state().array("legalSupport")))
                .route("GET", "api_v2/informational/tax-deduction", call -> Reply.support(call.state().array("taxDeduction")))
                .route("GET", "prest-api/protected/structpayment/recipients/insur/{recipientName}", this::insurer);
    }

    /**
     * The offers shown (status 1) in their order, and the others, greyed out under them.
     */
    private Reply bankOffers(Call call) {
        List<JsonObject> offers = new ArrayList<>();
        for (JsonElement element : call.state().array("bankOffers")) offers.add(element.getAsJsonObject());
        offers.sort(Comparator.comparingInt(offer -> offer.get("position").getAsInt()));
        JsonArray visible = new JsonArray();
        JsonArray invisible = new JsonArray();
        for (JsonObject offer : offers) (offer.get("status").getAsInt() == 1 ? visible : invisible).add(offer);
        JsonObject data = new JsonObject();
        data.add("visible", visible);
        data.add("invisible", invisible);
        return Reply.support(data);
    }

    /**
     * The insurer of an insurance sum, by its recipient name, in the shape of the gateway's
     * provider (the same one PaymentRoutes gives for the bank's providers).
     */
    private Reply insurer(Call call) {
        call.client();
        for (JsonElement element : call.state().array("providers")) {
            JsonObject seed = element.getAsJsonObject();
            if (("r" + seed.get("id").getAsLong()).equals(call.path("recipientName"))
                    && seed.has("insurer") && seed.get("insurer").getAsBoolean()) {
                JsonObject provider = new JsonObject();
                provider.addProperty("id", seed.get("id").getAsLong());
                provider.addProperty("name", seed.get("name").getAsString());
                provider.addProperty("rcptName", seed.get("name").getAsString());
                provider.addProperty("categoryName", "c" + seed.get("categoryId").getAsLong());
                provider.addProperty("recipientName", "r" + seed.get("id").getAsLong());
                provider.addProperty("minSum", seed.get("minAmount").getAsDouble());
                provider.addProperty("maxSum", seed.get("maxAmount").getAsDouble());
                provider.addProperty("commission", "no");
                provider.addProperty("active", true);
                provider.addProperty("allowLinearBarcode", false);
                provider.addProperty("allowMatrixBarcode", false);
                return Reply.ok(provider);
            }
        }
        return Reply.notFound();
    }

    private static String phoneOf(JsonObject body) {
        String phone = body.has("phone") && !body.get("phone").isJsonNull() ? body.get("phone").getAsString() : "";
        return phone.startsWith("+") ? phone : "+" + phone;
    }

    /**
     * The bank's card number: its digits and the Luhn check digit that completes them.
     */
    private static String withCheckDigit(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return digits + (10 - sum % 10) % 10;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * A new code for the phone replaces the earlier one and goes out by SMS.
     */
    private Reply otp(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        if (!"turBonus".equals(text(body, "type")) || text(body, "phone").isEmpty()) {
            return Reply.supportError(1, "Неверный запрос");
        }
        String phone = phoneOf(body);
        String code = call.state().randomDigits(6);
        JsonArray otps = call.state().array("tourBonusOtps");
        for (int i = otps.size() - 1; i >= 0; i--) {
            if (phone.equals(otps.get(i).getAsJsonObject().get("phone").getAsString())) otps.remove(i);
        }
        JsonObject otp = new JsonObject();
        otp.addProperty("phone", phone);
        otp.addProperty("code", code);
        otps.add(otp);
        call.state().sendSms(phone, "Код: " + code + " для участия в тур-бонусе.");
        return Reply.support(new JsonObject());
    }

    /**
     * Checks the code sent to the phone; a right code uses it up and records the application.
     */
    private Reply tourBonusClient(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        String phone = phoneOf(body);
        JsonObject otp = null;
        for (JsonElement element : call.state().array("tourBonusOtps")) {
            if (phone.equals(element.getAsJsonObject().get("phone").getAsString())) otp = element.getAsJsonObject();
        }
        if (otp == null || !otp.get("code").getAsString().equals(text(body, "pass"))) {
            return Reply.supportError(1, "Неверный код из СМС");
        }
        String cardHash = text(body, "cardHash");
        JsonArray clients = call.state().array("tourBonusClients");
        for (JsonElement element : clients) {
            if (cardHash.equals(element.getAsJsonObject().get("cardHash").getAsString())) {
                return Reply.supportError(409, "Карта уже участвует в тур-бонусе");
            }
        }
        call.state().array("tourBonusOtps").remove(otp);
        JsonObject client = new JsonObject();
        client.addProperty("packetID", call.state().randomToken());
        client.addProperty("phone", phone);
        client.addProperty("firstName", text(body, "firstName"));
        client.addProperty("cardMask", text(body, "cardMask"));
        client.addProperty("cardHash", cardHash);
        clients.add(client);
        JsonObject data = new JsonObject();
        data.addProperty("packetID", client.get("packetID").getAsString());
        data.addProperty("code", "1");
        data.addProperty("state", "registered");
        data.addProperty("message", "Заявка принята");
        return Reply.support(data);
    }

    /**
     * Adds a virtual card to the bound client's cards unless an open one is there; the answer
     * is the bank's SOAP reply as the helpdesk passes it on.
     */
    private Reply issueVirtualCard(Call call) {
        BankState.Client client = call.boundClient();
        JsonArray cards = client.array("cards");
        boolean hasVirtual = false;
        for (JsonElement element : cards) {
            JsonObject card = element.getAsJsonObject();
            if (card.has("virtual") && card.get("virtual").getAsBoolean()
                    && !(card.has("closed") && card.get("closed").getAsBoolean())) hasVirtual = true;
        }
        String type = "SUCCESS";
        String message = "Виртуальная карта выпущена";
        JsonObject profile = client.json().getAsJsonObject("profile");
        if (profile == null || !text(profile, "externalId").equals(call.field("clientNumber"))) {
            type = "FAILURE";
            message = "Клиент не найден";
        } else if (hasVirtual) {
            type = "FAILURE";
            message = "Виртуальная карта уже выпущена";
        } else {
            String number = withCheckDigit("220002" + call.state().randomDigits(9));
            JsonObject card = new JsonObject();
            card.addProperty("id", 50000000L + Long.parseLong(call.state().randomDigits(7)));
            card.addProperty("number", number);
            card.addProperty("starCardNumber", number.substring(0, 4) + " " + number.substring(4, 6) + "** **** " + number.substring(12));
            card.addProperty("currencyCode", "RUB");
            card.addProperty("balance", 0);
            card.addProperty("availableAmount", 0);
            card.addProperty("type", "MIR Virtual");
            card.addProperty("state", 1);
            card.addProperty("blocked", false);
            card.addProperty("closed", false);
            card.addProperty("virtual", true);
            card.addProperty("openDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                    .format(new Date(call.state().now())));
            card.addProperty("canDebit", true);
            card.addProperty("canCredit", true);
            // the rest of a seeded card's fields, which the products list reads
            Calendar expire = Calendar.getInstance();
            expire.setTimeInMillis(call.state().now());
            expire.add(Calendar.YEAR, 5);
            String account = "40817810" + call.state().randomDigits(12);
            card.addProperty("alias", (String) null);
            card.addProperty("hasAlias", false);
            card.addProperty("kind", 2);
            card.addProperty("creditKind", false);
            card.addProperty("has3dSecure", false);
            card.addProperty("expireDate", expire.getTimeInMillis());
            card.addProperty("formattedExpireDate", new SimpleDateFormat("MM/yy", Locale.ROOT).format(expire.getTime()));
            card.addProperty("contractNumber", account);
            card.addProperty("nameOnCard", (text(profile, "engFirstName") + " " + text(profile, "engLastName")).toUpperCase(Locale.ROOT));
            card.addProperty("cardFio", text(profile, "fullName"));
            card.addProperty("onMain", true);
            JsonObject cardAccount = new JsonObject();
            cardAccount.addProperty("id", card.get("id").getAsLong() + 10000000L);
            cardAccount.addProperty("number", account);
            cardAccount.addProperty("currencyCode", "RUB");
            cardAccount.addProperty("balance", 0);
            card.add("cardAccount", cardAccount);
            cards.add(card);
        }
        JsonObject response = new JsonObject();
        response.addProperty("sa:type", type);
        response.addProperty("sa:message", message);
        JsonObject body = new JsonObject();
        body.add("sa:response", response);
        JsonObject issue = new JsonObject();
        issue.add("sa:body", body);
        JsonObject soapBody = new JsonObject();
        soapBody.add("sa:issueCardResponse", issue);
        JsonObject data = new JsonObject();
        data.add("soapenv:Body", soapBody);
        return Reply.support(data);
    }
}
