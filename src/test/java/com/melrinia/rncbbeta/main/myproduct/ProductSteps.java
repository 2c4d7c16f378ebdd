package com.melrinia.rncbbeta.main.myproduct;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.start.AppFlow;
import com.melrinia.rncbbeta.start.AppStart;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the product screens' tests: lists are longer than the test device's screen, so their
 * rows are read (and tapped) through their adapters as the user would after scrolling.
 */
public final class ProductSteps {

    private ProductSteps() {
    }

    /**
     * The texts of every row of the list, each row bound as the list binds it on scrolling.
     */
    public static String listTexts(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            texts.append('\n').append(rowTexts(list, i));
        }
        return texts.toString();
    }

    @SuppressWarnings("unchecked")
    private static String rowTexts(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        List<String> texts = new ArrayList<>();
        collect(holder.itemView, texts, true);
        return String.join("\n", texts);
    }

    /**
     * What the screen shows, its lists' rows and its open dialogs included.
     */
    public static String screenTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, false);
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), texts, false);
            }
        }
        return String.join("\n", texts);
    }

    private static void collect(View view, List<String> texts, boolean inRow) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof RecyclerView && !inRow) {
            texts.add(listTexts((RecyclerView) view));
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, inRow);
            }
        }
    }

    /**
     * The position of the first row of the list that shows the text.
     */
    public static int rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowTexts(list, i).contains(text)) return i;
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Scrolls the list to the row and taps it as a finger does (AppFlow.tap).
     */
    public static void tapRow(RecyclerView list, int position) throws Exception {
        AppFlow.tap(row(list, position));
        AppStart.idle(200);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppStart.idle(200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " is not laid out");
        return holder.itemView;
    }

    /**
     * Taps the tab of My products (0 cards, 1 accounts, 2 credits, 3 bonuses).
     */
    public static void tapTab(Activity activity, int tab) throws Exception {
        AppFlow.tap(((TabLayout) activity.findViewById(R.id.tl_my_product)).getTabAt(tab).view);
    }

    public static void tapRow(RecyclerView list, String text) throws Exception {
        tapRow(list, rowWith(list, text));
    }

    /**
     * A view of an open dialog of the activity.
     */
    public static View dialogView(Activity activity, int id) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View view = ((DialogFragment) fragment).getDialog().findViewById(id);
                if (view != null) return view;
            }
        }
        throw new AssertionError("no dialog view " + id);
    }

    /**
     * Hands the result that the finished screen set back to the screen that started it, as the
     * system does when the user comes back.
     */
    public static void returnResult(Activity from, Activity finished) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppStart.idle(300);
    }

    /**
     * Waits for the condition while the main looper's clock runs on (AppStart.waitFor), so that
     * the app's delayed steps (a statement loads half a second after its screen settles) happen.
     */
    public static void waitUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        AppStart.waitFor(condition, timeoutMillis);
    }

    /**
     * Taps a view inside a row of the list (a button that the row holds).
     */
    public static void tapInRow(RecyclerView list, int position, int viewId) throws Exception {
        AppFlow.tap(row(list, position).findViewById(viewId));
        AppStart.idle(200);
    }

    /**
     * The phone's storage as a device has it: the public Download folder inside the external
     * storage (Robolectric keeps them apart, so the app's file provider finds no root for a
     * download), and the provider's roots read anew for this test's folders.
     */
    public static void deviceStorage() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static long nextAccountId = 6150;

    /**
     * A current account in roubles of client 1001 that only the calling test uses (the server is
     * shared by every test of the run), in the form the gateway lists the seeded ones.
     */
    public static JsonObject testAccount(String alias, String balance) throws Exception {
        long id = nextAccountId++;
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        account.addProperty("number", "4081781000000000" + id);
        account.addProperty("currencyCode", "RUR");
        account.addProperty("balance", new BigDecimal(balance));
        account.addProperty("alias", alias);
        account.addProperty("hasAlias", true);
        account.addProperty("type", "PCURRENT");
        account.addProperty("depositName", "");
        account.addProperty("depositTypeId", 1);
        account.addProperty("state", "OPEN");
        account.addProperty("deposit", false);
        account.addProperty("closed", false);
        account.addProperty("canDebit", true);
        account.addProperty("canCredit", true);
        account.addProperty("allowClosing", true);
        account.addProperty("openDate", 1672531200000L);
        account.addProperty("contractNumber", "4081781000000000" + id);
        account.addProperty("bankName", "Банк");
        account.addProperty("bankBic", "043510607");
        AppFlow.ivanov().array("accounts").add(account);
        return account;
    }
}
