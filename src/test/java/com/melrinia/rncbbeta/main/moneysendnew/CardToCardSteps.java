package com.melrinia.rncbbeta.main.moneysendnew;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.start.AppFlow;
import com.melrinia.rncbbeta.start.AppStart;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the card-to-card tests: hand an activity's result back to the screen that asked for it,
 * and act as the browser on the card issuer's 3-D Secure page, which a Robolectric web view does
 * not load.
 */
public final class CardToCardSteps {

    private CardToCardSteps() {
    }

    /**
     * Taps the row of the list that shows the text, scrolled to it, as a finger does.
     */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, String text) throws Exception {
        tapInRow(list, text, View.NO_ID);
    }

    /**
     * Taps the view with the id (the row itself for View.NO_ID) in the row that shows the text.
     */
    public static void tapInRow(androidx.recyclerview.widget.RecyclerView list, String text, int viewId) throws Exception {
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = rowAt(list, position);
            java.util.List<String> texts = new java.util.ArrayList<>();
            collect(row, texts);
            if (texts.contains(text)) {
                AppFlow.tap(viewId == View.NO_ID ? row : row.findViewById(viewId));
                return;
            }
            shown.addAll(texts);
        }
        throw new AssertionError("no row shows " + text + " in " + shown);
    }

    /**
     * Taps the row at the position of the list, scrolled to it.
     */
    public static void tapRowAt(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 10000);
        AppFlow.tap(rowAt(list, position));
    }

    /**
     * The row at the position, the list scrolled to it in its window laid out at 1080x1920.
     */
    private static View rowAt(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " of the list is not laid out");
        return holder.itemView;
    }

    private static void collect(View view, java.util.List<String> texts) {
        if (view instanceof android.widget.TextView) texts.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Every start for a result seen so far (Robolectric keeps one list for the whole app).
     */
    private static final java.util.List<org.robolectric.shadows.ShadowActivity.IntentForResult> STARTED = new java.util.ArrayList<>();

    /**
     * The result the finished activity set, delivered to the activity that started it under the
     * request code of that start. The start is found by the intent and its extras: Robolectric's own
     * receiveResult finds it by the intent's filter alone, which mixes up two starts of one screen
     * (a PIN and its confirmation).
     */
    public static void returnResult(Activity caller, Activity finished) throws Exception {
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
             started != null; started = shadowOf(caller).getNextStartedActivityForResult()) {
            STARTED.add(started);
        }
        android.content.Intent request = finished.getIntent();
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            android.content.Intent intent = STARTED.get(i).intent;
            if (intent.filterEquals(request) && String.valueOf(intent.getExtras()).equals(String.valueOf(request.getExtras()))) {
                int requestCode = STARTED.remove(i).requestCode;
                shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
                AppStart.idle(300);
                return;
            }
        }
        throw new AssertionError("no start of " + request + " for a result");
    }

    /**
     * Submits the 3-D Secure form that the web view of the activity was given (with the code,
     * when the issuer asks for one) and lets the web view go where the issuer's answer sends it.
     */
    public static void passThreeDSecure(Activity webActivity, String code) throws Exception {
        WebView web = findWebView(webActivity.findViewById(R.id.container));
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        String action = find(page, "action=\"([^\"]+)\"");
        Map<String, String> form = new LinkedHashMap<>();
        for (String name : new String[]{"PaReq", "MD", "TermUrl"}) {
            form.put(name, find(page, "name=\"" + name + "\" value=\"([^\"]*)\""));
        }
        String answer = post(action, form);
        if (answer.contains("name=\"code\"")) {
            form.put("code", code);
            answer = post(action, form);
        }
        String next = find(answer, "location.href='([^']+)'");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
        AppStart.idle(100);
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String find(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (!matcher.find()) throw new AssertionError(regex + " not in " + text);
        return matcher.group(1);
    }

    private static String post(String url, Map<String, String> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) page.write(buffer, 0, read);
        }
        return new String(page.toByteArray(), StandardCharsets.UTF_8);
    }
}
