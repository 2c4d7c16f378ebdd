/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * An HTTP answer, with builders for the shapes the app parses: plain JSON (gateway), the
 * gateway's error object {error, error_description, description, remaining_attempts_count}
 * (MelriniaResponseHandler) and the helpdesk envelope {status: {message, description,
 * status_code, status_http}, data} (SupportApiResponseHandler; status_code 0 is success).
 */
public final class Reply {

    public static final Gson GSON = new GsonBuilder().create();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(int status, Object value) {
        String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
        return new Reply(status, "application/json; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply ok(Object value) {
        return json(200, value);
    }

    public static Reply empty(int status) {
        return new Reply(status, null, new byte[0]);
    }

    public static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    /**
     * An image, as a PNG.
     */
    public static Reply png(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return bytes(200, "image/png", png.toByteArray());
    }

    /**
     * A one-page PDF of the given lines (Latin text).
     */
    public static Reply pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^\\x20-\\x7E]", "?").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return bytes(200, "application/pdf", out.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * The gateway's error body; null members are left out.
     */
    public static Reply melriniaError(int status, String error, String errorDescription, String description,
                                      Integer remainingAttempts) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        if (errorDescription != null) body.addProperty("error_description", errorDescription);
        if (description != null) body.addProperty("description", description);
        if (remainingAttempts != null) body.addProperty("remaining_attempts_count", String.valueOf(remainingAttempts));
        return json(status, body);
    }

    /**
     * A successful helpdesk answer carrying data under "data".
     */
    public static Reply support(Object data) {
        JsonObject body = new JsonObject();
        body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return supportBody(body);
    }

    /**
     * A successful helpdesk answer whose other members (data, count...) the caller has put in
     * body; the status block is added.
     */
    public static Reply supportBody(JsonObject body) {
        body.add("status", status(0, 200, "OK", null));
        return json(200, body);
    }

    /**
     * A refused helpdesk request: HTTP 200 with a non-zero status code and the text to show.
     */
    public static Reply supportError(int statusCode, String description) {
        JsonObject body = new JsonObject();
        body.add("status", status(statusCode, 200, "ERROR", description));
        return json(200, body);
    }

    /**
     * A helpdesk request refused for its rights (403; the handler shows the description).
     */
    public static Reply supportForbidden(String description) {
        JsonObject body = new JsonObject();
        body.add("status", status(403, 403, "FORBIDDEN", description));
        return json(403, body);
    }

    public static Reply supportUnauthorized() {
        JsonObject body = new JsonObject();
        body.add("status", status(401, 401, "UNAUTHORIZED", "Устройство не привязано"));
        return json(401, body);
    }

    public static Reply notFound() {
        return melriniaError(404, "not_found", null, "Не найдено", null);
    }

    private static JsonObject status(int statusCode, int statusHttp, String message, String description) {
        JsonObject status = new JsonObject();
        status.addProperty("message", message);
        if (description != null) status.addProperty("description", description);
        status.addProperty("status_code", statusCode);
        status.addProperty("status_http", statusHttp);
        return status;
    }
}
