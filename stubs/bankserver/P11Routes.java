/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part P11, the tour bonus on the helpdesk host: an SMS code sent to the applicant's phone, then
 * the application with that code, the card's mask and hash and the first name. Codes and
 * applications are kept in the state ("tourBonusOtps", "tourBonusClients"); a card applies once.
 */
public final class P11Routes implements BankPart {

    @Override
    public void register(BankServer server) {
        server.route("POST", "api_v2/functionality/otp", this::otp)
                .route("POST", "api_v2/functionality/turBonus/client", this::tourBonusClient);
    }

    private static String phoneOf(JsonObject body) {
        String phone = body.has("phone") && !body.get("phone").isJsonNull() ? body.get("phone").getAsString() : "";
        return phone.startsWith("+") ? phone : "+" + phone;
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
        String code = call.state().randomDigits(4);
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
        data.addProperty("code", "0");
        data.addProperty("state", "registered");
        data.addProperty("message", "Заявка принята");
        return Reply.support(data);
    }
}
