/*
 * Runs the app's information screens under Robolectric against the test server. A screen is
 * reached from the start (fromStart, or AppStart.launch with openMenu), or it is built directly
 * from an intent with open. Each test taps and types, then waits with AppStart.waitFor for the
 * expected text, fragment, camera position or server record. Effects on the server are checked by
 * counting entries in its JSON state before and after an action. Screens that hand back a result
 * are checked through the Robolectric shadow's result code and result intent.
 */
package com.melrinia.rncbbeta.main.info;

import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.atm.FilterAtm;
import com.melrinia.rncbbeta.main.atm.filteratm.view.FilterAtmActivity;
import com.melrinia.rncbbeta.main.atm.main.view.AtmActivity;
import com.melrinia.rncbbeta.main.banksupport.contactbank.view.ContactBankFragment;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.view.BankSupportActivity;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeActivity;
import com.melrinia.rncbbeta.main.faq.view.FaqCategoriesFragment;
import com.melrinia.rncbbeta.main.news.list.view.NewsListActivity;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.mapview.MapView;

import stubs.bankserver.BankState;

/**
 * The ATM map with its details and filter, the nearest ATM on the main screen, rates, news, the
 * client's offers, help and the message to support against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest extends InfoTestSupport {

    /**
     * Reads shownTexts afresh on every call, so it can sit inside a waitFor condition and see
     * texts that appear later.
     */
    private static boolean shows(Activity screen, String text) {
        return shownTexts(screen).contains(text);
    }

    @Test
    public void theMapShowsTheAtmsAroundAndATapOpensOnesDetails() throws Exception {
        // The cast gives access to the support fragment manager, which the detail dialog is looked
        // up in.
        AppCompatActivity screen = (AppCompatActivity) fromStart(R.id.ll_atm_root);
        assertTrue(screen instanceof AtmActivity);
        // no Google Play services here: "my location" says it found none, as the screen's start did
        String noLocation = screen.getString(R.string.atm_no_detect_location);
        // The start's message must disappear first, so the wait after the tap sees a message
        // raised by the tap and not the one left over from the start.
        AppStart.waitFor(() -> !shows(screen, noLocation), 10000);
        tap(screen, R.id.rl_get_location);
        AppStart.waitFor(() -> shows(screen, noLocation), 5000);
        MapView mapView = screen.findViewById(R.id.mapview);
        // the user moves the map until the ATM of ul. Pushkina is in its middle, close up, and taps it
        mapView.getMap().move(new CameraPosition(new Point(44.9521, 34.1024), 16f, 0f, 0f));
        // Lets the camera move take effect before the map view is tapped.
        AppStart.idle(1000);
        tap(mapView);
        // Both the dialog's view and the address are required, since the fragment can be
        // registered before its content is bound.
        AppStart.waitFor(() -> {
            Fragment detail = screen.getSupportFragmentManager().findFragmentByTag("AtmDetailDialog.TAG");
            return detail != null && detail.getView() != null && shows(screen, "г. Симферополь, ул. Пушкина, 10");
        }, 10000);
    }

    /**
     * The main screen's block asks for the device's position; the fix the location provider
     * reports (here in Sevastopol) brings the bank's office nearest to it.
     */
    @Test
    public void theMainScreenShowsTheOfficeNearestToTheDevice() throws Exception {
        Activity main = AppStart.launch();
        // The broadcast reaches only receivers registered when it is sent, so the test waits for
        // the ATM block before sending it.
        AppStart.waitFor(() -> main.findViewById(R.id.ll_atm_root) != null, 10000);
        Location sevastopol = new Location("fused");
        sevastopol.setLatitude(44.6170);
        sevastopol.setLongitude(33.5260);
        // The action and the "location" extra key have to match what the app listens for; a
        // broadcast with any other action reaches no receiver.
        LocalBroadcastManager.getInstance(App.mInstance).sendBroadcast(
                new Intent("intent.location.received").putExtra("location", sevastopol));
        AppStart.waitFor(() -> main.findViewById(R.id.ll_nearest_atm).isShown(), 10000);
        assertTrue(shows(main, "Отделение в Севастополе"));
        assertTrue("an office without a description shows its address", shows(main, "г. Севастополь, ул. Ленина, 1"));
    }

    @Test
    public void theAtmFilterReturnsTheKindsChosen() throws Exception {
        // Only the terminal switch is tapped, so the final check depends on the state that a new
        // FilterAtm starts in.
        Activity screen = open(FilterAtmActivity.class, intent(FilterAtmActivity.class)
                .putExtra(FilterAtmActivity.FILTER_ATM, new FilterAtm()));
        tap(screen, R.id.sw_filter_terminal);
        tap(screen, R.id.btn_filter_accept);
        assertEquals(10023, shadowOf(screen).getResultCode());
        // The extra key has to match the one the filter screen writes into its result intent.
        FilterAtm chosen = shadowOf(screen).getResultIntent().getParcelableExtra("atm_filter_content");
        assertTrue(chosen.isAtmOn() && chosen.isTerminalOn() && !chosen.isBranchOn());
    }

    /**
     * The map's search lists the places of the shown area whose name holds the text; a tap on one
     * moves the map there.
     */
    @Test
    public void theMapSearchFindsAStreetAndATapOnItMovesTheMapThere() throws Exception {
        AppCompatActivity screen = (AppCompatActivity) fromStart(R.id.ll_atm_root);
        MapView mapView = screen.findViewById(R.id.mapview);
        // The search only covers the area on screen, so this camera position decides which places
        // can come back.
        mapView.getMap().move(new CameraPosition(new Point(44.9521, 34.1024), 15f, 0f, 0f));
        AppStart.idle(1000);
        tap(screen, R.id.action_search);
        EditText query = screen.findViewById(R.id.search_src_text);
        query.setText("Ленина");
        // Setting the text does not submit it; the editor action imitates the keyboard's search
        // key.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.waitFor(() -> {
            Fragment results = screen.getSupportFragmentManager().findFragmentByTag("SearchResultDialog.TAG");
            return results != null && results.getView() != null && shows(screen, "улица Ленина");
        }, 10000);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("SearchResultDialog.TAG").getView();
        // The count must be exactly one, so a place from outside the shown area would fail the
        // test.
        assertEquals("only the street of the shown city", 1, ((RecyclerView) dialog.findViewById(R.id.rv_search_result)).getAdapter().getItemCount());
        tap(viewWith(dialog, R.id.tv_search_result_name, "улица Ленина"));
        // Each coordinate must come within 1e-4 degrees of the target: a latitude of 44.94865 is
        // off by 0.00005 and passes, while 44.9488 is off by 0.0002 and keeps the wait going.
        AppStart.waitFor(() -> Math.abs(mapView.getMap().getCameraPosition().getTarget().getLatitude() - 44.9486) < 1e-4
                && Math.abs(mapView.getMap().getCameraPosition().getTarget().getLongitude() - 34.1012) < 1e-4, 5000);
    }

    @Test
    public void ratesShowTheBankAndCbrRates() throws Exception {
        Activity screen = fromStart(R.id.ll_exchange_root);
        // Every window is searched, and the check passes if any one of them holds both sale views
        // with equal heights.
        assertTrue("the main screen's EUR row is as tall as its USD row", windows().stream().anyMatch(w -> w.findViewById(R.id.tv_eur_sale) != null && w.findViewById(R.id.tv_eur_sale).getHeight() == w.findViewById(R.id.tv_usd_sale).getHeight()));
        assertTrue(screen instanceof ExchangeActivity);
        AppStart.waitFor(() -> shows(screen, "Доллар США"), 10000);
        assertTrue("the columns are named", shows(screen, "Покупка") && shows(screen, "Продажа") && shows(screen, "ЦБ РФ"));
        RecyclerView rates = screen.findViewById(R.id.recycler_view);
        // Rows are bound only when they are scrolled to, so the last currency's name can show only
        // after this scroll.
        rates.scrollToPosition(rates.getAdapter().getItemCount() - 1);
        AppStart.waitFor(() -> shows(screen, "Евро"), 5000);
    }

    @Test
    public void newsAreListedAndOneOpensOnTheSite() throws Exception {
        Activity screen = fromStart(R.id.tv_news_all);
        assertTrue(screen instanceof NewsListActivity);
        AppStart.waitFor(() -> shows(screen, "Переводы по номеру телефона"), 10000);
        RecyclerView list = screen.findViewById(R.id.rv_news_list);
        // The holder lookup returns null for an unbound position, and row 0 is bound once the text
        // waited for above is shown.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        // The page opens through an intent that goes to the application, so it is read from the
        // application's shadow and checked only by its data.
        Intent page = shadowOf(App.mInstance).getNextStartedActivity();
        assertEquals("https://appweb.bank.example/web/news/1", page.getDataString());
    }

    @Test
    public void aNewsPushOpensItsPageAndClosesTheList() {
        // The assertions follow open with no wait, so the screen starts the page and finishes
        // during its setup.
        Activity screen = open(NewsListActivity.class, intent(NewsListActivity.class).putExtra(NewsListActivity.OFFER_ID, 2L));
        assertEquals("https://appweb.bank.example/web/news/2", shadowOf(App.mInstance).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void myOffersAreTheClientsOwnAndShowingThemIsReported() throws Exception {
        signedIn();
        BankState.Client client = ivanov();
        // The count is taken before the screen opens, so the wait below can only succeed on a
        // report that this screen added, whatever earlier tests left behind.
        int reported = client.array("crmFeedback").size();
        Activity screen = open(OfferListActivity.class, intent(OfferListActivity.class).putExtra(OfferListActivity.IS_ONLY_MY, true));
        RecyclerView list = screen.findViewById(R.id.rv_offer_list);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 1 && client.array("crmFeedback").size() > reported, 10000);
        // The last entry is taken to be the new one, which holds because the wait saw the array
        // grow.
        JsonElement feedback = client.array("crmFeedback").get(client.array("crmFeedback").size() - 1);
        assertEquals("CRM-2", feedback.getAsJsonObject().get("crm_id").getAsString());
        assertEquals("2", feedback.getAsJsonObject().get("status_code").getAsString());
    }

    @Test
    public void myOffersWithoutABoundDeviceAreRefused() throws Exception {
        signedIn();
        // The stored key is removed after sign-in, so the offers request goes out without it and
        // the screen shows the refusal.
        AppStorage.removeDataByKey("api_key", App.mInstance);
        Activity screen = open(OfferListActivity.class, intent(OfferListActivity.class).putExtra(OfferListActivity.IS_ONLY_MY, true));
        String refusal = App.mInstance.getString(R.string.message_support_error_un_authorized);
        AppStart.waitFor(() -> shows(screen, refusal), 10000);
    }

    /**
     * The drawer's help item lists the server's categories; a question opens its slides.
     */
    @Test
    public void helpShowsTheServersQuestionsAndTheirAnswers() throws Exception {
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        openMenu(drawer, 11);
        // Checking the fragment right away makes an opened menu item other than help fail here
        // rather than in a later wait.
        assertTrue(AppStart.screen(drawer) instanceof FaqCategoriesFragment);
        AppStart.waitFor(() -> shows(drawer, "Блокировка карты"), 10000);
        RecyclerView categories = drawer.findViewById(R.id.rv_fragment_faq_categories);
        // The last category is scrolled to so it gets bound, and scrolling back to 0 binds the
        // first one again before it is looked up and tapped.
        categories.scrollToPosition(categories.getAdapter().getItemCount() - 1);
        AppStart.waitFor(() -> shows(drawer, "Вход в приложение"), 5000);

        categories.scrollToPosition(0);
        AppStart.waitFor(() -> viewWith(categories, R.id.rl_faq_category_container, "Блокировка карты") != null, 5000);
        tap(viewWith(categories, R.id.rl_faq_category_container, "Блокировка карты"));
        // getParent returns a ViewParent, which tap needs cast to a View.
        tap((View) viewWith(categories, R.id.tv_item_faq_question_name, "Как заблокировать карту?").getParent());
        AppStart.waitFor(() -> shows(drawer, "Откройте карту, нажмите «Блокировка» и выберите причину."), 5000);
    }

    @Test
    public void aMessageToSupportReachesTheBank() throws Exception {
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        openMenu(drawer, 4);
        assertTrue(AppStart.screen(drawer) instanceof ContactBankFragment);
        tap(drawer, R.id.rl_send_message);
        Activity screen = next(drawer, 5000);
        assertTrue(screen instanceof BankSupportActivity);
        // The size is read before sending, so the new message sits at that index: with 3 messages
        // already stored, it is read at index 3 and the size becomes 4.
        int sent = server().state().array("supportMessages").size();
        type(screen, R.id.et_theme, "Карта");
        type(screen, R.id.et_message, "Не приходит SMS");
        assertTrue(screen.findViewById(R.id.btn_send_message).isEnabled());
        tap(screen, R.id.btn_send_message);
        // The result code is read only after the screen finishes, since sending goes through the
        // server first.
        AppStart.waitFor(screen::isFinishing, 10000);
        assertEquals(10020, shadowOf(screen).getResultCode());
        assertEquals(sent + 1, server().state().array("supportMessages").size());
        JsonElement message = server().state().array("supportMessages").get(sent);
        assertEquals("Не приходит SMS", message.getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void anEmptyMessageCannotBeSent() {
        Activity screen = open(BankSupportActivity.class, intent(BankSupportActivity.class));
        type(screen, R.id.et_theme, "Карта");
        type(screen, R.id.et_message, "Не приходит SMS");
        // Typing a message and then clearing it checks that the button turns off again when the
        // text is removed, not only that it starts disabled.
        type(screen, R.id.et_message, "");
        assertFalse(screen.findViewById(R.id.btn_send_message).isEnabled());
    }
}
