package com.melrinia.rncbbeta.main.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.atm.FilterAtm;
import com.melrinia.rncbbeta.main.atm.filteratm.view.FilterAtmActivity;
import com.melrinia.rncbbeta.main.atm.main.view.AtmActivity;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.view.BankSupportActivity;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeActivity;
import com.melrinia.rncbbeta.main.faq.view.FaqCategoriesActivity;
import com.melrinia.rncbbeta.main.news.list.view.NewsListActivity;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListActivity;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.mapview.MapView;

import stubs.bankserver.BankState;

/**
 * Jobs 12.1 (ATM map, details, filter), 12.3, 12.4, 12.5, 12.9 and 12.10 against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest extends InfoTestSupport {

    @Test
    public void ratesShowTheBankAndCbrRates() throws Exception {
        Activity screen = fromStart(R.id.ll_exchange_root);
        assertTrue(screen instanceof ExchangeActivity);
        waitUntil(() -> shows(screen, "Доллар США"));
        assertTrue(shows(screen, "Евро"));
    }

    @Test
    public void newsAreListedAndOneOpensOnTheSite() throws Exception {
        Activity screen = fromStart(R.id.tv_news_all);
        assertTrue(screen instanceof NewsListActivity);
        waitUntil(() -> shows(screen, "Переводы по номеру телефона"));
        RecyclerView list = screen.findViewById(R.id.rv_news_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(App.mInstance).getNextStartedActivity();
        assertEquals("https://appweb.bank.example/web/news/1", page.getDataString());
    }

    @Test
    public void aNewsPushOpensItsPageAndClosesTheList() {
        Activity screen = open(NewsListActivity.class, intent(NewsListActivity.class).putExtra(NewsListActivity.OFFER_ID, 2L));
        assertEquals("https://appweb.bank.example/web/news/2", shadowOf(App.mInstance).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void myOffersAreTheClientsOwnAndShowingThemIsReported() {
        BankState.Client client = signIn();
        Activity screen = open(OfferListActivity.class, intent(OfferListActivity.class).putExtra(OfferListActivity.IS_ONLY_MY, true));
        RecyclerView list = screen.findViewById(R.id.rv_offer_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && client.json().has("crmFeedback"));
        JsonElement feedback = client.json().getAsJsonArray("crmFeedback").get(client.json().getAsJsonArray("crmFeedback").size() - 1);
        assertEquals("CRM-2", feedback.getAsJsonObject().get("crm_id").getAsString());
        assertEquals("2", feedback.getAsJsonObject().get("status_code").getAsString());
    }

    @Test
    public void myOffersWithoutABoundDeviceAreRefused() {
        signIn();
        AppStorage.removeDataByKey("api_key", App.mInstance);
        Activity screen = open(OfferListActivity.class, intent(OfferListActivity.class).putExtra(OfferListActivity.IS_ONLY_MY, true));
        String refusal = App.mInstance.getString(R.string.message_support_error_un_authorized);
        waitUntil(() -> shows(screen, refusal));
    }

    @Test
    public void helpShowsTheCategoriesOfTheServer() {
        Activity screen = open(FaqCategoriesActivity.class, intent(FaqCategoriesActivity.class));
        waitUntil(() -> shows(screen, "Блокировка карты"));
        assertTrue(shows(screen, "Вход в приложение"));
    }

    @Test
    public void aMessageToSupportReachesTheBank() {
        Activity screen = open(BankSupportActivity.class, intent(BankSupportActivity.class));
        ((EditText) screen.findViewById(R.id.et_theme)).setText("Карта");
        ((EditText) screen.findViewById(R.id.et_message)).setText("Не приходит SMS");
        waitUntil(() -> screen.findViewById(R.id.btn_send_message).isEnabled());
        screen.findViewById(R.id.btn_send_message).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(10020, shadowOf(screen).getResultCode());
        JsonElement message = server.state().array("supportMessages").get(server.state().array("supportMessages").size() - 1);
        assertEquals("Не приходит SMS", message.getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void anEmptyMessageCannotBeSent() {
        Activity screen = open(BankSupportActivity.class, intent(BankSupportActivity.class));
        ((EditText) screen.findViewById(R.id.et_theme)).setText("Карта");
        ((EditText) screen.findViewById(R.id.et_message)).setText("Не приходит SMS");
        ((EditText) screen.findViewById(R.id.et_message)).setText("");
        assertFalse(screen.findViewById(R.id.btn_send_message).isEnabled());
    }

    @Test
    public void theAtmFilterReturnsTheKindsChosen() {
        Activity screen = open(FilterAtmActivity.class, intent(FilterAtmActivity.class)
                .putExtra(FilterAtmActivity.FILTER_ATM, new FilterAtm()));
        screen.findViewById(R.id.sw_filter_terminal).performClick();
        screen.findViewById(R.id.btn_filter_accept).performClick();
        assertEquals(10023, shadowOf(screen).getResultCode());
        FilterAtm chosen = shadowOf(screen).getResultIntent().getParcelableExtra("atm_filter_content");
        assertTrue(chosen.isAtmOn() && chosen.isTerminalOn() && !chosen.isBranchOn());
    }

    @Test
    public void theMapShowsTheAtmsAroundAndATapOpensOnesDetails() throws Exception {
        AppCompatActivity screen = (AppCompatActivity) fromStart(R.id.ll_atm_root);
        assertTrue(screen instanceof AtmActivity);
        MapView mapView = screen.findViewById(R.id.mapview);
        waitUntil(() -> {
            // a tap where the map draws the ATM of ul. Pushkina (44.9521, 34.1024)
            CameraPosition camera = mapView.getMap().getCameraPosition();
            double scale = Math.pow(2, camera.getZoom());
            double x = (worldX(34.1024) - worldX(camera.getTarget().getLongitude())) * scale + side(mapView.getWidth()) / 2;
            double y = (worldY(44.9521) - worldY(camera.getTarget().getLatitude())) * scale + side(mapView.getHeight()) / 2;
            mapView.getMap().tap((float) x, (float) y, 5);
            Fragment detail = screen.getSupportFragmentManager().findFragmentByTag("AtmDetailDialog.TAG");
            return detail != null && detail.getView() != null
                    && texts(detail.getView()).contains("г. Симферополь, ул. Пушкина, 10");
        });
    }

    private static double side(int pixels) {
        return pixels > 0 ? pixels : 256;
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360 * 256;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256;
    }
}
